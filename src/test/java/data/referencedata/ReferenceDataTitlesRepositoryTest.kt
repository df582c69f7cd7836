/*
 * Checks the title list when the backend answers the titles path with 503: each getTitles still
 * returns the built-in titles, and a later call fetches again instead of keeping the failure.
 */
package data.referencedata

import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import profile.sync.UpdateProfileStart
import stubs.StandInRunner

/** The rules of the app's title list (the graph's reference data service) against the backend stand-in. */
@RunWith(StandInRunner::class)
class ReferenceDataTitlesRepositoryTest {
    private val path = "/gb/msm/mobile-app/reference-data/v1/titles"
    /**
     * Every request to the titles path is answered with 503, so no fetch can succeed.
     */
    private val backend = BackendStandIn.start("""{"$path": {"${'$'}status": 503}}""").useAsAppBackend()
    private val start: UpdateProfileStart = UpdateProfileStart(backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun aFailedFetchKeepsTheBuiltInTitlesAndTheNextCallAsksAgain() {
        val titles = start.app.serviceLocator.productCatalog
        assertEquals("Title", titles.getTitles().first().value)
        // singleOrNull gives null for zero or several matches, so this waits for exactly one
        // titles request.
        start.idleUntil { backend.requests().singleOrNull { it.path == path } }

        assertEquals(listOf("Title", "Mr", "Mrs", "Miss", "Ms", "Dr"), titles.getTitles().map { it.value })
        // A second request after the second getTitles shows that the failed fetch was not cached.
        start.idleUntil { backend.requests().filter { it.path == path }.takeIf { it.size == 2 } }
    }
}
