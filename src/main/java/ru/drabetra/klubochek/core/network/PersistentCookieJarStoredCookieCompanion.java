/*
 * Returns the shared $serializer INSTANCE for the nested PersistentCookieJar$StoredCookie type.
 */
package ru.drabetra.klubochek.core.network;

import kotlinx.serialization.KSerializer;

public final class PersistentCookieJarStoredCookieCompanion {
    public final KSerializer serializer() {
        return PersistentCookieJar$StoredCookie.$serializer.INSTANCE;
    }
}
