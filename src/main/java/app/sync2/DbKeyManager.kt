/*
 * Keeps a 32-byte random database key in a file under the no-backup directory, wrapped with an
 * AES-GCM key from the Android Keystore when one is available. getKey fetches or creates the
 * keystore key lazily and caches it. loadOrCreateKeyBytes creates the file on first run, writing
 * through writeKeyFile and checking the result with readKeyFile. All of this runs under one lock
 * object; since JVM monitors are reentrant, the nested getKey calls made inside
 * loadOrCreateKeyBytes do not block.
 */
package app.sync2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class DbKeyManager(context: Context) {

    val keyFile = File(context.noBackupFilesDir, "db_key.bin")

    val random = SecureRandom()
    val lock = Any()
    @Volatile var cachedKey: SecretKey? = null


    /**
     * Double-checked: the volatile cachedKey is read without the lock, then again under it. On
     * failure null is stored, which the null checks treat as a miss, so the next call retries the
     * keystore.
     */
    fun getKey(): SecretKey? {
        cachedKey?.let { return it }
        synchronized(lock) {
            cachedKey?.let { return it }
            val key = try {
                val ks =
                    KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                (ks.getKey(KEY_ALIAS, null) as? SecretKey) ?: generateKey()
            } catch (e: Throwable) {
                null
            }
            cachedKey = key
            return key
        }
    }


    /** Returns the 32-byte key, creating it on first run. */
    fun loadOrCreateKeyBytes(): ByteArray {
        synchronized(lock) {
            if (!keyFile.exists()) {
                val fresh = ByteArray(32).also { random.nextBytes(it) }
                writeKeyFile(fresh)
                // writeKeyFile swallows its errors, so reading back and comparing is the only
                // check that the key really reached disk. A bad file is removed so the next call
                // starts over.
                if (readKeyFile()?.contentEquals(fresh) != true) {
                    keyFile.delete()
                    throw IllegalStateException("db_key.bin could not be written")
                }
                return fresh
            }
            return readKeyFile()
                ?: throw IllegalStateException("db_key.bin unreadable (keystore invalidated?)")
        }
    }

    fun readKeyFile(): ByteArray? {
        return try {
            val raw = keyFile.readBytes()
            when {
                // The file is a 12-byte IV followed by the ciphertext and its tag. A file of 12
                // bytes or fewer yields null.
                // A file of exactly 32 bytes is the key stored unencrypted.
                raw.size == 32 -> raw
                raw.size > 12 -> {
                    val key = getKey() ?: return null
                    val c = Cipher.getInstance("AES/GCM/NoPadding")
                    c.init(
                        Cipher.DECRYPT_MODE, key,
                        GCMParameterSpec(128, raw.copyOfRange(0, 12))
                    )
                    val plain = c.doFinal(raw.copyOfRange(12, raw.size))
                    // An encrypted file is 12 IV bytes plus 32 ciphertext bytes plus a 16-byte
                    // tag, 60 bytes in all, so it never collides with the 32-byte unencrypted
                    // case. A decrypt failure, including a tag mismatch, is caught below and gives
                    // null.
                    plain.takeIf { it.size == 32 }
                }
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun writeKeyFile(plaintext: ByteArray) {
        try {
            keyFile.parentFile?.mkdirs()
            val content: ByteArray = getKey()?.let { key ->
                val c = Cipher.getInstance("AES/GCM/NoPadding")
                c.init(Cipher.ENCRYPT_MODE, key)
                val iv = c.iv
                val ct = c.doFinal(plaintext)
                iv.copyOf(iv.size + ct.size).also {
                    System.arraycopy(ct, 0, it, iv.size, ct.size)
                }
            } ?: plaintext // no keystore key: the key is stored unencrypted
            // Writing a temp file and then renaming it keeps a partly written file from replacing
            // the key. Where the rename fails, the code copies the temp file over the key file and
            // then deletes it.
            val tmp = File(keyFile.parentFile, keyFile.name + ".tmp")
            tmp.writeBytes(content)
            if (!tmp.renameTo(keyFile)) {
                tmp.copyTo(keyFile, overwrite = true)
                tmp.delete()
            }
        } catch (e: Throwable) {
            // Best-effort; failures are ignored.
        }
    }

    companion object {
        private const val KEY_ALIAS = "klubochek_db_key"

        fun generateKey(): SecretKey {
            val kg = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )
            kg.init(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            )
            return kg.generateKey()
        }
    }
}
