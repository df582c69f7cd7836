/*
 * Singleton analytics component whose identifier is "enquiryButton".
 */
package analytics

object EnquiryButton : Component("enquiryButton")
