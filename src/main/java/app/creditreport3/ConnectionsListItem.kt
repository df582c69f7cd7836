/*
 * Base type for every entry the connections adapter can show.
 */
package app.creditreport3

sealed class ConnectionsListItem
