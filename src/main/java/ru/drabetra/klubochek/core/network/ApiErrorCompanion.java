/*
 * Returns ApiError's single $serializer INSTANCE, used to encode and decode that type.
 */
package ru.drabetra.klubochek.core.network;

import kotlinx.serialization.KSerializer;

public final class ApiErrorCompanion {
    public final KSerializer serializer() {
        return ApiError.$serializer.INSTANCE;
    }
}
