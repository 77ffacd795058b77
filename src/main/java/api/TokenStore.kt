package api

/** Where the signed-in session is kept (the cookie jar); cleared on logout. */
interface TokenStore {
    fun clear()
}
