package app.settings.fcadisclosure

import g6.k1_2
import i6.s_2
import routes.FcaDisclosureDestination

/**
 * Registers FcaDisclosureDestination on this k1_2. Back taps on the screen are passed through to
 * onBackTap.
 */
fun k1_2.fcaDisclosureRoute(onBackTap: () -> Unit) {
    s_2.b(
        this,
        FcaDisclosureDestination::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        content = {
            FCADisclosureScreen(onBackTap = onBackTap)
        }
    )
}
