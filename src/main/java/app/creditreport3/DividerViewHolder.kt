/*
 * Holder inflated from the divider layout and never bound with content.
 */
package app.creditreport3

import android.view.ViewGroup
import app.resources2.ResourceIds

class DividerViewHolder(parentView: ViewGroup) : BaseHelpViewHolder(parentView, ResourceIds.divider)
