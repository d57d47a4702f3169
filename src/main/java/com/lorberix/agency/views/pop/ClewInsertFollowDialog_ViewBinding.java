/*
 * Connects the dialog's layout to its fields and click handler. The constructor looks up the
 * title, tag grid and note views by id and stores them into the dialog. It also routes clicks on
 * the back area and both buttons to the dialog's onClick. unbind reverses all of this and may run
 * only once per binding.
 */
package com.lorberix.agency.views.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ClewInsertFollowDialog_ViewBinding implements Unbinder {
  private ClewInsertFollowDialog target;

  private View rlBackView;

  private View leftBtnView;

  private View rightBtnView;

  /**
   * Each lookup fails with an exception naming the field or method if the id is missing or the
   * view has the wrong type. The clickable views are kept so that unbind can detach their
   * listeners.
   */
  public ClewInsertFollowDialog_ViewBinding(final ClewInsertFollowDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.tag_rv, "field 'tagRv'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another click, so a
    // fast double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftBtn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClewInsertFollowDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagRv = null;
    target.etMsg = null;

    // Detaching the listeners stops later clicks from reaching the dialog after its fields have
    // been cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
