/*
 * Shows a bottom sheet of help text whose string resources are rendered from HTML, plus a
 * call-to-action that opens a URL taken from another string resource in an ACTION_VIEW intent. The
 * owner can register a callback that runs when the sheet is cancelled.
 */
package addresslookup

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui2.fromHtml
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding

import app.resources2.R.style as DimenResourceIds
import app.resources2.R.layout as ResourceIds
import app.resources2.R.string as ResourceIds2

import addresslookup.DlgAddresslookupHelpBinding

class AddressLookupHelpDialog : BottomSheetDialogFragment() {

    /**
     * Bound lazily from the view inflated in onCreateView, so it is only usable from onViewCreated
     * onward.
     */
    private val binding: DlgAddresslookupHelpBinding by viewBinding(DlgAddresslookupHelpBinding::bind)

    /**
     * The no-op default lets the sheet be cancelled without a registered callback; the callback is
     * not kept in the arguments, so it is lost when the fragment is recreated.
     */
    private var onCancelCallback: () -> Unit = {}

    /**
     * The resource string is parsed straight into the intent's data Uri, so which app opens it
     * depends on that string's scheme.
     */
    private fun openHelpUrl(dialog: AddressLookupHelpDialog, view: View) {
        val email = dialog.requireContext().getString(ResourceIds2.addressLookupHelpUrl)
        dialog.requireActivity().startActivity(
            Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(email))
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), DimenResourceIds.bottomSheetDialogTheme)
    }

    fun setOnCancelCallback(callback: () -> Unit) {
        onCancelCallback = callback
    }

    /**
     * Runs only when the sheet is cancelled, for example by back or a tap outside it, not when it
     * is closed with dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds.addressLookupHelpDialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fromHtml lets markup in the resource strings show as styled text instead of literal
        // tags.
        binding.labelTwo.text = fromHtml(requireContext().getString(ResourceIds2.addressLookupHelpBody))
        binding.cantfindaddressCta.text = fromHtml(requireContext().getString(ResourceIds2.cantFindAddressCta))

        binding.cantfindaddressCta.setOneShotClickListener { openHelpUrl(this, it) }
    }
}
