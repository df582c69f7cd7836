/*
 * Shows the frag_kba_empty layout and, on every resume, passes the KBA fail key to onUrl on
 * AppComponent.customerSupport.
 */
package kba

import androidx.fragment.app.Fragment
import analytics.OnboardingKeys.KbaKeys
import app.resources2.R
import com.dalmefen.phoenix.AppComponent

internal class KbaEmptyFragment : Fragment(
    R.layout.frag_kba_empty
) {
    override fun onResume() {
        super.onResume()

        AppComponent
            .customerSupport(this)
            .onUrl(
                KbaKeys.instance.getFail()
            )
    }
}
