/*
 * Singleton passing "privacyPolicy" to TypeElementText, unlike the "settingsprivacypolicy" route.
 */
package analytics

object PrivacyPolicyScreen : TypeElementText("privacyPolicy")
