/*
 * Returns TaskStatus's KSerializer through the cachedSerializer Lazy, building it once and then
 * reusing it.
 */
package ru.drabetra.klubochek.data.models;

import kotlin.Lazy;

import app.model2.TaskStatus;

import kotlinx.serialization.KSerializer;

public final class TaskStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TaskStatus.cachedSerializer).getValue();
    }
}
