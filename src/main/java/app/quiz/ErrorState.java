/*
 * Singleton subclass of RetryQuestionsState whose private constructor means only INSTANCE is
 * created here.
 */
package app.quiz;

public final class ErrorState extends RetryQuestionsState {

    public static final ErrorState INSTANCE = new ErrorState();

    private ErrorState() {
        super(null);
    }
}
