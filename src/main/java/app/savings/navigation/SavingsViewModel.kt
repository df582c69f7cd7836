/*
 * Supplies session ids from a generator without storing them, so every read of uuid calls generate
 * again.
 */
package app.savings.navigation

import androidx.lifecycle.ViewModel
import app.platform.UuidGeneratorService

class SavingsViewModel(
    private val uuidGenerator: UuidGeneratorService,
) : ViewModel() {

    val uuid: String
        get() = uuidGenerator.generate()
}
