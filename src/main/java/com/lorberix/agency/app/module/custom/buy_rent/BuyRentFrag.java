/*
 * Shows a pull-to-refresh, paged list of customer records for one category, chosen by the "type"
 * argument, with five dropdown filter popups above it and a search shortcut. Each popup's confirm
 * callback writes its selection into the shared presenter.houseListReq (filter lists, sort and
 * order), updates its tab's label and highlight, asks the presenter for the list with true, and
 * dismisses itself. Results come back through setCustomList, which replaces or appends adapter
 * data, while setError only stops the refresh and load-more spinners. Each row can open a detail
 * screen, copy the name and launch an external share screen, look up phone numbers and record the
 * finished call, or open a follow-up dialog. The event bus is registered in baseInitialization and
 * unregistered in onDestroy, so the @Subscribe methods receive reload and touch events only
 * between those calls.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.module.custom.popup.PopCustomBudgetPriceView2;
import com.lorberix.agency.app.module.custom.popup.PopCustomFilterMoreView;
import com.lorberix.agency.app.module.custom.popup.PopCustomOrginView2;
import com.lorberix.agency.app.module.custom.popup.PopCustomPaixuView2;
import com.lorberix.agency.app.module.custom.popup.PopCustomQuyuView2;
import com.lorberix.agency.app.module.custom.search.CustomSearchAct;
import com.lorberix.agency.app.module.house.base.sell_rent.QuyuShaiBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;
import com.lorberix.agency.common.eventbus.RefreshCustomListEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.CustomInsertFollowDialog;
import com.lorberix.agency.views.pop.PaiXuBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:买房/租房
 */
public class BuyRentFrag extends MvpFrag<BuyRentView, BuyRentModel, BuyRentPresenter> implements BuyRentView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.ll_quyu)
    View ll_quyu;
    @BindView(R.id.tv_select_quyu)
    TextView tvSelectQuyu;
    @BindView(R.id.iv_select_quyu)
    ImageView ivSelectQuyu;

    @BindView(R.id.ll_budget)
    View ll_budget;
    @BindView(R.id.tv_budget)
    TextView tv_budget;
    @BindView(R.id.iv_budget)
    ImageView iv_budget;

    @BindView(R.id.ll_laiyuan)
    View ll_laiyuan;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.iv_laiyuan)
    ImageView iv_laiyuan;

    @BindView(R.id.ll_more)
    View ll_more;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.ll_paixu)
    View ll_paixu;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;
    @BindView(R.id.iv_paixu)
    ImageView iv_paixu;


    @BindView(R.id.ll_go_search)
    LinearLayout ll_go_search;

    /**
     * Four of the five popups are built in viewInitialization. The sort popup is created on the
     * first tap of its tab, so it stays null until then, which is why popIsShow and holdTouch
     * null-check each popup.
     */
    private PopCustomQuyuView2 popCustomQuyuView2;
    private PopCustomBudgetPriceView2 popCustomBudgetPriceView2;
    private PopCustomOrginView2 popCustomOrginView2;
    private PopCustomPaixuView2 popCustomPaixuView2;
    private PopCustomFilterMoreView popCustomFilterMoreView;


    /**
     * Rows are bound by the anonymous view-holder callbacks in viewInitialization. setCustomList
     * either replaces its data or appends to it.
     */
    private MCommAdapter<CustomListBean> buyRentAdapter;
    /**
     * Read from the arguments in viewInitialization before any popup is built, because the
     * more-filter and budget popups take it in their constructors. The filter switches only act on
     * "SecondHand", "Tenant" and "BuyRent"; any other value leaves the matching filter fields
     * untouched.
     */
    private String type;

    /**
     * One dialog is shared by all rows. Each tap on a row's follow-up button installs a new
     * listener, so a confirm posts the follow-up for the customer whose row was tapped last.
     */
    private CustomInsertFollowDialog customInsertFollowDialog;

    @Override
    public void baseInitialization() {
        // Without this registration none of the @Subscribe methods below receive events. It pairs
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public BuyRentPresenter initPresenter() {
        return new BuyRentPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_buy_rent;
    }

    /**
     * Stores the type in the fragment's arguments Bundle, which Android keeps when it re-creates
     * the fragment. viewInitialization reads it back under the same "type" key.
     */
    public static BuyRentFrag newInstance(String type) {
        BuyRentFrag buyRentFrag = new BuyRentFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        buyRentFrag.setArguments(bundle);
        return buyRentFrag;
    }

    @Override
    public void viewInitialization() {
        // Precondition: the fragment must come from newInstance. Otherwise getArguments() has no
        // Bundle here and the call throws.
        type = getArguments().getString("type");
        customInsertFollowDialog = new CustomInsertFollowDialog();
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The first callback switches between the list and the empty view whenever the adapter
        // reports whether it has data. The second callback binds each row from item_buy_rent.
        buyRentAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<CustomListBean>() {
            @Override
            public void initViews(Context context, MCommVH mCommVH, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, final CustomListBean customBean) {
                // Rows are recycled, so the badge is made visible first and then hidden again when
                // the level is empty or unknown. Level "0" through "3" maps to A through D, each
                // with its own text colour and background; "2", for example, shows "C级" in green.
                TextView tv_level = (TextView) mCommVH.getView(R.id.tv_level);
                tv_level.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(customBean.getCustomer_level())) {
                    if (customBean.getCustomer_level().equals("0")) {
                        tv_level.setText("A级");
                        tv_level.setTextColor(Color.parseColor("#F87171"));
                        tv_level.setBackgroundResource(R.drawable.shape_ffecec_2);
                    } else if (customBean.getCustomer_level().equals("1")) {
                        tv_level.setText("B级");
                        tv_level.setTextColor(Color.parseColor("#E7B723"));
                        tv_level.setBackgroundResource(R.drawable.shape_fbefcf_2);
                    } else if (customBean.getCustomer_level().equals("2")) {
                        tv_level.setText("C级");
                        tv_level.setTextColor(Color.parseColor("#29A272"));
                        tv_level.setBackgroundResource(R.drawable.shape_e1fff3_2);
                    } else if (customBean.getCustomer_level().equals("3")) {
                        tv_level.setText("D级");
                        tv_level.setTextColor(Color.parseColor("#7D7D7D"));
                        tv_level.setBackgroundResource(R.drawable.shape_f8f8f8_2);
                    } else {
                        tv_level.setVisibility(View.GONE);
                    }
                } else {
                    tv_level.setVisibility(View.GONE);
                }
                // Codes "338", "339" and "340" pick the three labels. getEntrust_type() must not
                // be null here, because equals is called on it directly.
                TextView itemView_type = (TextView) mCommVH.getView(R.id.tv_type_name);
                if (customBean.getEntrust_type().equals("338")) {
                    itemView_type.setText("买房");
                } else if (customBean.getEntrust_type().equals("339")) {
                    itemView_type.setText("租房");
                } else if (customBean.getEntrust_type().equals("340")) {
                    itemView_type.setText("买租");
                }
                mCommVH.setText(R.id.tv_name, customBean.getCustomer_name());
                mCommVH.setText(R.id.tv_time, "最后跟进：" + customBean.getLast_follow_up_time());
                mCommVH.setText(R.id.tv_create_time, "录入时间：" + customBean.getCreate_time());
                // Three fields are joined with slashes into one line: intention "X", unit type "Y"
                // and aspect "Z" show as "X/Y/Z".
                mCommVH.setText(R.id.tv_yixiang, customBean.getIntention() + "/" + customBean.getUnit_type() + "/" + customBean.getAspect_text());
                // An empty or null block text falls back to the "暂无意向" placeholder instead of
                // leaving the field blank.
                if (TextUtils.isEmpty(customBean.getBlock_text())) {
                    mCommVH.setText(R.id.tv_yixiang_quyu, "暂无意向");
                } else {
                    mCommVH.setText(R.id.tv_yixiang_quyu, customBean.getBlock_text());
                }
                // The detail screen receives the whole row bean, serialized under the key "bean".
                // The parameter is final so these listeners can capture it.
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", customBean);
                        gotoActivity(CustomDetailAct.class, false, bundle);
                    }
                });
                mCommVH.getView(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            T.showShort(getMContext(), "已复制客户名称，正在为您跳转到微信");
                            ToolUtils.copy2Clip(getMContext(), customBean.getCustomer_name());
                            // The no-argument Handler is tied to the looper of the thread that
                            // builds it; here that is the UI thread running the click listener, so
                            // the delayed runnable also runs on the UI thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(cmp);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_TEXT, "您好");
                                    // Caught here: the runnable runs after the outer try has
                                    // returned.
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        T.showShort(getMContext(), "未检测到微信");
                                    }
                                }
                            }, 2000);
                        } catch (Exception e) {
                            T.showShort(getMContext(), "未检测到微信");
                        }
                    }
                });
                mCommVH.getView(R.id.iv_dianhua).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Phone numbers are fetched each time the call button is tapped, keyed by
                        // the row's customer id. Nothing in this fragment caches them.
                        REQ_Factory.GET_CUSTOM_PHONELIST_REQ req = new REQ_Factory.GET_CUSTOM_PHONELIST_REQ();
                        req.customerId = customBean.getId();
                        presenter.doCommRequest(req, true, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomerFindNumberBean>>() {
                            @Override
                            public void doStart() {

                            }

                            @Override
                            public List<CustomerFindNumberBean> doMap(BaseResponse baseResponse) {
                                // Parses the response's datas string as a JSON object, takes its
                                // "list" field, and maps that array to CustomerFindNumberBean
                                // items.
                                return JSONObject.parseArray(JSONObject.parseObject(baseResponse.datas).getString("list"), CustomerFindNumberBean.class);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            // Builds one PhoneBean per returned number, each labelled with the
                            // row's customer name, and opens the call popup anchored on the list.
                            // A null or empty result only shows a toast asking for a phone number
                            // to be added.
                            @Override
                            public void onSuccess(List<CustomerFindNumberBean> mClues) throws Exception {
                                List<RegionCallUtils.PhoneBean> phoneBeanList = new ArrayList<>();
                                if (mClues != null && mClues.size() != 0) {
                                    for (CustomerFindNumberBean model : mClues) {
                                        RegionCallUtils.PhoneBean phoneBean = new RegionCallUtils.PhoneBean(model.getContact_information(), model.getContact_number());
                                        phoneBean.name = customBean.getCustomer_name();
                                        phoneBeanList.add(phoneBean);
                                    }
                                    RegionCallUtils.getInstance().showPopupWoindows(recycler, getMContext(), phoneBeanList, new RegionCallUtils.RegionCallInterface() {
                                        @Override
                                        public void perpareCall() {

                                        }

                                        @Override
                                        public void startCalling() {

                                        }

                                        @Override
                                        public void inCalling() {

                                        }

                                        // When a call ends, a record is built with status "0", the
                                        // current time in milliseconds as the timestamp, and a
                                        // "MM-dd HH:mm" display time such as "03-07 14:05". The
                                        // job number comes from the stored token.
                                        @Override
                                        public void endCalling(String path, String duringTime, String callName, String callPhone) {
                                            FCustomCallRecordBean fCustomCallRecordBean = new FCustomCallRecordBean();
                                            fCustomCallRecordBean.callDuringTime = duringTime + "";
                                            fCustomCallRecordBean.callRecordFilePath = path;
                                            fCustomCallRecordBean.callRecordStatus = "0";
                                            fCustomCallRecordBean.customid = customBean.getId();
                                            fCustomCallRecordBean.customName = callName;
                                            fCustomCallRecordBean.customPhone = callPhone;
                                            fCustomCallRecordBean.jobNumber = FTokenUtils.getToken(getMContext()).getJob_number();
                                            fCustomCallRecordBean.callTimeStamp = System.currentTimeMillis() + "";
                                            fCustomCallRecordBean.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                                            // The follow event with argument 2 is posted only when
                                            // the presenter reports the insert succeeded. A failed
                                            // insert posts nothing.
                                            boolean isResult = presenter.insertCustomCallRecord(fCustomCallRecordBean);
                                            if (isResult) {
                                                EventBus.getDefault().post(new CEvens.CustomFollowEvent(2));
                                            }
                                        }
                                    });
                                } else {
                                    T.showShort(getMContext(), "请补充客户电话号码");
                                }
                            }
                        });

                    }
                });
                mCommVH.getView(R.id.iv_genjin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced before every show because the dialog is shared
                        // across rows. The right button passes the chosen option and the typed
                        // text to the presenter together with this row's bean.
                        customInsertFollowDialog.setmClickLisnener(new CustomInsertFollowDialog.MClickLisnener() {
                            @Override
                            public void leftBtn() {

                            }

                            @Override
                            public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem selectNameStr, String followUpContent) {
                                presenter.postUploadFollow(customBean, selectNameStr, followUpContent);
                            }
                        });
                        customInsertFollowDialog.show(getChildFragmentManager(), "custom");
                    }
                });

            }

            @Override
            public int setLayout() {
                return R.layout.item_buy_rent;
            }
        });
        // Pull-to-refresh passes true and load-more passes false. setCustomList replaces the
        // adapter data on true and appends on false, so the two gestures differ only in that flag.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCustomList(type, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCustomList(type, false);
            }
        });
        recycler.setAdapter(buyRentAdapter);
        // The "more" popup returns its choices grouped by section key. Room types contribute
        // option names and star ratings contribute option ids. In "BuyRent" the sections are split
        // into "roomType_1" for buy demands and "roomType_2" for lease demands.
        popCustomFilterMoreView = new PopCustomFilterMoreView(getMContext(), new PopCustomFilterMoreView.OnMoreConfirm() {

            @Override
            public void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> map) {

                switch (type) {
                    case "SecondHand":
                        // The lists are cleared before they are refilled, so each confirm replaces
                        // the previous selection instead of adding to it. An empty map therefore
                        // clears these filters.
                        presenter.houseListReq.filter.buyDemands__room_type.clear();
                        presenter.houseListReq.filter.customer_level.clear();
                        for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entity : map.entrySet()) {
                            if ("roomType".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.buyDemands__room_type.add(entity2.getValue().getOption_name());
                                }
                            }
                            if ("starRating".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.customer_level.add(entity2.getValue().getId());
                                }
                            }
                        }
                        break;
                    case "Tenant":
                        presenter.houseListReq.filter.leaseDemands__room_type.clear();
                        presenter.houseListReq.filter.customer_level.clear();
                        for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entity : map.entrySet()) {
                            if ("roomType".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.leaseDemands__room_type.add(entity2.getValue().getOption_name());
                                }
                            }
                            if ("starRating".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.customer_level.add(entity2.getValue().getId());
                                }
                            }
                        }
                        break;
                    case "BuyRent":
                        presenter.houseListReq.filter.buyDemands__room_type.clear();
                        presenter.houseListReq.filter.leaseDemands__room_type.clear();
                        presenter.houseListReq.filter.customer_level.clear();
                        for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entity : map.entrySet()) {
                            if ("roomType_1".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.buyDemands__room_type.add(entity2.getValue().getOption_name());
                                }
                            }
                            if ("roomType_2".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.leaseDemands__room_type.add(entity2.getValue().getOption_name());
                                }
                            }
                            if ("starRating".equals(entity.getKey())) {
                                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entity2 : entity.getValue().entrySet()) {
                                    presenter.houseListReq.filter.customer_level.add(entity2.getValue().getId());
                                }
                            }
                        }
                        break;
                }

                // The tab shows "多选" when any of the three lists is non-empty. For example, one
                // star rating and no room types gives "多选", and nothing selected restores "更多".
                if (presenter.houseListReq.filter.buyDemands__room_type.size() > 0 || presenter.houseListReq.filter.leaseDemands__room_type.size() > 0 ||
                        presenter.houseListReq.filter.customer_level.size() > 0) {
                    tv_more.setText("多选");
                } else {
                    tv_more.setText("更多");
                }
                // The list is reloaded from the first page with the new filter before the popup is
                // dismissed.
                presenter.getCustomList(type, true);
                popCustomFilterMoreView.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_more.setSelected(true);
                iv_more.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // The highlight stays on after closing only while the label reads "多选"; it
                // therefore depends on the label set in setConfirm.
                if (!tv_more.getText().toString().trim().equals("多选")) {
                    tv_more.setSelected(false);
                    iv_more.setSelected(false);
                }
            }
        }, type);
        popCustomFilterMoreView.setPopData();
        popCustomOrginView2 = new PopCustomOrginView2(getMContext(), new PopCustomOrginView2.OnCustomOrginConfirm() {
            @Override
            public void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> siftMap) {

                // A fresh list is built on every confirm, so the previous source selection is
                // dropped. The ids of the selected options become the entrust_source filter.
                presenter.houseListReq.filter.entrust_source = new ArrayList<>();
                for (Map.Entry<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : siftMap.entrySet()) {
                    presenter.houseListReq.filter.entrust_source.add(entry.getValue().getId());
                }
                presenter.getCustomList(type, true);

                // No selection restores "来源". One selection shows that option's name, taken from
                // the single key of siftMap. Two or more show "多选".
                if (presenter.houseListReq.filter.entrust_source.size() == 0) {
                    tv_laiyuan.setText("来源");
                } else if (presenter.houseListReq.filter.entrust_source.size() == 1) {
                    List<Integer> keylist = new ArrayList<Integer>(siftMap.keySet());
                    tv_laiyuan.setText(siftMap.get(keylist.get(0)).getOption_name());
                } else {
                    tv_laiyuan.setText("多选");
                }
                popCustomOrginView2.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_laiyuan.setSelected(true);
                iv_laiyuan.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // Closing without any source selected resets both the label and the highlight.
                // With a selection, the tab stays highlighted.
                if (presenter.houseListReq.filter.entrust_source.size() == 0) {
                    tv_laiyuan.setText("来源");
                    tv_laiyuan.setSelected(false);
                    iv_laiyuan.setSelected(false);
                }
            }
        });
        popCustomOrginView2.setPopData();
        // The popup hands back preset price lists and optional custom bounds. The "type" decides
        // which filter lists receive them and how the tab is labelled.
        popCustomBudgetPriceView2 = new PopCustomBudgetPriceView2(getMContext(), new PopCustomBudgetPriceView2.OnCustomBudgetConfirm() {
            @Override
            public void setConfirm(String min, String max, String leaseMin, String leaseMax, List<String> budgetPriceList, List<String> budgetRentList) {
                switch (type) {
                    case "SecondHand":
                        // The returned list object is stored directly in the request filter, not
                        // copied here.
                        presenter.houseListReq.filter.buyDemands__selling_price = budgetPriceList;
                        if (budgetPriceList.size() == 0) {
                            tv_budget.setText("预算");
                            tv_budget.setSelected(false);
                            iv_budget.setSelected(false);
                        } else {
                            // Preset choices only: one preset shows its own text and several show
                            // "多选". Both bounds: a range in ascending order. One bound only: an
                            // open range. Min empty and max "500" gives "500万以下"; min "100" and
                            // max empty gives "100万以上".
                            if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
                                if (budgetPriceList.size() == 1) {
                                    tv_budget.setText(budgetPriceList.get(0));
                                } else {
                                    tv_budget.setText("多选");

                                }
                            } else if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                                // min and max must be numbers here, or parseDouble throws.
                                // For min "300" and max "200" the label reads "200-300".
                                if (Double.parseDouble(min) > Double.parseDouble(max)) {
                                    tv_budget.setText(max + "-" + min);
                                } else {
                                    tv_budget.setText(min + "-" + max);
                                }
                            } else {
                                if (TextUtils.isEmpty(min)) {
                                    tv_budget.setText(max + "万以下");
                                } else {
                                    tv_budget.setText(min + "万以上");
                                }
                            }
                            tv_budget.setSelected(true);
                            iv_budget.setSelected(true);
                        }
                        break;
                    case "Tenant":
                        // Rent labels follow the same rules as sale prices but without the 万
                        // suffix: lease min "2000" and lease max empty gives "2000以上".
                        presenter.houseListReq.filter.leaseDemands__lease_price = budgetRentList;
                        if (budgetRentList.size() == 0) {
                            tv_budget.setText("预算");
                            tv_budget.setSelected(false);
                            iv_budget.setSelected(false);
                        } else {
                            if (TextUtils.isEmpty(leaseMin) && TextUtils.isEmpty(leaseMax)) {
                                if (budgetRentList.size() == 1) {
                                    tv_budget.setText(budgetRentList.get(0));
                                } else {
                                    tv_budget.setText("多选");

                                }
                            } else if (!TextUtils.isEmpty(leaseMin) && !TextUtils.isEmpty(leaseMax)) {
                                // Both bounds are parsed as doubles, so they must be numeric. The
                                // smaller value is placed first in the label.
                                if (Double.parseDouble(leaseMin) > Double.parseDouble(leaseMax)) {
                                    tv_budget.setText(leaseMax + "-" + leaseMin);
                                } else {
                                    tv_budget.setText(leaseMin + "-" + leaseMax);
                                }
                            } else {
                                if (TextUtils.isEmpty(leaseMin)) {
                                    tv_budget.setText(leaseMax + "以下");
                                } else {
                                    tv_budget.setText(leaseMin + "以上");
                                }
                            }
                            tv_budget.setSelected(true);
                            iv_budget.setSelected(true);
                        }
                        break;
                    case "BuyRent":
                        // The combined type sets both price filters at once. Any selection at all
                        // shows "多选", because a single label cannot describe both lists.
                        presenter.houseListReq.filter.buyDemands__selling_price = budgetPriceList;
                        presenter.houseListReq.filter.leaseDemands__lease_price = budgetRentList;
                        if (budgetRentList.size() == 0 && budgetPriceList.size() == 0) {
                            tv_budget.setText("预算");
                            tv_budget.setSelected(false);
                            iv_budget.setSelected(false);
                        } else {
                            tv_budget.setText("多选");
                            tv_budget.setSelected(true);
                            iv_budget.setSelected(true);
                        }
                        break;
                }

                presenter.getCustomList(type, true);
                popCustomBudgetPriceView2.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_budget.setSelected(true);
                iv_budget.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // The highlight is cleared on close only when both price filters are empty, which
                // covers all three types since the unused list is never filled.
                if (presenter.houseListReq.filter.buyDemands__selling_price.size() == 0
                        && presenter.houseListReq.filter.leaseDemands__lease_price.size() == 0) {
                    tv_budget.setSelected(false);
                    iv_budget.setSelected(false);
                }
            }
        }, type);
        popCustomBudgetPriceView2.setPopData();
        // The area popup reports selections as select flags inside mainList plus separate maps.
        // This callback converts them into triples of "2184", a parent value and a child value for
        // the request.
        popCustomQuyuView2 = new PopCustomQuyuView2(getActivity(), new PopCustomQuyuView2.QuyuInterface() {
            @Override
            public void setOnConfirm(int cityPosition, Map<Integer, QuyuShaiBean.ChildrenBean> map, Map<String, QuyuShaiBean.ChildrenBean> mapClient, List<List<QuyuShaiBean>> mainList, Map<Integer, QuyuShaiBean.ChildrenBean> mapStreet) {

                List<List<String>> resultsList = new ArrayList<>();
                // Districts come from the first group of the chosen city. A selected district with
                // no children adds nothing.
                List<QuyuShaiBean.ChildrenBean> qusxBeans = mainList.get(cityPosition).get(0).getChildren();
                for (QuyuShaiBean.ChildrenBean qusxBean : qusxBeans) {//区域
                    if (qusxBean.isSelect()) {
                        if (qusxBean.getChildren() == null)
                            continue;
                        // Each selected child of a selected district yields one triple. One
                        // district with two selected sub-areas yields two triples and so shows
                        // "多选".
                        for (QuyuShaiBean.ChildrenBean quyuBean : qusxBean.getChildren()) {
                            if (quyuBean.isSelect()) {
                                List<String> strings = new ArrayList<>();
                                strings.add("2184");
                                strings.add(qusxBean.getValue());
                                strings.add(quyuBean.getValue());
                                resultsList.add(strings);
                            }
                        }
                    }
                }

                // Each street-map entry yields a triple whose third element is "0", added after
                // the district triples.
                if (mapStreet.size() != 0) {
                    for (Map.Entry<Integer, QuyuShaiBean.ChildrenBean> entity2 : mapStreet.entrySet()) {
                        QuyuShaiBean.ChildrenBean childrenBean = entity2.getValue();
                        List<String> strings = new ArrayList<>();
                        strings.add("2184");
                        strings.add(childrenBean.getValue());
                        strings.add("0");
                        resultsList.add(strings);
                    }
                }

                if (resultsList.size() == 0) {
                    tvSelectQuyu.setText("区域");
                    tvSelectQuyu.setSelected(false);
                    ivSelectQuyu.setSelected(false);
                } else if (resultsList.size() == 1) {
                    if (mapStreet.size() == 0) {
                        List<String> keylist = new ArrayList<String>(mapClient.keySet());
                        tvSelectQuyu.setText(mapClient.get(keylist.get(0)).getLabel());
                    } else {
                        List<Integer> keylist = new ArrayList<Integer>(map.keySet());
                        tvSelectQuyu.setText(map.get(keylist.get(0)).getLabel());
                    }
                    tvSelectQuyu.setSelected(true);
                    ivSelectQuyu.setSelected(true);
                } else {
                    tvSelectQuyu.setText("多选");
                    tvSelectQuyu.setSelected(true);
                    ivSelectQuyu.setSelected(true);
                }
                // The same list object is stored as both the buy and the lease area filter, so
                // both demand kinds share one area selection.
                presenter.houseListReq.filter.buyDemands__area = resultsList;
                presenter.houseListReq.filter.leaseDemands__area = resultsList;
                presenter.getCustomList(type, true);
                popCustomQuyuView2.dismiss(true);
            }

            @Override
            public void isShow() {
                tvSelectQuyu.setSelected(true);
                ivSelectQuyu.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // The highlight is turned off on close only when both area filters are empty,
                // which happens together since both hold the same list.
                if (presenter.houseListReq.filter.buyDemands__area.size() == 0
                        && presenter.houseListReq.filter.leaseDemands__area.size() == 0) {
                    tvSelectQuyu.setSelected(false);
                    ivSelectQuyu.setSelected(false);
                }
            }
        });
        popCustomQuyuView2.setPopData();
    }

    @Override
    public void doBusiness() {
        // First load when the fragment starts its work, using the type already read in
        // viewInitialization.
        presenter.getCustomList(type, true);
    }

    @Override
    public Context getMContext() {
        // Everything that needs a Context in this class goes through this method; it returns null
        // while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void setError() {
        // Both spinners are stopped because the failed request may have come from either gesture.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setCustomList(boolean isBind, List<CustomListBean> customBeans) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isBind) {
            buyRentAdapter.setData(customBeans);
        } else {
            buyRentAdapter.addData(customBeans);
        }
    }

    /**
     * Each filter tab toggles its own popup: dismiss if it is showing, otherwise show it anchored
     * on the tab. popIsShow() tells showPopView whether any popup is currently open.
     */
    @OnClick({R.id.ll_quyu, R.id.ll_budget, R.id.ll_laiyuan, R.id.ll_more, R.id.ll_paixu, R.id.ll_go_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_quyu:
                if (popCustomQuyuView2 == null) {
                    popCustomQuyuView2.showPopView(ll_quyu, popIsShow());
                } else {
                    if (popCustomQuyuView2.isShowing()) {
                        popCustomQuyuView2.dismiss(true);
                    } else {
                        popCustomQuyuView2.showPopView(ll_quyu, popIsShow());
                    }
                }
                break;
            case R.id.ll_budget:
                if (popCustomBudgetPriceView2 == null) {
                    popCustomBudgetPriceView2.showPopView(ll_budget, popIsShow());
                } else {
                    if (popCustomBudgetPriceView2.isShowing()) {
                        popCustomBudgetPriceView2.dismiss(true);
                    } else {
                        popCustomBudgetPriceView2.showPopView(ll_budget, popIsShow());
                    }
                }
                break;
            case R.id.ll_laiyuan:
                if (popCustomOrginView2 == null) {
                    popCustomOrginView2.showPopView(ll_laiyuan, popIsShow());
                } else {
                    if (popCustomOrginView2.isShowing()) {
                        popCustomOrginView2.dismiss(true);
                    } else {
                        popCustomOrginView2.showPopView(ll_laiyuan, popIsShow());
                    }
                }
                break;
            case R.id.ll_more:
                // The more-filter popup is always built in viewInitialization, so this branch
                // toggles it without a null check.
                if (popCustomFilterMoreView.isShowing()) {
                    popCustomFilterMoreView.dismiss(true);
                } else {
                    popCustomFilterMoreView.showPopView(ll_more, popIsShow());
                }
                break;
            case R.id.ll_paixu:
                // The sort popup is built on the first tap with four options parsed from the
                // "|"-separated text, then shown right away. Later taps only toggle it.
                if (popCustomPaixuView2 == null) {
                    String paiXuText;
                    List<PaiXuBean> paiXuBeanList = new ArrayList<>();
                    paiXuText = "最新录入|最早录入|最新跟进|最早跟进";//排序
                    paiXuBeanList = PaiXuBean.bulitPxList(paiXuText);
                    popCustomPaixuView2 = new PopCustomPaixuView2(getMContext(), new PopCustomPaixuView2.OnPaixuConfirm() {
                        @Override
                        public void setConfirm(int positon, PaiXuBean paiXuBean) {
                            // Position 0 restores the "排序" label and turns the highlight off. Any
                            // other position shows the option name. In both cases the option's
                            // sort and order go into the request and the first page is reloaded.
                            if (positon == 0) {
                                tv_paixu.setSelected(false);
                                iv_paixu.setSelected(false);
                                tv_paixu.setText("排序");
                            } else {
                                tv_paixu.setSelected(true);
                                iv_paixu.setSelected(true);
                                tv_paixu.setText(paiXuBean.getName());
                            }
                            presenter.houseListReq.sort = paiXuBean.getSort();
                            presenter.houseListReq.order = paiXuBean.getOrder();
                            presenter.getCustomList(type, true);
                            popCustomPaixuView2.dismiss(true);
                        }

                        @Override
                        public void isShow() {
                            tv_paixu.setSelected(true);
                            iv_paixu.setSelected(true);
                        }

                        @Override
                        public void isDismiss() {
                            // Relies on the label set in setConfirm: the highlight is cleared on
                            // close only while no non-default sort is shown.
                            if ("排序".equals(tv_paixu.getText().toString())) {
                                tv_paixu.setSelected(false);
                                iv_paixu.setSelected(false);
                            }
                        }
                    }, paiXuBeanList);
                    popCustomPaixuView2.setPopData();
                    popCustomPaixuView2.showPopView(ll_paixu, popIsShow());

                } else {
                    if (popCustomPaixuView2.isShowing()) {
                        popCustomPaixuView2.dismiss(true);
                    } else {
                        popCustomPaixuView2.showPopView(ll_paixu, popIsShow());
                    }
                }
                break;
            case R.id.ll_go_search:
                // The search screen receives this fragment's type under the same "type" key used
                // by newInstance.
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                gotoActivity(CustomSearchAct.class, false, bundle);
                break;
        }
    }

    @Override
    public void setPhoneList(List<CustomerFindNumberBean> customerFindNumberBeans, String customerId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only after super.onDestroy(), pairing with the register in
        // baseInitialization.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted RefreshCustomListEvent reloads the first page with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCustomListEvent refreshCustomListEvent) {
        presenter.getCustomList(type, true);
    }

    @Override
    public void onWakeBussiness() {

    }

    /**
     * A HomeTitleEvent reloads the first page in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLogin(HomeTitleEvent homeTitleEvent) {
        presenter.getCustomList(type, true);
    }

    /**
     * Returns true as soon as any popup exists and is showing, checked in a fixed order. The sort
     * popup may still be null, so each check guards for that.
     */
    public boolean popIsShow() {
        boolean isShow = false;
        if (popCustomQuyuView2 != null && popCustomQuyuView2.isShowing()) {
            isShow = true;
        } else if (popCustomBudgetPriceView2 != null && popCustomBudgetPriceView2.isShowing()) {
            isShow = true;
        } else if (popCustomOrginView2 != null && popCustomOrginView2.isShowing()) {
            isShow = true;
        } else if (popCustomPaixuView2 != null && popCustomPaixuView2.isShowing()) {
            isShow = true;
        } else if (popCustomFilterMoreView != null && popCustomFilterMoreView.isShowing()) {
            isShow = true;
        }
        return isShow;
    }

    /**
     * Handled only while getUserVisibleHint() is true, so hidden fragments ignore the event.
     * Coordinates are cast to int, which truncates toward zero (12.9 becomes 12), and are passed
     * to every popup that exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void holdTouch(CEvens.HoldTouchEvent event) {
        if (getUserVisibleHint()) {
            if (popCustomQuyuView2 != null) {
                popCustomQuyuView2.isTouchClose((int) event.x, (int) event.y);
            }
            if (popCustomBudgetPriceView2 != null) {
                popCustomBudgetPriceView2.isTouchClose((int) event.x, (int) event.y);
            }
            if (popCustomOrginView2 != null) {
                popCustomOrginView2.isTouchClose((int) event.x, (int) event.y);
            }
            if (popCustomPaixuView2 != null) {
                popCustomPaixuView2.isTouchClose((int) event.x, (int) event.y);
            }
            if (popCustomFilterMoreView != null) {
                popCustomFilterMoreView.isTouchClose((int) event.x, (int) event.y);
            }
        }
    }
}
