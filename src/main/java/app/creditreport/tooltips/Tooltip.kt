package app.creditreport.tooltips

/**
 * Any tooltip shown in the help bottom sheet, from the report ([TextTooltip]) or from resources
 * ([ResourceTooltip], [DefaultTooltip]).
 */
typealias Tooltip = HelpContext
