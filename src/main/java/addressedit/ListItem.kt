/*
 * Declares the sealed root of every row type that CreditReportAdapter shows.
 */
package addressedit

sealed class ListItem
