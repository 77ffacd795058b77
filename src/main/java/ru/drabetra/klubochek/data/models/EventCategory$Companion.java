/*
 * Gets EventCategory's KSerializer from its cachedSerializer Lazy, built on first use and then
 * reused.
 */
package ru.drabetra.klubochek.data.models;

import kotlin.Lazy;

import app.model2.EventCategory;

import kotlinx.serialization.KSerializer;

public final class EventCategory$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) EventCategory.cachedSerializer).getValue();
    }
}
