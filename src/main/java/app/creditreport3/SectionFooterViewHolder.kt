/*
 * Holder inflated from the section footer layout and never bound with data.
 */
package app.creditreport3

import android.view.ViewGroup
import app.resources2.ResourceIds

class SectionFooterViewHolder(parentView: ViewGroup) : BaseHelpViewHolder(parentView, ResourceIds.sectionFooter)
