package app.channel

/**
 * Puts plain text on the system clipboard (coupon codes, debug tokens).
 */
interface ClipboardService {
    fun copy(text: String)
}
