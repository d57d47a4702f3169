/*
 * Looks up the fragment's three bound views under the given root and assigns them to its fields,
 * failing if an id is missing or the view has the wrong type. unbind clears those fields and the
 * stored target. A second call to unbind throws IllegalStateException because the target is
 * already null.
 */
package com.lorberix.agency.app.module.myself.guanzhu.newhousecollectfrag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewHouseCollectFrag_ViewBinding implements Unbinder {
  private NewHouseCollectFrag target;

  public NewHouseCollectFrag_ViewBinding(NewHouseCollectFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewHouseCollectFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
