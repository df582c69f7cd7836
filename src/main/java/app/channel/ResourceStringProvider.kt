/*
 * Formats a string resource with arguments through the held Context's getString.
 */
package app.channel

import android.content.Context

class ResourceStringProvider(private val context: Context) : ResourceFormatter {

    override fun formatString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
}
