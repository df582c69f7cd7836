package app.creditreport.tooltips

/**
 * Any help bottom sheet content (text or resource tooltip).
 */
internal typealias Tooltip = HelpContext

/**
 * The mortgages help content of the report summary.
 */
internal typealias MortgageTooltip = MortgagesTooltip
