/*
 * Opens the registration review straight from navigation with an empty pending submission and
 * finds it inside the flow fragment. It then presses back twice, through a key event on the
 * review's view. The first dialog is answered with the negative button, and the activity must keep
 * running. The second is answered with the positive button, and the activity must finish. The main
 * looper is idled after each step, so dialogs and navigation settle before each assertion.
 */
package app.auth.dialogs

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import navigation.RegistrationConfirmation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import registration.RegistrationConfirmationFragment
import stubs.StandInRunner

/** The delete confirmation as the registration review shows it when the user presses back. */
@RunWith(StandInRunner::class)
class ConfirmDeleteDialogFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    @Test
    fun backOnTheReviewAsksFirstAndOnlyTheConfirmationLeaves() {
        app.navProvider.launchScreen(RegistrationConfirmation(RegistrationPendingSubmission()))
        shadowOf(Looper.getMainLooper()).idle()
        // The launched screen arrives as a started intent, which Robolectric builds into the host
        // activity.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val flow = host.supportFragmentManager.findFragmentById(core.R.id.fragment_container)!!
        val review = flow.childFragmentManager.fragments.filterIsInstance<RegistrationConfirmationFragment>().single()

        fun back() {
            review.requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // last() throws if back opened no dialog at all.
        fun dialog() = flow.childFragmentManager.fragments.filterIsInstance<ConfirmDeleteDialogFragment>().last()

        back()
        // A dialog that is not cancelable cannot be dismissed by back or an outside tap; the user
        // has to choose a button.
        assertFalse(dialog().isCancelable)
        (dialog().dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(host.isFinishing)

        back()
        (dialog().dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }
}
