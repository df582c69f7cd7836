package app.ui.renderer

import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * Each method may suspend and returns its result directly.
 */
interface ContentRenderer {
    suspend fun renderHeader(): Result<SecretKey>

    suspend fun renderBody(): Result<Unit>

    suspend fun renderFooter(): Cipher

    suspend fun renderEmpty(): Result<SecretKey>
}
