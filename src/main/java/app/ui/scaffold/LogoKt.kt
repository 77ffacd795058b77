/*
 * Draws the brand logo as a drawable image whose height is fixed by its width. For example, 170 dp
 * wide gives about 100 dp tall.
 */
@file:JvmName("LogoKt")

package app.ui.scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R

// Brand logo image.
@Composable
fun klubochekLogoMark(
    modifier: Modifier,
    contentDescription: String?,
) {
    // Fit scaling keeps the whole drawable visible inside the box that aspectRatio sizes.
    Image(
        painter = painterResource(R.drawable.klubochek_logo),
        contentDescription = contentDescription,
        modifier = modifier.aspectRatio(LOGO_ASPECT_RATIO),
        contentScale = ContentScale.Fit,
    )
}

// Width-to-height ratio of the logo image.
private const val LOGO_ASPECT_RATIO = 1.6970339f
