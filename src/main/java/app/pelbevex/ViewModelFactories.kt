/*
 * Builds a ViewModelProvider.Factory that ignores the requested class and returns the builder's
 * result, cast unchecked to T.
 */
package app.pelbevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun createFactory(
    builder: () -> ViewModel,
): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T = builder() as T
    }
