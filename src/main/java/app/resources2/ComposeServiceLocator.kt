package app.resources2

import androidx.compose.runtime.Composable
import com.dalmefen.phoenix.AppComponent

/**
 * The [AppComponent] of the composition's application; `null` in inspection mode (previews).
 */
@Composable
fun composeServiceLocator(): AppComponent? = serviceLocator()
