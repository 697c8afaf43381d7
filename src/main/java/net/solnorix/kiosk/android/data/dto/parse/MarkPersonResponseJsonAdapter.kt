/*
 * Reads and writes MarkPersonResponse as a JSON object of three strings, where the JSON key
 * firstName fills the Kotlin property name. fromJson fills three local nullable variables while it
 * scans the keys, then builds the object after the closing brace, once all three are known. toJson
 * writes firstName, lastName and objectId in that order through one shared String adapter.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkPersonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarkPersonResponse?>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // The first entry is the JSON key firstName, not name. selectName returns index 0 for it,
        // and the when below puts that value in the name variable.
        this.options = JsonReader.Options.of("firstName", "lastName", "objectId")

        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    }

    override fun fromJson(reader: JsonReader): MarkPersonResponse {
        var name: String? = null
        var lastName: String? = null
        var objectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Error messages carry both names, so a null firstName is reported as property
                    // name with JSON key firstName.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "firstName",
                        reader
                    )
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader
                    )
                }
                2 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId",
                        "objectId",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return MarkPersonResponse(
            name = name ?: throw Util.missingProperty("name", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkPersonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 = 21 for the prefix + 18 for MarkPersonResponse + 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("MarkPersonResponse").append(')')
        }
    }
}
