/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls. A
 * working option picker of one to three linked levels, shown as a dialog of NumberPickers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the user confirms the picker.
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 position in the first level
     * @param options2 position in the second level (0 when there is none)
     * @param options3 position in the third level (0 when there is none)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
