/*
 * Turns a one-argument callback into a no-argument action bound to one Redemption. Index 0 calls
 * the callback with the redemption's id, and any other index calls it with the whole Redemption,
 * so the callback must accept whichever value its index selects.
 */
package rewards;

import kotlin.Unit;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;

import ru.drabetra.klubochek.data.models.Redemption;

public final class RedemptionCallbackAction implements ZeroArgFunction {
    public final int index;
    public final OneArgFunction callback;
    public final Redemption redemption;

    public RedemptionCallbackAction(OneArgFunction oneArgFunction, Redemption redemption, int i) {
        this.index = i;
        this.callback = oneArgFunction;
        this.redemption = redemption;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.index) {
            case 0:
                OneArgFunction oneArgFunction = this.callback;
                Redemption redemption = this.redemption;
                // The id is read when the action runs, not when it is built.
                String id = redemption.getId();
                oneArgFunction.invoke(id);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.redemption);
                return Unit.INSTANCE;
        }
    }
}
