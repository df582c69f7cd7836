/*
 * Singleton analytics component whose identifier is "agentButton".
 */
package analytics

object AgentButton : Component("agentButton")
