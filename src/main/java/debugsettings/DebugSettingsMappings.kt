package debugsettings

import app.state2.LoadState

/** The feature flag state the debug screen shows for a flag read. */
internal fun LoadState.toState(): FeatureFlagState = StateMapper.map(this)
