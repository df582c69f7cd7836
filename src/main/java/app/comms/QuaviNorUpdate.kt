package app.comms

/** One channel's marketing choice; null when none was stored. */
data class QuaviNorUpdate(val marketing: Boolean?) {
    val personalisedOptIn: Boolean?
        get() = marketing

    fun withPersonalisedOptIn(optIn: Boolean): QuaviNorUpdate = copy(marketing = optIn)
}
