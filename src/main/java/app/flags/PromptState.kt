/*
 * Starts Hidden; DisplayPrompt carries the cipher the biometric prompt should use.
 */
package app.flags

import javax.crypto.Cipher

sealed class PromptState {
    object Hidden : PromptState()
    data class DisplayPrompt(val cipher: Cipher) : PromptState()
}
