package ru.drabetra.klubochek.data.models;

import H0.h_2;

import enums.TransactionTypeSerializerHolder;

import kotlinx.serialization.KSerializer;

public final class TransactionType$Companion {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if the holder field holds another type.
        return (KSerializer) ((h_2) TransactionTypeSerializerHolder.lazySerializer).getValue();
    }
}
