/*
 * Supplies the fixed text labels of the investment edit dialog as reusable two-argument functions.
 * Each shared static instance carries a labelId, and invoke switches on it to draw one Material3
 * Text with a fixed string. The caller passes the Composer as the first argument and an int-valued
 * Number of change flags as the second. Each branch either skips its group when the flags and the
 * composer allow it, or draws the text between optional trace start and end calls, then returns
 * UnitValue.INSTANCE. Instances hold only a final int, so one instance can be reused for every
 * call.
 */
package investments;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import common.UnitValue;
import app.functions.TwoArgFunction;

/**
 * One class serves every label: it implements TwoArgFunction once and picks the text from labelId
 * inside invoke, instead of having a separate function object per label.
 */
public final class InvestmentEditDialogLambdas implements TwoArgFunction {
    /**
     * The 24 constants below each use a distinct labelId, covering 0 through 23 exactly once, so
     * every case of invoke can be reached through a shared instance. Id 23 has no case of its own
     * and is handled by the default branch.
     */
    public static final InvestmentEditDialogLambdas annualRateLabel = new InvestmentEditDialogLambdas(23);
    public static final InvestmentEditDialogLambdas brokerLabel = new InvestmentEditDialogLambdas(11);
    public static final InvestmentEditDialogLambdas couponLabel = new InvestmentEditDialogLambdas(3);
    public static final InvestmentEditDialogLambdas currentValueLabel = new InvestmentEditDialogLambdas(21);
    public static final InvestmentEditDialogLambdas dateFormatHint = new InvestmentEditDialogLambdas(18);
    public static final InvestmentEditDialogLambdas investedAmountLabel = new InvestmentEditDialogLambdas(20);
    /**
     * Draws the same text as isinPlaceholder but through its own case (4 versus 8), so changing
     * the string in one branch leaves the other unchanged.
     */
    public static final InvestmentEditDialogLambdas isinLabel = new InvestmentEditDialogLambdas(4);
    public static final InvestmentEditDialogLambdas isinPlaceholder = new InvestmentEditDialogLambdas(8);
    public static final InvestmentEditDialogLambdas nameLabel = new InvestmentEditDialogLambdas(0);
    public static final InvestmentEditDialogLambdas nominalPriceLabel = new InvestmentEditDialogLambdas(2);
    public static final InvestmentEditDialogLambdas noteHint = new InvestmentEditDialogLambdas(22);
    public static final InvestmentEditDialogLambdas noteLabel = new InvestmentEditDialogLambdas(17);
    public static final InvestmentEditDialogLambdas priceLabel = new InvestmentEditDialogLambdas(16);
    /**
     * Same text as quantityInputLabel (cases 12 and 15); both show the quantity without units,
     * unlike quantityLabel and quantityUnitsLabel.
     */
    public static final InvestmentEditDialogLambdas quantityHint = new InvestmentEditDialogLambdas(12);
    public static final InvestmentEditDialogLambdas quantityInputLabel = new InvestmentEditDialogLambdas(15);
    /**
     * Same text as quantityUnitsLabel: cases 5 and 1 both show quantity in pieces, each under its
     * own trace key.
     */
    public static final InvestmentEditDialogLambdas quantityLabel = new InvestmentEditDialogLambdas(5);
    public static final InvestmentEditDialogLambdas quantityUnitsLabel = new InvestmentEditDialogLambdas(1);
    public static final InvestmentEditDialogLambdas ratePerUnitLabel = new InvestmentEditDialogLambdas(13);
    public static final InvestmentEditDialogLambdas tickerLabel = new InvestmentEditDialogLambdas(7);
    public static final InvestmentEditDialogLambdas tickerPlaceholder = new InvestmentEditDialogLambdas(14);
    public static final InvestmentEditDialogLambdas accountNumberLabel = new InvestmentEditDialogLambdas(19);
    public static final InvestmentEditDialogLambdas massLabel = new InvestmentEditDialogLambdas(9);
    public static final InvestmentEditDialogLambdas pricePerGramLabel = new InvestmentEditDialogLambdas(10);
    public static final InvestmentEditDialogLambdas pricePerUnitLabel = new InvestmentEditDialogLambdas(6);
    // Selects which label this instance renders
    public final int labelId;

    /**
     * Any int is accepted; values outside 0–22 do not fail but fall to the default branch and draw
     * the annual rate label.
     */
    public InvestmentEditDialogLambdas(int labelId) {
        this.labelId = labelId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branches differ only in trace key, trace description and the string given to Text; a
        // change to styling or skip logic has to be repeated in every case.
        switch (this.labelId) {
            // labelId 0 (nameLabel): draws the name field label.
            case 0: {
                // obj must be a Composer; any other type makes this cast throw ClassCastException
                // before anything is drawn.
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Number whose int value holds the change flags; a null
                // here throws NullPointerException.
                int intValue = ((Number) obj2).intValue();
                // Drawing is skipped only when the low two bits equal 2 and the composer reports
                // skipping. Example: flags 6 give 6 & 3 = 2, so with getSkipping() true the branch
                // skips; flags 7 give 3 and always draw; flags 2 with getSkipping() false also
                // draw.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Tracing is optional: the start and end calls run only while a trace is in
                    // progress, so normal drawing costs just this check.
                    if (ComposerKt.isTraceInProgress()) {
                        // The numeric key differs in every branch, which keeps trace events of
                        // different labels apart even when their text is the same.
                        ComposerKt.traceEventStart(-1872289268, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-1.<anonymous> (InvestmentEditDialog.kt:179)");
                    }
                    // Only the first argument, the label string, varies between branches; the
                    // composer is passed along so the Text joins the caller's composition.
                    TextKt.Text__4IGK_g("Название", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    // Closes the trace event opened above, under the same in-progress check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, Text is not called at all; the composer jumps past this group
                    // and keeps what it drew before.
                    composer.skipToGroupEnd();
                }
                // The return value carries no data; callers use the function for its drawing
                // effect.
                return UnitValue.INSTANCE;
            }
            // labelId 1 (quantityUnitsLabel): quantity in pieces, the same text as case 5 but with
            // its own trace key.
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2005230409, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-10.<anonymous> (InvestmentEditDialog.kt:446)");
                    }
                    TextKt.Text__4IGK_g("Количество, шт", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 2 (nominalPriceLabel): face value or price in rubles. The ruble sign is part
            // of the literal, so a currency change means editing this string.
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1717068064, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-11.<anonymous> (InvestmentEditDialog.kt:457)");
                    }
                    TextKt.Text__4IGK_g("Номинал / цена, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 3 (couponLabel): coupon in percent; as with the ruble sign elsewhere, the
            // percent sign is written into the text.
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1547924289, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-12.<anonymous> (InvestmentEditDialog.kt:470)");
                    }
                    TextKt.Text__4IGK_g("Купон, %", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 4 (isinLabel): shows the plain code name ISIN, the same literal as case 8.
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1378780514, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-13.<anonymous> (InvestmentEditDialog.kt:491)");
                    }
                    TextKt.Text__4IGK_g("ISIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 5 (quantityLabel): repeats the text of case 1; both must be edited if the
            // wording of quantity in pieces changes.
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(841730040, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-14.<anonymous> (InvestmentEditDialog.kt:503)");
                    }
                    TextKt.Text__4IGK_g("Количество, шт", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 6 (pricePerUnitLabel): price per piece in rubles.
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1129892385, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-15.<anonymous> (InvestmentEditDialog.kt:514)");
                    }
                    TextKt.Text__4IGK_g("Цена за штуку, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 7 (tickerLabel): the bare ticker label, unlike case 14, whose text adds
            // example symbols.
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1299036160, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-16.<anonymous> (InvestmentEditDialog.kt:525)");
                    }
                    TextKt.Text__4IGK_g("Тикер", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 8 (isinPlaceholder): same ISIN text as case 4, reached only through
            // isinPlaceholder.
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1468179935, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-17.<anonymous> (InvestmentEditDialog.kt:535)");
                    }
                    TextKt.Text__4IGK_g("ISIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 9 (massLabel): mass in grams; it pairs with case 10, whose price is per
            // gram, so both texts use the same unit.
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-606276807, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-18.<anonymous> (InvestmentEditDialog.kt:553)");
                    }
                    TextKt.Text__4IGK_g("Масса, г", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 10 (pricePerGramLabel): price per gram in rubles.
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-318114462, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-19.<anonymous> (InvestmentEditDialog.kt:564)");
                    }
                    TextKt.Text__4IGK_g("Цена за грамм, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 11 (brokerLabel): one label naming bank, broker or exchange, separated by
            // slashes in a single string.
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(397794307, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-2.<anonymous> (InvestmentEditDialog.kt:190)");
                    }
                    TextKt.Text__4IGK_g("Банк / брокер / биржа", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 12 (quantityHint): quantity without units, identical to case 15.
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2054283654, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-20.<anonymous> (InvestmentEditDialog.kt:586)");
                    }
                    TextKt.Text__4IGK_g("Количество", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 13 (ratePerUnitLabel): rate in rubles per unit.
            case 13: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1766121309, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-21.<anonymous> (InvestmentEditDialog.kt:597)");
                    }
                    TextKt.Text__4IGK_g("Курс, ₽ за единицу", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 14 (tickerPlaceholder): ticker with example symbols; the trailing ellipsis
            // is a single character inside the literal.
            case 14: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(792676795, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-22.<anonymous> (InvestmentEditDialog.kt:610)");
                    }
                    TextKt.Text__4IGK_g("Тикер (BTC, ETH…)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 15 (quantityInputLabel): same text as case 12, drawn under a different trace
            // key.
            case 15: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1080839140, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-23.<anonymous> (InvestmentEditDialog.kt:620)");
                    }
                    TextKt.Text__4IGK_g("Количество", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 16 (priceLabel): plain price in rubles, without a per-unit or per-gram
            // qualifier.
            case 16: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1249982915, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-24.<anonymous> (InvestmentEditDialog.kt:631)");
                    }
                    TextKt.Text__4IGK_g("Цена, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 17 (noteLabel): optional note label, the same text as case 22.
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-890497896, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-25.<anonymous> (InvestmentEditDialog.kt:776)");
                    }
                    TextKt.Text__4IGK_g("Заметка (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 18 (dateFormatHint): shows a year-month-day pattern written with Cyrillic
            // letters. It is display text only; nothing in this class parses or checks dates.
            case 18: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-139085066, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-28.<anonymous> (InvestmentEditDialog.kt:838)");
                    }
                    TextKt.Text__4IGK_g("ГГГГ-ММ-ДД", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 19 (accountNumberLabel): account or contract number.
            case 19: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1466422524, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-3.<anonymous> (InvestmentEditDialog.kt:201)");
                    }
                    TextKt.Text__4IGK_g("Номер счёта/договора", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 20 (investedAmountLabel): amount invested in rubles.
            case 20: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1194205712, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-4.<anonymous> (InvestmentEditDialog.kt:221)");
                    }
                    TextKt.Text__4IGK_g("Вложено, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 21 (currentValueLabel): current value in rubles, shown next to the invested
            // amount of case 20.
            case 21: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1176485799, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-5.<anonymous> (InvestmentEditDialog.kt:235)");
                    }
                    TextKt.Text__4IGK_g("Сейчас, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // labelId 22 (noteHint): repeats the optional note text of case 17 under its own trace
            // key.
            case 22: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(964327941, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-6.<anonymous> (InvestmentEditDialog.kt:288)");
                    }
                    TextKt.Text__4IGK_g("Заметка (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Reached by annualRateLabel (id 23) and by every labelId outside 0–22. Example: new
            // InvestmentEditDialogLambdas(-1) or new InvestmentEditDialogLambdas(99) draw the
            // annual rate text instead of failing, so a new label needs its own case above this
            // one or it will show this text.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1042654016, intValue, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentEditDialogKt.lambda-9.<anonymous> (InvestmentEditDialog.kt:374)");
                    }
                    // Annual interest rate in percent; this is the only branch whose string is
                    // shared by no named constant except annualRateLabel.
                    TextKt.Text__4IGK_g("Ставка, % годовых", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Like every other branch, returns UnitValue.INSTANCE whether the text was drawn
                // or skipped.
                return UnitValue.INSTANCE;
            }
        }
    }
}
