package app.model2;

import ru.drabetra.klubochek.data.models.AssetType$Companion;
import serializers.SerializerFactory;

/**
 * Two asset kinds. The static fields initialise after both constants exist.
 */
public enum AssetType {
    HOUSING,
    VEHICLE;

    public static final AssetType$Companion Companion = new AssetType$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(5));
}
