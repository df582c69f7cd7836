package vehicle

/** The contract VehicleRepository offers its holders; no caller asks it for anything yet. */
interface ChannelMapper
