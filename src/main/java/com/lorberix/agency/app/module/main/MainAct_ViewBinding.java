/*
 * Connects MainAct's tab group and its first and fourth buttons to their layout views and later
 * clears them. Lookups start from the window's decor view unless a root is passed, each id must
 * exist with the expected type, and unbind may run only once.
 */
package com.lorberix.agency.app.module.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class MainAct_ViewBinding implements Unbinder {
    private MainAct target;

    public MainAct_ViewBinding(MainAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainAct_ViewBinding(MainAct target, View source) {
        this.target = target;

        target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabRadioGroup'", RadioGroup.class);
        target.oneTab = Utils.findRequiredViewAsType(source, R.id.one_tab, "field 'oneTab'", RadioButton.class);
        target.fourTab = Utils.findRequiredViewAsType(source, R.id.four_tab, "field 'fourTab'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabRadioGroup = null;
        target.oneTab = null;
        target.fourTab = null;
    }
}
