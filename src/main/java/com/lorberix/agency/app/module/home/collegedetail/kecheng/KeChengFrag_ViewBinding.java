/*
 * Looks up the eleven views of KeChengFrag in the given root view by id and assigns them to its
 * fields; findRequiredViewAsType throws when a view is missing or of another type. unbind sets all
 * eleven fields to null and throws if called a second time, since target is cleared on the first
 * call.
 */
package com.lorberix.agency.app.module.home.collegedetail.kecheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeChengFrag_ViewBinding implements Unbinder {
  private KeChengFrag target;

  /**
   * Only the root-view constructor exists, as a fragment has no window of its own; source is the
   * fragment's inflated layout.
   */
  @UiThread
  public KeChengFrag_ViewBinding(KeChengFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etPinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'etPinglun'", EditText.class);
    target.tvKechengIntro = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_intro, "field 'tvKechengIntro'", TextView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.tvAllPinglun = Utils.findRequiredViewAsType(source, R.id.tv_all_pinglun, "field 'tvAllPinglun'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the views be cleared while a repeat
    // call hits the null check.
    KeChengFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTitle = null;
    target.tvVideoIntro = null;
    target.flexbox = null;
    target.ivLogo = null;
    target.tvName = null;
    target.etPinglun = null;
    target.tvKechengIntro = null;
    target.viewEmpty = null;
    target.tv_fabu = null;
    target.tvAllPinglun = null;
  }
}
