/*
 * Binds KanbanFrag's rlWeb field to the rl_web view in the layout, failing if that view is absent,
 * and clears the field on unbind.
 */
package com.lorberix.agency.app.module.home.kanban;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class KanbanFrag_ViewBinding implements Unbinder {
  private KanbanFrag target;

  public KanbanFrag_ViewBinding(KanbanFrag target, View source) {
    this.target = target;

    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KanbanFrag target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWeb = null;
  }
}
