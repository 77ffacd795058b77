/*
 * Builds the flat Subscription model from the subscription response. Status, plan, dates, prices
 * and member counts come from the nested subscription object. The referral discount, card,
 * payments and their total, payment permission, purchase window, dev mode and refund come from the
 * response's top level. Each field is copied as it is, with no conversion.
 */
package mapping

import ru.drabetra.klubochek.data.models.Subscription
import ru.drabetra.klubochek.data.models.SubscriptionResponse

/** Flattens the answer of GET /api/subscription into the Subscription the settings screen shows. */
fun mapSubscription(response: SubscriptionResponse): Subscription {
    val core = response.subscription
    return Subscription(
        status = core.status,
        plan = core.plan,
        validUntil = core.validUntil,
        trialEndsAt = core.trialEndsAt,
        autoPay = core.autoPay,
        payerId = core.payerId,
        unpaidSince = core.unpaidSince,
        unpaidMonths = core.unpaidMonths,
        daysLeft = core.daysLeft,
        priceMonthlyKopecks = core.priceMonthlyKopecks,
        priceYearlyKopecks = core.priceYearlyKopecks,
        memberCount = core.memberCount,
        baseMembers = core.baseMembers,
        extraKopecksPerMonth = core.extraKopecksPerMonth,
        referralDiscountPercent = response.referralDiscountPercent,
        card = response.card,
        payments = response.payments,
        paymentsTotal = response.paymentsTotal,
        canPay = response.canPay,
        purchaseWindow = response.purchaseWindow,
        devMode = response.devMode,
        refund = response.refund,
    )
}
