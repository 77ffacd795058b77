/*
 * Gets TransactionType's KSerializer from its cachedSerializer Lazy, which builds it on first
 * access and reuses it.
 */
package ru.drabetra.klubochek.data.models;

import kotlin.Lazy;

import app.model2.TransactionType;

import kotlinx.serialization.KSerializer;

public final class TransactionType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TransactionType.cachedSerializer).getValue();
    }
}
