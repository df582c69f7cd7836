package app.channel;

import stream.DataStream;

public interface ConfigProvider {

    /**
     * Returns a DataStream rather than a single config value.
     */
    DataStream getConfig();
}
