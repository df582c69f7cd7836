/*
 * Wraps the given Context in a ResourceStringProvider, the ResourceFormatter that ReportModule's
 * loaders take.
 */
package app.di2

import android.content.Context
import app.channel.ResourceFormatter
import app.channel.ResourceStringProvider

class ResourceModule {

    fun provideResourceProvider(context: Context): ResourceFormatter {
        return ResourceStringProvider(context)
    }
}
