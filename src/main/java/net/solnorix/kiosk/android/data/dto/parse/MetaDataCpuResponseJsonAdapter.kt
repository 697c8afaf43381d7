/*
 * Reads and writes MetaDataCpuResponse as a JSON object with a single architecture key, ignoring
 * any other keys when reading.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED: See [MetaDataCpuResponse]
 */
@Suppress("unused")
class MetaDataCpuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MetaDataCpuResponse>() {

    /**
     * selectName returns 0 for architecture and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("architecture")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "architecture")

    /**
     * Capacity 41 matches the output length: 21 prefix characters, 19 for the class name and one
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MetaDataCpuResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaDataCpuResponse {
        // Stays null when the key is absent; if the key repeats, the last value wins.
        var architecture: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> architecture = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their value so that the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetaDataCpuResponse(
                architecture = architecture
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaDataCpuResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("architecture")
        nullableStringAdapter.toJson(writer, value_.architecture)
        writer.endObject()
    }
}
