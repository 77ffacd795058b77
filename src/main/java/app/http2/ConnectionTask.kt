/*
 * Runs one of three connection jobs on a task queue, selected by kind: it delivers stored peer
 * settings to the connection's listener, hands a new stream to the listener, or merges newly
 * received settings and acknowledges them. The merge branch schedules a kind 0 task on the
 * connection's settings queue. The listener is therefore told about settings only after they are
 * stored, not while the merge holds its locks. Every branch returns -1L.
 */
package app.http2

import app.concurrent.Task
import app.platform.PlatformLog
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The types expected in target and payload depend on kind; the else branch expects target to be an
 * ActionCallback whose receiver is the connection.
 */
class ConnectionTask(name: String, val target: Any, val payload: Any, val kind: Int) :
    Task(name, true) {

    override fun execute(): Long {
        when (kind) {
            0 -> { // Passes the new peer settings to the listener
                val connection = target as CreateFamilyState
                connection.listener.onSettings(
                    connection,
                    (payload as Ref.ObjectRef<*>).element as AppearanceOptionsContent
                )
                return -1L
            }
            1 -> { // Hands a new stream to the listener
                try {
                    (target as CreateFamilyState).listener.onStream(payload as AddressFormatter)
                } catch (e: IOException) {
                    // Only IOException is caught here: it is logged with the connection name, then
                    // the stream is closed, and any IOException from that close is swallowed.
                    val message = "Http2Connection.Listener failure for " + (target as CreateFamilyState).connectionName
                    PlatformLog.log(message, 4, e)
                    try {
                        (payload as AddressFormatter).close(2, e)
                    } catch (ignored: IOException) {
                    }
                }
                return -1L
            }
            else -> { // Merges the received settings into the peer settings and acknowledges them
                val handler = target as ActionCallback
                val settings = payload as AppearanceOptionsContent
                val newPeerSettings = Ref.ObjectRef<AppearanceOptionsContent>()
                val connection = handler.receiver as CreateFamilyState
                val delta: Long
                val streamsToNotify: Array<AddressFormatter>?
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = AppearanceOptionsContent()
                        // Previous settings go in first and received ones second, into a fresh
                        // object, so connection.peerSettings stays unchanged until the assignment
                        // below.
                        merged.merge(previous)
                        merged.merge(settings)
                        newPeerSettings.element = merged
                        // If the initial window size goes from 65535 to 131070, delta is 65535; a
                        // smaller new size gives a negative delta, and Long arithmetic cannot
                        // overflow here.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        // The stream values are copied into an array under the lock so they can be
                        // adjusted after the locks are released; no copy is made if the window
                        // size is unchanged or there are no streams.
                        streamsToNotify = if (delta != 0L && !connection.streams.isEmpty()) {
                            connection.streams.values.toTypedArray()
                        } else {
                            null
                        }
                        connection.peerSettings = newPeerSettings.element
                        connection.settingsQueue.schedule(
                            ConnectionTask(connection.connectionName + " onSettings", connection, newPeerSettings, 0),
                            0L
                        )
                    }

                    try {
                        connection.writer.applyAndAckSettings(newPeerSettings.element)
                    } catch (e: IOException) {
                        // A failed acknowledgement closes the connection with the exception
                        // instead of throwing it out of the task.
                        connection.close(2, 2, e)
                    }
                }
                if (streamsToNotify != null) {
                    for (stream in streamsToNotify) {
                        // Each stream's window is adjusted under that stream's own monitor, and
                        // threads waiting on it are woken only when the window grew.
                        synchronized(stream) {
                            stream.sendWindow += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return -1L
            }
        }
    }

}
