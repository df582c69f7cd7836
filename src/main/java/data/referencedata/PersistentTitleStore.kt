/*
 * Stores the reference-data title list in secure storage as a JSON array string under one fixed
 * key, so that a later load can rebuild the same list. Load and save have no link to each other
 * apart from that shared key.
 */
package data.referencedata

import app.signin.SecureStorage
import com.beust.klaxon.Klaxon
import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle

class PersistentTitleStore(private val persistentStore: SecureStorage) : ReferenceDataStore {
    override fun load(): List<ReferenceDataTitle>? {
        val storedData = persistentStore.getString(REFERENCE_DATA_TITLES)
        // A missing entry gives null rather than an empty list.
        if (storedData != null) {
            val converter = Klaxon()
            return converter.parseArray<ReferenceDataTitle>(storedData)
        } else {
            return null
        }
    }

    override fun save(titles: List<ReferenceDataTitle>) {
        val converter = Klaxon()
        persistentStore.putString(
            REFERENCE_DATA_TITLES,
            converter.toJsonString(titles),
            false
        )
    }

    companion object {
        private const val REFERENCE_DATA_TITLES = "referencedatatitles"
    }
}
