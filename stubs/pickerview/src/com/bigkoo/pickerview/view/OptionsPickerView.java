/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls. A
 * working option picker of one to three linked levels, shown as a dialog of NumberPickers.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Option picker: one wheel per level, the lower wheels following the choice above them. Items
 * show their toString().
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * options2.get(i) are the second-level items under options1.get(i), and
     * options3.get(i).get(j) the third-level items under options2.get(i).get(j).
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mBuilder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = addWheel(layout);
        mWheel2 = mOptions2 != null ? addWheel(layout) : null;
        mWheel3 = mOptions3 != null ? addWheel(layout) : null;
        fill(mWheel1, mOptions1);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLower();
            }
        });
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThird();
                }
            });
        }
        fillLower();

        // Android-PickerView by default shows its wheels as a panel at the bottom of the activity,
        // with the confirm and cancel text in a bar above them; this stub always opens an
        // AlertDialog with those texts as its buttons.
        final AlertDialog dialog = new AlertDialog.Builder(mBuilder.context)
                .setView(layout)
                .setNegativeButton(mBuilder.textContentCancel, null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mBuilder.textContentConfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (mBuilder.optionsSelectListener != null) {
                    mBuilder.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                            mWheel2 != null ? mWheel2.getValue() : 0,
                            mWheel3 != null ? mWheel3.getValue() : 0,
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                }
            }
        });
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillLower() {
        if (mWheel2 != null) {
            fill(mWheel2, item(mOptions2, mWheel1.getValue()));
        }
        fillThird();
    }

    private void fillThird() {
        if (mWheel3 != null) {
            fill(mWheel3, item(item(mOptions3, mWheel1.getValue()), mWheel2 != null ? mWheel2.getValue() : 0));
        }
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /**
     * Shows the items on the wheel and selects the first one; an empty level shows one blank row.
     */
    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            // Labels come from String.valueOf alone, while the library shows getPickerViewText()
            // for items that implement its IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
