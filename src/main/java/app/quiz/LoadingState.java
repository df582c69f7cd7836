/*
 * Singleton subclass of RetryQuestionsState whose private constructor means only INSTANCE is
 * created here.
 */
package app.quiz;

public final class LoadingState extends RetryQuestionsState {

    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
