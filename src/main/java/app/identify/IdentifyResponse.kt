/*
 * Root of the closed set of outcomes that an identify call can report.
 */
package app.identify

sealed class IdentifyResponse
