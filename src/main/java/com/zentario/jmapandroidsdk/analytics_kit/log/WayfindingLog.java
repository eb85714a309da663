/*
 * Holds a list of generated log entries that Gson serializes under the "generated" key;
 * addenerated appends to it.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WayfindingLog {

    @SerializedName("generated")
    private List<GeneratedLog> generated = new ArrayList<>();

    public void addenerated(GeneratedLog g) {
        generated.add(g);
    }

    public List<GeneratedLog> getGenerated() {
        return generated;
    }
}
