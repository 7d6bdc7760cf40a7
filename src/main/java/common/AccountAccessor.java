/*
 * The common type for account accessors, whether local or reached through a binder.
 */
package common;

import app.bridge.RemoteInterface;

public interface AccountAccessor extends RemoteInterface {}
