/*
 * Hosts a detail screen that plays a video at the top and shows three tabbed fragments below it,
 * all keyed by the id and cid extras from the launching intent. KeChengFrag loads the detail data
 * and calls setVideo to start playback, and calls goPinglu to jump to the third tab. Playback
 * follows the activity lifecycle: it is paused, resumed and released with it, and the back key
 * goes to the player first.
 */
package com.lorberix.agency.app.module.home.collegedetail;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;
import com.lorberix.agency.app.module.home.collegedetail.kecheng.KeChengFrag;
import com.lorberix.agency.app.module.home.collegedetail.mulu.MuLuFrag;
import com.lorberix.agency.app.module.home.collegedetail.pinglun.PingLunFrag;
import com.flyco.tablayout.SlidingTabLayout;

import framework.mvp1.base.f.BaseAct;
import framework.mvp1.base.util.GlideUtils;

import java.util.ArrayList;

public class CollegeDetailAct extends BaseAct {

    @BindView(R.id.video)
    VideoView videoView;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] titles;
    private ArrayList<Fragment> fragments;
    private String id;
    private String cid;


    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // The extras are stored so viewInitialization can pass them to the tab fragments; a
        // missing extra leaves the field null and the fragments receive null.
        id = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");

    }

    @Override
    public void viewInitialization() {
        // Binding must come first, since tablayout, viewpager and videoView stay null until it
        // runs.
        ButterKnife.bind(this);
        setBackPress();
        titles = new String[]{"课程", "目录", "评论"};


        // List order fixes each tab's index and pairs it with titles by position: 0 KeChengFrag, 1
        // MuLuFrag, 2 PingLunFrag.
        fragments = new ArrayList<>();
        fragments.add(KeChengFrag.newInstance(id));
        fragments.add(MuLuFrag.newInstance(id, cid));
        fragments.add(PingLunFrag.newInstance(id));
        tablayout.setViewPager(viewpager, titles, this, fragments);
    }


    /**
     * Index 2 is PingLunFrag in the list built in viewInitialization, so reordering that list
     * changes where this jumps.
     */
    public void goPinglu() {
        viewpager.setCurrentItem(2);
    }


    public void setVideo(VideoBean s) {
        // Any earlier video is stopped here before a new controller and url replace it.
        videoView.release();
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(s.getTitle(), false);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(this, s.getImage_text(), thumb, R.mipmap.ic_fangyuan_noimg2);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new ErrorView(this)); //错误界面
        videoView.setVideoController(controller); //设置控制器
        videoView.setUrl(s.getLink_text()); //设置视频地址
        videoView.start();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_college_detail;
    }


    @Override
    public void doBusiness() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null)
            videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null)
            videoView.release();
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first; only when it returns false does the activity handle
        // it and close.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
