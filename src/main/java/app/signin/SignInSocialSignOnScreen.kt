/*
 * Shows a static screen with a title, body text, a numbered list of four string resources and a
 * full-width button, under a top bar with a back arrow. SignInSocialSignOn builds the list of
 * resource ids and passes it, with the back callback, down a fixed chain: MaterialTheme, AppTheme,
 * Surface, Scaffold, then the body. The screen holds no state, and both the arrow and the button
 * only call onBackPressed.
 */
package app.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds2
import app.theme.AppTheme
import androidx.compose.foundation.layout.statusBars

@Composable
fun SignInSocialSignOn(
    onBackPressed: () -> Unit
) {
    // The order of these ids sets the bullet numbers, because BulletItem numbers each entry by its
    // position in this list.
    val bulletTextList = listOf(
        ResourceIds2.socialSignOnBullet1,
        ResourceIds2.socialSignOnBullet2,
        ResourceIds2.socialSignOnBullet3,
        ResourceIds2.socialSignOnBullet4
    )

    MaterialTheme {
        SocialSignOnSurface(onBackPressed, bulletTextList)
    }
}

@Composable
private fun SocialSignOnSurface(onBackPressed: () -> Unit, bulletTextList: List<Int>) {
    // AppTheme is nested inside MaterialTheme, so AppTheme is the theme closer to the content.
    AppTheme {
        SocialSignOnAppBar(onBackPressed, bulletTextList)
    }
}

@Composable
private fun SocialSignOnAppBar(onBackPressed: () -> Unit, bulletTextList: List<Int>) {
    Surface {
        SocialSignOnScaffold(onBackPressed, bulletTextList)
    }
}

@Composable
private fun SocialSignOnScaffold(onBackPressed: () -> Unit, bulletTextList: List<Int>) {
    // The white containerColor replaces the theme's background color behind the whole screen.
    Scaffold(
        topBar = { SocialSignOnNavigation(onBackPressed) },
        containerColor = Color.White,
    ) {
        // `it` is the inner padding from the Scaffold for the top bar, and the body must apply it
        // so its content starts below the bar.
        SocialSignOnBody(bulletTextList, onBackPressed, it)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SocialSignOnNavigation(onBackPressed: () -> Unit) {
    // The statusBars insets keep the bar's content from being drawn under the system status bar.
    TopAppBar(
        navigationIcon = { BackArrowButton(onBackPressed) },
        title = SocialSignOnComposables.emptyContentLambda,
        windowInsets = WindowInsets.statusBars
    )
}

@Composable
private fun BackArrowButton(onBackPressed: () -> Unit) {
    // remember keyed on onBackPressed reuses the same click lambda across recompositions and
    // builds a new one only when a different callback arrives.
    IconButton(
        onClick = remember(onBackPressed) { { onBackPressed() } },
        modifier = Modifier.testTag("backArrow"),
        content = SocialSignOnComposables.iconButtonLambda
    )
}

@Composable
private fun SocialSignOnBody(bulletTextList: List<Int>, onBackPressed: () -> Unit, it: PaddingValues) {
    // Both paddings are applied and they add up, so content sits 24dp plus the Scaffold's own
    // horizontal padding from each edge.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(it)
    ) {
        Text(
            modifier = Modifier.testTag("title"),
            style = MaterialTheme.typography.titleLarge,
            text = stringResource(ResourceIds2.socialSignOnTitle)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.testTag("body"),
            text = stringResource(ResourceIds2.socialSignOnBody),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Numbering is 1-based: index 0 is shown as "1." and gets the tags bulletNumber1 and
        // bulletText1.
        for (index in bulletTextList.indices) {
            BulletItem(index + 1, stringResource(bulletTextList[index]))
            // This spacer also follows the last bullet, so the gap above the button is 6dp plus
            // 32dp, or 38dp.
            Spacer(modifier = Modifier.height(6.dp))
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The button calls onBackPressed directly, so it behaves the same as the back arrow. Its
        // content padding is 16dp at the start and 12dp on the other three sides.
        Button(
            onClick = onBackPressed,
            modifier = Modifier.fillMaxWidth()
                .testTag("button"),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(16.dp, 12.dp, 12.dp, 12.dp),
            content = SocialSignOnComposables.buttonContentLambda
        )
    }
}

@Composable
private fun BulletItem(distance: Int, text: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // Each row is laid out as a 12dp indent, the number, a 12dp gap, then the text.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "$distance.",
            modifier = Modifier.testTag("bulletNumber$distance"),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            modifier = Modifier.testTag("bulletText$distance"),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
