/*
 * Exposes the compareTool TermsRepository result as LiveData: each loadLiveData call creates new
 * LiveData and starts a fetch in viewModelScope.
 */
package app.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.terms.TermsRepository
import com.dalmefen.phoenix.AppComponent
import kotlinx.coroutines.launch

class SourceViewModel(serviceLocator: AppComponent) : ViewModel() {
    private val source: TermsRepository = serviceLocator.compareTool

    fun loadLiveData(): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            liveData.postValue(source.fetch())
        }
        // Returned before the fetch completes, so observers see nothing at first; if fetch throws,
        // no value is ever posted.
        return liveData
    }
}
