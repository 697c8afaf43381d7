/*
 * Converts AppConfigFunctionsRequest to and from a JSON object with the keys "organization" and
 * "code". Each value is handed to an adapter taken from the Moshi instance at construction.
 * Reading loops over the names, keeps the known values and skips all others, then checks that both
 * were seen. Writing always emits both keys in the same order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigFunctionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigFunctionsRequest>() {
  /**
   * selectName returns 0 for "organization", 1 for "code" and -1 for any other name, and the when
   * in fromJson branches on these values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("organization", "code")

  private val genericObjectAdapter: JsonAdapter<GenericObject> =
      moshi.adapter(GenericObject::class.java, emptySet(), "organization")

  /**
   * The parameterized List<String> type is needed so that Moshi picks an adapter for string lists
   * rather than for a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "code")

  /**
   * 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AppConfigFunctionsRequest").append(')') }

  override fun fromJson(reader: JsonReader): AppConfigFunctionsRequest {
    var organization: GenericObject? = null
    var code: List<String>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> organization = genericObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "organization", "organization", reader)
        1 -> code = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object arrives here as null and throws missingProperty, while an
    // explicit JSON null has already thrown unexpectedNull inside the loop.
    return AppConfigFunctionsRequest(
        organization = organization ?: throw Util.missingProperty("organization", "organization",
            reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigFunctionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    genericObjectAdapter.toJson(writer, value_.organization)
    writer.name("code")
    listOfStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
