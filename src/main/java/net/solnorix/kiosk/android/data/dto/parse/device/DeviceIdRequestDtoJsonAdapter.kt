/*
 * Reads and writes DeviceIdRequestDto as JSON with Moshi's streaming API. The where value is
 * required: a JSON null or a missing key raises an error. The _method value is optional and falls
 * back to the constructor default. A bitmask records which defaulted parameters were seen. When
 * all of them were present, the primary constructor is called directly. Otherwise the synthetic
 * defaults constructor is found by reflection, cached in a volatile field, and given the mask so
 * that Kotlin fills in the missing ones.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeviceIdRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceIdRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("where", "_method")

    private val whereRequestDtoAdapter: JsonAdapter<WhereRequestDto> =
        moshi.adapter(WhereRequestDto::class.java, emptySet(), "where")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "method")

    @Volatile
    private var constructorRef: Constructor<DeviceIdRequestDto>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(DeviceIdRequestDto)"

    override fun fromJson(reader: JsonReader): DeviceIdRequestDto {
        var where: WhereRequestDto? = null
        var method: String? = null
        // All bits start set, meaning use the default; bit 1 (value 2) stands for method.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    where = whereRequestDtoAdapter.fromJson(reader)
                    if (where == null) {
                        // An explicit JSON null for where fails here at once, with an
                        // unexpected-null error, instead of reaching the missing-property check.
                        throw Util.unexpectedNull("where_", "where", reader)
                    }
                }

                1 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    // Example: -1 and the inverse of 2 gives 0xFFFFFFFD, which is the value the
                    // check after the loop looks for.
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means _method was read. The where field has no default, so it has no bit and is
        // checked on its own.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            if (where == null) {
                throw Util.missingProperty("where_", "where", reader)
            }
            return DeviceIdRequestDto(
                where = where,
                method = method
            )
        }

        // Two threads may both run the lookup, and each stores an equivalent constructor. The
        // volatile field makes the stored reference visible to other threads.
        val currentConstructor = constructorRef ?: DeviceIdRequestDto::class.java
            .getDeclaredConstructor(
                WhereRequestDto::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // The trailing null fills the marker parameter. Because bit 1 is still set, the
        // constructor applies method's default.
        return currentConstructor.newInstance(
            where ?: throw Util.missingProperty("where_", "where", reader),
            method,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceIdRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("where")
        whereRequestDtoAdapter.toJson(writer, value.where)
        writer.name("_method")
        nullableStringAdapter.toJson(writer, value.method)
        writer.endObject()
    }
}
