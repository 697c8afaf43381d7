/*
 * Reads and writes TranslationDescription through Moshi, using only the description key. fromJson
 * requires that key with a non-null string and ignores every other key. toJson writes a one-key
 * object.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
public class TranslationDescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TranslationDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TranslationDescription").append(')') }

  public override fun fromJson(reader: JsonReader): TranslationDescription {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"description": null} throws unexpectedNull at this point rather than being passed on as
        // null.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no description key, such as {}, reaches this check with the local still null
    // and throws missingProperty.
    return TranslationDescription(
        description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TranslationDescription?) {
    // Null values are refused; callers needing nullable support use nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
