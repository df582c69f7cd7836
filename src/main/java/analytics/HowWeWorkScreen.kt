/*
 * TypeElementText singleton named "howWeWork", the same superclass as PrivacyPolicyScreen.
 */
package analytics

object HowWeWorkScreen : TypeElementText("howWeWork")
