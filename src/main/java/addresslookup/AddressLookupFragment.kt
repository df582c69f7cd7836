/*
 * Lets the user type a postcode, checks its format on search, and hands a valid postcode to the
 * host through onSearchRequested. The host then drives the screen: startButtonLoading and
 * stopButtonLoading while a lookup runs, showPostcodeResults to list the addresses, or
 * showPostcodeError. Each address becomes a radio button, and tapping one reports its item through
 * onPostcodeLookupItemSelected. Two layouts are supported, and onboardingFlow picks which view ids
 * every lookup lambda reads, so the flag and the inflated layout must match. The host must set all
 * four lateinit callbacks before the user can tap anything.
 */
package addresslookup

import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.address.PostcodeLookupItem
import com.dalmefen.phoenix.domain.validator.PhoenixPostcodeValidator
import com.dalmefen.phoenix.hideKeyboard
import com.dalmefen.phoenix.moveCursorToEnd
import com.dalmefen.phoenix.trimText
import com.dalmefen.phoenix.ui.PhoenixRadioGroup
import com.dalmefen.phoenix.ui.ProgressButton

import app.ui2.dpToPx
import app.ui2.hide
import app.ui2.installBottomMargin
import app.ui2.installBottomPadding
import app.ui2.setOneShotClickListener
import app.ui2.show

import app.resources2.EmailTextWatcher
import app.resources2.R.layout as ResourceIds
import app.resources2.R.string as ResourceIds2
import app.resources2.R.id as ViewResourceIds
import app.resources2.booleanArgument
import app.resources2.intArgument
import app.resources2.intersperseWith
import app.resources2.stringArgument

import analytics.SearchButton
import analytics.SimpleInteraction

class AddressLookupFragment() : Fragment() {

    // Kept in the arguments, so a fragment the framework recreates inflates the same layout.
    private var layoutRes: Int by intArgument(0)

    /**
     * Writes into the arguments-backed property, so the framework can recreate the fragment
     * through the no-argument constructor and still read the layout back.
     */
    constructor(layoutRes: Int) : this() {
        this.layoutRes = layoutRes
    }

    /**
     * Stored in the arguments with an empty default; onResume copies it into the field only while
     * the field is empty.
     */
    private var initialPostcode: String by stringArgument("")

    /**
     * Must agree with layoutRes, otherwise every view lookup below asks for ids the inflated
     * layout lacks and fails on !!; newInstance sets both from one flag.
     */
    private var onboardingFlow: Boolean by booleanArgument(false)

    /**
     * These callbacks are not kept in the arguments, so after recreation the host must assign them
     * again; reading one unset throws UninitializedPropertyAccessException.
     */
    lateinit var onCannotFindAddress: () -> Unit
    lateinit var onPostcodeLookupItemSelected: (item: PostcodeLookupItem) -> Unit
    lateinit var onSearchRequested: (String) -> Unit
    lateinit var onSkipAddress: () -> Unit

    // Views are looked up on every call; the onboarding flow uses a different layout.
    private val continueButton: () -> ProgressButton = {
        when (onboardingFlow) {
            true -> requireView().findViewById<ProgressButton>(ViewResourceIds.searchButtonOnboarding)!!
            else -> requireView().findViewById<ProgressButton>(ViewResourceIds.searchButton)!!
        }
    }
    /**
     * Only the onboarding layout has a skip button; in the other layout this is null, so every
     * caller uses ?. and the skip behaviour simply disappears.
     */
    private val secondaryButton: () -> Button? = {
        when (onboardingFlow) {
            true -> requireView().findViewById<Button>(ViewResourceIds.skipButtonOnboarding)
            else -> null
        }
    }
    private val postcodeInput: () -> TextInputEditText = {
        when (onboardingFlow) {
            true -> requireView().findViewById<TextInputEditText>(ViewResourceIds.postcodeInputOnboarding)!!
            else -> requireView().findViewById<TextInputEditText>(ViewResourceIds.postcodeInput)!!
        }
    }
    private val postcodeLayout: () -> TextInputLayout = {
        when (onboardingFlow) {
            true -> requireView().findViewById<TextInputLayout>(ViewResourceIds.postcodeLayoutOnboarding)!!
            else -> requireView().findViewById<TextInputLayout>(ViewResourceIds.postcodeLayout)!!
        }
    }
    private val messageView: () -> TextView = {
        when (onboardingFlow) {
            true -> requireView().findViewById<TextView>(ViewResourceIds.cannotFindAddressOnboarding)!!
            else -> requireView().findViewById<TextView>(ViewResourceIds.cannotFindAddress)!!
        }
    }
    private val scrollView: () -> ScrollView = {
        when (onboardingFlow) {
            true -> requireView().findViewById<ScrollView>(ViewResourceIds.resultsScrollOnboarding)!!
            else -> requireView().findViewById<ScrollView>(ViewResourceIds.resultsScroll)!!
        }
    }
    private val radioGroup: () -> PhoenixRadioGroup = {
        when (onboardingFlow) {
            true -> requireView().findViewById<PhoenixRadioGroup>(ViewResourceIds.resultsGroupOnboarding)!!
            else -> requireView().findViewById<PhoenixRadioGroup>(ViewResourceIds.resultsGroup)!!
        }
    }

    /**
     * trimText is applied to the field itself before the text is read, so the returned string is
     * whatever that call leaves in the field, and the field shows it too.
     */
    private fun getPostcodeText(): String {
        postcodeInput().trimText()
        return postcodeInput().text.toString()
    }

    /**
     * On a bad format the error goes on the layout, and false stops submitSearch before the search
     * callback or keyboard hiding.
     */
    private fun validatePostcode(): Boolean {
        if (!PhoenixPostcodeValidator.validPostcode(getPostcodeText())) {
            postcodeLayout().error = requireContext().getString(ResourceIds2.invalidPostcodeError)
            postcodeInput().moveCursorToEnd()
            return false
        }
        return true
    }

    /**
     * Any edit returns the screen to its search state, so results or an error for an earlier
     * postcode never stay on screen next to new text.
     */
    private fun onPostcodeTextChanged(text: String) {
        resetLayout()
        postcodeLayout().isErrorEnabled = false
    }

    /**
     * IME_NULL arrives for a hardware Enter key and IME_ACTION_SEARCH for the keyboard's search
     * action; returning false leaves the event for the default handling too.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch()
        }
        return false
    }

    private fun onCannotFindAddressClick(view: View) {
        onCannotFindAddress()
    }

    private fun onSearchClick(view: View) {
        submitSearch()
    }

    private fun onSkipClick(view: View) {
        onSkipAddress()
    }

    /**
     * Undoes showPostcodeResults: the continue button returns, the skip button's bias goes back
     * from 1 to 0, and the result rows and scroll area are removed.
     */
    fun resetLayout() {
        continueButton().show()
        continueButton().hideProgress()
        // Empty text disables the button, so "" gives disabled and "A" gives enabled; the validity
        // check waits until submit.
        continueButton().isEnabled = !postcodeInput().text.isNullOrEmpty()
        secondaryButton()?.let { button ->
            button.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0f }
        }
        radioGroup().removeAllViews()
        scrollView().hide()
    }

    /**
     * Called by the host around a lookup; stopButtonLoading is the reverse pair and leaves the
     * button enabled whatever the text is.
     */
    fun startButtonLoading() {
        continueButton().disable()
        continueButton().showProgress()
    }

    fun stopButtonLoading() {
        continueButton().enable()
        continueButton().hideProgress()
    }

    /**
     * Uses a different message from the format error in validatePostcode, for a lookup the host
     * reports as failed.
     */
    fun showPostcodeError() {
        postcodeLayout().error = requireContext().getString(ResourceIds2.postcodeLookupError)
        postcodeInput().moveCursorToEnd()
    }

    override fun onResume() {
        super.onResume()
        // The emptiness check keeps what the user typed across pause and resume, so
        // initialPostcode only fills a blank field.
        if (postcodeInput().text!!.isEmpty()) {
            postcodeInput().setText(initialPostcode)
            postcodeInput().moveCursorToEnd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same enabled rule as resetLayout, applied once because no text change has fired yet.
        continueButton().isEnabled = !postcodeInput().text.isNullOrEmpty()
        postcodeInput().addTextChangedListener(EmailTextWatcher { onPostcodeTextChanged(it) })

        // Appends AllCaps to any filters already on the field, so existing limits stay and typed
        // letters become capitals.
        postcodeInput().filters = (postcodeInput().filters.toList() + InputFilter.AllCaps()).toTypedArray()

        postcodeInput().setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        messageView().setOneShotClickListener { onCannotFindAddressClick(it) }
        continueButton().setOneShotClickListener { onSearchClick(it) }
        secondaryButton()?.setOneShotClickListener { onSkipClick(it) }

        scrollView().installBottomPadding()
        secondaryButton()?.installBottomMargin()
    }

    /**
     * Switches to results mode: the continue button hides, the skip button moves to bias 1, and
     * the rows are rebuilt from scratch because old views are cleared first.
     */
    fun showPostcodeResults(results: List<PostcodeLookupItem>) {
        continueButton().hide()
        secondaryButton()?.let { button ->
            button.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 1f }
        }
        scrollView().show()
        radioGroup().removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        results.mapIndexed { index, item ->
            val radioButton =
                inflater.inflate(ResourceIds.addressResultItem, radioGroup(), false) as RadioButton
            (radioButton.layoutParams as RadioGroup.LayoutParams).apply {
                marginStart = radioButton.context.dpToPx(16f)
                marginEnd = radioButton.context.dpToPx(16f)
            }
            // Ids come from the result position, so three results get 100, 101 and 102; dividers
            // keep the id from their layout.
            radioButton.id = index + 100
            radioButton.text = item.displayString
            // Button colours are refreshed before the host hears of the choice.
            radioButton.setOneShotClickListener {
                radioGroup().updateButtonColors()
                onPostcodeLookupItemSelected(item)
            }
            radioButton
        }.intersperseWith {
            inflater.inflate(ResourceIds.addressResultDivider, radioGroup(), false)
        }.forEach {
            radioGroup().addView(it)
        }
        radioGroup().updateButtonColors()
    }

    /**
     * Clears old rows first, so a failed validation still leaves no stale results; the analytics
     * event is sent whether or not validation passed.
     */
    private fun submitSearch() {
        radioGroup().removeAllViews()
        if (validatePostcode()) {
            onSearchRequested(getPostcodeText())
            hideKeyboard(requireView())
        }
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(SearchButton))
    }

    companion object {
        /**
         * Picks the layout from the same flag it stores, which keeps the view ids and the inflated
         * layout in step.
         */
        fun newInstance(initialPostcode: String, onboardingFlow: Boolean): AddressLookupFragment {
            return AddressLookupFragment(
                layoutRes = when (onboardingFlow) {
                    true -> ResourceIds.addressLookupOnboardingFragment
                    else -> ResourceIds.addressLookupFragment
                }
            ).apply {
                this.initialPostcode = initialPostcode
                this.onboardingFlow = onboardingFlow
            }
        }
    }
}
