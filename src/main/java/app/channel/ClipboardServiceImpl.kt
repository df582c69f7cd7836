package app.channel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * ClipboardService on the system ClipboardManager of the given context.
 */
class ClipboardServiceImpl(private val context: Context) : ClipboardService {
    override fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }
}
