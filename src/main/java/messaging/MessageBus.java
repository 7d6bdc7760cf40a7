/*
 * Registers channel handlers; each handler receives a message buffer and a Reply for its answer.
 */
package messaging;

import java.nio.ByteBuffer;

/**
 * The host's messenger. A null handler unregisters the channel.
 */
public interface MessageBus {
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    interface Reply {
        void reply(ByteBuffer reply);
    }
}
