package com.lorberix.agency.common.eventbus;

/**
 * A picture not yet uploaded was removed on the edit screen: position is its index in the picked
 * pictures.
 */
public class ClearImgEvent {

    private int position;

    public ClearImgEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
