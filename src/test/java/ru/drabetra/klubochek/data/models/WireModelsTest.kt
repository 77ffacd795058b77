/*
 * Checks how the wire models decode from and encode to JSON. Enums are read by their exact names,
 * missing fields take the models' defaults, unknown keys are skipped, and amounts go through the
 * models' own serializers.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TaskStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The wire models as the backend sends them: enums by name, amounts through the app's serializers. */
class WireModelsTest {
    /**
     * Without ignoreUnknownKeys, the "extra" key in the task JSON would make decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun taskDecodesWithEnumsDefaultsAndSubtasks() {
        val task = json.decodeFromString(
            Task.serializer(),
            """{"id":"t1","title":"Купить хлеб","status":"IN_PROGRESS","scope":"FAMILY",
               "subtasks":[{"id":"s1","title":"Батон","done":true,"position":0}],"extra":1}""",
        )
        assertEquals(TaskStatus.IN_PROGRESS, task.status)
        // The JSON has no priority, so NORMAL can only come from the model's default.
        assertEquals(TaskPriority.NORMAL, task.priority)
        assertEquals(Scope.FAMILY, task.scope)
        assertEquals(listOf(Subtask("s1", "Батон", true, 0)), task.subtasks)
    }

    @Test
    fun enumCompanionSerializerWritesAndRejectsByName() {
        @Suppress("UNCHECKED_CAST")
        val serializer = TaskStatus.Companion.serializer() as KSerializer<TaskStatus>
        assertEquals("\"DONE\"", json.encodeToString(serializer, TaskStatus.DONE))
        assertEquals(TaskStatus.TODO, json.decodeFromString(serializer, "\"TODO\""))
        try {
            json.decodeFromString(serializer, "\"todo\"")
            throw AssertionError("a value outside the enum must be refused")
        } catch (expected: SerializationException) {
        }
    }

    @Test
    fun amountsReadThroughTheAppSerializers() {
        val limit = json.decodeFromString(BudgetLimit.serializer(), """{"category":"food","limit":1500,"spent":250.5}""")
        // The wire keys are limit and spent; the integer 1500 arrives as 1500.0.
        assertEquals(1500.0, limit.limitRub, 0.0)
        assertEquals(250.5, limit.spentRub, 0.0)
        // Decoding, encoding and decoding again checks that a null target survives a round trip.
        val goal = json.decodeFromString(DashboardGoal.serializer(), json.encodeToString(DashboardGoal.serializer(),
            json.decodeFromString(DashboardGoal.serializer(), """{"id":"g","title":"Отпуск","target":null,"progress":0.25}""")))
        assertNull(goal.target)
    }
}
