package app.platform

/**
 * Hands out fresh ids, for example the session id of each web page the app opens.
 */
interface UuidGeneratorService {

    /**
     * A new random UUID in its 36-character hyphenated form on every call.
     */
    fun generateUuid(): String

    /**
     * The same as [generateUuid]; many callers use this shorter name.
     */
    fun generate(): String = generateUuid()
}
