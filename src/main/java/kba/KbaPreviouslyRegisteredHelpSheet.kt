/*
 * A bottom sheet whose content comes from onCreateView and whose dialog and theme come from
 * onCreateDialog. Tapping the contact-support view opens a mailto: address built from that view's
 * own text through paymentGateway. Each resume passes the duplicate-help key to customerSupport's
 * onUrl.
 */
package kba

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.OnboardingKeys
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.DlgKbaPreviouslyRegisteredHelpBinding

class KbaPreviouslyRegisteredHelpSheet : BottomSheetDialogFragment() {
  /**
   * Binds to the view returned by onCreateView, so it can be used from onViewCreated onward.
   */
  private val binding by viewBinding(DlgKbaPreviouslyRegisteredHelpBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.dlg_kba_previously_registered_help, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.kbaPreviouslyRegisteredContactSupport.setOneShotClickListener {
      // The address is the view's displayed text, read at tap time, so changing that text in the
      // layout changes the recipient.
      AppComponent.paymentGateway(this).open(
        "mailto:${binding.kbaPreviouslyRegisteredContactSupport.text}"
      )
    }
  }

  /**
   * Building a BottomSheetDialog with BottomSheetDialogTheme is what applies the theme; the
   * sheet's content still comes from onCreateView.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

  override fun onResume() {
    super.onResume()

    AppComponent.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.getDuplicateHelp())
  }
}
