package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

import java.util.List;

public class EventsLog{

    /**
     * Starts null. setCustomers stores the given list itself, not a copy.
     */
    @b("customers")
    private List<CustomerLog> customers = null;

    public List<CustomerLog> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomerLog> customers) {
        this.customers = customers;
    }

}
