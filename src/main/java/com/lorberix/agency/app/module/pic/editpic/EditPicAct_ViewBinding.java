/*
 * Binds EditPicAct's image and grid views and routes clicks on its finish, clear and save views to
 * EditPicAct.onClick, then undoes all of it in unbind. The views are looked up as required, and
 * the three clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.lorberix.agency.app.module.pic.editpic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.luck.picture.lib.photoview.PhotoView;

public class EditPicAct_ViewBinding implements Unbinder {
  private EditPicAct target;

  private View ivFinishView;

  private View ivClearView;

  private View tvBaocunView;

  @UiThread
  public EditPicAct_ViewBinding(EditPicAct target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPicAct_ViewBinding(final EditPicAct target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", PhotoView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before handing one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baocun, "method 'onClick'");
    tvBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPicAct target = this.target;
    // A second call throws, since the first call cleared target; clearing the fields and listeners
    // releases the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.recycler = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
  }
}
