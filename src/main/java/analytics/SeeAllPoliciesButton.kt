/*
 * Singleton Component identified by the "seeAllPoliciesButton" literal passed to its superclass.
 */
package analytics

object SeeAllPoliciesButton : Component("seeAllPoliciesButton")
