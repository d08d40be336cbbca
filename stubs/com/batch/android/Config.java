/* Stand-in for the Batch push SDK's Config (not served by any registry here): holds the API
 * key. */
package com.batch.android;

public class Config {
    private final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
