// Stand-in for io.appmetrica.analytics.AppMetricaConfig (AppMetrica analytics SDK, not served by Maven Central).
package io.appmetrica.analytics;

/** The settings AppMetrica.activate takes; only the API key is used here. */
public final class AppMetricaConfig {
    public final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("API key must not be empty");
            }
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
