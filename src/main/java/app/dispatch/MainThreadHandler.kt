/*
 * Builds an asynchronous Handler on the main Looper when the object is first loaded, and swallows
 * any failure during that setup. createMainHandler picks how to construct the handler by API level
 * and falls back to an ordinary Handler.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    @Volatile private var choreographer: Choreographer? = null

    @JvmField
    val NONE = 0

    init {
        initHandler()
    }

    private fun initHandler(): HandlerHolder? {
        return try {
            val mainLooper = Looper.getMainLooper()
            val handler = createMainHandler(mainLooper)
            HandlerHolder(handler)
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun createMainHandler(mainLooper: Looper): Handler {
        // From API 28 the public Handler.createAsync is called through reflection; messages from
        // an async handler are not held back by synchronization barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cs = arrayOf<Class<*>>(Looper::class.java)
            return Handler::class.java.getDeclaredMethod("createAsync", *cs)
                .invoke(null, mainLooper) as Handler
        } else {
            try {
                // Hidden constructor that takes an async flag
                val cs = arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType!!)
                // Before API 28 the hidden (Looper, Callback, boolean) constructor is called with
                // async set to true; only a NoSuchMethodException leads to the plain handler.
                return Handler::class.java
                    .getDeclaredConstructor(*cs)
                    .newInstance(mainLooper, null, true) as Handler
            } catch (ignore: NoSuchMethodException) {
                // Falls back to a plain handler below
            }
        }

        return Handler(mainLooper)
    }

}
