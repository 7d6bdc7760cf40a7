/*
 * Turns any Throwable into a three-item list of code, message and details. A ChannelError supplies
 * its own three fields. Any other error yields its simple class name, its toString text, and its
 * cause followed by the full stack trace.
 */
package app.bridge;

import android.util.Log;

import collections.ListFactory;

import java.util.List;

import webview.ChannelError;

public abstract class ErrorDetailsUtil {
  public static List buildErrorDetails(Throwable error) {
    List details;
    if (error instanceof ChannelError) {
      ChannelError channelError = (ChannelError) error;
      details = ListFactory.listOf(channelError.code, channelError.message, channelError.details);
    } else {
      String[] parts = new String[3];
      parts[0] = error.getClass().getSimpleName();
      parts[1] = error.toString();
      parts[2] = "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error);
      details = ListFactory.listOf(parts);
    }
    return details;
  }
}
