/*
 * Immutable value object holding three int attributes, compared, hashed and printed field by
 * field.
 */
package app.eligibility;

public final class EligibleProductUiState {
    private final int channelId;
    private final int icon;
    private final int title;

    /**
     * Arguments arrive as title, icon, channelId, which differs from the field declaration order.
     * All three are int, so swapped arguments still compile.
     */
    public EligibleProductUiState(int title, int icon, int channelId) {
        this.title = title;
        this.icon = icon;
        this.channelId = channelId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EligibleProductUiState)) {
            return false;
        }
        EligibleProductUiState eligibleProductUiState = (EligibleProductUiState) other;
        if (this.title != eligibleProductUiState.title || this.icon != eligibleProductUiState.icon || this.channelId != eligibleProductUiState.channelId) {
            return false;
        }
        return true;
    }

    /**
     * Uses the 31-multiplier combination with Integer.hashCode(x) equal to x. For example, title
     * 1, icon 2, channelId 3 gives (1*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        return (((Integer.hashCode(this.title) * 31) + Integer.hashCode(this.icon)) * 31) + Integer.hashCode(this.channelId);
    }

    public String toString() {
        return "EligibleProductUiState(title=" + this.title + ", icon=" + this.icon + ", channelId=" + this.channelId + ")";
    }
}
