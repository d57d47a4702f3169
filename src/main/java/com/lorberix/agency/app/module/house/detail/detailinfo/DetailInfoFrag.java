/*
 * Shows one property listing's fixed details and a single list that switches between follow-up
 * records and call records for that listing. The listing arrives as a Serializable argument set by
 * newInstance. viewInitialization reads it and creates both adapters, and doBusiness then asks the
 * presenter for follow-ups. The presenter answers through setFollowUpList or
 * setHouseCallRecordList, each of which selects the matching tab and puts its adapter on the
 * shared RecyclerView. Tab taps and HouseFollowEvent posts trigger reloads; the EventBus
 * registration is made in baseInitialization and released in onDestroy. Everything that reads
 * entity or the adapters depends on viewInitialization having run first.
 */
package com.lorberix.agency.app.module.house.detail.detailinfo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.house.detail.yezhu.YeZhuAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.HouseInsertFollowDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailInfoFrag extends MvpFrag<DetailInfoView, DetailInfoModel, DetailInfoPresenter> implements DetailInfoView {

    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.tv_niandai)
    TextView tvNiandai;
    @BindView(R.id.tv_chanquan)
    TextView tvChanquan;
    @BindView(R.id.tv_weiyi)
    TextView tvWeiyi;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.rl_chakan)
    RelativeLayout rlChakan;
    @BindView(R.id.tv_yezhu_name)
    TextView tvYezhuName;
    @BindView(R.id.tv_yezhu_mobile)
    TextView tvYezhuMobile;
    @BindView(R.id.iv_dianhua)
    ImageView ivDianhua;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.rcv)
    RecyclerView recycler;

    @BindView(R.id.tv_dianti)
    TextView tvDianti;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.tv_louxing)
    TextView tvLouxing;
    @BindView(R.id.tv_checkuserinfo)
    TextView tv_checkuserinfo;
    @BindView(R.id.ll_address)
    View ll_address;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until viewInitialization reads it from the arguments, which is why getEvent checks it
     * before asking the presenter to reload.
     */
    private FangYuanEntity entity;
    /**
     * One dialog instance is shared by every failed-call row; each row click replaces its listener
     * before showing it.
     */
    private HouseInsertFollowDialog houseInsertFollowDialog;
    @BindView(R.id.rl_yezhu)
    View rl_yezhu;
    @Override
    public DetailInfoPresenter initPresenter() {
        return new DetailInfoPresenter();
    }

    /**
     * Filled by bulidTitleTab, which appends without clearing, so one call leaves five entries
     * whose order fixes the positions handled in onTabSelect.
     */
    private ArrayList<CustomTabEntity> tabTitle = new ArrayList<>();

    @Override
    public void baseInitialization() {
        // Paired with the unregister in onDestroy; getEvent is the subscriber that receives the
        // posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the listing under the key "entity", which must match the key viewInitialization reads
     * back with getSerializable.
     */
    public static DetailInfoFrag newInstance(FangYuanEntity entity) {
        DetailInfoFrag fragment = new DetailInfoFrag();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据内容初始化控件，如title的tab或者 点击事件
     */
    public void bulidTitleTab() {

        TabTitleBean tabTitleBean1 = new TabTitleBean("通话");
        TabTitleBean tabTitleBean2 = new TabTitleBean("跟进");
        TabTitleBean tabTitleBean3 = new TabTitleBean("带看");
        TabTitleBean tabTitleBean4 = new TabTitleBean("操作");
        TabTitleBean tabTitleBean5 = new TabTitleBean("全部");
        tabTitle.add(tabTitleBean1);
        tabTitle.add(tabTitleBean2);
        tabTitle.add(tabTitleBean3);
        tabTitle.add(tabTitleBean4);
        tabTitle.add(tabTitleBean5);
        tablayout.setTabData(tabTitle);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i("tablayout", "onTabSelect:" + position);
                // Position 0 loads call records and position 1 loads follow-ups; the presenter's
                // callback then selects the tab and swaps the adapter, and other positions only
                // reach the log.
                switch (position) {
                    case 0:
                        presenter.getHouseCallRecordList(entity.getId());
                        break;
                    case 1:
                        presenter.getFollowUpList(entity.getId());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                Log.i("tablayout", "onTabReselect:" + position);
            }
        });
    }

    @Override
    public void doBusiness() {
        // Follow-ups are the first list requested; setFollowUpList selects tab 1 when they arrive.
        presenter.getFollowUpList(entity.getId());
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_detail_info;
    }

    @Override
    public void viewInitialization() {
        houseInsertFollowDialog = new HouseInsertFollowDialog();
        // Reads back the listing stored by newInstance; every field shown below and every
        // presenter request made later uses its values or its id.
        entity = (FangYuanEntity) getArguments().getSerializable("entity");
        tvBianhao.setText(entity.getHousing_number());
        tvYongtu.setText(entity.getHousing_purposes_text());
        tvNiandai.setText(entity.getBuildingManage().getBuilding_completed_time());
        // Shows "有" when the elevator count parses to more than zero and "无" otherwise; for
        // example "2" gives 2 and "有", while "0" gives "无".
        tvDianti.setText(ToolUtils.String2Int(entity.getBuildingManage().getBuilding_elevator_count()) > 0 ? "有" : "无");
        tvChanquan.setText(entity.getCommunityInformation().getHousing_property_rights());
        tvZhuangxiu.setText(entity.getDecoration_text());
        // Without the owner-related block the field shows "--" instead of that block's value.
        if (entity.getOwnerRelated() == null) {
            tvWeiyi.setText("--");
        } else
            tvWeiyi.setText(entity.getOwnerRelated().getThe_only_real_estate());
        tvLouxing.setText(entity.getFloor_type_text());
        tvXiaoqu.setText(entity.getCommunityInformation().getCommunity_name());
        tvDizhi.setText(entity.getCommunityInformation().getCommunity_address());


        // Only the first owner's name and the number from getHide_owner_mobile_phone_number are
        // shown; a null or empty owner list hides the whole owner block.
        if (entity.getOwnerInformation() != null && entity.getOwnerInformation().size() != 0) {
            rl_yezhu.setVisibility(View.VISIBLE);
            tvYezhuName.setText(entity.getOwnerInformation().get(0).getOwner_name());
            tvYezhuMobile.setText(entity.getOwnerInformation().get(0).getHide_owner_mobile_phone_number());
        }else{
            rl_yezhu.setVisibility(View.GONE);
        }
        bulidTitleTab();
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Pull-to-refresh and load-more are both off, so the list changes only through tab taps,
        // bus events and presenter callbacks.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Both adapters drive the same RecyclerView and empty view; isNoData swaps which of the
        // two is visible for whichever adapter is currently installed.
        followUpAdapter = new MCommAdapter<FollowUpBean>(getMContext()
                , new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    view_empty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FollowUpBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_detail_followup;
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, FollowUpBean bean) {
                // Fresh LayoutParams on each bind keep a recycled holder from carrying margins
                // from its previous position. The first item gets a 24dp top margin, a sole item
                // also a 16dp bottom margin, the last item 16dp at the bottom and middle items
                // none; with three items that is 24/0, 0/0 and 0/16 (top/bottom).
                ViewGroup.LayoutParams layMa = holder.itemView.getLayoutParams();
                LinearLayout.LayoutParams lyMa = new LinearLayout.LayoutParams(layMa.width, layMa.height);
                if (position == 0) {
                    lyMa.setMargins(0, ResourceUtils.dp2px(getMContext(), 24), 0, 0);
                    // size - 1 == 0 means the list holds exactly one item, so that item is both
                    // first and last.
                    if (followUpAdapter.getBeanList().size() - 1 == 0)
                        lyMa.setMargins(0, ResourceUtils.dp2px(getMContext(), 24), 0, ResourceUtils.dp2px(getMContext(), 16));
                    else lyMa.setMargins(0, ResourceUtils.dp2px(getMContext(), 24), 0, 0);


                } else if (position == followUpAdapter.getBeanList().size() - 1) {
                    lyMa.setMargins(0, 0, 0, ResourceUtils.dp2px(getMContext(), 16));
                }
                holder.itemView.setLayoutParams(lyMa);
                holder.setText(R.id.tv_lebal, bean.getFollow_up_label_text());
                View view1 = holder.getView(R.id.view1);
                View view2 = holder.getView(R.id.view2);
                View view3 = holder.getView(R.id.view3);
                // The same first, last and single split sets the three decoration views; INVISIBLE
                // keeps a view's space while GONE removes it. A sole item hides view1 and view2
                // and drops view3, the first of several hides only view1, the last hides view2 and
                // drops view3, and middle items show all three.
                if (position == 0) {
                    if (followUpAdapter.getBeanList().size() - 1 == 0) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        view3.setVisibility(View.GONE);
                    } else {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                } else if (position == followUpAdapter.getBeanList().size() - 1) {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_time, bean.getCreate_time());
                holder.setText(R.id.tv_content, bean.getFollow_up_content());
            }
        });
        callRecordAdapter = new MCommAdapter<FHouseCallRecordBean>(getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNoData) {
                        if (isNoData) {
                            recycler.setVisibility(View.GONE);
                            view_empty.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            view_empty.setVisibility(View.GONE);
                        }
                    }
                }, new MCommVH.MCommVHInterface<FHouseCallRecordBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_list_housecall_record;
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, FHouseCallRecordBean bean) {

                holder.setText(R.id.tv_clew_fzrname, bean.getOwnerName());
                holder.setText(R.id.tv_calltime_tv, bean.getCallTime());
                // The stored duration is divided by 1000 before formatting, so "65000" becomes 65
                // seconds, which formatSeconds turns into text for the clew_callrecord_info3
                // template.
                holder.setText(R.id.tv_duringtime, getString(R.string.clew_callrecord_info3, ToolUtils.formatSeconds(ToolUtils.String2Long(bean.getCallDuringTime()) / 1000)));


                /**
                 * 通话结果状态 （1-通话成功  其他-通话失败）
                 */

                if ("1".equals(bean.getCallRecordStatus())) {
                    // Comparing from the literal sends a null status to the failure branch instead
                    // of throwing.
                    holder.setTextColor(R.id.tv_callstatus, context.getResources().getColor(R.color.c_3278c4));
                    holder.setText(R.id.tv_callstatus, context.getString(R.string.clew_callrecord_info1));
                    // Success rows clear any listener left on a recycled holder that last showed a
                    // failed call.
                    holder.itemView.setOnClickListener(null);
                } else {
                    holder.setTextColor(R.id.tv_callstatus, context.getResources().getColor(R.color.c_d43d3d));
                    holder.setText(R.id.tv_callstatus, context.getString(R.string.clew_callrecord_info2));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shared dialog's listener is replaced on every click, so rightBtn
                            // posts the bean of the row just tapped together with the picked
                            // option and text.
                            houseInsertFollowDialog.setmClickLisnener(new HouseInsertFollowDialog.MClickLisnener() {
                                @Override
                                public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem t, String s) {
                                    presenter.postUploadFollow(bean, t, s);
                                }

                                @Override
                                public void leftBtn() {
                                }
                            });
                            houseInsertFollowDialog.show(getChildFragmentManager(), "house");
                        }
                    });
                }
            }
        });
        // Calling is handed to the host activity; the cast requires this fragment to be hosted by
        // a HouseDetailAct.
        ivDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseDetailAct) getMContext()).toCall();
            }
        });
        ToolUtils.unUseClickTips(getMContext(), ll_address);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        // Returns the host activity, so it is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * Both are assigned in viewInitialization; setFollowUpList and setHouseCallRecordList install
     * one or the other on the single RecyclerView.
     */
    private MCommAdapter<FollowUpBean> followUpAdapter;
    private MCommAdapter<FHouseCallRecordBean> callRecordAdapter;

    /**
     * Tab entry carrying only a title; both icon getters return 0, and total is not read in this
     * class.
     */
    public static class TabTitleBean implements CustomTabEntity {
        public String name;
        public int total;

        public TabTitleBean(String name) {
            this.name = name;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * tv_more and ll_edit open web pages whose path ends with the listing id. tv_checkuserinfo
     * passes the owner list and the id to YeZhuAct, and its cast requires the list object to be
     * Serializable.
     */
    @OnClick({R.id.tv_checkuserinfo, R.id.ll_edit,R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                FazH5WebAct.startAct(getMContext(), "/pages/house/detail/detail?id=" + entity.getId()
                        , "房源详情", "");
                break;
            case R.id.ll_edit:
                FazH5WebAct.startAct(getMContext(), "/pages/house/edit/edit?id=" + entity.getId()
                        , "房源编辑", "");
                break;
            case R.id.tv_checkuserinfo:
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", (Serializable) entity.getOwnerInformation());
                bundle.putString("id", entity.getId());
                gotoActivity(YeZhuAct.class, false, bundle);
                break;
        }
    }

    @Override
    public void setFollowUpList(List<FollowUpBean> entity, int mCurrentPage) {
        // Tab 1 matches the follow-up entry in tabTitle; the data is set before the adapter is
        // attached to the RecyclerView.
        tablayout.setCurrentTab(1);
        followUpAdapter.setData(entity);
        recycler.setAdapter(followUpAdapter);
    }


    @Override
    public void setHouseCallRecordList(List<FHouseCallRecordBean> entity) {
        // Tab 0 matches the call entry in tabTitle; installing this adapter replaces the follow-up
        // list on the shared RecyclerView.
        tablayout.setCurrentTab(0);
        callRecordAdapter.setData(entity);
        recycler.setAdapter(callRecordAdapter);
    }

    /**
     * Delivered on the main thread; what 0 reloads follow-ups, 2 reloads call records, and other
     * values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.HouseFollowEvent t) {
        if (t.what == 0) {
            if (entity != null)
                presenter.getFollowUpList(entity.getId());
        } else if (t.what == 2) {
            if (entity != null)
                presenter.getHouseCallRecordList(entity.getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in baseInitialization so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
