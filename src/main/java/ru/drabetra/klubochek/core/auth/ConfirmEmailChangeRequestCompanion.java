/*
 * Gives kotlinx.serialization the shared KSerializer instance for ConfirmEmailChangeRequest, taken
 * from its $serializer holder.
 */
package ru.drabetra.klubochek.core.auth;

import kotlinx.serialization.KSerializer;

public final class ConfirmEmailChangeRequestCompanion {
    public final KSerializer serializer() {
        return ConfirmEmailChangeRequest.$serializer.INSTANCE;
    }
}
