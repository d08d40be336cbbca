/* Stand-in for the Batch push SDK's entry point (not served by any registry here): stores the
 * config it is given. */
package com.batch.android;

public class Batch {
    private static Config config;

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static Config getConfig() {
        return config;
    }
}
