/*
 * Shows a paged list of house listings for one transaction type, with five header tabs (area,
 * price, room layout, more and sort) that open filter popups. newInstance stores the type in the
 * arguments, and viewInitialization reads it back, builds the list adapter, the refresh listeners
 * and the popups, and doBusiness then starts the first load. Every popup confirm writes its
 * choices into the presenter's shared request object, presenter.houseListReq, and then calls
 * getHouseList(type, true) to reload from the first page. The presenter hands results back through
 * setFangyuanListData and sort options through setSortView. EventBus is registered in
 * baseInitialization and unregistered in onDestroy, and its events either reload the list or close
 * popups on outside touches.
 */
package com.lorberix.agency.app.module.house.base.sell_rent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.module.house.base.popup.PopFilterMoreView;
import com.lorberix.agency.app.module.house.base.popup.PopHouseAIPushView;
import com.lorberix.agency.app.module.house.base.popup.PopHuXingView2;
import com.lorberix.agency.app.module.house.base.popup.PopPaixuView2;
import com.lorberix.agency.app.module.house.base.popup.PopPriceView2;
import com.lorberix.agency.app.module.house.base.popup.PopQuyuView2;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;
import com.lorberix.agency.common.eventbus.HouseEditEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PaiXuBean;
import com.lorberix.agency.views.pop.PopShareView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.adapter.MMulitCommAdapter;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is both the view of the MVP triple and the owner of every popup, so all filter
 * state lives in presenter.houseListReq and each popup callback reaches it through the presenter
 * field.
 */
public class SellRentFrag extends MvpFrag<ISellRentView, ISellRentModel, SellRentPresenter> implements ISellRentView {
    /**
     * Each filter tab is a container (ll_*), a label (tv_*) and an arrow icon (iv_*). The label
     * and icon always have their selected state set together, and that state marks the tab as open
     * or as having an active filter.
     */
    @BindView(R.id.ll_quyu)
    View ll_quyu;
    @BindView(R.id.iv_select_quyu)
    ImageView ivSelectQuyu;
    @BindView(R.id.tv_select_quyu)
    TextView tvSelectQuyu;
    @BindView(R.id.ll_price)
    View ll_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.ll_huxing)
    View ll_huxing;
    @BindView(R.id.tv_huxing)
    TextView tv_huxing;
    @BindView(R.id.iv_huxing)
    ImageView iv_huxing;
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

    @BindView(R.id.ll_tools)
    View ll_tools;
    @BindView(R.id.rl_mainview)
    View rl_mainview;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Shown in place of the recycler whenever the adapter reports through isNoData that it has no
     * rows.
     */
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    /**
     * Pull-to-refresh and load-more both go through getHouseList, and setFangyuanListData stops
     * both indicators when data arrives.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Transaction type taken from the arguments. It is passed to every getHouseList call and to
     * the price and more popups, and the price callback branches on the values "1", "2" and "3".
     */
    private String type;

    //筛选-区域
    private PopQuyuView2 popQuyuView;
    //筛选-价格
    private PopPriceView2 popPriceView;
    //筛选-户型
    private PopHuXingView2 popHuXingView;
    //筛选-更多
    private PopFilterMoreView popFilterMoreView;
    //排序筛选
    private PopPaixuView2 popPaixuView;
    //ai推送筛选
    private PopHouseAIPushView popHouseAIPushView;
    /**
     * Adapter over FangYuanEntity rows with two layouts, chosen by each row's transaction type.
     */
    private MMulitCommAdapter<FangYuanEntity> sellRentAdapter;

    @Override
    public SellRentPresenter initPresenter() {
        return new SellRentPresenter();
    }

    /**
     * viewInitialization reads the type back with getArguments().getString("type"), so the
     * fragment has to be created here. Without arguments getArguments() is null and that read
     * fails.
     */
    public static SellRentFrag newInstance(String type) {
        SellRentFrag tabFrag = new SellRentFrag();
        Bundle args = new Bundle();
        args.putString("type", type);
        tabFrag.setArguments(args);
        return tabFrag;
    }

    /**
     * Registers the subscriber methods near the end of the class. The matching unregister is in
     * onDestroy, and skipping it would keep this fragment receiving events after it is destroyed.
     */
    @Override
    public void baseInitialization() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void viewInitialization() {
        type = getArguments().getString("type");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Builds the adapter from two callbacks: one picks the layout and view type and reports
        // empty data, the other fills each row.
        sellRentAdapter = new MMulitCommAdapter<>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface<FangYuanEntity>() {
            @Override
            public MCommVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType, Context context, MCommVH.MCommVHInterface vhInterface) {
                // Only view type 3 gets the combined sale-and-rent layout. Types 1 and 2 share
                // item_sell_rent and are created with 1 as the holder's last argument.
                if (viewType == 3) {
                    return new MCommVH(inflater.inflate(R.layout.item_sell_and_rent, parent, false), context, vhInterface, 3);
                }
                return new MCommVH(inflater.inflate(R.layout.item_sell_rent, parent, false), context, vhInterface, 1);
            }

            @Override
            public int getItemViewType(int position, FangYuanEntity fangYuanEntity) {
                if ("2".equals(fangYuanEntity.getTransaction_type())) {
                    return 2;
                } else if ("3".equals(fangYuanEntity.getTransaction_type())) {
                    return 3;
                }
                return 1;
            }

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
        }, new MCommVH.MCommVHInterface<FangYuanEntity>() {
            @Override
            public void bindData(Context context, MCommVH holder, final int position, final FangYuanEntity fangYuanEntity) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                // Picks the image in order: the cover image if ToolUtils.isNull says it is set,
                // otherwise the first entry of the housing image list, otherwise an empty path. In
                // each case ic_fangyuan_noimg is the placeholder passed to Glide.
                if (!ToolUtils.isNull(fangYuanEntity.getCover_image())) {
                    GlideUtils.loadImage(context, fangYuanEntity.getCover_image(), ivImg, R.mipmap.ic_fangyuan_noimg);
                } else if (fangYuanEntity.getHousingImageManage() != null && fangYuanEntity.getHousingImageManage().size() > 0) {
                    GlideUtils.loadImage(context, fangYuanEntity.getHousingImageManage().get(0).getImage(), ivImg, R.mipmap.ic_fangyuan_noimg);
                } else {
                    GlideUtils.loadImage(context, "", ivImg, R.mipmap.ic_fangyuan_noimg);
                }
                // Title is the community name followed by a space when community information
                // exists, then the formatted building area with ㎡, then room and hall counts. For
                // example, community "A" with 3 rooms and 2 halls gives "A <area>㎡ 3室2厅".
                holder.setText(R.id.tv_name, (fangYuanEntity.getCommunityInformation() != null ? (fangYuanEntity.getCommunityInformation().getCommunity_name() + " ") : "") + ToolUtils.getFormatObjValue(fangYuanEntity.getBuilding_area()) + "㎡ " + fangYuanEntity.getRoom() + "室" + fangYuanEntity.getHall() + "厅");
                // Joins building, unit and room names with "-". The three nested objects are
                // dereferenced without checks, so each entity must carry all of them.
                holder.setText(R.id.tv_loudong, fangYuanEntity.getBuildingManage().getBuilding_name() + "-" + fangYuanEntity.getUnitManage().getUnit_name() + "-" + fangYuanEntity.getRoomManage().getRoom_name());
                holder.setText(R.id.tv_time, fangYuanEntity.getUpdate_time());
                holder.setText(R.id.tv_recordman, "录入人:" + fangYuanEntity.getEntry_person());
                // A new share popup is built on every tap and receives the tapped entity.
                holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PopShareView(getMContext()).showPop(v, fangYuanEntity);
                    }
                });
                // Opens the detail screen with the listing id and its own transaction type, which
                // can differ from this fragment's type.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", fangYuanEntity.getId());
                        bundle.putString("type", fangYuanEntity.getTransaction_type());
                        gotoActivity(HouseDetailAct.class, false, bundle);
                    }
                });
                // The price block depends on the row: the combined layout shows rent and sale
                // together, "1" shows sale total and unit price, "2" shows monthly rent, and any
                // other type shows only the sale total. Unit price visibility is set in every
                // branch because recycled holders keep the last value.
                TextView tvDanjia = (TextView) holder.getView(R.id.tv_danjia);
                // Combined rows prefix both prices. For example, rent 3000 and sale 150 with unit
                // price 20000 show "租：3000元/月", "售：150万" and "20000元/㎡".
                if (holder.getItemViewType() == 3) {
                    if (fangYuanEntity.getRent() == null) {
                        holder.setText(R.id.tv_rent_1, "租：暂无租价");
                    } else {
                        holder.setText(R.id.tv_rent_1, "租：" + fangYuanEntity.getRent().getPrice() + "元/月");
                    }
                    if (fangYuanEntity.getSellingPrice() == null) {
                        holder.setText(R.id.tv_money, "暂无售价");
                        holder.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        holder.setText(R.id.tv_money, "售：" + fangYuanEntity.getSellingPrice().getPrice() + "万");
                        holder.setText(R.id.tv_danjia, fangYuanEntity.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tvDanjia.setVisibility(View.VISIBLE);
                } else if ("1".equals(fangYuanEntity.getTransaction_type())) {
                    //售
                    if (fangYuanEntity.getSellingPrice() == null) {
                        holder.setText(R.id.tv_money, "暂无售价");
                        holder.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        holder.setText(R.id.tv_money, fangYuanEntity.getSellingPrice().getPrice() + "万");
                        holder.setText(R.id.tv_danjia, fangYuanEntity.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tvDanjia.setVisibility(View.VISIBLE);
                } else if ("2".equals(fangYuanEntity.getTransaction_type())) {
                    //租
                    if (fangYuanEntity.getRent() == null) {
                        holder.setText(R.id.tv_money, "暂无租价");
                    } else {
                        holder.setText(R.id.tv_money, fangYuanEntity.getRent().getPrice() + "元/月");
                    }
                    tvDanjia.setVisibility(View.GONE);
                } else {
                    if (fangYuanEntity.getSellingPrice() == null) {
                        holder.setText(R.id.tv_money, "暂无售价");
                    } else {
                        holder.setText(R.id.tv_money, fangYuanEntity.getSellingPrice().getPrice() + "万");
                    }
                    tvDanjia.setVisibility(View.GONE);
                }
                // Uses popHouseAIPushView, which is created at the end of viewInitialization. Rows
                // are only tapped after that, so the field is set by then. The holder's iv_ai view
                // is passed as the anchor.
                holder.getView(R.id.iv_ai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popHouseAIPushView.showListData(fangYuanEntity, holder.getView(R.id.iv_ai), false);
                    }
                });
            }

            // No per-holder setup is needed because bindData looks up every view it uses.
            @Override
            public void initViews(Context mContext, MCommVH holder, View convertView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_sell_rent;
            }
        });
        recycler.setAdapter(sellRentAdapter);
        // Refresh passes true so the presenter restarts and setFangyuanListData replaces the data.
        // Load-more passes false so the next page is appended.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHouseList(type, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getHouseList(type, false);
            }
        });
        // The area popup has two modes: subPosition 0 is the district and business-circle tab, and
        // any other position is the subway tab. Confirming one mode empties the filter lists of
        // the other, so only one kind of area filter is sent.
        popQuyuView = new PopQuyuView2(getActivity(), new PopQuyuView2.QuyuInterface() {
            @Override
            public void setOnConfirm(int subPosition, Map<Integer, QuyuShaiBean.ChildrenBean> districtMap, Map<String, QuyuShaiBean.ChildrenBean> regionMap,
                                     List<List<QuyuShaiBean>> list, Map<Integer, QuyuShaiBean.ChildrenBean> streetMap) {
                if (subPosition == 0) {
                    //行政区 商圈
                    List<String> districtStrings = new ArrayList<>();
                    List<String> regionStrings = new ArrayList<>();
                    // Sends the value of each checked item, not its label, for both districts and
                    // regions.
                    if (districtMap.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean childrenBean : districtMap.values()) {
                            districtStrings.add(childrenBean.getValue());
                        }
                    }
                    if (regionMap.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean regionShaiBean : regionMap.values()) {
                            regionStrings.add(regionShaiBean.getValue());
                        }
                    }
                    // A fresh empty subway list drops any earlier subway choice while keeping the
                    // field non-null for the size checks in isDismiss.
                    presenter.houseListReq.filter.communityInformation__subway=new ArrayList<List<String>>();
                    presenter.houseListReq.filter.communityInformation__district = districtStrings;
                    presenter.houseListReq.filter.communityInformation__region_district = regionStrings;
                    // Label rules: nothing picked resets to "区域". One district with one region
                    // shows the region's label, and one district alone shows its label. Anything
                    // else, such as one district with two regions, shows "多选".
                    if (districtMap.size() == 0 && regionMap.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    } else if (districtMap.size() == 1 && regionMap.size() == 1) {
                        List<String> keys = new ArrayList<>(regionMap.keySet());
                        tvSelectQuyu.setText(regionMap.get(keys.get(0)).getLabel());
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else if (districtMap.size() == 1 && regionMap.size() == 0) {
                        List<Integer> keys = new ArrayList<>(districtMap.keySet());
                        tvSelectQuyu.setText(districtMap.get(keys.get(0)).getLabel());
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else {
                        tvSelectQuyu.setText("多选");
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    }
                } else {
                    //地铁
                    List<List<String>> stringList = new ArrayList<>();
                    //地铁线路
                    List<QuyuShaiBean.ChildrenBean> childrenBeans = list.get(subPosition).get(0).getChildren();
                    // Each selected line contributes one triple for each of its selected stations:
                    // the fixed first element "2184", the line value and the station value. Lines
                    // without a children list are skipped.
                    for (QuyuShaiBean.ChildrenBean childrenBean : childrenBeans) {
                        if (childrenBean.isSelect() && childrenBean.getChildren() != null) {
                            for (QuyuShaiBean.ChildrenBean childrenBean1 : childrenBean.getChildren()) {
                                if (childrenBean1.isSelect()) {
                                    List<String> stringList1 = new ArrayList<>();
                                    stringList1.add("2184");
                                    stringList1.add(childrenBean.getValue());
                                    stringList1.add(childrenBean1.getValue());
                                    stringList.add(stringList1);
                                }
                            }
                        }
                    }

                    // Each streetMap entry adds a triple with "0" as its third element. For
                    // example, two stations on one line plus one street entry give three triples,
                    // so the label becomes "多选".
                    if (streetMap.size() != 0) {
                        for (Map.Entry<Integer, QuyuShaiBean.ChildrenBean> entry : streetMap.entrySet()) {
                            QuyuShaiBean.ChildrenBean value = entry.getValue();
                            List<String> stringList1 = new ArrayList<>();
                            stringList1.add("2184");
                            stringList1.add(value.getValue());
                            stringList1.add("0");
                            stringList.add(stringList1);
                        }
                    }

                    // An empty result resets the tab to "区域", a single triple shows one label, and
                    // two or more show "多选".
                    if (stringList.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    } else if (stringList.size() == 1) {
                        if (streetMap.size() == 0) {
                            List<String> keys = new ArrayList<>(regionMap.keySet());
                            tvSelectQuyu.setText(regionMap.get(keys.get(0)).getLabel());
                        } else {
                            List<Integer> keys = new ArrayList<>(districtMap.keySet());
                            tvSelectQuyu.setText(districtMap.get(keys.get(0)).getLabel());
                        }
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else {
                        tvSelectQuyu.setText("多选");
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    }
                    // Clears the district and region lists so only the subway filter is sent.
                    presenter.houseListReq.filter.communityInformation__district = new ArrayList<>();
                    presenter.houseListReq.filter.communityInformation__region_district = new ArrayList<>();
                    presenter.houseListReq.filter.communityInformation__subway = stringList;
                }
                // Each confirm reloads from the first page and then closes the popup.
                presenter.getHouseList(type, true);
                popQuyuView.dismiss(true);
            }

            @Override
            public void isShow() {
                try {
                    tvSelectQuyu.setSelected(true);
                    ivSelectQuyu.setSelected(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void isDismiss() {
                try {
                    if (presenter.houseListReq.filter.communityInformation__district.size() == 0 && presenter.houseListReq.filter.communityInformation__region_district.size() == 0 && presenter.houseListReq.filter.communityInformation__subway.size() == 0) {
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Loads the popup's option data after its callbacks are attached.
        popQuyuView.setPopData();

        // Room-layout popup. The filter gets option names rather than ids, so choosing "3室" sends
        // ["3室"], and an empty selection sends an empty list.
        popHuXingView = new PopHuXingView2(getMContext(), new PopHuXingView2.OnHuXingConfirm() {
            @Override
            public void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectList) {
                if (selectList.size() == 0) {
                    tv_huxing.setSelected(false);
                    iv_huxing.setSelected(false);
                    tv_huxing.setText("户型");
                } else if (selectList.size() == 1) {
                    // With one entry, the first key of the map gives the single chosen option, and
                    // its name becomes the tab label.
                    List<Integer> keys = new ArrayList<>(selectList.keySet());
                    tv_huxing.setText(selectList.get(keys.get(0)).getOption_name());
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                } else {
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                    tv_huxing.setText("多选");
                }
                List<String> strings = new ArrayList<>();
                for (Map.Entry<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : selectList.entrySet()) {
                    strings.add(entry.getValue().getOption_name());
                }
                presenter.houseListReq.filter.room = strings;
                presenter.getHouseList(type, true);
                popHuXingView.dismiss(true);
            }

            @Override
            public void isShow() {
                try {
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void isDismiss() {
                try {
                    // The highlight stays after closing while a room filter is applied.
                    if (presenter.houseListReq.filter.room.size() == 0) {
                        tv_huxing.setSelected(false);
                        iv_huxing.setSelected(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        popHuXingView.setPopData();
        // The price popup also receives the fragment type, so it can offer sale prices, rent
        // prices or both.
        popPriceView = new PopPriceView2(getMContext(), new PopPriceView2.OnPriceConfirm() {
            @Override
            public void setConfirm(String salePriceBegin, String salePriceEnd, String rentPriceBegin, String rentPriceEnd, List<String> selectSalePrices, List<String> selectRentPrices) {
                // Maps the type "1" to sale (0), "2" to rent (1) and "3" to both (2). Any other
                // value leaves -1, so no case runs and no price filter changes, but the list still
                // reloads below.
                int houseType = -1;
                switch (type) {
                    case "1":
                        houseType = 0;
                        break;
                    case "2":
                        houseType = 1;
                        break;
                    case "3":
                        houseType = 2;
                        break;
                }
                switch (houseType) {
                    case 0:
                        // Sale price filter. Preset choices with no typed bounds show the single
                        // choice or "多选". Typed bounds show a range, or with one bound "300万以下"
                        // for end "300" and "100万以上" for begin "100".
                        presenter.houseListReq.filter.sellingPrice__price = selectSalePrices;
                        if (selectSalePrices.size() == 0) {
                            tv_price.setText("价格");
                            tv_price.setSelected(false);
                            iv_price.setSelected(false);
                        } else {


                            if (TextUtils.isEmpty(salePriceBegin) && TextUtils.isEmpty(salePriceEnd)) {
                                if (selectSalePrices.size() == 1) {
                                    tv_price.setText(selectSalePrices.get(0));
                                } else {
                                    tv_price.setText("多选");
                                }
                            } else if (!TextUtils.isEmpty(salePriceBegin) && !TextUtils.isEmpty(salePriceEnd)) {
                                // Reversed typed bounds are shown in ascending order: begin "500"
                                // and end "200" show "200-500". parseDouble throws on non-numeric
                                // text.
                                if (Double.parseDouble(salePriceBegin) > Double.parseDouble(salePriceEnd)) {
                                    tv_price.setText(salePriceEnd + "-" + salePriceBegin);
                                } else {
                                    tv_price.setText(salePriceBegin + "-" + salePriceEnd);
                                }
                            } else {
                                if (TextUtils.isEmpty(salePriceBegin)) {
                                    tv_price.setText(salePriceEnd + "万以下");
                                } else {
                                    tv_price.setText(salePriceBegin + "万以上");
                                }
                            }
                            tv_price.setSelected(true);
                            iv_price.setSelected(true);
                        }
                        break;
                    case 1:


                        // Rent follows the same rules as sale, but single-bound labels have no 万
                        // unit: end "2000" shows "2000以下".
                        presenter.houseListReq.filter.rent__price = selectRentPrices;
                        if (selectRentPrices.size() == 0) {
                            tv_price.setText("价格");
                            tv_price.setSelected(false);
                            iv_price.setSelected(false);
                        } else {
                            if (TextUtils.isEmpty(rentPriceBegin) && TextUtils.isEmpty(rentPriceEnd)) {
                                if (selectRentPrices.size() == 1) {
                                    tv_price.setText(selectRentPrices.get(0));
                                } else {
                                    tv_price.setText("多选");
                                }
                            } else if (!TextUtils.isEmpty(rentPriceBegin) && !TextUtils.isEmpty(rentPriceEnd)) {
                                if (Double.parseDouble(rentPriceBegin) > Double.parseDouble(rentPriceEnd)) {
                                    tv_price.setText(rentPriceEnd + "-" + rentPriceBegin);
                                } else {
                                    tv_price.setText(rentPriceBegin + "-" + rentPriceEnd);
                                }
                            } else {
                                if (TextUtils.isEmpty(rentPriceBegin)) {
                                    tv_price.setText(rentPriceEnd + "以下");
                                } else {
                                    tv_price.setText(rentPriceBegin + "以上");
                                }
                            }
                            tv_price.setSelected(true);
                            iv_price.setSelected(true);
                        }
                        break;
                    case 2:
                        // The combined type never shows a range label. Any chosen sale or rent
                        // price shows "多选", and both lists are replaced together.
                        if (selectRentPrices.size() == 0 && selectSalePrices.size() == 0) {
                            tv_price.setText("价格");
                            tv_price.setSelected(false);
                            iv_price.setSelected(false);
                        } else {
                            tv_price.setText("多选");
                            tv_price.setSelected(true);
                            iv_price.setSelected(true);
                        }
                        presenter.houseListReq.filter.sellingPrice__price = selectSalePrices;
                        presenter.houseListReq.filter.rent__price = selectRentPrices;
                        break;
                }

                presenter.getHouseList(type, true);
                popPriceView.dismiss(true);
            }

            @Override
            public void isShow() {
                try {
                    tv_price.setSelected(true);
                    iv_price.setSelected(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void isDismiss() {
                try {
                    // The tab stays highlighted after closing while either price list is
                    // non-empty. A null list throws and the catch keeps the current state.
                    if (presenter.houseListReq.filter.rent__price.size() == 0 && presenter.houseListReq.filter.sellingPrice__price.size() == 0) {
                        tv_price.setSelected(false);
                        iv_price.setSelected(false);
                    }
                } catch (Exception e) {
                }
            }
        }, type);
        popPriceView.setPopData();
        // More-filters popup. It receives the fragment type, and its confirm gets a map of option
        // maps keyed by category plus typed area bounds.
        popFilterMoreView = new PopFilterMoreView(getMContext(), new PopFilterMoreView.OnMoreConfirm() {
            @Override
            public void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> maps, String areaStart, String areaEnd) {
                // Only the houseLabel and rentWay maps are null-checked below. The other
                // categories are used directly, so the popup must always supply those keys.
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> areaMap = maps.get("area");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> houseLabelMap = maps.get("houseLabel");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> aspectMap = maps.get("aspect");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> decorationMap = maps.get("decoration");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> floorMap = maps.get("houseFloorType");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> purposesMap = maps.get("housingPurposes");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> elevatorMap = maps.get("elevator");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> carportMap = maps.get("houseCarport");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> typeMap = maps.get("rentWay");
                // The tab reads "更多" and is unhighlighted only when no area bound is typed and
                // every category map is empty. Any single choice switches it to "多选".
                if (TextUtils.isEmpty(areaStart) && TextUtils.isEmpty(areaEnd) && areaMap.size() == 0 && (houseLabelMap == null || houseLabelMap.size() == 0)
                        && aspectMap.size() == 0 && decorationMap.size() == 0 && floorMap.size() == 0
                        && purposesMap.size() == 0 && elevatorMap.size() == 0
                        && carportMap.size() == 0 && (typeMap == null || typeMap.size() == 0)) {
                    tv_more.setSelected(false);
                    iv_more.setSelected(false);
                    tv_more.setText("更多");
                } else {
                    tv_more.setSelected(true);
                    iv_more.setSelected(true);
                    tv_more.setText("多选");
                }

                List<String> area = new ArrayList<>();

                // Area values are preset option names when no bound is typed. Two typed bounds
                // give one range string, and a single bound still gives "start-end", for example
                // start "50" with end "" giving "50-".
                if (TextUtils.isEmpty(areaStart) && TextUtils.isEmpty(areaEnd)) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : areaMap.entrySet()) {
                        area.add(entry.getValue().getOption_name());
                    }
                } else if (!TextUtils.isEmpty(areaStart) && !TextUtils.isEmpty(areaEnd)) {
                    // Reversed bounds are swapped, so "120" and "80" give "80-120".
                    // Double.parseDouble throws NumberFormatException on non-numeric text.
                    if (Double.parseDouble(areaStart) > Double.parseDouble(areaEnd)) {
                        area.add(areaEnd + "-" + areaStart);
                    } else {
                        area.add(areaStart + "-" + areaEnd);
                    }
                } else {
                    area.add(areaStart + "-" + areaEnd);
                }

                // Labels, aspect, decoration, floor type, purposes, carport and rent way are sent
                // as option ids, unlike area and elevator, which are sent as option names.
                List<String> houseLabelIds = new ArrayList<>();
                if (houseLabelMap != null) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : houseLabelMap.entrySet()) {
                        houseLabelIds.add(entry.getValue().getId());
                    }
                }

                List<String> aspectIds = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : aspectMap.entrySet()) {
                    aspectIds.add(entry.getValue().getId());
                }

                List<String> decopationIds = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : decorationMap.entrySet()) {
                    decopationIds.add(entry.getValue().getId());
                }

                List<String> floorIds = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : floorMap.entrySet()) {
                    floorIds.add(entry.getValue().getId());
                }

                List<String> purposesIds = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : purposesMap.entrySet()) {
                    purposesIds.add(entry.getValue().getId());
                }

                List<String> carportIds = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : carportMap.entrySet()) {
                    carportIds.add(entry.getValue().getId());
                }

                List<String> typeIds = new ArrayList<>();
                if (typeMap != null) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : typeMap.entrySet()) {
                        typeIds.add(entry.getValue().getId());
                    }
                }

                String ladderBuildings = "";
                // Only the last entry's option name is kept; an empty elevator selection clears
                // the filter.
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : elevatorMap.entrySet()) {
                    ladderBuildings = entry.getValue().getOption_name();
                }
                // Every confirm replaces all of these filter fields, so clearing a category in the
                // popup removes it from the request. buildingManage must already exist on the
                // filter.
                presenter.houseListReq.filter.buildingManage.building_elevator_count = ladderBuildings;
                presenter.houseListReq.filter.building_area = area;
                presenter.houseListReq.filter.housing_label = houseLabelIds;
                presenter.houseListReq.filter.aspect = aspectIds;
                presenter.houseListReq.filter.decoration = decopationIds;
                presenter.houseListReq.filter.floor_type = floorIds;
                presenter.houseListReq.filter.housing_purposes = purposesIds;
                presenter.houseListReq.filter.carport = carportIds;
                presenter.houseListReq.filter.rentalMaintenance__rent_way = typeIds;


                // Reload from the first page with the new filters, then close the popup.
                presenter.getHouseList(type, true);
                popFilterMoreView.dismiss(true);
            }

            @Override
            public void isShow() {
                try {

                    tv_more.setSelected(true);
                    iv_more.setSelected(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void isDismiss() {
                try {
                    if (!tv_more.getText().toString().trim().equals("多选")) {
                        tv_more.setSelected(false);
                        iv_more.setSelected(false);
                    }
                } catch (Exception e) {
                }
            }
        }, type);
        popFilterMoreView.setPopData();
        // The AI push popup needs no tab highlighting, so both callbacks are empty. It is opened
        // from each row's iv_ai button in bindData.
        popHouseAIPushView = new PopHouseAIPushView(getMContext(), new PopFilterBaseView.PopFilterBaseInterface() {
            @Override
            public void isShow() {

            }

            @Override
            public void isDismiss() {

            }
        });
    }

    @Override
    public void onWakeBussiness() {

    }

    /**
     * First load for this tab, using the type read in viewInitialization.
     */
    @Override
    public void doBusiness() {
        presenter.getHouseList(type, true);
    }


    @Override
    public int setR_Layout() {
        return R.layout.frag_sell_rent;
    }

    /**
     * Returns the hosting activity, which is what the adapter, popups and Glide receive as their
     * context. It is null while the fragment is detached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }

    /**
     * When the fragment stops being the visible page, the area, more and price popups are closed
     * so they do not stay over another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (popQuyuView != null) {
                popQuyuView.dismiss(true);
            }
            if (popFilterMoreView != null) {
                popFilterMoreView.dismiss(true);
            }
            if (popPriceView != null) {
                popPriceView.dismiss(true);
            }


        }
    }

    /**
     * Both refresh indicators are stopped whichever request finished. isRefresh true replaces the
     * rows and false appends a page. Exceptions are swallowed, for example when views are already
     * gone.
     */
    @Override
    public void setFangyuanListData(boolean isRefresh, List<FangYuanEntity> datas) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh) {
                sellRentAdapter.setData(datas);
            } else {
                sellRentAdapter.addData(datas);
            }
        } catch (Exception e) {
        }
    }


    /**
     * The sort popup is built only on the first call, from the sort options parsed out of the
     * JSON, and later calls leave it unchanged. Until then the sort tab click returns without
     * doing anything.
     */
    @Override
    public void setSortView(String json) {
        if (popPaixuView == null)
            popPaixuView = new PopPaixuView2(getMContext(), new PopPaixuView2.OnPaixuConfirm() {
                @Override
                public void setConfirm(int selectPosition, PaiXuBean paiXuBean) {
                    // Position 0 counts as the default: it resets the label to "排序" and drops the
                    // highlight. Sort and order are still copied from its bean into the request.
                    if (selectPosition == 0) {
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
                    presenter.getHouseList(type, true);
                    popPaixuView.dismiss(true);
                }

                @Override
                public void isShow() {
                    tv_paixu.setSelected(true);
                    iv_paixu.setSelected(true);
                }

                @Override
                public void isDismiss() {
                    // The highlight is kept after closing while the label shows a chosen sort
                    // name.
                    if ("排序".equals(tv_paixu.getText().toString())) {
                        tv_paixu.setSelected(false);
                        iv_paixu.setSelected(false);
                    }
                }
            }, PaiXuBean.bulitPxListFromNet(json));
    }

    /**
     * Each tab toggles its own popup. When opening, it passes popIsShow(), which tells the popup
     * whether any filter or sort popup is already showing.
     */
    @OnClick({R.id.ll_price, R.id.ll_huxing, R.id.ll_quyu, R.id.ll_more, R.id.ll_paixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_price:

                // The null checks cover taps before the popups exist. Price, room layout and area
                // are built in viewInitialization, and sort only in setSortView.
                if (popPriceView == null) {
                    break;
                } else {
                    if (popPriceView.isShowing()) {
                        popPriceView.dismiss(true);
                    } else {
                        popPriceView.showPopView(ll_price, popIsShow());
                    }
                }
                break;
            case R.id.ll_huxing:
                if (popHuXingView == null) {
                    break;
                } else {
                    if (popHuXingView.isShowing()) {
                        popHuXingView.dismiss(true);
                    } else {
                        popHuXingView.showPopView(ll_huxing, popIsShow());
                    }
                }
                break;
            case R.id.ll_quyu:
                if (popQuyuView == null) {
                    break;
                } else {
                    if (popQuyuView.isShowing()) {
                        popQuyuView.dismiss(true);
                    } else {
                        popQuyuView.showPopView(ll_quyu, popIsShow());
                    }
                }

                break;
            case R.id.ll_more:
                if (popFilterMoreView.isShowing()) {
                    popFilterMoreView.dismiss(true);
                } else {
                    popFilterMoreView.showPopView(ll_more, popIsShow());
                }
                break;
            case R.id.ll_paixu:
                if (popPaixuView == null) {
                    return;
                }
                if (popPaixuView.isShowing()) {
                    popPaixuView.dismiss(true);
                } else {
                    popPaixuView.showPopView(ll_paixu, popIsShow());
                }
                break;
        }
    }

    /**
     * Stops EventBus delivery to this fragment, matching the register in baseInitialization.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Edit and login events start getHouseList on the main thread, like the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editHouse(HouseEditEvent e) {
        // Reloads from the first page so the list reflects the edited house.
        presenter.getHouseList(type, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLogin(HomeTitleEvent e) {
        // Reloads from the first page when the title/login event arrives.
        presenter.getHouseList(type, true);
    }

    /**
     * Ignored unless this fragment is the visible page. The touch point is truncated to whole
     * pixels and offered to every popup that exists, so each can check whether to close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void holdTouch(CEvens.HoldTouchEvent e) {
        if (getUserVisibleHint()) {
            if (popQuyuView != null)
                popQuyuView.isTouchClose((int) e.x, (int) e.y);
            if (popPriceView != null)
                popPriceView.isTouchClose((int) e.x, (int) e.y);
            if (popHuXingView != null)
                popHuXingView.isTouchClose((int) e.x, (int) e.y);
            if (popFilterMoreView != null)
                popFilterMoreView.isTouchClose((int) e.x, (int) e.y);
            if (popPaixuView != null)
                popPaixuView.isTouchClose((int) e.x, (int) e.y);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UpLoadImgSucceseEvent event) {

        // Reloads from the first page after an image upload succeeds.
        presenter.getHouseList(type, true);

    }

    /**
     * Returns true as soon as any of the five filter and sort popups is showing, checking each for
     * null first. The AI push popup is not included.
     */
    public boolean popIsShow() {
        if (popQuyuView != null && popQuyuView.isShowing()) {
            return true;
        } else if (popPriceView != null && popPriceView.isShowing()) {
            return true;
        } else if (popHuXingView != null && popHuXingView.isShowing()) {
            return true;
        } else if (popFilterMoreView != null && popFilterMoreView.isShowing()) {
            return true;
        } else if (popPaixuView != null && popPaixuView.isShowing()) {
            return true;
        }
        return false;
    }


}
