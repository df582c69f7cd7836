/*
 * Converts a LoadState into a FeatureFlagState: a Loaded state passes its flags on, and any other
 * state, null included, yields a no-argument FeatureFlagState.
 */
package debugsettings;

import app.state2.LoadState;

public abstract class StateMapper {
    public static final FeatureFlagState map(LoadState loadState) {
        return mapInternal(loadState);
    }

    private static final FeatureFlagState mapInternal(LoadState loadState) {
        if (loadState instanceof LoadState.Loaded) {
            return new FeatureFlagState(((LoadState.Loaded) loadState).getFlags());
        }
        return new FeatureFlagState();
    }
}
