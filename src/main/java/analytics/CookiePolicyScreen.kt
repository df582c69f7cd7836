/*
 * A TypeElementText object keyed "cookiePolicy", like DeleteButtonScreen with "deleteButton".
 */
package analytics

object CookiePolicyScreen : TypeElementText("cookiePolicy")
