package app.creditreport.tooltips

/**
 * Any help bottom sheet content (text or resource tooltip).
 */
typealias Tooltip = HelpContext

/**
 * The mortgages help content of the report summary.
 */
typealias MortgageTooltip = MortgagesTooltip
