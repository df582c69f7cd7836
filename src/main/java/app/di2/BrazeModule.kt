/*
 * Creates a BrazeManager with BrazeEventsSink by casting the given Context to Application, so a
 * non-Application context throws ClassCastException.
 */
package app.di2

import analytics2.BrazeManager
import android.app.Application
import android.content.Context
import app.resources2.BrazeEventsSink

class BrazeModule {

    fun provideBrazeDelegate(context: Context): BrazeManager {
        return BrazeManager(context as Application, BrazeEventsSink)
    }
}
