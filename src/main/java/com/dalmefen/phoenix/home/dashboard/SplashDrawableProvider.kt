/*
 * Lazy initializer for the splash background. It needs an attached fragment, and the !! throws if
 * the drawable cannot be loaded.
 */
package com.dalmefen.phoenix.home.dashboard

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.dalmefen.phoenix.R

internal class SplashDrawableProvider(private val fragment: DashboardFragment) : () -> Drawable {
    override fun invoke(): Drawable {
        return ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_splash_screen)!!
    }
}
