/*
 * Hosts the credit splash screen as a Compose view inside a fragment. composeSplashScreen builds a
 * CreditScoreViewModel from app services and draws its uiState through the scaffold and
 * RenderSplash. It also collects the view model's one-shot events with SplashStateCollector. An
 * OnwardJourney event goes to the handleCreditFileStatus callback, while error and retry events
 * become snackbars whose action calls onScreenShown. The view model is also called from the splash
 * button and from the callback passed to OnResume.
 */
package app.pelbevex.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.pelbevex.CreditSplashContract
import app.creditreport.CreditFileStatus
import app.profile.ProfilePropertiesRepository
import app.channel.ResourceStringProvider
import app.channel.ServiceLocator
import app.resources2.ResourceIds2
import app.ui.composables.LoadingIndicator
import app.ui.composables.OnResume
import app.theme2.MsmAppTheme
import signin.PrePopAddressFetcher
import com.dalmefen.phoenix.AppComponent

class SuperSaveClubPelbeVexSplashFragment : BlobFileDownloader(), CreditSplashContract {

    @field:Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl

    /**
     * Never assigned in this class, so it must be set before an OnwardJourney event is collected;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    override lateinit var handleCreditFileStatus: (CreditFileStatus) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(inflater.context).apply {
            // The ComposeView sits in this fragment's view tree, so viewModel() below finds the
            // fragment as its ViewModelStoreOwner.
            setContent {
                composeSplashScreen()
            }
        }

    @Composable
    private fun composeSplashScreen() {
        // These services are looked up again on every recomposition of this function, but only the
        // factory reads them, and only when the view model is first created.
        val resourceStringProvider = ResourceStringProvider(requireContext())
        val referAFriendAppService = ServiceLocator.referAFriendAppService
        val customerSupportAppService = AppComponent.customerSupport(this)
        val referenceDataAppService = AppComponent.productCatalog(this)
        val creditReportProvider = AppComponent.surveyService(this)
        val sessionStore = AppComponent.sessionStore(this)
        val profilePropertiesRepository = ProfilePropertiesRepository(sessionStore)
        val dateChangeListener = AppComponent.appUpdater(this)
        val prepopAddressFetcher = PrePopAddressFetcher(profilePropertiesRepository, dateChangeListener)
        val networkClient = AppComponent.networkClient(this)
        val routeGuard = AppComponent.routeGuard(this)

        // The factory runs only when the owner has no CreditScoreViewModel yet, so a retained
        // instance keeps the services it was first built with.
        val creditScoreViewModel: CreditScoreViewModel = viewModel(
            factory = CreditScoreViewModel.provideFactory(
                resourceStringProvider,
                referAFriendAppService,
                customerSupportAppService,
                referenceDataAppService,
                creditReportProvider,
                prepopAddressFetcher,
                networkClient,
                routeGuard
            )
        )

        // Turns the view model's uiState into Compose State; reading its value during composition
        // makes that scope recompose on each new state.
        val uiState = creditScoreViewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        // The strings are resolved here during composition because the collector runs in a
        // coroutine, where stringResource cannot be called.
        val errorText = stringResource(ResourceIds2.splashErrorMessage)
        val actionText = stringResource(ResourceIds2.splashRetryButton)
        val offlineText = stringResource(ResourceIds2.splashRetryMessage)

        // Keying remember on the view model hands OnResume the same lambda instance until the view
        // model itself changes.
        OnResume(remember(creditScoreViewModel) { { requestRetry(creditScoreViewModel) } })

        // With the Unit key, this effect starts once when the screen enters composition and is
        // cancelled when it leaves. observeCreditUpdates runs first, and then collect suspends for
        // the rest of the effect's life.
        LaunchedEffect(Unit) {
            creditScoreViewModel.observeCreditUpdates()
            // receiveAsFlow consumes the channel, so each event is handled once, by whichever
            // collector receives it.
            creditScoreViewModel.events.receiveAsFlow().collect(
                SplashStateCollector(
                    fragment = this@SuperSaveClubPelbeVexSplashFragment,
                    scope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                    errorText = errorText,
                    actionText = actionText,
                    viewModel = creditScoreViewModel,
                    offlineText = offlineText
                )
            )
        }

        MsmAppTheme {
            composeScaffold(
                snackbarHostState = snackbarHostState,
                creditScoreViewModel = creditScoreViewModel,
                uiState = uiState
            )
        }
    }

    @Composable
    private fun composeScaffold(
        snackbarHostState: SnackbarHostState,
        creditScoreViewModel: CreditScoreViewModel,
        uiState: State<SplashUiState>
    ) {
        // With zero content insets and no top or bottom bar, innerPadding adds no space for the
        // system bars.
        Scaffold(
            snackbarHost = {
                composeSnackbarHostContent(snackbarHostState)
            },
            contentWindowInsets = WindowInsets(0.dp)
        ) { innerPadding ->
            composeSplashContent(creditScoreViewModel, uiState, innerPadding)
        }
    }

    @Composable
    private fun composeSnackbarHostContent(snackbarHostState: SnackbarHostState) {
        SnackbarHost(hostState = snackbarHostState)
    }

    @Composable
    private fun composeSplashContent(
        creditScoreViewModel: CreditScoreViewModel,
        uiState: State<SplashUiState>,
        paddingValues: PaddingValues
    ) {
        Box(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // Reading the state here, rather than higher up, limits recomposition to this Box when
            // uiState changes.
            RenderSplash(
                state = currentState(uiState),
                onRetryTapped = { notifyRetryTapped(creditScoreViewModel) }
            )
        }
    }

    @Composable
    private fun RenderSplash(
        state: SplashUiState,
        onRetryTapped: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("SuperSaveClubPelbeVexScreen")
        ) {
            // Idle shows a full-screen spinner on the surface colour; Content shows the splash
            // text and passes its loading flag through.
            when (state) {
                SplashUiState.Idle -> {
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surface)
                    ) {
                        LoadingIndicator(Modifier.fillMaxSize(), MaterialTheme.colorScheme.onSurface)
                    }
                }

                is SplashUiState.Content -> {
                    // The splash button is wired to onRetryTapped, so a tap goes to
                    // notifyRetryTapped.
                    pelbeVexSplash(
                        subtitle = state.subtitle,
                        tagLine = state.tagLine,
                        loading = state.loading,
                        nextTapped = onRetryTapped
                    )
                }
            }
        }
    }

    /**
     * Reading value inside a composable subscribes the caller to later changes of the state.
     */
    private fun currentState(state: State<SplashUiState>): SplashUiState = state.value

    /**
     * Only reached through the lambda given to OnResume; it forwards to trackButtonTap.
     */
    private fun requestRetry(creditScoreViewModel: CreditScoreViewModel) {
        creditScoreViewModel.trackButtonTap()
    }

    /**
     * The on-screen retry calls observeEvents, while the snackbar action calls onScreenShown instead.
     */
    private fun notifyRetryTapped(creditScoreViewModel: CreditScoreViewModel) {
        creditScoreViewModel.observeEvents()
    }

    /**
     * Maps each event to an action on the fragment. The scope comes from rememberCoroutineScope,
     * so leaving composition cancels any snackbar still showing or waiting.
     */
    private class SplashStateCollector(
        private val fragment: SuperSaveClubPelbeVexSplashFragment,
        private val scope: CoroutineScope,
        private val snackbarHostState: SnackbarHostState,
        private val errorText: String,
        private val actionText: String,
        private val viewModel: CreditScoreViewModel,
        private val offlineText: String
    ) : FlowCollector<PelbeVexSplashState> {
        /**
         * Called once per event, in order. It does not suspend on the snackbar, so the next event
         * is not held up.
         */
        override suspend fun emit(value: PelbeVexSplashState) {
            handleState(state = value)
        }

        private fun handleState(state: PelbeVexSplashState) {
            when (state) {
                is PelbeVexSplashState.OnwardJourney -> fragment.handleCreditFileStatus(state.creditFileStatus)
                // ErrorState and RetryState differ only in their message text, errorText versus
                // offlineText, and share the same action label and retry callback.
                PelbeVexSplashState.ErrorState -> fragment.showErrorSnackbar(
                    snackbarCoroutineScope = scope,
                    snackbarHostState = snackbarHostState,
                    errorText = errorText,
                    buttonText = actionText,
                    retryTapped = viewModel::onScreenShown
                )
                PelbeVexSplashState.RetryState -> fragment.showErrorSnackbar(
                    snackbarCoroutineScope = scope,
                    snackbarHostState = snackbarHostState,
                    errorText = offlineText,
                    buttonText = actionText,
                    retryTapped = viewModel::onScreenShown
                )
            }
        }
    }

    private fun showErrorSnackbar(
        snackbarCoroutineScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        errorText: String,
        buttonText: String,
        retryTapped: () -> Unit
    ) {
        // Launched separately because showSnackbar suspends until the snackbar is dismissed or its
        // action is tapped. SnackbarHostState shows one snackbar at a time, so a second error
        // waits behind the first.
        snackbarCoroutineScope.launch {
            val result = snackbarHostState.showSnackbar(
                message = errorText,
                actionLabel = buttonText,
                duration = SnackbarDuration.Short
            )
            // A timeout or swipe returns Dismissed and triggers nothing, so a retry happens only
            // when the user taps the action.
            if (result == SnackbarResult.ActionPerformed) {
                retryTapped()
            }
        }
    }

}
