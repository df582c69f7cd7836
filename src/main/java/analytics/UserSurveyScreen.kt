/*
 * Singleton passing the "userSurvey" literal to the TypedValue2 constructor.
 */
package analytics

object UserSurveyScreen : TypedValue2("userSurvey")
