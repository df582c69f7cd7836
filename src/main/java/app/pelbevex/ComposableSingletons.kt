/*
 * Holds composable lambdas that the credit monitor report reuses for its pager pages, title and
 * back icon. They live in an object, so each lambda is created once. The page lambda looks up its
 * fragment class in tabs. The title and icon read string resources when they compose. The two
 * private lambdas draw the top bar and tab bar with fixed inputs.
 */
package app.pelbevex

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.compose.AndroidFragment
import app.resources.R

// Composable lambdas shared by the credit monitor report
internal object ComposableSingletons {
  /**
   * The page index must be within tabs. Each page hosts the fragment class in the pair's
   * second element and gets an empty Bundle as arguments.
   */
  val reportPage:
      @Composable
      PagerScope.(Int) -> Unit =
      { page: Int ->
        AndroidFragment(
          clazz = tabs[page].second.java,
          modifier = Modifier.fillMaxWidth(),
          arguments = Bundle(),
        )
      }

  /**
   * Copies titleMedium with a bold weight, so the theme's other text settings stay. The text comes
   * from the report_title resource.
   */
  val reportTitle:
      @Composable
      () -> Unit =
      { 
        Text(
          text = stringResource(R.string.report_title),
          style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
        )
      }

  /**
   * The tint is always white, whatever the surrounding content color. The auto-mirrored arrow
   * flips in right-to-left layouts. The back string is read as the accessibility description.
   */
  val backIcon:
      @Composable
      () -> Unit =
      { 
        Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = stringResource(R.string.back),
          tint = Color.White,
        )
      }

  /**
   * The back callback is empty, so a back press on this bar does nothing from here.
   */
  private val topBarContent:
      @Composable
      () -> Unit =
      { 
        PelbeVexTopAppBar(onBackPressed = {})
      }

  /**
   * Tab zero always shows as selected, and taps change nothing because the callback is empty.
   */
  private val tabsContent:
      @Composable
      () -> Unit =
      { 
        PelbeVexTabBar(selectedTabIndex = 0, onTabSelected = {})
      }
}
