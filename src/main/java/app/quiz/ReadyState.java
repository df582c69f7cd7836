/*
 * Singleton subclass of RetryQuestionsState whose private constructor means only INSTANCE is
 * created here.
 */
package app.quiz;

public final class ReadyState extends RetryQuestionsState {

    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {
        super(null);
    }
}
