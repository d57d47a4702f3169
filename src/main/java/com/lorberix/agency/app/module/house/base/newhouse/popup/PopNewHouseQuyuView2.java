/*
 * Runs a three-column filter popup: a top-level column seeded with one "区域" entry, a district
 * column, and a sub-area column whose rows carry select flags. District trees are fetched over the
 * network. getCity serves top-level position 0 and getSubway serves any other position. The trees
 * are stored in lists, indexed by top-level position, and shown with a synthetic "不限" row at index
 * 0 of both lower columns. Clicks in the sub-area column record choices in three shared maps,
 * keyed by district row index or sub-area value. Confirm copies the trees and maps into the reset*
 * snapshot and reports them through QuyuInterface. Once setPopData has registered its listener,
 * dismiss rolls the working state back to that snapshot.
 */
package com.lorberix.agency.app.module.house.base.newhouse.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.module.house.base.sell_rent.QuyuShaiBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 区域_地铁
 */
public class PopNewHouseQuyuView2 extends PopFilterBaseView {

    /**
     * Adapter for the top-level column. The row at pos_city is drawn in the highlighted style, and
     * its position also indexes lists and resetList.
     */
    private MCommAdapter<String> cityAdapter;
    /**
     * District column. Every list set into it here starts with a synthetic "不限" bean, so adapter
     * position p maps to tree child p - 1.
     */
    private MCommAdapter<QuyuShaiBean.ChildrenBean> quyuAdapter;
    /**
     * Sub-area column: the "不限" bean followed by the children of the district at pos_quyu. Those
     * children are the tree's own bean objects, so toggling their select flags edits lists
     * directly.
     */
    private MCommAdapter<QuyuShaiBean.ChildrenBean> jiedaoAdapter;

    /**
     * Selected top-level row, used as the index into lists and resetList.
     */
    private int pos_city = 0;
    /**
     * Selected district row in quyuAdapter. Value 0 means the "不限" row; the sub-area column then
     * ignores clicks and hides its icons.
     */
    private int pos_quyu = 0;
    /**
     * pos_city as of the last confirm, copied back into pos_city on dismiss.
     */
    private int selectCity = 0;

    /**
     * Sent as cityCode by getCity and as city_id_code by getSubway. It is replaced through
     * selectCity(String).
     */
    public String cityCode = "2184";//传过来的城市cityCode,默认2184


    /**
     * Working trees, one parsed response list per top-level row. Only element 0 of each list is
     * read, and its children are the district rows.
     */
    private List<List<QuyuShaiBean>> lists = new ArrayList<>();
    /**
     * Restored into lists on dismiss. Before any confirm it holds the label/value-only copies
     * built by getCity and getSubway, so dismissing then restores trees without select flags.
     */
    private List<List<QuyuShaiBean>> resetList=new ArrayList<>();//点击确定之后的值


    /**
     * Maps a district row index (pos_quyu) to its district bean. An entry exists for each district
     * that has a chosen sub-area or has its own "不限" sub-area row chosen.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> mapQuyu = new HashMap<>();
    /**
     * Maps a sub-area value to its selected bean. Because the key is the value string, equal
     * values from different districts share one entry.
     */
    private Map<String, QuyuShaiBean.ChildrenBean> mapJIedao = new HashMap<>();
    /**
     * Maps a district row index to the district whose "不限" sub-area row is selected, meaning the
     * whole district is chosen. The key is removed as soon as one of its sub-areas is selected.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> buxianMap = new HashMap<>();

    /**
     * Confirm-time copies of the three working maps, put back on dismiss. Only the map entries are
     * copied; the bean objects are shared with the working maps.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> resetmapQuyu = new HashMap<>();
    private Map<String, QuyuShaiBean.ChildrenBean> resetmapJIedao = new HashMap<>();
    private Map<Integer, QuyuShaiBean.ChildrenBean> resetbuxianMap = new HashMap<>();
    /**
     * True once getCity has filled the district tree. setPopData and a click on top-level row 0
     * fetch only while it is false, so an error or empty response leads to another request on the
     * next open or click.
     */
    private boolean isGetCity;
    /**
     * Same role for getSubway, checked when any top-level row other than 0 is clicked.
     */
    private boolean isGetSubway;


    public PopNewHouseQuyuView2(Context context, QuyuInterface popFilterBaseInterface) {
        super(context, popFilterBaseInterface);
        // Wires listeners and creates all three adapters, so every adapter field is non-null once
        // construction finishes.
        viewInit();
    }

    @Override
    public int getLayout() {
        return R.layout.pop_quyu_view2;
    }

    //选择城市的时候，切换地铁区域
    public void selectCity(String cityCode) {
        // Clears both load flags and all working and snapshot data so the previous city's trees
        // can be neither shown nor restored, then requests districts for the new code. pos_city
        // and selectCity are left as they are.
        isGetCity = false;
        isGetSubway = false;
        this.cityCode = cityCode;
        pos_quyu = 0;
        mapQuyu.clear();
        mapJIedao.clear();
        buxianMap.clear();
        resetmapQuyu.clear();
        lists.clear();
        resetList.clear();
        resetmapJIedao.clear();
        resetbuxianMap.clear();

        getCity();//获取城市行政区商圈数据
    }

    @Override
    public void setPopData() {
        // Fetches only until the first successful load; later opens reuse lists.
        if (!isGetCity) {
            getCity();//获取城市行政区商圈数据
        }

        // Registered on each call. The listener rolls the working state back to the last confirm,
        // so clicks made without confirming are discarded when the popup closes.
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // Nothing has loaded yet, so there is no tree to restore and lists may be empty.
                if (resetList.size() == 0) {
                    return;
                }
                lists.clear();
                // Copies again rather than sharing resetList's trees, so clicks after this dismiss
                // cannot alter the snapshot.
                lists.addAll(QuyuShaiBean.copyTrees(resetList));
                mapQuyu.clear();
                mapQuyu.putAll(resetmapQuyu);
                buxianMap.clear();
                buxianMap.putAll(resetbuxianMap);
                mapJIedao.clear();
                mapJIedao.putAll(resetmapJIedao);
                pos_city = selectCity;
                cityAdapter.notifyDataSetChanged();
                List<QuyuShaiBean.ChildrenBean> bottomBeanList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
                childrenBean.setLabel("不限");
                childrenBean.setValue("0");
                // Re-derives pos_quyu from the restored selections, using the last key in
                // mapQuyu's iteration order. Example: mapQuyu {2, 5} and buxianMap {5} give
                // pos_quyu 5 and a selected "不限" sub-area row. With buxianMap {2}, the row stays
                // unselected.
                if (mapQuyu.size() != 0) {
                    List<Integer> integerList = new ArrayList<>(mapQuyu.keySet());
                    if (mapQuyu.get(integerList.get(integerList.size() - 1)) != null) {
                        pos_quyu = integerList.get(integerList.size() - 1);
                    }
                    if (buxianMap.size() != 0) {
                        List<Integer> integerbuxianList = new ArrayList<>(buxianMap.keySet());
                        if (pos_quyu == integerbuxianList.get(integerbuxianList.size() - 1)) {
                            childrenBean.setSelect(true);
                        } else {
                            childrenBean.setSelect(false);
                        }
                    } else {
                        childrenBean.setSelect(false);
                    }

                } else {
                    // No district chosen: the "不限" district is shown with its own header row
                    // selected.
                    childrenBean.setSelect(true);
                    pos_quyu = 0;
                }
                bottomBeanList.add(childrenBean);
                // The same "不限" bean heads both lower columns, so the two columns share its select
                // flag.
                bottomBeanList.addAll(lists.get(pos_city).get(0).getChildren());
                quyuAdapter.setData(bottomBeanList);


                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                jiedaoList.add(childrenBean);
                // pos_quyu - 1 undoes the header offset, so pos_quyu 5 reads tree child 4.
                // Districts with null children show only the header.
                if (pos_quyu != 0 && lists.get(pos_city).get(0).getChildren().get(pos_quyu - 1).getChildren() != null) {
                    jiedaoList.addAll(lists.get(pos_city).get(0).getChildren().get(pos_quyu - 1).getChildren());
                }
                jiedaoAdapter.setData(jiedaoList);

            }
        });
    }

    @Override
    public void viewInit() {
        //点击空白
        popView.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(true);
            }
        });
        //确定
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Snapshot of the working state that dismiss restores. The trees are copied with
                // their select flags, so later clicks do not change the snapshot.
                resetList.clear();
                resetList.addAll(QuyuShaiBean.copyTrees(lists));
                // The maps are copied entry by entry, so later puts and removes on the working
                // maps leave the snapshot unchanged.
                selectCity=pos_city;
                resetmapQuyu.clear();
                resetmapQuyu.putAll(mapQuyu);
                resetbuxianMap.clear();
                resetbuxianMap.putAll(buxianMap);
                resetmapJIedao.clear();
                resetmapJIedao.putAll(mapJIedao);

                // The listener receives the live working maps and the snapshot trees, not the
                // working lists.
                if (popFilterBaseInterface != null) {
                    ((QuyuInterface) popFilterBaseInterface).setOnConfirm(pos_city, mapQuyu, mapJIedao,resetList,buxianMap );
                }
            }
        });
        //重置
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the select flags of every district and sub-area in the current top-level
                // tree. The size check covers a reset before anything has loaded.
                if (lists.size() != 0) {
                    for (QuyuShaiBean.ChildrenBean childrenBean : lists.get(pos_city).get(0).getChildren()) {
                        childrenBean.setSelect(false);
                        if (childrenBean.getChildren() != null) {
                            for (QuyuShaiBean.ChildrenBean bottombean : childrenBean.getChildren()) {
                                bottombean.setSelect(false);
                            }
                        }
                    }
                }
                // The district column keeps its data; the redraw only moves the highlight back to
                // the "不限" row.
                pos_quyu=0;
                mapQuyu.clear();
                mapJIedao.clear();
                buxianMap.clear();
                quyuAdapter.notifyDataSetChanged();

                // The sub-area column shrinks to a single selected "不限" row.
                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
                childrenBean.setLabel("不限");
                childrenBean.setValue("0");
                childrenBean.setSelect(true);
                jiedaoList.add(childrenBean);
                jiedaoAdapter.setData(jiedaoList);
            }
        });

        RecyclerView rv_city = popView.findViewById(R.id.rv_city);
        rv_city.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView rv_quyu = popView.findViewById(R.id.rv_quyu);
        rv_quyu.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView rv_jiedao = popView.findViewById(R.id.rv_jiedao);
        rv_jiedao.setLayoutManager(new LinearLayoutManager(mContext));

        cityAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public int setLayout() {
                return R.layout.item_pop_quyu_city;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, String s) {
                TextView textView = (TextView) holder.getView(R.id.tv_city_name);
                // Highlight follows pos_city, so notifyDataSetChanged after a click moves it.
                if (position == pos_city) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(Color.parseColor("#303133"));
                }

                textView.setText(s);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching top-level rows drops every working selection but leaves the
                        // snapshot untouched, so a dismiss can still bring back the confirmed
                        // state.
                        pos_city = position;
                        pos_quyu = 0;
                        mapQuyu.clear();
                        mapJIedao.clear();
                        buxianMap.clear();

                        cityAdapter.notifyDataSetChanged();

                        // Header row for both lower columns. It is marked selected because nothing
                        // is chosen after the switch.
                        QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
                        childrenBean.setLabel("不限");
                        childrenBean.setValue("0");
                        childrenBean.setSelect(true);
                        // Row 0 is backed by getCity and every other row by getSubway. Each
                        // fetches only until loaded; after that, the columns are rebuilt from the
                        // cached lists.get(position).
                        if (position==0){
                            if (!isGetCity) {
                                getCity();
                            }else {
                                List<QuyuShaiBean.ChildrenBean> bottomBeanList = new ArrayList<>();
                                bottomBeanList.add(childrenBean);
                                bottomBeanList.addAll(lists.get(position).get(0).getChildren());
                                // Clears flags left in the cached tree so the rebuilt columns
                                // start with nothing chosen.
                                for (QuyuShaiBean.ChildrenBean childrenBean1 : lists.get(position).get(0).getChildren()) {
                                    childrenBean1.setSelect(false);
                                    if (childrenBean1.getChildren() != null) {
                                        for (QuyuShaiBean.ChildrenBean bottombean : childrenBean1.getChildren()) {
                                            bottombean.setSelect(false);
                                        }
                                    }
                                }
                                quyuAdapter.setData(bottomBeanList);

                                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                                jiedaoList.add(childrenBean);
                                jiedaoAdapter.setData(jiedaoList);
                            }

                        }else {
                            if (!isGetSubway) {
                                getSubway();
                            } else {
                                List<QuyuShaiBean.ChildrenBean> bottomBeanList = new ArrayList<>();
                                bottomBeanList.add(childrenBean);
                                bottomBeanList.addAll(lists.get(position).get(0).getChildren());
                                for (QuyuShaiBean.ChildrenBean childrenBean1 : lists.get(position).get(0).getChildren()) {
                                    childrenBean1.setSelect(false);
                                    if (childrenBean1.getChildren() != null) {
                                        for (QuyuShaiBean.ChildrenBean bottombean : childrenBean1.getChildren()) {
                                            bottombean.setSelect(false);
                                        }
                                    }
                                }
                                quyuAdapter.setData(bottomBeanList);
                                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                                jiedaoList.add(childrenBean);
                                jiedaoAdapter.setData(jiedaoList);
                            }
                        }
                    }
                });
            }
        });

        quyuAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_shai_quyu;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, QuyuShaiBean.ChildrenBean s) {
                TextView textView = (TextView) holder.getView(R.id.tv_quyu_name);
                // Highlight follows pos_quyu, not the bean's select flag.
                if (position == pos_quyu) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(Color.parseColor("#303133"));
                }

                textView.setText(s.getLabel());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks the district bean itself as selected. mapQuyu is changed only from
                        // the sub-area column, so this click alone does not record a choice.
                        pos_quyu = position;
                        s.setSelect(true);
                        quyuAdapter.notifyDataSetChanged();

                        List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                        QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
                        childrenBean.setLabel("不限");
                        childrenBean.setValue("0");
                        // Row 0 (the "不限" district) wipes all three maps and, below, every flag in
                        // the current tree. Any other row shows its sub-areas, with the header
                        // selected only if that district is in buxianMap.
                        if (position == 0) {
                            childrenBean.setSelect(true);
                            buxianMap.clear();
                            mapQuyu.clear();
                            mapJIedao.clear();
                        } else {
                            if (buxianMap.containsKey(position)) {
                                childrenBean.setSelect(true);
                            } else {
                                childrenBean.setSelect(false);
                            }
                        }
                        jiedaoList.add(childrenBean);
                        // The sub-area rows are the tree's own beans, so their earlier select
                        // flags show again when a district is revisited.
                        if (position != 0) {
                            if (s.getChildren() != null) {
                                jiedaoList.addAll(s.getChildren());
                            }
                        } else {
                            if (lists.size() != 0) {
                                for (QuyuShaiBean.ChildrenBean childrenBean1 : lists.get(pos_city).get(0).getChildren()) {
                                    childrenBean1.setSelect(false);
                                    if (childrenBean1.getChildren() != null) {
                                        for (QuyuShaiBean.ChildrenBean bottombean : childrenBean1.getChildren()) {
                                            bottombean.setSelect(false);
                                        }
                                    }
                                }
                            }

                        }

                        jiedaoAdapter.setData(jiedaoList);

                    }
                });
            }
        });
        jiedaoAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_shai_jiedao;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, QuyuShaiBean.ChildrenBean s) {
                TextView textView = (TextView) holder.getView(R.id.tv_jiedao_name);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_select);

                //不限，只显示文字
                if (pos_quyu == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Icon and text style follow the bean's select flag.
                if (s.isSelect()) {
                    imageView.setImageResource(R.mipmap.ic_quyu_select);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    imageView.setImageResource(R.mipmap.ic_quyu_unselect);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(Color.parseColor("#303133"));
                }
                textView.setText(s.getLabel());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored while the "不限" district is selected, since there is
                        // no district to attach a choice to.
                        if (pos_quyu == 0) {
                            return;
                        }
                        // Header row. Selecting it clears every sub-area row of this district,
                        // also removing their values from mapJIedao, and records the whole
                        // district in mapQuyu and buxianMap. Deselecting it removes the district
                        // from both maps.
                        if (position == 0) {
                            if (!s.isSelect()) {
                                for (QuyuShaiBean.ChildrenBean bottombean : jiedaoAdapter.getBeanList()) {
                                    bottombean.setSelect(false);
                                    mapJIedao.remove(bottombean.getValue());
                                }
                                mapQuyu.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));
                                buxianMap.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));
                                mapJIedao.remove(s.getValue());

                            } else {
                                mapQuyu.remove(pos_quyu);
                                buxianMap.remove(pos_quyu);
                            }
                            s.setSelect(!s.isSelect());
                        } else {
                            // Selecting a sub-area replaces any whole-district choice with this
                            // single one, and records both the sub-area and its district.
                            if (!s.isSelect()) {
                                buxianMap.remove(pos_quyu);
                                mapJIedao.put(s.getValue(), s);
                                mapQuyu.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));
                            } else {
                                mapJIedao.remove(s.getValue());

                                // Counts unselected rows while s is still selected. If the count
                                // is one less than the row count, s is the only selected row, so
                                // deselecting it leaves the district with no choice and it leaves
                                // mapQuyu. Example: header plus 3 sub-areas with only s selected
                                // gives count 3 = 4 - 1.
                                int count = 0;
                                for (int i = 0; i < jiedaoAdapter.getBeanList().size(); i++) {
                                    if (!jiedaoAdapter.getBeanList().get(i).isSelect()) {
                                        count++;
                                    }
                                }
                                if (count == jiedaoAdapter.getBeanList().size() - 1) {
                                    mapQuyu.remove(pos_quyu);
                                }

                            }
                            // Any sub-area click clears the header flag, so the header is not left
                            // selected beside a single sub-area choice.
                            jiedaoAdapter.getBeanList().get(0).setSelect(false);
                            s.setSelect(!s.isSelect());
                        }
                        // Redraws every row because one click can change several flags.
                        jiedaoAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        rv_jiedao.setAdapter(jiedaoAdapter);
        rv_quyu.setAdapter(quyuAdapter);

        // Both lower columns start with one selected "不限" row until getCity returns data.
        List<QuyuShaiBean.ChildrenBean> bottomBeanList = new ArrayList<>();
        QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
        childrenBean.setLabel("不限");
        childrenBean.setValue("0");
        childrenBean.setSelect(true);
        bottomBeanList.add(childrenBean);
        quyuAdapter.addData(bottomBeanList);
        jiedaoAdapter.setData(bottomBeanList);

        rv_city.setAdapter(cityAdapter);

        // The top-level column starts with a single entry, whose position 0 maps to getCity data.
        List<String> citys = new ArrayList<>();
        citys.add("区域");
        cityAdapter.setData(citys);

    }

    //获取城市行政区商圈
    public void getCity() {

        // Requests the district tree for cityCode. doMap passes on the response's datas string,
        // which is parsed as a JSON list of QuyuShaiBean.
        REQ_Factory.GET_NEWHOUSE_BUSINESSDISTRICT_DATA_REQ req = new REQ_Factory.GET_NEWHOUSE_BUSINESSDISTRICT_DATA_REQ();
        req.cityCode = cityCode;

        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {

            @Override
            public String doMap(BaseResponse responseResult) {
                return responseResult.datas;
            }

            @Override
            public void onSuccess(String result) throws Exception {
                // A blank result, an empty list or an error returns without setting isGetCity, so
                // the load is tried again later.
                if (ToolUtils.isNull(result)) {
                    return;
                }

                //第一次存的是区域的,加在里面
                List<QuyuShaiBean> beanList = JSONObject.parseArray(result, QuyuShaiBean.class);
                if (beanList == null || beanList.size() == 0) {
                    return;
                }
                // Inserted at index 0 so district data sits at top-level position 0, even if
                // subway data was appended earlier.
                lists.add(0, beanList);

                /**
                 * 存了一份原始的
                 */
                List<QuyuShaiBean> originalBeanList = new ArrayList<>();
                // Builds a label/value-only copy of the first tree, two levels deep, without
                // select flags. It goes to resetList index 0, so a dismiss before any confirm
                // restores a tree with nothing chosen.
                QuyuShaiBean quyuShaiBean = new QuyuShaiBean();
                // Only the first element of the response is read. A null children list makes the
                // loop below throw.
                quyuShaiBean.setLabel(beanList.get(0).getLabel());
                quyuShaiBean.setValue(beanList.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> childrenBeanList = new ArrayList<>();
                for (QuyuShaiBean.ChildrenBean childrenBean : beanList.get(0).getChildren()) {
                    QuyuShaiBean.ChildrenBean childrenBean1 = new QuyuShaiBean.ChildrenBean();
                    childrenBean1.setValue(childrenBean.getValue());
                    childrenBean1.setLabel(childrenBean.getLabel());
                    List<QuyuShaiBean.ChildrenBean> childrenBeans = new ArrayList<>();
                    if (childrenBean.getChildren() != null) {
                        for (QuyuShaiBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                            QuyuShaiBean.ChildrenBean bottomChildrenBean = new QuyuShaiBean.ChildrenBean();
                            bottomChildrenBean.setValue(childrenBean2.getValue());
                            bottomChildrenBean.setLabel(childrenBean2.getLabel());
                            childrenBeans.add(bottomChildrenBean);
                        }
                    }
                    childrenBean1.setChildren(childrenBeans);
                    childrenBeanList.add(childrenBean1);
                }
                quyuShaiBean.setChildren(childrenBeanList);
                originalBeanList.add(quyuShaiBean);
                resetList.add(0, originalBeanList);


                // Unlike the other header rows built here, this one is not marked selected.
                List<QuyuShaiBean.ChildrenBean> bottomBeanList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
                childrenBean.setLabel("不限");
                childrenBean.setValue("0");
                bottomBeanList.add(childrenBean);
                bottomBeanList.addAll(beanList.get(0).getChildren());
                quyuAdapter.setData(bottomBeanList);
                // Set only after lists, resetList and the district column hold the new data.
                isGetCity = true;

                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                jiedaoList.add(childrenBean);
                jiedaoAdapter.setData(jiedaoList);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }
        });
    }


    //获取地铁数据
    public void getSubway() {
        // Same flow as getCity for the other top-level rows, except that cityCode is sent as
        // city_id_code.
        REQ_Factory.GET_NEWHOUSE_SubwayStationArr_DATA_REQ req = new REQ_Factory.GET_NEWHOUSE_SubwayStationArr_DATA_REQ();
        req.city_id_code = cityCode;
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {

            @Override
            public String doMap(BaseResponse responseResult) {
                return responseResult.datas;
            }

            @Override
            public void onSuccess(String result) throws Exception {
                if (ToolUtils.isNull(result)) {
                    return;
                }
                List<QuyuShaiBean> beanList = JSONObject.parseArray(result, QuyuShaiBean.class);
                // Appended, so this list's top-level index is its position after any list already
                // loaded.
                lists.add(beanList);

                /**
                 * 存了一份原始的
                 */
                List<QuyuShaiBean> originalBeanList = new ArrayList<>();
                QuyuShaiBean quyuShaiBean = new QuyuShaiBean();
                quyuShaiBean.setLabel(beanList.get(0).getLabel());
                quyuShaiBean.setValue(beanList.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> childrenBeanList = new ArrayList<>();
                for (QuyuShaiBean.ChildrenBean childrenBean : beanList.get(0).getChildren()) {
                    QuyuShaiBean.ChildrenBean childrenBean1 = new QuyuShaiBean.ChildrenBean();
                    childrenBean1.setValue(childrenBean.getValue());
                    childrenBean1.setLabel(childrenBean.getLabel());
                    List<QuyuShaiBean.ChildrenBean> childrenBeans = new ArrayList<>();
                    if (childrenBean.getChildren() != null) {
                        for (QuyuShaiBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                            QuyuShaiBean.ChildrenBean bottomChildrenBean = new QuyuShaiBean.ChildrenBean();
                            bottomChildrenBean.setValue(childrenBean2.getValue());
                            bottomChildrenBean.setLabel(childrenBean2.getLabel());
                            childrenBeans.add(bottomChildrenBean);
                        }
                    }

                    childrenBean1.setChildren(childrenBeans);
                    childrenBeanList.add(childrenBean1);
                }

                quyuShaiBean.setChildren(childrenBeanList);
                originalBeanList.add(quyuShaiBean);

                // Appended to resetList as well, keeping its indexes aligned with lists.
                resetList.add(originalBeanList);


                List<QuyuShaiBean.ChildrenBean> bottomBeanList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean = new QuyuShaiBean.ChildrenBean();
                childrenBean.setLabel("不限");
                childrenBean.setValue("0");
                bottomBeanList.add(childrenBean);
                bottomBeanList.addAll(beanList.get(0).getChildren());
                quyuAdapter.setData(bottomBeanList);
                isGetSubway = true;

                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                jiedaoList.add(childrenBean);
                jiedaoAdapter.setData(jiedaoList);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }
        });
    }


    /**
     * Confirm callback. position is the chosen top-level row. map and buxianMap are keyed by
     * district row index, including the header offset, and mapjiedao is keyed by sub-area value.
     * resetlists is the snapshot just taken.
     */
    public interface QuyuInterface extends PopFilterBaseInterface {
        void setOnConfirm(int position, Map<Integer, QuyuShaiBean.ChildrenBean> map, Map<String, QuyuShaiBean.ChildrenBean> mapjiedao,List<List<QuyuShaiBean>> resetlists,Map<Integer, QuyuShaiBean.ChildrenBean> buxianMap);
    }
}
