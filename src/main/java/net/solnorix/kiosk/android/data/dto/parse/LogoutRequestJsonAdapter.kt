/*
 * Converts LogoutRequest objects to and from a JSON object with three string keys: _ApplicationId,
 * _JavaScriptKey and _SessionToken. The constructor builds the key table and gets one String
 * adapter from Moshi, which all three fields share. fromJson matches each key against that table
 * and builds the LogoutRequest only after the whole object has been read. toJson writes the three
 * keys back in a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest?>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // Each name's position here is the index selectName returns, so this order must match the
        // 0, 1 and 2 branches in fromJson.
        this.options = JsonReader.Options.of("_ApplicationId", "_JavaScriptKey", "_SessionToken")

        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "applicationId")
    }

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var applicationId: String? = null
        var javascriptkey: String? = null
        var sessionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the table give -1 and are dropped along with their value, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key fails here at once instead of being
                    // treated as absent.
                    applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "_ApplicationId",
                        reader
                    )
                }
                1 -> {
                    javascriptkey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "javascriptkey",
                        "_JavaScriptKey",
                        reader
                    )
                }
                2 -> {
                    sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionToken",
                        "_SessionToken",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after endObject, so the error names the first absent
        // one in the order applicationId, javascriptkey, sessionToken.
        return LogoutRequest(
            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "_ApplicationId",
                reader
            ),
            javascriptkey = javascriptkey ?: throw Util.missingProperty(
                "javascriptkey",
                "_JavaScriptKey",
                reader
            ),
            sessionToken = sessionToken ?: throw Util.missingProperty(
                "sessionToken",
                "_SessionToken",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_ApplicationId")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.name("_JavaScriptKey")
        stringAdapter.toJson(writer, value_.javascriptkey)
        writer.name("_SessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact final length: 21 characters of prefix, 13 for LogoutRequest and 1 for
        // the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
        }
    }
}
