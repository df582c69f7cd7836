/*
 * ViewModel holding a UUID generator service, with no members of its own.
 */
package app.uuid

import androidx.lifecycle.ViewModel
import app.platform.UuidGeneratorService

class UuidViewModel(
    private val uuidGeneratorService: UuidGeneratorService,
) : ViewModel()
