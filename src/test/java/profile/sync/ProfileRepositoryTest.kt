/*
 * Checks the session store's profile fetch and refresh against a backend whose profile path
 * answers 500 until a test seeds it. Each test signs in first. Answers arrive through callbacks,
 * and `idleUntil` runs the main looper until the expected answer shows up.
 */
package profile.sync

import backend.BackendStandIn
import backend.SignedInUser
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner

/** The rules of the app's profile repository (the graph's session store) against the backend stand-in. */
@RunWith(StandInRunner::class)
class ProfileRepositoryTest {
    private val path = "/gb/example/mobile-app/my-account/v1/profile"
    /**
     * The profile path fails with 500 from the start, so the first fetch finds nothing cached and
     * no answer.
     */
    private val backend = BackendStandIn.start("""{"$path": {"${'$'}status": 500}}""").useAsAppBackend()
    private val start: UpdateProfileStart = UpdateProfileStart(backend)
    /**
     * This is a getter, so each use reads the store from the app's service locator again.
     */
    private val repository get() = start.app.serviceLocator.sessionStore

    @Before
    fun signIn() = SignedInUser.enter(start.app, "ida@example.com")

    @After
    fun tearDown() = backend.close()

    /**
     * An online fetch calls back twice: once with the cache's state, then once with the backend's.
     * The wait returns only when there are exactly two events.
     */
    private fun fetched(): List<ProfileEvent> {
        val events = mutableListOf<ProfileEvent>()
        repository.fetchProfile(allowOnlineLookup = true) { events += it }
        return start.idleUntil { events.takeIf { it.size == 2 } }
    }

    @Test
    fun withNothingCachedAnOnlineFetchAnswersUnavailableThenTheBackendsAnswer() {
        assertEquals(listOf(ProfileUnavailable, ProfileCacheError), fetched())

        backend.seed("""{"$path": {"accountOwner": {"firstName": "Ida", "surname": "Moss"}, "persons": [], "vehicles": [], "properties": []}}""")
        // Nothing was cached by the failed run, so the cache still says unavailable first and the
        // backend's success comes second.
        val (first, second) = fetched()
        assertEquals(ProfileUnavailable, first)
        assertEquals("Moss", (second as ProfileSuccess).profile.accountOwner.surname)
    }

    @Test
    fun aFailedRefreshKeepsTheCachedProfile() {
        backend.seed("""{"$path": {"accountOwner": {"firstName": "Ida", "surname": "Moss"}, "persons": [], "vehicles": [], "properties": []}}""")
        var refreshed: ProfileState? = null
        repository.refreshProfile { refreshed = it }
        assertEquals("Ida", (start.idleUntil { refreshed } as ProfileLoaded).profile.accountOwner.firstName)

        backend.store.putJson(path, """{"${'$'}status": 500}""")
        // Cleared so the wait below sees the new refresh's answer and not the earlier
        // ProfileLoaded.
        refreshed = null
        repository.refreshProfile { refreshed = it }
        assertEquals(ProfileError, start.idleUntil { refreshed })
        var cached: ProfileEvent? = null
        // The result is asserted with no idling, so this callback has already run by the time
        // fetchProfile returns.
        repository.fetchProfile { cached = it }
        assertEquals("Ida", (cached as ProfileSuccess).profile.accountOwner.firstName)
    }
}
