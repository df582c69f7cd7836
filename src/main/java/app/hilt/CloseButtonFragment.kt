/*
 * Hosts a web page for the tracker's credit cards item in a child fragment, and a boolean argument
 * decides whether the page's close button is shown. newInstance sets that flag before the fragment
 * is returned. onViewCreated reads it when it builds the page on first creation. Each page it
 * builds gets a fresh session id from the injected generator.
 */
package app.hilt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.platform.UuidGeneratorService
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.booleanArgument
import app.webview.BarVisibility
import app.webview.StandardWebPage
import app.webview.WebBrowserFragment
import com.dalmefen.phoenix.AppComponent
import javax.inject.Inject

class CloseButtonFragment : HiltFragmentHost(ResourceIds.layoutCloseButton) {

    /**
     * Stays false unless newInstance is given true.
     */
    private var shouldShowCloseButton by booleanArgument(false)

    @Inject
    lateinit var uuidGeneratorService: UuidGeneratorService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation; a restored child page keeps its state and uuid.
        if (savedInstanceState == null) {
            showNotice()
        }
    }

    private fun setCloseButtonVisible(visible: Boolean) {
        shouldShowCloseButton = visible
    }

    private fun showChildFragment(fragment: Fragment) {
        // replace swaps out whatever child is in the container, so a repeated call leaves only the
        // newest page.
        childFragmentManager
            .beginTransaction()
            .replace(
                ViewResourceIds.viewLowerE2,
                fragment
            )
            .commit()
    }

    private fun showNotice() {
        val moreFromAppItem = AppComponent.tracker(this).getCreditCardsItem()

        // The page opens with its toolbar hidden and a close button of its own only when asked
        // for, asks before closing and makes room for the keyboard.
        showChildFragment(
            WebBrowserFragment.create(
                StandardWebPage(
                    title = moreFromAppItem.title,
                    url = moreFromAppItem.destination,
                    closeButton = if (shouldShowCloseButton) BarVisibility.Visible else BarVisibility.Gone,
                    confirmClosure = true,
                    adjustForKeyboard = true,
                    showToolbar = false,
                    urlSessionId = uuidGeneratorService.generate()
                )
            ))

    }

    companion object {

        fun newInstance(shouldShowCloseButton : Boolean) : CloseButtonFragment {
            return CloseButtonFragment().apply {
                // Set inside apply before the instance is returned, so the flag is in place when
                // onViewCreated builds the page.
                setCloseButtonVisible(shouldShowCloseButton)
            }
        }
    }

}
