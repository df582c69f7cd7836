/*
 * Wraps an int score change and derives its magnitude and ScoreChange direction once, at
 * construction. equals, hashCode and toString use only the raw delta, so two deltas are equal
 * exactly when their ints are.
 */
package app.pelbevex;

import app.peldenix.ScoreChange;

public final class ScoreDelta {
    private final int absoluteDelta;
    private final ScoreChange direction;
    private final int scoreDelta;

    public ScoreDelta(int scoreDelta) {
        this.scoreDelta = scoreDelta;
        // Integer.MIN_VALUE stays negative here, because Math.abs overflows on it.
        this.absoluteDelta = Math.abs(scoreDelta);
        // Thresholds: -60 and -50 give SevereDown, -49 gives Down, 0 gives NoChange, and 1 gives
        // Up.
        this.direction = scoreDelta <= -50 ? ScoreChange.SevereDown : scoreDelta < 0 ? ScoreChange.Down : scoreDelta == 0 ? ScoreChange.NoChange : ScoreChange.Up;
    }

    public final int getAbsoluteDelta() {
        return this.absoluteDelta;
    }

    public final ScoreChange getDirection() {
        return this.direction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreDelta)) {
            return false;
        }
        return this.scoreDelta == ((ScoreDelta) obj).scoreDelta;
    }

    public int hashCode() {
        return Integer.hashCode(this.scoreDelta);
    }

    public String toString() {
        return "ScoreDelta(scoreDelta=" + this.scoreDelta + ")";
    }
}
