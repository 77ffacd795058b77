package app.ui.budget

import androidx.compose.runtime.mutableStateOf
import app.model2.TaskStatus
import app.ui.family.emojis
import defaults.DefaultEntry
import defaults.DefaultOption
import defaults.DefaultSelection
import defaults.FallbackEntry
import defaults.do_money

// Supplies the budget screen's initial states and default values, selected by index.
class InitialStateFactory(
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (index) {

            // Evaluates budgetLabels, drops the value and returns Unit.
            0 -> {
                budgetLabels
                Unit
            }
            1 -> mutableStateOf("")
            2 -> mutableStateOf<List<String>>(I0.v_2.m0(emojis))
            3 -> mutableStateOf("")
            4 -> mutableStateOf(false)
            5 -> mutableStateOf(false)
            6 -> mutableStateOf(false)
            7 -> mutableStateOf(false)
            8 -> mutableStateOf(false)
            9 -> mutableStateOf("")
            10 -> mutableStateOf("")
            11 -> mutableStateOf("")
            12 -> mutableStateOf(false)
            13 -> Unit

            14 -> mutableStateOf(false)
            15 -> mutableStateOf(false)
            16 -> mutableStateOf(TaskStatus.TODO)
            17 -> mutableStateOf(false)

            // These return shared objects rather than new state holders, so every caller gets the
            // same instance.
            18 -> do_money
            19 -> DefaultEntry
            20 -> DefaultOption
            21 -> DefaultSelection

            else -> FallbackEntry
        }
}
