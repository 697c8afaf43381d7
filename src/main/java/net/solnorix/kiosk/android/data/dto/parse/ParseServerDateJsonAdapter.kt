/*
 * Converts ParseServerDate to and from a JSON object whose __type key feeds the type property and
 * whose iso key feeds iso. fromJson reads the object once, skipping unknown keys. It rejects an
 * explicit JSON null as soon as it is read, but reports a missing key only after the object is
 * closed. toJson writes both keys in a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ParseServerDate].
 */
public class ParseServerDateJsonAdapter(moshi: Moshi) : JsonAdapter<ParseServerDate>() {
  /**
   * Index 0 is __type and index 1 is iso, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__type", "iso")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ParseServerDate").append(')') }

  public override fun fromJson(reader: JsonReader): ParseServerDate {
    var type: String? = null
    var iso: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"__type":null,"iso":"x"} fails here, and the error names the property type
        // and the JSON key __type.
        0 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "__type", reader)
        1 -> iso = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("iso", "iso", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be fully closed before the missing-key checks run, so an absent key is
    // reported only after all keys are read.
    reader.endObject()
    return ParseServerDate(
        type = type ?: throw Util.missingProperty("type", "__type", reader),
        iso = iso ?: throw Util.missingProperty("iso", "iso", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ParseServerDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__type")
    // Non-null properties let the writer emit plain strings with no null handling.
    stringAdapter.toJson(writer, value_.type)
    writer.name("iso")
    stringAdapter.toJson(writer, value_.iso)
    writer.endObject()
  }
}
