/*
 * Shows the empty state for the alerts screen: a theme-tinted icon, a bold title and a lighter
 * message, stacked and centered across the width. EmptyScreen puts that pane inside a Scaffold
 * whose top bar shows the title and passes back clicks to the caller's onBack. The drawable and
 * strings come from the resources2 module under aliased names.
 */
package app.renravia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.R.drawable as DrawableResourceIds
import app.resources2.R.string as StringResourceIds

@Composable
fun EmptyPane() {
    // Filling the width lets CenterHorizontally center each child across the whole pane, while Top
    // keeps the group at the top instead of centering it vertically.
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint replaces the drawable's own colors with onSurface, so the icon follows the
        // current color scheme.
        Image(
                painter = painterResource(id = DrawableResourceIds.emptyAlertsIcon),
                contentDescription = stringResource(StringResourceIds.emptyAlertsIconDescription),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
        // 24dp separates the icon from the title, and the later 8dp keeps the title and message
        // closer together as one block.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
                text = stringResource(StringResourceIds.emptyAlertsTitle),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
                text = stringResource(StringResourceIds.emptyAlertsMessage),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
        )
    }
}

@Composable
internal fun EmptyScreen(onBack: () -> Unit) {
    // The content applies innerPadding so the pane is not drawn under the top bar.
    Scaffold(
            topBar = {
                AlertTopBar(title = stringResource(StringResourceIds.renraViaTitle),
                        onBackClicked = onBack)
            },
            content = { innerPadding ->
                Column(modifier = Modifier.padding(innerPadding)) { EmptyPane() }
            }
    )
}
