/*
 * Looks up the activity's video view, tab strip and pager by id and stores them in its fields,
 * then clears them on unbind. Lookups go through findRequiredViewAsType, which throws when a view
 * is missing or of another type.
 */
package com.lorberix.agency.app.module.home.collegedetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.lorberix.agency.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CollegeDetailAct_ViewBinding implements Unbinder {
  private CollegeDetailAct target;

  @UiThread
  public CollegeDetailAct_ViewBinding(CollegeDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeDetailAct_ViewBinding(CollegeDetailAct target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollegeDetailAct target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
