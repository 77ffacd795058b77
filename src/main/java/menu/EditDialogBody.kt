/*
 * Renders the meal edit dialog's fields from one MutableState<MealForm>. Each control reads
 * form.value and writes back by assigning a copy with a single field changed. Assigning a new
 * value is what lets Compose readers of the state recompose. Date and meal come from parameters
 * and are shown read-only. The purchases section appears only while addPurchases is true, and the
 * error box only when error is non-null. If the same state is passed to EditDialogActions, typing
 * a dish here changes whether confirm is enabled.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import app.model2.MealType as MealSource
import ru.drabetra.klubochek.data.models.UserRef

/** Body of the meal edit dialog: date and meal, dish, note, purchases, chef and an optional error. */
@Composable
internal fun ColumnScope.EditDialogBody(
    form: MutableState<MealForm>,
    tags: List<UserRef>,
    error: String?,
    date: LocalDate,
    mealSource: MealSource,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both chips get weight 1f, so they split the row width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The date text depends only on MealEditComponents.DateFormatter; the form never
            // changes it.
            MealEditComponents.readOnlyChip(
                label = "\u0414\u0430\u0442\u0430",
                value = date.format(MealEditComponents.DateFormatter),
                modifier = Modifier.weight(1f),
            )
            // MealSource is MealType imported under an alias; its label() supplies the chip text.
            MealEditComponents.readOnlyChip(
                label = "\u041f\u0440\u0438\u0451\u043c",
                value = mealSource.label(),
                modifier = Modifier.weight(1f),
            )
        }
        // Because singleLine is true, the dish field cannot take line breaks. A blank value keeps
        // confirm disabled in EditDialogActions.
        OutlinedTextField(
            value = form.value.dish,
            onValueChange = { form.value = form.value.copy(dish = it) },
            modifier = Modifier.fillMaxWidth(),
            label = MealEditDialogSlots.dishLabel,
            singleLine = true,
        )
        // The note field is not single-line, so it accepts line breaks; it shows between 2 and 4
        // lines.
        OutlinedTextField(
            value = form.value.note,
            onValueChange = { form.value = form.value.copy(note = it) },
            modifier = Modifier.fillMaxWidth(),
            label = MealEditDialogSlots.noteLabel,
            maxLines = 4,
            minLines = 2,
        )
        // Turning the toggle off only changes addPurchases; the products already in the form are
        // kept.
        MealEditComponents.addPurchasesToggle(
            checked = form.value.addPurchases,
            onCheckedChange = { form.value = form.value.copy(addPurchases = it) },
        )
        // While the section is hidden, form.value.products stays as it was and is still part of
        // the form passed on.
        if (form.value.addPurchases) {
            MealEditComponents.productsSection(
                products = form.value.products,
                onChange = { form.value = form.value.copy(products = it) },
            )
        }
        // chefId may be null, which is what the chef dropdown's "none" entry reports.
        MealEditComponents.chefDropdown(
            chefId = form.value.chefId,
            onChefSelected = { form.value = form.value.copy(chefId = it) },
            tags = tags,
        )
        // The error comes from the caller and sits below all fields, using the theme's error
        // container colors.
        if (error != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.errorContainer,
            ) {
                Text(
                    text = error,
                    modifier = Modifier.padding(10.dp),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        }
    }
}
