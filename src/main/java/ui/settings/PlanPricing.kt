package ui.settings

import app.model2.SubscriptionPlan
import ru.drabetra.klubochek.data.models.PurchaseWindow
import kotlin.math.roundToInt

/**
 * Plan pricing, in whole RUB.
 */
data class PlanPricing(
    val monthlyRub: Int,
    val yearlyRub: Int,
    val referralDiscountPercent: Int?,
    val extraPerMonthRub: Int,
    val baseMembers: Int,
    val memberCount: Int,
    val purchaseWindow: PurchaseWindow?,
) {
    /** Price for a plan, with the referral discount applied when there is one. */
    fun priceFor(plan: SubscriptionPlan): Int {
        // Any plan other than MONTHLY is charged the yearly price.
        val base = if (plan == SubscriptionPlan.MONTHLY) monthlyRub else yearlyRub
        val d = referralDiscountPercent
        // A null, zero or negative discount leaves the base price. Example: 350 at 15% gives
        // 297.5, which roundToInt rounds up to 298.
        return if (d != null && d > 0) ((base * (100 - d)) / 100.0).roundToInt() else base
    }

    /** Percent saved by paying the year upfront: 1 − yearly/(monthly×12). ≈ 20 on a 350/3360 base. */
    fun yearlyDiscountPercent(): Int {
        // Guards the division below against a zero monthly price.
        if (monthlyRub <= 0) return 0
        val pct = (100.0 - (yearlyRub * 100.0) / (monthlyRub * 12)).roundToInt()
        // Clamped so a yearly price above twelve months never shows a negative saving.
        return if (pct < 0) 0 else pct
    }

    companion object {
        /** Default pricing. */
        val DEFAULT = PlanPricing(350, 3360, null, 100, 4, 0, null)
    }
}
