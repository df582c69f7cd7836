package signin

/** Work done once sign-in succeeds; returns whether the user has access to the app's features. */
interface PostSignInActionsUseCase {

    suspend fun signIn(): Boolean
}
