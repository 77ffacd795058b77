/*
 * Emits the rewards screen's lazy grid items when applied to a LazyGridScope, in a fixed order.
 * The order is: balance header, a pending section built from rewards when it is non-empty, the
 * rewards header, either one empty-state item or one cell per entry of myRpBalance.rewards, a
 * recent section when myRpBalance.recentRedemptions is non-empty, and a closing spacer. Every item
 * except the reward cells spans the full row, so only rewards share rows across columns. The
 * callbacks are only passed through to the row and cell composables.
 */
package rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.RewardsState

// Content of the rewards grid: header, pending redemptions, rewards and recent redemptions.
class RewardsGridContent(
    private val rewards: List<Redemption>,
    private val myRpBalance: RewardsState,
    private val familyGroup: Boolean,
    private val ageGroup: (Redemption) -> Unit,
    private val onRedeem: (Redemption) -> Unit,
    private val onDelete: (Reward) -> Unit,
    private val onEdit: (Reward) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            RewardsBalanceHeader(myRpBalance, familyGroup)
        }
        if (rewards.isNotEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) { PendingRedemptionsHeader() }
            // The key prefixes keep keys unique across sections, so an id that appears in two
            // lists never yields a duplicate lazy key.
            scope.items(rewards, key = { "pending_${it.id}" }, span = { GridItemSpan(maxLineSpan) }) { redemption ->
                PendingRedemptionRow(redemption, familyGroup, ageGroup, onRedeem)
            }
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) { RewardsSectionHeader() }

        if (myRpBalance.rewards.isEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                with(EmptyRewardsItem(familyGroup)) { invoke() }
            }
        } else {
            // No span is given here, so each reward takes a single column cell.
            scope.items(myRpBalance.rewards, key = { "reward_${it.id}" }) { reward ->
                ListItemContent(reward, myRpBalance, familyGroup, onDelete, onEdit)
            }
        }

        if (myRpBalance.recentRedemptions.isNotEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) { RecentRedemptionsHeader() }
            scope.items(
                myRpBalance.recentRedemptions,
                key = { "recent_${it.id}" },
                span = { GridItemSpan(maxLineSpan) },
            ) { redeemed ->
                LazyItemContent(redeemed)
            }
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) { Spacer(Modifier.height(80.dp)) }
    }
}
