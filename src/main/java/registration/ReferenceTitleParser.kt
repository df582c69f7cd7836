/*
 * Maps reference title names to ids and back. Unknown names give 0, and unknown ids throw
 * NoSuchElementException.
 */
package registration

import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle

internal class ReferenceTitleParser(private val titles: List<ReferenceDataTitle>) : ResourceIdLookup {

    override fun lookupIdByName(name: String?) : Int {
        return titles.find { it.value == name }?.id ?: 0
    }
    fun valueOf(id: Int): String = titles.first { it.id == id }.value
}
