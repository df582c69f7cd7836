/*
 * Singleton subclass of QuestionsState whose private constructor means only INSTANCE is created
 * here.
 */
package app.quiz;

public final class ActiveState extends QuestionsState {

    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
        super(null);
    }
}
