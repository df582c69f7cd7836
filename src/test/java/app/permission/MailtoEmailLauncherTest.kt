/*
 * Shows the dispute sheet in a PhoenixActivity and checks that asking about an existing dispute
 * starts a chooser wrapped around an e-mail draft.
 */
package app.permission

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import dispute.RaiseDisputeFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner

/** The mailto launcher (job: "email us about an existing dispute" on the dispute sheet). */
@RunWith(StandInRunner::class)
class MailtoEmailLauncherTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    private fun PhoenixActivity.tap(id: Int) {
        // The sheet was shown last, so it is the last fragment. Idling the main looper lets the
        // click's work run before the next step.
        supportFragmentManager.fragments.last().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun checkingAnExistingDisputeOpensAnEmailDraftToTheDisputesTeam() {
        val host = Robolectric.buildActivity(PhoenixActivity::class.java).setup().get()
        // As the report's account screen opens it.
        RaiseDisputeFragment.newInstance(DisputeItem.ElectoralRoll("er-3")).show(host.supportFragmentManager, "")
        // Runs the show transaction so the sheet's views exist before the taps.
        shadowOf(Looper.getMainLooper()).idle()

        host.tap(R.id.disputeCheckExisting)
        host.tap(R.id.disputeCheckExistingRequestContainer)
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val draft = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, draft.action)
        // The draft is ACTION_SEND with a mailto: selector, which limits the chooser's targets to
        // apps that handle mailto.
        assertEquals("mailto:", draft.selector!!.dataString)
        assertArrayEquals(arrayOf("disputes@example.com"), draft.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(host.getString(R.string.dispute_existing_request_message), chooser.getStringExtra(Intent.EXTRA_TITLE))
    }
}
