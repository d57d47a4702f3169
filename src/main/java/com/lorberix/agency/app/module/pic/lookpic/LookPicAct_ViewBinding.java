/*
 * Connects the activity's fields and clicks to the layout. The constructor looks up the pager and
 * the right-hand text view, fails if either is missing, and forwards taps on tv_right and
 * iv_finish to the activity's onClick through debouncing listeners. unbind clears those fields and
 * detaches both listeners, and it may run only once.
 */
package com.lorberix.agency.app.module.pic.lookpic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class LookPicAct_ViewBinding implements Unbinder {
  private LookPicAct target;

  private View tvRightView;

  private View ivFinishView;

  public LookPicAct_ViewBinding(LookPicAct target) {
    // For an activity the whole window's decor view is the tree searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LookPicAct_ViewBinding(final LookPicAct target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PreviewViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LookPicAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_right = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
