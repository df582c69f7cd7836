/*
 * Builds a Moshi adapter for `DocumentMetadata`. It reads the JSON object into a map and treats
 * any object with a "vehicleType" key as vehicle metadata. Every other object becomes
 * `UnsupportedMetadata`. Vehicle objects are converted with the `DocumentVehicleMetadata` adapter
 * obtained from the same `Moshi` instance.
 */
package app.json.adapters

import com.dalmefen.phoenix.domain.document.DocumentMetadata
import com.dalmefen.phoenix.domain.document.DocumentVehicleMetadata
import com.dalmefen.phoenix.domain.document.UnsupportedMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class DocumentMetadataJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // This matches `DocumentMetadata` or its supertypes only, so the `DocumentVehicleMetadata`
        // lookup below does not recurse into this factory.
        if (Types.getRawType(type).isAssignableFrom(DocumentMetadata::class.java)) {
            return object : JsonAdapter<DocumentMetadata>() {
                override fun fromJson(reader: JsonReader): DocumentMetadata? {
                    @Suppress("UNCHECKED_CAST")
                    val value = reader.readJsonValue() as Map<String, Any>
                    // Only the presence of the key is checked, so {"vehicleType":null} still goes
                    // to `parseVehicleMetadata`. A JSON null or a non-object value fails at the
                    // cast above.
                    return when (value.containsKey("vehicleType")) {
                        true -> parseVehicleMetadata(moshi, value)
                        false -> UnsupportedMetadata
                    }
                }

                override fun toJson(writer: JsonWriter, value: DocumentMetadata?) {}
            }
        }
        return null
    }

    private fun parseVehicleMetadata(moshi: Moshi, value: Map<String, Any>): DocumentVehicleMetadata {
        val adapter = moshi.adapter(DocumentVehicleMetadata::class.java)
        return adapter.fromJsonValue(value)!!
    }
}
