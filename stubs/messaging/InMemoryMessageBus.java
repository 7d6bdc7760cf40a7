package messaging;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's messenger: keeps handlers by channel in memory and hands a sent message
 * straight to the channel's handler.
 */
public final class InMemoryMessageBus implements MessageBus {
    public final Map<String, Handler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public ByteBuffer send(String channel, ByteBuffer message) {
        ByteBuffer[] reply = new ByteBuffer[1];
        handlers.get(channel).onMessage(message, answer -> reply[0] = answer);
        return reply[0];
    }
}
