/*
 * Implements ContextProvider around a stored Android Context, with an empty companion object.
 */
package session

import android.content.Context
import auth.session.ContextProvider

class ContextStore(
        private val context: Context
) : ContextProvider {

    companion object
}
