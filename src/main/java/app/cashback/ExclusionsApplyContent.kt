/*
 * Builds a white panel, fixed at 90% of the screen height, with an icon-and-title header above a
 * scrollable bulleted list of exclusion strings. The list and two 32dp boxes share one Box, and
 * the boxes come after the list, so they are drawn over it. The header merges its icon and title
 * into a single accessibility node. Only ExclusionsApplyContent is visible outside the file; it
 * calls the private helpers in header-then-list order.
 */
package app.cashback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.Typography
import app.ui.composables.themedShadows

/** Content listing the exclusions that apply to a cashback offer. */
@Composable
internal fun ExclusionsApplyContent(exclusions: List<String>) {
  // Takes 90% of the screen height.
  val screenHeight = LocalConfiguration.current.screenHeightDp.dp
  Column(
    modifier =
      Modifier.background(Color.White).testTag("test_tag_exclusion_apply"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The height is set before the padding, so the padding sits inside it. For example,
    // screenHeightDp 800 gives a 720dp box with 24dp inset on each side.
    Box(
      modifier = Modifier.height(screenHeight * 0.9f).padding(horizontal = 24.dp),
      contentAlignment = Alignment.TopStart,
    ) {
      Column(
        modifier = Modifier.align(Alignment.TopStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Spacer(modifier = Modifier.height(24.dp))

        ExclusionsApplyHeader()
        // Box children are drawn in declaration order, so the boxes from BlurGradientOnScroll sit
        // on top of the list.
        Box(contentAlignment = Alignment.TopStart) {
          ExclusionsList(exclusions)
          BlurGradientOnScroll()
        }
      }
    }
  }
}

@Composable
private fun BoxScope.BlurGradientOnScroll() {
  // The 16dp top padding matches the list's own top padding, so this box covers the list's first
  // 32dp.
  Box(
    modifier =
      Modifier.padding(top = 16.dp)
        .fillMaxWidth()
        .height(32.dp)
    )

  // Aligned to the parent Box's bottom edge, which is the bottom of the list.
  Box(
    modifier =
      Modifier.fillMaxWidth().height(32.dp).align(Alignment.BottomCenter)
    )
}

@Composable
private fun ExclusionsApplyHeader() {

  // The empty semantics block with mergeDescendants makes accessibility services treat the icon
  // and title as one element.
  Column(
    modifier =
      Modifier.semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The padding comes before the size, so the 32dp icon sits in a 60dp chip (14 + 32 + 14).
    Image(
      painter = painterResource(DrawableResources.exclusionsIcon),
      modifier =
        Modifier.themedShadows(cornerRadius = 10.dp)
          .background(AppColors.chip, RoundedCornerShape(10))
          .padding(14.dp)
          .size(32.dp)
          .align(Alignment.CenterHorizontally),
      contentDescription = "",
    )

    Text(
      modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
      color = AppColors.primary,
      style = Typography.title3,
      textAlign = TextAlign.Center,
      text = stringResource(StringResources.exclusionsTitle),
    )
  }
}

@Composable
private fun ExclusionsList(exclusions: List<String>) {
  // spacedBy also adds gaps around the spacer items. The first exclusion starts 8 + 16 = 24dp
  // down, and the list ends with 16 + 32 = 48dp of space. With an empty list, only the two spacers
  // remain, 16dp apart.
  LazyColumn(
    modifier = Modifier.padding(top = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    item { Spacer(modifier = Modifier.height(8.dp)) }
    // Items are keyed by position, so duplicate exclusion strings each get their own row.
    items(exclusions) { exclusion ->
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        Text(text = "\u2022", color = AppColors.brand)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
          modifier = Modifier,
          color = AppColors.brand,
          style = Typography.body2,
          text = exclusion,
        )
      }
    }
    item { Spacer(modifier = Modifier.height(32.dp)) }
  }
}
