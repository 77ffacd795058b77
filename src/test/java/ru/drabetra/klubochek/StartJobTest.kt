package ru.drabetra.klubochek

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onNodeWithText
import java.io.File
import org.junit.Test

/** The start job: the program starts logged out, logs in against the stand-in and shows the main screen. */
class StartJobTest : AppJobTest() {
    /** The README's start command: the first screen, saved as target/start-screen.png. */
    @Test
    fun startsOnTheLoginForm() {
        waitForText("Войти")
        listOf("Вход", "Логин", "Пароль", "Регистрация", "Забыли пароль?").forEach { rule.onNodeWithText(it).assertExists() }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start screen saved to $file")
    }

    @Test
    fun logsInThroughTheFormAndShowsTheBottomTabs() {
        seedUser()
        logIn()
        listOf("Главная", "Задачи", "Календарь", "Списки").forEach { rule.onNodeWithText(it).assertExists() }
    }
}
