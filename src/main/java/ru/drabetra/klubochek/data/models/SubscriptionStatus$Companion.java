/*
 * Gets SubscriptionStatus's KSerializer through the cachedSerializer Lazy, built once on first use
 * and reused after.
 */
package ru.drabetra.klubochek.data.models;

import kotlin.Lazy;

import app.model2.SubscriptionStatus;

import kotlinx.serialization.KSerializer;

public final class SubscriptionStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SubscriptionStatus.cachedSerializer).getValue();
    }
}
