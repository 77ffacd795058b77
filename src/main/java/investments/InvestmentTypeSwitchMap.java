/*
 * Builds a table, once at class load, from an InvestmentTypes ordinal to a 1-based branch number
 * for switch statements over that enum. WhenMappings is sized to the enum's constant count.
 * Indices 0 through 8 receive 1 through 9, and any slot not written stays 0, which matches no
 * branch.
 */
package investments;

import app.models.InvestmentTypes;

import ru.drabetra.klubochek.data.models.InvestmentType$Companion;

// Ordinal-to-branch table used by switches over InvestmentTypes
public abstract class InvestmentTypeSwitchMap {
    /**
     * Read as WhenMappings[type.ordinal()]; a result of 0 means no branch applies.
     */
    public static final int[] WhenMappings;

    static {
        int[] ids = new int[InvestmentTypes.values().length];
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            // Each assignment sits in its own try block, so a NoSuchFieldError from one entry
            // still leaves the remaining entries filled.
            ids[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            InvestmentType$Companion companion = InvestmentTypes.Companion;
            ids[8] = 9;
        } catch (NoSuchFieldError e) {}
        WhenMappings = ids;
    }
}
