package com.google.android.gms.measurement.internal;

import analytics.AnalyticsHost;

/**
 * Stand-in for the host's measurement service: it only hands on its analytics host.
 */
public class AppMeasurementDynamiteService {
    public AnalyticsHost host;
}
