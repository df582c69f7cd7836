/*
 * Renders the licences list inside a scaffold with a settings top bar, and decides per row what a
 * tap does. Google rows start the Play Services open-source licence menu activity straight from
 * the composable's context. Third-party rows resolve their text resource to a string and pass it
 * to onLicenceClick, which the route binds to the view model. Row labels and list positions come
 * directly from the ui state's items.
 */
package app.licences

import android.content.Intent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.resources2.ResourceIds2
import app.ui.composables.FutureCxSurfaceRoundedClickableColumnListItem
import welbevan.SettingsMenuTopBar

@Composable
fun LicencesScreen(
    uiState: LicencesUiState,
    onLicenceClick: (String) -> Unit = {},
    onBackTap: () -> Unit,
) {
    // Window insets are set to zero, so the padding the content gets comes from the scaffold's top
    // bar.
    Scaffold(
        modifier = Modifier
            .fillMaxHeight(),
        topBar = {
            SettingsMenuTopBar(
                title = stringResource(ResourceIds2.licences_title),
                onBackTap = onBackTap
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0.dp),
        content = { paddingValues ->
            LicensesScreenContent(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(paddingValues),
                uiState = uiState,
                onLicenceClick = onLicenceClick,
            )
        },
    )
}

@Composable
fun LicensesScreenContent(
    modifier: Modifier,
    uiState: LicencesUiState,
    onLicenceClick: (String) -> Unit = {},
) {
    // Captured during composition so that the click lambdas, which run outside composition, can
    // start activities and read strings.
    val context = LocalContext.current
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxHeight(),
    ) {
        // Adds one row per item, in list order, and an empty list leaves the column blank.
        items(uiState.licenceItems) { licenceItem ->
            val onClick = {
                when (val destination = licenceItem.destination) {
                    is LicenceDestination.Google -> {
                        // No options bundle is passed, so the default activity launch applies.
                        ContextCompat.startActivity(
                            context,
                            Intent(
                                context,
                                OssLicensesMenuActivity::class.java
                            ),
                            null
                        )
                    }

                    is LicenceDestination.ThirdPartyDestination -> {
                        // The callback receives the resolved licence text, not the resource id.
                        onLicenceClick(context.getString(destination.textResId))
                    }
                }
            }
            FutureCxSurfaceRoundedClickableColumnListItem(
                text = stringResource(licenceItem.text),
                itemListPosition = licenceItem.itemListPosition,
                onClick = onClick,
            )
        }
    }
}
