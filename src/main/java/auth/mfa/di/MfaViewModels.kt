package auth.mfa.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponentHolder

/**
 * A view model of the MFA screens, scoped to [owner] and built from the app's [MfaComponent].
 */
@Composable
inline fun <reified VM : ViewModel> mfaViewModel(
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
    crossinline create: (MfaComponent) -> VM,
): VM {
    val appComponent = (LocalContext.current.applicationContext as AppComponentHolder).appComponent
    return viewModel(owner) { create((appComponent as MfaComponentHolder).mfaComponent) }
}
