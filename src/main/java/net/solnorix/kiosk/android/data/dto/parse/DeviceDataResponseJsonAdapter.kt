/*
 * Converts DeviceDataResponse to and from JSON for Moshi. The constructor looks up one delegate
 * adapter per property type, once. fromJson matches each incoming key against a fixed name table
 * by position and hands the value to the matching delegate. toJson walks the properties in the
 * same order and writes each one under its wire name. The name table, the branches in fromJson and
 * the writes in toJson must stay aligned, so a new property has to be added to all three.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance must be able to supply adapters for GenericObject, HeadersResponse,
 * UserAgentParseResponse, ParseServerDate and AclResponse, because all of them are looked up
 * eagerly here.
 */
class DeviceDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDataResponse>() {
  /**
   * Position n in this table must be branch n in fromJson, so inserting a name in the middle
   * shifts every later index. Keys use their JSON spellings, such as ACL and cache-control.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "deviceId",
      "createdAt", "updatedAt", "session", "user", "headers", "userAgentParse", "appVersion",
      "available", "batteryLevel", "description", "heartBeatAt", "name", "pushToken", "ACL",
      "objectId", "pragma", "cache-control", "version", "os")

  /**
   * One adapter serves type, status, session and user; the name argument only labels the first
   * property that uses it.
   */
  private val nullableGenericObjectAdapter: JsonAdapter<GenericObject?> =
      moshi.adapter(GenericObject::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  private val nullableHeadersResponseAdapter: JsonAdapter<HeadersResponse?> =
      moshi.adapter(HeadersResponse::class.java, emptySet(), "headers")

  private val nullableUserAgentParseResponseAdapter: JsonAdapter<UserAgentParseResponse?> =
      moshi.adapter(UserAgentParseResponse::class.java, emptySet(), "userAgentParse")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be read into the nullable field
   * instead of being rejected as it would be for a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  /**
   * Boxed Integer, for the same reason as the Boolean adapter above.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "batteryLevel")

  private val nullableParseServerDateAdapter: JsonAdapter<ParseServerDate?> =
      moshi.adapter(ParseServerDate::class.java, emptySet(), "heartBeatAt")

  private val nullableAclResponseAdapter: JsonAdapter<AclResponse?> =
      moshi.adapter(AclResponse::class.java, emptySet(), "acl")

  /**
   * Labels the adapter with its target type for debugging output.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceDataResponse").append(')')
  }

  /**
   * Every property starts at null and is overwritten only when its key appears, so missing keys
   * stay null and a repeated key keeps its last value. The reader must be positioned at a JSON
   * object; a top-level null or array makes beginObject fail.
   */
  override fun fromJson(reader: JsonReader): DeviceDataResponse {
    var type: GenericObject? = null
    var status: GenericObject? = null
    var deviceId: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var session: GenericObject? = null
    var user: GenericObject? = null
    var headers: HeadersResponse? = null
    var userAgentParse: UserAgentParseResponse? = null
    var appVersion: String? = null
    var available: Boolean? = null
    var batteryLevel: Int? = null
    var description: String? = null
    var heartBeatAt: ParseServerDate? = null
    var name: String? = null
    var pushToken: String? = null
    var acl: AclResponse? = null
    var objectId: String? = null
    var pragma: String? = null
    var cacheControl: String? = null
    var version: String? = null
    var os: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, for example 16 for ACL, or -1 when the
      // key is not in the table.
      when (reader.selectName(options)) {
        0 -> type = nullableGenericObjectAdapter.fromJson(reader)
        1 -> status = nullableGenericObjectAdapter.fromJson(reader)
        2 -> deviceId = nullableStringAdapter.fromJson(reader)
        3 -> createdAt = nullableStringAdapter.fromJson(reader)
        4 -> updatedAt = nullableStringAdapter.fromJson(reader)
        5 -> session = nullableGenericObjectAdapter.fromJson(reader)
        6 -> user = nullableGenericObjectAdapter.fromJson(reader)
        7 -> headers = nullableHeadersResponseAdapter.fromJson(reader)
        8 -> userAgentParse = nullableUserAgentParseResponseAdapter.fromJson(reader)
        9 -> appVersion = nullableStringAdapter.fromJson(reader)
        10 -> available = nullableBooleanAdapter.fromJson(reader)
        11 -> batteryLevel = nullableIntAdapter.fromJson(reader)
        12 -> description = nullableStringAdapter.fromJson(reader)
        13 -> heartBeatAt = nullableParseServerDateAdapter.fromJson(reader)
        14 -> name = nullableStringAdapter.fromJson(reader)
        15 -> pushToken = nullableStringAdapter.fromJson(reader)
        16 -> acl = nullableAclResponseAdapter.fromJson(reader)
        17 -> objectId = nullableStringAdapter.fromJson(reader)
        18 -> pragma = nullableStringAdapter.fromJson(reader)
        19 -> cacheControl = nullableStringAdapter.fromJson(reader)
        20 -> version = nullableStringAdapter.fromJson(reader)
        21 -> os = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next key; an unknown key such as foo is dropped.
          reader.skipValue()
        }
      }
    }
    // Runs only after hasNext reports no more keys, and leaves the reader positioned after the
    // object.
    reader.endObject()
    return DeviceDataResponse(
        type = type,
        status = status,
        deviceId = deviceId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        session = session,
        user = user,
        headers = headers,
        userAgentParse = userAgentParse,
        appVersion = appVersion,
        available = available,
        batteryLevel = batteryLevel,
        description = description,
        heartBeatAt = heartBeatAt,
        name = name,
        pushToken = pushToken,
        acl = acl,
        objectId = objectId,
        pragma = pragma,
        cacheControl = cacheControl,
        version = version,
        os = os
    )
  }

  /**
   * A null value is rejected outright; callers that need to write null must use the nullSafe
   * wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 22 keys are written in options order, including those whose value is null; whether a
    // null-valued key actually appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableGenericObjectAdapter.toJson(writer, value_.type)
    writer.name("status")
    nullableGenericObjectAdapter.toJson(writer, value_.status)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("session")
    nullableGenericObjectAdapter.toJson(writer, value_.session)
    writer.name("user")
    nullableGenericObjectAdapter.toJson(writer, value_.user)
    writer.name("headers")
    nullableHeadersResponseAdapter.toJson(writer, value_.headers)
    writer.name("userAgentParse")
    nullableUserAgentParseResponseAdapter.toJson(writer, value_.userAgentParse)
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("batteryLevel")
    nullableIntAdapter.toJson(writer, value_.batteryLevel)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("heartBeatAt")
    nullableParseServerDateAdapter.toJson(writer, value_.heartBeatAt)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("pushToken")
    nullableStringAdapter.toJson(writer, value_.pushToken)
    // Written as ACL to match the @Json annotation, not as the Kotlin property name acl.
    writer.name("ACL")
    nullableAclResponseAdapter.toJson(writer, value_.acl)
    writer.name("objectId")
    nullableStringAdapter.toJson(writer, value_.objectId)
    writer.name("pragma")
    nullableStringAdapter.toJson(writer, value_.pragma)
    // The hyphenated key is written exactly as cache-control; it maps to cacheControl.
    writer.name("cache-control")
    nullableStringAdapter.toJson(writer, value_.cacheControl)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("os")
    nullableStringAdapter.toJson(writer, value_.os)
    writer.endObject()
  }
}
