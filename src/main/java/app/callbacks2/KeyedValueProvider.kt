package app.callbacks2

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Interface for any class that can resolve items by key
 */
interface KeyedValueProvider {

    /**
     * Retrieves item by its key
     *
     * @param key The element key
     * @return The item
     */
    suspend fun resolve(key: String): Result<CreditReport.SearchRecord>
}
