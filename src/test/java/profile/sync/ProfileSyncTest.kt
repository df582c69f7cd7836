/*
 * Opens the update-profile screen through the start-up checks. It confirms that the backend's
 * profile was cached, edits the surname, title and date of birth, and checks what is posted back.
 * It then waits for the re-read that follows the save and for the cache to hold the new surname.
 * `cached` reads the session store directly, and `tree` finds nested fragments such as the date
 * picker.
 */
package profile.sync

import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.app.domain.profile.Profile
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import registration.DatePickerFragment
import stubs.StandInRunner

/** Keep my profile in sync: the start caches the backend's profile, the update-profile screen shows it and saves it back. */
@RunWith(StandInRunner::class)
class ProfileSyncTest {
    private val path = "/gb/example/mobile-app/my-account/v1/profile"
    /**
     * The profile has titleId 3, one vehicle and one property, so the saved body can be checked
     * for the fields the edit leaves alone.
     */
    private val backend = BackendStandIn.start(
        """{"$path": {"accountOwner": {"titleId": 3, "firstName": "Zoe", "surname": "Quinn", "dateOfBirth": "1985-06-02"},
             "persons": [], "vehicles": [{"makeName": "Ford", "modelName": "Ka", "registrationNumber": "AB12CDE", "abiCode": "123",
               "details": {"numberOfDoors": 3, "engineLitres": 1.2, "isRightHandDrive": true}}],
             "properties": [{"id": "p1", "address": {"postcode": "ZZ1 1ZZ", "postTown": "Testville", "buildingNumber": "7"}}]},
           "/gb/phoenix/v5/account": {"accountId": "acc-7"}}"""
    ).useAsAppBackend()
    private val start: UpdateProfileStart = UpdateProfileStart(backend)

    @After
    fun tearDown() = backend.close()

    /**
     * The result is read right after fetchProfile with no idling, so this returns null unless the
     * callback runs at once or the event is not a success.
     */
    private fun cached(): Profile? {
        var profile: Profile? = null
        start.app.serviceLocator.sessionStore.fetchProfile { profile = (it as? ProfileSuccess)?.profile }
        return profile
    }

    /**
     * Lists the fragment and then each child subtree, depth first, so the picker is found however
     * deep it is nested.
     */
    private fun Fragment.tree(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.tree() }

    @Test
    fun theStartCachesTheProfileAndTheUpdateScreenSavesTheEditedName() {
        val host = start.open()
        // The name fields fill in after the screen opens, so the wait is for a non-empty first
        // name.
        val first = start.idleUntil { host.findViewById<EditText>(R.id.registration_name_first_edittext)?.takeIf { it.text.isNotEmpty() } }
        val last = host.findViewById<EditText>(R.id.registration_name_last_edittext)
        assertEquals("Zoe Quinn", "${first.text} ${last.text}")
        // The start-up checks have already cached the whole profile, vehicles and properties
        // included.
        cached()!!.run {
            assertEquals("ZZ1 1ZZ", properties.single().postcode)
            assertEquals("AB12CDE", vehicles.single().registrationNumber)
        }

        last.setText("Quinn-Ray")
        // With this selection the saved titleId is 2, as the assert below shows.
        host.findViewById<Spinner>(R.id.title_spinner).setSelection(2)
        // Continue is used only once it is enabled, which leads to the date-of-birth step.
        start.idleUntil { host.findViewById<Button>(R.id.registration_continue).takeIf { it.isEnabled } }.performClick()
        start.idleUntil { host.findViewById<View>(R.id.date_container) }.performClick()
        val picker = start.idleUntil {
            host.supportFragmentManager.fragments.flatMap { it.tree() }.filterIsInstance<DatePickerFragment>().firstOrNull()?.view
        }
        // DatePicker months are zero-based, so 5 is June and the date stays 1985-06-02, the
        // backend's value.
        picker.findViewById<DatePicker>(R.id.date_picker).updateDate(1985, 5, 2)
        picker.findViewById<Button>(R.id.date_picker_ok).performClick()
        // The saving loader's spinner runs forever: from here frames wait for the clock (idleUntil moves it).
        ShadowChoreographer.setPaused(true)
        // A second Continue, on the date step, sends the save.
        start.idleUntil { host.findViewById<Button>(R.id.registration_continue).takeIf { it.isEnabled } }.performClick()

        // The first POST to the profile path is the save.
        val saved = start.idleUntil { backend.requests().firstOrNull { it.method == "POST" && it.path == path } }
        assertEquals(
            """{"titleId":2,"firstName":"Zoe","surname":"Quinn-Ray","dateOfBirth":"1985-06-02"}""",
            (saved.json as JsonObject)["accountOwner"].toString()
        )
        // Only the name, title and date of birth change: the saved property and vehicle stay.
        assertTrue(listOf("\"p1\"", "\"ZZ1 1ZZ\"", "\"AB12CDE\"").all { it in saved.body })
        // The program reads the profile again after saving it, and the cache takes the new name.
        start.idleUntil { backend.requests().dropWhile { it !== saved }.any { it.method == "GET" && it.path == path } }
        // takeIf yields null until the surname has changed, which keeps idleUntil polling until
        // the cache has the new name.
        assertEquals("Quinn-Ray", start.idleUntil { cached()?.accountOwner?.surname?.takeIf { it == "Quinn-Ray" } })
    }
}
