/*
 * Draws one circular swatch per entry of categoryColors inside a FlowRow. Tapping a swatch hands
 * its colour value to an ErrorResetAction built over selectedColor. The swatch whose value equals
 * selectedColor.value gets a primary border and a centre dot. savingState is read for every swatch
 * to decide whether taps are accepted.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.assets.ErrorResetAction
import app.functions.ThreeArgFunction

internal class ColorSwatchRowContent(
    val savingState: MutableState<Boolean>,
    val selectedColor: MutableState<String>
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // Each entry pairs the stored colour value, compared against selectedColor, with the Color
        // used to paint the circle.
        for ((colorValue, colorHex) in categoryColors) {
            // swatches are disabled while the flag is set
            val enabled = !readFlag(savingState)
            val state = selectedColor
            // Keyed on colorValue, so each swatch keeps its own action across recompositions
            // instead of allocating a new one each time.
            val onClick = remember(colorValue) { ErrorResetAction(colorValue, state, 8) }
            // minimumInteractiveComponentSize comes before size, so the tap target is padded up to
            // the minimum interactive size while the painted circle stays 28dp.
            val swatchModifier = Modifier
                .clickable(enabled = enabled, onClick = { onClick.invoke() })
                .minimumInteractiveComponentSize()
                .size(28.dp)
                .clip(CircleShape)
                .background(colorHex)
            val borderModifier =
                if (selectedColor.value == colorValue) {
                    Modifier.border(
                        2.dp,
                        MaterialTheme.colorScheme.primary,
                        CircleShape
                    )
                } else {
                    Modifier
                }
            // The border is appended after the background, so it draws over the clipped circle.
            val combined = swatchModifier.then(borderModifier)
            Box(combined, contentAlignment = Alignment.Center) {
                // inner dot marks the selected swatch
                if (selectedColor.value == colorValue) {
                    Box(
                        Modifier
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.onPrimary)
                    )
                }
            }
        }
    }
}
