/*
 * Builds a themed screen whose top bar shows a title string and a back arrow that calls
 * onBackPressed, and whose body comes from CreditScoreHistoryComposables.contentLambda. The bar
 * colours come from a private helper that reads MaterialTheme, so it must be called inside
 * AppTheme to pick up that colour scheme.
 */
package app.pelbevex

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceIds2
import app.theme2.AppTheme

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults are marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditScoreHistoryDestination(onBackPressed: () -> Unit) {
    AppTheme {
        // Scaffold hands its inner padding to the content slot, so contentLambda must take
        // PaddingValues and apply it to keep the body clear of the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    colors = creditHistoryAppBarColours(),
                    title = {
                        Text(text = stringResource(id = ResourceIds2.credit_monitor_tooltip_score_label))
                    },
                    navigationIcon = {
                        IconButton(onClick = { onBackPressed() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(id = ResourceIds2.contentdescription_close),
                            )
                        }
                    },
                )
            },
            content = CreditScoreHistoryComposables.contentLambda,
        )
    }
}

// The container colour drives the content colour of the title and icons
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun creditHistoryAppBarColours(): TopAppBarColors {
    val containerColor = MaterialTheme.colorScheme.primary
    // For the scheme's primary colour, contentColorFor returns the matching onPrimary colour, and
    // that one value is shared by the title, navigation and action icons.
    val contentColor = contentColorFor(containerColor)
    return TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor,
    )
}
