/*
 * Handles one channel message by calling the host, then always replies exactly once. A call that
 * returns gives a one-item list holding null; a call that throws gives the error details list
 * instead.
 */
package webview;

import app.bridge.ErrorDetailsUtil;

import collections.ListFactory;

import java.util.List;

import util.ReplyChannel;

/**
 * Kind 0 removes the strong reference named by the message, kind 1 clears the instance manager.
 */
public final class InstanceManagerHandler implements ReplyChannel.Handler {
    public final InstanceManagerHost api;
    public final int kind;

    public InstanceManagerHandler(InstanceManagerHost api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, ReplyChannel.Reply reply) {
        List answer;
        try {
            if (kind == 0) {
                // The message must be a list whose first item is a Long. Any other shape throws
                // inside the try and is returned as an error reply.
                api.removeStrongReference((Long) ((List) message).get(0));
            } else {
                api.clear();
            }
            answer = ListFactory.listOf((Object) null);
        } catch (Throwable error) {
            answer = ErrorDetailsUtil.buildErrorDetails(error);
        }
        reply.reply(answer);
    }
}
