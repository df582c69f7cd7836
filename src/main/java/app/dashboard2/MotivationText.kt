/*
 * Holds the tagline and message shown together as a motivation text.
 */
package app.dashboard2

data class MotivationText(val tagline: String, val message: String)
