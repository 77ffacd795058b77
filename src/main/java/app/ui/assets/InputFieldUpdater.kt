/*
 * Turns one edited text value into a new AssetForm and passes it to onUpdate; kind picks which
 * field of the copy receives the text and how it is cut or filtered first. Each call copies the
 * form captured at construction, so only the chosen field differs from that snapshot. The argument
 * must be a String, or the cast throws.
 */
package app.ui.assets

import app.functions.OneArgFunction

/** Applies an edited text value to one field of the asset form; [kind] selects the field and its input filter. */
class InputFieldUpdater(
    val onUpdate: OneArgFunction,
    val state: AssetForm,
    val kind: Int,
) : OneArgFunction {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // At most the first 20 characters are kept, so a 25-character title is cut to 20;
            // kinds 7, 22 and 23 likewise cut to 200, 120 and 20.
            0 -> { val s = o as String; onUpdate.invoke(state.copy(title = s.take(20))); return Unit }
            // Every non-digit is dropped, e.g. "12 a-3" becomes "123"; kinds 5, 6, 15, 16 and the
            // else branch use the same rule.
            1 -> { val s = o as String; onUpdate.invoke(state.copy(address = s.filter { it.isDigit() })); return Unit }
            // Kinds 2, 3, 4, 10 to 14, 17 and 21 store the text unchanged.
            2 -> { val s = o as String; onUpdate.invoke(state.copy(comment = s)); return Unit }
            3 -> { val s = o as String; onUpdate.invoke(state.copy(counterparty = s)); return Unit }
            4 -> { val s = o as String; onUpdate.invoke(state.copy(areaM2 = s)); return Unit }
            5 -> { val s = o as String; onUpdate.invoke(state.copy(rentMonthly = s.filter { it.isDigit() })); return Unit }
            6 -> { val s = o as String; onUpdate.invoke(state.copy(deposit = s.filter { it.isDigit() })); return Unit }
            7 -> { val s = o as String; onUpdate.invoke(state.copy(leaseStart = s.take(200))); return Unit }
            // Digits, '.' and ',' are all kept in any number and order, so "1,5.2x" becomes
            // "1,5.2"; kinds 9, 18, 19 and 20 share this rule.
            8 -> { val s = o as String; onUpdate.invoke(state.copy(rooms = s.filter { it.isDigit() || it == '.' || it == ',' })); return Unit }
            9 -> { val s = o as String; onUpdate.invoke(state.copy(ownership = s.filter { it.isDigit() || it == '.' || it == ',' })); return Unit }
            10 -> { val s = o as String; onUpdate.invoke(state.copy(plateNumber = s)); return Unit }
            11 -> { val s = o as String; onUpdate.invoke(state.copy(propertyKind = s)); return Unit }
            12 -> { val s = o as String; onUpdate.invoke(state.copy(inventoryNumber = s)); return Unit }
            13 -> { val s = o as String; onUpdate.invoke(state.copy(notes = s)); return Unit }
            14 -> { val s = o as String; onUpdate.invoke(state.copy(email = s)); return Unit }
            15 -> { val s = o as String; onUpdate.invoke(state.copy(floor = s.filter { it.isDigit() })); return Unit }
            16 -> { val s = o as String; onUpdate.invoke(state.copy(totalFloors = s.filter { it.isDigit() })); return Unit }
            17 -> { val s = o as String; onUpdate.invoke(state.copy(cadastralNumber = s)); return Unit }
            18 -> { val s = o as String; onUpdate.invoke(state.copy(registration = s.filter { it.isDigit() || it == '.' || it == ',' })); return Unit }
            19 -> { val s = o as String; onUpdate.invoke(state.copy(serialNumber = s.filter { it.isDigit() || it == '.' || it == ',' })); return Unit }
            20 -> { val s = o as String; onUpdate.invoke(state.copy(mortgageMonthly = s.filter { it.isDigit() || it == '.' || it == ',' })); return Unit }
            21 -> { val s = o as String; onUpdate.invoke(state.copy(yearBuilt = s)); return Unit }
            22 -> { val s = o as String; onUpdate.invoke(state.copy(registrationDate = s.take(120))); return Unit }
            23 -> { val s = o as String; onUpdate.invoke(state.copy(price = s.take(20))); return Unit }
            else -> { val s = o as String; onUpdate.invoke(state.copy(value = s.filter { it.isDigit() })); return Unit }
        }
    }
}
