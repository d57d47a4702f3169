package com.lorberix.agency.common.eventbus;

/**
 * Another entry of a course catalogue was chosen: id is the chosen lesson's id.
 */
public class MuluEvent {

    private String id;

    public MuluEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
