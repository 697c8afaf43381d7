/*
 * Reads and writes AppConfigRequest as a JSON object with a single string under "_method", and
 * ignores any other keys when reading.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfigRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigRequest>() {
  /**
   * "_method" selects 0, and any other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_method")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  /**
   * 38 is the exact length: 21 for the prefix, 16 for "AppConfigRequest" and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AppConfigRequest").append(')') }

  override fun fromJson(reader: JsonReader): AppConfigRequest {
    var method: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "_method", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Throws if "_method" never appeared. The error calls name both the Kotlin property "method"
    // and the JSON key "_method".
    reader.endObject()
    return AppConfigRequest(
        method = method ?: throw Util.missingProperty("method", "_method", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigRequest?) {
    // Null is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_method")
    stringAdapter.toJson(writer, value_.method)
    writer.endObject()
  }
}
