/*
 * Implements NameLookup by sending a name update through the app service, then suspending until
 * that service's callback answers. The call runs on the injected dispatcher, and the outcome comes
 * back as a Result, not as an exception.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.editname.usecases

import app.userdetails.UpdateDetailsAppService
import com.dalmefen.phoenix.domain.name.Name
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import lookup.NameLookup

class UpdateNameUseCaseImpl(
    private val updateDetailsAppService: UpdateDetailsAppService,
    private val dispatcher: CoroutineDispatcher
) :
    NameLookup {

    override suspend fun resolve(name: Name): Result<Unit> =
        withContext(dispatcher) {
            // Suspends until UpdateNameResponseCallback resumes it. If the service never calls
            // back, the coroutine stays suspended until it is cancelled.
            suspendCancellableCoroutine<Result<Unit>> { continuation ->
                updateDetailsAppService.updateName(
                    name,
                    UpdateNameResponseCallback(continuation)
                )
            }
        }
}
