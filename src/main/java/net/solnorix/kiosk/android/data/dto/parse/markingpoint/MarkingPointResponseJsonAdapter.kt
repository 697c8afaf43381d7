/*
 * Reads and writes MarkingPointResponse JSON, passing the nested data object to a Data adapter
 * obtained from the same Moshi instance. Names are matched against four options and values are
 * collected into nullable locals, with unknown names skipped. Presence is checked only after the
 * object ends. Writing emits title, body, action and data in that fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse.markingpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkingPointResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarkingPointResponse>() {

    private val options = JsonReader.Options.of(
        "title",
        "body",
        "action",
        "data"
    )
    /**
     * Shared by title, body and action.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    /**
     * Resolved through Moshi, so the nested object is parsed by whichever Data adapter that
     * instance supplies, such as DataJsonAdapter.
     */
    private val dataAdapter = moshi.adapter<Data>(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MarkingPointResponse {
        var title: String? = null
        var body: String? = null
        var action: String? = null
        // Named data_ locally, but the error messages still report the JSON name data.
        var data_: Data? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                // Any failure inside the nested Data, for example a missing similarity, propagates
                // out of this call and aborts the whole response.
                3 -> data_ = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }

        reader.endObject()

        return MarkingPointResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkingPointResponse?) {
        // Rejects a null response instead of writing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("action")
        stringAdapter.toJson(writer, value_.action)

        writer.name("data")
        dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarkingPointResponse)"
}
