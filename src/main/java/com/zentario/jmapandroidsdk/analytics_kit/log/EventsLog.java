/*
 * Wraps the list of customer logs under the JSON key customers. The list starts null and has no
 * add method, so it is only ever replaced whole by setCustomers.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsLog{

    @SerializedName("customers")
    private List<CustomerLog> customers = null;

    public List<CustomerLog> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomerLog> customers) {
        this.customers = customers;
    }

}
