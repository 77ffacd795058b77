/*
 * Keeps OkHttp cookies in memory, grouped by request host, and mirrors them to an encrypted JSON
 * file in the no-backup directory. Construction decrypts and decodes that file, skips expired or
 * unbuildable entries, and fills the map. saveFromResponse merges a response's cookies and
 * rewrites the whole file, loadForRequest filters by expiry and URL match, and clear empties the
 * map and deletes the file. Errors while loading, writing or deleting are logged rather than
 * thrown.
 */
package api

import android.content.Context
import app.session.SessionCrypto
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.logging.AppLogger
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class PersistentCookieJar(
    context: Context,
    private val json: Json,
    private val logger: AppLogger,
    private val crypto: SessionCrypto,
) : CookieJar, TokenStore {
    private val cookieFile = File(context.noBackupFilesDir, "session_cookies.json")
    /**
     * The key is the request's url.host, not the cookie's domain. Both loading and saving remove
     * any cookie with the same name and path before adding, so each list holds at most one cookie
     * per name and path.
     */
    private val cookies = ConcurrentHashMap<String, MutableList<Cookie>>()

    /** The cookies held now, by request host. */
    val cookieStore: Map<String, List<Cookie>> get() = cookies

    init {
        val loaded =
            runCatching {
                if (cookieFile.exists()) {
                    var raw = cookieFile.readBytes()
                    // When decrypt returns null, the bytes read from disk are kept as they are, so
                    // an unencrypted file can still be decoded.
                    crypto.decrypt(raw)?.let { raw = it }
                    // Only a payload that looks like a JSON array ('[') is decoded.
                    if (raw.isNotEmpty() && raw[0] == '['.code.toByte()) {
                        val text = raw.toString(Charsets.UTF_8)
                        if (text.isNotBlank()) {
                            json.decodeFromString(
                                ListSerializer(StoredCookie.serializer()),
                                text,
                            )
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }.getOrElse { cause ->
                logger.log(
                    "cookie_persist_load_failed",
                    mapOf("error" to (cause.message ?: cause.javaClass.name)),
                )
                emptyList()
            }
        // Entries already expired at startup are skipped. An entry whose toCookie throws is
        // dropped without being logged.
        val now = System.currentTimeMillis()
        loaded
            .filter { it.expiresAt >= now }
            .forEach { stored ->
                runCatching { stored.toCookie() }
                    .onSuccess { cookie ->
                        cookies.getOrPut(stored.host) { mutableListOf() }.apply {
                            // If the file holds two entries for the same host, name and path, the
                            // later one replaces the earlier.
                            removeAll { it.name == cookie.name && it.path == cookie.path }
                            add(cookie)
                        }
                    }
            }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val hostCookies = cookies[url.host] ?: return emptyList()
        val now = System.currentTimeMillis()
        return hostCookies
            .filter { it.expiresAt >= now }
            .filter { it.matches(url) }
    }

    @Synchronized
    override fun saveFromResponse(
        url: HttpUrl,
        cookies: List<Cookie>,
    ) {
        // A response cookie that has already expired removes its stored name and path match and is
        // not added back, so a server can delete a cookie by sending a past expiry.
        val hostCookies = this.cookies.getOrPut(url.host) { mutableListOf() }
        val now = System.currentTimeMillis()
        cookies.forEach { cookie ->
            hostCookies.removeAll { it.name == cookie.name && it.path == cookie.path }
            if (cookie.expiresAt >= now) {
                hostCookies += cookie
            }
        }
        // Every save rewrites all hosts' cookies, including expired ones still held in memory,
        // because loadForRequest filters them without removing them.
        persist()
    }

    @Synchronized
    override fun clear() {
        // Memory is cleared first, so requests stop carrying cookies even when the file delete
        // fails. In that case the old file would be read again at the next construction.
        cookies.clear()
        runCatching {
            if (cookieFile.exists()) {
                cookieFile.delete()
            }
        }.onFailure { cause ->
            logger.log(
                "cookie_persist_clear_failed",
                mapOf("error" to (cause.message ?: cause.javaClass.name)),
            )
        }
    }

    private fun persist() {
        runCatching {
            cookieFile.parentFile?.mkdirs()
            val stored =
                cookies.flatMap { (host, hostCookies) ->
                    hostCookies.map { cookie ->
                        StoredCookie(
                            host = host,
                            name = cookie.name,
                            value = cookie.value,
                            expiresAt = cookie.expiresAt,
                            domain = cookie.domain,
                            path = cookie.path,
                            secure = cookie.secure,
                            httpOnly = cookie.httpOnly,
                            hostOnly = cookie.hostOnly,
                        )
                    }
                }
            // Serialize and encrypt, then replace the cookie file through a temporary file.
            val payload =
                json
                    .encodeToString(
                        ListSerializer(StoredCookie.serializer()),
                        stored,
                    ).toByteArray(Charsets.UTF_8)
            // The payload is written to a temporary file and then renamed over the real one, so a
            // failed write leaves the previous file intact. If the rename fails, the temporary
            // file is copied over the real one and then deleted.
            val tmp = File(cookieFile.parentFile, cookieFile.name + ".tmp")
            tmp.writeBytes(crypto.encrypt(payload))
            if (!tmp.renameTo(cookieFile)) {
                tmp.copyTo(cookieFile, overwrite = true)
                tmp.delete()
            }
        }.onFailure { cause ->
            logger.log(
                "cookie_persist_write_failed",
                mapOf("error" to (cause.message ?: cause.javaClass.name)),
            )
        }
    }

    /** One cookie as the file keeps it, with the host it was received from. */
    @Serializable
    data class StoredCookie(
        val host: String,
        val name: String,
        val value: String,
        val expiresAt: Long,
        val domain: String,
        val path: String,
        val secure: Boolean,
        val httpOnly: Boolean,
        val hostOnly: Boolean,
    ) {
        /**
         * hostOnly picks hostOnlyDomain, which limits matching to that exact host, while domain
         * also matches subdomains. The secure and httpOnly flags are set only when stored as true.
         */
        fun toCookie(): Cookie =
            Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt)
                .path(path)
                .apply { if (hostOnly) hostOnlyDomain(domain) else domain(domain) }
                .apply { if (secure) secure() }
                .apply { if (httpOnly) httpOnly() }
                .build()
    }
}
