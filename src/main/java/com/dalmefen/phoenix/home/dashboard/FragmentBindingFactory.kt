/*
 * Wraps FragDashboardBinding.bind in a function type so that viewBinding can create the fragment's
 * binding.
 */
package com.dalmefen.phoenix.home.dashboard

import android.view.View

import databinding.FragDashboardBinding

internal object FragmentBindingFactory : (View) -> FragDashboardBinding {
    override fun invoke(view: View): FragDashboardBinding = FragDashboardBinding.bind(view)
}
