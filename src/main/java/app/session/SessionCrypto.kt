/*
 * Encrypts byte arrays with an AES-256 GCM key kept in the Android Keystore under a fixed alias.
 * The key is created on first use and then cached. Output is the 12-byte IV followed by the
 * ciphertext and its 16-byte tag. After the first failure while loading the key or encrypting, the
 * object stays in fallback for good: encrypt returns its input unchanged and decrypt returns null.
 * All key and cipher work runs under one lock.
 */
package app.session

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.logging.AppLogger
import java.io.IOException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton

private const val GCM_IV_BYTES = 12
private const val GCM_TAG_BYTES = 16
private const val KEY_ALIAS = "klubochek_at_rest"

@Singleton
class SessionCrypto @Inject constructor(private val logger: AppLogger) {

    /**
     * The JVM monitor is reentrant, so getOrCreateKey can lock again while encrypt or decrypt
     * already hold this lock.
     */
    private val keyLock = Any()

    @Volatile
    private var cachedKey: SecretKey? = null

    @Volatile
    private var plaintextFallback: Boolean = false

    fun encrypt(plain: ByteArray): ByteArray {
        // Once in fallback, encrypt skips the keystore and returns the same array instance.
        if (plaintextFallback) return plain
        synchronized(keyLock) {
            return runCatching {
                val key = getOrCreateKey() ?: throw IOException("Keystore key unavailable")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // No IV is passed, so the cipher makes a fresh random one on each call, and
                // cipher.iv reads it back.
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val iv = cipher.iv
                val ciphertext = cipher.doFinal(plain)
                // For example, 5 input bytes give 12 IV bytes, 5 ciphertext bytes and 16 tag
                // bytes, 33 in all. decrypt splits them at offset 12.
                iv + ciphertext
            }.getOrElse { error ->
                reportFallback(error)
                plain
            }
        }
    }

    fun decrypt(wrapped: ByteArray): ByteArray? {
        // In fallback, even data encrypted earlier with the key can no longer be read.
        if (plaintextFallback) return null
        // Input of 12 bytes or fewer can't hold any ciphertext, so it returns null before the
        // keystore is touched.
        if (wrapped.size <= GCM_IV_BYTES) return null
        synchronized(keyLock) {
            return runCatching {
                // If loading the key fails, getOrCreateKey has already reported it. Other decrypt
                // failures, such as a tag mismatch, return null without switching to fallback.
                val key = getOrCreateKey() ?: return@runCatching null
                val iv = wrapped.copyOfRange(0, GCM_IV_BYTES)
                val ciphertext = wrapped.copyOfRange(GCM_IV_BYTES, wrapped.size)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // The tag length is given in bits: 16 bytes times 8 is 128.
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BYTES * 8, iv))
                cipher.doFinal(ciphertext)
            }.getOrElse { null }
        }
    }

    private fun getOrCreateKey(): SecretKey? {
        // The volatile read skips the lock once a key is cached. The second check under the lock
        // keeps two threads from both generating a key.
        cachedKey?.let { return it }
        synchronized(keyLock) {
            cachedKey?.let { return it }
            val key = runCatching {
                // load(null) opens the Android Keystore provider, which needs no file or password.
                val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                val existing = ks.getKey(KEY_ALIAS, null) as? SecretKey
                // Reuses the key under the alias if it exists. Otherwise a new key is generated,
                // and the provider stores it under that alias.
                existing ?: generateKey()
            }.onFailure { error -> reportFallback(error) }.getOrNull()
            // After a failure this stays null, but fallback then stops encrypt and decrypt from
            // calling here again.
            cachedKey = key
            return key
        }
    }

    private fun reportFallback(error: Throwable) {
        // Only the first failure is logged; later calls return at once.
        if (plaintextFallback) return
        plaintextFallback = true
        logger.log(
            "session_crypto_plaintext_fallback",
            mapOf("error" to (error.message ?: error.javaClass.name)),
        )
    }

    companion object {
        /**
         * Builds a 256-bit AES key for encryption and decryption, limited to GCM with no padding.
         * Generating it in the AndroidKeyStore provider saves it under KEY_ALIAS.
         */
        private fun generateKey(): SecretKey {
            val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGen.init(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build(),
            )
            return keyGen.generateKey()
        }
    }
}
