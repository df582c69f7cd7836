/*
 * Turns the callback-style name update response into the resumption of a suspended coroutine,
 * using the continuation it was built with. Each UpdateResult case becomes a Result value.
 * Failures therefore reach the caller as Result.failure holding an UpdateNameException singleton,
 * not as thrown exceptions.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.editname.usecases

import app.userdetails.UpdateResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with a success or a failure result matching the update response.
 */
internal class UpdateNameResponseCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    (UpdateResult) -> Unit {
    /**
     * Must run at most once per continuation, because a second resume of a CancellableContinuation
     * throws IllegalStateException. If the coroutine was cancelled first, the resume is ignored.
     */
    fun handleResponse(response: UpdateResult) {
        when (response) {
            is UpdateResult.Success -> continuation.resume(Result.success(Unit))
            is UpdateResult.NetworkError -> continuation.resume(
                Result.failure(UpdateNameException.NetworkError)
            )
            is UpdateResult.ServerError -> continuation.resume(
                Result.failure(UpdateNameException.ServerError)
            )
        }
    }

    /**
     * Lets this object be passed wherever a (UpdateResult) -> Unit is expected, such as the
     * service callback.
     */
    override fun invoke(response: UpdateResult) {
        handleResponse(response)
    }
}
