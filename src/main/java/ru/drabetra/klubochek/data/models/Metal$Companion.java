package ru.drabetra.klubochek.data.models;

import H0.h_2;

import enums.MetalSerializerHolder;

import kotlinx.serialization.KSerializer;

public final class Metal$Companion {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if the holder field holds another type.
        return (KSerializer) ((h_2) MetalSerializerHolder.lazySerializer).getValue();
    }
}
