/*
 * Sealed base type for results delivered to updateFromChoices callers.
 */
package app.comms

sealed class GroupResponse
