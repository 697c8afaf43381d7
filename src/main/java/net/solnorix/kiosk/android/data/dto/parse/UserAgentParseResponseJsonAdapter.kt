/*
 * Converts UserAgentParseResponse to and from JSON by hand, using Moshi's streaming reader and
 * writer. Key names are matched by index against a fixed options table. Each value goes to a
 * delegate adapter that is looked up once from the Moshi instance when this adapter is built.
 * Reading never fails on a missing key, because every property is nullable. Writing emits the six
 * names in a fixed order and hands null values to the delegates.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAgentParseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAgentParseResponse>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for ua through
     * 5 for cpu, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ua", "browser", "engine", "os", "device", "cpu")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ua")

    /**
     * One adapter serves browser, engine and os alike; browser is only the first field that uses
     * it.
     */
    private val nullableMetaDataPlatformResponseAdapter: JsonAdapter<MetaDataPlatformResponse?> =
        moshi.adapter(
            MetaDataPlatformResponse::class.java,
            emptySet(),
            "browser"
        )

    private val nullableMetaDataDeviceResponseAdapter: JsonAdapter<MetaDataDeviceResponse?> =
        moshi.adapter(
            MetaDataDeviceResponse::class.java,
            emptySet(),
            "device"
        )

    private val nullableMetaDataCpuResponseAdapter: JsonAdapter<MetaDataCpuResponse?> =
        moshi.adapter(
            MetaDataCpuResponse::class.java,
            emptySet(),
            "cpu"
        )

    /**
     * The capacity hint of 44 equals the length of the result, 21 + 22 + 1 characters.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("UserAgentParseResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): UserAgentParseResponse {
        // Locals start as null, so a key missing from the JSON leaves that property null; a
        // repeated key keeps its last value.
        var ua: String? = null
        var browser: MetaDataPlatformResponse? = null
        var engine: MetaDataPlatformResponse? = null
        var os: MetaDataPlatformResponse? = null
        var device: MetaDataDeviceResponse? = null
        var cpu: MetaDataCpuResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ua = nullableStringAdapter.fromJson(reader)

                1 -> browser = nullableMetaDataPlatformResponseAdapter.fromJson(reader)

                2 -> engine = nullableMetaDataPlatformResponseAdapter.fromJson(reader)

                3 -> os = nullableMetaDataPlatformResponseAdapter.fromJson(reader)

                4 -> device = nullableMetaDataDeviceResponseAdapter.fromJson(reader)

                5 -> cpu = nullableMetaDataCpuResponseAdapter.fromJson(reader)

                -1 -> {
                    // An unknown member must have both its name and its value consumed, or the
                    // next hasNext or selectName would find the reader mid-pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject succeeds only once every member has been consumed, which the loop guarantees.
        reader.endObject()
        return UserAgentParseResponse(
            ua = ua,
            browser = browser,
            engine = engine,
            os = os,
            device = device,
            cpu = cpu
        )
    }

    override fun toJson(writer: JsonWriter, value: UserAgentParseResponse?) {
        // A null top-level value is rejected rather than written as JSON null; a caller wanting
        // that must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ua")
        nullableStringAdapter.toJson(writer, value.ua)
        writer.name("browser")
        nullableMetaDataPlatformResponseAdapter.toJson(writer, value.browser)
        writer.name("engine")
        nullableMetaDataPlatformResponseAdapter.toJson(writer, value.engine)
        writer.name("os")
        nullableMetaDataPlatformResponseAdapter.toJson(writer, value.os)
        writer.name("device")
        nullableMetaDataDeviceResponseAdapter.toJson(writer, value.device)
        writer.name("cpu")
        nullableMetaDataCpuResponseAdapter.toJson(writer, value.cpu)
        writer.endObject()
    }
}
