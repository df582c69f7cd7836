/*
 * Shows an image loaded from a URL through Coil's AsyncImage, cropped by default. In Compose
 * previews it draws the placeholder painter instead, so no load is attempted.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImage

@Composable
fun UrlImage(
  url: String,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Crop,
  placeholder: Painter =
    ColorPainter(Color.LightGray)
) {
  // In inspection mode (previews) the placeholder is drawn instead of loading the URL.
  if (LocalInspectionMode.current) {
    Image(
      painter = placeholder,
      contentDescription = null,
      modifier = modifier
    )
  } else {
    // The placeholder is used only in previews, and contentScale only here, so the preview
    // placeholder is drawn without it.
    AsyncImage(
      model = url,
      contentDescription = null,
      modifier = modifier,
      contentScale = contentScale
    )
  }
}
