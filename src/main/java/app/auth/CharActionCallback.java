/*
 * Adapts a one-argument callback into a no-argument function by fixing one character: each invoke
 * boxes that character, passes it to the callback and returns Unit.
 */
package app.auth;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

public final class CharActionCallback implements ZeroArgFunction {

    public final OneArgFunction callback;

    public final char ch;

    public CharActionCallback(OneArgFunction function, char ch) {
        this.callback = function;
        this.ch = ch;
    }

    @Override
    public final Object invoke() {
        Character valueOf = Character.valueOf(this.ch);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
