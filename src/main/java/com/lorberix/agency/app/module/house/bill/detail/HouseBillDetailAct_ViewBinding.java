/*
 * Binds the poster detail screen's views to its fields by ID, and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any root it is given. Each lookup fails if the view is missing or has the wrong type.
 * unbind nulls the saved target first, so a second call throws instead of clearing the fields
 * twice.
 */
package com.lorberix.agency.app.module.house.bill.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class HouseBillDetailAct_ViewBinding implements Unbinder {
  private HouseBillDetailAct target;

  public HouseBillDetailAct_ViewBinding(HouseBillDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseBillDetailAct_ViewBinding(HouseBillDetailAct target, View source) {
    this.target = target;

    // The quoted field name in each message tells which field's lookup failed.
    target.rvHouseImg = Utils.findRequiredViewAsType(source, R.id.rv_house_img, "field 'rvHouseImg'", RecyclerView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.bill_iv = Utils.findRequiredViewAsType(source, R.id.bill_iv, "field 'bill_iv'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.iv_bill = Utils.findRequiredViewAsType(source, R.id.iv_bill, "field 'iv_bill'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseBillDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouseImg = null;
    target.tvBtn = null;
    target.bill_iv = null;
    target.recycler = null;
    target.iv_bill = null;
  }
}
