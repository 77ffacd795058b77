/*
 * Binds one Reward to a one-argument callback so the pair can be handed out as a no-argument
 * action, for example as a click handler.
 */
package rewards;

import kotlin.Unit;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;

import ru.drabetra.klubochek.data.models.Reward;

public final class RewardCallbackAction implements ZeroArgFunction {
    public final Reward reward;
    public final int index;
    public final OneArgFunction callback;

    public RewardCallbackAction(OneArgFunction oneArgFunction, Reward reward, int i) {
        this.index = i;
        this.callback = oneArgFunction;
        this.reward = reward;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // Both index branches pass the same Reward to the same callback, so the index has no
        // effect on what is called.
        switch (this.index) {
            case 0:
                this.callback.invoke(this.reward);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.reward);
                return Unit.INSTANCE;
        }
    }
}
