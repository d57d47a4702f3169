/*
 * Connects CreateNeedAct's annotated fields to views in the layout by resource id and routes
 * clicks on ll_aspect to the activity's onClick. unbind reverses every assignment and detaches the
 * click listener, so the binding can be cleared once only.
 */
package com.lorberix.agency.app.module.custom.createneed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class CreateNeedAct_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to detect a second call.
   */
  private CreateNeedAct target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View view7f0801bd;

  public CreateNeedAct_ViewBinding(CreateNeedAct target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNeedAct_ViewBinding(final CreateNeedAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, so
    // every id here must exist in the layout.
    target.etLowPrice = Utils.findRequiredViewAsType(source, R.id.et_low_price, "field 'etLowPrice'", EditText.class);
    target.etHightPrice = Utils.findRequiredViewAsType(source, R.id.et_hight_price, "field 'etHightPrice'", EditText.class);
    target.etLowArea = Utils.findRequiredViewAsType(source, R.id.et_low_area, "field 'etLowArea'", EditText.class);
    target.etHightArea = Utils.findRequiredViewAsType(source, R.id.et_hight_area, "field 'etHightArea'", EditText.class);
    target.etLowRoom = Utils.findRequiredViewAsType(source, R.id.et_low_room, "field 'etLowRoom'", EditText.class);
    target.etHightRoom = Utils.findRequiredViewAsType(source, R.id.et_hight_room, "field 'etHightRoom'", EditText.class);
    target.etLowFloor = Utils.findRequiredViewAsType(source, R.id.et_low_floor, "field 'etLowFloor'", EditText.class);
    target.etHightFloor = Utils.findRequiredViewAsType(source, R.id.et_hight_floor, "field 'etHightFloor'", EditText.class);
    target.tvAspect = Utils.findRequiredViewAsType(source, R.id.tv_aspect, "field 'tvAspect'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aspect, "method 'onClick'");
    view7f0801bd = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNeedAct target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLowPrice = null;
    target.etHightPrice = null;
    target.etLowArea = null;
    target.etHightArea = null;
    target.etLowRoom = null;
    target.etHightRoom = null;
    target.etLowFloor = null;
    target.etHightFloor = null;
    target.tvAspect = null;
    target.tvSub = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
  }
}
