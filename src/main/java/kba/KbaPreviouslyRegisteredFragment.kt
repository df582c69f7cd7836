/*
 * Shows the frag_kba_previously_registered layout. Tapping its don't-remember view opens
 * KbaPreviouslyRegisteredHelpSheet as a child dialog, and the duplicate key is passed to
 * customerSupport's onUrl on every resume.
 */
package kba

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.OnboardingKeys
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.FragKbaPreviouslyRegisteredBinding

class KbaPreviouslyRegisteredFragment : Fragment(R.layout.frag_kba_previously_registered) {
  private val binding by viewBinding(FragKbaPreviouslyRegisteredBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.kbaPreviouslyRegisteredDontRemember.setOneShotClickListener {
      // The sheet goes on childFragmentManager with an empty tag, so a tag lookup cannot tell it
      // apart.
      KbaPreviouslyRegisteredHelpSheet().show(childFragmentManager, "")
    }
  }

  override fun onResume() {
    super.onResume()

    // Runs on each resume rather than once per creation, so coming back to this screen calls onUrl
    // again.
    AppComponent.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.getDuplicate())
  }
}
