// Stand-in for the Umeng analytics SDK: settings of a reporting that does not happen here.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void setChannel(String channel) {
    }
}
