/*
 * Maps JSON objects to and from SessionPlace values through Moshi, handling only the objectId key.
 * fromJson reads the object once and passes each objectId value to the nullable String adapter.
 * Every other key is skipped, and a missing key leaves objectId null. toJson writes objectId back
 * under the same name.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SessionPlaceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionPlace>() {
  private val options: JsonReader.Options = JsonReader.Options.of("objectId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "objectId")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SessionPlace").append(')') }

  public override fun fromJson(reader: JsonReader): SessionPlace {
    var objectId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the key within options, so 0 means objectId and -1 means any
      // other key.
      when (reader.selectName(options)) {
        // A JSON null is accepted here. If objectId appears twice, the later value overwrites the
        // earlier one.
        0 -> objectId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionPlace(
      objectId = objectId
    )
  }

  public override fun toJson(writer: JsonWriter, value: SessionPlace?) {
    if (value == null) {
      // This adapter never writes null itself; callers wrap it with nullSafe when the value may be
      // absent.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectId")
    nullableStringAdapter.toJson(writer, value.objectId)
    writer.endObject()
  }
}
