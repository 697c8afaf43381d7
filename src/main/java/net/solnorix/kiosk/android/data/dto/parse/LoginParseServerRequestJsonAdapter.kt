/*
 * Converts LoginParseServerRequest to and from a JSON object holding "authData", "_ApplicationId"
 * and "_JavaScriptKey", and maps the last two to the applicationId and javascriptKey properties.
 * Nested auth data goes through an AuthData adapter, and both string fields share one String
 * adapter; Moshi supplies both adapters at construction. fromJson accepts keys in any order, skips
 * keys it does not list, lets a repeated key overwrite its earlier value, and throws if any of the
 * three is null or absent. toJson writes the three keys in a fixed order under their JSON names.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginParseServerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginParseServerRequest>() {
        private val options: JsonReader.Options = JsonReader.Options.of(
                "authData",
                        "_ApplicationId",
                        "_JavaScriptKey")
        private val authDataAdapter: JsonAdapter<AuthData> = moshi.adapter<AuthData>(AuthData::class.java,
                emptySet(), "authData")
        /**
         * One String adapter serves both _ApplicationId and _JavaScriptKey, because the two fields
         * need the same conversion.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                emptySet(), "applicationId")
        /**
         * Capacity 45 equals the output length: 21 for the prefix, 23 for the class name and 1 for
         * the parenthesis.
         */
        override fun toString(): String = buildString(45) {
                append("GeneratedJsonAdapter(").append("LoginParseServerRequest").append(')')
        }

        override fun fromJson(reader: JsonReader): LoginParseServerRequest {
                reader.beginObject()
                var authData: AuthData? = null
                var applicationId: String? = null
                var javascriptKey: String? = null
                while (reader.hasNext()) {
                        // Indexes follow the options order: 0 is authData, 1 is _ApplicationId and
                        // 2 is _JavaScriptKey. Reordering options without changing these branches
                        // would send values into the wrong variables.
                        when (reader.selectName(options)) {
                                0 -> authData = authDataAdapter.fromJson(reader) ?:
                                        throw Util.unexpectedNull("authData", "authData", reader)
                                1 -> applicationId = stringAdapter.fromJson(reader) ?:
                                        throw Util.unexpectedNull("applicationId", "_ApplicationId",
                                        reader)
                                2 -> javascriptKey = stringAdapter.fromJson(reader) ?:
                                        throw Util.unexpectedNull("javascriptKey", "_JavaScriptKey",
                                        reader)
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // These checks run after endObject, so a key that never appeared fails with
                // missingProperty rather than producing an object with a null field.
                return LoginParseServerRequest(
                        authData = authData ?: throw Util.missingProperty("authData", "authData",
                                reader),
                        applicationId = applicationId ?:
                                throw Util.missingProperty("applicationId", "_ApplicationId",
                                reader),
                        javascriptKey = javascriptKey ?:
                                throw Util.missingProperty("javascriptKey", "_JavaScriptKey",
                                reader)
                )
        }

        override fun toJson(writer: JsonWriter, value_: LoginParseServerRequest?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("authData")
                authDataAdapter.toJson(writer, value_.authData)
                writer.name("_ApplicationId")
                stringAdapter.toJson(writer, value_.applicationId)
                writer.name("_JavaScriptKey")
                stringAdapter.toJson(writer, value_.javascriptKey)
                writer.endObject()
        }
}
