/*
 * Declares a mapping from a domain Channel to a GetAQuoteDestination.
 */
package app.home.summary;

import com.dalmefen.phoenix.domain.channel.Channel;

public interface ChannelMapper {
    GetAQuoteDestination mapChannel(Channel channel);
}
