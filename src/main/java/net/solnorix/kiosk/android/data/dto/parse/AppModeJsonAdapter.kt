/*
 * Converts AppMode to and from JSON for Moshi. fromJson matches each key against a fixed options
 * table and reads its value through a shared per-type delegate adapter. It builds the object only
 * after the whole JSON object has been consumed. Keys the table does not list are skipped, an
 * explicit null throws at once, and a key never seen throws once the object ends. toJson writes
 * every property in a fixed order, with acl under the key ACL, and rejects a null value.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppModeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppMode>() {
    /**
     * Indexes in this table must match the when branches in fromJson; for example ACL is index 8,
     * so reordering or inserting a name here would route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "createdAt", "updatedAt", "deleted", "name", "code", "description",
            "level", "ACL", "objectId", "className")

    /**
     * One String delegate is reused for all eight string properties, not only type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Asking for the primitive type gets Moshi's adapter without null wrapping, so a JSON null for
     * deleted fails inside the delegate.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deleted")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "level")

    private val aclAdapter: JsonAdapter<Acl> = moshi.adapter(Acl::class.java, emptySet(), "acl")

    /**
     * Capacity 29 is the exact length of GeneratedJsonAdapter(AppMode): 21 characters of prefix, 7
     * for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppMode").append(')')
    }

    /**
     * Each property is collected into a nullable local first so that keys may arrive in any order;
     * a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): AppMode {
        var type: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deleted: Boolean? = null
        var name: String? = null
        var code: String? = null
        var description: String? = null
        var level: Int? = null
        var acl: Acl? = null
        var objectId: String? = null
        var className: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 for a name the table does
            // not contain.
            when (reader.selectName(options)) {
                // A key that is present but holds null throws unexpectedNull, which names both the
                // Kotlin property and the JSON key; the two differ only for acl and ACL.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader)
                2 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt", "updatedAt", reader)
                3 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deleted", "deleted", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                5 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                7 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "level", reader)
                8 -> acl = aclAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acl", "ACL",
                        reader)
                9 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId", "objectId", reader)
                10 -> className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "className", "className", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is discarded whether it is a scalar, an array or a nested object,
                    // so unknown keys never stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read; for example, input
        // without level throws missingProperty for level even when the other ten keys parsed.
        return AppMode(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            acl = acl ?: throw Util.missingProperty("acl", "ACL", reader),
            objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
            className = className ?: throw Util.missingProperty("className", "className", reader)
        )
    }

    /**
     * Writes all eleven keys every time, with acl under ACL, matching the names fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value_: AppMode?) {
        // A bare null is a caller error here; nullable values need this adapter wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("ACL")
        aclAdapter.toJson(writer, value_.acl)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.endObject()
    }
}
