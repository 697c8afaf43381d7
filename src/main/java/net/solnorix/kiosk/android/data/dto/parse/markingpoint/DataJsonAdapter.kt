/*
 * Converts between JSON objects and Data in both directions using Moshi's streaming reader and
 * writer. Reading matches each field name against a fixed options table by index, passes the value
 * to a String, Person or Double adapter obtained from the Moshi instance, and stores the result in
 * a nullable local; unknown names are skipped. The locals are checked only after the whole object
 * has been read, so an absent field fails once the closing brace is consumed rather than at the
 * point where it is missing. Writing emits all seven fields in a fixed order through the same
 * delegate adapters.
 */
package net.solnorix.kiosk.android.data.dto.parse.markingpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.solnorix.kiosk.android.data.dto.parse.Person

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * Positions here must match the when branches in fromJson: selectName returns 0 for status
     * through 6 for similarity, and -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "status",
        "code",
        "description",
        "person",
        "executionTime",
        "probability",
        "similarity"
    )
    /**
     * One String adapter serves all three text fields: status, code and description.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "status"
    )
    private val personAdapter = moshi.adapter<Person>(
        Person::class.java, emptySet(), "person"
    )
    /**
     * Shared by executionTime, probability and similarity.
     */
    private val doubleAdapter = moshi.adapter<Double>(
        Double::class.java, emptySet(), "executionTime"
    )

    override fun fromJson(reader: JsonReader): Data {
        // Every local starts as null, so a null after the loop means that name never appeared; an
        // explicit JSON null is rejected inside the loop instead.
        var status: String? = null
        var code: String? = null
        var description: String? = null
        var person: Person? = null
        var executionTime: Double? = null
        var probability: Double? = null
        var similarity: Double? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // consumes its value, including nested objects or arrays, so the next hasNext
                    // sees the following name.
                    reader.skipValue()
                }
                // A literal null value throws at once with the field name and reader path; a
                // repeated name simply overwrites the earlier value.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> description =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                3 -> person =
                    personAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "person",
                            "person",
                            reader
                        )
                4 -> executionTime =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "executionTime",
                            "executionTime",
                            reader
                        )
                5 -> probability =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "probability",
                            "probability",
                            reader
                        )
                6 -> similarity =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "similarity",
                            "similarity",
                            reader
                        )
            }
        }

        // After the closing brace, any local still null means its field was absent; for example,
        // JSON containing only status and code fails on description, the first missing field in
        // argument order.
        reader.endObject()

        return Data(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            person = person ?: throw Util.missingProperty("person", "person", reader),
            executionTime = executionTime
                ?: throw Util.missingProperty(
                    "executionTime",
                    "executionTime",
                    reader
                ),
            probability = probability
                ?: throw Util.missingProperty(
                    "probability",
                    "probability",
                    reader
                ),
            similarity = similarity
                ?: throw Util.missingProperty("similarity", "similarity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // A null Data throws here instead of being written as JSON null, so optional values need a
        // nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Fields are written in declaration order, each name immediately followed by its value, as
        // JsonWriter requires.
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("person")
        personAdapter.toJson(writer, value_.person)

        writer.name("executionTime")
        doubleAdapter.toJson(writer, value_.executionTime)

        writer.name("probability")
        doubleAdapter.toJson(writer, value_.probability)

        writer.name("similarity")
        doubleAdapter.toJson(writer, value_.similarity)

        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter appears in logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
