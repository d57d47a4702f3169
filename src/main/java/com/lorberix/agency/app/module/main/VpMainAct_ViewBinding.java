/*
 * Connects VpMainAct's centre tab and its four side tabs to the layout, starting from the window's
 * decor view unless a root is given, and clears them on a single allowed unbind.
 */
package com.lorberix.agency.app.module.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class VpMainAct_ViewBinding implements Unbinder {
    private VpMainAct target;

    public VpMainAct_ViewBinding(VpMainAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public VpMainAct_ViewBinding(VpMainAct target, View source) {
        this.target = target;

        target.iv_center_tab = Utils.findRequiredView(source, R.id.iv_center_tab, "field 'iv_center_tab'");
        // List order tab1 to tab4 is what VpMainAct's tabs.get(0) to tabs.get(3) rely on; each
        // lookup throws if its id is missing, so all four are present.
        target.tabs = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.tab1, "field 'tabs'"), Utils.findRequiredView(source, R.id.tab2, "field 'tabs'"), Utils.findRequiredView(source, R.id.tab3, "field 'tabs'"), Utils.findRequiredView(source, R.id.tab4, "field 'tabs'"));
    }

    @Override
    public void unbind() {
        VpMainAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_center_tab = null;
        target.tabs = null;
    }
}
