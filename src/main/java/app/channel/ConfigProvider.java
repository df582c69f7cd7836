/*
 * Supplies configuration as an untyped kotlinx coroutines Flow for callers to collect.
 */
package app.channel;

import kotlinx.coroutines.flow.Flow;

public interface ConfigProvider {

    Flow getConfig();
}
