package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

// --- Дашборд --------------------------------------------------------------

@Serializable
data class Dashboard(
    val date: String,
    val modules: FamilyModules,
    val members: List<FamilyMember>,

    val calendar: DashboardCalendar? = null,
    val tasks: DashboardTasks? = null,

    val lists: List<DashboardList> = emptyList(),
    val menu: List<DashboardMeal> = emptyList(),

    val budget: DashboardBudget? = null,
    val goals: List<DashboardGoal> = emptyList(),

    val attention: List<AttentionItem> = emptyList(),
    val streak: Int? = null,
    val pendingRp: Int? = null,
    val assetsUpcoming: List<DashboardAssetPayment> = emptyList(),
)
