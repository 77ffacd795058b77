package app.navigation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.drabetra.klubochek.AppJobTest

/** Issue 7's shell jobs, from the program's start. */
class ShellJobsTest : AppJobTest() {
    @Test
    fun moreSheetListsEveryOtherSectionAndOpensOne() {
        seedUser()
        logIn()
        rule.onNodeWithText("Ещё").performClick()
        waitForText("Настройки")
        listOf("Меню", "Бюджет", "Цели", "Активы", "Инвестиции", "Награды").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Меню").performClick()
        waitUntil("the sheet closed") { rule.onAllNodes(androidx.compose.ui.test.hasText("Инвестиции")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun backAtTheRootAsksOnceThenLeaves() {
        seedUser()
        logIn()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals("Нажмите ещё раз, чтобы выйти", ShadowToast.getTextOfLatestToast())
        assertTrue(!rule.activity.isFinishing)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun withoutAFamilyTheUserCreatesOne() {
        seedUser(family = null)
        logIn(expect = "Создать семью")
        rule.onNodeWithText("Название семьи").performTextInput("Петровы")
        rule.onAllNodes(androidx.compose.ui.test.hasText("Создать")).onFirst().performClick()
        waitForText("Главная")
        assertTrue(server.store().userByLogin("anna").activeFamilyId != null)
    }

    @Test
    fun theDashboardAvatarOpensTheProfileInSettings() {
        seedUser()
        logIn()
        rule.onNodeWithText("🙂").performClick()
        waitForText("Профиль", substring = true)
    }

    @Test
    fun searchFromTheDashboardFindsATask() {
        seedUser()
        call("POST", "/api/tasks", """{"title":"Купить молоко","rewardRp":0}""")
        logIn()
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("молоко")
        waitForText("Купить молоко")
    }
}

/** Issue 7's update banner: a newer APK on the server shows it before sign-in; «Обновить» opens the download. */
class UpdateBannerJobTest : AppJobTest() {
    override fun beforeStart() {
        server.store().apkVersion = "1.0.49"
        server.store().apk = byteArrayOf(1, 2, 3)
    }

    @Test
    fun newerVersionShowsTheBannerAndOpensTheDownload() {
        waitForText("Доступно обновление")
        rule.onNodeWithText("Версия 1.0.49").assertExists()
        rule.onNodeWithText("Обновить").performClick()
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(server.baseUrl() + "/api/download/apk", intent.dataString)
    }
}
