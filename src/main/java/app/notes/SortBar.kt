package app.notes

import androidx.compose.runtime.Composable

/** The notes sort row under the name the notes screen's body calls it by (its body is [notesSortRow]). */
object SortBar {
    @Composable
    fun show(sort: NoteSortOrder, onChange: (NoteSortOrder) -> Unit) = notesSortRow(sort, onChange)
}
