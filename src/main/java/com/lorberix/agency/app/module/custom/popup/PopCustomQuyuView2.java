/*
 * Builds a filter popup with three linked lists: a left column of categories, a middle column of
 * districts and a right column of streets with check marks, all fed from a district tree fetched
 * over the network. Clicks in each column edit three shared maps (chosen districts keyed by list
 * position, chosen streets keyed by value, districts taken whole) and the select flags stored on
 * the tree beans. Confirm copies this state into the reset fields and hands it to the listener.
 * The dismiss callback restores the last copy, so unconfirmed edits are dropped. The constructor
 * runs viewInit first, because the dismiss handler and both loaders use the adapters it creates.
 */
package com.lorberix.agency.app.module.custom.popup;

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

public class PopCustomQuyuView2 extends PopFilterBaseView {

    /**
     * Listener that setOnConfirm reports to; the base class keeps it as popFilterBaseInterface,
     * and the confirm button casts it back to this type.
     */
    public interface QuyuInterface extends PopFilterBaseInterface {

        /**
         * Receives the chosen category position, the district and street maps, the snapshot tree
         * and the map of districts chosen whole; the three maps are the popup's own live
         * instances, which later clicks keep changing.
         */
        void setOnConfirm(int pos_city,  Map<Integer, QuyuShaiBean.ChildrenBean> mapQuyu, Map<String, QuyuShaiBean.ChildrenBean> mapJIedao, List<List<QuyuShaiBean>> area,Map<Integer, QuyuShaiBean.ChildrenBean> buxianMap);

    }


    /**
     * Left column; it only ever holds the labels set at the end of viewInit, and its row positions
     * also index into lists.
     */
    private MCommAdapter<String> cityAdapter;


    /**
     * Current row in the left column, which is also the index into lists of the tree on screen.
     */
    private int pos_city = 0;
    /**
     * Current row in the district column; row 0 is the "不限" entry, so the tree child shown at row
     * n is child n - 1.
     */
    private int pos_quyu = 0;
    /**
     * Category position saved at the last confirm, restored by the dismiss callback.
     */
    private int selectCity = 0;

    /**
     * Set once a load succeeds, so later clicks rebuild from lists instead of requesting again; a
     * failed or empty load leaves the flag false and the next attempt retries.
     */
    private boolean isGetCity,isGetSubway;

    private MCommAdapter<QuyuShaiBean.ChildrenBean> quyuAdapter,jiedaoAdapter;
    /**
     * Loaded trees; getCity inserts its data at index 0 and getSubway appends, and the select
     * flags on these beans carry the current on-screen picks.
     */
    private List<List<QuyuShaiBean>> lists = new ArrayList<>();
    /**
     * District beans the user has picked, keyed by their row in the district column (the row of
     * the district, not its index in the tree).
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> mapQuyu = new HashMap<>();
    /**
     * Picked street beans keyed by their value string, so picking the same street twice keeps one
     * entry.
     */
    private Map<String, QuyuShaiBean.ChildrenBean> mapJIedao = new HashMap<>();

    /**
     * Districts where the street column's "不限" entry is ticked, meaning the whole district is
     * wanted, keyed by district row like mapQuyu.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> buxianMap = new HashMap<>();


    /**
     * The reset fields hold the state from the last confirm; the dismiss callback copies them back
     * into the live fields.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> resetmapQuyu = new HashMap<>();
    private Map<String, QuyuShaiBean.ChildrenBean> resetmapJIedao = new HashMap<>();

    private Map<Integer, QuyuShaiBean.ChildrenBean> resetbuxianMap = new HashMap<>();

    /**
     * Snapshot trees; each loader also adds a copy holding only values and labels, so the list is
     * non-empty as soon as data has loaded, even before any confirm.
     */
    private List<List<QuyuShaiBean>> resetList = new ArrayList<>();

    /**
     * viewInit runs here, after the base constructor, because it looks up views in popView and
     * builds the adapters every other method uses.
     */
    public PopCustomQuyuView2(Context context,QuyuInterface quyuInterface) {
        super(context,quyuInterface);
        viewInit();
    }

    @Override
    public int getLayout() {
        return R.layout.pop_quyu_view2;
    }

    /**
     * Starts the district load if it has not yet succeeded, then installs the dismiss handler that
     * rolls the view back to the last confirmed state.
     */
    @Override
    public void setPopData() {
        if (!isGetCity){
            getCity();
        }

        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // With no data loaded there is nothing to restore, and the indexing into lists
                // below would fail.
                if (resetList.size() != 0){
                    lists.clear();
                    // Restores a deep copy, not resetList itself, so later clicks that flip select
                    // flags cannot change the snapshot.
                    lists.addAll(QuyuShaiBean.copyTrees(resetList));

                    mapQuyu.clear();
                    mapQuyu.putAll(resetmapQuyu);

                    buxianMap.clear();
                    buxianMap.putAll(resetbuxianMap);

                    mapJIedao.clear();
                    mapJIedao.putAll(resetmapJIedao);

                    // Both column adapters are rebuilt below from the restored tree at this
                    // position.
                    pos_city = selectCity;

                    cityAdapter.notifyDataSetChanged();
                    List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                    QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
                    childrenBean2.setLabel("不限");
                    childrenBean2.setValue("0");
                    // When districts are chosen, the highlighted district becomes the last key in
                    // mapQuyu's iteration order; with none chosen, "不限" is highlighted and ticked.
                    if (mapQuyu.size() != 0){
                        List<Integer> list = new ArrayList(mapQuyu.keySet());
                        if (mapQuyu.get(list.get(list.size()-1)) != null){
                            pos_quyu = list.get(list.size()-1);
                        }
                        // This "不限" bean heads both columns; it is ticked only if the highlighted
                        // district is also the last key of buxianMap. Example: mapQuyu {2, 5} and
                        // buxianMap {5} give pos_quyu 5 and a ticked entry.
                        if (buxianMap.size() != 0){
                            List<Integer> lists = new ArrayList(buxianMap.keySet());
                            if (pos_quyu == lists.get(lists.size()-1)){
                                childrenBean2.setSelect(true);
                            }else {
                                childrenBean2.setSelect(false);
                            }
                        }else {
                            childrenBean2.setSelect(false);
                        }
                    }else {

                        childrenBean2.setSelect(true);
                        pos_quyu = 0;
                    }

                    children.add(childrenBean2);

                    // District rows are the tree's first entry's children, after the placeholder,
                    // which is why row positions run one ahead of child indexes.
                    children.addAll(lists.get(pos_city).get(0).getChildren());

                    quyuAdapter.setData(children);

                    List<QuyuShaiBean.ChildrenBean> children2 = new ArrayList<>();
                    children2.add(childrenBean2);
                    // Row 0 has no street list of its own, so only the placeholder is shown;
                    // otherwise row n maps to child n - 1, e.g. pos_quyu 3 reads child 2.
                    if (pos_quyu != 0){
                        if (lists.get(pos_city).get(0).getChildren().get(pos_quyu - 1).getChildren() != null){
                            children2.addAll(lists.get(pos_city).get(0).getChildren().get(pos_quyu - 1).getChildren());
                        }
                    }
                    jiedaoAdapter.setData(children2);


                }
            }
        });
    }

    /**
     * Wires the buttons, builds the three adapters and seeds every column with a placeholder so
     * the popup shows rows before any data arrives.
     */
    @Override
    public void viewInit() {
        // Closing through this control goes through dismiss, so the dismiss callback discards any
        // unconfirmed picks.
        popView.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(false);
            }
        });


        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The beans are copied with their select flags, so later clicks do not change the snapshot.
                resetList.clear();
                // The snapshot is taken before the listener is called, so the listener's resetList
                // argument already holds this confirm.
                resetList.addAll(QuyuShaiBean.copyTrees(lists));

                selectCity = pos_city;

                resetmapQuyu.clear();
                resetmapQuyu.putAll(mapQuyu);

                resetbuxianMap.clear();
                resetbuxianMap.putAll(buxianMap);

                resetmapJIedao.clear();
                resetmapJIedao.putAll(mapJIedao);

                // The listener gets the live maps, while the reset copies are what the dismiss
                // callback later restores.
                if (popFilterBaseInterface != null) {
                    ((QuyuInterface) popFilterBaseInterface).setOnConfirm(pos_city, mapQuyu, mapJIedao,resetList,buxianMap);
                }
            }
        });

        // Clears every pick for the current category but leaves the snapshot alone, so dismissing
        // without confirming brings the old picks back.
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards the lookup when the current category's data has not loaded yet.
                if (lists.size() > pos_city){
                for (QuyuShaiBean.ChildrenBean childrenBean:lists.get(pos_city).get(0).getChildren()){
                    childrenBean.setSelect(false);

                    if (childrenBean.getChildren() != null){
                        for (QuyuShaiBean.ChildrenBean childrenBean0:childrenBean.getChildren()){
                            childrenBean0.setSelect(false);
                        }
                    }
                }
                }

                // With pos_quyu at 0, the refresh below highlights the "不限" row of the district
                // column.
                pos_quyu = 0;

                mapQuyu.clear();
                mapJIedao.clear();
                buxianMap.clear();

                quyuAdapter.notifyDataSetChanged();


                // The street column is cut back to a single ticked "不限" entry, matching the
                // cleared maps.
                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
                childrenBean2.setLabel("不限");
                childrenBean2.setValue("0");
                childrenBean2.setSelect(true);
                children.add(childrenBean2);


                jiedaoAdapter.setData(children);

            }
        });



        RecyclerView rvCity = popView.findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));


        RecyclerView rvQuyu = popView.findViewById(R.id.rv_quyu);
        rvQuyu.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView rvJiedao = popView.findViewById(R.id.rv_jiedao);
        rvJiedao.setLayoutManager(new LinearLayoutManager(mContext));

        cityAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public int setLayout() {
                return R.layout.item_pop_quyu_city;
            }

            @Override
            public void initViews(Context mContext, MCommVH mvh, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH mvh, int position, String bean) {
                TextView tvCityName = mvh.getView(R.id.tv_city_name);

                // The row that matches pos_city is drawn bold in the highlight color; every other
                // row uses the normal style.
                if (position == pos_city) {
                    tvCityName.setTypeface(Typeface.DEFAULT_BOLD);
                    tvCityName.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    tvCityName.setTypeface(Typeface.DEFAULT);
                    tvCityName.setTextColor(Color.parseColor("#303133"));
                }

                tvCityName.setText(bean);
                mvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Changing category clears every pick and returns the district highlight
                        // to row 0.
                        pos_city = position;
                        pos_quyu = 0;


                        mapQuyu.clear();
                        mapJIedao.clear();
                        buxianMap.clear();

                        cityAdapter.notifyDataSetChanged();

                        QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
                        childrenBean2.setLabel("不限");
                        childrenBean2.setValue("0");
                        childrenBean2.setSelect(true);



                        // Row 0 loads district data through getCity and any other row uses
                        // getSubway; after a load, each click rebuilds both columns from lists.
                        if (position == 0){

                            if (!isGetCity){
                                getCity();

                            }else {

                                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                                children.add(childrenBean2);
                                // The list is built from the tree's own beans, so clearing their
                                // flags in the loop below also clears them on screen.
                                children.addAll(lists.get(position).get(0).getChildren());

                                for (QuyuShaiBean.ChildrenBean childrenBean:lists.get(position).get(0).getChildren()){
                                    childrenBean.setSelect(false);

                                    if (childrenBean.getChildren() != null){
                                        for (QuyuShaiBean.ChildrenBean childrenBean0:childrenBean.getChildren()){
                                            childrenBean0.setSelect(false);
                                        }
                                    }
                                }

                                quyuAdapter.setData(children);


                                List<QuyuShaiBean.ChildrenBean> children2 = new ArrayList<>();

                                children2.add(childrenBean2);
                                jiedaoAdapter.setData(children2);

                            }
                        }else {
                            // A row other than 0 reads lists at that position, which is filled
                            // only once getSubway's data has been appended.
                            if (!isGetSubway){
                                getSubway();
                            }else {
                                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                                children.add(childrenBean2);
                                children.addAll(lists.get(position).get(0).getChildren());


                                for (QuyuShaiBean.ChildrenBean childrenBean:lists.get(position).get(0).getChildren()){
                                    childrenBean.setSelect(false);

                                    if (childrenBean.getChildren() != null){
                                        for (QuyuShaiBean.ChildrenBean childrenBean0:childrenBean.getChildren()){
                                            childrenBean0.setSelect(false);
                                        }
                                    }
                                }

                                quyuAdapter.setData(children);

                                List<QuyuShaiBean.ChildrenBean> children2 = new ArrayList<>();

                                children2.add(childrenBean2);
                                jiedaoAdapter.setData(children2);
                            }
                        }

                    }
                });
            }
        });

        quyuAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_shai_quyu;
            }

            @Override
            public void initViews(Context mContext, MCommVH mvh, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH mvh, int position, QuyuShaiBean.ChildrenBean bean) {
                TextView tvQuyuName = mvh.getView(R.id.tv_quyu_name);

                // The highlight follows pos_quyu, not the bean's select flag, so only one district
                // row is emphasised at a time.
                if (position == pos_quyu) {
                    tvQuyuName.setTypeface(Typeface.DEFAULT_BOLD);
                    tvQuyuName.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    tvQuyuName.setTypeface(Typeface.DEFAULT);
                    tvQuyuName.setTextColor(Color.parseColor("#303133"));
                }

                tvQuyuName.setText(bean.getLabel());

                mvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each click stores the clicked row as pos_quyu, which drives both the
                        // highlight here and which district the street clicks edit.
                        pos_quyu = position;

                        // The flag set here stays on the tree bean, so it is also copied into the
                        // snapshot at confirm.
                        bean.setSelect(true);
                        quyuAdapter.notifyDataSetChanged();


                        List<QuyuShaiBean.ChildrenBean> children2 = new ArrayList<>();
                        QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
                        childrenBean2.setLabel("不限");
                        childrenBean2.setValue("0");

                        // Tapping the "不限" district drops every district pick; for any other
                        // district, the street "不限" entry is ticked only if that district was
                        // chosen whole.
                        if (position == 0){
                            childrenBean2.setSelect(true);
                            buxianMap.clear();
                            mapQuyu.clear();

                        }else {
                            if (buxianMap.containsKey(position)){
                                childrenBean2.setSelect(true);
                            }else {
                                childrenBean2.setSelect(false);
                            }
                        }


                        children2.add(childrenBean2);


                        // The street rows are the district's own child beans, so ticks made
                        // earlier in that district still show when the user returns to it.
                        if (position != 0){
                            if (bean.getChildren() != null){
                                children2.addAll(bean.getChildren());
                            }
                        }else {
                            // Picking "不限" also clears the select flags across the whole current
                            // tree, so no street stays ticked.
                            if (lists.size() != 0){
                                for (QuyuShaiBean.ChildrenBean childrenBean:lists.get(pos_city).get(0).getChildren()){
                                    childrenBean.setSelect(false);

                                    if (childrenBean.getChildren() != null){
                                        for (QuyuShaiBean.ChildrenBean childrenBean0:childrenBean.getChildren()){
                                            childrenBean0.setSelect(false);
                                        }
                                    }
                                }


                            }



                        }



                        // The street column now holds the placeholder plus, for a real district,
                        // its streets.
                        jiedaoAdapter.setData(children2);
                    }
                });
            }
        });


        jiedaoAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_shai_jiedao;
            }

            @Override
            public void initViews(Context mContext, MCommVH mvh, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH mvh, int position, QuyuShaiBean.ChildrenBean bean) {
                TextView tvQuyuName = mvh.getView(R.id.tv_jiedao_name);
                ImageView iv = mvh.getView(R.id.iv_select);


                // Check icons are hidden while the "不限" district is highlighted, since its street
                // column offers nothing to tick.
                if (pos_quyu == 0){
                    iv.setVisibility(View.GONE);
                }else {
                    iv.setVisibility(View.VISIBLE);
                }


                // Unlike the district column, street rows take their style from the bean's own
                // select flag, so many rows can be ticked at once.
                if (bean.isSelect()) {
                    iv.setImageResource(R.mipmap.ic_quyu_select);
                    tvQuyuName.setTypeface(Typeface.DEFAULT_BOLD);
                    tvQuyuName.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    iv.setImageResource(R.mipmap.ic_quyu_unselect);
                    tvQuyuName.setTypeface(Typeface.DEFAULT);
                    tvQuyuName.setTextColor(Color.parseColor("#303133"));
                }

                tvQuyuName.setText(bean.getLabel());

                mvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clicks do nothing while the "不限" district is highlighted.
                        if (pos_quyu != 0){

                            if (position == 0){
                                // Ticking the street "不限" entry selects the whole district: every
                                // street tick is cleared and the district goes into both mapQuyu
                                // and buxianMap.
                                if (!bean.isSelect()){

                                    for (QuyuShaiBean.ChildrenBean childrenBean:jiedaoAdapter.getBeanList()){
                                        childrenBean.setSelect(false);
                                        mapJIedao.remove(childrenBean.getValue());
                                    }

                                    // quyuAdapter row pos_quyu is the highlighted district bean,
                                    // the same row number used as the key.
                                    mapQuyu.put(pos_quyu,quyuAdapter.getBeanList().get(pos_quyu) );
                                    buxianMap.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));

                                    mapJIedao.remove(bean.getValue());
                                }else {
                                    mapQuyu.remove(pos_quyu);
                                    buxianMap.remove(pos_quyu);

                                }
                                // The flag is toggled after the loop above has cleared it, so an
                                // untick-then-tick sequence ends with the placeholder ticked.
                                bean.setSelect(!bean.isSelect());
                            }else {

                                // Ticking a single street ends the whole-district choice but keeps
                                // the district in mapQuyu.
                                if (!bean.isSelect()) {
                                    buxianMap.remove(pos_quyu);
                                    mapJIedao.put(bean.getValue(), bean);
                                    mapQuyu.put(pos_quyu,quyuAdapter.getBeanList().get(pos_quyu) );
                                } else {
                                    mapJIedao.remove(bean.getValue());
                                    // The count of unticked rows is taken before this bean is
                                    // toggled off. Example: placeholder plus three streets with
                                    // only this one ticked gives 3 == 4 - 1, so the district
                                    // leaves mapQuyu.
                                    int count = 0;
                                    for (int i = 0;i < jiedaoAdapter.getBeanList().size();i++){
                                        if (!jiedaoAdapter.getBeanList().get(i).isSelect()){
                                            count++;
                                        }
                                    }
                                    if (count == jiedaoAdapter.getBeanList().size() - 1 ) {
                                        mapQuyu.remove(pos_quyu);

                                    }

                                }

                                // Any tick or untick of a single street leaves the "不限" row
                                // unticked.
                                jiedaoAdapter.getBeanList().get(0).setSelect(false);


                                bean.setSelect(!bean.isSelect());
                            }





                            jiedaoAdapter.notifyDataSetChanged();
                        }


                    }
                });
            }
        });

        rvJiedao.setAdapter(jiedaoAdapter);

        rvQuyu.setAdapter(quyuAdapter);


        // Seed data so both columns show a ticked "不限" row before getCity returns; the same list
        // instance goes to both adapters.
        List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
        QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
        childrenBean2.setLabel("不限");
        childrenBean2.setValue("0");
        childrenBean2.setSelect(true);
        children.add(childrenBean2);
        quyuAdapter.addData(children);

        jiedaoAdapter.setData(children);


        rvCity.setAdapter(cityAdapter);

        // The left column has one fixed entry, so only position 0 can be clicked.
        List<String> list = new ArrayList<>();
        list.add("区域");

        cityAdapter.setData(list);

    }

    /**
     * Fetches the district tree; on success the parsed tree goes to index 0 of lists, a flag-free
     * copy goes to index 0 of resetList, and both columns are reset to this data.
     */
    public void getCity(){
        REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ req = new REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ();

        // The same cityCode value is sent by getSubway.
        req.cityCode = "2184";
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse response) {
                return response.datas;
            }

            @Override
            public void onSuccess(String s) throws Exception {

                // An empty payload leaves isGetCity false, so the next open or left-column click
                // requests again.
                if (ToolUtils.isNull(s))
                    return;
                List<QuyuShaiBean> parseArray = JSONObject.parseArray(s, QuyuShaiBean.class);
                // Inserting at index 0 keeps district data at the position that the left column's
                // row 0 reads.
                lists.add(0,parseArray);

                // The copy is built by hand from values and labels only, which yields unselected
                // beans for the dismiss callback to restore before any confirm.
                List<QuyuShaiBean> childrenBeanList = new ArrayList<>();
                QuyuShaiBean childrenBean = new QuyuShaiBean();
                childrenBean.setLabel(parseArray.get(0).getLabel());
                childrenBean.setValue(parseArray.get(0).getValue());

                List<QuyuShaiBean.ChildrenBean> childrenBeans = new ArrayList<>();

                for (QuyuShaiBean.ChildrenBean childrenBean1 : parseArray.get(0).getChildren()) {
                    QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();

                    childrenBean2.setValue(childrenBean1.getValue());
                    childrenBean2.setLabel(childrenBean1.getLabel());

                    List<QuyuShaiBean.ChildrenBean> childrenBeans2 = new ArrayList<>();

                    // No null check on a district's street list here, unlike the loop in
                    // getSubway.
                    for (QuyuShaiBean.ChildrenBean childrenBean3 : childrenBean1.getChildren()) {
                        QuyuShaiBean.ChildrenBean childrenBean4 = new QuyuShaiBean.ChildrenBean();
                        childrenBean4.setValue(childrenBean3.getValue());
                        childrenBean4.setLabel(childrenBean3.getLabel());

                        childrenBeans2.add(childrenBean4);
                    }

                    childrenBean2.setChildren(childrenBeans2);

                    childrenBeans.add(childrenBean2);
                }

                childrenBean.setChildren(childrenBeans);
                childrenBeanList.add(childrenBean);

                resetList.add(0,childrenBeanList);

                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
                childrenBean2.setLabel("不限");
                childrenBean2.setValue("0");

                children.add(childrenBean2);
                // The district column holds the parsed beans themselves, so their select flags and
                // those in lists are the same objects.
                children.addAll(parseArray.get(0).getChildren());
                quyuAdapter.setData(children);
                // The flag is set only after the adapters are filled, so a failure above leaves
                // the load to be retried.
                isGetCity = true;



                List<QuyuShaiBean.ChildrenBean> children2 = new ArrayList<>();

                children2.add(childrenBean2);
                jiedaoAdapter.setData(children2);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void doStart() {

            }
        });
    }

    /**
     * Fetches the subway tree the same way as getCity but appends it to lists and resetList, so
     * its index depends on how many trees were loaded before it.
     */
    public void getSubway(){
        REQ_Factory.GET_getSubwayStationArr_DATA_REQ req = new REQ_Factory.GET_getSubwayStationArr_DATA_REQ();

        req.cityCode = "2184";
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse response) {
                return response.datas;
            }

            @Override
            public void onSuccess(String s) throws Exception {

                if (ToolUtils.isNull(s))
                    return;
                List<QuyuShaiBean> parseArray = JSONObject.parseArray(s, QuyuShaiBean.class);
                lists.add(parseArray);


                List<QuyuShaiBean> childrenBeanList = new ArrayList<>();
                QuyuShaiBean childrenBean = new QuyuShaiBean();
                childrenBean.setLabel(parseArray.get(0).getLabel());
                childrenBean.setValue(parseArray.get(0).getValue());

                List<QuyuShaiBean.ChildrenBean> childrenBeans = new ArrayList<>();

                for (QuyuShaiBean.ChildrenBean childrenBean1 : parseArray.get(0).getChildren()) {
                    QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();

                    childrenBean2.setValue(childrenBean1.getValue());
                    childrenBean2.setLabel(childrenBean1.getLabel());

                    List<QuyuShaiBean.ChildrenBean> childrenBeans2 = new ArrayList<>();

                    // A line without stations gets an empty street list instead of a null one.
                    if (childrenBean1.getChildren() != null){
                        for (QuyuShaiBean.ChildrenBean childrenBean3 : childrenBean1.getChildren()) {
                            QuyuShaiBean.ChildrenBean childrenBean4 = new QuyuShaiBean.ChildrenBean();
                            childrenBean4.setValue(childrenBean3.getValue());
                            childrenBean4.setLabel(childrenBean3.getLabel());

                            childrenBeans2.add(childrenBean4);
                        }
                    }


                    childrenBean2.setChildren(childrenBeans2);

                    childrenBeans.add(childrenBean2);
                }

                childrenBean.setChildren(childrenBeans);
                childrenBeanList.add(childrenBean);

                resetList.add(childrenBeanList);

                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean2 = new QuyuShaiBean.ChildrenBean();
                childrenBean2.setLabel("不限");
                childrenBean2.setValue("0");

                children.add(childrenBean2);
                children.addAll(parseArray.get(0).getChildren());
                quyuAdapter.setData(children);
                // From now on, clicks on a left-column row other than 0 rebuild from lists instead
                // of requesting again.
                isGetSubway = true;


                List<QuyuShaiBean.ChildrenBean> children2 = new ArrayList<>();

                children2.add(childrenBean2);
                jiedaoAdapter.setData(children2);
            }

            // Errors are ignored, so isGetSubway stays false and the request repeats on the next
            // such click.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void doStart() {

            }
        });
    }



}
