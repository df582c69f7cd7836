package app.userdetails

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name

/**
 * Updates the signed-in user's details (current address or name) and reports an [UpdateResult].
 */
interface UpdateDetailsAppService {
    fun updateAddress(address: Address, callback: (UpdateResult) -> Unit)

    fun updateName(name: Name, callback: (UpdateResult) -> Unit)
}
