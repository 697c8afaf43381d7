/*
 * Converts Person to and from a JSON object with the string keys objectId, firstName and lastName,
 * all required. fromJson reads the keys in any order into local nullable variables, skipping
 * unknown keys along with their values. A key whose value is JSON null fails immediately. A key
 * that never appears fails only after the object is closed, when the Person is built. toJson
 * writes all three keys in a fixed order through the same String adapter.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Person].
 */
public class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {
  /**
   * The positions 0, 1 and 2 here are the indexes fromJson matches on, so this order and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("objectId", "firstName",
      "lastName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Person").append(')') }

  public override fun fromJson(reader: JsonReader): Person {
    var objectId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last non-null value; any null value aborts parsing even if an
        // earlier value was valid.
        0 -> objectId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("objectId", "objectId", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so extra
          // server fields do not disturb parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"objectId":"a","firstName":"b"} parses through the loop but throws here for
    // lastName.
    return Person(
        objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Person?) {
    // A null Person is rejected here, because this adapter always writes a full object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }
}
