/*
 * Shows a pull-to-refresh, pageable list of house listings for one transaction type, and lets the
 * user narrow it with five popup filters: region, layout, price, more and sort. Each popup's
 * confirm callback writes its choice into the presenter's shared houseListReq filter or sort
 * fields. It then updates its own tab label and highlight and asks the presenter for a fresh list.
 * Results come back through setFangyuanListData, which replaces or appends adapter data. The type
 * and billId arguments must be read in viewInitialization before any getHouseList call, and the
 * sort popup exists only after setSortView has run. EventBus registration is paired with
 * unregistration in onDestroy; edit and image-upload events reload the list, and touch events let
 * open popups close.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaohouse;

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
import com.lorberix.agency.app.module.house.base.popup.PopFilterMoreView;
import com.lorberix.agency.app.module.house.base.popup.PopHuXingView2;
import com.lorberix.agency.app.module.house.base.popup.PopPaixuView2;
import com.lorberix.agency.app.module.house.base.popup.PopPriceView2;
import com.lorberix.agency.app.module.house.base.popup.PopQuyuView2;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.base.sell_rent.QuyuShaiBean;
import com.lorberix.agency.app.module.house.bill.detail.HouseBillDetailAct;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.HouseEditEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PaiXuBean;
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
 * Acts as the HaibaoHouseView the presenter talks to, receiving list pages and sort options
 * through setFangyuanListData and setSortView.
 */
public class HaibaoHouseFrag extends MvpFrag<HaibaoHouseView, HaibaoHouseModel, HaibaoHousePresenter> implements HaibaoHouseView {
    /**
     * Each filter tab has a row (ll_*), a label (tv_*) and an icon (iv_*). The row is the click
     * target and the anchor for its popup; the label and icon are toggled selected together to
     * show whether that filter is open or active.
     */
    @BindView(R.id.ll_quyu)
    View ll_quyu;
    @BindView(R.id.iv_select_quyu)
    ImageView ivSelectQuyu;
    @BindView(R.id.tv_select_quyu)
    TextView tvSelectQuyu;
    @BindView(R.id.ll_tools)
    View ll_tools;
    @BindView(R.id.rl_mainview)
    View rl_mainview;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_price)
    View ll_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;

    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.ll_more)
    View ll_more;

    /**
     * Shown in place of the recycler whenever the adapter reports it has no data.
     */
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.iv_huxing)
    ImageView iv_huxing;
    @BindView(R.id.tv_huxing)
    TextView tv_huxing;
    @BindView(R.id.ll_huxing)
    View ll_huxing;
    @BindView(R.id.iv_paixu)
    ImageView iv_paixu;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;
    @BindView(R.id.ll_paixu)
    View ll_paixu;
    /**
     * Popups are built once in viewInitialization and kept for the fragment's life; the sort popup
     * is built later, on the first setSortView call.
     */
    private PopQuyuView2 popQuyuView;


    /**
     * Transaction type from the arguments. It is passed to every getHouseList call and to the
     * price and more popups. In the price callback, "1" selects the sale-price filter, "2" the
     * rent filter and "3" both.
     */
    private String type;
    private MMulitCommAdapter<FangYuanEntity> sellRentAdapter;
    private PopFilterMoreView popFilterMoreView;
    private PopHuXingView2 popHuXingView;
    private PopPaixuView2 popPaixuView;
    private PopPriceView2 popPriceView;
    /**
     * Not used for loading; it is only handed on to the detail screen when a list item is tapped.
     */
    private String billId;


    @Override
    public HaibaoHousePresenter initPresenter() {
        return new HaibaoHousePresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_sell_rent;
    }

    /**
     * Puts both values in the fragment's arguments Bundle, which Android restores when it
     * recreates the fragment; viewInitialization reads them back by the same keys.
     */
    public static HaibaoHouseFrag newInstance(String type, String billId) {
        HaibaoHouseFrag frag = new HaibaoHouseFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("billId", billId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void baseInitialization() {
        // Must stay balanced with the unregister call in onDestroy, or the bus keeps delivering
        // events to, and holding, a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void viewInitialization() {
        // Requires the fragment to have been created through newInstance, since getArguments is
        // dereferenced directly.
        type = getArguments().getString("type");
        billId = getArguments().getString("billId");

        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));

        // Multi-type adapter over FangYuanEntity. getItemViewType maps transaction_type "2" to 2,
        // "3" to 3 and anything else to 1. onCreateViewHolder inflates the combined sale-and-rent
        // layout only for 3; both 1 and 2 get the single layout and a holder tagged 1. bindData
        // therefore branches on the holder tag for the combined case and on transaction_type
        // otherwise.
        sellRentAdapter = new MMulitCommAdapter<>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface<FangYuanEntity>() {
            @Override
            public MCommVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType, Context ct, MCommVH.MCommVHInterface mVhi) {

                // Any view type other than 3, including rent's 2, gets the single-price layout.
                if (viewType == 3) {
                    return new MCommVH<>(inflater.inflate(R.layout.item_haibao_sell_and_rent, parent, false), ct, mVhi, 3);
                } else {
                    return new MCommVH<>(inflater.inflate(R.layout.item_haibao_sell_rent, parent, false), ct, mVhi, 1);
                }
            }


            @Override
            public int getItemViewType(int position, FangYuanEntity model) {
                if ("2".equals(model.getTransaction_type())) {
                    return 2;
                } else if ("3".equals(model.getTransaction_type())) {
                    return 3;
                } else {
                    return 1;
                }
            }

            // Called by the adapter with whether its data is empty; swaps the recycler and the
            // empty view so exactly one of them is visible.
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
            // Runs for every bind, including recycled holders, so every text, visibility and click
            // listener it touches is set on each call rather than only once.
            @Override
            public void bindData(Context ct, MCommVH vh, int position, FangYuanEntity model) {
                ImageView imageView = (ImageView) vh.getView(R.id.iv_img);
                // Image fallback order: cover_image if non-empty, else the first entry of
                // housingImageManage, else an empty path passed to the same loader.
                if (!ToolUtils.isNull(model.getCover_image())) {
                    GlideUtils.loadHouseImageDefult1(ct, model.getCover_image(), imageView);
                } else {
                    if (model.getHousingImageManage() != null && model.getHousingImageManage().size() > 0) {
                        GlideUtils.loadHouseImageDefult1(ct, model.getHousingImageManage().get(0).getImage(), imageView);
                    } else {
                        GlideUtils.loadHouseImageDefult1(ct, "", imageView);
                    }
                }

                // Title line joins the community name, the building area as formatted by ToolUtils
                // plus "㎡", and the room and hall counts followed by 室 and 厅. For example, 3 rooms
                // and 2 halls give "…㎡ 3室2厅". The communityInformation object is dereferenced
                // without a null check.
                vh.setText(R.id.tv_name,
                        (model.getCommunityInformation().getCommunity_name() + " " + ToolUtils.getFormatObjValue(model.getBuilding_area()) + "㎡ "
                                + model.getRoom() + "室" + model.getHall() + "厅"));
                // Location line is building, unit and room names joined by dashes; for example,
                // names A, 2 and 301 read "A-2-301".
                vh.setText(R.id.tv_loudong,
                        (model.getBuildingManage().getBuilding_name() + "-" + model.getUnitManage().getUnit_name() + "-" + model.getRoomManage()
                                .getRoom_name()));
                vh.setText(R.id.tv_time, model.getUpdate_time());
                vh.setText(R.id.tv_recordman, "录入人:" + model.getEntry_person());
                // The listener is replaced on each bind so it captures the entity now shown in
                // this holder. Tapping opens the bill detail screen with the listing id and this
                // fragment's billId.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HouseBillDetailAct.startAct(getMContext(), model.getId(), billId);
                    }
                });
                // tv_danjia (unit price) visibility is set explicitly in every branch below,
                // because a recycled holder may still carry the visibility from its previous item.
                TextView tvDanjia = (TextView) vh.getView(R.id.tv_danjia);
                // Combined listings fill two fields. Rent goes in tv_rent_1 with the "租：" prefix
                // and 元/月. Sale goes in tv_money with the "售：" prefix and 万, and the unit price is
                // shown. A missing price object shows the matching "暂无" placeholder instead.
                if (vh.getItemViewType() == 3) {
                    if (model.getRent() == null) {
                        vh.setText(R.id.tv_rent_1, "租：暂无租价");
                    } else {
                        vh.setText(R.id.tv_rent_1, "租：" + model.getRent().getPrice() + "元/月");
                    }

                    if (model.getSellingPrice() == null) {
                        vh.setText(R.id.tv_money, "暂无售价");
                        vh.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        vh.setText(R.id.tv_money, "售：" + model.getSellingPrice().getPrice() + "万");
                        vh.setText(R.id.tv_danjia, model.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tvDanjia.setVisibility(View.VISIBLE);
                } else {
                    // Single-type holders: "1" (sale) shows price in 万 and unit price in 元/㎡. "2"
                    // (rent) shows 元/月 and hides the unit price. Any other value shows the sale
                    // price without a unit price.
                    if ("1".equals(model.getTransaction_type())) {
                        if (model.getSellingPrice() == null) {
                            vh.setText(R.id.tv_money, "暂无售价");
                            vh.setText(R.id.tv_danjia, "暂无单价");
                        } else {
                            vh.setText(R.id.tv_money, model.getSellingPrice().getPrice() + "万");
                            vh.setText(R.id.tv_danjia, model.getSellingPrice().getUnit_price() + "元/㎡");
                        }
                        tvDanjia.setVisibility(View.VISIBLE);
                    } else if ("2".equals(model.getTransaction_type())) {
                        if (model.getRent() == null) {
                            vh.setText(R.id.tv_money, "暂无租价");
                        } else {
                            vh.setText(R.id.tv_money, model.getRent().getPrice() + "元/月");
                        }
                        tvDanjia.setVisibility(View.GONE);
                    } else {
                        if (model.getSellingPrice() == null) {
                            vh.setText(R.id.tv_money, "暂无售价");
                        } else {
                            vh.setText(R.id.tv_money, model.getSellingPrice().getPrice() + "万");
                        }
                        tvDanjia.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void initViews(Context ct, MCommVH vh, View view) {
            }

            @Override
            public int setLayout() {
                return R.layout.item_sell_rent;
            }
        });
        recycler.setAdapter(sellRentAdapter);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh asks for a fresh list (second argument true). Load-more below
                // passes false, and setFangyuanListData replaces or appends according to its
                // isRefresh argument.
                presenter.getHouseList(type, true);
            }
        });


        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getHouseList(type, false);
            }
        });


        // Region popup callback. Tab id 0 fills the district and region_district filters from the
        // two maps' values. Any other id builds the subway filter from the tree selected under
        // firstData.get(id) plus cityMap. Each branch empties the other's fields, so only one kind
        // of region filter is sent at a time.
        popQuyuView = new PopQuyuView2(getActivity(), new PopQuyuView2.QuyuInterface() {
            @Override
            public void setOnConfirm(int id, Map<Integer, QuyuShaiBean.ChildrenBean> subwayMap, Map<String, QuyuShaiBean.ChildrenBean> areaListPostion, List<List<QuyuShaiBean>> firstData, Map<Integer, QuyuShaiBean.ChildrenBean> cityMap) {
                // Label rules for tab 0: both maps empty gives "区域", unhighlighted. One subway and
                // one area entry shows the area's label; one subway entry and no area shows the
                // subway's label. Anything else, including a single area entry with no subway
                // entry, shows "多选".
                if (id == 0) {
                    List<String> values = new ArrayList<>();
                    List<String> values2 = new ArrayList<>();
                    if (subwayMap.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean bean : subwayMap.values()) {
                            values.add(bean.getValue());
                        }
                    }
                    if (areaListPostion.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean bean : areaListPostion.values()) {
                            values2.add(bean.getValue());
                        }
                    }
                    // The subway filter is reset to an empty list here so that a subway choice
                    // from the other tabs does not linger alongside district choices.
                    presenter.houseListReq.filter.communityInformation__subway = new ArrayList<>();
                    presenter.houseListReq.filter.communityInformation__district = values;
                    presenter.houseListReq.filter.communityInformation__region_district = values2;

                    if (subwayMap.size() == 0 && areaListPostion.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    } else if (subwayMap.size() == 1 && areaListPostion.size() == 1) {
                        List<String> areaIdList = new ArrayList<>(areaListPostion.keySet());
                        tvSelectQuyu.setText(areaListPostion.get(areaIdList.get(0)).getLabel());
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else if (subwayMap.size() == 1 && areaListPostion.size() == 0) {
                        List<Integer> areaIdList = new ArrayList<>(subwayMap.keySet());
                        tvSelectQuyu.setText(subwayMap.get(areaIdList.get(0)).getLabel());
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else {
                        tvSelectQuyu.setText("多选");
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    }
                } else {
                    // Walks the children of the first group of the chosen tab. For each selected
                    // child with children, every selected grandchild adds a triple ["2184",
                    // childValue, grandchildValue]. For example, child "A" with selected
                    // grandchildren "x" and "y" adds two triples.
                    List<List<String>> values = new ArrayList<>();
                    for (QuyuShaiBean.ChildrenBean childrenBean : firstData.get(id).get(0).getChildren()) {
                        if (childrenBean.isSelect() && childrenBean.getChildren() != null) {
                            for (QuyuShaiBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                                if (childrenBean2.isSelect()) {
                                    List<String> eveValues = new ArrayList<>();
                                    eveValues.add("2184");
                                    eveValues.add(childrenBean.getValue());
                                    eveValues.add(childrenBean2.getValue());
                                    values.add(eveValues);
                                }
                            }
                        }
                    }

                    // Every cityMap entry adds a triple ["2184", value, "0"], so the total count
                    // of triples decides the tab label below.
                    if (cityMap.size() != 0) {
                        for (Map.Entry<Integer, QuyuShaiBean.ChildrenBean> cityEntry : cityMap.entrySet()) {
                            QuyuShaiBean.ChildrenBean bean = cityEntry.getValue();
                            List<String> eveValues = new ArrayList<>();
                            eveValues.add("2184");
                            eveValues.add(bean.getValue());
                            eveValues.add("0");
                            values.add(eveValues);
                        }
                    }

                    // Zero triples resets the label to "区域". Exactly one takes the label from the
                    // first key of areaListPostion when cityMap is empty, or of subwayMap
                    // otherwise. Two or more show "多选".
                    if (values.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    } else if (values.size() == 1) {
                        if (cityMap.size() == 0) {
                            List<String> areaIdList = new ArrayList<>(areaListPostion.keySet());
                            tvSelectQuyu.setText(areaListPostion.get(areaIdList.get(0)).getLabel());
                        } else {
                            List<Integer> areaIdList = new ArrayList<>(subwayMap.keySet());
                            tvSelectQuyu.setText(subwayMap.get(areaIdList.get(0)).getLabel());
                        }
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else {
                        tvSelectQuyu.setText("多选");
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    }

                    presenter.houseListReq.filter.communityInformation__district = new ArrayList<>();
                    presenter.houseListReq.filter.communityInformation__region_district = new ArrayList<>();
                    presenter.houseListReq.filter.communityInformation__subway = values;
                }
                // Whichever tab confirmed, the list is reloaded from the first page with the new
                // filter before the popup closes.
                presenter.getHouseList(type, true);
                popQuyuView.dismiss(true);
            }

            // Opening the popup highlights the tab; isDismiss only clears it when no region filter
            // is left.
            @Override
            public void isShow() {
                tvSelectQuyu.setSelected(true);
                ivSelectQuyu.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // The highlight stays while any of the three region lists holds a value; all three
                // lists must be non-null here, since size() is called on each.
                if (presenter.houseListReq.filter.communityInformation__district.size() == 0 && presenter.houseListReq.filter.communityInformation__region_district.size() == 0 && presenter.houseListReq.filter.communityInformation__subway.size() == 0) {
                    tvSelectQuyu.setSelected(false);
                    ivSelectQuyu.setSelected(false);
                }

            }
        });
        popQuyuView.setPopData();

        // Layout popup: the map holds the chosen options keyed by integer. Its size picks the
        // label: 0 gives "户型" unhighlighted, 1 gives that option's name, and more gives "多选".
        popHuXingView = new PopHuXingView2(getMContext(), new PopHuXingView2.OnHuXingConfirm() {
            @Override
            public void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map) {
                if (map.size() == 0) {
                    tv_huxing.setSelected(false);
                    iv_huxing.setSelected(false);
                    tv_huxing.setText("户型");
                } else if (map.size() == 1) {
                    List<Integer> priceTypeId = new ArrayList<>(map.keySet());
                    tv_huxing.setText(map.get(priceTypeId.get(0)).getOption_name());
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                } else {
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                    tv_huxing.setText("多选");
                }

                // The room filter carries option names, not ids. For example, choosing two options
                // sends both names and labels the tab "多选". An empty map sends an empty list,
                // which clears the filter.
                List<String> values = new ArrayList<>();
                for (Map.Entry<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> e : map.entrySet()) {
                    values.add(e.getValue().getOption_name());
                }
                presenter.houseListReq.filter.room = values;
                presenter.getHouseList(type, true);
                popHuXingView.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_huxing.setSelected(true);
                iv_huxing.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // The highlight survives closing only while the room filter is non-empty; the
                // filter is set on confirm, so closing without confirming keeps the previous
                // state.
                if (presenter.houseListReq.filter.room.size() == 0) {
                    tv_huxing.setSelected(false);
                    iv_huxing.setSelected(false);
                }
            }
        });
        popHuXingView.setPopData();


        // Price popup: it receives the typed bounds for sale (minPrice/maxPrice) and rent
        // (minRent/maxRent) plus the lists to send, and the switch on type decides which lists
        // reach the request. break only leaves the switch, so the reload and dismiss after it run
        // in every case.
        popPriceView = new PopPriceView2(getMContext(), new PopPriceView2.OnPriceConfirm() {
            @Override
            public void setConfirm(String minPrice, String maxPrice, String minRent, String maxRent, List<String> sellingPrice__price, List<String> rent__price) {
                // type must be non-null, because a String switch on null throws
                // NullPointerException. A value outside "1"–"3" changes no filter but still
                // reloads.
                switch (type) {
                    case "1":
                        //不管值是啥先赋值
                        presenter.houseListReq.filter.sellingPrice__price = sellingPrice__price;
                        // An empty list resets the tab before any bound is inspected, so the
                        // bounds cannot relabel a cleared price filter.
                        if (sellingPrice__price.size() == 0) {
                            tv_price.setText("价格");
                            tv_price.setSelected(false);
                            iv_price.setSelected(false);
                            break;
                        }

                        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {//最大最小都没输入
                            if (sellingPrice__price.size() == 1) {//最大最小都没输入和多选都只选中一个
                                tv_price.setText(sellingPrice__price.get(0));
                            } else {
                                tv_price.setText("多选");
                            }
                        } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {//最大最小都输入了
                            // If the minimum exceeds the maximum, the label shows the bounds
                            // swapped: 300 and 100 read "100-300". Both must parse as numbers,
                            // or parseDouble throws.
                            if (Double.parseDouble(minPrice) > Double.parseDouble(maxPrice)) {
                                tv_price.setText((maxPrice) + "-" + (minPrice));
                            } else {
                                tv_price.setText((minPrice) + "-" + (maxPrice));
                            }
                        } else if (TextUtils.isEmpty(minPrice)) {
                            // Only one bound typed: a lone maximum of 200 reads "200万以下", and a
                            // lone minimum of 50 (next branch) reads "50万以上".
                            tv_price.setText((maxPrice) + "万以下");
                        } else {
                            tv_price.setText((minPrice) + "万以上");
                        }
                        tv_price.setSelected(true);
                        iv_price.setSelected(true);
                        break;
                    // Rent mirrors the sale case with the rent bounds and list, but its labels
                    // carry no unit: a lone minimum of 2000 reads "2000以上".
                    case "2":
                        presenter.houseListReq.filter.rent__price = rent__price;
                        if (rent__price.size() == 0) {
                            tv_price.setText("价格");
                            tv_price.setSelected(false);
                            iv_price.setSelected(false);
                            break;
                        }


                        if (TextUtils.isEmpty(minRent) && TextUtils.isEmpty(maxRent)) {//最大最小都没输入
                            if (rent__price.size() == 1) {//最大最小都没输入和多选都只选中一个
                                tv_price.setText(rent__price.get(0));
                            } else {
                                tv_price.setText("多选");
                            }
                        } else if (!TextUtils.isEmpty(minRent) && !TextUtils.isEmpty(maxRent)) {//最大最小都输入了
                            // Both rent bounds must parse as numbers. A minimum above the maximum
                            // is shown swapped, so 5000 and 3000 read "3000-5000".
                            if (Double.parseDouble(minRent) > Double.parseDouble(maxRent)) {
                                tv_price.setText((maxRent) + "-" + (minRent));
                            } else {
                                tv_price.setText((minRent) + "-" + (maxRent));
                            }
                        } else if (TextUtils.isEmpty(minRent)) {
                            tv_price.setText((maxRent) + "以下");
                        } else {
                            tv_price.setText((minRent) + "以上");
                        }
                        tv_price.setSelected(true);
                        iv_price.setSelected(true);
                        break;
                    // Combined listings take both lists as given and never build a range label:
                    // any non-empty list shows "多选".
                    case "3":
                        //不管值是啥先赋值
                        presenter.houseListReq.filter.sellingPrice__price = sellingPrice__price;
                        presenter.houseListReq.filter.rent__price = rent__price;
                        if (rent__price.size() == 0 && sellingPrice__price.size() == 0) {
                            tv_price.setText("价格");
                            tv_price.setSelected(false);
                            iv_price.setSelected(false);
                        } else {
                            tv_price.setText("多选");
                            tv_price.setSelected(true);
                            iv_price.setSelected(true);
                        }
                        break;
                }

                presenter.getHouseList(type, true);
                popPriceView.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_price.setSelected(true);
                iv_price.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // Checks both price lists whatever the type, so a leftover list from the other
                // price kind keeps the tab highlighted.
                if (presenter.houseListReq.filter.rent__price.size() == 0 && presenter.houseListReq.filter.sellingPrice__price.size() == 0) {
                    tv_price.setSelected(false);
                    iv_price.setSelected(false);
                }
            }
        }, type);
        popPriceView.setPopData();


        // "More" popup: the outer map is keyed by group name, and each inner map holds the chosen
        // options of that group. Only houseLabel and rentWay are treated as possibly absent; every
        // other group key must be present, since its map is used without a null check.
        popFilterMoreView = new PopFilterMoreView(getMContext(), new PopFilterMoreView.OnMoreConfirm() {
            @Override
            public void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> map, String editMin, String editMax) {
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseArea = map.get("area");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseHouseLabel = map.get("houseLabel");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseAspect = map.get("aspect");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseDecoration = map.get("decoration");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseHouseFloorType = map.get("houseFloorType");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseHousingPurposes = map.get("housingPurposes");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseElevator = map.get("elevator");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseHouseCarport = map.get("houseCarport");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chooseRentWay = map.get("rentWay");

                //修改tab状态
                boolean isSelect = false;
                // The tab is active when either area bound is typed or any group has a choice. For
                // example, no bounds and one chosen decoration sets isSelect to true and labels
                // the tab "多选"; no bounds and every group empty gives "更多".
                if (TextUtils.isEmpty(editMin) && TextUtils.isEmpty(editMax)) {//最大最小都没输入
                    if (chooseArea.size() == 0) {
                        if (chooseHouseLabel == null || chooseHouseLabel.size() == 0) {
                            if ((chooseAspect.size() == 0 && chooseDecoration.size() == 0 && chooseHouseFloorType.size() == 0 && chooseHousingPurposes.size() == 0 && chooseElevator.size() == 0 && chooseHouseCarport.size() == 0) && (chooseRentWay==null || chooseRentWay.size()==0)) {
                                isSelect = false;
                            }else{
                                isSelect = true;
                            }
                        } else {
                            isSelect = true;
                        }
                    } else {
                        isSelect = true;
                    }
                } else if (!TextUtils.isEmpty(editMin) && !TextUtils.isEmpty(editMax)) {//最大最小都输入了
                    isSelect = true;
                } else if (TextUtils.isEmpty(editMin)) {
                    isSelect = true;
                } else {
                    isSelect = true;
                }
                if (isSelect) {
                    tv_more.setSelected(true);
                    iv_more.setSelected(true);
                    tv_more.setText("多选");
                } else {
                    tv_more.setSelected(false);
                    iv_more.setSelected(false);
                    tv_more.setText("更多");
                }


                //选区域面积
                List<String> values = new ArrayList<>();
                // Area filter: with no typed bounds it sends the names of the chosen area options.
                // With both bounds it sends one "low-high" range, swapping them when the minimum
                // is larger. With one bound it sends the raw two fields joined by a dash. Any
                // typed bound replaces the chosen area options.
                if (TextUtils.isEmpty(editMin) && TextUtils.isEmpty(editMax)) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> areaEntry : chooseArea.entrySet()) {
                        values.add(areaEntry.getValue().getOption_name());
                    }
                } else if (!TextUtils.isEmpty(editMin) && !TextUtils.isEmpty(editMax)) {
                    // Both bounds must be numbers; Double.parseDouble throws on anything else.
                    if (Double.parseDouble(editMin) > Double.parseDouble(editMax)) {
                        values.add(editMax + "-" + editMin);
                    } else {
                        values.add(editMin + "-" + editMax);
                    }
                } else {
                    values.add(editMin + "-" + editMax);
                }

                //选房源标签
                List<String> houseLabelValues = new ArrayList<>();
                // Label, aspect, decoration, floor type, purpose, carport and rent way send option
                // ids, whereas area, room and elevator send option names.
                if (chooseHouseLabel != null) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseHouseLabel.entrySet()) {
                        houseLabelValues.add(entry.getValue().getId());
                    }
                }

                //选朝向
                List<String> aspectValues = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseAspect.entrySet()) {
                    aspectValues.add(entry.getValue().getId());
                }

                //选装修
                List<String> decorationValues = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseDecoration.entrySet()) {
                    decorationValues.add(entry.getValue().getId());
                }

                //选楼层类型
                List<String> houseFloorTypeValues = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseHouseFloorType.entrySet()) {
                    houseFloorTypeValues.add(entry.getValue().getId());
                }

                //选住房用途
                List<String> housingPurposesValues = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseHousingPurposes.entrySet()) {
                    housingPurposesValues.add(entry.getValue().getId());
                }

                //选电梯，取选项名称
                presenter.houseListReq.filter.buildingManage.building_elevator_count = null;
                // The elevator filter holds a single value, reset to null first. With several
                // choices, only the option name of the last entry the map yields survives.
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseElevator.entrySet()) {
                    presenter.houseListReq.filter.buildingManage.building_elevator_count = entry.getValue().getOption_name();
                }

                //选车位
                List<String> houseCarportValues = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseHouseCarport.entrySet()) {
                    houseCarportValues.add(entry.getValue().getId());
                }

                //选租赁方式
                List<String> rentMaintenanceValues = new ArrayList<>();
                if (chooseRentWay != null) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chooseRentWay.entrySet()) {
                        rentMaintenanceValues.add(entry.getValue().getId());
                    }
                }

                // Every "more" filter list is replaced together, so a group left empty on confirm
                // clears its previous value from the request.
                presenter.houseListReq.filter.building_area = values;
                presenter.houseListReq.filter.housing_label = houseLabelValues;
                presenter.houseListReq.filter.aspect = aspectValues;
                presenter.houseListReq.filter.decoration = decorationValues;
                presenter.houseListReq.filter.floor_type = houseFloorTypeValues;
                presenter.houseListReq.filter.housing_purposes = housingPurposesValues;
                presenter.houseListReq.filter.carport = houseCarportValues;
                presenter.houseListReq.filter.rentalMaintenance__rent_way = rentMaintenanceValues;
                presenter.getHouseList(type, true);
                popFilterMoreView.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_more.setSelected(true);
                iv_more.setSelected(true);
            }

            @Override
            public void isDismiss() {
                // Closing keeps the highlight only when the label reads "多选", which the confirm
                // handler sets exactly when isSelect is true.
                if (!tv_more.getText().toString().trim().equals("多选")) {
                    tv_more.setSelected(false);
                    iv_more.setSelected(false);
                }
            }
        }, type);
        popFilterMoreView.setPopData();
    }


    /**
     * Initial first-page load; it relies on type having already been read from the arguments in
     * viewInitialization.
     */
    @Override
    public void doBusiness() {

        presenter.getHouseList(type, true);
    }

    /**
     * The hosting activity serves as context for the adapter, popups and detail navigation; it is
     * null while the fragment is detached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void onWakeBussiness() {

    }

    /**
     * When a pager hides this fragment, it closes the region, more and price popups so none stays
     * on screen over another page.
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
     * Called by the presenter with a page of results; isRefresh true replaces the adapter data and
     * false appends it.
     */
    @Override
    public void setFangyuanListData(boolean isRefresh, List<FangYuanEntity> fangyuanList) {
        try {
            // Both indicators are finished whichever request produced this page, so neither a
            // refresh nor a load-more spinner is left running. Any exception in this block is
            // caught and ignored.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            if (isRefresh) {
                sellRentAdapter.setData(fangyuanList);
            } else {
                sellRentAdapter.addData(fangyuanList);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setSortView(String sortJson) {
        // The sort popup is built from the server-supplied JSON on the first call only; later
        // calls leave the existing options unchanged.
        if (popPaixuView == null) {
            popPaixuView = new PopPaixuView2(getMContext(), new PopPaixuView2.OnPaixuConfirm() {
                @Override
                public void setConfirm(int id, PaiXuBean item) {
                    // Option id 0 restores the "排序" label and clears the highlight, while any
                    // other option shows its name. Either way, the request takes that option's
                    // sort and order.
                    if (id == 0) {
                        tv_paixu.setSelected(false);
                        iv_paixu.setSelected(false);
                        tv_paixu.setText("排序");
                    } else {
                        tv_paixu.setSelected(true);
                        iv_paixu.setSelected(true);
                        tv_paixu.setText(item.getName());
                    }
                    presenter.houseListReq.sort = item.getSort();
                    presenter.houseListReq.order = item.getOrder();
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
                    if ("排序".equals(tv_paixu.getText().toString())) {
                        tv_paixu.setSelected(false);
                        iv_paixu.setSelected(false);
                    }
                }
            }, PaiXuBean.bulitPxListFromNet(sortJson));
        }
    }

    /**
     * Each tab toggles its popup: an open popup is dismissed, otherwise it is shown below its row.
     * popIsShow is passed so the popup knows whether another popup was open at that moment.
     */
    @OnClick({R.id.ll_huxing, R.id.ll_quyu, R.id.ll_price, R.id.ll_more, R.id.ll_paixu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_huxing:
                if (popHuXingView == null) {
                    popHuXingView.showPopView(ll_huxing, popIsShow());
                } else {
                    if (popHuXingView.isShowing()) {
                        popHuXingView.dismiss(true);
                    } else {
                        popHuXingView.showPopView(ll_huxing, popIsShow());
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
            case R.id.ll_quyu:
                if (popQuyuView == null) {
                    popQuyuView.showPopView(ll_quyu, popIsShow());
                } else {
                    if (popQuyuView.isShowing()) {
                        popQuyuView.dismiss(true);
                    } else {
                        popQuyuView.showPopView(ll_quyu, popIsShow());
                    }
                }
                break;
            case R.id.ll_price:
                if (popPriceView == null) {
                    popPriceView.showPopView(ll_price, popIsShow());
                } else {
                    if (popPriceView.isShowing()) {
                        popPriceView.dismiss(true);
                    } else {
                        popPriceView.showPopView(ll_price, popIsShow());
                    }
                }
                break;
            case R.id.ll_paixu:
                // Until setSortView has built the sort popup, tapping the sort tab does nothing.
                if (popPaixuView == null) {
                    return;
                } else {
                    if (popPaixuView.isShowing()) {
                        popPaixuView.dismiss(true);
                    } else {
                        popPaixuView.showPopView(ll_paixu, popIsShow());
                    }
                }
                break;
        }
    }

    /**
     * Unregisters after the superclass teardown, ending event delivery registered in
     * baseInitialization.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, like the other reload triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editHouse(HouseEditEvent event) {
        // Reloads from the first page so an edited listing shows its new data.
        presenter.getHouseList(type, true);
    }

    /**
     * Forwarded screen touches go to every popup that exists, each with the point truncated to
     * int, and each popup decides in isTouchClose whether to close. Events are ignored while the
     * fragment is not the visible page, so a hidden page's popups are untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void holdTouch(CEvens.HoldTouchEvent event) {
        if (getUserVisibleHint()) {

            if (popQuyuView != null) {
                popQuyuView.isTouchClose((int) event.x, (int) event.y);
            }
            if (popPriceView != null) {
                popPriceView.isTouchClose((int) event.x, (int) event.y);
            }
            if (popHuXingView != null) {
                popHuXingView.isTouchClose((int) event.x, (int) event.y);
            }
            if (popFilterMoreView != null) {
                popFilterMoreView.isTouchClose((int) event.x, (int) event.y);
            }
            if (popPaixuView != null) {
                popPaixuView.isTouchClose((int) event.x, (int) event.y);
            }
        }
    }

    /**
     * A finished image upload reloads the first page, so new cover images reach the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UpLoadImgSucceseEvent event) {
        presenter.getHouseList(type, true);
    }

    /**
     * Returns true as soon as any of the five popups is showing, checking them in a fixed order;
     * popups not yet built count as closed.
     */
    public boolean popIsShow() {

        if (popQuyuView != null && popQuyuView.isShowing()) {
            return true;
        }
        if (popPriceView != null && popPriceView.isShowing()) {
            return true;
        }
        if (popHuXingView != null && popHuXingView.isShowing()) {
            return true;
        }
        if (popFilterMoreView != null && popFilterMoreView.isShowing()) {
            return true;
        }
        if (popPaixuView != null && popPaixuView.isShowing()) {
            return true;
        }
        return false;
    }
}
