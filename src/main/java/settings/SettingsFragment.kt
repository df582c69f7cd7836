/*
 * Renders SettingsApp in the app theme through Compose and maps its two callbacks to activity
 * actions: logout restarts the app at SplashActivity in a new task, and close finishes the current
 * activity.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import app.theme2.MsmAppTheme
import com.dalmefen.phoenix.SplashActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Fragment() {
    /**
     * Does nothing when the fragment has no activity; the new-task and clear-task flags drop the
     * existing back stack so back cannot return to settings.
     */
    private fun navigateToSplash() {
        activity?.run {
            finish()
            startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = 
        content {
            MsmAppTheme {
                SettingsApp(
                    fragmentManager = childFragmentManager,
                    onLoggedOut = { navigateToSplash() },
                    onCloseClicked = { activity?.finish() },
                )
            }
        }
    }
