/*
 * Converts GenericObject to and from JSON with Moshi, mapping the type property to the "__type"
 * key. fromJson collects keys in any order into locals and builds the object after the closing
 * brace. toJson writes all three keys in a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GenericObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericObject>() {
    /**
     * selectName returns a key's position here: 0 for __type, 1 for className, 2 for objectId, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__type", "className",
            "objectId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("GenericObject").append(')') }

    override fun fromJson(reader: JsonReader): GenericObject {
        var type: String? = null
        var className: String? = null
        var objectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once, and the error names
                    // both the property and its key.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "__type", reader)
                }
                1 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "className", reader)
                }
                2 -> {
                    // An explicit null is accepted, and an absent key also leaves objectId null.
                    objectId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are discarded, so extra fields do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and raises a missing-property
        // error.
        return GenericObject(
            type = type ?: throw Util.missingProperty("type", "__type", reader),
            className = className ?: throw Util.missingProperty("className", "className", reader),
            objectId = objectId
        )
    }

    override fun toJson(writer: JsonWriter, value: GenericObject?) {
        if (value == null) {
            // Null is rejected outright; wrapping this adapter with nullSafe() is what allows
            // writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__type")
        stringAdapter.toJson(writer, value.type)
        writer.name("className")
        stringAdapter.toJson(writer, value.className)
        writer.name("objectId")
        nullableStringAdapter.toJson(writer, value.objectId)
        writer.endObject()
    }
}
