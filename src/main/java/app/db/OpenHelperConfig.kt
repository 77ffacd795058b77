/*
 * Holds the settings used to open a database; context and name may be null.
 */
package app.db

import app.storage.DatabaseCallback
import android.content.Context

class OpenHelperConfig(
    val context: Context?, val name: String?, val callback: DatabaseCallback,
    val allowDataLoss: Boolean, val useNoBackupDir: Boolean
)
