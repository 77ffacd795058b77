package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow
import app.notes.asContent

/*
 * The shared composable lambdas of the lists screens, under the names their callers use. The
 * decompiled Java holders of the same names (ListsComposableSingletons, ListDetailComposables,
 * ListsDialogComposables) stay out of the build: they name SharedLambdas, which the first commit
 * lacks, and `X.instance` of @Composable functions. Each lambda here wraps the first commit's Java
 * lambda class or composable under its key; the field labels had no class there and are written.
 */

object ListsComposableSingletons {
    @JvmField
    val SearchIconLambda: @Composable () -> Unit = asContent(composableLambdaInstance(-1886300626, false, SearchIconComposable.INSTANCE))

    @JvmField
    val CloseSearchIconLambda: @Composable () -> Unit = asContent(composableLambdaInstance(1304639696, false, CloseSearchIconComposable.INSTANCE))

    @JvmField
    val SearchLabelIconLambda: @Composable () -> Unit = asContent(composableLambdaInstance(-2124099972, false, SearchLabelIconComposable.INSTANCE))

    @JvmField
    val CreateListIconLambda: @Composable () -> Unit = asContent(composableLambdaInstance(-1065045058, false, CreateListIconComposable.INSTANCE))

    @JvmField
    val DeleteListTextLambda: @Composable () -> Unit = asContent(composableLambdaInstance(499324498, false, DeleteListTextComposable.INSTANCE))

    @JvmField
    val ListsLambdaF: @Composable RowScope.() -> Unit = { DeleteButtonLambda() }

    @JvmField
    val ListsLambdaG: @Composable RowScope.() -> Unit = { ListsCancelButtonLambda() }

    @JvmField
    val ListsLambdaI: @Composable RowScope.() -> Unit = { CancelButtonContent() }

    @JvmField
    val deleteButtonContent: @Composable RowScope.() -> Unit = ListsLambdaF

    @JvmField
    val fabContent: @Composable () -> Unit = CreateListIconLambda
}

object ListDetailComposables {
    @JvmField
    val ListDetailLambdaA: @Composable () -> Unit = asContent(composableLambdaInstance(874746379, false, BackIconContent.instance))

    @JvmField
    val actionIcon: @Composable () -> Unit = asContent(composableLambdaInstance(1213626130, false, ShareListIcon.instance))

    @JvmField
    val menuIcon: @Composable () -> Unit = asContent(composableLambdaInstance(773231165, false, MoreMenuIcon.instance))

    @JvmField
    val trailingIcon: @Composable () -> Unit = asContent(composableLambdaInstance(-2004749233, false, DeleteItemIcon.instance))

    @JvmField
    val addButtonContent: @Composable () -> Unit = asContent(composableLambdaInstance(-1573223604, false, AddIconComposable.INSTANCE))

    @JvmField
    val itemLabel: @Composable () -> Unit = { Text("Пункт", maxLines = 1, overflow = TextOverflow.Ellipsis) }

    @JvmField
    val itemPlaceholder: @Composable () -> Unit = { Text("Например, молоко", maxLines = 1, overflow = TextOverflow.Ellipsis) }

    @JvmField
    val quantityLabel: @Composable () -> Unit = { Text("Кол-во", maxLines = 1, overflow = TextOverflow.Ellipsis) }
}

typealias ListDetailSingletons = ListDetailComposables
typealias SendOutcome = ListDetailComposables

object ListsDialogComposables {
    @JvmField
    val ListsDialogLambdaA: @Composable () -> Unit = { Text("Название", maxLines = 1, overflow = TextOverflow.Ellipsis) }

    @JvmField
    val ListsDialogLambdaB: @Composable () -> Unit = { Text("Например, Продукты", maxLines = 1, overflow = TextOverflow.Ellipsis) }

    @JvmField
    val ListsDialogLambdaD: @Composable RowScope.() -> Unit = { ListEditCancelLambda() }
}
