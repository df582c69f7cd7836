/*
 * Singleton passing the lowercase "smgmchanneltap" literal to the AnalyticsEvent constructor.
 */
package analytics

object SmgmChannelTapScreen : AnalyticsEvent("smgmchanneltap")
