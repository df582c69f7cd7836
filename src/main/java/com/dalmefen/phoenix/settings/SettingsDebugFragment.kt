/*
 * Shows a debug settings screen as a list of rows built from a view model's state. From it the
 * user can change the environment, feature flags and an A/B test variant, clear stored data, copy
 * identifiers and tokens, and trigger test errors. On view creation the adapter is filled from the
 * current state. After that, every state the view model emits goes through buildItemsFor to make a
 * fresh item list for the adapter. Picker rows create SettingPickerDialog children, and bindPicker
 * hooks each one up so that the chosen value returns to the view model, routed by its type. A
 * nested factory builds the view model from dependencies looked up through Injector.
 */
package com.dalmefen.phoenix.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dalmefen.phoenix.R

import config.RemoteTestService

import databinding.FragSettingsDebugBinding

import di.Injector

import environment.AppEnvironment

import kotlinx.coroutines.flow.FlowCollector

import settingsui.ActionItem
import settingsui.ClickAction
import settingsui.HeaderItem
import settingsui.NoAction
import settingsui.SettingPickerDialog
import settingsui.SettingsDebugAdapter
import settingsui.SettingsDebugState
import settingsui.SettingsDebugViewModel
import settingsui.SettingsItem
import settingsui.ToggleItem
import settingsui.ValueItem

import viewbinding.viewBinding

/**
 * The layout resource is passed to the Fragment constructor, so the base class inflates the view,
 * and binding can bind to it once onViewCreated runs.
 */
class SettingsDebugFragment : Fragment(R.layout.frag_settings_debug) {

    /**
     * The binding is derived from the fragment's view, so it is read only inside onViewCreated and
     * the callbacks it sets up.
     */
    private val binding: FragSettingsDebugBinding by viewBinding(FragSettingsDebugBinding::bind)
    private val viewModelFactory = ViewModelFactory()
    /**
     * Created on first access, which happens in onViewCreated when the initial state is read. It
     * is made by calling the factory directly rather than through a ViewModelProvider, so each
     * fragment instance gets its own view model.
     */
    private val viewModel: SettingsDebugViewModel by lazy { viewModelFactory.create(SettingsDebugViewModel::class.java) }
    /**
     * Assigned in onViewCreated before the state collection starts, because ConfigCollector reads
     * it on every emission; reading it any earlier throws for an uninitialized lateinit property.
     */
    lateinit var adapter: SettingsDebugAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The first list comes from the state value at this moment, so the screen has rows before
        // any emission arrives.
        adapter = SettingsDebugAdapter(buildItemsFor(viewModel.state.value))
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.i {
            viewModel.state
                .collect(ConfigCollector(this@SettingsDebugFragment))
        }

        // Routes the choice made in a picker dialog back to the view model.
        childFragmentManager.g { _, child: Fragment ->
            bindPicker(child)
        }
        // Picker dialogs restored with the fragment are already attached at this point.
        childFragmentManager.fragments.forEach { bindPicker(it) }
    }

    /**
     * Only SettingPickerDialog children get a listener; any other child fragment passes through
     * untouched.
     */
    private fun bindPicker(child: Fragment) {
        if (child is SettingPickerDialog) {
            // The chosen value's runtime type picks the branch. A value that is neither a Variant
            // nor an Environment matches no branch and is dropped.
            child.setOnSettingSelectedListener { value ->
                when (value) {
                    is RemoteTestService.Variant -> {
                        // The cast holds because showVariantPicker passes the RemoteTest as
                        // config. The environment picker passes null, but its values never reach
                        // this branch.
                        viewModel.setVariant(child.config as RemoteTestService.RemoteTest, value)
                    }
                    is AppEnvironment.Environment -> {
                        viewModel.setEnvironment(value)
                    }
                }
            }
        }
    }

    /**
     * The current variant is read from the remote test service itself rather than from the view
     * model state. The only caller uses the default allowVariantB, so the dialog lists four
     * options: Default, Control, VariantA and VariantB.
     */
    private fun showVariantPicker(
        profile: RemoteTestService.RemoteTest,
        allowVariantB: Boolean = true,
    ) {
        val currentVariant =
            Injector.remoteTestService(this)
                .variantFor(profile)
        // Each option is a label-to-value pair. The label comes from a string resource, and the
        // value is what the listener in bindPicker receives.
        SettingPickerDialog
            .newInstance(
                currentSetting = currentVariant,
                settings =
                    buildList {
                        add(getString(R.string.ab_test_variant_default) to RemoteTestService.Variant.Default)
                        add(getString(R.string.ab_test_variant_control) to RemoteTestService.Variant.Control)
                        add(getString(R.string.ab_test_variant_variant_a) to RemoteTestService.Variant.VariantA)
                        if (allowVariantB) {
                            add(getString(R.string.ab_test_variant_variant_b) to RemoteTestService.Variant.VariantB)
                        }
                    },
                config = profile,
            ).H(childFragmentManager, null)
    }

    /**
     * The toast is shown before the clip is written. It uses the nullable context, while the
     * clipboard lookup uses requireContext and throws if the fragment is detached.
     */
    private fun copyToClipboard(value: String) {
        Toast.makeText(context, R.string.copy_to_clipboard_notification, Toast.LENGTH_SHORT).show()
        /** Gets a handle to the clipboard service. */
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", value))
    }

    /**
     * The whole list is rebuilt from one state snapshot. Click lambdas capture that config, so
     * they act on the values of the state they were built from until the next emission replaces
     * the rows.
     */
    private fun buildItemsFor(config: SettingsDebugState): List<SettingsItem> =
        buildList {
            add(HeaderItem(R.string.environment_title))
            add(
                ValueItem(
                    title = getString(R.string.current_environment_title),
                    action =
                        ClickAction {
                            // The dialog's preselected entry is the environment from this
                            // snapshot, not one read at click time.
                            SettingPickerDialog.newInstance(
                                currentSetting = config.environment,
                                settings =
                                    listOf(
                                        "Sit" to AppEnvironment.Environment.Sit,
                                        "Pre" to AppEnvironment.Environment.Pre,
                                        "Prod" to AppEnvironment.Environment.Prod,
                                    ),
                                config = null,
                            ).H(childFragmentManager, null)
                        },
                    value =
                        when (config.environment) {
                            is AppEnvironment.Environment.Sit -> "Sit"
                            is AppEnvironment.Environment.Pre -> "Pre"
                            is AppEnvironment.Environment.Prod -> "Prod"
                        },
                ),
            )

            add(HeaderItem(R.string.feature_flags_title))
            // Each toggle's setter passes one named argument to updateFlags. Only the first toggle
            // after the header has showDivider set to false.
            add(
                ToggleItem(
                    title = R.string.feature_flags_energy_detail_v2_enabled,
                    checked = config.featureFlags.energyDetailV2Enabled,
                    showDivider = false,
                    setter = { viewModel.updateFlags(energyDetailV2 = it) },
                ),
            )
            add(
                ToggleItem(
                    title = R.string.feature_flags_hero_coupons_enabled,
                    checked = config.featureFlags.heroCouponsEnabled,
                    showDivider = true,
                    setter = { viewModel.updateFlags(heroCoupons = it) },
                ),
            )
            add(
                ToggleItem(
                    title = R.string.feature_flags_rewards_perks_with_links_enabled,
                    checked = config.featureFlags.rewardsPerksWithLinksEnabled,
                    showDivider = true,
                    setter = { viewModel.updateFlags(rewardsPerksWithLinks = it) },
                ),
            )

            add(HeaderItem(R.string.ab_tests_title))
            add(
                ValueItem(
                    title = getString(R.string.ab_tests_profile_builder),
                    action =
                        ClickAction {
                            showVariantPicker(RemoteTestService.RemoteTest.ProfileBuilder)
                        },
                    value = getString(config.profileBuilderVariant.labelRes),
                ),
            )

            add(HeaderItem(R.string.user_details_title))
            add(
                ActionItem(
                    title = R.string.remove_credentials_title,
                    action =
                        ClickAction {
                            // The confirmation toast appears before clearCredentials is called,
                            // whatever that call then does.
                            Toast.makeText(context, R.string.remove_credentials_result, Toast.LENGTH_SHORT).show()
                            viewModel.clearCredentials()
                        },
                    description = R.string.remove_credentials_desc,
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )
            add(
                ActionItem(
                    title = R.string.remove_cookie_consent_title,
                    action =
                        ClickAction {
                            viewModel.clearCookieConsent()
                        },
                    description = R.string.remove_cookie_consent_desc,
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )
            // Tapping copies the consent id from this snapshot, the same text the row displays.
            add(
                ValueItem(
                    title = getString(R.string.consent_id_title),
                    action = ClickAction { copyToClipboard(config.consentId) },
                    value = config.consentId,
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )

            add(HeaderItem(R.string.device_info_title))
            // The device values are read once per rebuild. screen_size_format takes four numbers,
            // x and y of the plain size and then of the size with offsets, in that order.
            val density = config.deviceInfo.density
            val densityDpi = config.deviceInfo.densityDpi
            val screenSize = config.deviceInfo.screenSize
            val screenSizeWithOffsets = config.deviceInfo.screenSizeWithOffsets
            val scaledDensity = config.deviceInfo.scaledDensity
            add(
                ValueItem(
                    title = getString(R.string.screen_size),
                    action = NoAction,
                    value =
                        getString(
                            R.string.screen_size_format,
                            screenSize.x,
                            screenSize.y,
                            screenSizeWithOffsets.x,
                            screenSizeWithOffsets.y,
                        ),
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )
            add(
                ValueItem(
                    title = getString(R.string.screen_density),
                    action = NoAction,
                    value = getString(R.string.screen_density_format, density, densityDpi),
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )
            // scaledDensity is shown as given, without a format resource, unlike the size and
            // density rows.
            add(
                ValueItem(
                    title = getString(R.string.screen_scaled_density),
                    action = NoAction,
                    value = scaledDensity,
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )

            add(HeaderItem(R.string.crash_title))
            add(
                ActionItem(
                    title = R.string.error_logging_title,
                    action =
                        ClickAction {
                            // The same test string is passed as both arguments to logTestError.
                            viewModel.logTestError(
                                getString(R.string.error_logging_test),
                                getString(R.string.error_logging_test),
                            )
                        },
                    description = R.string.error_logging_desc,
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )
            add(
                ActionItem(
                    title = R.string.forcing_crash_title,
                    action = ClickAction { throw DebugException("Test crash") },
                    description = R.string.forcing_crash_desc,
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )

            add(HeaderItem(R.string.auth_title))
            // The row shows a fixed hint instead of the token, while the click copies the token
            // from this snapshot.
            add(
                ValueItem(
                    title = getString(R.string.copy_refresh_title),
                    action = ClickAction { copyToClipboard(config.tokens.refreshToken) },
                    value = getString(R.string.copy_to_clipboard_desc),
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )
            add(
                ValueItem(
                    title = getString(R.string.copy_access_title),
                    action = ClickAction { copyToClipboard(config.tokens.accessToken) },
                    value = getString(R.string.copy_to_clipboard_desc),
                    doNotTranslateAction = true,
                    highlighted = false,
                ),
            )

            add(HeaderItem(R.string.account_id_title))
            // isNotBlank sends empty or whitespace-only ids to the else branch. For example, an id
            // of "  " shows the failure text with NoAction, so there is nothing to copy.
            if (config.accountId.isNotBlank()) {
                add(
                    ValueItem(
                        title = getString(R.string.account_id_title),
                        action = ClickAction { copyToClipboard(config.accountId) },
                        value = config.accountId,
                        doNotTranslateAction = true,
                        highlighted = false,
                    ),
                )
            } else {
                add(
                    ValueItem(
                        title = getString(R.string.account_id_title),
                        action = NoAction,
                        value = getString(R.string.account_id_failed),
                        doNotTranslateAction = true,
                        highlighted = false,
                    ),
                )
            }
        }

    /**
     * Each state emitted by the view model becomes a complete new list for the adapter. No per-row
     * diff is computed here.
     */
    private inner class ConfigCollector(private val fragment: SettingsDebugFragment) : FlowCollector<SettingsDebugState> {
        override suspend fun emit(value: SettingsDebugState) {
            fragment.adapter.submitItems(fragment.buildItemsFor(value))
        }
    }

    /**
     * A dedicated subclass lets the forced test crash be told apart by type from other exceptions.
     */
    class DebugException(message: String) : Exception(message)

    /**
     * Returns a SettingsDebugViewModel whatever modelClass is requested. Its ten dependencies are
     * each resolved through Injector against this fragment.
     */
    private inner class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SettingsDebugViewModel(
                Injector.environmentRepository(this@SettingsDebugFragment),
                Injector.accountRepository(this@SettingsDebugFragment),
                Injector.featureFlagsRepository(this@SettingsDebugFragment),
                Injector.credentialsRepository(this@SettingsDebugFragment),
                Injector.cookieConsentRepository(this@SettingsDebugFragment),
                Injector.remoteTestService(this@SettingsDebugFragment),
                Injector.errorLogger(this@SettingsDebugFragment),
                Injector.deviceInfoProvider(this@SettingsDebugFragment),
                Injector.authTokenRepository(this@SettingsDebugFragment),
                Injector.consentIdProvider(this@SettingsDebugFragment),
            ) as T
    }
}
