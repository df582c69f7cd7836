/*
 * Holds one score factor: its title, HTML body and impact.
 */
package app.dashboard2

data class ScoreFactor(val title: String, val htmlBody: String, val impact: Impact)
