package ru.drabetra.klubochek

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

/** Issue 5's job: the program starts logged out, logs in against the stand-in and shows the main screen. */
class StartJobTest : AppJobTest() {
    @Test
    fun logsInThroughTheFormAndShowsTheBottomTabs() {
        seedUser()
        logIn()
        listOf("Главная", "Задачи", "Календарь", "Списки").forEach { rule.onNodeWithText(it).assertExists() }
    }
}
