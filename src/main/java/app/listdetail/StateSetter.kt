/*
 * Turns a MutableState into a one-argument callback. The constructor fixes which state is written
 * and which branch runs. Each call casts the incoming value to the type that branch expects and
 * then stores it, sometimes after clipping or transforming it, or merging it into the current
 * value. A value of the wrong type throws ClassCastException at the cast. Branches 4 to 8 need the
 * state to already hold a MealForm, and they replace a single field of it through copy.
 */
package app.listdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import forms.formEntries
import forms.formFields
import forms.formPresets
import menu.MealForm
import menu.dateFormatter
import menu.weekDayWidth
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.ShoppingList

/** Single-value callback; [index] selects how the value is written into [state]. */
class StateSetter(val state: MutableState<Any?>, val index: Int) : (Any?) -> Unit {
    /**
     * The index chooses the behaviour. Any index outside 0..28 falls to the else branch, which
     * casts the value to String and stores it unchanged.
     */
    override fun invoke(value: Any?) {
        val stateController = this.state
        when (this.index) {
            // Keeps only the digits, and at most three of them. For example, "1a2b34" gives the
            // digits "1234" and then "123".
            0 -> { value as String; stateController.value = value.filter { it.isDigit() }.take(3) }
            // Nothing is stored in this branch. The value is a lazy list scope, and one item keyed
            // by presetOptionKey is added to it for each preset option. Each chip gets the same
            // state to write into.
            1 -> { value as LazyListScope
                val splitLeft = presetOptions
                value.items(splitLeft, key = { presetOptionKey(it) }) { option -> PresetOptionChip(option, stateController) } }
            2 -> { value as ShoppingList; stateController.value = value }
            // Only true clears the state to null; false leaves the current value in place.
            3 -> { value as Boolean; if (value) stateController.value = null }
            4 -> { value as String; val splitTake = dateFormatter
                // The dish is cut to 120 characters. The current value must be a MealForm or the
                // cast throws.
                stateController.value = (stateController.value as MealForm).copy(dish = value.take(120)) }
            5 -> { value as String; val splitTake = dateFormatter
                // The note is capped at 280 characters; the other MealForm fields are kept by
                // copy.
                stateController.value = (stateController.value as MealForm).copy(note = value.take(280)) }
            6 -> { value as Boolean; val splitTake = dateFormatter
                stateController.value = (stateController.value as MealForm).copy(addPurchases = value) }
            7 -> { value as List<*>; val splitTake = dateFormatter
                stateController.value = (stateController.value as MealForm).copy(products = value) }
            // chefId accepts null, so this branch can clear the chef.
            8 -> { value as String?; val splitTake = dateFormatter
                stateController.value = (stateController.value as MealForm).copy(chefId = value) }
            9 -> { value as Boolean; val splitTake = weekDayWidth
                stateController.value = value }
            // Free text is capped at 20000 characters.
            10 -> { value as String; stateController.value = value.take(20000) }
            11 -> { value as Boolean; stateController.value = value }
            12 -> { value as Boolean; if (value) stateController.value = null }
            13 -> { value as Reward; stateController.value = value }
            14 -> { value as Redemption; stateController.value = value }
            // Branches 15, 16 and 17 cap the text at 64, 200 and 2000 characters.
            15 -> { value as String; stateController.value = value.take(64) }
            16 -> { value as String; stateController.value = value.take(200) }
            17 -> { value as String; stateController.value = value.take(2000) }
            18 -> { value as String; val splitLeft = formPresets; stateController.value = value }
            19 -> { value as String; val splitTake = formPresets; stateController.value = value }
            20 -> { value as String; val splitLeft = formEntries; stateController.value = value }
            21 -> { value as String; val splitTake = formEntries; stateController.value = value }
            22 -> { value as Boolean; val splitFirst = formFields; stateController.value = value }
            // Upper-cases the input before storing it, so "ab" is stored as "AB".
            23 -> { value as String; val caseLabel = value.uppercase(); val splitFirst = formFields; stateController.value = caseLabel }
            24 -> { value as String; val splitFirst = formFields; stateController.value = value }
            25 -> { value as String; val splitFirst = formFields; stateController.value = value }
            26 -> { value as String; val splitFirst = formFields; stateController.value = value }
            27 -> { value as String; val splitFirst = formFields; stateController.value = value }
            28 -> { value as String; val caseLabel = value.uppercase(); val splitFirst = formFields; stateController.value = caseLabel }
            else -> { value as String; stateController.value = value }
        }
    }
}
