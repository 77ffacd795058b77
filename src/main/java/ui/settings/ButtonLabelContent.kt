/*
 * Supplies the text for settings buttons as a three-argument function object that a composable
 * caller can invoke with a row scope, the current composer and change flags. Each instance holds
 * one integer index, and invoke forwards its arguments to a composable lambda that picks the label
 * by that index. The companion object creates one shared instance for each index from 0 to 25, so
 * callers pick a label by choosing a field rather than passing a number.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.functions.ThreeArgFunction

class ButtonLabelContent(@JvmField val index: Int) : ThreeArgFunction {
    /**
     * Each argument is cast before the call, so a scope that is not a RowScope, a composer that is
     * not a Composer, or non-numeric flags throw ClassCastException; a null flag value also fails
     * the cast.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // A composable lambda is compiled to a function that also takes the composer and the change flags
        @Suppress("UNCHECKED_CAST")
        (labelContent as (RowScope, Composer, Int) -> Unit)(
            scope as RowScope,
            composer as Composer,
            (changed as Number).toInt()
        )
    }

    /**
     * Labels use maxLines 2 so longer texts can wrap, while short ones such as index 3 or 6 stay
     * on one line. Any index without its own branch, including 25, negative values and anything
     * above 25, falls to the else text.
     */
    private val labelContent: @Composable RowScope.() -> Unit = {
        when (index) {
            0 -> Text("Пользовательское соглашение", maxLines = 2)
            1 -> Text("Передать владение", maxLines = 2)
            2 -> Text("Выйти из семьи", maxLines = 2)
            3 -> Text("Копировать", maxLines = 1)
            4 -> Text("Отправить приглашение", maxLines = 2)
            5 -> Text("Поделиться", maxLines = 2)
            6 -> Text("Роль", maxLines = 1)
            7 -> Text("Тест", maxLines = 1)
            8 -> Text("Отклонить", maxLines = 2)
            9 -> Text("Подтвердить удаление", maxLines = 2)
            10 -> Text("Завершить сеанс", maxLines = 2)
            11 -> Text("Очистить данные семьи", maxLines = 2)
            12 -> Text("Удалить аккаунт", maxLines = 2)
            13 -> Text("Отозвать заявку", maxLines = 2)
            14 -> Text("Отключить 2FA", maxLines = 2)
            15 -> Text("Отключить PIN", maxLines = 2)
            16 -> Text("Завершить другие", maxLines = 2)
            17 -> Text("Завершить", maxLines = 1)
            18 -> Text("Отвязать карту", maxLines = 2)
            19 -> Text("Скопировать ссылку", maxLines = 2)
            20 -> Text("Продлить подписку", maxLines = 2)
            21 -> Text("Привязать карту", maxLines = 2)
            22 -> Text("Отменить подписку", maxLines = 2)
            23 -> Text("Проверить оплату", maxLines = 2)
            24 -> Text("Продолжить оплату", maxLines = 2)
            else -> Text("Открыть страницу снова", maxLines = 2)
        }
    }

    /**
     * Indices 0 through 25 each appear exactly once here. A new label needs a branch placed before
     * else in labelContent; otherwise it silently shows the else text, like reopenPageLabel at 25
     * does.
     */
    companion object {
        @JvmField val userAgreementLabel = ButtonLabelContent(0)
        @JvmField val transferOwnershipLabel = ButtonLabelContent(1)
        @JvmField val leaveFamilyLabel = ButtonLabelContent(2)
        @JvmField val copyLabel = ButtonLabelContent(3)
        @JvmField val sendInviteLabel = ButtonLabelContent(4)
        @JvmField val shareLabel = ButtonLabelContent(5)
        @JvmField val roleLabel = ButtonLabelContent(6)
        @JvmField val testLabel = ButtonLabelContent(7)
        @JvmField val rejectLabel = ButtonLabelContent(8)
        @JvmField val confirmDeleteLabel = ButtonLabelContent(9)
        @JvmField val finishSessionLabel = ButtonLabelContent(10)
        @JvmField val clearFamilyDataLabel = ButtonLabelContent(11)
        @JvmField val deleteAccountLabel = ButtonLabelContent(12)
        @JvmField val rejectRequestLabel = ButtonLabelContent(13)
        @JvmField val disable2faLabel = ButtonLabelContent(14)
        @JvmField val disablePinLabel = ButtonLabelContent(15)
        @JvmField val finishOthersLabel = ButtonLabelContent(16)
        @JvmField val finishLabel = ButtonLabelContent(17)
        @JvmField val unlinkCardLabel = ButtonLabelContent(18)
        @JvmField val copyLinkLabel = ButtonLabelContent(19)
        @JvmField val extendSubscriptionLabel = ButtonLabelContent(20)
        @JvmField val linkCardLabel = ButtonLabelContent(21)
        @JvmField val cancelSubscriptionLabel = ButtonLabelContent(22)
        @JvmField val verifyPaymentLabel = ButtonLabelContent(23)
        @JvmField val continuePaymentLabel = ButtonLabelContent(24)
        @JvmField val reopenPageLabel = ButtonLabelContent(25)
    }
}
