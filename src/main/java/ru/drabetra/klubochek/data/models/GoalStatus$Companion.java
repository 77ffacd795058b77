package ru.drabetra.klubochek.data.models;

import H0.h_2;

import enums.GoalStatusSerializerHolder;

import kotlinx.serialization.KSerializer;

public final class GoalStatus$Companion {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if the holder field holds another type.
        return (KSerializer) ((h_2) GoalStatusSerializerHolder.lazySerializer).getValue();
    }
}
