/*
 * A Component keyed "errorUnexpected", separate from the ErrorMessages.errorUnexpected screen
 * value.
 */
package analytics

object ErrorUnexpectedButton : Component("errorUnexpected")
