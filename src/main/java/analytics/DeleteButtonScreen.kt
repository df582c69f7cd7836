/*
 * A TypeElementText object keyed "deleteButton", like CookiePolicyScreen with "cookiePolicy".
 */
package analytics

object DeleteButtonScreen : TypeElementText("deleteButton")
