package app.creditreport.tooltips

/**
 * The mortgages tooltip under the name the summary rows use.
 */
typealias MortgageTooltip = MortgagesTooltip
