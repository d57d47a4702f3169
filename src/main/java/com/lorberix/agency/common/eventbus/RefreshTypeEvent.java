package com.lorberix.agency.common.eventbus;

/**
 * A customer's entrust type changed: type is the new type's option id.
 */
public class RefreshTypeEvent {

    private String type;

    public RefreshTypeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
