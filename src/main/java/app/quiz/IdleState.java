/*
 * Singleton subclass of QuestionsState whose private constructor means only INSTANCE is created
 * here.
 */
package app.quiz;

public final class IdleState extends QuestionsState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
