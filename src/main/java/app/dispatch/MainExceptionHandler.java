/*
 * Coroutine exception handler that, on Android below API 28, forwards an uncaught coroutine
 * exception to the handler returned by Thread's getUncaughtExceptionPreHandler, which it finds by
 * reflection. The first call caches the looked-up Method, or null, in _preHandler, so reflection
 * runs at most once per instance. On API 28 and above the call does nothing.
 */
package app.dispatch;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class MainExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this until the first lookup, then the found Method, or null when the lookup failed or
     * the method was unsuitable.
     */
    private volatile Object _preHandler = this;

    public MainExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                Object current = this._preHandler;
                Method preHandler;
                if (current != this) {
                    preHandler = (Method) current;
                } else {
                    try {
                        Method handler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // Only a public static method is kept, because it is invoked with a null
                        // receiver.
                        preHandler = (Modifier.isPublic(handler.getModifiers()) && Modifier.isStatic(handler.getModifiers())) ? handler : null;
                    } catch (Throwable ignored) {
                        preHandler = null;
                    }
                    _preHandler = preHandler;
                }
                // If there is no Method, or the call returns something other than an
                // UncaughtExceptionHandler, the exception is not forwarded.
                Object result = preHandler != null ? preHandler.invoke(null) : null;
                Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler
                        ? (Thread.UncaughtExceptionHandler) result
                        : null;
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable undeclared) {
            // Any failure here, including the checked exceptions reflection throws, leaves
            // unchanged through sneakyRethrow.
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is and the method never
        // returns.
        throw (T) thrown;
    }
}
