/*
 * Converts a MarkingResponse to and from a JSON object with eight keys. The per-type adapters are
 * obtained from Moshi once, when this adapter is built. Reading matches each key against a fixed
 * name table and assembles the properties at the end. Nested translation and data objects go to
 * their own adapters.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED: See [MarkingResponse]
 */
@Suppress("unused")
class MarkingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarkingResponse>() {

    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for code
     * through 7 for data, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
    "title", "translation", "description", "body", "action", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
            "code")

    /**
     * One String adapter serves message, title, description, body and action; the message label
     * names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "message")

    private val nullableTranslationResponseAdapter: JsonAdapter<TranslationResponse?> =
            moshi.adapter(TranslationResponse::class.java, setOf(), "translation")

    private val nullableMarkDataResponseAdapter: JsonAdapter<MarkDataResponse?> =
            moshi.adapter(MarkDataResponse::class.java, setOf(), "data")

    /**
     * Capacity 37 is the exact output length: 21 characters for the prefix, 15 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MarkingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MarkingResponse {
        // Each local starts null, so a key missing from the input leaves its property null; a
        // repeated key keeps the last value read.
        var code: Int? = null
        var message: String? = null
        var title: String? = null
        var translation: TranslationResponse? = null
        var description: String? = null
        var body: String? = null
        var action: String? = null
        var data: MarkDataResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> translation = nullableTranslationResponseAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> body = nullableStringAdapter.fromJson(reader)
                6 -> action = nullableStringAdapter.fromJson(reader)
                7 -> data = nullableMarkDataResponseAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the table are dropped together with their value, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing object continues after
        // this one.
        reader.endObject()
        return MarkingResponse(
                code = code,
                message = message,
                title = title,
                translation = translation,
                description = description,
                body = body,
                action = action,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("translation")
        nullableTranslationResponseAdapter.toJson(writer, value_.translation)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("data")
        nullableMarkDataResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
