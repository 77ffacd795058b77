package app.model2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Nullable double serializer that goes through the JSON tree when a JSON codec is used. */
public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final KSerializer doubleSerializer = a.a_2.w(t1.q.a);
    public static final SerialDescriptor descriptor = doubleSerializer.getDescriptor();

    @Override
    public Object deserialize(Decoder decoder) {
        // Only a u1.k_2 decoder takes the tree path. Any other decoder falls back to the plain
        // nullable double serializer.
        u1.k_2 input = decoder instanceof u1.k_2 ? (u1.k_2) decoder : null;
        return input == null ? doubleSerializer.deserialize(decoder)
                : (Double) input.c().a(doubleSerializer, a.a_2.d(input.v()));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Double d = (Double) value;
        u1.q output = encoder instanceof u1.q ? (u1.q) encoder : null;
        // A null value always takes the plain serializer, even on a u1.q encoder, so the tree
        // branch never sees null.
        if (output == null || d == null) {
            doubleSerializer.serialize(encoder, d);
        } else {
            u1.c_2 json = output.c();
            t1.q numberType = t1.q.a;
            // getClass() throws NullPointerException here if output.c() returned null, before
            // anything is written.
            json.getClass();
            output.f(a.a_2.d(v1.n_2.u(json, d, numberType)));
        }
    }
}
