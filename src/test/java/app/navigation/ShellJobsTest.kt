/*
 * Drives the app's main shell with Compose UI checks on Robolectric. Each test seeds the server's
 * store, either through `call` or by editing it directly, signs in, acts on semantics nodes, and
 * then checks both the screen and what landed in the store. family() and profile() read the store
 * afresh on every call, which is why they sit inside waitUntil lambdas: the app writes to the
 * server asynchronously, so assertions poll instead of reading once. The 360×1200 dp qualifier
 * gives each screen a tall viewport. UpdateBannerJobTest shares the base class but fills the store
 * in beforeStart, because its banner is checked without any sign-in.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.drabetra.klubochek.AppJobTest

/** The shell jobs, from the program's start. */
@Config(qualifiers = "w360dp-h1200dp")
class ShellJobsTest : AppJobTest() {
    /**
     * Picks the first family in the store's iteration order. first() throws NoSuchElementException
     * when no family exists, so call it only after a seedUser that creates one.
     */
    private fun family() = server.store().families.values.first()
    /**
     * The default login matches the user that seedUser() and logIn() use when given no login, as
     * withoutAFamilyTheUserCreatesOne reads «anna» after a bare seedUser.
     */
    private fun profile(login: String = "anna") = server.store().userByLogin(login).profile

    private fun click(text: String) {
        // Waits for an enabled clickable node whose whole text equals [text]. hasText matches
        // exact text by default, so «Создать» does not match «Создать семью».
        waitUntil("«$text» enabled") { rule.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling fails on a node outside any scrollable container, so its failure is ignored
        // and the click still happens. With several matches, the first one is clicked.
        rule.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).onFirst().also { runCatching { it.performScrollTo() } }.performClick()
        // Lets recomposition and the click's effects settle before the next step reads the tree.
        rule.waitForIdle()
    }

    /** The top bar's icon buttons that carry neither text nor a description (the dashboard's widgets button). */
    private val bareIconButton = SemanticsMatcher("a bare icon button") { node ->
        node.config.contains(SemanticsActions.OnClick) && listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription,
            SemanticsProperties.EditableText, SemanticsProperties.ToggleableState).none { node.config.contains(it) }
    }

    @Test
    fun dashboardShowsCardsMarksATaskDoneSavesWidgetsAndOffersTheInvite() {
        seedUser()
        call("POST", "/api/tasks", """{"title":"Вынести мусор","dueAt":"${java.time.LocalDate.now()}T12:00:00Z"}""")
        logIn()
        waitForText("Дела на сегодня")
        rule.onNodeWithText("Обзор").assertExists()
        rule.onNodeWithText("Финансы").assertExists()
        // onNode demands exactly one match: the task's checkbox must be the only toggleable node
        // on the dashboard, or this throws.
        rule.onNode(isToggleable()).performClick()
        // single() also requires that the family holds exactly the one task posted above.
        waitUntil("the task done on the server") { family().coll("tasks").values.single().get("status").asString == "DONE" }
        // Once its only task is done, the today card is no longer shown.
        waitUntil("the tasks card gone") { rule.onAllNodes(hasText("Дела на сегодня")).fetchSemanticsNodes().isEmpty() }
        click("Пригласить")
        // The expected code is read from the store, so the dialog must show the family's actual
        // invite code.
        waitForText("Код приглашения: ${family().inviteCode}")
        rule.onAllNodes(hasContentDescription("Скрыть") and hasClickAction()).onFirst().performClick()
        // Hiding is persisted as the profile flag inviteCardHidden, not only on screen.
        waitUntil("the card hidden in the profile") { profile().get("inviteCardHidden")?.asBoolean == true }
        waitUntil("the invite card gone") { rule.onAllNodes(hasText("Позовите близких")).fetchSemanticsNodes().isEmpty() }
        // The widgets button is found through bareIconButton, which requires a click action and no
        // text, description or toggle state.
        rule.onAllNodes(bareIconButton).onFirst().performClick()
        waitForText("Виджеты")
        // Toggles the section labelled ⚠️. The save below must drop «attention» from the list
        // while keeping «tasks».
        click("⚠️")
        click("Сохранить")
        waitUntil("the widgets in the profile") { profile().has("dashboardWidgets") }
        assertTrue(profile().get("dashboardWidgets").asJsonArray.map { it.asString }.let { "attention" !in it && "tasks" in it })
    }

    @Test
    fun theWidgetsDialogKeepsTheSectionsSwitchedOffOff() {
        seedUser()
        // Starts from a profile where only tasks is on, so every other section begins switched
        // off.
        call("PATCH", "/api/me", """{"dashboardWidgets":["tasks"]}""")
        logIn()
        waitUntil("the widgets button") { rule.onAllNodes(bareIconButton).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(bareIconButton).onFirst().performClick()
        waitForText("Виджеты")
        click("🎯")
        click("Сохранить")
        val saved = { profile().get("dashboardWidgets").asJsonArray.map { it.asString } }
        // Waits for any change from the seeded list. The exact check below then fails if a section
        // left off was switched back on or the order changed: [tasks, goals] is the only accepted
        // outcome of turning on 🎯.
        waitUntil("the widgets saved") { saved() != listOf("tasks") }
        assertEquals(listOf("tasks", "goals"), saved())
    }

    @Test
    fun theAttentionCardCountsOverdueTasksAndListsThreeOfThem() {
        seedUser()
        val yesterday = java.time.LocalDate.now().minusDays(1)
        (1..4).forEach { call("POST", "/api/tasks", """{"title":"Дело $it","dueAt":"${yesterday}T12:00:00Z"}""") }
        logIn()
        // Four tasks due yesterday count as overdue. The card shows 4, lists three and sums the
        // rest, 4 − 3 = 1, in «и ещё 1…».
        waitForText("Просроченных задач: 4")
        rule.onNodeWithText("и ещё 1…").assertExists()
    }

    @Test
    fun appearanceTabSwitchesThemeAndAccentAndSavesThemToTheProfile() {
        seedUser()
        logIn()
        openTab("Настройки")
        click("Внешний вид")
        // The choice is saved as soon as it is clicked, with no separate save step: themeMode
        // becomes «dark».
        click("Тёмная")
        waitUntil("dark mode in the profile") { profile().get("themeMode")?.asString == "dark" }
        // The accent lands in accentColor as «forest».
        click("Лес")
        waitUntil("the accent in the profile") { profile().get("accentColor")?.asString == "forest" }
    }

    @Test
    fun aChildDoesNotSeeAssetsOrInvestmentsInTheMoreSheet() {
        seedUser()
        val family = family()
        // Creates a second user with no family. The join below puts them into the first user's
        // family through its invite code.
        seedUser("kid", family = null)
        call("POST", "/api/family/join", """{"inviteCode":"${family.inviteCode}"}""")
        // The role is set in the store after joining, so the sign-in below loads the user as a
        // child.
        family.memberOf(server.store().userByLogin("kid").id).role = "CHILD"
        logIn("kid")
        rule.onNodeWithText("Ещё").performClick()
        waitForText("Настройки")
        // The sheet still lists other sections, so the missing ones are hidden for the role rather
        // than the sheet being empty.
        rule.onNodeWithText("Меню").assertExists()
        listOf("Активы", "Инвестиции").forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }
    @Test
    fun moreSheetListsEveryOtherSectionAndOpensOne() {
        seedUser()
        logIn()
        rule.onNodeWithText("Ещё").performClick()
        waitForText("Быстрые действия")
        listOf("Меню", "Бюджет", "Цели", "Активы", "Инвестиции", "Награды", "Настройки").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Меню").performClick()
        // Only the sheet shows «Инвестиции», so its absence tells that choosing a section closed
        // the sheet.
        waitUntil("the sheet closed") { rule.onAllNodes(androidx.compose.ui.test.hasText("Инвестиции")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun backAtTheRootAsksOnceThenLeaves() {
        seedUser()
        logIn()
        // The dispatcher is driven on the UI thread. The first back press at the root only warns
        // with a toast.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals("Нажмите ещё раз, чтобы выйти", ShadowToast.getTextOfLatestToast())
        assertTrue(!rule.activity.isFinishing)
        // A second press finishes the activity.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun withoutAFamilyTheUserCreatesOne() {
        seedUser(family = null)
        // A user without a family lands on the create-family screen instead of the dashboard.
        logIn(expect = "Создать семью")
        rule.onNodeWithText("Название семьи").performTextInput("Петровы")
        // Clicks the first node whose whole text is «Создать».
        rule.onAllNodes(androidx.compose.ui.test.hasText("Создать")).onFirst().performClick()
        waitForText("Главная")
        // The new family becomes the user's active one in the store.
        assertTrue(server.store().userByLogin("anna").activeFamilyId != null)
    }

    @Test
    fun theDashboardAvatarOpensTheProfileInSettings() {
        seedUser()
        logIn()
        // Taps the dashboard avatar, shown as «🙂» for this seeded user.
        rule.onNodeWithText("🙂").performClick()
        // substring = true, since the heading found this way carries more text than the word
        // itself.
        waitForText("Профиль", substring = true)
    }

    @Test
    fun aDeepLinkOpensItsTab() {
        seedUser()
        logIn()
        // Where PaymentDeeplinkHandler puts a launch intent's link; RootAppNavigation's RouteCollectLambda routes it.
        app.sync.SharedSessionState.deepLink.value = " Budget "
        // The link value is padded with spaces, so this passes only if it is trimmed before the
        // route is matched. The Budget tab shows «Операции».
        waitForText("Операции")
    }

    @Test
    fun aCallAnswering402ShowsTheSubscriptionBannerAndRenewOpensTheSubscriptionTab() {
        seedUser()
        // Ends the family's trial a minute ago, so its calls answer 402 and the app shows the
        // banner with «Продлить».
        family().trialEndsAt = java.time.Instant.now().minusSeconds(60)
        logIn()
        // Signing in reloads the profile once more, and a reload clears the flag (SessionManager.applySession): a user
        // who missed the banner meets it on the next call, as a tab's load.
        for (tab in listOf("Задачи", "Календарь", "Списки")) {
            // settle waits up to 5 s for the banner and returns whether it came. Only if it did
            // not does opening the next tab trigger another call, for up to three tabs.
            if (settle(5_000) { rule.onAllNodes(hasText("Продлить")).fetchSemanticsNodes().isNotEmpty() }) break
            openTab(tab)
        }
        click("Продлить")
        // «Продлить» opens the subscription tab, which reports the lapsed trial.
        waitForText("Статус: Истекла")
        rule.onNodeWithText("Клубочек+").assertExists()
    }

    @Test
    fun searchFromTheDashboardFindsATask() {
        seedUser()
        call("POST", "/api/tasks", """{"title":"Купить молоко","rewardRp":0}""")
        logIn()
        // The dashboard's first text field is its search box. Typing «молоко» must find the task
        // titled «Купить молоко».
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("молоко")
        waitForText("Купить молоко")
    }
}

/** The update banner: a newer APK on the server shows it before sign-in; «Обновить» opens the download. */
class UpdateBannerJobTest : AppJobTest() {
    override fun beforeStart() {
        // Set in the store before the app starts, so the version check at launch already sees
        // 1.0.49 as the server's APK.
        server.store().apkVersion = "1.0.49"
        server.store().apk = byteArrayOf(1, 2, 3)
    }

    @Test
    fun newerVersionShowsTheBannerAndOpensTheDownload() {
        waitForText("Доступно обновление")
        rule.onNodeWithText("Версия 1.0.49").assertExists()
        rule.onNodeWithText("Обновить").performClick()
        // Robolectric records started activities. nextStartedActivity returns the one the click
        // launched, whose data must be the server's download URL.
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(server.baseUrl() + "/api/download/apk", intent.dataString)
    }
}
