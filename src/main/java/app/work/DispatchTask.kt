/*
 * Runs one of several small jobs chosen by kind, with both arguments untyped and cast per kind, so
 * a kind paired with the wrong argument types throws ClassCastException. Kind 0 schedules a
 * RefuseStreamsListener on the main looper, 1 runs a command and then advances an ExecutorTask,
 * and 2 attaches a lifecycle observer to the activity. Kind 3 notifies work listeners, 4 stops
 * work, 5 pushes the auth state to emitters and 6 passes a UUID as a string. Any other value
 * delivers a Typeface to a font callback.
 */
package app.work

import activity.ActivityResultTarget
import activity.LifecycleObserver
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import dbcore.ExecutorTask
import fonts.FontLoadCallback
import helper.CoroutineHelper
import ru.drabetra.klubochek.MainActivity
import support.WorkId
import ui.conditional.ConditionalEmitter
import viewmodel.AuthViewModel
import work.WorkStopper
import workcore.AuthUiState
import workcore.ExecutedListener
import workcore.StopToken
import workcore.WorkProcessor
import java.util.Random
import java.util.UUID

class DispatchTask(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (first as ProfileInstallerInitializer).javaClass
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    HandlerApi28.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) gives 0 to 999, so the listener runs between 5000 and 5999 ms
                // after posting.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(
                    RefuseStreamsListener(second as Context, 0),
                    5000L + delay
                )
            }
            1 -> {
                val command = first as Runnable
                val executor = second as ExecutorTask
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            2 -> {
                val activity = first as MainActivity
                val dispatcher = second as ActivityResultTarget
                activity.lifecycleRegistry.addObserver(LifecycleObserver(0, dispatcher, activity))
            }
            3 -> {
                val set = first as WorkProcessor
                val event = second as WorkId
                // Listeners are iterated under set.lock, so other holders of that lock cannot
                // change the list mid-loop.
                synchronized(set.lock) {
                    for (item in set.listeners) {
                        (item as ExecutedListener).onExecuted(event, false)
                    }
                }
            }
            4 -> (first as WorkStopper).launcher.stopWork(second as StopToken, 3)
            5 -> {
                val list = first as List<*>
                val auth = second as AuthViewModel
                list.forEach { (it as ConditionalEmitter).emitIf(auth.state) }
            }
            6 -> {
                val id = (second as UUID).toString()
                CoroutineHelper.processId(first as AuthUiState, id)
            }
            else -> (first as FontLoadCallback).onFontRetrieved(second as Typeface)
        }
    }
}
