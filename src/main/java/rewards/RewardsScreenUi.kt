/*
 * Holds the rewards screen's layout pieces; none of them holds state, and every tap or long press
 * is passed to callbacks from the screen. RewardsContent lays out a two-column grid whose items
 * come from RewardsGridContent, and the item helpers at the bottom map each grid slot onto a card
 * or header here. For example, isChild becomes the card's enabled flag and the negation of
 * canManageRedemptions. Texts drawn through JavaLabel must be drawn during composition, because
 * the label block is run with the current Composer.
 */
package rewards

/*
 * The rewards screen's composables: the grid of balance, pending redemptions, showcase and recent
 * redemptions, the cards in it, the long-press menu and the two confirmations. Kotlin callers
 * reach them as RewardsScreenUi.X, Java replay lambdas as static RewardsScreenUi.X; the cards and
 * the section title also stand top-level in the package, where the grid items and other screens
 * call them. The texts come from the package's label pieces.
 */

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.functions.TwoArgFunction
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.RewardsState

/**
 * Several members only forward to the top-level function of the same name, and they call it
 * through the package-qualified name. An unqualified call inside the object would resolve to the
 * member itself and recurse.
 */
object RewardsScreenUi {

    /**
     * Unlike the top-level screen, this entry has no hiltViewModel default, so callers must supply
     * the view model.
     */
    @JvmStatic
    @Composable
    fun RewardsScreen(me: MeResponse, nav: NavHostController, viewModel: RewardsViewModel) =
        rewards.RewardsScreen(me, nav, viewModel)

    /**
     * The loaded screen. [canRedeem] is true for a child: a child buys from the showcase, an
     * adult confirms or cancels the pending redemptions. [onClaim] gets a redemption's id,
     * [onCancelClaim] the redemption.
     */
    @JvmStatic
    @Composable
    fun RewardsContent(
        data: RewardsData,
        canRedeem: Boolean,
        me: MeResponse,
        userName: String,
        onRedeem: (Reward) -> Unit,
        onOpenLongPressMenu: (Reward) -> Unit,
        onClaim: (String) -> Unit,
        onCancelClaim: (Redemption) -> Unit,
    ) {
        // The grid gets both the pending list and the whole state. onClaim is wrapped so that the
        // grid passes a Redemption and the caller receives only its id.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = RewardsGridContent(
                data.state.pendingRedemptions,
                data.state,
                canRedeem,
                { onClaim(it.id) },
                onCancelClaim,
                onRedeem,
                onOpenLongPressMenu,
            ),
        )
    }

    /** One showcase cell: a tap buys, a long press opens the menu. Dimmed when [balance] is short. */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RewardCard(reward: Reward, balance: Int, enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
        // Dimming needs both enabled and a short balance. For example, enabled with a balance of
        // 40 and a cost of 50 gives alpha 0.5, while the same numbers with enabled false give 1.
        // Tap and long press stay active either way.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (enabled && balance < reward.costRp) 0.5f else 1f)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        ) {
            // Emoji, title and price are stacked and centred, 6 dp apart.
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One line at 36 sp keeps every card's emoji row the same height.
                Text(reward.emoji, fontSize = 36.sp, maxLines = 1)
                // Long titles stop at two lines with an ellipsis, so the cards stay compact.
                Text(
                    reward.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall,
                )
                // RoundedCornerShape(50) is a percentage, so the price sits in a pill with fully
                // round ends.
                Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.secondaryContainer) {
                    // The price text is built from the reward by RewardPriceLabel and drawn in
                    // place.
                    JavaLabel(RewardPriceLabel(reward))
                }
            }
        }
    }

    /**
     * Forwards through the package name; see the note on the object.
     */
    @JvmStatic
    @Composable
    fun SectionTitle(icon: ImageVector, text: String) = rewards.SectionTitle(icon, text)

    /** The current user's RP balance; [enabled] (the user can spend it) colours the figure. */
    @JvmStatic
    @Composable
    fun BalanceHeader(enabled: Boolean, value: Int) {
        // A full-width card with a small caption above the large figure.
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(
                    "Баланс",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The figure is the raw value followed by " RP", so 120 shows as "120 RP".
                // Negative values are printed as they are.
                Text(
                    "$value RP",
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }

    /**
     * Forwards to the top-level card of the same name.
     */
    @JvmStatic
    @Composable
    fun RecentRedemptionCard(redemption: Redemption) = rewards.RecentRedemptionCard(redemption)

    /**
     * Forwards every argument unchanged to the top-level card.
     */
    @JvmStatic
    @Composable
    fun PendingRedemptionCard(
        redemption: Redemption,
        canManageRedemptions: Boolean,
        onApprove: () -> Unit,
        onReject: () -> Unit,
    ) = rewards.PendingRedemptionCard(redemption, canManageRedemptions, onApprove, onReject)

    /**
     * The long-press menu of a reward: for a child ([showStatus]) whether it is bought and waits
     * to be handed over ([isPurchased]); for an adult the delete action.
     */
    @JvmStatic
    @Composable
    fun RewardLongPressMenu(
        reward: Reward,
        showStatus: Boolean,
        isPurchased: Boolean,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The body comes from RewardLongPressMenuContent, which receives onDelete. The only button
        // closes the menu through onDismiss, so closing after a delete is left to the caller.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { JavaLabel(RewardLongPressTitle(reward)) },
            text = { RewardLongPressMenuContent(showStatus, isPurchased, onDelete)() },
            confirmButton = { TextButton(onClick = onDismiss, content = CloseButtonLambda) },
        )
    }

    /** «Убрать награду?» with the reward's title. */
    @JvmStatic
    @Composable
    fun ConfirmDeleteDialog(label: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        // The dialog does not close itself: onConfirm must also clear whatever state shows it, as
        // the screen does by resetting deleteTarget.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { JavaLabel(DeleteRewardTextLambda.instance) },
            text = { Text(label) },
            confirmButton = { TextButton(onClick = onConfirm) { RemoveButtonLabel(this) } },
            dismissButton = { TextButton(onClick = onDismiss) { CancelButtonLabel2(this) } },
        )
    }

    /** «Отменить покупку?» with the redeemed reward's title. */
    @JvmStatic
    @Composable
    fun ConfirmCancelDialog(label: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        // As with deletion, confirming only calls onConfirm, and the caller must clear
        // cancelTarget to close it.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { JavaLabel(CancelPurchaseTextLambda.instance) },
            text = { Text(label) },
            confirmButton = { TextButton(onClick = onConfirm) { CancelPurchaseButtonLabel(this) } },
            dismissButton = { TextButton(onClick = onDismiss) { CancelDialogButtonLabel(this) } },
        )
    }
}

/**
 * The top padding of 8 dp separates a section from the grid items above it.
 */
@Composable
fun SectionTitle(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description; the text beside it carries the
        // meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }
}

/** A handed-over or cancelled redemption, with its status chip. */
@Composable
fun RecentRedemptionCard(redemption: Redemption) {
    // Only two statuses are translated. Any other value, for example "PENDING", is shown as the
    // raw string in the neutral colour.
    val (status, color) = when (redemption.status) {
        "FULFILLED" -> "Выдано" to MaterialTheme.colorScheme.primary
        "CANCELLED" -> "Отменено" to MaterialTheme.colorScheme.error
        else -> redemption.status to MaterialTheme.colorScheme.onSurfaceVariant
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The summary takes the remaining width through weight(1f), so the status chip keeps
            // its own width at the right edge.
            RedemptionSummary(redemption, Modifier.weight(1f))
            // The chip's background is the status colour at 12 % alpha, and its text uses the full
            // colour.
            Surface(shape = RoundedCornerShape(50), color = color.copy(alpha = 0.12f)) {
                // The colour reaches the label as the Color's packed value turned into a Long,
                // carrying the same bits.
                JavaLabel(RecentRedemptionLabel(status, color.value.toLong()))
            }
        }
    }
}

/** A redemption waiting for an adult; [canManageRedemptions] shows «Отменить» and «Подтвердить». */
@Composable
fun PendingRedemptionCard(
    redemption: Redemption,
    canManageRedemptions: Boolean,
    onApprove: () -> Unit,
    onReject: () -> Unit,
) {
    // Summary on top, with the buttons below it when they are shown.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            RedemptionSummary(redemption, Modifier.fillMaxWidth())
            // Without rights to manage, the card is the summary alone, with no buttons.
            if (canManageRedemptions) {
                // Buttons are right-aligned, 8 dp apart.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                ) {
                    // Rejecting is the outlined button and approving the filled one; their labels
                    // come from the package's button lambdas.
                    OutlinedButton(onClick = onReject, content = CancelButtonLambda)
                    Button(onClick = onApprove, content = ConfirmButtonLambda)
                }
            }
        }
    }
}

/** Emoji, reward title, and who redeemed it for how many RP. */
@Composable
private fun RedemptionSummary(redemption: Redemption, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One line at 28 sp, smaller than the showcase card's emoji.
        Text(redemption.rewardEmoji, fontSize = 28.sp, maxLines = 1)
        // The text column takes the width the emoji leaves, so long titles end in an ellipsis
        // instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                redemption.rewardTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // For avatar A, name N and cost 30, the line reads "A N · 30 RP"; it is cut to one
            // line.
            Text(
                redemption.member.avatarEmoji + " " + redemption.member.displayName + " · " + redemption.costRp + " RP",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** One emoji of the editor's palette; the chosen one is outlined. */
@Composable
fun RewardChip(emoji: String, isSelected: Boolean, onClick: () -> Unit) {
    // The whole surface is clickable. Selection changes both the fill and the 2 dp primary border,
    // and an unselected chip has no border.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        // A fixed 48 dp square keeps every palette cell the same size, whatever the emoji's width.
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            // The emoji is drawn by the block EmojiCellLambda builds for it.
            EmojiCellLambda(emoji)()
        }
    }
}

/**
 * A second name for RewardChip, with the same arguments in the same order.
 */
@Composable
internal fun EmojiPickerCell(emoji: String, selected: Boolean, onClick: () -> Unit) = RewardChip(emoji, selected, onClick)

// The grid's items (RewardsGridContent), each one of the pieces above.

@Composable
internal fun RewardsBalanceHeader(state: RewardsState, isChild: Boolean) =
    RewardsScreenUi.BalanceHeader(isChild, state.myRpBalance)

/**
 * The header takes the grid item scope and passes it on to WaitingConfirmationItem.
 */
@Composable
internal fun LazyGridItemScope.PendingRedemptionsHeader() = WaitingConfirmationItem(this)

/**
 * Adults get the buttons, and each callback is bound to this redemption, so the grid's handlers
 * receive the item itself.
 */
@Composable
internal fun PendingRedemptionRow(
    redemption: Redemption,
    isChild: Boolean,
    onApprove: (Redemption) -> Unit,
    onReject: (Redemption) -> Unit,
) = PendingRedemptionCard(redemption, !isChild, { onApprove(redemption) }, { onReject(redemption) })

/**
 * The showcase section's header comes from ShowcaseItemLambda.
 */
@Composable
internal fun LazyGridItemScope.RewardsSectionHeader() = ShowcaseItemLambda()

/**
 * isChild is passed as the card's enabled flag, so only a child sees rewards dimmed when the
 * balance is short.
 */
@Composable
internal fun ListItemContent(
    reward: Reward,
    state: RewardsState,
    isChild: Boolean,
    onClick: (Reward) -> Unit,
    onLongClick: (Reward) -> Unit,
) = RewardsScreenUi.RewardCard(reward, state.myRpBalance, isChild, { onClick(reward) }, { onLongClick(reward) })

/**
 * The recent-redemptions header comes from RecentExchangesLambda.
 */
@Composable
internal fun LazyGridItemScope.RecentRedemptionsHeader() = RecentExchangesLambda()

/**
 * A grid item that only draws RecentRedemptionCard.
 */
@Composable
internal fun LazyItemContent(redemption: Redemption) = RecentRedemptionCard(redemption)

/** Draws one of the package's Java label blocks (Composer, changed flags) in place. */
@Composable
internal fun JavaLabel(block: TwoArgFunction) {
    // Passing 0 as the flags marks no input as known to be unchanged, so Compose cannot skip the
    // block on their account.
    block.invoke(currentComposer, 0)
}
