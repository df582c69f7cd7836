/*
 * Abstracts a parsed SVG that the decoder reads sizes from, may give a view box, sizes to 100
 * percent, configures and renders at pixel dimensions. A parser factory turns a buffered source
 * into one.
 */
package app.svg

import bd.Options
import ed.parseSvg
import nc.Image
import okio.BufferedSource

internal interface SvgDocument {

    val width: Float
    val height: Float
    var viewBox: ViewBox?

    fun render(width: Int, height: Int): Image
    fun setWidth(value: String)
    fun setHeight(value: String)
    fun setOptions(options: Options)

    data class ViewBox(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
    ) {
        override fun toString(): String {
            return "ViewBox(left=$left, top=$top, right=$right, bottom=$bottom)"
        }
    }

    /**
     * As a fun interface it accepts a lambda or a function reference, as defaultFactory does with
     * parseSvg.
     */
    fun interface SvgParserFactory {
        fun parse(source: BufferedSource): SvgDocument

        companion object {
            @JvmField
            val defaultFactory: SvgParserFactory = SvgParserFactory(BufferedSource::parseSvg)
        }
    }
}
