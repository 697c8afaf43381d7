/*
 * Reads and writes AclResponse with Moshi and passes the "role:members" value to a RoleMembers
 * adapter taken from the Moshi instance. Unlike the Acl adapter, both a missing key and a JSON
 * null give an AclResponse whose roleMembers is null. Unknown keys are skipped. toJson rejects a
 * null AclResponse but passes a null roleMembers on to the nested adapter.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AclResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AclResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("role:members")

    private val nullableRoleMembersAdapter: JsonAdapter<RoleMembers?>
            = moshi.adapter(RoleMembers::class.java, emptySet(),
        "roleMembers")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AclResponse" + ")"

    override fun fromJson(reader: JsonReader): AclResponse {
        var roleMembers: RoleMembers? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins, even if it is
                // null.
                0 -> roleMembers =
                    nullableRoleMembersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check here: {} produces AclResponse(roleMembers = null).
        return AclResponse(
            roleMembers = roleMembers
        )
    }

    override fun toJson(writer: JsonWriter, value_: AclResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role:members")
        nullableRoleMembersAdapter.toJson(writer, value_.roleMembers)
        writer.endObject()
    }
}
