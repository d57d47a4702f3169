/*
 * Shows one customer clue to the agent who follows it up and lets him act on it.
 * viewInitialization reads the clue id and builds three tabs, each fragment given that id.
 * doBusiness then asks the presenter for the clue, and setClewCustomInfo fills the header and
 * keeps the bean. The convert and call buttons need that bean, while the follow-up button needs
 * only the id. A finished call is saved through the presenter as a call record of kind "0", and a
 * ClewFollowEvent is posted when the save reports success.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info.CustomClewInfoFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord.CallClewDetaiRecordFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow.HouseClewFollowFrag;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.ClewInsertFollowDialog;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.exception.NeedLoginException;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen of one customer clue for the agent (extra "id"), the customer twin of
 * HouseClewDetailAct: a header with name, budget, district and last follow-up, the tabs details /
 * follow-ups / call records, and the buttons convert to customer (the H5 "add customer" page filled
 * from the clue), write follow-up and call. Customer clues go to the server and the call-record
 * table as kind "0".
 */
public class CustomClewDetailAct extends MvpAct<CustomClewDetailView, CustomClewDetailModel, CustomClewDetailPresenter> implements CustomClewDetailView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yixiang_quyu)
    TextView tvYixiangQuyu;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Pages in tab order. Index i must match index i of titles, because the adapter reads both
     * lists with the same position.
     */
    private List<Fragment> fragments;
    List<String> titles = new ArrayList<>();
    /**
     * Built once with the customer clue type and reused for every follow-up; its confirm button
     * posts through the presenter.
     */
    private ClewInsertFollowDialog clewInsertFollowDialog;
    /**
     * Clue id from the intent extra "id". The three fragments, the detail request and each
     * follow-up all key on it.
     */
    private String id;
    /**
     * Null until setClewCustomInfo runs, so convert and call do nothing before the clue has loaded.
     */
    private CustomClewListBean bean;

    @Override
    public CustomClewDetailPresenter initPresenter() {
        return new CustomClewDetailPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_custom_clew_detail;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // Read first, because the fragments below and doBusiness take it.
        id = getIntent().getStringExtra("id");
        setTitle("线索详情");
        setBackPress();
        fragments = new ArrayList<>();
        titles.add("详情信息");
        titles.add("跟进信息");
        titles.add("通话记录");
        // Tabs are details, follow-ups of kind "0" and call records of kind "0" for this clue. The
        // follow-up and call-record fragments are the house clue's, and "0" tells them the clue is
        // a customer one.
        fragments.add(CustomClewInfoFrag.newInstance(id));
        fragments.add(HouseClewFollowFrag.newInstance(id, "0"));
        fragments.add(CallClewDetaiRecordFrag.newInstance("0", id));
        // getItem always returns the instances held in fragments. getCount and getPageTitle read
        // the same positions, so three titles go with three pages.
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
        // Builds one tab per page from getPageTitle, so it must come after setAdapter.
        tablayout.setupWithViewPager(viewPager);

        // The CUSTOM type sets the dialog up for customer clues rather than house clues.
        clewInsertFollowDialog = new ClewInsertFollowDialog(ClewBasePresenter.CLEWTYPE.CUSTOM);
        clewInsertFollowDialog.setmClickLisnener(new ClewInsertFollowDialog.MClickLisnener() {
            @Override
            public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem itemBean, String content) {
                // Confirm sends the picked follow-up option and the typed text for this clue id;
                // the loaded bean is not needed.
                presenter.postUploadFollow(id, itemBean, content);
            }

            @Override
            public void leftBtn() {

            }
        });
    }

    @Override
    public void doBusiness() {
        // Requests the clue; its data reaches the screen through the view callback
        // setClewCustomInfo.
        presenter.getHouseClewDetail(id);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Type "1" is a purchase, its budget in 万; any other value a rental in 元/月.
     */
    @Override
    public void setClewCustomInfo(CustomClewListBean bean) {
        // Kept so that convert and call can use the clue's JSON, name, phone and id. For example,
        // min "80", max "120" and type "1" give "80-120万", while type "2" gives "80-120元/月".
        this.bean = bean;
        tvUsername.setText(bean.getReal_name());
        if ("1".equals(bean.getType())) {
            tvPrice.setText(bean.getMin_price() + "-" + bean.getMax_price() + "万");
        } else {
            tvPrice.setText(bean.getMin_price() + "-" + bean.getMax_price() + "元/月");
        }
        tvYixiangQuyu.setText("意向区域：" + bean.getRegion_district_name());
        tvTime.setText("最后跟进：" + bean.getChange_time());
    }

    /**
     * Every button tap lands here through the binding. Convert and call need bean, and follow-up
     * needs only id.
     */
    @OnClick({R.id.ll_zhuan_keyuan, R.id.ll_genjin, R.id.ll_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zhuan_keyuan:
                // 转客源: the H5 add-customer page, filled from the clue's own JSON
                if (bean != null) {
                    // Passes the clue's raw JSON from orginJson to the H5 page as its fill data,
                    // with 新增客源 as the title and 保存 on the button.
                    FazH5WebAct.startAct(this, "/pages/customer/add/add", bean.orginJson, "新增客源", "保存");
                }
                break;
            case R.id.ll_genjin:
                // Works before the clue loads, because the dialog only needs id.
                clewInsertFollowDialog.show(getSupportFragmentManager(), "clew");
                break;
            case R.id.ll_call:
                // 拨号
                if (bean != null) {
                    List<RegionCallUtils.PhoneBean> phoneBeans = new ArrayList<>();
                    // Offers one number only: the clue's own name and mobile.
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
                            // When the call ends, builds a record from the duration, the recording
                            // path, status "0", the clue id, the dialled name and number, kind "0"
                            // for a customer clue, and the current time as milliseconds.
                            FClewCallRecordBean clewCallRecordBean = new FClewCallRecordBean();
                            clewCallRecordBean.callDuringTime = DuringTime + "";
                            clewCallRecordBean.callRecordFilePath = filePath;
                            clewCallRecordBean.callRecordStatus = "0";
                            clewCallRecordBean.clewid = bean.getId();
                            clewCallRecordBean.clewCustomName = name;
                            clewCallRecordBean.clewCustomPhone = mobile;
                            clewCallRecordBean.clewWTType = "0";
                            clewCallRecordBean.callTimeStamp = System.currentTimeMillis() + "";
                            try {
                                // If the login token cannot be read, the stack trace is printed
                                // and jobNumber stays unset; the record is still saved.
                                clewCallRecordBean.jobNumber = FTokenUtils.getToken(getMContext(), false).getJob_number();
                            } catch (NeedLoginException e) {
                                e.printStackTrace();
                            }
                            // The same moment is also stored as month-day hour:minute text for
                            // display.
                            clewCallRecordBean.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                            // The event, with 2 as its argument, is posted only when the presenter
                            // reports that the insert succeeded.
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
