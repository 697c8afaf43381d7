/*
 * Reads and writes AuthData as a JSON object with one sia key, and delegates that key's contents
 * to the Moshi adapter for Sia. Unknown keys are skipped. A null sia throws at once, and an absent
 * sia throws after the object closes.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sia")

    private val siaAdapter: JsonAdapter<Sia> = moshi.adapter(Sia::class.java, emptySet(), "sia")

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(AuthData): 21 for the prefix, 8 for
     * the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AuthData").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthData {
        var sia: Sia? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sia = siaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sia", "sia",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the JSON held only other keys, sia is still null here and missingProperty throws.
        return AuthData(
            sia = sia ?: throw Util.missingProperty("sia", "sia", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sia")
        siaAdapter.toJson(writer, value_.sia)
        writer.endObject()
    }
}
