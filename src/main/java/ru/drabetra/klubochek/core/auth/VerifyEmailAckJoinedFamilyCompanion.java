/*
 * Returns the shared $serializer INSTANCE for the nested VerifyEmailAck.JoinedFamily type, not for
 * VerifyEmailAck.
 */
package ru.drabetra.klubochek.core.auth;

import kotlinx.serialization.KSerializer;

public final class VerifyEmailAckJoinedFamilyCompanion {
    public final KSerializer serializer() {
        return VerifyEmailAck.JoinedFamily.$serializer.INSTANCE;
    }
}
