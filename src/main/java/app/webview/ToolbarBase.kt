/*
 * Empty sealed root; Kotlin requires its subclasses in this package and module.
 */
package app.webview

sealed class ToolbarBase
