/*
 * Converts between HeadersResponse and JSON using Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed name table and reads its value through one shared nullable
 * String adapter into a local. It builds the data class only after the object closes. toJson
 * writes the same fourteen keys in the same order. The name table and the when branches are linked
 * by position, so they must always change together.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeadersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeadersResponse>() {
    /**
     * Order matters because selectName returns the position of the matched name. For example,
     * "content-type" is position 2 and must stay paired with the branch that sets contentType; a
     * name that matches nothing gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "accept",
        "content-type", "x-parse-application-id", "x-parse-client-key",
        "x-parse-javascript-key", "accept-encoding", "accept-language", "content-length",
        "user-agent", "x-cloud-trace-context", "x-forwarded-proto", "via", "x-forwarded-for")

    /**
     * One adapter serves all fourteen fields because each is String?. The empty set means no
     * qualifier annotations, and "host" names the first property that uses the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "host")

    /**
     * The capacity of 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for
     * "HeadersResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HeadersResponse").append(')') }

    /**
     * Each local starts as null, so a key missing from the input leaves its property null. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): HeadersResponse {
        var host: String? = null
        var accept: String? = null
        var contentType: String? = null
        var xParseApplicationId: String? = null
        var xParseClientKey: String? = null
        var xParseJavascriptKey: String? = null
        var acceptEncoding: String? = null
        var acceptLanguage: String? = null
        var contentLength: String? = null
        var userAgent: String? = null
        var xCloudTraceContext: String? = null
        var xForwardedProto: String? = null
        var via: String? = null
        var xForwardedFor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key also yields null through the adapter, so afterwards an
            // absent key and an explicit null look the same.
            when (reader.selectName(options)) {
                0 -> host = nullableStringAdapter.fromJson(reader)
                1 -> accept = nullableStringAdapter.fromJson(reader)
                2 -> contentType = nullableStringAdapter.fromJson(reader)
                3 -> xParseApplicationId = nullableStringAdapter.fromJson(reader)
                4 -> xParseClientKey = nullableStringAdapter.fromJson(reader)
                5 -> xParseJavascriptKey = nullableStringAdapter.fromJson(reader)
                6 -> acceptEncoding = nullableStringAdapter.fromJson(reader)
                7 -> acceptLanguage = nullableStringAdapter.fromJson(reader)
                8 -> contentLength = nullableStringAdapter.fromJson(reader)
                9 -> userAgent = nullableStringAdapter.fromJson(reader)
                10 -> xCloudTraceContext = nullableStringAdapter.fromJson(reader)
                11 -> xForwardedProto = nullableStringAdapter.fromJson(reader)
                12 -> via = nullableStringAdapter.fromJson(reader)
                13 -> xForwardedFor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would meet it
                    // where a name is expected. Nested objects and arrays are skipped whole.
                    reader.skipValue()
                }
            }
        }
        // The data class is built only after the whole object has been read, so an input that
        // fails mid-object never produces a partial HeadersResponse.
        reader.endObject()
        return HeadersResponse(
            host = host,
            accept = accept,
            contentType = contentType,
            xParseApplicationId = xParseApplicationId,
            xParseClientKey = xParseClientKey,
            xParseJavascriptKey = xParseJavascriptKey,
            acceptEncoding = acceptEncoding,
            acceptLanguage = acceptLanguage,
            contentLength = contentLength,
            userAgent = userAgent,
            xCloudTraceContext = xCloudTraceContext,
            xForwardedProto = xForwardedProto,
            via = via,
            xForwardedFor = xForwardedFor
        )
    }

    /**
     * Writes every key in the name-table order, including null fields. Whether the null pairs
     * actually appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: HeadersResponse?) {
        // This adapter handles only non-null objects and leaves null handling to a wrapping
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        nullableStringAdapter.toJson(writer, value_.host)
        writer.name("accept")
        nullableStringAdapter.toJson(writer, value_.accept)
        writer.name("content-type")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("x-parse-application-id")
        nullableStringAdapter.toJson(writer, value_.xParseApplicationId)
        writer.name("x-parse-client-key")
        nullableStringAdapter.toJson(writer, value_.xParseClientKey)
        writer.name("x-parse-javascript-key")
        nullableStringAdapter.toJson(writer, value_.xParseJavascriptKey)
        writer.name("accept-encoding")
        nullableStringAdapter.toJson(writer, value_.acceptEncoding)
        writer.name("accept-language")
        nullableStringAdapter.toJson(writer, value_.acceptLanguage)
        writer.name("content-length")
        nullableStringAdapter.toJson(writer, value_.contentLength)
        writer.name("user-agent")
        nullableStringAdapter.toJson(writer, value_.userAgent)
        writer.name("x-cloud-trace-context")
        nullableStringAdapter.toJson(writer, value_.xCloudTraceContext)
        writer.name("x-forwarded-proto")
        nullableStringAdapter.toJson(writer, value_.xForwardedProto)
        writer.name("via")
        nullableStringAdapter.toJson(writer, value_.via)
        writer.name("x-forwarded-for")
        nullableStringAdapter.toJson(writer, value_.xForwardedFor)
        writer.endObject()
    }
}
