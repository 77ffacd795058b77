/*
 * Draws one string as a Material3 Text in the theme's bodyLarge style, and leaves the earlier
 * output in place when the composer allows this call to be skipped.
 */
package app.ui.scaffold;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

// Dropdown item content: a single ellipsized line of text in the bodyLarge style.
public final class EllipsizedTextComposable implements TwoArgFunction {
	public final String text;

	public EllipsizedTextComposable(final String text) {
		this.text = text;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		final var composer = (Composer) p0;
		final int $changed = ((Number) p1).intValue();
		// p1 carries the changed flags: with 2, 2 & 3 is 2, so a skipping composer jumps to the
		// group end; with 3 or 0 the test fails and the text is drawn again.
		if (($changed & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(2103483460, $changed, -1, "ru.drabetra.klubochek.ui.components.KlubochekDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommonUi.kt:325)");
			final TextStyle bodyLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge();
			final int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
			// Ellipsis overflow, softWrap false and maxLines 1 keep the string on a single line
			// that is cut off with an ellipsis.
			TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0,
					null, bodyLarge, composer, 0, 3120, 55294);
			if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
		}
		return Unit.INSTANCE;
	}
}
