/*
 * Gives the custom views one place to read their XML attribute ids from the generated R.styleable
 * class. Each IntArray is the set passed to obtainStyledAttributes, and each Int is an index into
 * the TypedArray that call returns. They are getters, so every read goes back to the R value
 * instead of a field held by this object.
 */
package app.ui2

/**
 * The styleable attribute arrays of the app's custom views and the indices of their attributes
 * (declared in res/values/attrs_a32.xml).
 */
object StyleableRes {
    /**
     * The indices that follow belong to this array. An index is only valid in a TypedArray
     * obtained with its own array, not another view's.
     */
    val donutGraphViewAttrs: IntArray get() = R.styleable.DonutGraphView
    val clockwise: Int get() = R.styleable.DonutGraphView_donutClockwise
    val fillPercent: Int get() = R.styleable.DonutGraphView_donutFillPercent
    val indicatorColour: Int get() = R.styleable.DonutGraphView_donutIndicatorColour
    val donutColour: Int get() = R.styleable.DonutGraphView_donutColour
    val donutCentreColour: Int get() = R.styleable.DonutGraphView_donutCentreColour
    val donutWidth: Int get() = R.styleable.DonutGraphView_donutWidth
    val reverse: Int get() = R.styleable.DonutGraphView_donutReverse

    val labelItemView: IntArray get() = R.styleable.LabelItemView
    val labelItemViewLabel: Int get() = R.styleable.LabelItemView_labelItemLabel
    val labelItemViewItem: Int get() = R.styleable.LabelItemView_labelItemItem

    /**
     * These property names differ from the generated R names, so search by the R name when
     * renaming an attribute in XML.
     */
    val appBarLayout: IntArray get() = R.styleable.PhoenixAppBarLayout
    val appBarLayoutTitle: Int get() = R.styleable.PhoenixAppBarLayout_appBarTitle
    val appBarLayoutSubtitle: Int get() = R.styleable.PhoenixAppBarLayout_appBarSubtitle
    val appBarLayoutActionButton: Int get() = R.styleable.PhoenixAppBarLayout_appBarActionButton
    val appBarLayoutBackButton: Int get() = R.styleable.PhoenixAppBarLayout_appBarBackButton
    val appBarLayoutCloseButton: Int get() = R.styleable.PhoenixAppBarLayout_appBarCloseButton
    val appBarLayoutOverflowMenu: Int get() = R.styleable.PhoenixAppBarLayout_appBarOverflowMenu
    val appBarLayoutRightCloseButton: Int get() = R.styleable.PhoenixAppBarLayout_appBarRightCloseButton
    val appBarLayoutTabs: Int get() = R.styleable.PhoenixAppBarLayout_appBarTabs

    val progressButton: IntArray get() = R.styleable.ProgressButton
    val progressButtonText: Int get() = R.styleable.ProgressButton_progressButtonText
    val progressButtonEnabled: Int get() = R.styleable.ProgressButton_progressButtonEnabled

    /**
     * These members keep the view prefix and underscore of the R names, unlike the camel-case
     * names above. The R attribute names they map to carry a gauge prefix that the property names
     * drop.
     */
    val CreditGaugeView: IntArray get() = R.styleable.CreditGaugeView
    val CreditGaugeView_ringWidth: Int get() = R.styleable.CreditGaugeView_gaugeRingWidth
    val CreditGaugeView_strokeWidth: Int get() = R.styleable.CreditGaugeView_gaugeStrokeWidth
    val CreditGaugeView_insetPadding: Int get() = R.styleable.CreditGaugeView_gaugeInsetPadding
    val CreditGaugeView_gapDegrees: Int get() = R.styleable.CreditGaugeView_gaugeGapDegrees
    val CreditGaugeView_segmentColor: Int get() = R.styleable.CreditGaugeView_gaugeSegmentColor
    val CreditGaugeView_gradientStartColor: Int get() = R.styleable.CreditGaugeView_gaugeGradientStartColor
    val CreditGaugeView_gradientEndColor: Int get() = R.styleable.CreditGaugeView_gaugeGradientEndColor
    val CreditGaugeView_shadowRadius: Int get() = R.styleable.CreditGaugeView_gaugeShadowRadius
    val CreditGaugeView_outerPadding: Int get() = R.styleable.CreditGaugeView_gaugeOuterPadding

    /**
     * Only one attribute is read from this array, the score delta text size.
     */
    val CreditScoreDeltaView: IntArray get() = R.styleable.CreditScoreDeltaView
    val CreditScoreDeltaView_textSize: Int get() = R.styleable.CreditScoreDeltaView_scoreDeltaTextSize

    val orbView: IntArray get() = R.styleable.OrbView
    val orbViewIndicatorColour: Int get() = R.styleable.OrbView_orbIndicatorColour

    /**
     * WebViewLoader_steps maps to the webViewLoaderSteps attribute. Read it from a TypedArray
     * obtained with the WebViewLoader array.
     */
    val WebViewLoader: IntArray get() = R.styleable.WebViewLoader
    val WebViewLoader_steps: Int get() = R.styleable.WebViewLoader_webViewLoaderSteps
}
