/*
 * Maps a navigation entry to its key string as a function object.
 */
package app.animation

import app.navigation.NavEntry

object KeySelector : Function1<NavEntry, String> {
    override fun invoke(entry: NavEntry): String {
        return entry.key
    }
}
