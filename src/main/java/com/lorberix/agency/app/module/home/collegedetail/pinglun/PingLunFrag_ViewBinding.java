/*
 * Connects PingLunFrag's five @BindView fields to views found by id under source, casting each one
 * to the field's declared type, and sets them back to null in unbind. The field name passed to
 * findRequiredViewAsType is used in its error when a view is missing. unbind clears target before
 * the fields, so a second call hits the null check and throws IllegalStateException instead of
 * running again.
 */
package com.lorberix.agency.app.module.home.collegedetail.pinglun;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PingLunFrag_ViewBinding implements Unbinder {
  private PingLunFrag target;

  public PingLunFrag_ViewBinding(PingLunFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etPinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'etPinglun'", EditText.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
  }

  @Override
  public void unbind() {
    PingLunFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.etPinglun = null;
    target.tvFabu = null;
  }
}
