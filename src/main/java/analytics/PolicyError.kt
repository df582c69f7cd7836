/*
 * Singleton Component whose identifier literal is "policyError", passed to its superclass.
 */
package analytics

object PolicyError : Component("policyError")
