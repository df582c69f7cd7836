/*
 * Hosts the main fragment UI. It applies an optional theme from the intent, draws edge to edge,
 * switches status bar icons through a draw listener, and handles back presses. A back press pops
 * the deepest visible fragment that has a child back stack; otherwise it falls through to the
 * activity default. On each resume, when the block given to runWhenNotAuthorised runs, touches are
 * blocked and the passcode reauth activity opens. The result callback unblocks touches and, for
 * result 9876, continues to the MFA phone screen. The launcher must be registered in onCreate
 * before onResume can use it.
 */
package com.dalmefen.phoenix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.dalmefen.phoenix.passcode.reauth.PasscodeReauthActivity
import core.R
import app.resources2.StatusBarIconsDrawListener
import kotlinx.coroutines.launch
import elleza.ElleZaFragment
import navigation.ElleZa

class PhoenixActivity : InjectedPhoenixActivity() {

    /**
     * Set while a press is being forwarded, so any nested call to this callback returns at once.
     */
    private var isBackDispatching = false
    private lateinit var launchPasscodeReauthActivity: ActivityResultLauncher<Intent>

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBackDispatching) return
            // When the crash reporter blocks back, the press is ignored completely.
            if (AppComponent.crashReporter(this@PhoenixActivity).isBackBlocked()) return

            val fragments = collectVisibleFragments()
            // collectVisibleFragments lists parents before children, so lastOrNull picks the
            // deepest fragment that has a non-empty child back stack.
            val last = fragments.lastOrNull { it.childFragmentManager.backStackEntryCount > 0 }
            if (last != null) {
                val childFragmentManager = last.childFragmentManager
                childFragmentManager.popBackStack()
                return
            }

            // "Last fragment". Forward to Activity
            isBackDispatching = true

            // Disabling the callback lets the dispatcher skip it and reach the next handler or the
            // activity default. Without this, the dispatcher would invoke this callback again.
            isEnabled = false
            try {
                onBackPressedDispatcher.onBackPressed()
            } finally {
                // The re-enable sits in finally, so the flag and callback are restored even if the
                // forwarded press throws.
                lifecycleScope.launch {
                    isEnabled = true
                    isBackDispatching = false
                }
            }
        }
    }

    /**
     * The result is passed to createIntent as its third argument.
     */
    private fun isPasscodeReauthShowing() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) is ElleZaFragment

    private fun showMfaPhoneNumber(phoneNumber: String) {
        AppComponent.networkClient(this).navigate(
            ElleZa(phoneNumber, fromReAuthActivity = true)
        )
    }

    private fun launchPasscodeReauth() {
        val existing = isPasscodeReauthShowing()
        val intent = PasscodeReauthActivity.createIntent(this, false, existing)
        launchPasscodeReauthActivity.launch(intent)
    }

    /**
     * The LIGHT_STATUS_BAR bit asks for dark icons. OR-ing it in leaves the other visibility bits
     * unchanged.
     */
    private fun setDarkStatusIcons() {
        window.decorView.run {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun setLightStatusIcons() {
        window.decorView.run {
            // AND with the inverted bit clears only LIGHT_STATUS_BAR, which gives light icons.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun registerStatusBarIconListener() {
        val v = ActivityCompat.requireViewById<View>(this, android.R.id.content)
        val viewTreeObserver = v.viewTreeObserver
        // The listener gets the window, the content view and both icon setters, and runs on each
        // draw of the content view tree.
        viewTreeObserver.addOnDrawListener(
            StatusBarIconsDrawListener(window, v, ::setDarkStatusIcons, ::setLightStatusIcons)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied after super.onCreate but before setContentView, so the layout
        // inflates with it.
        intent?.extras?.getInt("THEME_KEY")?.let { setTheme(it) }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_phoenix)

        registerStatusBarIconListener()

        launchPasscodeReauthActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 9876: the reauth screen returned a phone number to continue with MFA
            if (result.resultCode == 9876 && result.data != null) {
                // A missing extra yields an empty phone number, which is still passed on.
                val phoneNumber = result.data?.getStringExtra("ARG_MFA_PHONE_NUMBER").orEmpty()
                showMfaPhoneNumber(phoneNumber)
            }
            // Touches are unblocked for every result, including cancellation. This pairs with
            // setFlags in onResume.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        // The callback is tied to this activity's lifecycle, so it is active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppComponent.screenTracker(this).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again when the reauth activity returns, so the authorisation check repeats
        // then too.
        AppComponent.themeProvider(this).runWhenNotAuthorised {
            // Touches stay blocked until the reauth result comes back
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            launchPasscodeReauth()
        }
    }

    /**
     * Collect 'visible' fragments.
     */
    private fun collectVisibleFragments(): MutableList<Fragment> {
        // Walks down one level at a time. It adds the visible fragments of the current manager,
        // then moves into the child manager of the last fragment added. It stops when a level has
        // no visible fragments or the manager is null. Example: the root holds visible A; A's
        // children hold visible B and C; C has no visible children. The result is [A, B, C]. B's
        // children are never scanned.
        val overallList = mutableListOf<Fragment>()
        val currentList = mutableListOf<Fragment>()
        var currentManager: FragmentManager? = supportFragmentManager
        do {
            currentList.clear()
            currentList.addAll(currentManager?.fragments?.filter { it.isVisible } ?: emptyList())
            overallList.addAll(currentList)
            currentManager = overallList.lastOrNull()?.childFragmentManager
        } while (currentList.isNotEmpty())
        return overallList
    }

    companion object
}
