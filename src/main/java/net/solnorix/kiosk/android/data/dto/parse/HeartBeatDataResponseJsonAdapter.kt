/*
 * Reads and writes HeartBeatDataResponse with Moshi. It handles one known key, "device", and hands
 * that key's nested object to whatever adapter Moshi supplies for DeviceDataResponse.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeartBeatDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartBeatDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    /**
     * The adapter is resolved once at construction, so the Moshi instance must already be able to
     * adapt DeviceDataResponse.
     */
    private val nullableDeviceDataResponseAdapter: JsonAdapter<DeviceDataResponse?> =
        moshi.adapter(DeviceDataResponse::class.java, emptySet(), "device")

    /**
     * The capacity of 43 is 21 for "GeneratedJsonAdapter(" plus 21 for "HeartBeatDataResponse"
     * plus 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("HeartBeatDataResponse").append(')') }

    override fun fromJson(reader: JsonReader): HeartBeatDataResponse {
        var device: DeviceDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // "device" is index 0. Any other key gives -1 and is skipped along with its value, so
            // an object without "device" yields device = null.
            when (reader.selectName(options)) {
                0 -> device = nullableDeviceDataResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartBeatDataResponse(
            device = device
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeartBeatDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        nullableDeviceDataResponseAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
