/*
 * Exercises the settings' Family tab through the UI: the family's emoji and modules, the invite
 * code, a member's role and removal, handing over ownership and leaving, deleting the family,
 * e-mail invitations, and incoming invitations. Each test seeds the server first, with seedUser
 * alone or with seedFamilyWith for a second member. openFamilyTab then logs in and waits for the
 * tab. Results are read back from server.store() through family() and member(). seeMessage waits
 * out each snackbar before the next press, since the snackbar lies over the buttons at the tab's
 * foot.
 */
package ui.settings

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The settings' Family tab: its jobs from MainActivity against stubs/server. */
@Config(qualifiers = "w360dp-h1200dp")
class SettingsFamilyJobsTest : SettingsJobTestBase() {

    /** Logs in as [login] and opens the settings' Family tab. */
    private fun openFamilyTab(login: String = "anna") {
        // The export row marks the settings list as loaded before Семья is chosen. The emoji row
        // marks the Family tab as shown.
        logIn(login)
        openTab("Настройки")
        waitForText("Экспорт данных")
        click("Семья")
        waitForText("Эмодзи семьи")
    }


    /** Anna (owner of «Ивановы») invites [login] with [role]; [login] registers and accepts. */
    private fun seedFamilyWith(login: String, role: String = "ADULT") {
        // The invitation is sent right after anna is seeded. The invitee is then seeded with no
        // family and accepts.
        seedUser()
        val invitation = call("POST", "/api/family/invite", """{"email":"$login@example.org","role":"$role"}""")
        // Takes the first "id" value in the response: "id":"inv-1" gives inv-1. The !! fails the
        // test when there is none.
        val id = Regex("\"id\":\"([^\"]+)\"").find(invitation)!!.groupValues[1]
        seedUser(login, family = null)
        call("POST", "/api/family/invitations/accept", """{"invitationId":"$id"}""")
    }

    /** Waits for the snackbar's [text] and for it to go, as it covers the buttons at the foot of the tab. */
    private fun seeMessage(text: String) {
        waitForText(text)
        // settle is given 30_000 as its bound. If the text is still on screen then, the assertion
        // fails with the message «text» stays.
        assertTrue("«$text» stays", settle(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() })
    }

    /**
     * Looks the user up by id in anna's active family. It is null when that user is not a member.
     */
    private fun member(login: String) = family().memberOf(server.store().userByLogin(login).id)

    @Test
    fun theHeaderTakesAnEmojiAndAModuleIsSwitchedOff() {
        seedUser()
        openFamilyTab()
        // Picking an emoji only changes the form; Сохранить sends it.
        click("🐺")
        click("Сохранить")
        waitUntil("the emoji on the server") { family().emoji == "🐺" }
        // The switch of a module stands in the row of its label.
        val label = rule.onNode(hasText("Имущество")).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val switches = rule.onAllNodes(isToggleable())
        // Picks the switch whose vertical centre is nearest the label's. With the label at y 640
        // and switches at 600 and 650, the one at 650 (distance 10) wins over 600 (distance 40).
        val nearest = switches.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - label) }.index
        switches[nearest].performClick()
        // assertIsOff throws while the switch is on, so runCatching turns it into a condition that
        // can be polled.
        waitUntil("the switch off") { runCatching { switches[nearest].assertIsOff() }.isSuccess }
        assertEquals(false, family().modules["assets"])
        // budget staying true shows that only the assets module was switched.
        assertEquals(true, family().modules["budget"])
    }

    @Test
    fun theInviteCodeIsShownCopiedAndShared() {
        seedUser()
        openFamilyTab()
        val code = family().inviteCode
        waitForText(code)
        // The share icon is expected both to copy the code to the clipboard and to show a toast.
        rule.onNodeWithContentDescription("Поделиться кодом").performScrollTo().performClick()
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        // A missing clip turns into the text "null", which is not the code, so the wait goes on.
        waitUntil("the code in the clipboard") { clipboard.primaryClip?.getItemAt(0)?.text.toString() == code }
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Код скопирован" }
        click("Поделиться ссылкой")
        assertEquals("Вступайте в нашу семью в Уголке! Код: $code", sharedIntent().getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theOwnerChangesAMembersRoleAndRemovesThem() {
        seedFamilyWith("boris")
        openFamilyTab()
        waitForText("Участники (2)")
        // With boris as the only other member, the … menu opens his role choices.
        click("…")
        click("Участник")
        seeMessage("Роль изменена")
        assertEquals("MEMBER", member("boris")!!.role)
        rule.onNodeWithContentDescription("Удалить участника").performScrollTo().performClick()
        waitForText("Удалить «Boris» из семьи? Он потеряет доступ.")
        click("Удалить")
        waitForText("Участники (1)")
        assertNull(member("boris"))
        // Removal also clears his active family on the server.
        assertNull(server.store().userByLogin("boris").activeFamilyId)
    }

    @Test
    fun theOwnerTransfersOwnershipAndThenLeaves() {
        seedFamilyWith("boris")
        openFamilyTab()
        waitForText("Участники (2)")
        click("Передать владение")
        waitForText("Выберите нового владельца:")
        // Boris is the only candidate, so the first Передать hands ownership to him.
        click("Передать")
        seeMessage("Владение передано")
        // Read before leaving, because anna's activeFamilyId is null afterwards.
        val familyId = anna().activeFamilyId
        assertEquals("OWNER", member("boris")!!.role)
        // Leaving is pressed only once the owner's controls are gone, that is, after the tab shows
        // anna as a non-owner.
        waitUntil("the owner's buttons gone") { rule.onAllNodes(hasText("Передать владение")).fetchSemanticsNodes().isEmpty() }
        click("Выйти из семьи")
        waitForText("Создать семью")
        val left = server.store().family(familyId)
        // The family stays, with boris as its only member.
        assertEquals(listOf(server.store().userByLogin("boris").id), left.members.map { it.userId })
        assertNull(anna().activeFamilyId)
    }

    @Test
    fun theOwnerDeletesTheFamily() {
        seedUser()
        // Kept before the deletion, so the store can be checked for that id afterwards.
        val familyId = anna().activeFamilyId
        openFamilyTab()
        click("Удалить семью")
        waitForText("Удалить семью?")
        click("Удалить это навсегда")
        waitForText("Создать семью")
        assertNull(server.store().families[familyId])
        assertNull(anna().activeFamilyId)
    }

    @Test
    fun anEmailInvitationWithARoleIsSentAndRevoked() {
        seedUser()
        openFamilyTab()
        type("E-mail получателя", "kid@example.org")
        // The role control showing Взрослый is pressed and Ребёнок chosen. The child role brings
        // up a note about a legal representative.
        click("Взрослый")
        click("Ребёнок")
        waitForText("законный представитель", substring = true)
        click("Отправить приглашение")
        seeMessage("Приглашение отправлено на kid@example.org")
        // single() fails the test unless exactly one invitation exists.
        val invitation = family().invitations.single()
        assertEquals("kid@example.org", invitation["email"].asString)
        assertEquals("CHILD", invitation["role"].asString)
        waitForText("Исходящие (1)")
        click("Отозвать")
        waitForText("Приглашение отозвано")
        // Revoking keeps the invitation, with status REVOKED.
        assertEquals("REVOKED", family().invitations.single()["status"].asString)
    }

    @Test
    fun incomingInvitationsAreAcceptedAndDeclined() {
        seedUser()
        // Each pass seeds a user with a family of their own, and under that user's session invites
        // anna as an adult.
        for ((login, name) in listOf("petr" to "Петровы", "sid" to "Сидоровы")) {
            seedUser(login, family = name)
            call("POST", "/api/family/invite", """{"email":"anna@example.org","role":"ADULT"}""")
        }
        openFamilyTab()
        waitForText("Входящие приглашения (2)")
        // The first Принять is expected to belong to the invitation from Петровы, as the assertion
        // below checks.
        click("Принять")
        seeMessage("Вы присоединились к семье")
        val petrovy = server.store().families.values.single { it.name == "Петровы" }
        assertEquals("ADULT", petrovy.memberOf(anna().id).role)
        // Joining switches the tab to the joined family, so the old name Ивановы has to leave the
        // screen.
        waitUntil("the tab showing the joined family") { rule.onAllNodes(hasText("Ивановы")).fetchSemanticsNodes().isEmpty() }
        waitForText("Петровы")
        waitForText("Входящие приглашения (1)")
        click("Отклонить")
        waitForText("Приглашение отклонено")
        val sidorovy = server.store().families.values.single { it.name == "Сидоровы" }
        assertEquals("DECLINED", sidorovy.invitations.single()["status"].asString)
        // Declining leaves anna outside Сидоровы while the invitation keeps the status DECLINED.
        assertNull(sidorovy.memberOf(anna().id))
    }
}
