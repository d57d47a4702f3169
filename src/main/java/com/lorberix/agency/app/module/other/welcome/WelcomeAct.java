/*
 * Shows a full-screen welcome pager of four images. The adapter is built in viewInitialization and
 * creates a new ImageView each time a page is instantiated. Only the last page reacts to a tap: it
 * stores the "first" cache flag and moves on to VpMainAct through gotoActivity. The layout comes
 * from setR_Layout, and baseInitialization sets an immersive black status bar. onCreate binds the
 * ViewPager field through ButterKnife once super.onCreate returns.
 */
package com.lorberix.agency.app.module.other.welcome;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.main.VpMainAct;

import framework.mvp1.base.f.BaseAct;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.StatusBarUtils;

public class WelcomeAct extends BaseAct {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Image resources in page order. The array length sets the page count, and the last index
     * marks the page that leaves the welcome screen.
     */
    private int[] pics = {R.mipmap.ic_welcome1, R.mipmap.ic_welcome2, R.mipmap.ic_welcome3,
            R.mipmap.ic_welcome4
    };
    private PagerAdapter pagerAdapter;


    @Override
    public int setR_Layout() {
        return R.layout.act_welcome;
    }

    @Override
    public void baseInitialization() {
        StatusBarUtils.setImmersiveStatusBar(true, Color.BLACK, this);
    }

    @Override
    public void viewInitialization() {
        // The adapter is both stored in the field and installed in one expression.
        viewpager.setAdapter(pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each call builds a fresh ImageView and nothing is recycled. destroyItem later
                // removes that same view from the container.
                ImageView imageView = new ImageView(WelcomeAct.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With four images only position 3 gets the listener, so earlier pages can only be
                // swiped past.
                if (position == pics.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is written before navigating, so it is already stored when
                            // VpMainAct starts.
                            JnCache.saveCache(WelcomeAct.
                                    this, "first", "1");
                            gotoActivity(VpMainAct.class, true);
                        }
                    });
                }
                // Integer.valueOf boxes the resource id, so Glide treats the value as a drawable
                // resource rather than as a path.
                Glide.with(WelcomeAct.this)
                        .load(Integer.valueOf(pics[position]))
                        .into(imageView);
                container.addView(imageView);
                // The returned view doubles as the page key, which is why isViewFromObject
                // compares by identity.
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager destroy and recreate every page on any
                // notifyDataSetChanged call.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

}
