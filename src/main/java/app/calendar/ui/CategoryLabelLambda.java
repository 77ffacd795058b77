/*
 * Shows one event category as a single Text line made of its emoji, a space and its title, for use
 * as composable content.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import ru.drabetra.klubochek.data.models.EventCategoryDto;

public final class CategoryLabelLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Read on every composition. The label therefore always reflects the dto captured at
     * construction, and a different category needs a new instance.
     */
    public final EventCategoryDto category;

    public CategoryLabelLambda(EventCategoryDto categoryDto) {
        this.category = categoryDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-889560847, intValue, -1, "example.homeapp.ui.screens.calendar.CategorySelector.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventEditDialog.kt:903)");
            }
            EventCategoryDto category = this.category;
            // For example, emoji E and title Work give "E Work". StringBuilder appends a null
            // emoji or title as the four characters null.
            StringBuilder sb = new StringBuilder();
            sb.append(category.getEmoji());
            sb.append(" ");
            sb.append(category.getTitle());
            // The text is kept to one line with ellipsis overflow, so a long title is cut off.
            TextKt.Text__4IGK_g(sb.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns kotlin.Unit.INSTANCE to satisfy the kotlin Function2 it implements.
        return kotlin.Unit.INSTANCE;
    }
}
