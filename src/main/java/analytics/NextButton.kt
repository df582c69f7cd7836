/*
 * Singleton Component named by the "nextButton" literal, one instance for the whole app.
 */
package analytics

object NextButton : Component("nextButton")
