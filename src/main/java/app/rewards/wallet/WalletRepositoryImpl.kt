/*
 * Loads the rewards wallet through one shared background request and keeps the last successful
 * result. A mutex guards fetchJob and cachedResult, so callers that find no cache, or force a
 * refresh, join a running Deferred instead of starting a second request. Inside the Deferred, an
 * IOException becomes NetworkError and any other Exception becomes ServiceError, and loadWallet
 * turns these into typed failures. Only Success is stored, so after a failure the next call
 * fetches again.
 */
package app.rewards.wallet

import app.rewards.ClubState
import app.rewards.RewardsClubService
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryInternalException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryServiceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

class WalletRepositoryImpl(
    private val clubAppService: RewardsClubService,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WalletRepository {
    /**
     * The SupervisorJob keeps the scope usable for later fetches after one async child fails.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutex = Mutex()

    companion object {
        /** The cache holds one wallet: the last successful load. */
        const val MAX_SIZE = 1
    }

    /**
     * Shared by all concurrent callers, and set back to null in the finally block once it has
     * completed.
     */
    private var fetchJob: Deferred<ClubState>? = null
    private var cachedResult: Result<ClubState.Success>? = null

    override suspend fun loadWallet(forceRefresh: Boolean): Result<ClubState.Success> {

        val existingJob: Deferred<ClubState>?
        var cachedResultCurrent: Result<ClubState.Success>? = null

        mutex.withLock {
            cachedResultCurrent = cachedResult
            if (forceRefresh || cachedResultCurrent == null) {
                // Reuse the in-flight request unless it has already completed
                if (fetchJob == null || fetchJob?.isCompleted == true) {

                    fetchJob = scope.async {


                        try {
                            clubAppService.refreshWallet()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            ClubState.NetworkError

                        } catch (e: Exception) {
                            e.printStackTrace()
                            ClubState.ServiceError
                        }
                    }
                }
                // The job is captured under the lock but awaited outside it, so other callers are
                // not blocked during the network call.
                existingJob = fetchJob
             } else {
                existingJob = null
            }
        }

        // Uses the value read under the lock. In this case existingJob was set to null, so no
        // fetch was started.
        if (!forceRefresh && cachedResultCurrent != null) {
            return cachedResultCurrent!!
        }

        val deferred = existingJob ?: return Result.failure(WalletRepositoryInternalException())



        try {
            when (val response = deferred.await()) {
                ClubState.NetworkError -> {
                    return Result.failure(WalletRepositoryNetworkException())
                }
                ClubState.ServiceError -> {
                    return Result.failure(WalletRepositoryServiceException())
                }
                is ClubState.Success -> {
                    val success = Result.success(response)
                    // The cache is written under the same mutex that guards reads at the top of
                    // the method.
                    mutex.withLock {
                        cachedResult = success
                    }
                    return success
                }
            }
        } catch (e: Exception) {
            return Result.failure(e)
        } finally {
            mutex.withLock {
                // The job is cleared only if it is still the current one. For example, caller A
                // finishes while caller B has already started a newer job, and B's job must not be
                // dropped.
                if (fetchJob == deferred && deferred.isCompleted) {
                    fetchJob = null
                }
            }
        }
    }
}
