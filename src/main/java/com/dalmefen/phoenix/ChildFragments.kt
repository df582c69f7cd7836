package com.dalmefen.phoenix

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Removes the child fragment shown in [containerId], if there is one; only while this fragment is
 * added (its child fragment manager is usable then).
 */
fun Fragment.removeChildFragment(@IdRes containerId: Int) {
    if (!isAdded) return
    childFragmentManager.findFragmentById(containerId)?.let {
        childFragmentManager.beginTransaction().remove(it).commit()
    }
}
