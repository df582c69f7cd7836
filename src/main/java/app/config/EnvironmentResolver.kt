package app.config

import app.platform.EnvironmentSelector
import app.resources2.StyleResourceIds

/**
 * The argument is never read, so a new Env value needs no change here.
 */
object EnvironmentResolver {

    // Every environment uses the same resource
    fun resolve(environment: EnvironmentSelector.Env): Int =
        StyleResourceIds.DEFAULT
}
