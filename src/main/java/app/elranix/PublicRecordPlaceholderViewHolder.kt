/*
 * Row holder that only inflates the placeholder layout and binds no data.
 */
package app.elranix

import android.view.ViewGroup
import app.resources2.ResourceIds

internal class PublicRecordPlaceholderViewHolder(
    container: ViewGroup
) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordPlaceholderItem)
