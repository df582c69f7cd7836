package lookup

import com.dalmefen.phoenix.domain.name.Name

/**
 * Saves the user's name; failures come back inside the [Result].
 */
interface NameLookup {
    suspend fun resolve(name: Name): Result<Unit>
}
