/*
 * Reads and writes MetaDataDeviceResponse as a JSON object with vendor, model and type keys, all
 * passed through one shared String adapter.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED: See [MetaDataDeviceResponse]
 */
@Suppress("unused")
class MetaDataDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MetaDataDeviceResponse>() {

    /**
     * This order fixes the selectName results: 0 for vendor, 1 for model, 2 for type and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vendor", "model", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "vendor")

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MetaDataDeviceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaDataDeviceResponse {
        // Absent keys leave these null; a repeated key keeps its last value.
        var vendor: String? = null
        var model: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vendor = nullableStringAdapter.fromJson(reader)
                1 -> model = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skips an unrecognised name and its value, nested or not, so parsing
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetaDataDeviceResponse(
                vendor = vendor,
                model = model,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaDataDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in declaration order.
        writer.beginObject()
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value_.vendor)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
