/*
 * Converts between a JSON object and LoginParseServerResponse with Moshi. The constructor builds
 * one adapter for each value type once, and both directions reuse them. fromJson reads keys in any
 * order by matching them against the options table, hands each value to the adapter for its type,
 * and keeps the results in local variables. It builds the object only after the closing brace.
 * toJson writes all fourteen fields back in one fixed order.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginParseServerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginParseServerResponse>() {

  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches in fromJson: for example "email" is 3 and "place" is 13. Adding a name means adding a
   * branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("objectId", "organization",
      "username", "email", "authData", "createdAt", "updatedAt", "person", "roleType",
      "personUpdatedAt", "devices", "organizationalUnits", "sessionToken", "place")

  /**
   * One String adapter serves every string field, not only objectId. The "objectId" argument just
   * names the first field that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "objectId")

  /**
   * Used for organization, devices, organizationalUnits and place. A JSON null for any of these is
   * rejected in fromJson.
   */
  private val genericObjectAdapter: JsonAdapter<GenericObject> =
      moshi.adapter<GenericObject>(GenericObject::class.java, emptySet(), "organization")

  private val authDataAdapter: JsonAdapter<AuthData> = moshi.adapter<AuthData>(AuthData::class.java,
      emptySet(), "authData")

  /**
   * The same GenericObject class as above, but typed nullable. person and roleType go through it,
   * so a JSON null is stored as null instead of throwing.
   */
  private val nullableGenericObjectAdapter: JsonAdapter<GenericObject?> =
      moshi.adapter<GenericObject?>(GenericObject::class.java, emptySet(), "person")

  /**
   * Only personUpdatedAt uses this adapter, and a null value is accepted.
   */
  private val nullableParseServerDateAdapter: JsonAdapter<ParseServerDate?> =
      moshi.adapter<ParseServerDate?>(ParseServerDate::class.java, emptySet(), "personUpdatedAt")

  /**
   * The capacity 46 is the exact length of the result: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LoginParseServerResponse").append(')') }

  /**
   * Every local starts as null, so after the loop a null required field means its key never
   * appeared. An explicit JSON null on a required field throws unexpectedNull at once. A missing
   * key throws missingProperty only after the whole object is read. If a key repeats, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): LoginParseServerResponse {
    var objectId: String? = null
    var organization: GenericObject? = null
    var username: String? = null
    var email: String? = null
    var authData: AuthData? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var person: GenericObject? = null
    var roleType: GenericObject? = null
    var personUpdatedAt: ParseServerDate? = null
    var devices: GenericObject? = null
    var organizationalUnits: GenericObject? = null
    var sessionToken: String? = null
    var place: GenericObject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any key not listed.
      when (reader.selectName(options)) {
        0 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "objectId", reader)
        1 -> organization = genericObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organization", "organization", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        4 -> authData = authDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authData",
            "authData", reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        6 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        // person, roleType and personUpdatedAt have no null check, so a null value and an absent
        // key both leave them null.
        7 -> person = nullableGenericObjectAdapter.fromJson(reader)
        8 -> roleType = nullableGenericObjectAdapter.fromJson(reader)
        9 -> personUpdatedAt = nullableParseServerDateAdapter.fromJson(reader)
        10 -> devices = genericObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("devices", "devices", reader)
        11 -> organizationalUnits = genericObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organizationalUnits", "organizationalUnits", reader)
        12 -> sessionToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionToken", "sessionToken", reader)
        13 -> place = genericObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("place", "place", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too. Otherwise the next loop pass would read it as a key.
          // skipValue also skips nested objects and arrays whole.
          reader.skipValue()
        }
      }
    }
    // Closing the object first means the missing-field checks below run only once every key has
    // been seen.
    reader.endObject()
    // Required fields are checked in the order written here. A response without "place" gets
    // through the loop and then fails at the final argument.
    return LoginParseServerResponse(
        objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
        organization = organization ?: throw Util.missingProperty("organization", "organization",
            reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        authData = authData ?: throw Util.missingProperty("authData", "authData", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        person = person,
        roleType = roleType,
        personUpdatedAt = personUpdatedAt,
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader),
        organizationalUnits = organizationalUnits ?:
            throw Util.missingProperty("organizationalUnits", "organizationalUnits", reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken",
            reader),
        place = place ?: throw Util.missingProperty("place", "place", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null. Callers that need null output must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LoginParseServerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order follows this code, not the order the fields had in the original JSON.
    writer.beginObject()
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("organization")
    genericObjectAdapter.toJson(writer, value_.organization)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("authData")
    authDataAdapter.toJson(writer, value_.authData)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("person")
    nullableGenericObjectAdapter.toJson(writer, value_.person)
    writer.name("roleType")
    nullableGenericObjectAdapter.toJson(writer, value_.roleType)
    writer.name("personUpdatedAt")
    nullableParseServerDateAdapter.toJson(writer, value_.personUpdatedAt)
    writer.name("devices")
    genericObjectAdapter.toJson(writer, value_.devices)
    writer.name("organizationalUnits")
    genericObjectAdapter.toJson(writer, value_.organizationalUnits)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("place")
    genericObjectAdapter.toJson(writer, value_.place)
    writer.endObject()
  }
}
