/*
 * Successful share outcome naming the file to share, its MIME type and a title.
 */
package app.notes

import java.io.File

data class SuccessResult(
    @JvmField
    val file: File,
    @JvmField
    val mimeType: String,
    @JvmField
    val title: String
) : ShareResult() {
    /**
     * Prints as Success(file=..., mime=..., title=...), with mimeType shown under the label mime.
     */
    override fun toString(): String {
        val sb = StringBuilder("Success(file=").append(
            file
        )
            .append(", mime=")
            .append(mimeType)
            .append(", title=")
        val result = sb.append(title).append(")").toString()
        return result
    }
}
