/*
 * Shows a popup listing up to five customers who match one property listing, matched either by
 * price or by area. showListData stores the listing, the anchor view and the animation flag, then
 * clicks the price tab. The tab sets type to "1" and calls getListDataAndShow. That method builds
 * a customer-list request whose category and filters depend on the listing's transaction type. On
 * success it fills the adapter and opens the popup if it is not already open. Each row's buttons
 * share the listing, open the customer's detail screen, jump to WeChat or start a phone call.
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
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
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

/**
 * AI推送-房源
 */
public class PopHouseAIPushView extends PopFilterBaseView2 {


    /**
     * List of matched customers; the phone-call popup also uses it as its anchor view.
     */
    private RecyclerView recycler;

    private SmartRefreshLayout refreshLayout;

    private View viewEmpty;

    /**
     * Holds the rows from the latest customer-list response; viewInit builds it and
     * getListDataAndShow replaces its data.
     */
    private MCommAdapter<CustomListBean> buyRentAdapter;

    private TextView tv_price;
    private TextView tv_quyu;

    /**
     * Anchor view for showPopView, set by showListData and used only when the popup is first
     * opened.
     */
    private View clickView;
    private boolean noanim;
    /**
     * getListDataAndShow reads this to choose which filter to fill; only the two tab listeners
     * change it.
     */
    private String type = "1";//1匹配价格 2匹配区域

    /**
     * The constructor calls viewInit, so the tabs and adapter exist before showListData can be
     * called.
     */
    public PopHouseAIPushView(Context context, PopFilterBaseView.PopFilterBaseInterface popFilterBaseInterface) {
        super(context, popFilterBaseInterface);
        viewInit();
    }

    @Override
    public void viewInit() {

        tv_price = popView.findViewById(R.id.tv_price);
        tv_quyu = popView.findViewById(R.id.tv_quyu);
        recycler = popView.findViewById(R.id.rcv);
        refreshLayout = popView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are turned off because the request always asks for page 1
        // with five rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        viewEmpty = popView.findViewById(R.id.view_empty);

        //初始化列表
        buyRentAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            // Swaps the list for the empty-state view depending on whether the adapter reports no
            // rows.
            @Override
            public void isNoData(boolean isNoData) {
                //空数据处理（是否显示空布局）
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
            public void initViews(Context context, MCommVH holder, View view) {
            }

            @Override
            public int setLayout() {
                return R.layout.item_house_aipush;
            }

            @Override
            public void bindData(final Context context, MCommVH holder, int position, final CustomListBean o) {

                //客户等级
                TextView tv_level = (TextView) holder.getView(R.id.tv_level);
                tv_level.setVisibility(View.VISIBLE);
                // Level "0" to "3" maps to the labels A to D, each with its own colour and
                // background. For example, "2" shows "C级" in green, and any other value hides the
                // tag.
                if (o.getCustomer_level().equals("0")) {
                    tv_level.setText("A级");
                    tv_level.setTextColor(Color.parseColor("#F87171"));
                    tv_level.setBackgroundResource(R.drawable.shape_ffecec_2);
                } else if (o.getCustomer_level().equals("1")) {
                    tv_level.setText("B级");
                    tv_level.setTextColor(Color.parseColor("#E7B723"));
                    tv_level.setBackgroundResource(R.drawable.shape_fbefcf_2);
                } else if (o.getCustomer_level().equals("2")) {
                    tv_level.setText("C级");
                    tv_level.setTextColor(Color.parseColor("#29A272"));
                    tv_level.setBackgroundResource(R.drawable.shape_e1fff3_2);
                } else if (o.getCustomer_level().equals("3")) {
                    tv_level.setText("D级");
                    tv_level.setTextColor(Color.parseColor("#7D7D7D"));
                    tv_level.setBackgroundResource(R.drawable.shape_f8f8f8_2);
                } else {
                    tv_level.setVisibility(View.GONE);
                }

                //客户类型
                TextView tv_type_name = (TextView) holder.getView(R.id.tv_type_name);
                // Only these three entrust codes set a label; any other code leaves the text as it
                // was.
                if (o.getEntrust_type().equals("338")) {
                    tv_type_name.setText("买房");
                } else if (o.getEntrust_type().equals("339")) {
                    tv_type_name.setText("租房");
                } else if (o.getEntrust_type().equals("340")) {
                    tv_type_name.setText("买租");
                }

                holder.setText(R.id.tv_name, o.getCustomer_name());     // 客户名称
                holder.setText(R.id.tv_time, "最后跟进：" + o.getLast_follow_up_time());  //最后跟进时间
                holder.setText(R.id.tv_create_time, "录入时间：" + o.getCreate_time());  //创建时间
                // Joins intention, unit type and orientation text with slashes, for example
                // "A/B/C".
                holder.setText(R.id.tv_yixiang, o.getIntention() + "/" + o.getUnit_type() + "/" + o.getAspect_text()); //意向
                // An empty or null area text shows the "no intention" placeholder instead.
                if (TextUtils.isEmpty(o.getBlock_text())) {
                    holder.setText(R.id.tv_yixiang_quyu, "暂无意向");  //意向区域
                } else {
                    holder.setText(R.id.tv_yixiang_quyu, o.getBlock_text());  //意向区域
                }

                //分享客户
                holder.getView(R.id.iv_wx_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        T.showShort(context, "已复制客户名称");
                        ToolUtils.copy2Clip(context, o.getCustomer_name());
                        WeChatUtil.getInstance(context).shareWebPageObject(
                                0,
                                context,
                                fangYuanEntity.getShare_url(),
                                fangYuanEntity.getCommunityInformation().getCommunity_name() +
                                        " " +
                                        ToolUtils.getFormatObjValue(fangYuanEntity.getBuilding_area()) + "㎡ " +
                                        fangYuanEntity.getRoom() + "室" + fangYuanEntity.getHall() + "厅",
                                fangYuanEntity.getShare_desc(),
                                fangYuanEntity.getShowImage(), ""
                        );
                    }
                });

                //跳转到客户详情
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", o);

                        Intent intent = new Intent(context, CustomDetailAct.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                });

                //去分享微信
                holder.getView(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            T.showShort(context, "已复制客户名称，正在为您跳转到微信");
                            ToolUtils.copy2Clip(context, o.getCustomer_name());
                            // The Handler is tied to the looper of the thread that handles the
                            // click, so the delayed launch runs on the UI thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(cop);
                                    intent.setAction("android.intent.action.SEND");
                                    intent.setType("image/*");
                                    intent.putExtra("android.intent.extra.TEXT", "您好");
                                    try {
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        T.showShort(context, "未检测到微信");
                                    }
                                }
                            }, 2000); //延迟2秒跳转微信
                        } catch (Exception e) {
                            T.showShort(context, "未检测到微信");

                        }
                    }
                });

                //跟进-拨打电话
                holder.getView(R.id.iv_dianhua).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        REQ_Factory.GET_CUSTOM_PHONELIST_REQ req = new REQ_Factory.GET_CUSTOM_PHONELIST_REQ();
                        req.customerId = o.getId();
                        BasePresent.doStaticCommRequest(context, req, true, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomerFindNumberBean>>() {
                            @Override
                            public void doStart() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public List<CustomerFindNumberBean> doMap(BaseResponse baseResponse) {
                                // The response's datas is a JSON object whose "list" field holds
                                // the array of number entries.
                                return JSONObject.parseArray(JSONObject.parseObject(baseResponse.datas).getString("list"), CustomerFindNumberBean.class);
                            }

                            @Override
                            public void onSuccess(List<CustomerFindNumberBean> findNumberBeans) throws Exception {
                                List<RegionCallUtils.PhoneBean> list = new ArrayList<>();
                                if (findNumberBeans == null || findNumberBeans.size() == 0) {
                                    T.showShort(context, "请补充客户电话号码");
                                } else {
                                    for (CustomerFindNumberBean bean : findNumberBeans) {
                                        // Each entry becomes a PhoneBean built from its contact
                                        // info and number, labelled with the customer's name so
                                        // the call popup can show it.
                                        RegionCallUtils.PhoneBean phoneBean = new RegionCallUtils.PhoneBean(bean.getContact_information(), bean.getContact_number());
                                        phoneBean.name = o.getCustomer_name();
                                        list.add(phoneBean);
                                    }
                                    RegionCallUtils.getInstance().showPopupWoindows(recycler, context, list, new RegionCallUtils.RegionCallInterface() {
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
                                        public void endCalling(String callRecordFilePath, String callDuringTime, String customName, String customPhone) {
                                            FCustomCallRecordBean bean = new FCustomCallRecordBean();
                                            bean.callDuringTime = "" + callDuringTime;
                                            bean.callRecordFilePath = callRecordFilePath;

                                            bean.callRecordStatus = "0";
                                            bean.customid = o.getId();
                                            bean.customName = customName;
                                            bean.customPhone = customPhone;
                                            // Because callDuringTime is a String, this joins the
                                            // duration text and the current millisecond time as
                                            // text rather than adding them.
                                            bean.callTimeStamp = callDuringTime + System.currentTimeMillis();
                                            bean.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                                        }
                                    });
                                }
                            }
                        });

                    }
                });

                //跟进
                holder.getView(R.id.iv_genjin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });

            }

        });

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(buyRentAdapter);

        //点击事件-匹配价格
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
        //点击事件-匹配区域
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

        //关闭弹框
        popView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(false);
            }
        });
        // Starts with the price tab highlighted, matching the default type "1".
        tv_price.setSelected(true);
    }

    /**
     * Listing that customers are matched against, set by showListData. The share button and
     * getListDataAndShow both read it; while it is null, no request is sent.
     */
    private FangYuanEntity fangYuanEntity;

    //显示ai推荐客户
    public void showListData(FangYuanEntity fangYuanEntity, View v, boolean noanim) {
        clickView = v;
        this.noanim = noanim;
        this.fangYuanEntity = fangYuanEntity;
        tv_price.performClick();

    }

    //1匹配价格 2匹配区域
    public void getListDataAndShow() {
        if (fangYuanEntity == null) {
            T.showShort(mContext, "房源失效");
            return;
        }
        // Always asks for the first page of five rows.
        REQ_Factory.GET_CUSTOM_LIST_REQ req = new REQ_Factory.GET_CUSTOM_LIST_REQ();
        req.pageNo = "1";
        req.pageSize = "5";
        /**
         * 传递参数（1在售 3成交）
         * Tenant    租房客源
         * BuyRent   租售客源
         * SecondHand出售客源
         */
        switch (fangYuanEntity.getTransaction_type()) {
            case "1":
                //在出售
                req.type = "SecondHand";
                if ("1".equals(type)) {
                    req.filter.buyDemands__selling_price = new ArrayList<>();
                    // A missing selling price is sent as an empty string rather than omitted.
                    req.filter.buyDemands__selling_price.add(fangYuanEntity.getSellingPrice() == null ? "" : fangYuanEntity.getSellingPrice().getPrice());
                }
                if ("2".equals(type)) {
                    req.filter.buyDemands__area = new ArrayList<>();
                    // The area filter is a list holding one three-part path: city, district, then
                    // sub-district.
                    List<String> area = new ArrayList<>();
                    area.add(fangYuanEntity.getCommunityInformation().getCity());
                    area.add(fangYuanEntity.getCommunityInformation().getDistrict());
                    area.add(fangYuanEntity.getCommunityInformation().getRegion_district());
                    req.filter.buyDemands__area.add(area);
                }
                break;
            case "2"://在出租
                req.type = "Tenant";
                if ("1".equals(type)) {
                    req.filter.leaseDemands__lease_price = new ArrayList<>();
                    req.filter.leaseDemands__lease_price.add(fangYuanEntity.getRent() == null ? "" : fangYuanEntity.getRent().getPrice());
                }
                if ("2".equals(type)) {
                    req.filter.leaseDemands__area = new ArrayList<>();
                    List<String> area = new ArrayList<>();
                    area.add(fangYuanEntity.getCommunityInformation().getCity());
                    area.add(fangYuanEntity.getCommunityInformation().getDistrict());
                    area.add(fangYuanEntity.getCommunityInformation().getRegion_district());
                    req.filter.leaseDemands__area.add(area);
                }
                break;
            case "3":
                //已成交
                req.type = "BuyRent";
                // For type "3", price matching fills both the sale-price and the rent filters,
                // each falling back to an empty string.
                if ("1".equals(type)) {
                    req.filter.buyDemands__selling_price = new ArrayList<>();
                    req.filter.buyDemands__selling_price.add(fangYuanEntity.getSellingPrice() == null ? "" : fangYuanEntity.getSellingPrice().getPrice());
                    req.filter.leaseDemands__lease_price = new ArrayList<>();
                    req.filter.leaseDemands__lease_price.add(fangYuanEntity.getRent() == null ? "" : fangYuanEntity.getRent().getPrice());
                }
                if ("2".equals(type)) {
                    req.filter.leaseDemands__area = new ArrayList<>();
                    req.filter.buyDemands__area = new ArrayList<>();
                    // One area list object is added to both the lease and the buy area filters.
                    List<String> area = new ArrayList<>();
                    area.add(fangYuanEntity.getCommunityInformation().getCity());
                    area.add(fangYuanEntity.getCommunityInformation().getDistrict());
                    area.add(fangYuanEntity.getCommunityInformation().getRegion_district());
                    req.filter.leaseDemands__area.add(area);
                    req.filter.buyDemands__area.add(area);
                }
                break;
        }

        BasePresent.doStaticCommRequest(mContext, req, true, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomListBean>>() {
            @Override
            public void doStart() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public List<CustomListBean> doMap(BaseResponse baseResponse) {
                return CustomListBean.fromJSONListAuto(baseResponse.datas, CustomListBean.class);
            }

            @Override
            public void onSuccess(List<CustomListBean> customerPublicList) throws Exception {
                // Replaces the rows with the new result; the adapter's isNoData callback then
                // picks between list and empty view.
                if (buyRentAdapter != null)
                    buyRentAdapter.setData(customerPublicList);

                // Opens the popup only on the first load; switching tabs while it is open updates
                // the list in place.
                if (!isShowing()) {
                    showPopView(clickView, noanim);
                }

            }
        });
    }

    @Override
    public void setPopData() {
    }

    @Override
    public int getLayout() {
        return R.layout.pop_house_aipush;
    }


}
