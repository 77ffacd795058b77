/*
 * Exposes model fields under the names the dashboard code reads, as read-only extension properties
 * and functions. Most return one field unchanged. A few derive a value: the meal-plan names, the
 * goal percentage and the admin check on roles.
 */
package app.dashboard

/*
 * The models' fields under the names the dashboard screen reads them.
 */

import app.model2.Role2
import ru.drabetra.klubochek.data.models.Dashboard
import ru.drabetra.klubochek.data.models.DashboardAssetPayment
import ru.drabetra.klubochek.data.models.DashboardBudget
import ru.drabetra.klubochek.data.models.DashboardGoal
import ru.drabetra.klubochek.data.models.DashboardList
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.User
import ru.drabetra.klubochek.data.models.UserRef

internal val User.avatar: String get() = avatarEmoji
internal val User.dashboardSections: List<String>? get() = dashboardWidgets
internal val MeResponse.family get() = activeFamily
internal val Dashboard.assetPayments: List<DashboardAssetPayment> get() = assetsUpcoming
/**
 * Keeps only each menu entry's dish, in menu order.
 */
internal val Dashboard.mealPlanItems: List<String> get() = menu.map { it.dish }
internal val DashboardAssetPayment.dueAt: String? get() = dueDate
internal val DashboardBudget.limitOverruns get() = overLimits
internal val DashboardList.itemCount: Int get() = uncheckedCount
internal val Event.startsAt: String? get() = startAt
internal val DashboardGoal.name: String get() = title
/**
 * Null when target is null, zero or negative, which avoids dividing by zero. For example, progress
 * 30 with target 120 gives 25.0. The result is not capped, so progress 150 with target 100 gives
 * 150.0.
 */
internal val DashboardGoal.progressPct: Double? get() = target?.takeIf { it > 0 }?.let { progress / it * 100 }
internal val UserRef.name: String get() = displayName
internal val UserRef.emoji: String get() = avatarEmoji
internal val WidgetOption.icon: String get() = emoji
internal val DashboardAssetPayment.paymentTitle: String get() = title
internal val DashboardAssetPayment.paymentAmount: Double get() = amount
/**
 * Returns whatever requireUser() gives, typed as non-null, so this function itself never yields
 * null.
 */
internal fun MeResponse.userOrNull(): User = requireUser()

/** Owners and adults run the family: they see budget overruns and the invite card. */
internal fun Role2.isAdmin(): Boolean = this == Role2.OWNER || this == Role2.ADULT
