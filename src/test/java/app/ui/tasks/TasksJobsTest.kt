/*
 * Drives the tasks screens end to end in a Robolectric-hosted Compose UI against the stub server
 * from AppJobTest. Each test seeds data through call() on the REST endpoints, logs in, acts
 * through semantic matchers, then checks both the screen and the server's stored JSON. family(),
 * tasks() and task() read the store directly, so assertions see server state rather than anything
 * the UI holds. seedChild must run before seeding that should belong to the first user, because it
 * switches the HTTP session and then logs back in. The click override, clickIcon and longPress end
 * with waitForIdle so the next step sees recomposed UI.
 */
package app.ui.tasks

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.AppJobTest
import ru.drabetra.klubochek.KlubochekApplication
import ru.drabetra.klubochek.stub.Store

/** The tasks jobs: the task list, filters, create, edit and status, confirm, delete, subtasks, reassign, templates, detail. */
@Config(qualifiers = "w360dp-h1200dp")
class TasksJobsTest : AppJobTest() {

    /**
     * first() takes whichever family the store lists first; seedChild passes family = null and
     * then joins the existing family, so tests here hold one family.
     */
    private fun family() = server.store().families.values.first()
    /**
     * Reads the tasks collection straight from the stub store on each call, so every lookup
     * reflects the server at that moment.
     */
    private fun tasks(): List<JsonObject> = family().coll("tasks").values.toList()
    /**
     * The match is exact and first{} throws if no task has the title, so call it only once the
     * task exists; after typing "  Вынести мусор " the test finds "Вынести мусор", which passes
     * only if the stored title is trimmed.
     */
    private fun task(title: String) = tasks().first { it["title"].asString == title }
    /**
     * Turns a login into the store's user id, used to fill assigneeId in seeded JSON and to
     * compare against hiddenFrom, _by and _assignee.
     */
    private fun userId(login: String) = server.store().userByLogin(login).id

    /**
     * extra is spliced in raw after the title and must begin with a comma: extra ,"status":"DONE"
     * with title X gives {"title":"X","status":"DONE"}.
     */
    private fun seedTask(title: String, extra: String = "") = call("POST", "/api/tasks", """{"title":"$title"$extra}""")

    /** A due time of [days] from today, late in the day in this machine's zone. */
    private fun dueIn(days: Long) = LocalDate.now().plusDays(days).atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant().toString()

    /** Joins «kid» to anna's family as a child; the seeding client is anna's again afterwards. */
    private fun seedChild(): Store.Member {
        // The family is read before the new user exists, so its invite code and member list are
        // the ones the join below uses.
        val family = family()
        // family = null leaves the new user outside any family until the join call.
        seedUser("kid", family = null)
        call("POST", "/api/family/join", """{"inviteCode":"${family.inviteCode}"}""")
        call("POST", "/api/auth/login", """{"login":"anna","password":"$PASSWORD"}""")
        // The role is set on the store's member object directly rather than through the API; the
        // returned Member is the store's own, so tests later read kid.rpBalance and see awards the
        // server made.
        return family.memberOf(userId("kid")).also { it.role = "CHILD" }
    }

    /**
     * Waits for the text, then takes the last clickable match in tree order, so that when a dialog
     * repeats a label already on the page (Удалить, В работе) the later node is clicked.
     * performScrollTo throws for nodes outside a scroll container; runCatching swallows that and
     * the click still happens.
     */
    override fun click(text: String, substring: Boolean) {
        waitForText(text, substring)
        val node = rule.onAllNodes(hasText(text, substring = substring) and hasClickAction()).onLast()
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    /**
     * The wait accepts any node with the description, clickable or not, but the click needs a
     * clickable one; if the description sits only on a non-clickable node, the click finds no
     * match.
     */
    private fun clickIcon(description: String) {
        waitUntil("icon «$description»") { rule.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasContentDescription(description) and hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
    }

    /**
     * hasText also matches a text field's label, which is how a field is found by its label;
     * performTextInput appends to existing text, so editing needs a clearance first.
     */
    private fun type(label: String, text: String) =
        rule.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performScrollTo().performTextInput(text)

    /**
     * A long press opens the card's context menu, from which the tests reach Изменить, Удалить,
     * Создать шаблон and the Переместить в: status choices.
     */
    private fun longPress(title: String) {
        waitForText(title)
        rule.onAllNodes(hasText(title) and hasClickAction()).onFirst().performTouchInput { longClick() }
        rule.waitForIdle()
    }

    /**
     * Waits until no node in the merged tree carries the text.
     */
    private fun gone(text: String) = waitUntil("«$text» gone") { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /**
     * Lists event names recorded by the application's logger, in order; lastIndexOf on this list
     * orders asynchronous steps such as subtask_added before tasks_refreshed.
     */
    private fun events() = (rule.activity.application as KlubochekApplication).logger.snapshot().map { it.event }

    private fun openTasks(login: String = "anna") {
        logIn(login)
        openTab("Задачи")
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun listShowsStatusTabsHeaderCardsAndRefreshes() {
        seedUser()
        // One task drives most card badges: HIGH shows Высокий, rpReward 5 shows 5 RP, one done
        // subtask of two shows ☑ 1/2, and WEEKLY with interval 2 shows каждые 2 недели.
        seedTask("Полить цветы", ""","priority":"HIGH","rpReward":5,"dueAt":"${dueIn(-1)}","recurrence":"WEEKLY","recurrenceInterval":2,"assigneeId":"${userId("anna")}","subtasks":[{"id":null,"title":"Кухня","done":true},{"id":null,"title":"Балкон","done":false}]""")
        seedTask("Починить кран", ""","status":"IN_PROGRESS"""")
        seedTask("Сделано", ""","rpReward":3,"assigneeId":"${userId("anna")}"""")
        // Status DONE is set by a separate PATCH after the task has been created with its reward
        // and assignee.
        call("PATCH", "/api/tasks/${task("Сделано")["id"].asString}", """{"status":"DONE"}""")
        openTasks()
        waitForText("Полить цветы")
        listOf("Высокий", "5 RP", "☑ 1/2", "каждые 2 недели", "🙂 Anna", "🔥 1", "3 RP").forEach { waitForText(it) }
        // The list opens on the Ожидают tab, so the IN_PROGRESS task must not be shown until В
        // работе is chosen.
        assertTrue(rule.onAllNodes(hasText("Починить кран")).fetchSemanticsNodes().isEmpty())
        click("В работе")
        waitForText("Починить кран")
        click("Готово")
        waitForText("Сделано")

        // A task added on the server after the list loaded must appear after leaving and reopening
        // the tab, which reloads the list.
        seedTask("Новая с другого телефона")
        openTab("Главная")
        openTab("Задачи")
        click("Ожидают")
        waitForText("Новая с другого телефона")
    }

    @Test
    fun filtersNarrowByScopeAssigneeAndDueThenReset() {
        seedUser()
        // Three tasks cover the filter axes: family scope with an assignee, PERSONAL scope without
        // one, and a DONE task for the status filter.
        seedTask("Семейная", ""","assigneeId":"${userId("anna")}"""")
        seedTask("Личная", ""","scope":"PERSONAL"""")
        seedTask("Готовая", ""","status":"DONE"""")
        openTasks()
        click("Готово")
        waitForText("Готовая")
        // Opening the status filter and landing on Без завершённых hides the DONE task that the
        // Готово tab had shown; Сбросить brings it back.
        click("Все статусы")
        waitForText("Без завершённых")
        gone("Готовая")
        click("Сбросить")
        waitForText("Готовая")
        click("Ожидают")
        waitForText("Семейная")
        click("Все")
        click("Личные")
        gone("Семейная")
        waitForText("Личная")
        click("Сбросить")
        waitForText("Семейная")

        // Choosing the user's chip keeps only tasks assigned to that user, so the unassigned
        // personal task goes; switching to Без исполнителя flips that around.
        click("Все исполнители")
        click("🙂 Anna")
        gone("Личная")
        click("Я")
        click("Без исполнителя")
        waitForText("Личная")
        gone("Семейная")

        // None of the tasks has a due date, so Просрочено matches nothing and the empty-filter
        // state with its hint appears.
        click("Любой срок")
        click("Просрочено")
        waitForText("Ничего не найдено")
        waitForText("Измените или сбросьте фильтры")
        click("Сбросить")
        waitForText("Семейная")
        waitForText("Личная")
    }

    @Test
    fun createsATaskWithRecurrencePointsAndAHiddenParticipant() {
        seedUser()
        seedChild()
        openTasks()
        waitForText("Задач нет")
        clickIcon("Создать")
        waitForText("Новая задача")
        // The title is typed with surrounding spaces on purpose; the lookup by the bare title
        // below proves the stored title is trimmed.
        type("Название", "  Вынести мусор ")
        type("Награда, RP", "5")
        click("Без повтора")
        click("Еженедельно")
        type("Интервал", "2")
        // Tapping the child's participant chip hides the task from the child, which the test
        // checks as the single entry in hiddenFrom.
        click("🙂 Kid")
        click("Создать")
        waitForText("Задача создана")
        val created = task("Вынести мусор")
        assertEquals(5, created["rpReward"].asInt)
        assertEquals("WEEKLY", created["recurrence"].asString)
        assertEquals(2, created["recurrenceInterval"].asInt)
        assertEquals(userId("kid"), created["hiddenFrom"].asJsonArray.single().asString)

        clickIcon("Создать задачу")
        waitForText("Новая задача")
        type("Название", "Мелочь")
        // The form's save button is also labelled Создать, so the matcher excludes the icon whose
        // content description is Создать and takes the last match.
        rule.onAllNodes(hasText("Создать") and hasClickAction() and !hasContentDescription("Создать")).onLast().performClick()
        waitUntil("the small task on the server") { tasks().any { it["title"].asString == "Мелочь" } }
    }

    @Test
    fun editsATaskAndMovesItFromTheListAndTheDetail() {
        seedUser()
        seedTask("Купить хлеб")
        openTasks()
        longPress("Купить хлеб")
        click("Изменить")
        waitForText("Редактировать задачу")
        // performTextInput appends, so the title field is cleared first; without that the new
        // title would be the old text followed by the new.
        rule.onAllNodes(hasSetTextAction() and hasText("Название")).onFirst().performTextClearance()
        type("Название", "Купить хлеб и молоко")
        click("Сохранить")
        waitForText("Задача обновлена")
        assertEquals("Купить хлеб и молоко", task("Купить хлеб и молоко")["title"].asString)

        longPress("Купить хлеб и молоко")
        waitForText("Переместить в:")
        // onLast picks the context menu's В работе item rather than the status tab with the same
        // text.
        rule.onAllNodes(hasText("В работе") and hasClickAction()).onLast().performClick()
        waitUntil("IN_PROGRESS on the server") { task("Купить хлеб и молоко")["status"].asString == "IN_PROGRESS" }

        // The task now sits under the В работе tab, so that tab must be opened before its card can
        // be found and opened.
        click("В работе")
        click("Купить хлеб и молоко")
        click("Отметить выполненной")
        waitUntil("DONE on the server") { task("Купить хлеб и молоко")["status"].asString == "DONE" }
        // The mark-done button disappears from the detail once the task is DONE.
        gone("Отметить выполненной")
    }

    @Test
    fun adultConfirmsADoneTaskAndTheChildsBalanceGrows() {
        seedUser()
        val kid = seedChild()
        // The task is seeded already DONE for the child with a 5 RP reward, the state that waits
        // for an adult to confirm it.
        seedTask("Убрать игрушки", ""","rpReward":5,"assigneeId":"${kid.userId}","status":"DONE"""")
        openTasks()
        click("Готово")
        click("Убрать игрушки")
        waitForText("Ожидает подтверждения взрослым — после подтверждения ребёнку будет начислено 5 RP")
        click("Подтвердить и начислить 5 RP")
        waitForText("Подтверждено! +5 RP (баланс: 5)")
        // kid is the store's own member object, so its balance shows the server's award;
        // rpAwardedAt marks the task as paid.
        assertEquals(5, kid.rpBalance)
        assertTrue(task("Убрать игрушки").has("rpAwardedAt"))
        gone("Подтвердить и начислить 5 RP")
    }

    @Test
    fun deletesATaskFromTheListAndFromTheDetailAfterConfirming() {
        seedUser()
        seedTask("Первая")
        seedTask("Вторая")
        openTasks()
        longPress("Первая")
        click("Удалить")
        waitForText("Удалить задачу?")
        // Cancelling the dialog must leave both tasks on the server.
        click("Отмена")
        assertEquals(2, tasks().size)
        longPress("Первая")
        click("Удалить")
        // Once the dialog is open, its confirm button is also Удалить; onLast selects it rather
        // than the menu item.
        rule.onAllNodes(hasText("Удалить") and hasClickAction()).onLast().performClick()
        waitForText("Задача удалена")
        assertEquals(listOf("Вторая"), tasks().map { it["title"].asString })

        click("Вторая")
        click("Удалить задачу")
        waitForText("Удалить задачу?")
        rule.onAllNodes(hasText("Удалить") and hasClickAction()).onLast().performClick()
        waitForText("Задач нет")
        assertTrue(tasks().isEmpty())
    }

    @Test
    fun addsAndTogglesSubtasksWithServerIds() {
        seedUser()
        // A null id lets the server assign ids, which the assertion below expects to start with
        // st-.
        seedTask("Собрать рюкзак", ""","subtasks":[{"id":null,"title":"Тетради","done":false}]""")
        openTasks()
        click("Собрать рюкзак")
        waitForText("Чек-лист (0/1)")
        type("Новая подзадача", "Пенал")
        clickIcon("Добавить")
        waitForText("Чек-лист (0/2)")
        val subtasks = { task("Собрать рюкзак")["subtasks"].asJsonArray.map { it.asJsonObject } }
        assertEquals(listOf("Тетради", "Пенал"), subtasks().map { it["title"].asString })
        assertTrue(subtasks().all { it["id"].asString.startsWith("st-") })
        // The new item carries a temp id until the list comes back with the server's id; toggles of temp ids are never sent.
        waitUntil("the list reloaded after the add") { events().lastIndexOf("tasks_refreshed") > events().lastIndexOf("subtask_added") }

        // The last toggleable node is taken as Пенал's checkbox, the second checklist item.
        rule.onAllNodes(isToggleable()).onLast().performScrollTo().performClick()
        waitForText("Чек-лист (1/2)")
        waitUntil("Пенал done on the server") { subtasks().single { it["title"].asString == "Пенал" }["done"].asBoolean }
    }

    @Test
    fun reassignsATaskToAnotherMember() {
        seedUser()
        seedChild()
        seedTask("Выгулять собаку", ""","assigneeId":"${userId("anna")}"""")
        openTasks()
        longPress("Выгулять собаку")
        click("Изменить")
        waitForText("Редактировать задачу")
        click("🙂 Anna")
        // Tapping the current assignee opens the picker; onLast selects the child's option there
        // rather than any other node with the same text.
        rule.onAllNodes(hasText("🙂 Kid") and hasClickAction()).onLast().performClick()
        click("Сохранить")
        // ?. lets the wait keep polling while the task has no _assignee field.
        waitUntil("the new assignee on the server") { task("Выгулять собаку")["_assignee"]?.asString == userId("kid") }
        waitForText("🙂 Kid")
    }

    @Test
    fun templatesAreSavedFromATaskUsedAndDeleted() {
        seedUser()
        seedTask("Уборка", ""","rpReward":4,"subtasks":[{"id":null,"title":"Пыль","done":false}]""")
        openTasks()
        clickIcon("Шаблоны")
        // With no templates saved yet, the templates sheet shows only the hint on how to make one.
        waitForText("Создайте шаблон долгим нажатием на задачу")
        click("Закрыть")
        longPress("Уборка")
        click("Создать шаблон")
        waitForText("Шаблон «Уборка» сохранён")
        // single() also asserts that exactly one template was saved; its items copy the task's
        // subtask titles.
        val template = family().coll("templates").values.single()
        assertEquals(listOf("Пыль"), template["items"].asJsonArray.map { it.asJsonObject["title"].asString })

        clickIcon("Шаблоны")
        // The template row combines rpReward 4 and its one checklist item into 4 RP · ☑ 1.
        waitForText("4 RP · ☑ 1")
        click("4 RP · ☑ 1")
        waitForText("Задача создана из шаблона")
        // template was read before it was used, so the usageCount check passes only if the server
        // updates that stored object in place.
        assertEquals(2, tasks().count { it["title"].asString == "Уборка" })
        assertEquals(1, template["usageCount"].asInt)

        clickIcon("Шаблоны")
        clickIcon("Удалить шаблон")
        waitForText("Удалить шаблон?")
        rule.onAllNodes(hasText("Удалить") and hasClickAction()).onLast().performClick()
        waitUntil("the template deleted on the server") { family().coll("templates").isEmpty() }
    }

    @Test
    fun detailOpensFromListDashboardAndSearchAndGoesBack() {
        seedUser()
        // Due today puts the task on the home dashboard, where the test opens it straight after
        // login before going back to Дела на сегодня.
        seedTask("Позвонить бабушке", ""","dueAt":"${dueIn(0)}","note":"В шесть вечера"""")
        logIn()
        click("Позвонить бабушке")
        waitForText("В шесть вечера")
        waitForText("Исполнитель")
        clickIcon("Назад")
        waitForText("Дела на сегодня")

        openTab("Задачи")
        click("Позвонить бабушке")
        waitForText("В шесть вечера")
        clickIcon("Назад")
        gone("В шесть вечера")

        clickIcon("Поиск")
        waitUntil("the search field") { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // A partial query бабушк must be enough to find the task by title.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("бабушк")
        click("Позвонить бабушке")
        waitForText("В шесть вечера")
    }

    @Test
    fun detailOfATaskDeletedElsewhereSaysNotFoundAndGoesBack() {
        seedUser()
        seedTask("Исчезнет", ""","dueAt":"${dueIn(0)}"""")
        logIn()
        waitForText("Исчезнет")
        // The task is deleted through the API after its card is drawn, so the tap opens a task the
        // server no longer has.
        call("DELETE", "/api/tasks/${task("Исчезнет")["id"].asString}")
        click("Исчезнет")
        waitForText("Задача не найдена")
        waitForText("Возможно, она была удалена.")
        click("Назад")
        gone("Задача не найдена")
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    fun dueFiltersUseLocalDatesAndARollingWeekAndSkipDoneTasks() {
        seedUser()
        // dueIn sets 23:59 local time, so dueIn(-1) is yesterday and overdue while dueIn(0) is
        // later today and counts as today, not overdue.
        seedTask("Вчера", ""","dueAt":"${dueIn(-1)}"""")
        seedTask("Вчера готово", ""","dueAt":"${dueIn(-1)}","status":"DONE"""")
        seedTask("Сегодня вечером", ""","dueAt":"${dueIn(0)}"""")
        seedTask("Через три дня", ""","dueAt":"${dueIn(3)}"""")
        seedTask("Через десять дней", ""","dueAt":"${dueIn(10)}"""")
        openTasks()
        click("Любой срок")
        click("Просрочено")
        waitForText("Вчера")
        listOf("Сегодня вечером", "Через три дня", "Через десять дней").forEach { gone(it) }
        click("Готово")
        // The DONE task due yesterday is not counted as overdue, so with Просрочено on, the Готово
        // tab is empty.
        waitForText("Готовых задач нет")
        click("Ожидают")

        click("Просрочено")
        click("Сегодня")
        waitForText("Сегодня вечером")
        gone("Через три дня")
        click("Сегодня")
        // Неделя is a rolling week: today and +3 days are in, while +10 days and yesterday are
        // out.
        click("Неделя")
        waitForText("Через три дня")
        waitForText("Сегодня вечером")
        listOf("Через десять дней", "Вчера").forEach { gone(it) }
    }

    @Test
    fun blankTitleIsRefusedAndAChildGetsNoPointsOrRecurrence() {
        seedUser()
        seedChild()
        openTasks("kid")
        waitForText("Задач нет")
        clickIcon("Создать")
        waitForText("Новая задача")
        // Saving with an empty title shows the validation message and sends nothing to the server.
        click("Создать")
        waitForText("Введите название задачи")
        assertTrue(tasks().isEmpty())
        // For a child, the reward and recurrence controls are not rendered at all.
        assertTrue(rule.onAllNodes(hasText("Награда, RP")).fetchSemanticsNodes().isEmpty())
        assertTrue(rule.onAllNodes(hasText("Без повтора")).fetchSemanticsNodes().isEmpty())
        type("Название", "Сделать уроки")
        click("Создать")
        waitForText("Задача создана")
        val created = task("Сделать уроки")
        // _by records the child as creator, and no rpReward key is stored.
        assertEquals(userId("kid"), created["_by"].asString)
        assertFalse(created.has("rpReward"))
    }

    @Test
    fun aRefusedStatusChangeShowsTheServersMessage() {
        seedUser()
        seedTask("Купить хлеб")
        openTasks()
        val status = task("Купить хлеб")["status"].asString
        // Turning the module off in the store after the list has loaded makes the next status call
        // fail; the UI must show the server's message and leave the status unchanged.
        family().modules["tasks"] = false
        longPress("Купить хлеб")
        waitForText("Переместить в:")
        rule.onAllNodes(hasText("В работе") and hasClickAction()).onLast().performClick()
        waitForText("Модуль выключен владельцем")
        assertEquals(status, task("Купить хлеб")["status"].asString)
    }

    @Test
    fun confirmingATaskAnotherAdultConfirmedSaysAlreadyConfirmed() {
        seedUser()
        val kid = seedChild()
        seedTask("Помыть посуду", ""","rpReward":2,"assigneeId":"${kid.userId}","status":"DONE"""")
        openTasks()
        click("Готово")
        click("Помыть посуду")
        waitForText("Подтвердить и начислить 2 RP")
        // Another confirmation through the API lands while the button is still on screen; the
        // second confirm gets Уже подтверждено and the balance stays 2, not 4.
        call("POST", "/api/tasks/${task("Помыть посуду")["id"].asString}/confirm", "{}")
        click("Подтвердить и начислить 2 RP")
        waitForText("Уже подтверждено")
        assertEquals(2, kid.rpBalance)
    }

    @Test
    fun aChildSeesTheAdultHintsAndCannotConfirmOrDeleteOthersTemplates() {
        seedUser()
        val kid = seedChild()
        seedTask("Сложить бельё", ""","rpReward":3,"assigneeId":"${kid.userId}","status":"DONE"""")
        // The template is made in the seeding client's session as the first user, so the child
        // sees it but gets no delete icon for it.
        call("POST", "/api/templates", """{"title":"Взрослый шаблон","items":[]}""")
        openTasks("kid")
        clickIcon("Шаблоны")
        waitForText("Взрослый шаблон")
        assertTrue(rule.onAllNodes(hasContentDescription("Удалить шаблон")).fetchSemanticsNodes().isEmpty())
        click("Закрыть")
        click("Готово")
        click("Сложить бельё")
        waitForText("Ожидает подтверждения взрослым", substring = true)
        waitForText("Добавлять пункты может автор задачи или взрослый")
        assertTrue(rule.onAllNodes(hasText("Подтвердить и начислить 3 RP")).fetchSemanticsNodes().isEmpty())
        assertNull(task("Сложить бельё")["rpAwardedAt"])
    }
}
