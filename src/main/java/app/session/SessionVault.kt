package app.session

import android.content.Context
import app.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.drabetra.klubochek.core.auth.SessionVault.VaultData
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Encrypted on-disk store for [VaultData], kept in the no-backup files
 * directory and written through a temporary file.
 *
 * [vaultData] is the in-memory snapshot. [updateVault] applies a change
 * under one lock and persists the result.
 */
class SessionVault(
    context: Context,
    private val json: Json,
    private val logger: AppLogger,
    private val crypto: SessionCrypto,
) {
    private val file = File(context.noBackupFilesDir, "session_vault.json")
    private val lock = Any()

    /**
     * Current vault snapshot. Reads are not synchronized — the read of a
     * single volatile reference is atomic.
     */
    @Volatile
    var vaultData: VaultData = runCatching { loadData() }
        .onFailure { logger.log("vault_load_failed", mapOf("error" to (it.message ?: it::class.java.name))) }
        .getOrElse { VaultData() }

    /**
     * A missing file, empty content, or content that does not start with '{' yields a default
     * VaultData. Malformed JSON after '{' throws.
     */
    private fun loadData(): VaultData {
        if (!file.exists()) return VaultData()
        val bytes = file.readBytes()
        // Fall back to the raw bytes when they cannot be decrypted.
        val plaintext = crypto.decrypt(bytes) ?: bytes
        if (plaintext.isEmpty() || plaintext[0] != '{'.code.toByte()) return VaultData()
        val raw = plaintext.toString(Charsets.UTF_8)
        if (raw.isBlank()) return VaultData()
        return json.decodeFromString(VaultData.serializer(), raw)
    }

    /** Reads the vault file again on the IO dispatcher. */
    suspend fun loadVault(): Result<VaultData> = withContext(Dispatchers.IO) {
        runCatching { loadData() }
    }

    /**
     * Apply [update] to the current snapshot under the lock and persist the
     * result when it differs from the current snapshot.
     */
    suspend fun updateVault(update: (VaultData) -> VaultData) {
        withContext(Dispatchers.IO) {
            // The lock makes read, update and write one step among concurrent updaters. The
            // volatile write publishes next to readers that do not lock.
            synchronized(lock) {
                val next = update(vaultData)
                // An equal result skips the disk write, so this relies on VaultData equality.
                if (next != vaultData) {
                    vaultData = next
                    persist(next)
                }
            }
        }
    }

    /** The same update under the name the login screen uses for the PIN and 2FA flags. */
    suspend fun updateFlags(update: (VaultData) -> VaultData) = updateVault(update)

    /**
     * Resets the snapshot and deletes the file, both under the lock. A failed delete is logged;
     * the snapshot is reset either way.
     */
    suspend fun clear(): Result<Unit> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            vaultData = VaultData()
            runCatching {
                if (file.exists() && !file.delete()) error("vault file was not deleted")
                Unit
            }.onFailure {
                logger.log("vault_clear_failed", mapOf("error" to (it.message ?: it::class.java.name)))
            }
        }
    }

    /**
     * Checks [pin] against the stored salted hash in constant time; false when no hash or salt is
     * stored.
     */
    suspend fun verifyPin(pin: String): Boolean = withContext(Dispatchers.Default) {
        // One snapshot, so salt and hash belong together.
        val data = vaultData
        val salt = data.pinSaltHex?.let(::hexToBytes) ?: return@withContext false
        val hash = data.pinHashHex?.let(::hexToBytes) ?: return@withContext false
        MessageDigest.isEqual(hash, deriveKey(pin, salt))
    }

    /**
     * Generate a fresh 16-byte salt, derive a PBKDF2 hash of [pin] with it and
     * store both, hex-encoded, in the vault.
     */
    suspend fun initVaultKey(pin: String) = withContext(Dispatchers.Default) {
        // A new salt is drawn on every call, so the same PIN stores a different hash each time.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val key = deriveKey(pin, salt)
        updateVault { data ->
            data.copy(
                pinSaltHex = salt.joinToString("") { "%02x".format(it.toInt() and 0xff) },
                pinHashHex = key.joinToString("") { "%02x".format(it.toInt() and 0xff) },
            )
        }
    }

    private fun persist(data: VaultData) {
        runCatching {
            file.parentFile?.mkdirs()
            // The data is written to a temporary file first, so an interrupted write leaves the
            // previous file as it was. If rename fails, the file is overwritten by copy and the
            // temporary file is deleted.
            val tmp = File(file.parentFile, "${file.name}.tmp")
            val bytes = json.encodeToString(VaultData.serializer(), data).toByteArray(Charsets.UTF_8)
            tmp.writeBytes(crypto.encrypt(bytes))
            if (!tmp.renameTo(file)) {
                tmp.copyTo(file, overwrite = true)
                tmp.delete()
            }
        }.onFailure {
            // Failures are only logged, not rethrown, and vaultData has already been set to the
            // new value.
            logger.log("vault_persist_failed", mapOf("error" to (it.message ?: it::class.java.name)))
        }
    }

    private companion object {
        fun hexToBytes(hex: String): ByteArray =
            hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

        fun deriveKey(pin: String, salt: ByteArray): ByteArray {
            // 150,000 iterations with a 256-bit output give 32 bytes, which is 64 hex characters.
            val spec = PBEKeySpec(pin.toCharArray(), salt, 150_000, 256)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            return factory.generateSecret(spec).encoded
        }
    }
}
