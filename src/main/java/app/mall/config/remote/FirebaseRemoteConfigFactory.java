/*
 * Builds the FirebaseRemoteConfig for the default FirebaseApp, applies settings prepared by
 * FetchIntervalInitializer, and loads in-app defaults from a bundled XML resource of entry
 * elements that each hold a key and a value. The XML is walked with a pull parser that remembers
 * the open tag and the latest key and value text, and it stores a pair when its entry closes.
 * Parse errors are logged and the pairs read so far are kept. The map is then run through a JSON
 * config container before it reaches setDefaultsAsync. get() lets an injector call the same static
 * builder.
 */
package app.mall.config.remote;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.belongi.citycenter.R;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class FirebaseRemoteConfigFactory implements javax.inject.Provider {
    public final RemoteConfigKeys module;

    public FirebaseRemoteConfigFactory(RemoteConfigKeys module) {
        this.module = module;
    }

    public static FirebaseRemoteConfig createRemoteConfig(RemoteConfigKeys module) {
        // The module is only null-checked; nothing else is read from it.
        Objects.requireNonNull(module);
        FirebaseApp app = FirebaseApp.getInstance();
        // getInstance(app) is the default ("firebase") instance of this app.
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(app);
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        FetchIntervalInitializer initializer = FetchIntervalInitializer.INSTANCE;
        // The initializer fills the builder before build(), so the settings carry its values when
        // they are applied asynchronously.
        initializer.invoke(builder);
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        Context context = app.getApplicationContext();
        // Collects key to value text from the defaults XML; pairs from earlier entries survive a
        // later parse error.
        HashMap hashMap = new HashMap();
        // Read the key/value entries of the bundled defaults XML
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlParser = resources.getXml(R.xml.remote_config_defaults);
                try {
                String currentTag = null;
                String key = null;
                String value = null;
                // The event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT.
                for (int currentType = xmlParser.getEventType(); currentType != 1; currentType = xmlParser.next()) {
                    if (currentType == 2) {
                        currentTag = xmlParser.getName();
                    } else if (currentType == 3) {
                        // A pair is stored only when both key and value text were seen inside the
                        // closing entry; for example, an entry with only a key logs a warning and
                        // stores nothing.
                        if (xmlParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                hashMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Clearing both here stops a key from one entry pairing with a value
                            // from the next.
                            key = null;
                            value = null;
                        }
                        // Resetting the tag on every end tag means text after a closing tag is not
                        // taken as key or value text.
                        currentTag = null;
                    } else if (currentType == 4 && currentTag != null) {
                        int tagIndex = -1;
                        int hashCode = currentTag.hashCode();
                        // The hash comparison only narrows the choice and the equals calls decide:
                        // key gives 0, value gives 1, and any other tag stays -1.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && currentTag.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (currentTag.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                // Text under any tag other than key or value is dropped with a
                                // warning.
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xmlParser.getText();
                            }
                        } else {
                            key = xmlParser.getText();
                        }
                    }
                }
                } finally {
                    // The parser is closed in finally, so it is released even when next() throws.
                    xmlParser.close();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer container;
        try {
            // Converting the map to JSON works as a check: if it throws, the defaults are never
            // applied and the instance is returned with only the settings set.
            container = ConfigContainer.newBuilder().replaceConfigsWith(new JSONObject(hashMap)).withAbtExperiments(new JSONArray()).withPersonalizationMetadata(new JSONObject()).build();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            return remoteConfig;
        }
        // Defaults are applied asynchronously, so they may not be in effect yet when this returns.
        remoteConfig.setDefaultsAsync(hashMap);
        return remoteConfig;
    }

    @Override
    public Object get() {
        return createRemoteConfig(this.module);
    }
}
