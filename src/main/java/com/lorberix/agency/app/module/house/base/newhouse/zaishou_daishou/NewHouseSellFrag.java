/*
 * Shows a refreshable, pageable list of new-house listings of one `type`, plus a row of filter
 * tabs for region, price, layout, more and sort, each with its own popup. Each popup's confirm
 * callback writes values into `presenter.newHouseListReq.filter`, or into its sort and order
 * fields. It then updates its tab's text and selected state and calls
 * `presenter.getNewHouseList(type, true)` to reload from the start. The presenter hands results
 * back through `setNewHouseListData` and `setSortView`. The fragment registers with EventBus in
 * `baseInitialization` and unregisters in `onDestroy`, so it can react to city changes and to
 * touches that may close popups.
 */
package com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.city.CitySelectBean;
import com.lorberix.agency.app.module.house.base.newhouse.detail.NewHouseDetailAct;
import com.lorberix.agency.app.module.house.base.newhouse.popup.PopNewHouseFilterMoreView;
import com.lorberix.agency.app.module.house.base.newhouse.popup.PopNewHouseHuXingView2;
import com.lorberix.agency.app.module.house.base.newhouse.popup.PopNewHousePaixuView2;
import com.lorberix.agency.app.module.house.base.newhouse.popup.PopNewHousePriceView2;
import com.lorberix.agency.app.module.house.base.newhouse.popup.PopNewHouseQuyuView2;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.module.house.base.popup.PopNewHouseAIPushView;
import com.lorberix.agency.app.module.house.base.sell_rent.QuyuShaiBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PaiXuBean;
import com.lorberix.agency.views.pop.PopShareView;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseSellFrag extends MvpFrag<NewHouseSellView, NewHouseSellModel, NewHouseSellPresenter> implements NewHouseSellView {

    /**
     * Listing type taken from the fragment arguments, set by `newInstance`. It is passed unchanged
     * to every `getNewHouseList` call and to the price and more popups.
     */
    private String type;

    @BindView(R.id.tv_select_quyu)
    TextView tvSelectQuyu;
    @BindView(R.id.iv_select_quyu)
    ImageView ivSelectQuyu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;

    @BindView(R.id.ll_quyu)
    View ll_quyu;
    @BindView(R.id.ll_price)
    View ll_price;
    @BindView(R.id.ll_huxing)
    View ll_huxing;
    @BindView(R.id.ll_more)
    View ll_more;
    @BindView(R.id.ll_paixu)
    View ll_paixu;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_huxing)
    TextView tv_huxing;
    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.iv_paixu)
    ImageView iv_paixu;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.iv_huxing)
    ImageView iv_huxing;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.rl_mainview)
    RelativeLayout rlMainview;

    /**
     * Filter popups are created in `viewInitialization`, except `popPaixuView`, which stays null
     * until `setSortView` receives sort options. Every click and touch path therefore null-checks
     * it.
     */
    private PopNewHousePriceView2 popPriceView;
    private PopNewHousePaixuView2 popPaixuView;
    private PopNewHouseHuXingView2 popHuXingView;
    private PopNewHouseFilterMoreView popFilterMoreView;
    private PopNewHouseAIPushView popNewHouseAIPushView;
    private PopNewHouseQuyuView2 popQuyuView;
    /**
     * Its data is replaced on refresh and appended on load-more in `setNewHouseListData`.
     */
    private MCommAdapter<NewHouseBean> newHouseAdapter;

    @Override
    public NewHouseSellPresenter initPresenter() {
        return new NewHouseSellPresenter();
    }

    /**
     * Reads `type` with `getArguments()` without a null check, so the fragment must be built
     * through `newInstance` or otherwise given arguments. Registering here pairs with the
     * unregister in `onDestroy`.
     */
    @Override
    public void baseInitialization() {
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");

    }

    /**
     * Runs on the main thread when a city is picked. It points the region popup at the new city,
     * clears all three region filter lists, and restores the 区域 tab label and unselected state. It
     * then sets the city id and reloads page one. It touches `popQuyuView` directly, so it relies
     * on `viewInitialization` having already run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CitySelectBean.DataBean city) {
        popQuyuView.selectCity(city.getId());
        tvSelectQuyu.setText("区域");
        tvSelectQuyu.setSelected(false);
        ivSelectQuyu.setSelected(false);
        presenter.newHouseListReq.filter.community__region_district = new ArrayList<>();
        presenter.newHouseListReq.filter.community__district = new ArrayList<>();
        presenter.newHouseListReq.filter.community__subway = new ArrayList<>();
        presenter.newHouseListReq.filter.community__city = city.getId();
        presenter.getNewHouseList(type, true);
    }

    /**
     * Stores `type` under the "type" key, which `baseInitialization` reads back.
     */
    public static NewHouseSellFrag newInstance(String type) {
        NewHouseSellFrag fragment = new NewHouseSellFrag();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter and the refresh and load-more listeners, then creates the region, price,
     * layout, more and AI-push popups. Each filter popup gets `setPopData()` right after it is
     * constructed. The sort popup is not built here.
     */
    @Override
    public void viewInitialization() {
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter calls `isNoData` with whether the list is empty. The recycler and the empty
        // view are then toggled so that exactly one of them is visible.
        newHouseAdapter = new MCommAdapter(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isEmp) {
                if (isEmp) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<NewHouseBean>() {
            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_new_house;
            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int positon, NewHouseBean newhouse) {

                FlexboxLayout flexboxLayout = (FlexboxLayout) mCommVH.getView(R.id.flexbox);
                ImageView iv_img = (ImageView) mCommVH.getView(R.id.iv_img);
                // Assumes `getCommunity()` is non-null. The address, completion date and cover
                // image all go through it.
                GlideUtils.loadHouseImageDefult1(getMContext(), newhouse.getCommunity().getCover_image(),iv_img);
                mCommVH.setText(R.id.tv_name, newhouse.getCommunity_name());
                mCommVH.setText(R.id.tv_biaoqian, newhouse.getNew_status_text());
                mCommVH.setText(R.id.tv_level, newhouse.getLevel_text());
                mCommVH.setText(R.id.tv_address, ToolUtils.emptyString(newhouse.getCommunity().getCommunity_address()));
                // The average price is printed as-is with a per-square-metre unit, so a null value
                // shows as "null元/㎡".
                mCommVH.setText(R.id.tv_price, newhouse.getAvg_price() + "元/㎡");
                mCommVH.setText(R.id.tv_yongjin, newhouse.getCommission_content());
                // A null or empty completion date falls back to a fixed text. Otherwise the date
                // is shown with the 交房 suffix.
                if (TextUtils.isEmpty(newhouse.getCommunity().getCompletion_date())) {
                    mCommVH.setText(R.id.tv_jiaofang_time, "暂无交房时间");
                } else {
                    mCommVH.setText(R.id.tv_jiaofang_time, newhouse.getCommunity().getCompletion_date() + "交房");
                }
                // Rebuilds the tag chips from the label list. `setFlexbox` clears the old chips
                // first, so recycled rows do not pile up tags.
                setFlexbox(newhouse.getNew_label_text(), flexboxLayout);
                // Tapping a row opens the detail screen with the listing id under the "id" key.
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", newhouse.getId());
                        gotoActivity(NewHouseDetailAct.class, false, bundle);

                    }
                });

                mCommVH.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopShareView popShareView = new PopShareView(getMContext());
                        popShareView.showPop(view, newhouse);
                    }
                });
                mCommVH.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopShareView popShareView = new PopShareView(getMContext());
                        popShareView.showPop(view, newhouse);
                    }
                });
                // Opens the AI-push popup anchored on this row's `iv_ai` icon. It works only after
                // `viewInitialization` has set `popNewHouseAIPushView`.
                mCommVH.getView(R.id.iv_ai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popNewHouseAIPushView.showListData(newhouse, mCommVH.getView(R.id.iv_ai), false);
                    }
                });
            }
        });
        recycler.setAdapter(newHouseAdapter);
        // Pull-to-refresh passes `true` to ask for the first page. Load-more below passes `false`
        // to ask for the next page. `setNewHouseListData` then replaces or appends to match.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getNewHouseList(type, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getNewHouseList(type, false);
            }
        });


        // On confirm, `mSelectPos` picks the mode. Position 0 fills the district and
        // region-district lists. Any other position fills `community__subway`. Each mode resets
        // the other mode's lists to empty, so only one kind of region filter is ever sent.
        popQuyuView = new PopNewHouseQuyuView2(getActivity(), new PopNewHouseQuyuView2.QuyuInterface() {
            @Override
            public void setOnConfirm(int mSelectPos, Map<Integer, QuyuShaiBean.ChildrenBean> mLevelOneSelects,
                                     Map<String, QuyuShaiBean.ChildrenBean> mLevelregionTwoSelects, List<List<QuyuShaiBean>> mData,
                                     Map<Integer, QuyuShaiBean.ChildrenBean> level_two_selects) {
                if (mSelectPos == 0) {
                    List<String> strings = new ArrayList<>();
                    List<String> strings2 = new ArrayList<>();
                    // Collects the `getValue()` of each level-one pick into `community__district`,
                    // and each level-two pick into `community__region_district`. With nothing
                    // picked, both become empty lists rather than staying at their old values.
                    if (mLevelOneSelects.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean childrenBean : mLevelOneSelects.values()) {
                            strings.add(childrenBean.getValue());
                        }

                    }

                    if (mLevelregionTwoSelects.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean childrenBean : mLevelregionTwoSelects.values()) {
                            strings2.add(childrenBean.getValue());
                        }
                    }

                    presenter.newHouseListReq.filter.community__subway =new ArrayList<>();
                    presenter.newHouseListReq.filter.community__district = strings;
                    presenter.newHouseListReq.filter.community__region_district = strings2;


                    // Tab label rules. With no picks, it reverts to 区域 and unselected. With
                    // exactly one level-one and one level-two pick, it shows the level-two label.
                    // With one level-one pick only, it shows that label. Every other mix shows 多选.
                    if ((mLevelOneSelects.size() == 0 ) && (mLevelregionTwoSelects.size() == 0)) {

                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);

                    } else if (mLevelOneSelects.size() == 1 && mLevelregionTwoSelects.size() == 1) {
                        List<Integer> indexList = new ArrayList(mLevelregionTwoSelects.keySet());
                        tvSelectQuyu.setText(mLevelregionTwoSelects.get(indexList.get(0)).getLabel());
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);

                    } else if (mLevelOneSelects.size() == 1 && mLevelregionTwoSelects.size() == 0) {
                        List<Integer> indexList = new ArrayList(mLevelOneSelects.keySet());
                        tvSelectQuyu.setText(mLevelOneSelects.get(indexList.get(0)).getLabel());
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else {
                        tvSelectQuyu.setText("多选");
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    }
                } else {
                    // Each entry is a three-string list that starts with the popup's `cityCode`.
                    // For example, city "c", child "a" and grandchild "b" give ["c","a","b"]. Only
                    // selected children that have selected grandchildren add entries here.
                    List<List<String>> region_district = new ArrayList<>();

                    // Only the first group at `mSelectPos` in `mData` is scanned, and unselected
                    // children are skipped even if some of their grandchildren are flagged.
                    List<QuyuShaiBean.ChildrenBean> regionList = mData.get(mSelectPos).get(0).getChildren();
                    for (QuyuShaiBean.ChildrenBean children : regionList) {
                        if (children.isSelect()) {
                            if (children.getChildren() != null) {
                                for (QuyuShaiBean.ChildrenBean regionBean : children.getChildren()) {
                                    if (regionBean.isSelect()) {
                                        List<String> stringList = new ArrayList<>();
                                        stringList.add(popQuyuView.cityCode);
                                        stringList.add(children.getValue());
                                        stringList.add(regionBean.getValue());
                                        region_district.add(stringList);
                                    }
                                }
                            }
                        }
                    }
                    // Each entry of `level_two_selects` adds ["cityCode", value, "0"]. So a pick
                    // made at this level lands in the same list, with a fixed third slot.
                    if (level_two_selects.size() != 0) {
                        for (Map.Entry<Integer, QuyuShaiBean.ChildrenBean> entry : level_two_selects.entrySet()) {
                            QuyuShaiBean.ChildrenBean stationBean = entry.getValue();
                            List<String> stringList = new ArrayList<>();
                            stringList.add(popQuyuView.cityCode);
                            stringList.add(stationBean.getValue());
                            stringList.add("0");
                            region_district.add(stringList);
                        }
                    }


                    // The label depends on how many triples were built: none gives 区域, exactly one
                    // gives a single label, and more than one gives 多选.
                    if (region_district.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);

                    } else if (region_district.size() == 1) {
                        if (level_two_selects.size() == 0) {
                            List<Integer> indexList = new ArrayList(mLevelregionTwoSelects.keySet());
                            tvSelectQuyu.setText(mLevelregionTwoSelects.get(indexList.get(0)).getLabel());
                        } else {
                            List<Integer> indexList = new ArrayList(mLevelOneSelects.keySet());
                            tvSelectQuyu.setText(mLevelOneSelects.get(indexList.get(0)).getLabel());
                        }
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    } else {
                        tvSelectQuyu.setText("多选");
                        tvSelectQuyu.setSelected(true);
                        ivSelectQuyu.setSelected(true);
                    }

                    presenter.newHouseListReq.filter.community__district = new ArrayList<>();
                    presenter.newHouseListReq.filter.community__region_district = new ArrayList<>();
                    presenter.newHouseListReq.filter.community__subway = region_district;
                }

                // Reloads from the first page with the new region filter, then closes the popup.
                presenter.getNewHouseList(type, true);
                popQuyuView.dismiss(true);

            }

            @Override
            public void isShow() {
                // Null checks guard against the popup calling back after the bound views are gone.
                if (tvSelectQuyu != null) {
                    tvSelectQuyu.setSelected(true);
                }
                if (ivSelectQuyu != null) {
                    ivSelectQuyu.setSelected(true);
                }
            }

            @Override
            public void isDismiss() {
                // Leaves the tab highlighted on dismiss while any region filter is still active.
                // It assumes the presenter's three region lists are non-null.
                if (presenter.newHouseListReq.filter.community__district.size() == 0 && presenter.newHouseListReq.filter.community__region_district.size() == 0&& presenter.newHouseListReq.filter.community__subway.size() == 0) {
                    if (tvSelectQuyu != null) {
                        tvSelectQuyu.setSelected(false);
                    }
                    if (ivSelectQuyu != null) {
                        ivSelectQuyu.setSelected(false);
                    }
                }
            }
        });
        popQuyuView.setPopData();

        // Only `list` becomes the `avg_price` filter. The typed `minPrice` and `maxPrice` are used
        // just to build the tab label.
        popPriceView = new PopNewHousePriceView2(getMContext(), new PopNewHousePriceView2.OnPriceConfirm() {
            @Override
            public void setConfirm(String minPrice, String maxPrice, String minTotal, String maxTotal, List<String> list, List<String> list1) {
                presenter.newHouseListReq.filter.avg_price = list;
                if (list.size() == 0) {
                    tv_price.setText("价格");
                    tv_price.setSelected(false);
                    iv_price.setSelected(false);
                } else {
                    // With no typed bounds, one chosen option shows its own text and several show
                    // 多选.
                    if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                        if (list.size() == 1) {
                            tv_price.setText(list.get(0));
                        } else {
                            tv_price.setText("多选");
                        }
                    } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                        // Both bounds must be numbers here, because Double.parseDouble throws
                        // NumberFormatException otherwise.
                        if (Double.parseDouble(minPrice) > Double.parseDouble(maxPrice)) {
                            // Reversed bounds are shown in ascending order. For example, min "300"
                            // and max "200" show "200-300".
                            tv_price.setText(maxPrice + "-" + minPrice);
                        } else {
                            tv_price.setText(minPrice + "-" + maxPrice);
                        }

                    } else if (TextUtils.isEmpty(minPrice)) {
                        // With only one bound typed, the label uses the 万以下 or 万以上 suffix. For
                        // example, max "150" alone shows "150万以下".
                        tv_price.setText(maxPrice + "万以下");
                    } else {
                        tv_price.setText(minPrice + "万以上");
                    }
                    tv_price.setSelected(true);
                    iv_price.setSelected(true);
                }
                // The reload and dismiss run for every branch, including an empty selection that
                // clears the price filter.
                presenter.getNewHouseList(type, true);
                popPriceView.dismiss(true);
            }

            @Override
            public void isShow() {
                if (tv_price != null) {
                    tv_price.setSelected(true);
                }
                if (iv_price != null) {
                    iv_price.setSelected(true);
                }
            }

            @Override
            public void isDismiss() {

                // The tab stays highlighted after dismiss only while `avg_price` has entries. It
                // assumes that list is non-null.
                if (presenter.newHouseListReq.filter.avg_price.size() == 0) {
                    if (tv_price != null) {
                        tv_price.setSelected(false);
                    }
                    if (iv_price != null) {
                        iv_price.setSelected(false);
                    }
                }

            }
        }, type);
        popPriceView.setPopData();

        popHuXingView = new PopNewHouseHuXingView2(getMContext(), new PopNewHouseHuXingView2.OnHuXingConfirm() {
            @Override
            public void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selected_map) {
                // Zero picks restore the 户型 label, one pick shows that option's name, and two or
                // more show 多选.
                if (selected_map.size() == 0) {
                    tv_huxing.setSelected(false);
                    iv_huxing.setSelected(false);
                    tv_huxing.setText("户型");
                } else if (selected_map.size() == 1) {
                    List<Integer> indexList = new ArrayList(selected_map.keySet());
                    tv_huxing.setText(selected_map.get(indexList.get(0)).getOption_name());
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                } else {
                    tv_huxing.setSelected(true);
                    iv_huxing.setSelected(true);
                    tv_huxing.setText("多选");
                }
                // The filter sends the option names, not ids, in map iteration order. An empty map
                // clears `layout__room`.
                List<String> list = new ArrayList<>();
                for (Map.Entry<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : selected_map.entrySet()) {
                    list.add(entry.getValue().getOption_name());
                }
                presenter.newHouseListReq.filter.layout__room = list;
                presenter.getNewHouseList(type, true);
                popHuXingView.dismiss(true);
            }


            @Override
            public void isShow() {
                tv_huxing.setSelected(true);
                iv_huxing.setSelected(true);

            }

            @Override
            public void isDismiss() {
                // Unlike the region and price callbacks, these touch the bound views without null
                // checks.
                if (presenter.newHouseListReq.filter.layout__room.size() == 0) {
                    tv_huxing.setSelected(false);
                    iv_huxing.setSelected(false);
                }

            }

        });
        popHuXingView.setPopData();

        popFilterMoreView = new PopNewHouseFilterMoreView(getMContext(), new PopNewHouseFilterMoreView.OnMoreConfirm() {
            @Override
            public void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> dataMap, String minArea, String maxArea) {
                // Reads each category map by its fixed key. The code later calls `size()` or
                // iterates on every map except `houseLabel`, so those maps must be present in
                // `dataMap`. Only `houseLabel` is allowed to be absent.
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> mianjiMap = dataMap.get("area");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> label = dataMap.get("houseLabel");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> chaoxiang = dataMap.get("aspect");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> zhuangxiu = dataMap.get("decoration");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> levelMap = dataMap.get("houseFloorType");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> usedMap = dataMap.get("housingPurposes");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> elevator = dataMap.get("elevator");
                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> houseCarport = dataMap.get("houseCarport");


                // The tab shows 更多 only when both area bounds are blank and every category map is
                // empty. Any single choice turns it into 多选. `isDismiss` later checks for that
                // text.
                if (TextUtils.isEmpty(minArea) && TextUtils.isEmpty(maxArea)
                        && mianjiMap.size() == 0 && (label == null || label.size() == 0)
                        && chaoxiang.size() == 0 && zhuangxiu.size() == 0
                        && levelMap.size() == 0 && usedMap.size() == 0 &&
                        elevator.size() == 0 && houseCarport.size() == 0) {
                    tv_more.setSelected(false);
                    iv_more.setSelected(false);
                    tv_more.setText("更多");
                } else {
                    tv_more.setSelected(true);
                    iv_more.setSelected(true);
                    tv_more.setText("多选");

                }

                // With no typed area, the chosen area option names are sent. If only one bound is
                // typed, the string keeps an empty side. For example, max "120" alone gives
                // "-120".
                List<String> mianji = new ArrayList<>();
                if (TextUtils.isEmpty(minArea) && TextUtils.isEmpty(maxArea)) {
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : mianjiMap.entrySet()) {
                        mianji.add(entry.getValue().getOption_name());
                    }
                } else if (TextUtils.isEmpty(minArea)||TextUtils.isEmpty(maxArea)) {
                    // Reached when exactly one of the two bounds is empty, so `Double.parseDouble`
                    // is not called on a blank value.
                    mianji.add(minArea + "-" + maxArea);
                } else {
                    // Both area bounds must be numbers here, because Double.parseDouble throws
                    // otherwise.
                    if (Double.parseDouble(minArea) > Double.parseDouble(maxArea)) {
                        mianji.add(maxArea + "-" + minArea);
                    } else {
                        mianji.add(minArea + "-" + maxArea);
                    }
                }


                // These categories send option ids, unlike area and layout, which send option
                // names. The label map may be null, and then it yields an empty list.
                List<String> labelList = new ArrayList<>();
                if (label != null){
                    for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : label.entrySet()) {
                        labelList.add(entry.getValue().getId());
                    }
                }

                List<String> chaoXiangList = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : chaoxiang.entrySet()) {
                    chaoXiangList.add(entry.getValue().getId());
                }

                List<String> zhuangxiuList = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : zhuangxiu.entrySet()) {
                    zhuangxiuList.add(entry.getValue().getId());
                }

                List<String> levelList = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : levelMap.entrySet()) {
                    levelList.add(entry.getValue().getId());
                }

                List<String> usedList = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : usedMap.entrySet()) {
                    usedList.add(entry.getValue().getId());
                }

                List<String> elevatorList = new ArrayList<>();
                for (Map.Entry<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : houseCarport.entrySet()) {
                    elevatorList.add(entry.getValue().getId());
                }


                // All the lists are assigned on each confirm, so a category left empty clears its
                // earlier filter.
                presenter.newHouseListReq.filter.layout__area = mianji;
                presenter.newHouseListReq.filter.layout__layout_label = labelList;
                presenter.newHouseListReq.filter.layout__aspect = chaoXiangList;
                presenter.newHouseListReq.filter.layout__decoration = zhuangxiuList;
                presenter.newHouseListReq.filter.layout__floor_type = levelList;
                presenter.newHouseListReq.filter.layout__purposes = usedList;
                presenter.newHouseListReq.filter.layout__carport = elevatorList;


                presenter.getNewHouseList(type, true);
                popFilterMoreView.dismiss(true);
            }

            @Override
            public void isShow() {
                tv_more.setSelected(true);
                iv_more.setSelected(true);

            }

            @Override
            public void isDismiss() {
                // The tab text stands in for state here: the highlight is kept only if the last
                // confirm set the text to 多选.
                if (!tv_more.getText().toString().trim().equals("多选")) {
                    tv_more.setSelected(false);
                    iv_more.setSelected(false);
                }
            }

        }, type);
        popFilterMoreView.setPopData();

        // The show and dismiss callbacks do nothing, so this popup changes no tab state.
        popNewHouseAIPushView = new PopNewHouseAIPushView(getMContext(), new PopFilterBaseView.PopFilterBaseInterface() {
            @Override
            public void isShow() {

            }

            @Override
            public void isDismiss() {

            }
        });
    }

    /**
     * Clears the chips first, then adds one chip per tag, or hides the whole layout when the list
     * is null or empty.
     */
    public void setFlexbox(List<String> tagList, FlexboxLayout flexboxLayout) {
        flexboxLayout.removeAllViews();
        if (tagList != null && tagList.size() > 0) {
            flexboxLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagList.size(); i++) {
                String str = tagList.get(i);
                TextView textView = new TextView(getMContext());
                textView.setText(str);
                // `setTextSize(float)` uses SP units. The padding and margin values below are raw
                // pixels, so they do not scale with screen density.
                textView.setTextSize(9);
                textView.setPadding(8, 3, 8, 3);
                textView.setTextColor(getResources().getColor(R.color.c_a3aaae));
                textView.setBackgroundResource(R.drawable.shape_45d1d0d0_2);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 12, 0);
                textView.setLayoutParams(layoutParams);
                flexboxLayout.addView(textView);
            }
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Left empty.
     */
    @Override
    public void onWakeBussiness() {

    }

    /**
     * Sets a fixed default city code before the first load. Until a city event arrives, every
     * request uses that value.
     */
    @Override
    public void doBusiness() {
        presenter.newHouseListReq.filter.community__city = "2184";
        presenter.getNewHouseList(type, true);
    }

    /**
     * Returns the host activity, so the adapter, the popups and Glide all use activity context.
     * The result is null while the fragment is detached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_newhouse_sell;
    }

    /**
     * Each filter tab toggles its popup. A second tap on the same tab dismisses it. `popIsShow()`
     * tells the new popup whether any filter popup is already open.
     */
    @OnClick({R.id.ll_quyu, R.id.ll_price, R.id.ll_huxing, R.id.ll_more, R.id.ll_paixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_quyu://区域
                if (popQuyuView.isShowing()) {
                    popQuyuView.dismiss(true);
                } else {
                    popQuyuView.showPopView(ll_quyu, popIsShow());
                }
                break;
            case R.id.ll_price://价格
                if (popPriceView.isShowing()) {
                    popPriceView.dismiss(true);
                } else {
                    popPriceView.showPopView(ll_price, popIsShow());
                }
                break;
            case R.id.ll_huxing://户型
                if (popHuXingView.isShowing()) {
                    popHuXingView.dismiss(true);
                } else {
                    popHuXingView.showPopView(ll_huxing, popIsShow());
                }
                break;
            case R.id.ll_more://更多
                if (popFilterMoreView.isShowing()) {
                    popFilterMoreView.dismiss(true);
                } else {
                    popFilterMoreView.showPopView(ll_more, popIsShow());
                }
                break;
            case R.id.ll_paixu://排序
                // Returns early while the sort popup has not been built yet.
                if (popPaixuView == null) {
                    return;
                }
                if (popPaixuView.isShowing()) {
                    popPaixuView.dismiss(true);
                } else {
                    popPaixuView.showPopView(ll_paixu, popIsShow());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops both the refresh and load-more indicators, whichever one is running, and then replaces
     * or appends the data. Any exception from these calls is swallowed.
     */
    @Override
    public void setNewHouseListData(boolean isRefresh, List<NewHouseBean> new_list) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh) {
                newHouseAdapter.setData(new_list);
            } else {
                newHouseAdapter.addData(new_list);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds the sort popup once, from the options parsed out of `jsonData`. Later calls keep the
     * first popup and ignore their argument.
     */
    @Override
    public void setSortView(String jsonData) {
        if (popPaixuView == null) {
            popPaixuView = new PopNewHousePaixuView2(getMContext(), new PopNewHousePaixuView2.OnPaixuConfirm() {
                @Override
                public void setConfirm(int selectPos, PaiXuBean selectPaixu) {
                    // Position 0 counts as the unsorted default: the tab reverts to 排序 and is
                    // unselected. The sort and order values of the chosen item are still sent for
                    // every position.
                    if (selectPos == 0) {
                        tv_paixu.setSelected(false);
                        iv_paixu.setSelected(false);
                        tv_paixu.setText("排序");
                    } else {
                        tv_paixu.setSelected(true);
                        iv_paixu.setSelected(true);
                        tv_paixu.setText(selectPaixu.getName());
                    }
                    presenter.newHouseListReq.sort = selectPaixu.getSort();
                    presenter.newHouseListReq.order = selectPaixu.getOrder();
                    presenter.getNewHouseList(type, true);
                    popPaixuView.dismiss(true);
                }

                @Override
                public void isShow() {
                    tv_paixu.setSelected(true);
                    iv_paixu.setSelected(true);
                }

                @Override
                public void isDismiss() {
                    // Like the more tab, this uses the label text as state: the highlight clears
                    // only when the label is still 排序.
                    if ("排序".equals(tv_paixu.getText().toString())) {
                        tv_paixu.setSelected(false);
                        iv_paixu.setSelected(false);
                    }
                }
            }, PaiXuBean.bulitPxListFromNet(jsonData));
        }
    }

    /**
     * Forwards touch coordinates to each popup that exists so it can decide whether to close. The
     * float coordinates are truncated to int, and the event is ignored while
     * `getUserVisibleHint()` is false.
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
     * Returns true as soon as any one of the five filter popups is showing. Popups not yet created
     * count as closed.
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

    /**
     * Unregisters so EventBus stops delivering city and touch events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
