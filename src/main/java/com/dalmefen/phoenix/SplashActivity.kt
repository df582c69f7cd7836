/*
 * Shows the splash layout. On every resume, it builds a SplashRouter with this activity as host
 * and the shared listener. The router can call showAnimation, which reveals the animation view.
 * finish closes with a fade.
 */
package com.dalmefen.phoenix

import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import app.ui.binding.AnimationLayoutBinding
import splash.DefaultSplashListener
import splash.SplashRouter

class SplashActivity : InjectedSplashActivity(), SplashRouter.Host {

    /**
     * Created on first access in onCreate. It has no lock, so it must only be touched on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AnimationLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // A new router is built on each resume, and the reference is not kept.
        SplashRouter(this, inAppMessageListener)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun showAnimation() {
        // Posting runs the reveal on the UI thread after the work already queued for the view.
        binding.animationView.post(::revealSplash)
    }

    private fun revealSplash() {
        binding.animationView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Stored in the companion, so every SplashActivity instance shares the same listener.
         */
        private var inAppMessageListener: SplashRouter.Listener = DefaultSplashListener()
    }
}
