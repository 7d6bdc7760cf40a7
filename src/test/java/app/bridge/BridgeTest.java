/*
 * Tests the error details built from thrown errors, the instance manager channels wired by
 * InstanceManagerApi.setUp over an in-memory bus, and the read-only codecs. send encodes a message
 * with the shared codec, hands it synchronously to the handler registered under the full channel
 * name, and decodes the reply. Each assertion therefore sees the handler's answer at once.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import encoding.ValueHandler;

import messaging.ChannelCodec;
import messaging.InMemoryMessageBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webview.ChannelError;
import webview.CodecHolder;
import webview.InstanceManagerHost;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Shared prefix of both channel names; send appends the method name.
     */
    static final String CHANNEL = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.";

    @Test
    public void errorDetailsOfChannelErrorAndOtherThrowable() {
        assertEquals(Arrays.asList("code", "message", "details"),
                ErrorDetailsUtil.buildErrorDetails(new ChannelError("code", "message", "details")));
        // For any other throwable the list holds the simple class name, toString, and a string
        // giving the cause and stack trace.
        IllegalStateException error = new IllegalStateException("bad", new RuntimeException("root"));
        List details = ErrorDetailsUtil.buildErrorDetails(error);
        assertEquals("IllegalStateException", details.get(0));
        assertEquals(error.toString(), details.get(1));
        assertTrue(((String) details.get(2)).startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "));
    }

    /**
     * Records every call in order; when failure is set, removal throws it after recording.
     */
    static class Host implements InstanceManagerHost {
        final List<Object> calls = new ArrayList<>();
        RuntimeException failure;

        public void removeStrongReference(long identifier) {
            calls.add(identifier);
            if (failure != null) {
                throw failure;
            }
        }

        public void clear() {
            calls.add("clear");
        }
    }

    static Object send(InMemoryMessageBus bus, String name, Object message) {
        ChannelCodec codec = (ChannelCodec) CodecHolder.codec.get();
        // Works only once setUp has registered the channel, since the bus looks the handler up by
        // name.
        return codec.decode(bus.send(CHANNEL + name, codec.encode(message)));
    }

    @Test
    public void setUpRoutesBothChannelsToTheApi() {
        InMemoryMessageBus bus = new InMemoryMessageBus();
        Host api = new Host();
        InstanceManagerApi.setUp(bus, api);
        // Success replies are a one-item list holding null; the id 7 reaches the host as a long.
        assertEquals(Arrays.asList((Object) null), send(bus, "removeStrongReference", Arrays.asList(7L)));
        assertEquals(Arrays.asList((Object) null), send(bus, "clear", null));
        assertEquals(Arrays.asList(7L, "clear"), api.calls);
        // A null api unregisters both channels, leaving the bus with no handlers.
        InstanceManagerApi.setUp(bus, null);
        assertTrue(bus.handlers.isEmpty());
    }

    @Test
    public void failingApiRepliesWithErrorDetails() {
        InMemoryMessageBus bus = new InMemoryMessageBus();
        Host api = new Host();
        api.failure = new ChannelError("gone", "no such instance", "id 7");
        InstanceManagerApi.setUp(bus, api);
        // The ChannelError thrown by the host comes back as its code, message and details.
        assertEquals(Arrays.asList("gone", "no such instance", "id 7"), send(bus, "removeStrongReference", Arrays.asList(7L)));
    }

    @Test
    public void readOnlyCodecsRejectEveryValue() {
        // Each handler must reject the value with IllegalArgumentException carrying the unexpected
        // value message.
        ValueHandler[] handlers = {ReadOnlyCodecTwo.INSTANCE, ReadOnlyCodecTwoAlt.INSTANCE, ReadOnlyCodecThree.INSTANCE,
                ReadOnlyCodecThreeAlt.INSTANCE, ReadOnlyCodecSix.INSTANCE, ReadOnlyCodecSeven.INSTANCE};
        for (ValueHandler handler : handlers) {
            try {
                handler.handle("value", null);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("Unexpected value: value", e.getMessage());
            }
        }
    }
}
