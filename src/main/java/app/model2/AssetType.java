/*
 * Names two kinds of asset, HOUSING and VEHICLE, and carries a companion instance plus a
 * serializer that SerializerFactory builds lazily.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.AssetType$Companion;
import serializers.SerializerFactory;

public enum AssetType {
    HOUSING,
    VEHICLE;

    public static final AssetType$Companion Companion = new AssetType$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(5));
}
