/*
 * Full-screen pager that shows a list of image beans passed in the intent and opens at the given
 * position. The flag from the intent sets the right-hand button: it either opens a delete popup,
 * which asks the presenter to clear the housing cover, or opens EditPicAct with the current
 * image's fields. EventBus subscribers keep the list in step with other screens: an upload-success
 * event updates the image type of the shown item, and a delete event removes an item and rebuilds
 * the pages. The adapter reads `list` directly, so the intent extras must be loaded before
 * viewInitialization builds it. Registration in baseInitialization is paired with unregistration
 * in onDestroy.
 */
package com.lorberix.agency.app.module.pic.lookpic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.pic.editpic.EditPicAct;
import com.lorberix.agency.app.module.pic.imagemanager.ImageManagerBean;
import com.lorberix.agency.common.eventbus.DeleteImgEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.lorberix.agency.views.pop.PopupDeletetView;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.PreviewViewPager;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookPicAct extends MvpAct<LookPicView, LookPicModel, LookPicPresenter> implements LookPicView {
    @BindView(R.id.viewPager)
    PreviewViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private List<ImageManagerBean.ImageBean> list;
    private int position;
    private PagerAdapter adpter;
    /**
     * Read from the "isFeng" extra (default false); true makes the right button read "删除" and open
     * the delete popup, false makes it read "编辑" and open the editor.
     */
    private boolean isFeng;

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        EventBus.getDefault().register(this);
        isFeng = getIntent().getBooleanExtra("isFeng", false);
        position = getIntent().getIntExtra("position", 0);
        // Unchecked cast of the "list" extra; the adapter calls list.size() with no null check, so
        // the intent must carry this extra.
        list = (List<ImageManagerBean.ImageBean>) getIntent().getSerializableExtra("list");
    }


    /**
     * Runs on the main thread and writes the new image type onto the item the pager is
     * currently showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UpLoadImgSucceseEvent event) {
        list.get(viewPager.getCurrentItem()).setImage_type(event.getImageType());

    }

    //接收事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(DeleteImgEvent event) {
        // Removes by index, so a position outside the list throws. For example, with 3 items and
        // position 1, two remain and the pages are rebuilt; with 1 item the list becomes empty and
        // the screen closes instead.
        list.remove(event.getPosition());
        if (list.size() == 0) {
            finish();
            // Returning here skips notifying an adapter whose pager would have no pages left to
            // show.
            return;
        }
        // Because getItemPosition answers POSITION_NONE, this destroys and re-creates every page,
        // so no page keeps showing a removed image.
        adpter.notifyDataSetChanged();
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        if (isFeng)
            tv_right.setText("删除");
        else tv_right.setText("编辑");
        // The adapter is kept in a field so the delete handler can notify it; a delete event
        // arriving before this line would find the field null.
        viewPager.setAdapter(adpter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and attached by hand below, so the pager's container
                // owns the page view.
                View view = LayoutInflater.from(LookPicAct.this).inflate(R.layout.item_viewpager_look, null);
                PhotoView photoView = view.findViewById(R.id.phoneView);
                GlideUtils.loadImage(LookPicAct.this, list.get(position).getImage(), photoView, R.mipmap.ic_fangyuan_noimg2);
                container.addView(view);
                // The page view itself is the key object: isViewFromObject compares by identity
                // and destroyItem removes this same view.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);

            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });
        // Jumps to the intent's position, which defaults to 0 when absent.
        viewPager.setCurrentItem(position);


    }

    @OnClick({R.id.iv_finish, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_right:
                if (isFeng) {
                    new PopupDeletetView(this, new PopupDeletetView.OnClick() {
                        @Override
                        public void onRightClick() {
                            // Only the first item's housing id is read, with an empty cover image,
                            // so the request does not depend on which page is shown; on success
                            // the presenter closes this screen.
                            presenter.doHousingCover(list.get(0).getHousing_id(), "");
                        }
                    }).showPop(view);
                } else {
                    Bundle b = new Bundle();
                    // Every value comes from the page shown at click time, under the keys
                    // "position", "image", "houseId", "imageId" and "image_type".
                    b.putInt("position", viewPager.getCurrentItem());
                    b.putString("image", list.get(viewPager.getCurrentItem()).getImage());
                    b.putString("houseId", list.get(viewPager.getCurrentItem()).getHousing_id());
                    b.putString("imageId", list.get(viewPager.getCurrentItem()).getId());
                    b.putString("image_type", list.get(viewPager.getCurrentItem()).getImage_type());
                    gotoActivity(EditPicAct.class, false, b);
                }
                break;
        }
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public LookPicPresenter initPresenter() {
        // The presenter casts its view to Activity when a request succeeds, which holds because
        // this activity is the view.
        return new LookPicPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_look_pic;
    }

    @Override
    public void doBusiness() {
    }

}
