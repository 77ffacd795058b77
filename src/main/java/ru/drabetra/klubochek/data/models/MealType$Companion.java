package ru.drabetra.klubochek.data.models;

import H0.h_2;

import enums.MealTypeSerializerHolder;

import kotlinx.serialization.KSerializer;

public final class MealType$Companion {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if the holder field holds another type.
        return (KSerializer) ((h_2) MealTypeSerializerHolder.lazySerializer).getValue();
    }
}
