/*
 * Converts DocumentGroup objects to and from JSON with Moshi, using one sub-adapter per property
 * type, each obtained once from the Moshi instance at construction. fromJson reads keys in any
 * order into local variables, skips unknown keys, and requires the six non-null properties. toJson
 * writes all eight properties back in a fixed key order. A bit mask records whether activityStatus
 * appeared, which decides between the plain constructor and a default-argument constructor found
 * by reflection and cached in constructorRef.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DocumentGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentGroup>() {
  /**
   * The order of these keys fixes the indices that selectName returns in fromJson, so adding or
   * reordering keys means updating the matching when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
      "subtitle", "items", "status", "activityStatus", "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfDocumentAdapter: JsonAdapter<List<Document>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Document::class.java), emptySet(),
      "items")

  private val documentGroupStatusAdapter: JsonAdapter<DocumentGroupStatus> =
      moshi.adapter(DocumentGroupStatus::class.java, emptySet(), "status")

  /**
   * activityStatus and metadata use adapters typed as nullable, so an explicit JSON null is
   * accepted for them instead of throwing.
   */
  private val nullableDocumentActivityStatusAdapter: JsonAdapter<DocumentActivityStatus?> =
      moshi.adapter(DocumentActivityStatus::class.java, emptySet(), "activityStatus")

  private val nullableDocumentMetadataAdapter: JsonAdapter<DocumentMetadata?> =
      moshi.adapter(DocumentMetadata::class.java, emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<DocumentGroup>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DocumentGroup").append(')') }

  override fun fromJson(reader: JsonReader): DocumentGroup {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    var subtitle: String? = null
    var items: List<Document>? = null
    var status: DocumentGroupStatus? = null
    var activityStatus: DocumentActivityStatus? = null
    var metadata: DocumentMetadata? = null
    // All bits start set, and in a Kotlin default-argument constructor a set bit means the
    // parameter takes its default; only bit 6, which belongs to activityStatus as the seventh
    // parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull is for an explicit JSON null on a non-null property; an absent key is
        // caught after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        4 -> items = listOfDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        5 -> status = documentGroupStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        6 -> {
          activityStatus = nullableDocumentActivityStatusAdapter.fromJson(reader)
          // Example: -1 and 0xffffffbf gives 0xffffffbf, which clears bit 6 (value 64) and marks
          // activityStatus as supplied, even when its JSON value was null.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          metadata = nullableDocumentMetadataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When activityStatus was read, the primary constructor receives every value directly; when
    // the key was absent, the mask stays -1 and the reflective path lets activityStatus take its
    // declared default.
    if (mask0 == 0xffffffbf.toInt()) {
      return DocumentGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        activityStatus = activityStatus,
        metadata = metadata
      )
    } else {
      // The parameter types mirror the default-argument constructor: the eight properties, then
      // the Int mask, then the marker type, which receives the trailing null below.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          DocumentGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, DocumentGroupStatus::class.java,
              DocumentActivityStatus::class.java, DocumentMetadata::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          activityStatus,
          metadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DocumentGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in the same order as options; whether null activityStatus or metadata values
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("items")
    listOfDocumentAdapter.toJson(writer, value_.items)
    writer.name("status")
    documentGroupStatusAdapter.toJson(writer, value_.status)
    writer.name("activityStatus")
    nullableDocumentActivityStatusAdapter.toJson(writer, value_.activityStatus)
    writer.name("metadata")
    nullableDocumentMetadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
