/*
 * Converts MetaDataPlatformResponse to and from a JSON object with the keys name, version and
 * major, all handled as nullable strings by one shared String adapter. fromJson reads the object
 * in one pass and builds the response at the end. toJson writes all three keys in a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [MetaDataPlatformResponse].
 */
public class MetaDataPlatformResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaDataPlatformResponse>() {
  /**
   * Index order (0 name, 1 version, 2 major) must match the branches in fromJson; reordering here
   * without reordering them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "version", "major")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The capacity 46 equals the length of the text built: 21 + 24 + 1 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MetaDataPlatformResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MetaDataPlatformResponse {
    var name: String? = null
    var version: String? = null
    var major: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null leaves the field null
        // instead of failing.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> version = nullableStringAdapter.fromJson(reader)
        2 -> major = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null, so {} yields a response with all three fields null.
    return MetaDataPlatformResponse(
        name = name,
        version = version,
        major = major
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetaDataPlatformResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // Null fields are written as explicit JSON nulls, not omitted.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("major")
    nullableStringAdapter.toJson(writer, value_.major)
    writer.endObject()
  }
}
