/*
 * Shows the same house lead detail for a manager: it reads the lead id from the intent, builds two
 * tab pages for that id and a horizontal image strip, and asks the presenter for the lead in
 * doBusiness. setClewHouseInfo fills the header and images from the returned bean and keeps it.
 * The one click action opens DistributionClewAct for this lead's id. There is no call-record tab
 * and no EventBus registration, so this screen does not close on a TransformHouseEvent.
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
import com.lorberix.agency.app.module.clew2.accurate_clew.distribution.DistributionClewAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow.HouseClewFollowFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info.HouseClewInfoFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.ClewInsertFollowDialog;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseClewDetailByManagerAct extends MvpAct<HouseClewDetailView, HouseClewDetailModel, HouseClewDetailPresenter> implements HouseClewDetailView {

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
    private List<Fragment> fragments;
    /**
     * Filled in viewInitialization in the same order as fragments; getPageTitle indexes it by
     * pager position, so both lists must have the same size.
     */
    List<String> titles = new ArrayList<>();

    private MCommAdapter<HouseClewListBean.CommunityInfoBean.CommunityImageBean> imgAdapter;
    private ClewInsertFollowDialog clewInsertFollowDialog;
    private String id;
    private HouseClewListBean bean;


    @Override
    public HouseClewDetailPresenter initPresenter() {
        return new HouseClewDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        // Only the status bar colour is set here; back handling is wired in viewInitialization.
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void viewInitialization() {
        setBackPress();
        id = getIntent().getStringExtra("id");
        setTitle("线索详情");
        setBackPress();
        // Two pages only, details and follow-ups, with the same argument order as the non-manager
        // screen.
        fragments = new ArrayList<>();
        titles.add("详情信息");
        titles.add("跟进信息");
        fragments.add(HouseClewInfoFrag.newInstance(id));
        fragments.add(HouseClewFollowFrag.newInstance(id, "1"));
        // The adapter returns the prebuilt fragment instances, and the tab count equals
        // fragments.size(), here two.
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
        imgAdapter = new MCommAdapter<HouseClewListBean.CommunityInfoBean.CommunityImageBean>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
            }
        }, new MCommVH.MCommVHInterface<HouseClewListBean.CommunityInfoBean.CommunityImageBean>() {
            @Override
            public void bindData(Context context, MCommVH holder, int position, HouseClewListBean.CommunityInfoBean.CommunityImageBean bean) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                ViewGroup.LayoutParams siz = holder.itemView.getLayoutParams();

                // New LinearLayout params are built on each bind, so the first image gets no left
                // margin and every later one 9dp, even when views are recycled between positions.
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

        // Tab labels come from the adapter's getPageTitle, so this runs after the adapter is set.
        tablayout.setupWithViewPager(viewPager);
        rvImg.setAdapter(imgAdapter);
        // Its right button uploads a follow entry for this lead's id with the chosen option and
        // text; the left button does nothing.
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
        // Requests the lead by the intent id; the header and images are filled once
        // setClewHouseInfo is called with the result.
        presenter.getHouseClewDetail(id);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        // Separate layout from HouseClewDetailAct. It must still contain every id bound above plus
        // tv_fenpei.
        return R.layout.act_house_clew_detail_by_manager;
    }

    @Override
    public void setClewHouseInfo(HouseClewListBean bean) {
        // getType(), getCommunityInfo() and its image list must be non-null here; the bean is kept
        // on the activity.
        this.bean = bean;
        tvUsername.setText(bean.getReal_name());
        // Type "0" uses the first unit suffix and any other type the second, e.g. "3000" with type
        // "0" becomes "3000元/月".
        if (bean.getType().equals("0")) {
            tvPrice.setText(bean.getHope_rent() + "元/月");
        } else {
            tvPrice.setText(bean.getHope_rent() + "万");
        }

        tvXiaoquName.setText(bean.getCommunityInfo().getCommunity_name());
        tvLoudong.setText(bean.getBuild_unit_room());
        tvTime.setText("最后跟进：" + bean.getChange_time());
        // Hidden when there are no images; the empty list is still handed to the adapter so
        // earlier images are cleared.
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
        // BindView fields and the tv_fenpei click stay unset until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_fenpei)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", "1");
        gotoActivity(DistributionClewAct.class, false, bundle);
    }
}
