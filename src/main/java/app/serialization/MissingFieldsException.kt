/*
 * Serialization error that lists the fields a type lacked; the secondary constructor words the
 * message by count, e.g. serialName 'User' with ['id'] gives "Field 'id' is required … but it was
 * missing", and passes no cause.
 */
package app.serialization

import kotlinx.serialization.SerializationException

public class MissingFieldsException(public val missingFields: ArrayList<String>, message: String?, cause: MissingFieldsException?) : SerializationException(message, cause) {
    public constructor(serialName: String, missingFields: ArrayList<String>) :
            this(missingFields,
                if (missingFields.size == 1)
                    "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
                else
                    "Fields $missingFields are required for type with serial name '$serialName', but they were missing",
                null)
}
