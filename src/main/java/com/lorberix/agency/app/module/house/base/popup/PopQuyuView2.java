/*
 * Three-column area filter popup: the first column switches between two sources (区域 and 地铁), the
 * second lists the top-level entries of that source under a leading 不限 row, and the third lists
 * the chosen entry's children as a multi-select list with checkmarks. The draft choice lives in
 * pos_city, pos_quyu, mapQuyu, buxianMap, mapJIedao and the select flags of the beans inside
 * lists, and every click handler edits these shared fields directly. Confirm copies the draft into
 * the reset* fields and hands it to the QuyuInterface listener, and a dismiss puts that copy back
 * into the draft, so an unconfirmed edit is thrown away. Data is fetched on demand: getCity on the
 * first setPopData and getSubway on the first tap of the second tab. getSubway accepts its data
 * only after region data has arrived, so lists and resetList hold region at index 0 and subway at
 * index 1.
 */
package com.lorberix.agency.app.module.house.base.popup;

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
 * popView, mContext, popFilterBaseInterface, dismiss and setOnDisMiss are not declared in this
 * class, so they come from PopFilterBaseView.
 */
public class PopQuyuView2 extends PopFilterBaseView {

    /**
     * Java runs the field initializers, such as lists and the maps, after super returns and before
     * viewInit, so viewInit can already use them.
     */
    public PopQuyuView2(Context mContext, QuyuInterface popFilterBaseInterface) {
        super(mContext, popFilterBaseInterface);
        viewInit();
    }

    /**
     * @description 首次展示时加载区域数据，关闭时恢复上次确认的选择
     */
    @Override
    public void setPopData() {
        // isGetCity becomes true only inside a successful region callback. Until then, each
        // showing sends another request, and onSuccess drops any answer that arrives after the
        // first has been stored.
        if (!isGetCity) {
            getCity();
        }

        // The rollback runs on every dismiss. resetList is filled by the first getCity response,
        // so before any confirm the rollback restores the flag-free copy and empty maps, which
        // clears the draft.
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // resetList is empty only until region data arrives, and then there is nothing to
                // restore.
                if (resetList.size() != 0) {
                    lists.clear();
                    lists.addAll(QuyuShaiBean.copyTrees(resetList));
                    mapQuyu.clear();
                    mapQuyu.putAll(resetmapQuyu);
                    buxianMap.clear();
                    buxianMap.putAll(resetbuxianMap);
                    mapJIedao.clear();
                    mapJIedao.putAll(resetmapJIedao);
                    // Returns to the tab that was active at the last confirm, or to 0 if nothing
                    // was ever confirmed.
                    pos_city = selectCity;
                    cityAdapter.notifyDataSetChanged();

                    List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                    QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
                    bushen.setLabel("不限");
                    bushen.setValue("0");

                    if (mapQuyu.size() != 0) {
                        // Takes the last key in mapQuyu's iteration order as the district to show.
                        // That key is a quyuAdapter position, not a child index.
                        List<Integer> pos_quyuList = new ArrayList<Integer>(mapQuyu.keySet());
                        if (mapQuyu.get(pos_quyuList.get(pos_quyuList.size() - 1)) != null) {
                            pos_quyu = pos_quyuList.get(pos_quyuList.size() - 1);
                        }

                        if (buxianMap.size() != 0) {
                            List<Integer> buxianList = new ArrayList<Integer>(buxianMap.keySet());
                            // The street 不限 row starts ticked only when the restored district is
                            // also the last key of buxianMap, which means that district was
                            // confirmed as a whole.
                            if (pos_quyu == buxianList.get(buxianList.size() - 1)) {
                                bushen.setSelect(true);
                            } else {
                                bushen.setSelect(false);
                            }
                        } else {
                            bushen.setSelect(false);
                        }
                    } else {
                        bushen.setSelect(true);
                        pos_quyu = 0;
                    }
                    jiedaoList.add(bushen);
                    // The district column shows 不限 followed by the children of element 0 of the
                    // restored source. Row n therefore maps to child n-1, and the next step uses
                    // the same offset: for pos_quyu 3 it uses children.get(2).
                    jiedaoList.addAll(lists.get(pos_city).get(0).getChildren());
                    quyuAdapter.setData(jiedaoList);
                    List<QuyuShaiBean.ChildrenBean> jList = new ArrayList<QuyuShaiBean.ChildrenBean>();
                    jList.add(bushen);
                    if (pos_quyu != 0) {
                        // A district with null children gets only the 不限 row in the street column.
                        if (lists.get(pos_city).get(0).getChildren().get(pos_quyu - 1).getChildren() != null) {
                            jList.addAll(lists.get(pos_city).get(0).getChildren().get(pos_quyu - 1).getChildren());
                        }
                    }
                    jiedaoAdapter.setData(jList);

                }
            }
        });

    }

    /**
     * @description 筛选框内部数据初始化，及监听事件
     */
    @Override
    public void viewInit() {
        popView.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through dismiss, so the OnDisMiss rollback undoes any unconfirmed
                // changes.
                dismiss(true);
            }
        });
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetList holds a copy of the trees in lists, select flags included, so later
                // flag changes on the draft beans do not reach it.
                resetList.clear();
                resetList.addAll(QuyuShaiBean.copyTrees(lists));
                // selectCity records which tab the confirmed maps belong to, so a rollback reopens
                // that tab.
                selectCity = pos_city;

                resetmapQuyu.clear();
                // putAll copies only the map entries. The snapshot maps and the live maps point to
                // the same bean objects.
                resetmapQuyu.putAll(mapQuyu);

                resetbuxianMap.clear();
                resetbuxianMap.putAll(buxianMap);

                resetmapJIedao.clear();
                resetmapJIedao.putAll(mapJIedao);

                // The listener gets the popup's own mapQuyu, mapJIedao, buxianMap and resetList
                // instances, so later clicks in the popup are visible through the references it
                // keeps. A confirm does not dismiss the popup.
                if (popFilterBaseInterface != null) {
                    ((QuyuInterface) popFilterBaseInterface).setOnConfirm(pos_city, mapQuyu, mapJIedao, resetList, buxianMap);
                }
            }
        });
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears flags only in the tree of the current tab, and it needs that tab's data
                // in lists. If lists has no entry at pos_city, get throws
                // IndexOutOfBoundsException.
                for (QuyuShaiBean.ChildrenBean childrenBean : lists.get(pos_city).get(0).getChildren()) {
                    childrenBean.setSelect(false);
                    if (childrenBean.getChildren() != null) {
                        for (QuyuShaiBean.ChildrenBean childrenBean1 : childrenBean.getChildren()) {
                            childrenBean1.setSelect(false);
                        }
                    }
                }
                // The reset touches only the draft. The snapshot stays as it is, so dismissing
                // without a confirm brings back the last confirmed choice.
                pos_quyu = 0;
                mapQuyu.clear();
                mapJIedao.clear();
                buxianMap.clear();
                // Rebinding moves the district highlight to row 0, because rows compare their
                // position with pos_quyu.
                quyuAdapter.notifyDataSetChanged();

                // The street column is replaced by a single ticked 不限 row, and its checkmark is
                // hidden while pos_quyu is 0.
                List<QuyuShaiBean.ChildrenBean> jList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
                bushen.setLabel("不限");
                bushen.setValue("0");
                bushen.setSelect(true);
                jList.add(bushen);
                jiedaoAdapter.setData(jList);
            }
        });
        RecyclerView rv_city = (RecyclerView) popView.findViewById(R.id.rv_city);
        rv_city.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView rv_quyu = (RecyclerView) popView.findViewById(R.id.rv_quyu);
        rv_quyu.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView rv_jiedao = (RecyclerView) popView.findViewById(R.id.rv_jiedao);
        rv_jiedao.setLayoutManager(new LinearLayoutManager(mContext));
        // The tab adapter holds the two strings set at the end of viewInit. Position 0 is region
        // and 1 is subway, which matches the indexes in lists.
        cityAdapter = new MCommAdapter<String>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public void bindData(Context mContext, MCommVH vh, int position, String item) {
                TextView tv_city_name = (TextView) vh.getView(R.id.tv_city_name);
                // The highlight comes only from pos_city, so changing pos_city and calling
                // notifyDataSetChanged is what moves it.
                if (position == pos_city) {
                    tv_city_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_city_name.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    tv_city_name.setTypeface(Typeface.DEFAULT);
                    tv_city_name.setTextColor(Color.parseColor("#303133"));
                }
                tv_city_name.setText(item);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching tabs discards the draft, because district positions and street
                        // values from one source mean nothing in the other.
                        pos_city = position;
                        pos_quyu = 0;
                        mapQuyu.clear();
                        mapJIedao.clear();
                        buxianMap.clear();
                        cityAdapter.notifyDataSetChanged();

                        QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
                        bushen.setLabel("不限");
                        bushen.setValue("0");
                        bushen.setSelect(true);
                        List<QuyuShaiBean.ChildrenBean> dataList = new ArrayList<>();
                        // If the data for the tab is not loaded yet, the columns are left alone
                        // here and are filled by the request's onSuccess.
                        if (position == 0) {
                            if (!isGetCity) {
                                getCity();
                            } else {

                                dataList.add(bushen);
                                // The list holds the tree's own beans, so clearing their flags
                                // below also unticks any street rows shown later.
                                dataList.addAll(lists.get(position).get(0).getChildren());
                                for (QuyuShaiBean.ChildrenBean childrenBean : lists.get(position).get(0).getChildren()) {
                                    childrenBean.setSelect(false);
                                    if (childrenBean.getChildren() != null) {
                                        for (QuyuShaiBean.ChildrenBean childrenBean1 : childrenBean.getChildren()) {
                                            childrenBean1.setSelect(false);
                                        }
                                    }
                                }
                                quyuAdapter.setData(dataList);

                                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();

                                // The same ticked bushen bean heads both columns, so the street
                                // column starts with 不限 ticked.
                                jiedaoList.add(bushen);
                                jiedaoAdapter.setData(jiedaoList);
                            }
                        } else {
                            // getSubway keeps its response only once region data is loaded. Until
                            // then lists has no index 1, and this tab shows the region rows that
                            // were left in place.
                            if (!isGetSubway) {
                                getSubway();
                            } else {

                                dataList.add(bushen);
                                dataList.addAll(lists.get(position).get(0).getChildren());
                                for (QuyuShaiBean.ChildrenBean childrenBean : lists.get(position).get(0).getChildren()) {
                                    childrenBean.setSelect(false);
                                    if (childrenBean.getChildren() != null) {
                                        for (QuyuShaiBean.ChildrenBean childrenBean1 : childrenBean.getChildren()) {
                                            childrenBean1.setSelect(false);
                                        }
                                    }
                                }
                                quyuAdapter.setData(dataList);

                                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();

                                jiedaoList.add(bushen);
                                jiedaoAdapter.setData(jiedaoList);
                            }
                        }
                    }
                });
            }

            @Override
            public void initViews(Context mContext, MCommVH vh, View itemView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_pop_quyu_city;
            }
        });

        // Rows are 不限 at position 0, followed by the top-level children of the current source.
        quyuAdapter = new MCommAdapter<QuyuShaiBean.ChildrenBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public void bindData(Context mContext, MCommVH vh, int position, QuyuShaiBean.ChildrenBean item) {
                TextView tv_quyu_name = (TextView) vh.getView(R.id.tv_quyu_name);
                // As in the tab column, the bold highlight follows pos_quyu, not the bean's select
                // flag.
                if (position == pos_quyu) {
                    tv_quyu_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_quyu_name.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    tv_quyu_name.setTypeface(Typeface.DEFAULT);
                    tv_quyu_name.setTextColor(Color.parseColor("#303133"));
                }
                tv_quyu_name.setText(item.getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos_quyu = position;
                        // The flag set here is not read by the district row binding, which uses
                        // only pos_quyu.
                        item.setSelect(true);
                        quyuAdapter.notifyDataSetChanged();

                        List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                        QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
                        bushen.setLabel("不限");
                        bushen.setValue("0");
                        // Choosing 不限 as the district clears mapQuyu, buxianMap and mapJIedao.
                        if (position == 0) {
                            bushen.setSelect(true);
                            buxianMap.clear();
                            mapQuyu.clear();
                            mapJIedao.clear();
                        } else {
                            // For a real district, the new 不限 row is ticked if that district was
                            // picked as a whole before. Street rows keep their flags because the
                            // child beans are reused, so earlier picks stay ticked.
                            if (buxianMap.containsKey(position)) {
                                bushen.setSelect(true);
                            } else {
                                bushen.setSelect(false);
                            }
                        }

                        jiedaoList.add(bushen);
                        // Switching between districts does not clear mapJIedao or mapQuyu. Picks
                        // in several districts add up, and only the 不限 district clears them.
                        if (position != 0) {
                            if (item.getChildren() != null) {
                                jiedaoList.addAll(item.getChildren());
                            }
                        } else {
                            // lists is empty before any response arrives, when the column holds
                            // only the 不限 row added in viewInit.
                            if (lists.size() != 0) {
                                for (QuyuShaiBean.ChildrenBean childrenBean : lists.get(pos_city).get(0).getChildren()) {
                                    childrenBean.setSelect(false);
                                    if (childrenBean.getChildren() != null) {
                                        for (QuyuShaiBean.ChildrenBean childrenBean1 : childrenBean.getChildren()) {
                                            childrenBean1.setSelect(false);
                                        }
                                    }
                                }
                            }
                        }
                        jiedaoAdapter.setData(jiedaoList);
                    }
                });
            }

            @Override
            public void initViews(Context mContext, MCommVH vh, View itemView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_shai_quyu;
            }
        });
        jiedaoAdapter = new MCommAdapter<QuyuShaiBean.ChildrenBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public void bindData(Context mContext, MCommVH vh, int position, QuyuShaiBean.ChildrenBean item) {
                TextView tv_name = (TextView) vh.getView(R.id.tv_jiedao_name);
                ImageView iv_select = (ImageView) vh.getView(R.id.iv_select);
                // While the district is 不限, no checkmarks are shown and the click handler below
                // ignores taps.
                if (pos_quyu == 0) {
                    iv_select.setVisibility(View.GONE);
                } else {
                    iv_select.setVisibility(View.VISIBLE);
                }
                // The bean's select flag decides both the checkmark icon and the bold text, so
                // changing the flag and rebinding is what updates a row.
                if (((QuyuShaiBean.ChildrenBean) item).isSelect()) {
                    iv_select.setImageResource(R.mipmap.ic_quyu_select);

                    tv_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_name.setTextColor(Color.parseColor("#4B81ED"));
                } else {
                    iv_select.setImageResource(R.mipmap.ic_quyu_unselect);

                    tv_name.setTypeface(Typeface.DEFAULT);
                    tv_name.setTextColor(Color.parseColor("#303133"));
                }
                tv_name.setText(((QuyuShaiBean.ChildrenBean) item).getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 区域选“不限”时街道不可选
                        if (pos_quyu == 0) {
                            return;
                        }
                        // Ticking street 不限 clears every row in the column, row 0 included, and
                        // removes their values from mapJIedao. It then records the district in
                        // mapQuyu and buxianMap. The flip after this turns row 0 from false back
                        // to true.
                        if (position == 0) {
                            if (!item.isSelect()) {
                                for (QuyuShaiBean.ChildrenBean childrenBean : jiedaoAdapter.getBeanList()) {
                                    childrenBean.setSelect(false);
                                    mapJIedao.remove(childrenBean.getValue());
                                }
                                // mapQuyu and buxianMap are keyed by the district's adapter
                                // position, and the value is the bean at that position.
                                mapQuyu.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));
                                buxianMap.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));
                                mapJIedao.remove(item.getValue());
                            } else {
                                // Unticking 不限 leaves no choice for this district, so it is
                                // removed from both maps.
                                mapQuyu.remove(pos_quyu);
                                buxianMap.remove(pos_quyu);
                            }
                            item.setSelect(!item.isSelect());
                        } else {
                            if (!item.isSelect()) {
                                buxianMap.remove(pos_quyu);
                                // mapJIedao is keyed by the street's value string. Two streets
                                // with the same value share one entry, even across districts.
                                mapJIedao.put(item.getValue(), item);
                                mapQuyu.put(pos_quyu, quyuAdapter.getBeanList().get(pos_quyu));
                            } else {
                                mapJIedao.remove(item.getValue());
                                // The count runs before this row's flag is flipped, so the row
                                // being unticked is still counted as selected. For example, with
                                // 不限 and three streets where only B is ticked, three rows are
                                // unselected, 3 equals 4 - 1, and the district leaves mapQuyu.
                                int isNotSelectNum = 0;
                                for (int i = 0; i < jiedaoAdapter.getBeanList().size(); i++) {
                                    if (!jiedaoAdapter.getBeanList().get(i).isSelect()) {
                                        isNotSelectNum++;
                                    }
                                }
                                if (isNotSelectNum == jiedaoAdapter.getBeanList().size() - 1) {
                                    mapQuyu.remove(pos_quyu);
                                }
                            }
                            // Any street tap unticks 不限. While a street is ticked, row 0 is never
                            // ticked, which the count above relies on.
                            jiedaoAdapter.getBeanList().get(0).setSelect(false);
                            item.setSelect(!item.isSelect());

                        }
                        jiedaoAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void initViews(Context mContext, MCommVH vh, View itemView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_shai_jiedao;
            }
        });
        rv_jiedao.setAdapter(jiedaoAdapter);
        rv_quyu.setAdapter(quyuAdapter);
        // In the starting state both columns show one ticked 不限 row and share the same bean, until
        // data arrives.
        List<QuyuShaiBean.ChildrenBean> dataList = new ArrayList<>();
        QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
        bushen.setLabel("不限");
        bushen.setValue("0");
        bushen.setSelect(true);

        dataList.add(bushen);
        // quyuAdapter is filled with addData while the others use setData. Later updates all go
        // through setData.
        quyuAdapter.addData(dataList);
        jiedaoAdapter.setData(dataList);
        rv_city.setAdapter(cityAdapter);
        List<String> dat = new ArrayList<>();
        dat.add("区域");
        dat.add("地铁");
        cityAdapter.setData(dat);
    }

    private MCommAdapter<String> cityAdapter;
    private MCommAdapter<QuyuShaiBean.ChildrenBean> quyuAdapter;
    private MCommAdapter<QuyuShaiBean.ChildrenBean> jiedaoAdapter;

    /**
     * These flags are set only at the end of a successful, non-empty response, so onError and an
     * empty result both leave them false and let the next trigger request again.
     */
    private boolean isGetCity;
    private boolean isGetSubway;

    /**
     * Confirm callback. The district and 不限 maps are keyed by district row position, the street
     * map by street value, and datas is the confirmed flag-free tree list.
     */
    public interface QuyuInterface extends PopFilterBaseInterface {
        void setOnConfirm(int pos, Map<Integer, QuyuShaiBean.ChildrenBean> mapQuyu, Map<String, QuyuShaiBean.ChildrenBean> mapJiedao,
                          List<List<QuyuShaiBean>> datas, Map<Integer, QuyuShaiBean.ChildrenBean> buxianList);
    }


    /**
     * pos_city indexes both the tab row and lists. pos_quyu indexes quyuAdapter rows, where 0 is
     * 不限 and n is child n-1 of the current tree.
     */
    private int pos_city = 0;
    private int pos_quyu = 0;
    private int selectCity = 0;
    /**
     * Index 0 holds the region tree and index 1 the subway tree. Each is the parsed top-level
     * array, of which only element 0 is read.
     */
    private List<List<QuyuShaiBean>> lists = new ArrayList<List<QuyuShaiBean>>();
    private Map<Integer, QuyuShaiBean.ChildrenBean> mapQuyu = new HashMap<>();
    private Map<String, QuyuShaiBean.ChildrenBean> mapJIedao = new HashMap<>();
    /**
     * Holds the district positions chosen as a whole through street 不限. Those districts also
     * appear in mapQuyu, with no streets of theirs in mapJIedao.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> buxianMap = new HashMap<>();

    /**
     * Snapshot written on confirm and read back on dismiss. resetList is also grown by each data
     * response, which appends a flag-free copy.
     */
    private Map<Integer, QuyuShaiBean.ChildrenBean> resetmapQuyu = new HashMap<>();
    private Map<String, QuyuShaiBean.ChildrenBean> resetmapJIedao = new HashMap<>();
    private Map<Integer, QuyuShaiBean.ChildrenBean> resetbuxianMap = new HashMap<>();
    private List<List<QuyuShaiBean>> resetList = new ArrayList<List<QuyuShaiBean>>();

    @Override
    public int getLayout() {
        return R.layout.pop_quyu_view2;
    }

    public void getCity() {
        REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ req = new REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ();
        req.cityCode = "2184";
        // doMap passes the raw datas string of the response to onSuccess. The other callbacks are
        // empty, so a failed request changes nothing.
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.datas;
            }

            @Override
            public void onSuccess(String result) throws Exception {
                // Drops empty results, and also any response that arrives after one was already
                // stored, so lists and resetList never get a second region entry.
                if (ToolUtils.isNull(result) || isGetCity) {
                    return;
                }
                // fastjson parses the string as a JSON array of QuyuShaiBean. Only element 0 is
                // used below, so the array must not be empty.
                List<QuyuShaiBean> list = JSONObject.parseArray(result, QuyuShaiBean.class);
                // Inserting at 0 keeps region at index 0 whatever else lists holds.
                lists.add(0, list);
                List<QuyuShaiBean> restList = new ArrayList<>();
                QuyuShaiBean quyuShaiBean = new QuyuShaiBean();
                quyuShaiBean.setLabel(list.get(0).getLabel());
                quyuShaiBean.setValue(list.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                // Builds a second tree from values and labels only, without select flags, and
                // turns null child lists into empty ones. resetList gets this copy, so the first
                // rollback shows nothing ticked.
                for (QuyuShaiBean.ChildrenBean childrenBean : list.get(0).getChildren()) {
                    QuyuShaiBean.ChildrenBean childrenBean1 = new QuyuShaiBean.ChildrenBean();
                    childrenBean1.setValue(childrenBean.getValue());
                    childrenBean1.setLabel(childrenBean.getLabel());
                    List<QuyuShaiBean.ChildrenBean> children1 = new ArrayList<>();
                    if (childrenBean.getChildren() != null) {
                        for (QuyuShaiBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                            QuyuShaiBean.ChildrenBean childrenBean3 = new QuyuShaiBean.ChildrenBean();
                            childrenBean3.setValue(childrenBean2.getValue());
                            childrenBean3.setLabel(childrenBean2.getLabel());
                            children1.add(childrenBean3);
                        }
                    }
                    childrenBean1.setChildren(children1);
                    children.add(childrenBean1);
                }
                quyuShaiBean.setChildren(children);
                restList.add(quyuShaiBean);
                resetList.add(0, restList);
                List<QuyuShaiBean.ChildrenBean> dataList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
                bushen.setLabel("不限");
                bushen.setValue("0");
                dataList.add(bushen);
                // The column shows the parsed beans themselves, the same objects stored in lists,
                // so flag changes made through the adapters land in lists.
                dataList.addAll(list.get(0).getChildren());
                quyuAdapter.setData(dataList);
                isGetCity = true;

                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                jiedaoList.add(bushen);
                // bushen is the same bean as row 0 of the district column. It is never ticked
                // here, so no checkmark appears until a row is tapped.
                jiedaoAdapter.setData(jiedaoList);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Same flow as getCity for the subway source, but the result is appended rather than inserted.
     */
    public void getSubway() {
        REQ_Factory.GET_getSubwayStationArr_DATA_REQ req = new REQ_Factory.GET_getSubwayStationArr_DATA_REQ();
        req.cityCode = "2184";
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.datas;
            }

            @Override
            public void onSuccess(String result) throws Exception {
                // A subway response that arrives before region data is dropped, and isGetSubway
                // stays false, so the next tap on the tab requests again. This keeps the subway
                // tree at index 1.
                if (ToolUtils.isNull(result) || !isGetCity) {
                    return;
                }
                List<QuyuShaiBean> list = JSONObject.parseArray(result, QuyuShaiBean.class);
                lists.add(list);
                List<QuyuShaiBean> restList = new ArrayList<>();
                QuyuShaiBean quyuShaiBean = new QuyuShaiBean();
                quyuShaiBean.setLabel(list.get(0).getLabel());
                quyuShaiBean.setValue(list.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> children = new ArrayList<>();
                for (QuyuShaiBean.ChildrenBean childrenBean : list.get(0).getChildren()) {

                    QuyuShaiBean.ChildrenBean childrenBean1 = new QuyuShaiBean.ChildrenBean();
                    childrenBean1.setValue(childrenBean.getValue());
                    childrenBean1.setLabel(childrenBean.getLabel());
                    List<QuyuShaiBean.ChildrenBean> children1 = new ArrayList<>();
                    if (childrenBean.getChildren() != null) {
                        for (QuyuShaiBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                            QuyuShaiBean.ChildrenBean childrenBean3 = new QuyuShaiBean.ChildrenBean();
                            childrenBean3.setValue(childrenBean2.getValue());
                            childrenBean3.setLabel(childrenBean2.getLabel());
                            children1.add(childrenBean3);
                        }
                    }
                    childrenBean1.setChildren(children1);
                    children.add(childrenBean1);
                }
                quyuShaiBean.setChildren(children);
                restList.add(quyuShaiBean);
                resetList.add(restList);
                List<QuyuShaiBean.ChildrenBean> dataList = new ArrayList<>();
                QuyuShaiBean.ChildrenBean bushen = new QuyuShaiBean.ChildrenBean();
                bushen.setLabel("不限");
                bushen.setValue("0");
                dataList.add(bushen);
                dataList.addAll(list.get(0).getChildren());
                // The district column is replaced with the subway lines regardless of which tab is
                // current when the response lands.
                quyuAdapter.setData(dataList);
                isGetSubway = true;

                List<QuyuShaiBean.ChildrenBean> jiedaoList = new ArrayList<>();
                jiedaoList.add(bushen);
                jiedaoAdapter.setData(jiedaoList);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
