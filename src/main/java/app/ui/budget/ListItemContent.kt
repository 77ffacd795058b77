/*
 * Renders one item of a lazy transaction list or a lazy reward grid, called by Compose with the
 * item scope, the index, the composer and changed flags. The primary constructor is private, so
 * only the two secondary constructors create instances, and they fix kind and what state holds:
 * the pay callback for transactions (kind 0) or the RewardsState for rewards (kind 1). For each
 * item it decides whether it can skip, remembers click callbacks bound to the item, and passes
 * them to TransactionRow or RewardsScreenUi.RewardCard.
 */
package app.ui.budget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.RewardsState
import ru.drabetra.klubochek.data.models.Transaction
import rewards.RewardCallbackAction
import rewards.RewardsScreenUi

/**
 * Item content for the transactions lazy list and the rewards lazy grid.
 */
internal class ListItemContent private constructor(
    private val kind: Int,
    private val items: List<Any?>,
    private val enabled: Boolean,
    private val onEdit: (Any?) -> Any?,
    private val onDelete: (Any?) -> Any?,
    private val state: Any,
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Creates reward grid items.
     */
    constructor(
        items: List<Any?>,
        state: RewardsState,
        enabled: Boolean,
        onEdit: (Any?) -> Any?,
        onDelete: (Any?) -> Any?
    ) : this(1, items, enabled, onEdit, onDelete, state)

    /**
     * Creates transaction list items.
     */
    constructor(
        items: List<Any?>,
        enabled: Boolean,
        onEdit: (Any?) -> Any?,
        onDelete: (Any?) -> Any?,
        onPay: (Any?) -> Any?
    ) : this(0, items, enabled, onEdit, onDelete, onPay)

    /**
     * Both branches read the same positional arguments, and index is used directly as a position
     * in items, so it must be inside the list's bounds.
     */
    override operator fun invoke(
        itemsIndexed: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        when (kind) {
            0 -> {
                itemsIndexed as LazyItemScope
                val itemIndex = (index as Number).toInt()
                composer as Composer
                val changedFlags = (changed as Number).toInt()
                var dirty = changedFlags
                // The composer is asked whether the scope changed only when the caller left the
                // bits under mask 6 unset, which stores 4 for changed or 2 for same. The index
                // bits under mask 0x30 get 32 or 16 in the same way.
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemsIndexed)) 4 else 2) or changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                // The item is skipped when the masked flags equal 146 and the composer is
                // skipping. With changed = 128 and neither scope nor index changed, dirty is 128 |
                // 2 | 16 = 146, so it skips. With changed = 0, dirty is at most 4 | 32 = 36 and
                // never reaches 146, so it always renders.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                        )
                    }
                    val item = items[itemIndex] as Transaction
                    // Each remembered callback sits in its own replace group. The start and end
                    // calls must stay paired and in this order so that each rememberedValue reads
                    // back the slot written for the same callback on the previous composition.
                    composer.startReplaceGroup(888340602)
                    val editAction = onEdit
                    composer.startReplaceGroup(721396735)
                    val editChanged = composer.changed(editAction) or composer.changed(item)
                    var rememberedEdit = composer.rememberedValue()
                    // A new callback is built only when the edit action or the item changed, or
                    // when the slot is still Empty on first composition; otherwise the same
                    // instance is reused and TransactionRow receives an unchanged lambda.
                    if (editChanged || rememberedEdit === Composer.Companion.Empty) {
                        rememberedEdit = TransactionCallback(editAction, item, 0)
                        composer.updateRememberedValue(rememberedEdit)
                    }
                    val editClick = rememberedEdit as () -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(721398372)
                    val deleteAction = onDelete
                    val deleteChanged = composer.changed(deleteAction) or composer.changed(item)
                    var rememberedDelete = composer.rememberedValue()
                    if (deleteChanged || rememberedDelete === Composer.Companion.Empty) {
                        rememberedDelete = TransactionCallback(deleteAction, item, 1)
                        composer.updateRememberedValue(rememberedDelete)
                    }
                    val deleteClick = rememberedDelete as () -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(721402954)
                    // For kind 0, state always holds the onPay callback given to the transaction
                    // constructor, so this cast matches what was stored.
                    val payAction = state as (Any?) -> Any?
                    val payChanged = composer.changed(payAction) or composer.changed(item)
                    var rememberedPay = composer.rememberedValue()
                    if (payChanged || rememberedPay === Composer.Companion.Empty) {
                        rememberedPay = TransactionCallback(payAction, item, 2)
                        composer.updateRememberedValue(rememberedPay)
                    }
                    val payClick = rememberedPay as () -> Any?
                    composer.endReplaceGroup()
                    // TransactionRow gets the three no-argument callbacks built above, each tied
                    // to this item, and 0 as its own changed flags.
                    TransactionRow(item, enabled, editClick, deleteClick, payClick, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                itemsIndexed as LazyGridItemScope
                val itemIndex = (index as Number).toInt()
                composer as Composer
                val changedFlags = (changed as Number).toInt()
                var dirty = changedFlags
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemsIndexed)) 4 else 2) or changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            699646206,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)"
                        )
                    }
                    // The reward branch mirrors the transaction one but builds only edit and
                    // delete callbacks; the balance comes from the RewardsState that the reward
                    // constructor stores in state.
                    val reward = items[itemIndex] as Reward
                    composer.startReplaceGroup(-830357192)
                    val myRp = (state as RewardsState).myRpBalance
                    composer.startReplaceGroup(-1135159218)
                    val editAction = onEdit
                    val editChanged = composer.changed(editAction) or composer.changed(reward)
                    var rememberedEdit = composer.rememberedValue()
                    if (editChanged || rememberedEdit === Composer.Companion.Empty) {
                        rememberedEdit = RewardCallbackAction(editAction, reward, 0)
                        composer.updateRememberedValue(rememberedEdit)
                    }
                    val editClick = rememberedEdit as () -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1135157417)
                    val deleteAction = onDelete
                    val deleteChanged = composer.changed(deleteAction) or composer.changed(reward)
                    var rememberedDelete = composer.rememberedValue()
                    if (deleteChanged || rememberedDelete === Composer.Companion.Empty) {
                        rememberedDelete = RewardCallbackAction(deleteAction, reward, 1)
                        composer.updateRememberedValue(rememberedDelete)
                    }
                    val deleteClick = rememberedDelete as () -> Any?
                    composer.endReplaceGroup()
                    // myRpBalance is read on every call and is not remembered, so the card shows
                    // the current balance even when the callbacks are reused.
                    RewardsScreenUi.RewardCard(
                        reward,
                        myRp,
                        enabled,
                        editClick,
                        deleteClick,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        return Unit
    }
}
