/*
 * Attaches the instance manager's removeStrongReference and clear message channels to a messenger,
 * both using the shared codec from CodecHolder. With a host, each channel gets an
 * InstanceManagerHandler on that host, tagged 0 for remove and 1 for clear. With a null host, both
 * channels are given a null handler instead.
 */
package app.bridge;

import codec.LazyValue;
import messaging.ChannelCodec;
import messaging.MessageBus;
import util.ReplyChannel;
import webview.CodecHolder;
import webview.InstanceManagerHandler;
import webview.InstanceManagerHost;

public abstract class InstanceManagerApi {
  public static void setUp(MessageBus binaryMessenger, InstanceManagerHost api) {
    LazyValue codec = CodecHolder.codec;
    ReplyChannel removeChannel = new ReplyChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (ChannelCodec) codec.get(), null);
    if (api != null) {
      removeChannel.setHandler(new InstanceManagerHandler(api, 0));
    } else {
      removeChannel.setHandler(null);
    }
    ReplyChannel clearChannel = new ReplyChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear", (ChannelCodec) codec.get(), null);
    if (api != null) {
      clearChannel.setHandler(new InstanceManagerHandler(api, 1));
    } else {
      clearChannel.setHandler(null);
    }
  }
}
