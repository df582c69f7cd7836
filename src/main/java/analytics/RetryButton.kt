/*
 * Singleton Component identified by the "retryButton" literal passed to its superclass.
 */
package analytics

object RetryButton : Component("retryButton")
