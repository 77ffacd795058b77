package ru.drabetra.klubochek.data.models;

import H0.h_2;

import enums.ScopeSerializerHolder;

import kotlinx.serialization.KSerializer;

public final class Scope$Companion {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if the holder field holds another type.
        return (KSerializer) ((h_2) ScopeSerializerHolder.lazySerializer).getValue();
    }
}
