/*
 * Lists four ways an asset is held; the serializer uses PUBLICATION mode, so racing threads may
 * each run SerializerFactory but all share the first result kept.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.AssetOwnership$Companion;
import serializers.SerializerFactory;

public enum AssetOwnership {
    OWN,
    RENTED_IN,
    RENTED_OUT,
    MORTGAGE;

    public static final AssetOwnership$Companion Companion = new AssetOwnership$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(4));
}
