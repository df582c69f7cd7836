/*
 * Event named campaign_details carrying caller-supplied properties, with null values dropped by
 * the base.
 */
package analytics

class CampaignDetails(properties: Map<String, Any?>): AnalyticsEvent("campaign_details", properties)
