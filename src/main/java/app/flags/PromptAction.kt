/*
 * Renew or Reset, sent on renewChannel once the biometric key is deleted.
 */
package app.flags

sealed class PromptAction {
    object Renew : PromptAction()
    object Reset : PromptAction()
}
