/*
 * Runs one context-menu action for a single investment when invoked with no arguments, dispatching
 * on kind to edit, archive or delete through InvestmentsViewModel. The edit path copies every
 * field of the Investment into an InvestmentForm of strings and flags. It then wraps that form
 * with the source Investment in an EditState and publishes it on the view model's editor state
 * flow. For a non-admin, no path touches the view model's data; the shared MutableState is still
 * reset to null.
 */
package investments;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import app.format.MoneyFormat;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.ZeroArgFunction;

import kotlin.text.StringsKt;

import ru.drabetra.klubochek.data.models.Investment;

/**
 * Menu action for one investment. Kind 0 opens the editor, kind 1 launches ArchiveInvestmentJob,
 * and any other kind deletes the investment. Each action runs only for an admin.
 */
public final class InvestmentActionCallback implements ZeroArgFunction {
    public final int kind;
    public final InvestmentsViewModel viewModel;
    public final Investment investment;
    /**
     * Caller-owned state; invoke only ever writes null into it and never reads it.
     */
    public final MutableState state;

    public InvestmentActionCallback(InvestmentsViewModel viewModel, Investment investment, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.investment = investment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind selects the action run for the investment; each one closes the menu afterwards
        switch (this.kind) {
            case 0:
                InvestmentsViewModel vm = this.viewModel;
                Investment inv = this.investment;
                // Non-admins skip form building entirely and fall through to the state reset.
                if (vm.isCurrentMemberAdmin()) {
                    String institutionName = inv.institution;
                    if (institutionName == null) institutionName = "";
                    String accountNumberVal = inv.accountNumber;
                    if (accountNumberVal == null) accountNumberVal = "";

                    Number amt = inv.invested;
                    // Unlike the other numbers, which use String.valueOf, the invested amount goes
                    // through MoneyFormat.formatAmountPlain. For example, a value of 1500.0
                    // becomes the text 1500.0 in the value field.
                    String investedVal = amt != null ? MoneyFormat.formatAmountPlain(amt.doubleValue()) : null;
                    if (investedVal == null) investedVal = "";

                    Double valVal = inv.value;
                    String valStr = valVal != null ? String.valueOf(valVal) : null;
                    if (valStr == null) valStr = "";

                    Double qtVal = inv.quantity;
                    String qtStr = qtVal != null ? String.valueOf(qtVal) : null;
                    if (qtStr == null) qtStr = "";

                    Double upVal = inv.unitPrice;
                    String upStr = upVal != null ? String.valueOf(upVal) : null;
                    if (upStr == null) upStr = "";

                    Double irVal = inv.interestRate;
                    String irStr = irVal != null ? String.valueOf(irVal) : null;
                    if (irStr == null) irStr = "";

                    String matVal = inv.maturityAt;
                    if (matVal == null) matVal = "";
                    // Keeps at most the first 10 characters, so a longer timestamp string is cut
                    // to its leading part and a shorter or empty string is left as it is.
                    matVal = StringsKt.take(matVal, 10);

                    Boolean capVal = inv.capitalization;
                    // A missing Boolean defaults to false here and for insured and iis.
                    boolean capBool = capVal != null ? capVal : false;

                    String payoutFreq = inv.payoutFrequency;
                    if (payoutFreq == null) payoutFreq = "";

                    String couponVal = inv.nextCouponAt;
                    if (couponVal == null) couponVal = "";
                    // Uses the same 10-character cut as the maturity field.
                    couponVal = StringsKt.take(couponVal, 10);

                    String tickerVal = inv.ticker;
                    if (tickerVal == null) tickerVal = "";

                    String isinVal = inv.isin;
                    if (isinVal == null) isinVal = "";

                    String metalVal = inv.metal;
                    if (metalVal == null) metalVal = "";

                    String currency = inv.currencyCode;
                    if (currency == null) currency = "";

                    Boolean optionVal = inv.insured;
                    boolean optionBool = optionVal != null ? optionVal : false;

                    Boolean isIis = inv.iis;
                    boolean iisOrNot = isIis != null ? isIis : false;

                    String noteVal = inv.notes;
                    if (noteVal == null) noteVal = "";

                    Boolean isNotify = inv.notifyEnabled;
                    // Unlike the other Boolean flags, a missing notifyEnabled defaults to true, so
                    // notifications start switched on in the form.
                    boolean notifyBool = isNotify != null ? isNotify : true;

                    // The argument order must match the InvestmentForm constructor exactly. type
                    // and title are passed as stored, with no null default, while every other text
                    // field has already been turned into a non-null string.
                    InvestmentForm form = new InvestmentForm(
                            inv.type,
                            inv.title,
                            institutionName,
                            accountNumberVal,
                            investedVal,
                            valStr,
                            qtStr,
                            upStr,
                            irStr,
                            matVal,
                            capBool,
                            payoutFreq,
                            couponVal,
                            tickerVal,
                            isinVal,
                            metalVal,
                            currency,
                            optionBool,
                            iisOrNot,
                            noteVal,
                            notifyBool
                    );

                    // Keeps the source Investment next to the form; the third argument is passed
                    // as null.
                    EditState st = new EditState(inv, form, null);
                    MutableStateFlow sf = vm.getEditorState();
                    // getClass acts as a null check: a null editor flow throws
                    // NullPointerException before setValue runs.
                    sf.getClass();
                    sf.setValue(st);
                }
                this.state.setValue(null);
                return Unit.INSTANCE;

            case 1:
                InvestmentsViewModel vm2 = this.viewModel;
                Investment inv2 = this.investment;
                if (vm2.isCurrentMemberAdmin()) {
                    // Archiving is left entirely to the view model; this callback passes the
                    // investment unchanged.
                    vm2.archiveInvestment(inv2);
                }
                this.state.setValue(null);
                return Unit.INSTANCE;

            default:
                InvestmentsViewModel vm3 = this.viewModel;
                Investment inv3 = this.investment;
                if (vm3.isCurrentMemberAdmin()) {
                    // Deletion runs at once; this callback has no confirmation step.
                    vm3.deleteInvestment(inv3);
                }
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
