/*
 * Reads and writes Acl with Moshi and hands the nested "role:members" object to a RoleMembers
 * adapter taken from the Moshi instance. fromJson walks the object's keys, skips every other name,
 * and throws if "role:members" never appeared. toJson always writes that single key.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AclJsonAdapter(moshi: Moshi) : JsonAdapter<Acl>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("role:members")

    private val roleMembersAdapter: JsonAdapter<RoleMembers> =
        moshi.adapter(RoleMembers::class.java, emptySet(), "roleMembers")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Acl" + ")"

    override fun fromJson(reader: JsonReader): Acl {
        var roleMembers: RoleMembers? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "role:members" and -1 for any other name.
            when (reader.selectName(options)) {
                // A JSON null for this key throws here instead of being stored, and a repeated key
                // overwrites the earlier value.
                0 -> roleMembers = roleMembersAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roleMembers", "role:members", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Acl(
            roleMembers = roleMembers ?: throw
            Util.missingProperty("roleMembers", "role:members", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Acl?) {
        // A null Acl is rejected, so callers must wrap this adapter with nullSafe() to write null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role:members")
        roleMembersAdapter.toJson(writer, value_.roleMembers)
        writer.endObject()
    }
}
