/*
 * Converts RoleMembers to and from a JSON object whose only known key is "read". Reading walks the
 * object's names, decodes "read" with Moshi's primitive boolean adapter and skips any other name
 * and its value; writing emits just that one key. A JSON null or absent "read" throws, and toJson
 * rejects a null value.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoleMembersJsonAdapter(moshi: Moshi) : JsonAdapter<RoleMembers>() {
  /**
   * selectName returns 0 for "read" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("read")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "read")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RoleMembers").append(')') }

  override fun fromJson(reader: JsonReader): RoleMembers {
    var read: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> read = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("read", "read", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoleMembers(
        read = read ?: throw Util.missingProperty("read", "read", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoleMembers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("read")
    booleanAdapter.toJson(writer, value_.read)
    writer.endObject()
  }
}
