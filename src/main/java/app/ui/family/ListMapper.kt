/*
 * A function object whose caseId picks how an input becomes a result. Most cases read an id or
 * flag from a model, some pass strings through or escape them for CSV, and some build full-width
 * grid spans or text keys. Every case casts the input unchecked, so a caseId paired with the wrong
 * input type throws ClassCastException when invoked. The extension properties at the end give two
 * model fields the names these cases read.
 */
package app.ui.family

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.listdetail.ListDetailScreenUi
import app.listdetail.itemId
import app.model2.Scope
import ru.drabetra.klubochek.core.logging.LogEntry
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.Note
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.SearchHit
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.repo.MenuTemplate
import ui.settings.timezones

/**
 * caseId is fixed at construction, and any value not matched below falls to the string
 * pass-through.
 */
class ListMapper<T, K>(
    val caseId: Int,
) : (T) -> K {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: T): K {
        return when (caseId) {
            0 -> (x as String) as K
            1 -> ((x as Goal).id) as K
            2 -> ((x as Investment).id) as K
            3 -> ((x as ListItem).done) as K
            4 -> ((x as ListItem).sortOrder) as K
            5 -> (ListDetailScreenUi.escapeCsvField(x as String)) as K
            6 -> (ListDetailScreenUi.escapeCsvField(x as String)) as K
            7 -> ((x as ListItem).itemId) as K
            8 -> (x as String) as K
            // A FAMILY list maps to false and every other scope maps to true.
            9 -> (((x as ShoppingList).scope == Scope.FAMILY).not()) as K
            // The lowercased title makes "Groceries" and "groceries" produce the same key.
            10 -> (((x as ShoppingList).title.lowercase())) as K
            11 -> ((x as ShoppingList).id) as K
            12 -> ((x as MenuTemplate).templateId) as K
            13 -> ((x as Note).id) as K
            14 -> (x as String) as K
            // The span takes the scope's whole maxLineSpan, so with 3 columns the item covers all
            // 3.
            15 -> GridItemSpan((x as LazyGridItemSpanScope).maxLineSpan) as K
            16 -> GridItemSpan((x as LazyGridItemSpanScope).maxLineSpan) as K
            17 -> GridItemSpan((x as LazyGridItemSpanScope).maxLineSpan) as K
            18 -> ((x as Redemption).id) as K
            19 -> GridItemSpan((x as LazyGridItemSpanScope).maxLineSpan) as K
            20 -> GridItemSpan((x as LazyGridItemSpanScope).maxLineSpan) as K
            21 -> ((x as Reward).id) as K
            22 -> GridItemSpan((x as LazyGridItemSpanScope).maxLineSpan) as K
            23 -> ((x as Redemption).id) as K
            // For view "note" and id 7 this gives "note-7", so hits from different views with
            // equal ids get distinct keys.
            24 -> ("${(x as SearchHit).view}-${x.id}") as K
            25 -> (x as String) as K
            // An entry with key a and value 1 becomes "a=1".
            26 -> (x as Map.Entry<*, *>).let { "${it.key}=${it.value}" } as K
            27 -> ((x as LogEntry).id) as K
            // Checks that the input is a Boolean and reads timezones, but discards both and
            // returns Unit.
            28 -> {
                x as Boolean
                timezones
                Unit as K
            }
            else -> (x as String) as K
        }
    }
}

/* The model fields under the names the key cases read them. */
internal val ListItem.sortOrder: Int get() = position
/**
 * templateId returns the template's id unchanged.
 */
internal val MenuTemplate.templateId: String get() = id
