/*
 * Builds a Moshi adapter that turns polymorphic JSON objects into concrete `Document` values. The
 * adapter first reads the whole object into a generic map. It then uses the string in its "type"
 * field to pick one private helper. That helper asks the same `Moshi` instance for the concrete
 * class's adapter and converts the map it was given. Objects with a type that is not listed become
 * `UnsupportedDocument`, so new server types don't make reading fail.
 */
package app.json.adapters

import com.dalmefen.phoenix.domain.document.BroadbandDocument
import com.dalmefen.phoenix.domain.document.CarInsuranceDocument
import com.dalmefen.phoenix.domain.document.CarMotDocument
import com.dalmefen.phoenix.domain.document.CarMotHistoryUnknownDocument
import com.dalmefen.phoenix.domain.document.CarMotNewCarDocument
import com.dalmefen.phoenix.domain.document.CarTaxDocument
import com.dalmefen.phoenix.domain.document.Document
import com.dalmefen.phoenix.domain.document.EnergyDocument
import com.dalmefen.phoenix.domain.document.HomeInsuranceDocument
import com.dalmefen.phoenix.domain.document.UnsupportedDocument
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class DocumentJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // This matches only when the requested raw type is `Document` or one of its supertypes. A
        // strict subtype such as `EnergyDocument` is not matched. As a result, the helpers'
        // `moshi.adapter(...)` lookups go to other factories and never loop back into this one.
        if (Types.getRawType(type).isAssignableFrom(Document::class.java)) {
            return object : JsonAdapter<Document>() {
                override fun fromJson(reader: JsonReader): Document? {
                    @Suppress("UNCHECKED_CAST")
                    val value = reader.readJsonValue() as Map<String, Any>
                    // Matching is exact and case-sensitive, and a missing "type" key falls to the
                    // `else` branch. For example, {"type":"tax"} goes to `parseCarTax` and
                    // {"type":"Tax"} becomes `UnsupportedDocument`. The three home-insurance
                    // variants all map to the one `HomeInsuranceDocument` class.
                    return when (value["type"]) {
                        "energy" -> parseEnergy(moshi, value)
                        "motTest" -> parseCarMot(moshi, value)
                        "motNewCar" -> parseCarMotNewCar(moshi, value)
                        "motHistoryUnknown" -> parseCarMotHistoryUnknown(moshi, value)
                        "tax" -> parseCarTax(moshi, value)
                        "vehicleInsurance" -> parseCarInsurance(moshi, value)
                        "homeInsuranceBuildingAndContent", "homeInsuranceBuilding", "homeInsuranceContent" -> parseHomeInsurance(
                            moshi,
                            value
                        )
                        "broadband" -> parseBroadband(moshi, value)
                        else -> UnsupportedDocument
                    }
                }

                override fun toJson(writer: JsonWriter, value: Document?) {}
            }
        }
        // Returning null tells Moshi this factory does not handle the type, so Moshi goes on to
        // the next registered factory.
        return null
    }

    /**
     * Every parse helper follows the same pattern: it looks up the concrete class's adapter and
     * converts the map that was already read. If that adapter returns null, the `!!` throws a
     * NullPointerException.
     */
    private fun parseEnergy(moshi: Moshi, value: Map<String, Any>): EnergyDocument {
        val adapter = moshi.adapter(EnergyDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseCarMot(moshi: Moshi, value: Map<String, Any>): CarMotDocument {
        val adapter = moshi.adapter(CarMotDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseCarMotNewCar(moshi: Moshi, value: Map<String, Any>): CarMotNewCarDocument {
        val adapter = moshi.adapter(CarMotNewCarDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseCarMotHistoryUnknown(
            moshi: Moshi,
            value: Map<String, Any>
    ): CarMotHistoryUnknownDocument {
        val adapter = moshi.adapter(CarMotHistoryUnknownDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseCarTax(moshi: Moshi, value: Map<String, Any>): CarTaxDocument {
        val adapter = moshi.adapter(CarTaxDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseCarInsurance(moshi: Moshi, value: Map<String, Any>): CarInsuranceDocument {
        val adapter = moshi.adapter(CarInsuranceDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseHomeInsurance(moshi: Moshi, value: Map<String, Any>): HomeInsuranceDocument {
        val adapter = moshi.adapter(HomeInsuranceDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }

    private fun parseBroadband(moshi: Moshi, value: Map<String, Any>): BroadbandDocument {
        val adapter = moshi.adapter(BroadbandDocument::class.java)
        return adapter.fromJsonValue(value)!!
    }
}
