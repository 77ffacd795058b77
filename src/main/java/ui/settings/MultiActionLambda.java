/*
 * Zero-argument callback whose behaviour is chosen by variant, using two untyped slots and a
 * count. Variant 0 passes count to a one-argument callback and then sets a state to false. Variant
 * 1 runs a callback guarded by an int state. Every other variant builds an array of serial
 * descriptors, one per enum name.
 */
package ui.settings;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.descriptors.CoroutineHelper;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.serial.EnumDescriptor;
import ui.theme.TypeStyleCompact;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MultiActionLambda implements ZeroArgFunction {
    /**
     * Fixed at construction. It decides how first and second are cast, so a mismatched pair fails
     * with ClassCastException inside invoke.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final int count;

    public MultiActionLambda(int count, OneArgFunction oneArgFunction, MutableState mutableState) {
        this.variant = 0;
        first = oneArgFunction;
        this.count = count;
        second = mutableState;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (variant) {
            case 0:
                Integer num = count;
                ((OneArgFunction)first).invoke(num);
                MutableState mutableState = (MutableState)second;
                List list = NotificationsTabKt.options;
                // Cleared only after the callback returns. If the callback throws, the state keeps
                // its old value.
                mutableState.setValue(Boolean.FALSE);
                return H0.C_2.a;
            case 1:
                MutableIntState mutableIntState = (MutableIntState)second;
                if (mutableIntState.getIntValue() == 0) {
                    // Written before the callback runs, so a repeat call sees a non-zero value and
                    // does nothing. With count 3 and state 0, the state becomes 3 and the callback
                    // runs once. A count of 0 leaves the guard open.
                    mutableIntState.setIntValue(count);
                    ((ZeroArgFunction)first).invoke();
                }
                return H0.C_2.a;
            default:
                // One descriptor per named entry, qualified by the serial name
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                // Requires names to hold at least count entries. With first "Color", names RED and
                // BLUE, and count 2, the names built are Color.RED and Color.BLUE.
                for (int i = 0; i < count; i++) {
                    String str = (String)first;
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(".");
                    sb.append(((EnumDescriptor)second).names[i]);
                    descriptors[i] = CoroutineHelper.buildDescriptor(sb.toString(), TypeStyleCompact.entryKind, new SerialDescriptor[0], new MappingLambda(1));
                }
                return descriptors;
        }
    }

    public MultiActionLambda(int count, int variant, Object obj, Object obj1) {
        this.variant = variant;
        this.count = count;
        first = obj;
        second = obj1;
    }
}
