/*
 * Shows a popup listing up to five customers who match a new-house listing, either by the
 * listing's average price or by its area. showListData stores the listing, the anchor view and the
 * animation flag, then clicks the price tab. Each tab click sets the shared type field and calls
 * getListDataAndShow. That method sends the customer-list request and, on success, fills the
 * adapter and shows the popup if it is not already showing. Each row shows level and demand badges
 * and has buttons to share the listing through WeChat, open the customer's detail, jump to WeChat,
 * or fetch phone numbers and open a calling popup.
 */
package com.lorberix.agency.app.module.house.base.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.buy_rent.CustomListBean;
import com.lorberix.agency.app.module.custom.buy_rent.CustomerFindNumberBean;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.base.util.WeChatUtil;

import java.util.ArrayList;
import java.util.List;

public class PopNewHouseAIPushView extends PopFilterBaseView2 {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;
    private TextView tv_price;
    private TextView tv_quyu;
    private MCommAdapter<CustomListBean> buyRentAdapter;
    /**
     * Filter mode read by getListDataAndShow. "1" filters by the listing's average price and "2"
     * by its city, district and region. Only the two tab click handlers change it.
     */
    private String type = "1";
    /**
     * Listing whose matching customers are requested. It also supplies the link, title,
     * description and cover image for the row share button. It stays null until showListData runs.
     */
    private NewHouseBean newHouseBean;
    /**
     * Kept together with clickView only so that the first successful response can call showPopView
     * with them.
     */
    private boolean noanim;
    private View clickView;
    private View viewEmpty;

    /**
     * viewInit runs here, so the views and the adapter exist before any caller reaches
     * showListData.
     */
    public PopNewHouseAIPushView(Context mContext, PopFilterBaseView.PopFilterBaseInterface popFilterBaseInterface) {
        super(mContext, popFilterBaseInterface);
        viewInit();
    }

    /**
     * Left empty: rows come from request results in getListDataAndShow, not from preset data.
     */
    @Override
    public void setPopData() {

    }

    @Override
    public void viewInit() {
        tv_price = popView.findViewById(R.id.tv_price);
        tv_quyu = popView.findViewById(R.id.tv_quyu);

        recycler = popView.findViewById(R.id.rcv);
        refreshLayout = popView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are both off because each request asks only for page 1 of
        // five rows, so there is nothing to page through.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        viewEmpty = popView.findViewById(R.id.view_empty);
        // The adapter reports through isNoData whether its data is empty, and the callback swaps
        // the list for the empty view. An empty response therefore shows the empty view rather
        // than a blank list.
        buyRentAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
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
            public int setLayout() {
                return R.layout.item_house_aipush;
            }

            @Override
            public void initViews(Context mContext, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, CustomListBean item) {
                // Level codes "0" to "3" map to the labels A to D, each with its own text colour
                // and background. For example, "2" gives "C级". Any other code hides the badge, and
                // the badge is made visible first so a recycled row hidden earlier shows again.
                final TextView tv_level = (TextView) holder.getView(R.id.tv_level);
                tv_level.setVisibility(View.VISIBLE);
                if (item.getCustomer_level().equals("0")) {
                    tv_level.setText("A级");
                    tv_level.setTextColor(Color.parseColor("#F87171"));
                    tv_level.setBackgroundResource(R.drawable.shape_ffecec_2);
                } else if (item.getCustomer_level().equals("1")) {
                    tv_level.setText("B级");
                    tv_level.setTextColor(Color.parseColor("#E7B723"));
                    tv_level.setBackgroundResource(R.drawable.shape_fbefcf_2);
                } else if (item.getCustomer_level().equals("2")) {
                    tv_level.setText("C级");
                    tv_level.setTextColor(Color.parseColor("#29A272"));
                    tv_level.setBackgroundResource(R.drawable.shape_e1fff3_2);
                } else if (item.getCustomer_level().equals("3")) {
                    tv_level.setText("D级");
                    tv_level.setTextColor(Color.parseColor("#7D7D7D"));
                    tv_level.setBackgroundResource(R.drawable.shape_f8f8f8_2);
                } else {
                    tv_level.setVisibility(View.GONE);
                }

                TextView tv_type_name = (TextView) holder.getView(R.id.tv_type_name);
                //-	求购方向数据字典ID 338 买房   339 租房  340 买租  下拉单选传ＩＤ
                if (item.getEntrust_type().equals("338")) {
                    tv_type_name.setText("买房");
                } else if (item.getEntrust_type().equals("339")) {
                    tv_type_name.setText("租房");
                } else if (item.getEntrust_type().equals("340")) {
                    tv_type_name.setText("买租");
                } else {
                    // Unknown codes clear the text so a reused row does not keep the previous
                    // customer's label.
                    tv_type_name.setText("");
                }

                holder.setText(R.id.tv_name, item.getCustomer_name());
                holder.setText(R.id.tv_time, "最后跟进：" + item.getLast_follow_up_time());
                holder.setText(R.id.tv_create_time, "录入时间：" + item.getCreate_time());
                // Joins intention, unit type and aspect with slashes, so the values "a", "b" and
                // "c" show as "a/b/c".
                holder.setText(R.id.tv_yixiang, item.getIntention() + "/" + item.getUnit_type() + "/" + item.getAspect_text());

                // TextUtils.isEmpty treats both null and "" as empty, and either one shows the
                // placeholder text.
                if (TextUtils.isEmpty(item.getBlock_text())){
                    holder.setText(R.id.tv_yixiang_quyu, "暂无意向");
                } else {
                    holder.setText(R.id.tv_yixiang_quyu, item.getBlock_text());
                }

                // Copies the customer name to the clipboard, then shares the listing as a web
                // page. The title is the community name, a space, the average price and a
                // per-square-metre suffix, so a price of 12000 reads as "name 12000元/㎡".
                holder.getView(R.id.iv_wx_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        T.showShort(context, "已复制客户名称");
                        ToolUtils.copy2Clip(context, item.getCustomer_name());
                        WeChatUtil.getInstance(context).shareWebPageObject(0, context, newHouseBean.getShare_url(), newHouseBean.getCommunity_name() + " " + newHouseBean.getAvg_price() + "元/㎡", newHouseBean.getShare_desc(), newHouseBean.getCommunity().getCover_image(), "");
                    }
                });

                // Tapping the row opens CustomDetailAct with this row's bean as a Serializable
                // extra under the key "bean".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", item);
                        Intent intent = new Intent(context, CustomDetailAct.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                // Copies the name at once, then starts WeChat after a 2000 ms delay. The Handler
                // is created in the click, so it posts to the main thread's looper.
                holder.getView(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            T.showShort(context, "已复制客户名称，正在为您跳转到微信");
                            ToolUtils.copy2Clip(context, item.getCustomer_name());
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent();
                                    // The explicit component names one activity inside the WeChat
                                    // package. If that activity is absent, startActivity throws,
                                    // and the inner catch shows the "not detected" toast. The
                                    // outer catch only covers failures before the runnable is
                                    // posted.
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(cmp);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_TEXT, "您好");
                                    try {
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        T.showShort(context, "未检测到微信");
                                    }
                                }

                            }, 2000);
                        } catch (Exception e) {
                            T.showShort(context, "未检测到微信");

                        }

                    }
                });

                // Requests this customer's phone numbers by id, then opens the RegionCallUtils
                // call popup anchored on the list.
                holder.getView(R.id.iv_dianhua).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        REQ_Factory.GET_CUSTOM_PHONELIST_REQ req = new REQ_Factory.GET_CUSTOM_PHONELIST_REQ();
                        req.customerId = item.getId();

                        BasePresent.doStaticCommRequest(context,
                                req,
                                true,
                                true,
                                new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomerFindNumberBean>>() {
                                    @Override
                                    public List<CustomerFindNumberBean> doMap(BaseResponse baseResponse) {
                                        // The response datas string is parsed as a JSON object,
                                        // and its "list" field is parsed into
                                        // CustomerFindNumberBean items.
                                        JSONObject jsonObject = JSONObject.parseObject(baseResponse.datas);
                                        String jsonArray = jsonObject.getString("list");
                                        return JSONObject.parseArray(jsonArray, CustomerFindNumberBean.class);
                                    }

                                    @Override
                                    public void onSuccess(List<CustomerFindNumberBean> s) throws Exception {

                                        List<RegionCallUtils.PhoneBean> phoneBeen = new ArrayList<>();
                                        // A null or empty result shows a toast asking for a phone
                                        // number and returns before any popup opens.
                                        if (s == null || s.size() == 0) {
                                            T.showShort(context, "请补充客户电话号码");
                                            return;
                                        }
                                        for (CustomerFindNumberBean bean : s) {
                                            // Each record becomes a PhoneBean built from its
                                            // contact information and number and labelled with the
                                            // customer's name. The popup therefore shows one entry
                                            // per returned number.
                                            RegionCallUtils.PhoneBean phoneBean = new RegionCallUtils.PhoneBean(bean.getContact_information(), bean.getContact_number());
                                            phoneBean.name = item.getCustomer_name();
                                            phoneBeen.add(phoneBean);
                                        }

                                        RegionCallUtils.getInstance().showPopupWoindows(recycler, context, phoneBeen, new RegionCallUtils.RegionCallInterface() {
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
                                            public void endCalling(String callRecordFilePath, String duration, String customName, String customPhone) {
                                                // When the call ends, a call-record bean is filled
                                                // with the duration, the recording path, status "0",
                                                // the customer id, name and phone, and the current
                                                // time. The time is stored both as epoch
                                                // milliseconds and as "MM-dd HH:mm".
                                                FCustomCallRecordBean fCustomCallRecordBean = new FCustomCallRecordBean();
                                                fCustomCallRecordBean.callDuringTime = "" + duration;
                                                fCustomCallRecordBean.callRecordFilePath = callRecordFilePath;
                                                fCustomCallRecordBean.callRecordStatus = "0";
                                                fCustomCallRecordBean.customid = item.getId();
                                                fCustomCallRecordBean.customName = customName;
                                                fCustomCallRecordBean.customPhone = customPhone;
                                                fCustomCallRecordBean.callTimeStamp = "" + System.currentTimeMillis();
                                                fCustomCallRecordBean.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                                            }
                                        });
                                    }

                                    @Override
                                    public void doStart() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }
                });

                holder.getView(R.id.iv_genjin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(buyRentAdapter);


        // Price tab: marks itself selected and bold and the area tab unselected and plain, sets
        // type to "1" and reloads. showListData also triggers it through performClick.
        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setSelected(true);
                tv_quyu.setSelected(false);
                tv_price.setTypeface(Typeface.DEFAULT_BOLD);
                tv_quyu.setTypeface(Typeface.DEFAULT);
                type = "1";
                getListDataAndShow();
            }
        });

        // Area tab: the mirror of the price tab, with type "2".
        tv_quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setSelected(false);
                tv_quyu.setSelected(true);
                tv_price.setTypeface(Typeface.DEFAULT);
                tv_quyu.setTypeface(Typeface.DEFAULT_BOLD);
                type = "2";
                getListDataAndShow();
            }
        });


        popView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(false);
            }
        });


        // Only the selected state is set here, matching the default type "1". The bold typeface
        // first appears when the tab is clicked.
        tv_price.setSelected(true);
    }

    /**
     * Entry point for opening the popup. The fields must be stored before the click, because the
     * click handler's request reads newHouseBean and its success handler reads clickView and
     * noanim. Every call resets the filter to price.
     */
    public void showListData(NewHouseBean houseBean, View clickView, boolean noanim) {
        this.clickView = clickView;
        this.noanim = noanim;
        this.newHouseBean = houseBean;
        tv_price.performClick();

    }

    @Override
    public int getLayout() {
        return R.layout.pop_house_aipush;
    }


    public void getListDataAndShow() {
        // Without a listing there is nothing to filter by, so a toast is shown and no request is
        // sent. The popup also stays closed.
        if (newHouseBean == null){
            T.showShort(mContext,"房源失效");
            return;
        }

        REQ_Factory.GET_CUSTOM_LIST_REQ req = new REQ_Factory.GET_CUSTOM_LIST_REQ();
        // The request always asks for the first page with five rows, of the "NewHouse" type.
        req.pageNo = "1";
        req.pageSize = "5";
        req.type = "NewHouse";
        if ("1".equals(type)) {
            req.filter.buyDemands__selling_price = new ArrayList<>();
            // A null average price is sent as "" inside a one-item list.
            req.filter.buyDemands__selling_price.add(newHouseBean.getAvg_price() == null ? "":newHouseBean.getAvg_price());
        }
        if ("2".equals(type)) {
            // The area filter is a list that holds one inner list of three levels: city, district
            // and region district. The outer list leaves room for more than one area, but only one
            // is added here.
            req.filter.buyDemands__area = new ArrayList<>();
            List<String> areaItems = new ArrayList<>();
            areaItems.add(newHouseBean.getCommunity().getCity());
            areaItems.add(newHouseBean.getCommunity().getDistrict());
            areaItems.add(newHouseBean.getCommunity().getRegion_district());
            req.filter.buyDemands__area.add(areaItems);
        }

        BasePresent.doStaticCommRequest(mContext,
                req,
                true,
                false,
                new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomListBean>>() {
                    @Override
                    public List<CustomListBean> doMap(BaseResponse baseResponse) {
                        // fromJSONListAuto is cast to the list type the adapter expects.
                        return (List<CustomListBean>) CustomListBean.fromJSONListAuto(baseResponse.datas, CustomListBean.class);
                    }

                    @Override
                    public void onSuccess(List<CustomListBean> response) throws Exception {
                        // The response replaces the adapter's rows. The popup is shown only when
                        // it is not already showing, so switching tabs while it is open just
                        // refreshes the list.
                        if (buyRentAdapter != null) {
                            buyRentAdapter.setData(response);
                        }
                        if (!isShowing()) {
                            showPopView(clickView, noanim);
                        }

                    }

                    @Override
                    public void doStart() {
                    }

                    // Errors are not handled here. If the first request fails, the popup never
                    // opens, and a failed tab switch leaves the old rows in place.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
