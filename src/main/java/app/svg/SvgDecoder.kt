/*
 * Decodes an SVG stream into an image sized for the request. The factory accepts a fetch result
 * when its MIME type or its content marks it as SVG, and it builds a decoder that carries its
 * settings. Decoding parses the document and takes a source size from the view box or the
 * intrinsic size. It scales that size to density for original-size requests, derives the target
 * size and sets a view box if none exists. It then renders and optionally copies the result into a
 * bitmap.
 */
package app.svg

import android.content.Context
import bd.Options
import bd.maxSize
import cd.isOriginal
import cw.roundToInt
import ed.densityScale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import nc.ImageLoader
import nc.asImage
import nc.toBitmap
import qc.DecodeResult
import qc.DecodeUtils
import qc.Decoder
import qc.ImageSource
import sc.SourceFetchResult

internal class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val parserFactory: SvgDocument.SvgParserFactory,
    private val scaleProvider: (Context) -> Float,
    private val useViewBox: Boolean,
    private val padding: Boolean,
) : Decoder {

    /**
     * runInterruptible runs the blocking parse and render on the caller's dispatcher and
     * interrupts the thread if the coroutine is cancelled.
     */
    override suspend fun decode(): DecodeResult = runInterruptible(EmptyCoroutineContext) { decodeSvg() }

    private fun decodeSvg(): DecodeResult {
        // use closes the source once parsing returns or throws.
        val document = source.source().use(parserFactory::parse)
        val viewBox = document.viewBox
        var srcWidth: Float
        var srcHeight: Float
        if (useViewBox && viewBox != null) {
            // Use the view box's size.
            srcWidth = viewBox.width
            srcHeight = viewBox.height
        } else {
            // Use the intrinsic size.
            srcWidth = document.width
            srcHeight = document.height
        }
        if (options.size.isOriginal()) {
            val scale = scaleProvider(options.context)
            // Only positive sides are scaled, so with density 3 a 24-wide SVG becomes 72. A side
            // of 0 or below stays as it is and later takes the 512 fallback.
            if (srcWidth > 0) srcWidth *= scale
            if (srcHeight > 0) srcHeight *= scale
        }

        // Sides without a positive size fall back to 512.
        val dstSize = DecodeUtils.computeDstSize(
            if (srcWidth > 0) srcWidth.roundToInt() else 512,
            if (srcHeight > 0) srcHeight.roundToInt() else 512,
            options.size,
            options.scale,
            options.maxSize,
        )
        var scaledWidth = dstSize.first
        var scaledHeight = dstSize.second

        // The multiplier is applied to both source sides, so the aspect ratio holds. toInt
        // truncates, so 0.5 times 101 gives 50.
        if (srcWidth > 0 && srcHeight > 0) {
            val multiplier = DecodeUtils.computeSizeMultiplier(
                srcWidth = srcWidth,
                srcHeight = srcHeight,
                dstWidth = scaledWidth,
                dstHeight = scaledHeight,
                scale = options.scale,
            )
            scaledWidth = (multiplier * srcWidth).toInt()
            scaledHeight = (multiplier * srcHeight).toInt()

            // Set the SVG's viewBox if it is undefined.
            if (viewBox == null) {
                // With left and top at 0 and right and bottom at the source size, the box spans
                // exactly the drawn area, which lets the document scale into the render size.
                document.viewBox = SvgDocument.ViewBox(0f, 0f, srcWidth, srcHeight)
            }
        }

        // Setting the size to 100 percent makes the root fill whatever size render receives.
        document.setWidth("100%")
        document.setHeight("100%")
        document.setOptions(options)

        val image = document.render(scaledWidth, scaledHeight).let { image ->
            if (padding) image.toBitmap().asImage() else image
        }
        // isSampled mirrors padding, which also decides whether the render is copied into a
        // bitmap.
        return DecodeResult(
            image = image,
            isSampled = padding,
        )
    }

    class Factory(
        private val parserFactory: SvgDocument.SvgParserFactory,
        private val scaleProvider: (Context) -> Float,
        private val useViewBox: Boolean,
        private val padding: Boolean,
    ) : Decoder.Factory {

        constructor(
            useViewBox: Boolean = true,
            padding: Boolean = true,
            scaleToDensity: Boolean = false,
        ) : this(
            parserFactory = SvgDocument.SvgParserFactory.defaultFactory,
            scaleProvider = if (scaleToDensity) DENSITY_SCALE_PROVIDER else UNIT_SCALE_PROVIDER,
            useViewBox = useViewBox,
            padding = padding,
        )

        override fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader,
        ): Decoder? {
            // Returning null lets other decoders handle results that are not SVG.
            if (!isSupported(result)) return null
            return SvgDecoder(
                source = result.source,
                options = options,
                parserFactory = parserFactory,
                scaleProvider = scaleProvider,
                useViewBox = useViewBox,
                padding = padding,
            )
        }

        private fun isSupported(result: SourceFetchResult): Boolean {
            return result.mimeType == "image/svg+xml" ||
                DecodeUtils.isSvg(result.source.source())
        }
    }

    companion object {
        @JvmField
        val UNIT_SCALE_PROVIDER: (Context) -> Float = { 1f }

        @JvmField
        val DENSITY_SCALE_PROVIDER: (Context) -> Float = { it.densityScale }
    }
}
