package app.model2;

import u1.E_2;

/** Shared instance built on the double serializer. */
public final class JsonNumberTransformer extends E_2 {
    public static final JsonNumberTransformer INSTANCE = new JsonNumberTransformer();

    /**
     * Every instance is built with the same t1.q.a, so all are configured alike.
     */
    public JsonNumberTransformer() {
        super(t1.q.a);
    }
}
