/*
 * Converts CheckHashRequest to and from JSON with Moshi. Reading matches each name against a
 * prebuilt options table, hands each value to a list or boolean adapter, and skips unknown names.
 * It throws if either field is null or absent. Writing always emits both fields in a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Objects

class CheckHashRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckHashRequest>() {
    /**
     * Index order here drives the selectName cases: 0 is fileHash, 1 is newJSONFormat.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileHash", "newJSONFormat")

    /**
     * MutableList maps to java.util.List, so Moshi supplies its standard list adapter for the
     * String elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "fileHash")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "newJSONFormat"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CheckHashRequest" + ")"
    }

    @Throws(
        IOException::class
    )
    override fun fromJson(reader: JsonReader): CheckHashRequest {
        reader.beginObject()

        // Null here means the field has not been seen yet; the constructor call below turns any
        // field still null into a missing-property error.
        var newJSONFormat: Boolean? = null
        var fileHash: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileHash = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileHash", "fileHash", reader)
                1 -> newJSONFormat = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newJSONFormat", "newJSONFormat", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CheckHashRequest(
            fileHash ?: throw Util.missingProperty("fileHash", "fileHash", reader),
            newJSONFormat ?: throw Util.missingProperty("newJSONFormat", "newJSONFormat", reader)
        )
    }

    @Throws(
        IOException::class
    )
    override fun toJson(writer: JsonWriter, value_: CheckHashRequest?) {
        // A null value is rejected here, so the later !! cannot fail.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fileHash")
        listOfStringAdapter.toJson(writer, value_!!.fileHash)
        writer.name("newJSONFormat")
        booleanAdapter.toJson(writer, value_.newJSONFormat)
        writer.endObject()
    }
}
