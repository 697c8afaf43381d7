/*
 * Reads and writes TranslationResponse through Moshi with the keys en and es. Both keys share one
 * nullable TranslationDescription adapter. A missing or null key leaves that language null, and
 * other keys are skipped. toJson writes en and then es.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST")
public class TranslationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TranslationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("en", "es")

  /**
   * The same adapter instance serves both en and es, because the two fields have the same type.
   */
  private val nullableTranslationDescriptionAdapter: JsonAdapter<TranslationDescription?> =
      moshi.adapter(TranslationDescription::class.java, emptySet(), "en")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TranslationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TranslationResponse {
    var en: TranslationDescription? = null
    var es: TranslationDescription? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter requires description inside the object, so {"en": {}} still fails
        // even though en itself is optional.
        0 -> en = nullableTranslationDescriptionAdapter.fromJson(reader)
        1 -> es = nullableTranslationDescriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence checks are made here: {} yields a response with both languages null.
    return TranslationResponse(
      en = en,
      es = es
    )
  }

  public override fun toJson(writer: JsonWriter, value: TranslationResponse?) {
    // Throws for a null response; wrap with nullSafe to allow one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    nullableTranslationDescriptionAdapter.toJson(writer, value.en)
    writer.name("es")
    nullableTranslationDescriptionAdapter.toJson(writer, value.es)
    writer.endObject()
  }
}
