package app.platform

/**
 * Keeps the user's push enrolment and marketing push preference in step with the app's
 * notification permission.
 */
interface PushSyncService {

    /**
     * Checks the enrolment and syncs the preference in the background.
     */
    fun start()
}
