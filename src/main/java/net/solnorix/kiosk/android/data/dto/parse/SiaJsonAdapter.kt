/*
 * Reads and writes Sia objects through Moshi. All four keys are required and may not be null.
 * fromJson collects each field into a nullable local, skips unknown keys, and only builds Sia
 * after endObject, once every local has been checked. The three string fields share one String
 * adapter, and login_date goes through the ParseServerDate adapter. toJson writes the four keys in
 * a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
public class SiaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Sia>() {
  /**
   * The order of these names sets the indexes 0 to 3 matched in fromJson, so reordering them means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "access_token", "device_id",
      "login_date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val parseServerDateAdapter: JsonAdapter<ParseServerDate> =
      moshi.adapter(ParseServerDate::class.java, emptySet(), "loginDate")

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Sia").append(')') }

  public override fun fromJson(reader: JsonReader): Sia {
    var id: String? = null
    var accessToken: String? = null
    var deviceId: String? = null
    var loginDate: ParseServerDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once with unexpectedNull, naming both the property and the
        // JSON key. For example, "access_token": null fails before later keys are read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "device_id", reader)
        3 -> loginDate = parseServerDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginDate",
            "login_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here with missingProperty. For example, an object holding
    // only id, access_token and device_id fails on loginDate.
    return Sia(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        loginDate = loginDate ?: throw Util.missingProperty("loginDate", "login_date", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Sia?) {
    // Non-null only; wrap with nullSafe for nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("login_date")
    parseServerDateAdapter.toJson(writer, value.loginDate)
    writer.endObject()
  }
}
