/*
 * Converts a DeviceObjectIdRequestDto to and from a JSON object keyed "_method", "device",
 * "loginToken", "label", "appMode" and "place". fromJson maps each key it meets to an index
 * through options, decodes that value with the adapter for its type, and builds the DTO once the
 * object is closed. toJson writes all six keys in a fixed order. Only label may be null or absent;
 * the other five fields throw on an explicit null or when missing.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.solnorix.kiosk.android.data.dto.parse.GenericObject

//noinspection DifferentStdlibGenericsInSignature
class DeviceObjectIdRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceObjectIdRequestDto>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "_method", "device", "loginToken", "label", "appMode", "place")

  /**
   * A non-null String adapter used only for method, which is stored under the JSON key "_method".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  /**
   * Shared by device, loginToken, appMode and place; the caller turns a null result into an error.
   */
  private val genericObjectAdapter: JsonAdapter<GenericObject> =
      moshi.adapter(GenericObject::class.java, emptySet(), "device")

  /**
   * Used only for label, the one field allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String {
    return buildString(46) {
        append("GeneratedJsonAdapter(").append("DeviceObjectIdRequestDto").append(')')
      }
  }

  /**
   * If a key repeats, the last value read wins. An explicit null for a required key fails at once
   * with unexpectedNull. A key that never appears fails only after endObject, with
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): DeviceObjectIdRequestDto {
    reader.beginObject()
    var method: String? = null
    var device: GenericObject? = null
    var loginToken: GenericObject? = null
    var label: String? = null
    var appMode: GenericObject? = null
    var place: GenericObject? = null
    while (reader.hasNext()) {
      // Any name not in options gives -1, and its value is skipped so the rest of the object still
      // parses.
      when (reader.selectName(options)) {
        0 -> {
          method = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("method", "_method", reader)
        }
        1 -> {
          device = genericObjectAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("device", "device", reader)
        }
        2 -> {
          loginToken = genericObjectAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("loginToken", "loginToken", reader)
        }
        3 -> {
          // An explicit null and an absent "label" both leave label as null.
          label = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          appMode = genericObjectAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("appMode", "appMode", reader)
        }
        5 -> {
          place = genericObjectAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("place", "place", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order. For example, JSON holding only "_method" and "device" fails
    // with missingProperty for loginToken, before appMode or place are checked.
    return DeviceObjectIdRequestDto(
        method = method ?: throw Util.missingProperty("method", "_method", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        loginToken = loginToken ?: throw Util.missingProperty("loginToken", "loginToken", reader),
        label = label,
        appMode = appMode ?: throw Util.missingProperty("appMode", "appMode", reader),
        place = place ?: throw Util.missingProperty("place", "place", reader)
    )
  }

  /**
   * The label key is written even when label is null; the null is handed to nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceObjectIdRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("device")
    genericObjectAdapter.toJson(writer, value_.device)
    writer.name("loginToken")
    genericObjectAdapter.toJson(writer, value_.loginToken)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("appMode")
    genericObjectAdapter.toJson(writer, value_.appMode)
    writer.name("place")
    genericObjectAdapter.toJson(writer, value_.place)
    writer.endObject()
  }
}
