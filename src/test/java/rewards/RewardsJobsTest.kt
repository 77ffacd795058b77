/*
 * Drives the rewards screen end to end. Each test seeds the stub server over HTTP with the base
 * class's own client, logs in through MainActivity's form, opens «Награды», acts through the UI,
 * and then checks both the screen and the server's store. The order of seeding matters: seed and
 * redeemAsKid always leave the HTTP client logged in as anna, so any call after them runs as the
 * adult. The store helpers assume the store holds exactly one family.
 */
package rewards

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.drabetra.klubochek.AppJobTest

/**
 * The rewards jobs, each from MainActivity against stubs/server: anna owns the family, kid is
 * its child, and kid's points come from a confirmed task, as on a device.
 */
class RewardsJobsTest : AppJobTest() {
    /**
     * Every test here creates only anna's family, since kid is registered without one, so the
     * first family is hers.
     */
    private fun family() = server.store().families.values.first()
    /**
     * Throws NoSuchElementException when the family has no member with the CHILD role, as happens
     * in a test that never calls seed.
     */
    private fun kid() = family().members.first { it.role == "CHILD" }
    private fun redemptionStatuses() = family().coll("redemptions").values.map { it["status"].asString }

    /**
     * API replies wrap their payload in a "data" object; parsing throws if the body is not a JSON
     * object.
     */
    private fun data(text: String) = JsonParser.parseString(text).asJsonObject.getAsJsonObject("data")

    /**
     * The client's cookie jar replaces cookies by name, so logging in swaps the session, and later
     * calls act as this login.
     */
    private fun loginAs(login: String) = call("POST", "/api/auth/login", """{"login":"$login","password":"$PASSWORD"}""")

    /** anna's family with kid as its child, kid with [rp] points and the rewards [costs] (title to cost); the seeding client ends as anna. */
    private fun seed(rp: Int, vararg costs: Pair<String, Int>): List<String> {
        // anna registers, verifies her e-mail, logs in and creates the family, so the invite below
        // is sent by its owner.
        seedUser("anna")
        val invitation = data(call("POST", "/api/family/invite", """{"email":"kid@example.org","role":"CHILD"}""")).getAsJsonObject("invitation")["id"].asString
        // kid has no family of its own, so it can join anna's; this also leaves the client logged
        // in as kid for the accept call.
        seedUser("kid", family = null)
        call("POST", "/api/family/invitations/accept", """{"invitationId":"$invitation"}""")
        // Creating and confirming the task and creating rewards need the adult, so the session
        // goes back to anna.
        loginAs("anna")
        val kidId = server.store().userByLogin("kid").id
        // The task is created already DONE, and confirming it credits rp to kid; seed(50, …) gives
        // kid 50 RP before any redemption.
        val task = data(call("POST", "/api/tasks", """{"title":"Убрать комнату","assigneeId":"$kidId","rpReward":$rp,"status":"DONE"}"""))
        call("POST", "/api/tasks/${task.getAsJsonObject("task")["id"].asString}/confirm", "{}")
        // The ids come back in the same order as costs, which is why tests destructure them by
        // position, as in val (_, cinema).
        return costs.map { (title, cost) -> data(call("POST", "/api/rewards", """{"title":"$title","emoji":"🍦","costRp":$cost}""")).getAsJsonObject("reward")["id"].asString }
    }

    /** kid buys [rewardId] through the API; the seeding client ends as anna. */
    private fun redeemAsKid(rewardId: String) {
        loginAs("kid")
        call("POST", "/api/rewards/redeem", """{"rewardId":"$rewardId"}""")
        loginAs("anna")
    }

    private fun openRewards(login: String) {
        logIn(login)
        openTab("Награды")
    }

    private fun scrollTo(text: String) {
        // performScrollToNode fails at once if there is nothing to scroll, so the grid must exist
        // first; onNode also requires exactly one scrollable node.
        waitUntil("the rewards grid") { rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
    }

    @Test
    fun showsTheBalancePendingRedemptionsShowcaseAndRecentRedemptions() {
        // Two ice creams leave 50 − 20 − 20 = 10 RP, which is the «10 RP» awaited below; «Кино» at
        // 45 is still shown even though kid cannot afford it.
        val (icecream) = seed(50, "Мороженое" to 20, "Кино" to 45)
        redeemAsKid(icecream)
        redeemAsKid(icecream)
        // Marks one of the two redemptions FULFILLED as anna, so one is listed as «Выдано» and the
        // other stays pending.
        call("PATCH", "/api/rewards/redemptions/${family().coll("redemptions").keys.first()}", """{"status":"FULFILLED"}""")
        openRewards("kid")
        waitForText("10 RP")
        listOf("Ждут подтверждения", "Витрина").forEach { waitForText(it) }
        scrollTo("Кино")
        scrollTo("Последние обмены")
        scrollTo("Выдано")
        // The confirm action appears only for the adult (see anAdultFulfilsARedemption), so kid's
        // screen must not show it.
        assertEquals(0, rule.onAllNodes(hasText("Подтвердить")).fetchSemanticsNodes().size)
    }

    @Test
    fun anAdultCreatesAReward() {
        seedUser("anna")
        openRewards("anna")
        waitForText("Витрина")
        rule.onNode(hasContentDescription("Создать награду")).performClick()
        waitForText("Стоимость, RP")
        rule.onNodeWithText("Название").performTextInput("Кино")
        // The cost field starts at «10», so replacing its text sets a cost of 30.
        rule.onNode(hasText("10")).performTextReplacement("30")
        rule.onNodeWithText("Создать").performClick()
        waitForText("Награда добавлена")
        val reward = family().coll("rewards").values.single()
        assertEquals("Кино" to 30, reward["title"].asString to reward["costRp"].asInt)
        // The test never picks an emoji, so the one sent must come from the view model's list.
        assert(reward["emoji"].asString in RewardsViewModel.EMOJIS)
    }

    @Test
    fun aChildRedeemsAReward() {
        seed(50, "Мороженое" to 20)
        openRewards("kid")
        waitForText("50 RP")
        rule.onNodeWithText("Мороженое").performClick()
        waitForText("30 RP")
        waitForText("Ждут подтверждения")
        // The screen can show 30 RP before the server has the redemption, so the store check
        // waits.
        waitUntil("the server's redemption") { redemptionStatuses() == listOf("PENDING") }
        assertEquals(30, kid().rpBalance)
    }

    @Test
    fun aRefusedRedemptionRollsBackTheBalanceAndThePendingEntry() {
        val (_, cinema) = seed(50, "Мороженое" to 20, "Кино" to 45)
        openRewards("kid")
        waitForText("50 RP")
        redeemAsKid(cinema) // another device spends the points while the screen still shows 50
        rule.onNodeWithText("Мороженое").performClick()
        waitForText("Не удалось обменять награду")
        // After the refusal the screen returns to the 50 it showed before the tap, not to the
        // server's 5 (50 − 45 for the cinema).
        waitForText("50 RP")
        assertEquals(listOf("PENDING"), redemptionStatuses())
        assertEquals(5, kid().rpBalance)
    }

    @Test
    fun anAdultFulfilsARedemption() {
        val (icecream) = seed(50, "Мороженое" to 20)
        redeemAsKid(icecream)
        openRewards("anna")
        waitForText("Подтвердить")
        rule.onNodeWithText("Подтвердить").performClick()
        waitForText("Выдано")
        waitUntil("the fulfilled redemption") { redemptionStatuses() == listOf("FULFILLED") }
        // Fulfilling does not touch the balance: it stays at 50 − 20 = 30.
        assertEquals(30, kid().rpBalance)
    }

    @Test
    fun anAdultCancelsARedemptionAndThePointsComeBack() {
        val (icecream) = seed(50, "Мороженое" to 20)
        redeemAsKid(icecream)
        openRewards("anna")
        waitForText("Отменить")
        rule.onNodeWithText("Отменить").performClick()
        waitForText("Отменить покупку?")
        rule.onNodeWithText("Отменить покупку").performClick()
        // Matched as a substring because the status text holds more than the word.
        waitForText("Отменено", substring = true)
        waitUntil("the cancelled redemption") { redemptionStatuses() == listOf("CANCELLED") }
        // Cancelling refunds the cost: 30 + 20 = 50.
        assertEquals(50, kid().rpBalance)
    }

    @Test
    fun anAdultDeletesARewardFromItsLongPressMenu() {
        // The reward only has to exist here, so kid gets no points.
        seed(0, "Мороженое" to 20)
        openRewards("anna")
        waitForText("Мороженое")
        rule.onNodeWithText("Мороженое").performTouchInput { longClick() }
        waitForText("Удалить")
        rule.onNodeWithText("Удалить").performClick()
        waitForText("Убрать награду?")
        rule.onNodeWithText("Убрать").performClick()
        waitForText("Награда убрана")
        waitUntil("the deleted reward") { family().coll("rewards").isEmpty() }
    }
}
