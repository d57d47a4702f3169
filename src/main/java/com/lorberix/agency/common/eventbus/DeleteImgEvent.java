package com.lorberix.agency.common.eventbus;

/**
 * An uploaded house image was deleted on the server: position is its index in the list it was
 * opened from.
 */
public class DeleteImgEvent {

    private int position;

    public DeleteImgEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
