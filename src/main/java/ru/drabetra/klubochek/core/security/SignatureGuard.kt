package ru.drabetra.klubochek.core.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Runtime-проверка тождественности подписи APK: SHA-256 сертификата подписанта
 * сравнивается с вшитым в код значением.
 *
 * **Placeholder.** Пока `EXPECTED_SIGNING_SHA256` пуст, [verify] проверку
 * пропускает. Ожидаемое значение — 64 hex-символа SHA-256 сертификата подписи
 * (регистр не важен).
 */
internal object SignatureGuard {

    private const val EXPECTED_SIGNING_SHA256 =
        "44bfa8bd9522b31409b74ecefdaed5c495acbdf215479eb931db63ee6488891f"

    /**
     * `true`, если подпись совпала **или** ожидаемый хэш не задан, иначе `false`.
     */
    fun verify(context: Context): Boolean {
        // A blank expected hash skips the check, and verify returns true.
        if (EXPECTED_SIGNING_SHA256.isBlank()) return true
        // A malformed expected value fails the check instead of skipping it.
        val expected = hexToBytes(EXPECTED_SIGNING_SHA256) ?: return false
        val actual = signerDigest(context) ?: return false
        // isEqual compares every byte and does not stop at the first mismatch.
        return MessageDigest.isEqual(expected, actual)
    }

    /**
     * SHA-256 первого signer-сертификата либо `null`. Кросс-версионно:
     * `SigningInfo`+`GET_SIGNING_CERTIFICATES` на API 28+, иначе legacy `signatures`.
     */
    @Suppress("DEPRECATION")
    private fun signerDigest(context: Context): ByteArray? = runCatching {
        // Any exception while reading package info, such as NameNotFoundException, becomes null,
        // and verify returns false.
        val pm = context.packageManager
        // API 28 and newer read the signing certificates. Older versions read the deprecated
        // signatures field.
        val signers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            info.signingInfo?.apkContentsSigners
        } else {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            info.signatures
        }
        if (signers.isNullOrEmpty()) {
            null
        } else {
            // Only the first signer is hashed.
            MessageDigest.getInstance("SHA-256").digest(signers[0].toByteArray())
        }
    }.getOrNull()

    private fun hexToBytes(hex: String): ByteArray? {
        // Exactly 64 hex digits (32 bytes) in either letter case are accepted.
        if (hex.length != 64 || !hex.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) return null
        // Each pair becomes one byte, for example "ff" to 255 to -1.
        return hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
