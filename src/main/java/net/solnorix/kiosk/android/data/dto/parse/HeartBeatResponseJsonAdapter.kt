/*
 * Converts HeartBeatResponse to and from a JSON object with the keys "status" and "data", handing
 * each value to an adapter that Moshi supplies at construction. fromJson accepts the keys in any
 * order, skips keys it does not list, and lets a repeated key overwrite its earlier value. It
 * builds the object only after the closing brace, so both keys must appear with non-null values.
 * toJson writes the two keys in a fixed order and rejects a null value.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartBeatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeartBeatResponse>() {
        private val options: JsonReader.Options = JsonReader.Options.of(
                "status",
                        "data")
        private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                emptySet(), "status")
        private val heartBeatDataResponseAdapter: JsonAdapter<HeartBeatDataResponse> =
                moshi.adapter<HeartBeatDataResponse>(HeartBeatDataResponse::class.java, emptySet(),
                "data")
        /**
         * Capacity 39 is the exact output length: 21 characters of prefix, 17 of class name and 1
         * closing parenthesis.
         */
        override fun toString(): String = buildString(39) {
                append("GeneratedJsonAdapter(").append("HeartBeatResponse").append(')')
        }

        override fun fromJson(reader: JsonReader): HeartBeatResponse {
                reader.beginObject()
                var status: String? = null
                var data_: HeartBeatDataResponse? = null
                while (reader.hasNext()) {
                        // selectName returns the key's index in options, so branches 0 and 1 must
                        // stay aligned with the order given there; -1 means the key is not listed.
                        when (reader.selectName(options)) {
                                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                                        "status", reader)
                                1 -> data_ = heartBeatDataResponseAdapter.fromJson(reader) ?:
                                        throw Util.unexpectedNull("data_", "data", reader)
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // A variable still null here means its key never appeared, so this throws instead
                // of building a partial object.
                return HeartBeatResponse(
                        status = status ?: throw Util.missingProperty("status", "status", reader),
                        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                )
        }

        override fun toJson(writer: JsonWriter, value_: HeartBeatResponse?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("status")
                stringAdapter.toJson(writer, value_.status)
                writer.name("data")
                heartBeatDataResponseAdapter.toJson(writer, value_.data)
                writer.endObject()
        }
}
