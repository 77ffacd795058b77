/*
 * Returns the KSerializer held in Role2's cachedSerializer Lazy, built once on first access.
 */
package ru.drabetra.klubochek.data.models;

import kotlin.Lazy;

import app.model2.Role2;

import kotlinx.serialization.KSerializer;

public final class Role$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Role2.cachedSerializer).getValue();
    }
}
