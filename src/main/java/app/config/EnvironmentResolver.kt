package app.config

import app.platform.EnvironmentSelector
import app.resources2.StyleResourceIds

/**
 * The argument is never read, so a new Environment2 value needs no change here.
 */
object EnvironmentResolver {

    // Every environment uses the same resource
    fun resolve(environment: EnvironmentSelector.Environment2): Int =
        StyleResourceIds.DEFAULT
}
