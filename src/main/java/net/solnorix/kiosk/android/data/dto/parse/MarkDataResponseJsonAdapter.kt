/*
 * Reads and writes MarkDataResponse as a JSON object with three string fields (status, code,
 * description) and a nested person object. fromJson collects each known key into a local nullable
 * variable and passes the person value to the MarkPersonResponse adapter that Moshi supplies.
 * After the closing brace, all four values must be present. toJson writes the same four keys in a
 * fixed order and hands the nested object back to that adapter.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarkDataResponse?>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    /**
     * Moshi resolves this adapter, so the nested object's format comes from whatever adapter is
     * registered for MarkPersonResponse.
     */
    private val markPersonResponseAdapter: JsonAdapter<MarkPersonResponse>

    init {
        // The index order here maps to the when branches below: status is 0, code 1, description 2
        // and person 3.
        this.options = JsonReader.Options.of("status", "code", "description", "person")

        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "status")

        this.markPersonResponseAdapter =
            moshi.adapter(MarkPersonResponse::class.java, emptySet(), "person")
    }

    override fun fromJson(reader: JsonReader): MarkDataResponse {
        var status: String? = null
        var code: String? = null
        var description: String? = null
        var person: MarkPersonResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names that don't match return -1 and are skipped with their value, so extra fields
            // in the input don't stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }
                3 -> {
                    // A null person object is rejected here, and the nested adapter checks its
                    // inner fields.
                    person = markPersonResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "person",
                        "person",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"status":"ok","code":"1","description":"x"} reaches this point with person
        // still null, so missingProperty is thrown for person.
        return MarkDataResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            person = person ?: throw Util.missingProperty("person", "person", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkDataResponse?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which writes a JSON null before this
            // check is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("person")
        markPersonResponseAdapter.toJson(writer, value_.person)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 = 21 for the prefix + 16 for MarkDataResponse + 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("MarkDataResponse").append(')')
        }
    }
}
