package app.notes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/*
 * The notes screen's shared composable lambdas (search field icons and placeholder, close-search and
 * add icons, the delete title), under the names their callers use: NotesComposables (ScreenLambda)
 * and DialogComposableSingletons (PersonalScreenContent). Each wraps the Java lambda class of the
 * first commit under its key; the placeholder text has no class there.
 */
object NotesComposables {
    @JvmField
    val placeholderLambda: @Composable () -> Unit = { Text("Поиск заметок", maxLines = 1) }

    @JvmField
    val leadingIconLambda: @Composable () -> Unit = asContent(composableLambdaInstance(1703777796, false, SearchIconLambda.INSTANCE))

    @JvmField
    val sectionLambda: @Composable () -> Unit = asContent(composableLambdaInstance(-1258326234, false, CloseIconLambda.INSTANCE))

    @JvmField
    val iconLambda: @Composable () -> Unit = asContent(composableLambdaInstance(1997347794, false, SearchLabelIconLambda.INSTANCE))

    @JvmField
    val addLambda: @Composable () -> Unit = asContent(composableLambdaInstance(961054612, false, AddIconLambda.INSTANCE))

    @JvmField
    val deleteLambda: @Composable () -> Unit = asContent(composableLambdaInstance(-1205087541, false, DeleteConfirmLambda.instance))
}

typealias DialogComposableSingletons = NotesComposables

/** A Java composable lambda class ((Composer, Int) -> Unit) as the content parameter of a composable. */
@Suppress("UNCHECKED_CAST")
fun asContent(lambda: Any): @Composable () -> Unit = lambda as @Composable () -> Unit
