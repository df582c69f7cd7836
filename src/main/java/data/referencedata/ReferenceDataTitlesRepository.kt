/*
 * Serves title reference data from the best source it has so far: titles saved in the store, or
 * else the supplied defaults, replaced by server titles once a fetch succeeds. Each getTitles call
 * returns the current list at once. Until a fetch has succeeded, each call also enqueues a new
 * request. A successful response replaces the state and saves the list, so only later calls see
 * it. A failure leaves the state as it was.
 */
package data.referencedata

import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle
import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitlesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferenceDataTitlesRepository(
    private val service: TitlesApi,
    private val unselected: String,
    private val store: ReferenceDataStore,
    default: List<ReferenceDataTitle>
): ReferenceDataAppService {

    private var state: TitlesState = store.load()?.run {
        CachedTitles(this)
    } ?: DefaultTitles(default)

    override fun getTitles(): List<ReferenceDataTitle> {

        // Reading state once means the returned list comes from this snapshot, even if the
        // callback replaces state.
        val value = state
        if(value !is FetchedTitles) {
            service.fetchTitles().enqueue(object : Callback<ReferenceDataTitlesResponse> {
                override fun onFailure(call: Call<ReferenceDataTitlesResponse>, t: Throwable) {}

                override fun onResponse(
                    call: Call<ReferenceDataTitlesResponse>,
                    response: Response<ReferenceDataTitlesResponse>
                ) {
                    val body = response.body()
                    if(response.isSuccessful() && body != null) {

                        // A placeholder with id 0 and the unselected label goes first. It is saved
                        // too, so a list loaded from the store later already contains it.
                        val fetched = (body.titles as MutableList<ReferenceDataTitle>).apply {
                            add(0, ReferenceDataTitle(0, unselected))
                        }

                        state = FetchedTitles(fetched)

                        store.save(fetched)
                    }
                }
            })
        }

        return when(value) {
            is DefaultTitles -> value.titles()
            is CachedTitles -> value.titles()
            is FetchedTitles -> value.titles()
        }
    }
}
