/*
 * Shows a name on its own screen in the same way as CurrentAddressFragment: newInstance sets name
 * through the stringArgument delegate, onViewCreated writes it to detailText, and every resume
 * passes CreditReportRoutes.reportName to AppComponent's onUrl.
 */
package addressedit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import com.dalmefen.phoenix.AppComponent
import common.R
import app.resources2.stringArgument
import com.dalmefen.phoenix.databinding.FragPersonalViewNameBinding
import app.ui2.viewBinding

class NameFragment : Fragment(R.layout.frag_personal_view_name) {
    private val binding by viewBinding(FragPersonalViewNameBinding::bind)
    var name by stringArgument("")

    override fun onResume() {
        super.onResume()
        AppComponent.from(this).onUrl(CreditReportRoutes.reportName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after the view exists, which the binding needs.
        binding.detailText.text = name
    }

    companion object {
        fun newInstance(
            name: String
        ): NameFragment {
            return NameFragment().apply {
                this.name = name
            }
        }
    }
}
