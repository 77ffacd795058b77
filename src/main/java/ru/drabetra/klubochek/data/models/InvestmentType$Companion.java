/*
 * Returns InvestmentType's KSerializer from the cachedSerializer Lazy, building it on first use
 * and reusing it later.
 */
package ru.drabetra.klubochek.data.models;

import kotlin.Lazy;

import app.model2.InvestmentType;

import kotlinx.serialization.KSerializer;

public final class InvestmentType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) InvestmentType.cachedSerializer).getValue();
    }
}
