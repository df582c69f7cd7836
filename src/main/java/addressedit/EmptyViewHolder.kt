/*
 * Blank list row that just inflates the itemEmpty layout and binds no data.
 */
package addressedit

import android.view.ViewGroup
import app.resources2.ResourceIds

class EmptyViewHolder(container: ViewGroup) : BaseViewHolder(container, ResourceIds.itemEmpty)
