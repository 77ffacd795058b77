package app.http2

/**
 * ConnectionTask calls both methods; an IOException from onStream closes only that stream.
 */
abstract class Listener {

    /**
     * Handles a new stream opened by the peer of this connection.
     */
    abstract fun onStream(stream: AddressFormatter)

    /**
     * Called when the peer's SETTINGS have changed. Does nothing by default.
     */
    open fun onSettings(connection: CreateFamilyState, settings: AppearanceOptionsContent) {}

    companion object {
        @JvmField
        val DEFAULT = DefaultListener()
    }
}
