/*
 * Builds a full-width Material3 TopAppBar that shows a title and a back button. The button wraps a
 * small white arrow on a rounded primary-colored square and calls onBackTap when tapped. The title
 * uses Typography.subtitle, and the button carries the "back_button" test tag for UI tests.
 */
package welbevan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.theme2.AppColors
import app.theme2.Typography

/**
 * The opt-in is required because TopAppBar is marked as an experimental Material3 API, and calling
 * it without the opt-in triggers a compiler warning or error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsMenuTopBar(
    title: String,
    onBackTap: () -> Unit,
) = TopAppBar(
    modifier = Modifier.fillMaxWidth(),
    title = {
        Text(
            text = title,
            style = Typography.subtitle,
        )
    },
    navigationIcon = {
        IconButton(
            modifier = Modifier.testTag("back_button"),
            onClick = onBackTap,
        ) {
            // The 24dp square with 4dp rounded corners forms the button's visible badge. The 16dp
            // icon is centered inside it, which leaves a 4dp margin on each side.
            Box(
                modifier =
                    Modifier
                        .size(24.dp)
                        .background(AppColors.primary, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The auto-mirrored arrow flips direction in right-to-left layouts. The content
                // description from resources lets screen readers announce the button.
                Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = stringResource(R.string.back_button_content_description),
                    modifier = Modifier.size(16.dp),
                    tint = Color.White,
                )
            }
        }
    },
)
