package data.referencedata

import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle

/**
 * Keeps the last fetched title list between runs.
 */
interface ReferenceDataStore {
    /** The saved titles, or null when none were saved. */
    fun load(): List<ReferenceDataTitle>?

    fun save(titles: List<ReferenceDataTitle>)
}

/** The title store is the [ReferenceDataStore]. */
typealias TitleStore = ReferenceDataStore
