package data.referencedata

import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle

/** The built-in titles, used until titles were saved or fetched. */
class DefaultTitles(private val list: List<ReferenceDataTitle>) : TitlesState() {
    fun titles(): List<ReferenceDataTitle> = list
}

/** Titles saved by an earlier run. */
class CachedTitles(private val list: List<ReferenceDataTitle>) : TitlesState() {
    fun titles(): List<ReferenceDataTitle> = list
}

/** Titles fetched from the server in this run. */
class FetchedTitles(private val list: List<ReferenceDataTitle>) : TitlesState() {
    fun titles(): List<ReferenceDataTitle> = list
}
