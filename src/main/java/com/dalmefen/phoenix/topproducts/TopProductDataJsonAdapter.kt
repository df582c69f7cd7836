/*
 * Parses and writes TopProductData, whose order is required and whose six string fields have
 * defaults. While reading, mask0 records which optional keys were seen by clearing one bit per
 * key. After endObject, mask0 decides between the primary constructor and the default-arguments
 * constructor, which is looked up by reflection and cached in constructorRef. toJson writes all
 * seven keys in declaration order.
 */
package com.dalmefen.phoenix.topproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopProductDataJsonAdapter(moshi: Moshi) : JsonAdapter<TopProductData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "sku", "title",
            "subtitle", "imageUrl", "productId", "goal")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "order")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "sku")

    @Volatile
    private var constructorRef: Constructor<TopProductData>? = null

    override fun fromJson(reader: JsonReader): TopProductData {
        var order: Int? = null
        var sku: String? = null
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var productId: String? = null
        var goal: String? = null
        // Starts with all bits set. Bits with values 2 through 64 stand for sku through goal, and
        // each is cleared when that key is read, so a bit that is still set means the parameter
        // keeps its default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                }

                1 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    productId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    goal = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x7E is 2+4+8+16+32+64, so this holds only when all six optional keys were read and the
        // plain constructor gets every argument. Example: with only order and sku present, mask0
        // is -1 and not 2, which still has bits 4 to 64 set, so the else branch runs.
        if (mask0 == 0x7E.inv()) {
            return TopProductData(order = order ?: throw Util.missingProperty("order", "order", reader),
                    sku = sku, title = title, subtitle =
            subtitle, imageUrl = imageUrl, productId = productId, goal = goal)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up Kotlin's constructor for default arguments: the seven values, then an
                // Int bitmask whose set bits select defaults, then a marker parameter that is
                // passed null.
                constructorRef = TopProductData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // order has no default, so its absence fails here before any object is built.
            if (order == null) {
                throw Util.missingProperty("order", "order", reader)
            }
            return constructorRef!!.newInstance(order, sku, title, subtitle, imageUrl, productId, goal,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopProductData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("goal")
        stringAdapter.toJson(writer, value_.goal)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact result length: 21 for the prefix, 14 for the type name and 1 for the
        // parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("TopProductData")
            append(')')
        }
    }
}
