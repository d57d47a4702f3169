/*
 * Shows the detail screen for one house lead. viewInitialization reads the lead id from the
 * launching intent and builds three tab pages keyed by that id, plus a horizontal image strip.
 * doBusiness asks the presenter for the lead by id, and setClewHouseInfo, the view callback, fills
 * the header and images from the returned bean and keeps it. That stored bean gates the two click
 * actions that need it: handing the lead to ClewTransformHouseAct and dialling the lead's contact.
 * A finished call is stored as a call record through the presenter, and this screen closes itself
 * when a TransformHouseEvent arrives on the default EventBus.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord.CallClewDetaiRecordFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow.HouseClewFollowFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info.HouseClewInfoFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.TransformHouseEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.ClewInsertFollowDialog;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.exception.NeedLoginException;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseClewDetailAct extends MvpAct<HouseClewDetailView, HouseClewDetailModel, HouseClewDetailPresenter> implements HouseClewDetailView {
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_xiaoqu_name)
    TextView tvXiaoquName;
    @BindView(R.id.tv_minaji)
    TextView tvMinaji;
    @BindView(R.id.tv_loudong)
    TextView tvLoudong;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Page fragments in tab order; index i pairs with titles index i, so both lists must be filled
     * in the same order and to the same size or getPageTitle goes out of range.
     */
    private List<Fragment> fragments;
    List<String> titles = new ArrayList<>();
    private MCommAdapter<HouseClewListBean.CommunityInfoBean.CommunityImageBean> imgAdapter;
    private ClewInsertFollowDialog clewInsertFollowDialog;
    /**
     * Lead id taken from the intent extra "id"; it is null if the extra is absent, and it is
     * passed unchanged to every fragment, to the detail request and to the follow upload.
     */
    private String id;
    /**
     * Null until setClewHouseInfo runs; onClick checks it before transforming or calling, so taps
     * made before the detail loads do nothing.
     */
    private HouseClewListBean bean;

    @Override
    public HouseClewDetailPresenter initPresenter() {
        return new HouseClewDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        setBackPress();
        setStatusBarColor(Color.WHITE);
        // Paired with the unregister in onDestroy: without this call getEvent is never delivered,
        // and without the unregister the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread for any TransformHouseEvent posted on the default bus; the
     * event's contents are not read, so any such post closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TransformHouseEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void viewInitialization() {
        id = getIntent().getStringExtra("id");
        setTitle("线索详情");
        setBackPress();
        fragments = new ArrayList<>();
        titles.add("详情信息");
        titles.add("跟进信息");
        titles.add("通话记录");
        // Argument order differs between pages: the follow page takes (id, "1") while the
        // call-record page takes ("1", id).
        fragments.add(HouseClewInfoFrag.newInstance(id));
        fragments.add(HouseClewFollowFrag.newInstance(id, "1"));
        fragments.add(CallClewDetaiRecordFrag.newInstance("1", id));
        // getItem hands back the prebuilt instances from fragments instead of creating new ones,
        // and getCount and getPageTitle index by the same position, so the tab count is
        // fragments.size().
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(manager);
        // The empty-data callback is a no-op; showing or hiding the strip for an empty list is
        // done in setClewHouseInfo instead.
        imgAdapter = new MCommAdapter<HouseClewListBean.CommunityInfoBean.CommunityImageBean>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
            }
        }, new MCommVH.MCommVHInterface<HouseClewListBean.CommunityInfoBean.CommunityImageBean>() {
            @Override
            public void bindData(Context context, MCommVH holder, int position, HouseClewListBean.CommunityInfoBean.CommunityImageBean bean) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                ViewGroup.LayoutParams siz = holder.itemView.getLayoutParams();

                // Builds fresh LinearLayout params of the current width and height so a left
                // margin can be set; only positions after the first get 9dp, so three images show
                // gaps of 9dp, 9dp between them and none before the first, and a recycled view
                // rebound at position 0 loses any earlier margin.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(siz.width, siz.height);
                if (holder.getAdapterPosition() > 0) {
                    lp.setMargins(ResourceUtils.dp2px(getMContext(), 9), 0, 0, 0);
                }
                holder.itemView.setLayoutParams(lp);
                // Falls back to the placeholder drawable when the URL gives no image.
                GlideUtils.loadImage(getMContext(), bean.getImage_url(), ivImg, R.mipmap.ic_fangyuan_noimg);
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_house_clew_img;
            }
        });

        // Tab labels come from the pager adapter's getPageTitle, so this must run after the
        // adapter is set.
        tablayout.setupWithViewPager(viewPager);
        rvImg.setAdapter(imgAdapter);
        // The dialog is built once per screen; its right button uploads a follow entry for this
        // lead's id with the chosen option and text, and the left button does nothing here.
        clewInsertFollowDialog = new ClewInsertFollowDialog(ClewBasePresenter.CLEWTYPE.HOUSE);
        clewInsertFollowDialog.setmClickLisnener(new ClewInsertFollowDialog.MClickLisnener() {
            @Override
            public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem itemBean, String content) {
                // 上传跟进线索内容
                presenter.postUploadFollow(id, itemBean, content);

            }

            @Override
            public void leftBtn() {

            }
        });

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doBusiness() {
        presenter.getHouseClewDetail(id);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_house_clew_detail;
    }

    @Override
    public void setClewHouseInfo(HouseClewListBean bean) {
        // Stored first so onClick can use it; getType(), getCommunityInfo() and its image list
        // must be non-null for the lines below.
        this.bean = bean;
        tvUsername.setText(bean.getReal_name());
        // Type "0" appends the first unit suffix and every other type the second, so a hope_rent
        // of "3000" with type "0" shows as "3000元/月".
        if (bean.getType().equals("0")) {
            tvPrice.setText(bean.getHope_rent() + "元/月");
        } else {
            tvPrice.setText(bean.getHope_rent() + "万");
        }

        tvXiaoquName.setText(bean.getCommunityInfo().getCommunity_name());
        tvLoudong.setText(bean.getBuild_unit_room());
        tvTime.setText("最后跟进：" + bean.getChange_time());
        // The strip is hidden when the lead has no images, but the adapter still receives the
        // empty list so stale images from an earlier load are replaced.
        if (bean.getCommunityInfo().getCommunityImage().size() == 0) {
            rvImg.setVisibility(View.GONE);
        } else {
            rvImg.setVisibility(View.VISIBLE);
        }
        imgAdapter.setData(bean.getCommunityInfo().getCommunityImage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked BindView stay null until this call returns.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_zhuan_fangyuan, R.id.ll_genjin, R.id.ll_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zhuan_fangyuan:
                // 转房源
                if (bean != null) {
                    // The whole lead is passed as a Serializable under "houseclewbean" with type
                    // "4", and this screen stays on the back stack.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("houseclewbean", bean);
                    bundle.putString("type", "4");
                    gotoActivity(ClewTransformHouseAct.class, false, bundle);
                }
                break;
            case R.id.ll_genjin:
                // Only shows the dialog; the upload itself happens in the rightBtn callback set up
                // in viewInitialization.
                clewInsertFollowDialog.show(getSupportFragmentManager(), "clew");
                break;
            case R.id.ll_call:

                // 拨号
                if (bean != null) {
                    List<RegionCallUtils.PhoneBean> phoneBeans = new ArrayList<>();
                    // Offers exactly one number, the lead's contact, labelled with the lead's real
                    // name.
                    phoneBeans.add(new RegionCallUtils.PhoneBean(bean.getReal_name(), bean.getMember_mobile()));


                    RegionCallUtils.getInstance().showPopupWoindows(view, getMContext(), phoneBeans, new RegionCallUtils.RegionCallInterface() {
                        @Override
                        public void perpareCall() {

                        }

                        @Override
                        public void startCalling() {

                        }

                        @Override
                        public void inCalling() {

                        }

                        @Override
                        public void endCalling(String filePath, String DuringTime, String name, String mobile) {
                            // Builds a local call record from the values the call helper reports,
                            // stamping status "0", type "1" and the current time both as raw
                            // milliseconds and as "MM-dd HH:mm" text.
                            FClewCallRecordBean clewCallRecordBean = new FClewCallRecordBean();
                            clewCallRecordBean.callDuringTime = DuringTime + "";
                            clewCallRecordBean.callRecordFilePath = filePath;
                            clewCallRecordBean.callRecordStatus = "0";
                            clewCallRecordBean.clewid = bean.getId();
                            clewCallRecordBean.clewCustomName = name;
                            clewCallRecordBean.clewCustomPhone = mobile;
                            clewCallRecordBean.clewWTType = "1";
                            clewCallRecordBean.callTimeStamp = System.currentTimeMillis() + "";
                            try {
                                // If no login token is available the exception is only printed,
                                // jobNumber stays unset and the record is still inserted.
                                clewCallRecordBean.jobNumber = FTokenUtils.getToken(getMContext(), false).getJob_number();
                            } catch (NeedLoginException e) {
                                e.printStackTrace();
                            }
                            clewCallRecordBean.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                            // The follow event is posted only when the presenter reports the
                            // insert succeeded.
                            if (presenter.insertClewCallRecord(clewCallRecordBean)) {
                                EventBus.getDefault().post(new CEvens.ClewFollowEvent(2));
                            }
                        }
                    });

                }
                break;

        }
    }
}
