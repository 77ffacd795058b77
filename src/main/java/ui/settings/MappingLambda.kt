/*
 * Acts as a function from one value to another, with its behavior fixed by id. The id picks a cast
 * to LogEntry, a constant Unit, a key for task-list items, adding five JSON element descriptors to
 * a serial descriptor builder, or formatting a map entry as key:value.
 */
package ui.settings

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import ru.drabetra.klubochek.core.logging.LogEntry
import app.ui.tasks.DateHeaderItem
import tasks.DateHeaderItemOrTaskItem
import app.ui.tasks.TaskItem

// Several single-argument lambda bodies sharing one class, selected by id.
class SettingsScreenLambdas(private val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> value as LogEntry
            1 -> Unit
            // A date header gives "due-" followed by its overdue value, or "none" when that is
            // null. A task item gives its task's id.
            2 -> when (val item = value as DateHeaderItemOrTaskItem) {
                is DateHeaderItem -> "due-${item.overdue ?: "none"}"
                is TaskItem -> item.task.id
            }
            3 -> {
                val builder = value as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", u1.p_2(f2.s_2(18)))
                builder.element("JsonNull", u1.p_2(f2.s_2(19)))
                builder.element("JsonLiteral", u1.p_2(f2.s_2(20)))
                builder.element("JsonObject", u1.p_2(f2.s_2(21)))
                builder.element("JsonArray", u1.p_2(f2.s_2(22)))
                Unit
            }
            else -> {
                // Any id other than 0 to 3 lands here, and the value must be a Map.Entry with a
                // String key or the cast throws.
                val (key, element) = value as Map.Entry<String, Any?>
                val builder = StringBuilder()
                v1.B_2.a(builder, key)
                builder.append(':').append(element).toString()
            }
        }
    }
}
