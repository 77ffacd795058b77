package app.model2;

import ru.drabetra.klubochek.data.models.Role$Companion;
import serializers.SerializerFactory;

public enum Role2 {
    OWNER,
    ADULT,
    MEMBER,
    CHILD,
    // Counts as a child, as SettingsViewModel reads it: no access, and it can't pay.
    AUTISM_PROFILE;

    public static final Role$Companion Companion = new Role$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(13));

    /**
     * True for every role except CHILD. A newly added constant returns false until it is listed
     * here.
     */
    public final boolean canAccess() {
        return this == OWNER || this == ADULT || this == MEMBER;
    }
}
