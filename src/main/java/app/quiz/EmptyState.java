/*
 * Singleton subclass of RetryQuestionsState whose private constructor means only INSTANCE is
 * created here.
 */
package app.quiz;

public final class EmptyState extends RetryQuestionsState {

    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
