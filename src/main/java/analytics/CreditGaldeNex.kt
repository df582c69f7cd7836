/*
 * Property keyed creditscoreband; AnalyticsTracker3.onName builds one from a band string.
 */
package analytics

class CreditGaldeNex(value: String): Property("creditscoreband", value)
