/*
 * Drives the weekly menu screen against the stub server. Meals are seeded through POST /api/menu
 * with ISO dates counted from this week's Monday, then the Меню tab is opened and awaited by its
 * Обзор недели button. Assertions read the family's meals, lists and shares collections from the
 * store. The local click waits for a clickable match with non-zero width before scrolling and
 * clicking the first one. count() searches the unmerged tree, so a dialog that repeats a text on
 * the page raises the count, which is how the tests tell the page alone from the page under a
 * dialog.
 */
package menu

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.drabetra.klubochek.AppJobTest

/** The menu jobs: the week menu, today's card, a meal's add/edit/delete, copying last week, templates, the overview, sharing. */
@Config(qualifiers = "w360dp-h1200dp")
class MenuJobsTest : AppJobTest() {
    /**
     * today and monday are computed once per test instance; every seeded date and expected week
     * title derives from them.
     */
    private val today = LocalDate.now()
    /**
     * with(DayOfWeek.MONDAY) stays within the ISO Monday–Sunday week, so a Sunday goes back six
     * days to its own Monday, not forward.
     */
    private val monday = today.with(DayOfWeek.MONDAY)

    private fun family() = server.store().families.values.single()

    private fun meals() = family().coll("meals").values.toList()

    /**
     * date is ISO yyyy-MM-dd from LocalDate.toString; extra is spliced in raw and must begin with
     * a comma.
     */
    private fun seedMeal(date: LocalDate, type: String, dish: String, extra: String = "") =
        call("POST", "/api/menu", """{"date":"$date","mealType":"$type","dish":"$dish"$extra}""")

    private fun click(matcher: SemanticsMatcher) {
        // Waiting for non-zero width keeps the click off nodes that exist in the tree but are not
        // laid out with a size yet.
        waitUntil("a clickable $matcher") { rule.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().any { it.size.width > 0 } }
        val node = rule.onAllNodes(matcher and hasClickAction()).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    private fun click(text: String) = click(hasText(text))

    private fun clickIcon(description: String) = click(hasContentDescription(description))

    /**
     * The unmerged tree counts each text node separately, including ones merged into a clickable
     * parent.
     */
    private fun count(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    /**
     * Passes only once the most recent toast has exactly this text.
     */
    private fun waitForToast(text: String) = waitUntil("the toast «$text»") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * ISO week numbering starts weeks on Monday, which matches how monday is derived.
     */
    private fun weekTitle(start: LocalDate) = "Неделя ${start.get(WeekFields.ISO.weekOfWeekBasedYear())}"

    private fun openMenu() {
        logIn()
        openTab("Меню")
        waitForText("Обзор недели")
    }

    @Test
    fun weekShowsMealsByDayAndTypeAndMovesBetweenWeeks() {
        seedUser()
        seedMeal(today, "BREAKFAST", "Овсянка")
        seedMeal(monday.minusWeeks(1), "LUNCH", "Щи")
        seedMeal(monday.plusWeeks(1), "DINNER", "Рагу")
        openMenu()
        waitForText("Овсянка")
        waitForText(weekTitle(monday))

        clickIcon("Предыдущая неделя")
        waitForText("Щи")
        waitForText(weekTitle(monday.minusWeeks(1)))
        assertEquals(0, count("Овсянка"))
        clickIcon("Следующая неделя")
        waitForText("Овсянка")
        clickIcon("Следующая неделя")
        waitForText("Рагу")
        click("Сегодня")
        waitForText("Овсянка")
        waitForText(weekTitle(monday))
    }

    @Test
    fun todayCardShowsTodaysMealsAndOpensOne() {
        seedUser()
        seedMeal(today, "LUNCH", "Борщ", ""","note":"со сметаной"""")
        openMenu()
        waitForText("со сметаной")
        // Only lunch is seeded for today, so the other three slots of today's card show Не
        // запланирован.
        assertEquals(3, count("Не запланирован"))

        click(hasText("Борщ"))
        waitForText("Изменить блюдо")
        rule.onNode(hasSetTextAction() and hasText("Борщ")).assertExists()
    }

    @Test
    fun addEditAndDeleteAMeal() {
        seedUser()
        openMenu()
        // + opens a new-meal dialog whose Сохранить stays disabled until a dish is typed; the
        // first + in tree order belongs to Monday's BREAKFAST, as the assertion below shows.
        click(hasText("+"))
        waitForText("Новое блюдо")
        rule.onNode(hasText("Сохранить") and hasClickAction()).assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasText("Блюдо")).performTextInput("Плов")
        click("Сохранить")
        waitUntil("the meal on the server") { meals().size == 1 }
        val meal = meals().single()
        assertEquals(listOf(monday.toString(), "BREAKFAST", "Плов"), listOf("date", "mealType", "dish").map { meal.get(it).asString })

        waitUntil("the dialog closed") { count("Новое блюдо") == 0 }
        click(hasText("Плов"))
        waitForText("Изменить блюдо")
        rule.onNode(hasSetTextAction() and hasText("Плов")).performTextReplacement("Плов с курицей")
        click("Сохранить")
        // meal is the stored object read earlier, so this waits for the server to update it in
        // place.
        waitUntil("the edit on the server") { meal.get("dish").asString == "Плов с курицей" }

        waitUntil("the dialog closed") { count("Изменить блюдо") == 0 }
        click(hasText("Плов с курицей"))
        clickIcon("Удалить")
        waitForText("Удалить блюдо?")
        click("Удалить")
        waitUntil("the meal deleted") { meals().isEmpty() }
        waitForToast("Блюдо удалено")
    }

    @Test
    fun copyLastWeekFillsThisWeek() {
        seedUser()
        seedMeal(monday.minusWeeks(1), "DINNER", "Гуляш")
        openMenu()
        clickIcon("Скопировать прошлую неделю")
        waitForText("Блюда прошлой недели попадут в свободные приёмы текущей. Занятое не изменится.")
        click("Скопировать")
        // Copying fills only free slots of this week, so last Monday's dinner lands on this
        // Monday.
        waitForToast("Скопировано 1 блюдо")
        assertTrue(meals().any { it.get("date").asString == monday.toString() && it.get("dish").asString == "Гуляш" })
        waitForText("Гуляш")
    }

    @Test
    fun templateIsAppliedToAChosenDayAndMealTypeWithItsProducts() {
        seedUser()
        seedMeal(monday.minusWeeks(3), "DINNER", "Плов", ""","products":[{"text":"Рис","qty":1},{"text":"Морковь","qty":2}]""")
        // The lists collection is emptied so that afterwards it holds only the list that receives
        // the template's products.
        family().coll("lists").clear()
        openMenu()
        clickIcon("Шаблонные блюда")
        waitForText("использован 1 раз")
        click(hasText("Плов"))
        waitForText("Применить шаблон")
        waitForText("• Рис ×1", substring = true)
        val day = monday.plusDays(2)
        // The day chip's label uses the Russian locale pattern EE, d MMM for the date two days
        // after Monday.
        click(day.format(DateTimeFormatter.ofPattern("EE, d MMM", Locale("ru"))))
        click("Завтрак")
        click("Применить шаблон")
        // The template's two products go into a shopping list, which the toast reports as +2
        // продукта.
        waitForToast("Блюдо добавлено (+2 продукта)")
        val added = meals().single { it.get("date").asString == day.toString() }
        assertEquals(listOf("BREAKFAST", "Плов"), listOf("mealType", "dish").map { added.get(it).asString })
        assertEquals(listOf("Рис", "Морковь"), family().coll("lists").values.single().getAsJsonArray("items").map { it.asJsonObject.get("text").asString })
        waitForText("Плов")
    }

    @Test
    fun weekOverviewShowsTheWeekAndCloses() {
        seedUser()
        // Picks Monday, or Tuesday if today is Monday, so the snack is never on today's card and
        // appears once on the page.
        seedMeal(listOf(monday, monday.plusDays(1)).first { it != today }, "SNACK", "Яблоко")
        openMenu()
        waitForText("Яблоко")
        click("Обзор недели")
        // The open overview adds a second Обзор недели text, and closing it brings the count back
        // to 1.
        waitUntil("the overview") { count("Обзор недели") == 2 }
        assertEquals(2, count("Яблоко"))
        assertEquals(2, count(weekTitle(monday)))
        click("Закрыть")
        waitUntil("the overview closed") { count("Обзор недели") == 1 }
    }

    @Test
    fun weekMenuAndTodaysMealsAreSharedByGuestLinks() {
        seedUser()
        seedMeal(today, "DINNER", "Котлеты")
        openMenu()
        waitForText("Котлеты")
        createGuestLink { clickIcon("Поделиться меню недели") }
        // The week's share is keyed by kind MENU with the Monday date as entityId.
        waitUntil("the week's link") { family().coll("shares").values.any { it.get("kind").asString == "MENU" && it.get("entityId").asString == monday.toString() } }
        click("Закрыть")
        createGuestLink { clickIcon("Поделиться блюдами сегодня") }
        waitUntil("today's link") { family().coll("shares").values.any { it.get("kind").asString == "MEAL_DAY" } }
        val token = family().coll("shares").values.single { it.get("kind").asString == "MEAL_DAY" }.get("token").asString
        // Fetching the public page by the share token must render the day's meal as DINNER:
        // Котлеты.
        http.newCall(Request.Builder().url(server.baseUrl() + "/?share=" + token).build()).execute().use {
            assertTrue(it.body!!.string().contains("DINNER: Котлеты"))
        }
    }

    @Test
    fun copyWeekReportsAnEmptyLastWeekSkippedSlotsAndAFullWeek() {
        seedUser()
        openMenu()
        clickIcon("Скопировать прошлую неделю")
        click("Скопировать")
        waitForToast("На прошлой неделе нет запланированных блюд")

        seedMeal(monday.minusWeeks(1), "BREAKFAST", "Сырники")
        seedMeal(monday.minusWeeks(1), "LUNCH", "Уха")
        seedMeal(monday, "LUNCH", "Солянка")
        clickIcon("Скопировать прошлую неделю")
        click("Скопировать")
        // Last week has breakfast and lunch and this week's lunch is taken, so 1 meal is copied
        // and 1 skipped; a third copy finds both target slots taken, leaving 2 + 1 + 1 = 4 meals.
        waitForToast("Скопировано 1 блюдо (пропущено 1: слоты заняты)")
        clickIcon("Скопировать прошлую неделю")
        click("Скопировать")
        waitForToast("Все слоты этой недели уже заняты — копировать нечего")
        assertEquals(4, meals().size)
    }

    @Test
    fun savingAMealDeletedElsewhereKeepsTheDialogWithNotFound() {
        seedUser()
        seedMeal(monday, "DINNER", "Паста")
        openMenu()
        click(hasText("Паста"))
        waitForText("Изменить блюдо")
        // The meal is deleted through the API while its edit dialog is open, so the save finds
        // nothing and the dialog stays with the not-found message.
        call("DELETE", "/api/menu/" + meals().single().get("id").asString)
        rule.onNode(hasSetTextAction() and hasText("Паста")).performTextReplacement("Паста карбонара")
        click("Сохранить")
        waitForText("Блюдо не найдено — возможно, удалено")
        waitForText("Изменить блюдо")
    }

    @Test
    fun aWeekOfADisabledModuleShowsTheOwnersSwitch() {
        seedUser()
        openMenu()
        // The module is turned off through the API after the first load, so only the next week's
        // load fails with the owner-disabled message.
        call("PATCH", "/api/family/modules", """{"moduleKey":"menu","enabled":false}""")
        clickIcon("Следующая неделя")
        waitForText("Модуль «Меню» выключен владельцем")
    }

    @Test
    fun nextWeekAfterAFailedLoadCountsFromTheWeekAskedFor() {
        seedUser()
        seedMeal(monday.plusWeeks(2), "LUNCH", "Лазанья")
        openMenu()
        call("PATCH", "/api/family/modules", """{"moduleKey":"menu","enabled":false}""")
        clickIcon("Следующая неделя")
        waitForText("Модуль «Меню» выключен владельцем")
        call("PATCH", "/api/family/modules", """{"moduleKey":"menu","enabled":true}""")
        // After the load of week +1 has failed, Следующая неделя must go to week +2, counting from
        // the week asked for and not from the last week that loaded.
        clickIcon("Следующая неделя")
        waitForText(weekTitle(monday.plusWeeks(2)))
        waitForText("Лазанья")
    }
}
