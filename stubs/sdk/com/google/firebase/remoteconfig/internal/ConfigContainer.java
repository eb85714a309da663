// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase Remote Config SDK,
// not on Maven Central): the JSON holder of a set of config values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

public class ConfigContainer {
    static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject configsJson;
    private final Date fetchTime;
    private final JSONArray abtExperiments;
    private final JSONObject personalizationMetadata;

    private ConfigContainer(JSONObject configsJson, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }

    public JSONObject getConfigs() {
        return configsJson;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    public JSONArray getAbtExperiments() {
        return abtExperiments;
    }

    public JSONObject getPersonalizationMetadata() {
        return personalizationMetadata;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private JSONObject builderConfigsJson = new JSONObject();
        private Date builderFetchTime = DEFAULTS_FETCH_TIME;
        private JSONArray builderAbtExperiments = new JSONArray();
        private JSONObject builderPersonalizationMetadata = new JSONObject();

        public Builder replaceConfigsWith(Map<String, String> configsMap) {
            this.builderConfigsJson = new JSONObject(configsMap);
            return this;
        }

        public Builder replaceConfigsWith(JSONObject configsJson) {
            try {
                this.builderConfigsJson = new JSONObject(configsJson.toString());
            } catch (JSONException e) {
                // A JSONObject always reads back its own text.
            }
            return this;
        }

        public Builder withFetchTime(Date fetchTime) {
            this.builderFetchTime = fetchTime;
            return this;
        }

        public Builder withAbtExperiments(JSONArray abtExperiments) {
            try {
                this.builderAbtExperiments = new JSONArray(abtExperiments.toString());
            } catch (JSONException e) {
                // A JSONArray always reads back its own text.
            }
            return this;
        }

        public Builder withPersonalizationMetadata(JSONObject personalizationMetadata) {
            try {
                this.builderPersonalizationMetadata = new JSONObject(personalizationMetadata.toString());
            } catch (JSONException e) {
                // A JSONObject always reads back its own text.
            }
            return this;
        }

        /**
         * Nothing here can throw, unlike the SDK, whose build puts the fields into one JSON object
         * through puts that declare JSONException.
         */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(builderConfigsJson, builderFetchTime, builderAbtExperiments, builderPersonalizationMetadata);
        }
    }
}
