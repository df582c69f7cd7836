/*
 * Singleton analytics ElementText named "pelbeVexSignUp", with a compile-time SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object PelbeVexSignUp : ElementText("pelbeVexSignUp") {
    const val SIZE = 8
}
