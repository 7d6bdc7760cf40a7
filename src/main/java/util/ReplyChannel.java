/*
 * Binds one named channel of a MessageBus to a Handler. The bus hands over raw messages, which are
 * decoded with the codec before the Handler sees them. Each answer the Handler gives is encoded
 * and passed to the bus reply.
 */
package util;

import messaging.ChannelCodec;
import messaging.MessageBus;

/**
 * A channel on the bus whose messages and replies pass through the codec.
 */
public final class ReplyChannel {
    public final MessageBus bus;
    public final String name;
    public final ChannelCodec codec;

    public ReplyChannel(MessageBus bus, String name, ChannelCodec codec, Object taskQueue) {
        this.bus = bus;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(Handler handler) {
        // A null handler unregisters the channel on the bus rather than registering a wrapper
        // around null.
        if (handler == null) {
            bus.setMessageHandler(name, null);
            return;
        }
        // The reply callback runs only when the Handler calls it, so a Handler may answer later or
        // not at all.
        bus.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decode(message), answer -> reply.reply(codec.encode(answer))));
    }

    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object answer);
    }
}
