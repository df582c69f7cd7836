package app.config.registry

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.resources2.ResourceIds2
import app.theme2.Typography
import b2.Modifier
import c1.a_2
import e1.c_2
import f3.stringResource
import h0.LazyItemScope
import h1.Icon
import h1.Text
import x3.dp

/**
 * Each lambda is built once here, so every caller gets the same instance.
 */
internal object SettingsScreenSingletons {

  val emptyContentLambda: @Composable () -> Unit = {
    // no content
  }

  val textLambda: @Composable () -> Unit = {
    Icon(
      imageVector = c_2.a(a_2.a.a()),
      contentDescription = stringResource(ResourceIds2.iconContentDescription),
    )
  }

  /**
   * Bottom padding (20dp) is larger than the top (8dp), setting the header apart from the items
   * after it.
   */
  val itemLambda: @Composable LazyItemScope.() -> Unit = {
    val topSpacer = 8.dp
    val startSpacer = 4.dp

    Text(
      text = stringResource(ResourceIds2.listHeaderText),
      modifier = Modifier.padding(
        start = startSpacer,
        top = topSpacer,
        bottom = 20.dp,
      ),
      style = Typography.headline,
    )
  }
}
