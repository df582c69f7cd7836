package inflation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a view binding under a parent: (inflater, parent, attachToParent) -> binding. Custom
 * views hand one to [app.ui2.ViewGroupBindingProperty].
 */
interface BindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
