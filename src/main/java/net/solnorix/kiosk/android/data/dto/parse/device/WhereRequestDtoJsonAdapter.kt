/*
 * Reads and writes a WhereRequestDto in which both fields are optional. fromJson records in a bit
 * mask which keys were present. When both were present, it calls the constructor directly.
 * Otherwise it finds, once, the constructor that takes the mask, and reuses it through
 * constructorRef. toJson writes both keys in a fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON adapter for [WhereRequestDto].
 *
 * Converts to and from Parse Json objects.
 */
//noinspection DifferentStdlibGenericsInSignature
class WhereRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WhereRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "sessionToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "deviceId")

  override fun toString(): String {
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("WhereRequestDto").append(')')
    }
  }

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads. If two threads
   * race, each may look it up, but both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WhereRequestDto>? = null

  override fun fromJson(reader: JsonReader): WhereRequestDto {
    // All bits start set. Reading deviceId clears bit 0 and reading sessionToken clears bit 1. A
    // bit that is still set marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    var deviceId: String? = null
    var sessionToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          sessionToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were present. If only deviceId was present,
    // the mask is -2 and the reflective branch runs.
    if (mask0 == -4) {
      return WhereRequestDto(
          deviceId = deviceId,
          sessionToken = sessionToken
      )
    } else {
        var localConstructor = constructorRef
      if (localConstructor == null) {
        // This constructor takes the two String fields, an int mask and a marker parameter; null
        // is passed for the marker.
        localConstructor = WhereRequestDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor
      }
      // The mask tells the constructor which parameters fall back to their defaults, which are
      // null for both fields.
      return localConstructor.newInstance(
          deviceId,
          sessionToken,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected, so callers wanting null output must wrap the adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: WhereRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("sessionToken")
    nullableStringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }
}
