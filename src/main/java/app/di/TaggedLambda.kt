/*
 * Packs many small one-argument functions into one class, with kind choosing the body. Some
 * branches read a field from a model object, and some configure JSON builder switches in place.
 * Others return a constant and ignore the argument. An argument of the wrong type throws
 * ClassCastException.
 */
package app.di

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.ui.scaffold.NavItem
import kotlinx.coroutines.Job as u_2
import app.ui.tasks.memberId
import ru.drabetra.klubochek.core.auth.SessionVault
import ru.drabetra.klubochek.core.network.ValidationIssue
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Transaction
import kotlinx.serialization.json.JsonBuilder as h_2
import java.time.LocalDate

/** Runs one of several small function bodies, selected by [kind]. */
class TaggedLambda(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> Unit
            // Returns a copy of the vault data with both PIN fields cleared, and the original is
            // not changed.
            1 -> (value as SessionVault.VaultData).copy(pinSaltHex = null, pinHashHex = null)
            // Gives two lowercase hex digits. For example, byte 10 gives "0a", and byte -1 gives
            // "ff", because Formatter treats a negative byte as unsigned.
            2 -> "%02x".format(value as Byte)
            // Turns on prettyPrint and encodeDefaults.
            3 -> {
                (value as h_2).e = true; value.a = true; Unit
            }
            4 -> value as Int
            // Turns on ignoreUnknownKeys and turns off coerceInputValues, explicitNulls and
            // prettyPrint.
            5 -> {
                (value as h_2).c = true; value.g = false; value.b = false; value.e =
                    false; Unit
            }
            6 -> (value as ValidationIssue).message
            7 -> value == null
            // Cases 8, 9, 11 and 12 each turn on ignoreUnknownKeys, explicitNulls and
            // encodeDefaults.
            8 -> {
                (value as h_2).c = true; value.b = true; value.a = true; Unit
            }
            9 -> {
                (value as h_2).c = true; value.b = true; value.a = true; Unit
            }
            // Cases 10, 13 and 14 each turn on only ignoreUnknownKeys and explicitNulls.
            10 -> {
                (value as h_2).c = true; value.b = true; Unit
            }
            11 -> {
                (value as h_2).c = true; value.b = true; value.a = true; Unit
            }
            12 -> {
                (value as h_2).c = true; value.b = true; value.a = true; Unit
            }
            13 -> {
                (value as h_2).c = true; value.b = true; Unit
            }
            14 -> {
                (value as h_2).c = true; value.b = true; Unit
            }
            // Ignores value and returns a 200 ms fade-in paired with a 200 ms fade-out.
            15 -> run {
                fadeIn(tween(200)) togetherWith fadeOut(
                    tween(200)
                )
            }
            16 -> Unit
            17 -> (value as NavItem).route
            18 -> (value as Asset).id
            // Uses a safe cast, so a non-Job value gives null instead of throwing.
            19 -> value as? u_2
            20 -> (value as Debt).debtId
            21 -> (value as Debt).debtId
            22 -> (value as Transaction).id
            // Gives the ISO yyyy-MM-dd form.
            23 -> (value as LocalDate).toString()
            24 -> (value as Event).eventId
            25 -> (value as Event).allDay
            26 -> (value as Event).startAt
            27 -> (value as FamilyMember).memberId
            // Ignores value and always returns 400 as a Long.
            28 -> 400L
            else -> value
        }
    }
}

// R8's names for the JsonBuilder switches these builders set (its fields in declaration order).
private var h_2.a: Boolean get() = encodeDefaults; set(v) { encodeDefaults = v }
/**
 * Each accessor reads and writes the named JsonBuilder flag directly.
 */
private var h_2.b: Boolean get() = explicitNulls; set(v) { explicitNulls = v }
private var h_2.c: Boolean get() = ignoreUnknownKeys; set(v) { ignoreUnknownKeys = v }
private var h_2.e: Boolean get() = prettyPrint; set(v) { prettyPrint = v }
private var h_2.g: Boolean get() = coerceInputValues; set(v) { coerceInputValues = v }
/**
 * Lets cases 24 and the others read the id through eventId.
 */
private val Event.eventId: String get() = id
