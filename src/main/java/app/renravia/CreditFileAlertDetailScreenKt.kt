/*
 * Renders the detail screen for a credit file alert from a CreditFileAlertResponse, in a Material
 * scaffold with a back-button top bar. CreditFileAlertDetailScreen builds the scaffold and passes
 * its inner padding down. CreditFileContent lays out three parts in a scrolling column: a header
 * with an optional remote image and the category, the list of detail entries, and an HTML
 * description. Navigation, screen-view reporting and link taps are all passed out as callbacks, so
 * the screen holds no state beyond the scroll position and the image load state.
 */
package app.renravia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.resources2.R.string as ResourceIds2
import app.ui.composables.OnResume
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse

@Composable
fun CreditFileAlertDetailScreen(
  creditFileAlert: CreditFileAlertResponse,
  onScreenViewed: () -> Unit,
  onBackTapped: () -> Unit,
  onLinkTapped: (url: String) -> Unit,
) {
  // The view callback fires from inside OnResume's block, so OnResume alone decides when and how
  // often it runs.
  OnResume {
    onScreenViewed()
  }

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      AlertTopBar(
        title = stringResource(ResourceIds2.alert_detail_title),
        onBackClicked = onBackTapped,
      )
    },
    content = { padding ->
      Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(padding),
      ) {
        CreditFileContent(
          creditFileAlert = creditFileAlert,
          onLinkTapped = onLinkTapped,
        )
      }
    },
  )
}

@Composable
fun CreditFileContent(
  creditFileAlert: CreditFileAlertResponse,
  onLinkTapped: (url: String) -> Unit,
) {
  BoxWithConstraints {
    // Content may take at most 85% of the available height
    val contentHeight = this.maxHeight * 0.85f
    // heightIn comes before verticalScroll, so the column is capped at 85% of the height. For
    // example, with maxHeight 800dp the cap is 680dp, and any taller content scrolls inside it.
    // The 16dp padding also sits within that cap.
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .testTag("creditFileAlertDetailScreenTestTag")
        .fillMaxWidth()
        .heightIn(max = contentHeight)
        .padding(16.dp)
        .verticalScroll(rememberScrollState()),
    ) {
      Header(creditFileAlert.imageUrl, creditFileAlert.alertCategory)
      creditFileAlert.AlertDetails()
      AlertDescription(creditFileAlert.alertDescription, onLinkTapped = onLinkTapped)
    }
  }
}

@Composable
private fun Header(
  imageUrl: String,
  alertCategory: String,
) {
  // No load is attempted for a blank URL, or in a Compose preview, where LocalInspectionMode is
  // true.
  if (imageUrl.isNotBlank() && !LocalInspectionMode.current) {
    val painter = rememberAsyncImagePainter(imageUrl)
    val state by painter.state.collectAsState()
    // The image is added only after a successful load. While it loads or after it fails, no space
    // is reserved, so the category text moves down when the image appears.
    if (state is AsyncImagePainter.State.Success) {
      // The 220x100dp box with FillWidth scales the image to 220dp wide. A taller image is clipped
      // to the box height.
      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(width = 220.dp, height = 100.dp),
        contentScale = ContentScale.FillWidth,
      )
    }
  }
  Text(
    text = alertCategory,
    style = MaterialTheme.typography.titleMedium,
  )
}

@Composable
private fun CreditFileAlertResponse.AlertDetails() {
  Column(modifier = Modifier.fillMaxWidth()) {
    // Each detail gets a title, a body and then a divider, including after the last one. An empty
    // list leaves an empty column.
    this@AlertDetails.details.forEach {
      Column(
        modifier = Modifier
          .padding(
            vertical = 8.dp,
          ),
      ) {
        Text(
          text = it.title,
          style = MaterialTheme.typography.titleLarge,
        )

        Text(
          text = it.body,
          style = MaterialTheme.typography.bodyMedium,
        )
      }

      HorizontalDivider()
    }
  }
}

@Composable
private fun AlertDescription(description: String, onLinkTapped: (url: String) -> Unit) {
  Column {
    Text(
      text = stringResource(ResourceIds2.alert_description_title),
      style = MaterialTheme.typography.titleLarge,
    )
    Text(
      text = AnnotatedString.fromHtml(
        description,
        linkStyles = TextLinkStyles(
          style = SpanStyle(
            fontStyle = FontStyle.Italic,
            textDecoration = TextDecoration.Underline,
          ),
        ),
        linkInteractionListener = { onLinkTapped((it as LinkAnnotation.Url).url) },
      ),
      modifier = Modifier.fillMaxWidth(),
      style = MaterialTheme.typography.bodyMedium,
    )
  }
}
