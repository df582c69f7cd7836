/*
 * As an object it needs no instance, and each call builds a new default Moshi with no custom
 * adapters.
 */
package app.di2

import com.squareup.moshi.Moshi

object MoshiModule {

    fun provideMoshi(): Moshi {
        return Moshi.Builder().build()
    }
}
