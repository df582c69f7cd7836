/*
 * Returns a new random version 4 UUID as a string.
 */
package app.platform

import java.util.UUID

class UuidGenerator : UuidGeneratorService {

    override fun generateUuid() = UUID.randomUUID().toString()
}
