/*
 * Converts between LoginSessionPlaceResponse and a JSON object whose only known key is "results".
 * fromJson skips every other key and hands the array to a list adapter built from the Moshi
 * instance. It throws if "results" is null or absent. toJson writes just that one key.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoginSessionPlaceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginSessionPlaceResponse>() {

  /**
   * Index 0 is the only match, so every other key comes back as -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The list type is built with Types.newParameterizedType so Moshi can find an adapter for List
   * of SessionPlace.
   */
  private val listOfSessionPlaceAdapter: JsonAdapter<List<SessionPlace>> =
      moshi.adapter<List<SessionPlace>>(Types.newParameterizedType(List::class.java,
      SessionPlace::class.java), emptySet(), "results")

  /**
   * The capacity 47 is the exact length of the result: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LoginSessionPlaceResponse").append(')') }

  /**
   * A null "results" fails at once with unexpectedNull. A missing key fails after endObject with
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): LoginSessionPlaceResponse {
    var results: List<SessionPlace>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfSessionPlaceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("results", "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This consumes the whole value of an unknown key, including nested arrays, so the next
          // key is read correctly.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginSessionPlaceResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * A null value throws, so nullSafe() is needed to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LoginSessionPlaceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfSessionPlaceAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
