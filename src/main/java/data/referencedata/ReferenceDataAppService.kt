package data.referencedata

import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle

/**
 * The reference data the forms need: the list of personal titles.
 */
interface ReferenceDataAppService {
    fun getTitles(): List<ReferenceDataTitle>

    /** The same as [getTitles]. */
    fun titles(): List<ReferenceDataTitle> = getTitles()
}
