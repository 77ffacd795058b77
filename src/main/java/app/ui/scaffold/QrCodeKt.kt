/*
 * Shows a blank white square of size by size pixels and then replaces it with the bitmap from
 * EmptyTarget, which is computed on the Default dispatcher.
 */
package app.ui.scaffold

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun QrCode(content: String, modifier: Modifier, size: Int = 512) {
    // Blank white image shown until the QR code has been generated.
    val defaultBitmap = remember(size) {
        // At 512 this makes 262,144 white pixels, and RGB_565 stores them without alpha.
        val pixels = IntArray(size * size) { android.graphics.Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565).asImageBitmap()
    }

    // When content or size changes the producer runs again, and the previous image stays on screen
    // until the new one is ready.
    val qrCodeImage by produceState(initialValue = defaultBitmap, key1 = content, key2 = size) {
        value = withContext(Dispatchers.Default) {
            EmptyTarget(content, size)
        }
    }

    Image(
        bitmap = qrCodeImage,
        contentDescription = "QR-код для настройки 2FA",
        modifier = modifier,
    )
}
