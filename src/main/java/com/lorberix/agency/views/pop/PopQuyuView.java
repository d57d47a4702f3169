/*
 * Shows a drop-down filter with two tabs, 区域 and 地铁, each backed by a three-level tree: one root
 * bean whose children are quyu items, whose own children are jiedao items, with a "不限" entry of
 * value "0" at the head of the quyu list and of every jiedao list. getCity loads the first tab's
 * tree when the window is built, and getSubway loads the second on the first switch to that tab.
 * Each builds two equal trees, one appended to the working lists and one to resetList. Clicks
 * change positions and select flags in lists. Confirm copies lists into resetList, commits the
 * positions and hands them to OnConfirm. showPop restores from that committed copy.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The window content is built once in the constructor. The three RecyclerViews read their
 * highlight state from the position fields below, so each click that changes one of them also
 * notifies the adapter that draws it.
 */
public class PopQuyuView extends PopupWindow  {

    /**
     * Draws the two tab names; the row at pos_city is bold blue and the others plain grey.
     */
    private MCommAdapter<String> cityAdapter;
    /**
     * Shows the children of one quyu bean, the jiedao list headed by "不限". Its rows are styled
     * from each bean's select flag, not from a position, so several rows can be ticked at once.
     */
    private MCommAdapter<QuyuShaiBean.ChildrenBean> jiedaoAdapter;
    /**
     * Shows the root children of the current tab. Only the row at pos_quyu is highlighted,
     * whatever the beans' select flags are.
     */
    private MCommAdapter<QuyuShaiBean.ChildrenBean> quyuAdapter;
    /**
     * Used to inflate the layout, build the adapters and send requests; backgroundAlpha also casts
     * it to Activity.
     */
    private Context context;
    /**
     * Index into lists and into the tab names: 0 is 区域 and 1 is 地铁.
     */
    private int pos_city=0;
    /**
     * Index into the current tab's quyu list, where 0 is the "不限" entry. Jiedao clicks also use it
     * to find which quyu value to add to or drop from jiedaoBuxian.
     */
    private int pos_quyu=0;
    private int pos_jiedao=0;
    /**
     * True while the "不限" quyu at index 0 is the chosen one.
     */
    private boolean quyuBuxian=true;
    /**
     * The quyuBuxian value taken at the last confirm and passed to the listener.
     */
    private boolean selectQuyuBuxian=true;
    /**
     * True from showPop until the dismiss listener runs.
     */
    private boolean isShow;
    /**
     * Working trees indexed by tab, each a one-element list holding the root bean. Its size is 0
     * until getCity answers, 1 after that, and 2 once getSubway's answer is added.
     */
    private List<List<QuyuShaiBean>> lists=new ArrayList<>();
    /**
     * pos_city as of the last confirm; showPop restores it.
     */
    private int selectCity=0;
    /**
     * pos_quyu as of the last confirm; showPop restores it and uses it to choose which jiedao list
     * to show.
     */
    private int select_quyu=0;
    /**
     * Values of quyu beans whose "不限" jiedao row was the last one tapped. For example, tapping
     * that row under a quyu of value "A" puts "A" in the set, and tapping any other jiedao row
     * under "A" takes it out again.
     */
    private HashSet<String> jiedaoBuxian=new HashSet<>();
    /**
     * Tree restored by showPop. It holds a separate copy, built from the same response and at each
     * confirm copied from lists, so select flags changed in lists do not reach it.
     */
    private List<List<QuyuShaiBean>> resetList=new ArrayList<>();


    /**
     * May stay null; confirm checks it before calling.
     */
    private OnConfirm onConfirm;

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }
    /**
     * Builds the window and starts getCity at once, so the quyu and jiedao lists stay empty until
     * the answer arrives. A failed request leaves them empty because onError does nothing.
     */
    public PopQuyuView(Context context) {
        this.context=context;
        initPopupWindow();
    }

    /**
     * The adapters must exist before getCity runs, because its callback calls setData on both. The
     * city click listener refers to quyuAdapter and jiedaoAdapter, which are assigned further
     * down, but it only reads them when a row is tapped.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_quyu_view, null);

        // Closing keeps the clicks made in lists. The next showPop replaces lists from resetList
        // once a tree has loaded.
        contentView.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Commits the current positions and a copy of the tree for the next showPop and reports
        // them to the listener. This does not dismiss the window.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetList=QuyuShaiBean.copyTrees(lists);
                select_quyu=pos_quyu;
                selectQuyuBuxian=quyuBuxian;
                selectCity=pos_city;
                if(onConfirm!=null){
                    // The listener receives resetList itself and the live jiedaoBuxian set.
                    // Changes it makes to resetList are what the next showPop copies, and later
                    // jiedao clicks keep changing the set it was given.
                    onConfirm.setOnConfirm(pos_city,resetList,selectQuyuBuxian,jiedaoBuxian);
                }
            }
        });
        // Clears the select flags on the current tab's quyu and jiedao beans. Setting pos_quyu to
        // 0 moves the quyu highlight back to "不限", which quyuBuxian and an empty jiedaoBuxian
        // then match. The jiedao list on screen is only redrawn, not replaced. With the tab's tree
        // not loaded there is nothing to clear.
        contentView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lists.size() <= pos_city) {
                    return;
                }
                // get(0) is the tab's only root bean. Each quyu bean is cleared along with its
                // jiedao list, including the "不限" rows.
                Iterator<QuyuShaiBean.ChildrenBean> iterator=
                        lists.get(pos_city).get(0).getChildren().iterator();
                while (iterator.hasNext()){
                    QuyuShaiBean.ChildrenBean bean=iterator.next();
                    bean.setSelect(false);
                    if(bean.getChildren()!=null){
                        Iterator<QuyuShaiBean.ChildrenBean> iterator2= bean.getChildren().iterator();
                        while (iterator2.hasNext()){
                            iterator2.next().setSelect(false);
                        }
                    }
                }
                pos_quyu=0;
                quyuBuxian=true;
                jiedaoBuxian.clear();
                quyuAdapter.notifyDataSetChanged();
                jiedaoAdapter.notifyDataSetChanged();
            }
        });

        setContentView(contentView);
        /*设置宽度*/
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        /*设置高*/
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // All three lists use a vertical LinearLayoutManager.
        RecyclerView rv_city=contentView.findViewById(R.id.rv_city);
        rv_city.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView rv_quyu=contentView.findViewById(R.id.rv_quyu);
        rv_quyu.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView rv_jiedao=contentView.findViewById(R.id.rv_jiedao);
        rv_jiedao.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter=new MCommAdapter<String>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public int setLayout() {
                return R.layout.item_pop_quyu_city;
            }

            @Override
            public void initViews(Context context, MCommVH vh, View itemView) {

            }

            @Override
            public void bindData(final Context context, MCommVH vh, final int position, String s) {
                TextView tv_city_name=vh.getView(R.id.tv_city_name);
                // The highlight comes from pos_city, so a tab click must notify cityAdapter for
                // the old and new rows to swap styles.
                if(position==pos_city){
                    tv_city_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_city_name.setTextColor(Color.parseColor("#4B81ED"));
                }else {
                    tv_city_name.setTypeface(Typeface.DEFAULT);
                    tv_city_name.setTextColor(Color.parseColor("#303133"));
                }
                tv_city_name.setText(s);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching tabs also moves the quyu choice back to index 0. pos_quyu must
                        // match the jiedao list set below, the "不限" quyu's single row.
                        pos_city = position;
                        pos_quyu=0;
                        pos_jiedao=0;
                        cityAdapter.notifyDataSetChanged();
                        // A size of 1 means only the getCity tree has loaded, so the second tree
                        // is fetched on the first switch to it. Its callback appends it and fills
                        // both adapters. A tab whose tree has not loaded shows nothing new.
                        if (position == 1 && lists.size() == 1) {
                            getSubway();
                        } else if (position < lists.size()) {
                            // Before showing the tab's tree, every quyu and jiedao flag in it is
                            // cleared, so earlier ticks on that tab do not show.
                            Iterator<QuyuShaiBean.ChildrenBean> iterator=
                                    lists.get(position).get(0).getChildren().iterator();
                            while (iterator.hasNext()){
                                QuyuShaiBean.ChildrenBean bean=iterator.next();
                                bean.setSelect(false);
                                if(bean.getChildren()!=null){
                                    Iterator<QuyuShaiBean.ChildrenBean> iterator2= bean.getChildren().iterator();
                                    while (iterator2.hasNext()){
                                        iterator2.next().setSelect(false);
                                    }
                                }
                            }
                            quyuAdapter.setData(lists.get(position).get(0).getChildren());
                            // Index 0 is the "不限" quyu, whose jiedao list holds only its own "不限"
                            // row.
                            jiedaoAdapter.setData(lists.get(position).get(0).getChildren().get(0).getChildren());
                        }
                    }
                });
            }
        });
        quyuAdapter=new MCommAdapter<QuyuShaiBean.ChildrenBean>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_shai_quyu;
            }

            @Override
            public void initViews(Context context, MCommVH vh, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH vh, final int position, final QuyuShaiBean.ChildrenBean s) {
                TextView tv_quyu_name=vh.getView(R.id.tv_quyu_name);
                // Earlier clicked quyu beans keep select set to true. Styling by pos_quyu keeps
                // the highlight on one row only.
                if(position==pos_quyu){
                    tv_quyu_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_quyu_name.setTextColor(Color.parseColor("#4B81ED"));
                }else {
                    tv_quyu_name.setTypeface(Typeface.DEFAULT);
                    tv_quyu_name.setTextColor(Color.parseColor("#303133"));
                }
                tv_quyu_name.setText(s.getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the "不限" head row at index 0 counts as the quyu being unrestricted.
                        if(position==0){
                            quyuBuxian=true;
                        }else {
                            quyuBuxian=false;
                        }
                        pos_quyu=position;
                        // The flag stays set after another quyu is clicked and is cleared only by
                        // reset or a tab switch. It travels with the tree copied at confirm.
                        s.setSelect(true);
                        quyuAdapter.notifyDataSetChanged();
                        // The jiedao beans keep their flags from earlier visits, so going back to
                        // a quyu shows the ticks made there before.
                        jiedaoAdapter.setData(s.getChildren());

                    }
                });
            }
        });

        rv_quyu.setAdapter(quyuAdapter);
        jiedaoAdapter=new MCommAdapter<QuyuShaiBean.ChildrenBean>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<QuyuShaiBean.ChildrenBean>() {
            @Override
            public int setLayout() {

                return R.layout.item_shai_jiedao;
            }

            @Override
            public void initViews(Context context, MCommVH vh, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH vh, final int position, final QuyuShaiBean.ChildrenBean s) {
                TextView tv_jiedao_name=vh.getView(R.id.tv_jiedao_name);
                ImageView iv_select=vh.getView(R.id.iv_select);
                // The tick icon is hidden on the "不限" row, so only the text styling shows whether
                // it is selected.
                if(position==0){
                    iv_select.setVisibility(View.GONE);
                }else {
                    iv_select.setVisibility(View.VISIBLE);
                }
                if(s.isSelect()){
                    iv_select.setImageResource(R.mipmap.ic_quyu_select);
                    tv_jiedao_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_jiedao_name.setTextColor(Color.parseColor("#4B81ED"));
                }else {
                    iv_select.setImageResource(R.mipmap.ic_quyu_unselect);
                    tv_jiedao_name.setTypeface(Typeface.DEFAULT);
                    tv_jiedao_name.setTextColor(Color.parseColor("#303133"));
                }
                tv_jiedao_name.setText(s.getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       if(position==0){//不限
                            // Clears every row in the shown list before ticking row 0. In the
                            // other order the loop would undo the tick.
                            Iterator<QuyuShaiBean.ChildrenBean> iterator=jiedaoAdapter.getBeanList().iterator();
                            while (iterator.hasNext()){
                                iterator.next().setSelect(false);
                            }
                           // pos_quyu names the quyu whose jiedao list is shown, since a quyu
                           // click sets both together.
                           jiedaoBuxian.add(quyuAdapter.getBeanList().get(pos_quyu).getValue());
                           jiedaoAdapter.getBeanList().get(0).setSelect(true);
                        }else {
                            // A second tap on the same row unticks it. Row 0 is unticked on every
                            // such click, so after a click "不限" and a specific jiedao are never
                            // both ticked. Unticking the last ticked row leaves none ticked.
                            s.setSelect(!s.isSelect());
                            jiedaoAdapter.getBeanList().get(0).setSelect(false);
                           jiedaoBuxian.remove(quyuAdapter.getBeanList().get(pos_quyu).getValue());
                        }
                        // Redraws every row, because a single click can change the flags of
                        // several beans.
                        jiedaoAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rv_jiedao.setAdapter(jiedaoAdapter);
        rv_city.setAdapter(cityAdapter);
        // The tab click looks at position 1 in this list to decide whether to fetch the 地铁 tree.
        List<String> strings=new ArrayList<>();
        strings.add("区域");
        strings.add("地铁");
        cityAdapter.setData(strings);
        // Called last among the list setup, after all three adapters are attached.
        getCity();
        /*设置背景色*/
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*设置动画*/
        setAnimationStyle(R.style.PopupWindowAnimStyle);
        // Keeps isShow in step with dismissals from the close button, from outside touches or from
        // callers.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
            }
        });
    }

    /**
     * Requests the 区域 data for the fixed city code shown; doMap passes the response's datas string
     * to onSuccess.
     */
    public void getCity(){
        REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ req= new REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ();
        req.cityCode = "2184";
        BasePresent.doStaticCommRequest(context, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {

            @Override
            public String doMap(BaseResponse response) {
                return response.datas;
            }

            @Override
            public void onSuccess(String response) throws Exception {
                // On a null or empty answer lists stays empty, so tab switches and reset do
                // nothing.
                if(ToolUtils.isNull(response)){
                    return;
                }
                // Only the first parsed element's label, value and children are used; any later
                // elements are ignored.
                List<QuyuShaiBean> quyuShaiBeans=JSONObject.parseArray(response,QuyuShaiBean.class);
                List<QuyuShaiBean> listQuyu=new ArrayList<>();
                // The root is rebuilt with a "不限" quyu at its head, and that quyu's jiedao list is
                // a single "不限" row.
                QuyuShaiBean bean_quyu=new QuyuShaiBean();
                bean_quyu.setLabel(quyuShaiBeans.get(0).getLabel());
                bean_quyu.setValue(quyuShaiBeans.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> children_quyu=new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean_qy=new QuyuShaiBean.ChildrenBean();
                childrenBean_qy.setLabel("不限");
                childrenBean_qy.setValue("0");
                QuyuShaiBean.ChildrenBean childrenBean_jiedao =new QuyuShaiBean.ChildrenBean();
                List<QuyuShaiBean.ChildrenBean> list_jiedao=new ArrayList<>();
                childrenBean_jiedao.setLabel("不限");
                childrenBean_jiedao.setValue("0");
                list_jiedao.add(childrenBean_jiedao);
                childrenBean_qy.setChildren(list_jiedao);
                children_quyu.add(childrenBean_qy);
                // Each quyu and jiedao is copied into a new bean with only value and label, so no
                // select flag from the parsed data comes along. For example, a quyu with three
                // jiedao becomes a list of four with "不限" at index 0.
                for(QuyuShaiBean.ChildrenBean qy:quyuShaiBeans.get(0).getChildren()){
                    QuyuShaiBean.ChildrenBean quyu=new QuyuShaiBean.ChildrenBean();
                    quyu.setValue(qy.getValue());
                    quyu.setLabel(qy.getLabel());
                    List<QuyuShaiBean.ChildrenBean>js_jiedao=new ArrayList<>();
                    QuyuShaiBean.ChildrenBean js_jiedao_chido=new QuyuShaiBean.ChildrenBean();
                    js_jiedao_chido.setLabel("不限");
                    js_jiedao_chido.setValue("0");
                    js_jiedao.add(js_jiedao_chido);
                    for (QuyuShaiBean.ChildrenBean jiedao:qy.getChildren()){
                        QuyuShaiBean.ChildrenBean jiedao_bean=new QuyuShaiBean.ChildrenBean();
                        jiedao_bean.setValue(jiedao.getValue());
                        jiedao_bean.setLabel(jiedao.getLabel());
                        js_jiedao.add(jiedao_bean);
                    }
                    quyu.setChildren(js_jiedao);
                    children_quyu.add(quyu);
                }
                bean_quyu.setChildren(children_quyu);
                listQuyu.add( bean_quyu);
                // This tree goes to resetList. The same build is repeated for lists, so the two
                // trees share no beans and flags set in one never show in the other.
                resetList.add(listQuyu);

                // Second build, the same as the first, for the working lists.
                List<QuyuShaiBean> listQuyu_1=new ArrayList<>();
                QuyuShaiBean bean_quyu_1=new QuyuShaiBean();
                bean_quyu_1.setLabel(quyuShaiBeans.get(0).getLabel());
                bean_quyu_1.setValue(quyuShaiBeans.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> children_quyu_1=new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean_qy_1=new QuyuShaiBean.ChildrenBean();
                childrenBean_qy_1.setLabel("不限");
                childrenBean_qy_1.setValue("0");
                QuyuShaiBean.ChildrenBean childrenBean_jiedao_1 =new QuyuShaiBean.ChildrenBean();
                List<QuyuShaiBean.ChildrenBean> list_jiedao_1=new ArrayList<>();
                childrenBean_jiedao_1.setLabel("不限");
                childrenBean_jiedao_1.setValue("0");
                list_jiedao_1.add(childrenBean_jiedao_1);
                childrenBean_qy_1.setChildren(list_jiedao_1);
                children_quyu_1.add(childrenBean_qy_1);
                for(QuyuShaiBean.ChildrenBean qy:quyuShaiBeans.get(0).getChildren()){
                    QuyuShaiBean.ChildrenBean quyu=new QuyuShaiBean.ChildrenBean();
                    quyu.setValue(qy.getValue());
                    quyu.setLabel(qy.getLabel());
                    List<QuyuShaiBean.ChildrenBean>js_jiedao=new ArrayList<>();
                    QuyuShaiBean.ChildrenBean js_jiedao_chido=new QuyuShaiBean.ChildrenBean();
                    js_jiedao_chido.setLabel("不限");
                    js_jiedao_chido.setValue("0");
                    js_jiedao.add(js_jiedao_chido);
                    for(QuyuShaiBean.ChildrenBean jiedao:qy.getChildren()){
                        QuyuShaiBean.ChildrenBean jiedao_bean=new QuyuShaiBean.ChildrenBean();
                        jiedao_bean.setValue(jiedao.getValue());
                        jiedao_bean.setLabel(jiedao.getLabel());
                        js_jiedao.add(jiedao_bean);
                    }
                    quyu.setChildren(js_jiedao);
                    children_quyu_1.add(quyu);
                }
                bean_quyu_1.setChildren(children_quyu_1);
                listQuyu_1.add( bean_quyu_1);
                // Appended, so it lands at index 0 only because lists is empty when the
                // constructor's request answers.
                lists.add(listQuyu_1);
                // Shows the new tree on screen with the "不限" quyu's jiedao row, matching pos_quyu
                // 0.
                quyuAdapter.setData(lists.get(0).get(0).getChildren());
                jiedaoAdapter.setData(lists.get(0).get(0).getChildren().get(0).getChildren());
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * Requests the 地铁 data for the same fixed city code and builds the tree the same way as
     * getCity. Unlike getCity, it accepts quyu entries whose jiedao list is null or empty.
     */
    public void getSubway(){
        REQ_Factory.GET_getSubwayStationArr_DATA_REQ req= new REQ_Factory.GET_getSubwayStationArr_DATA_REQ();
        req.cityCode = "2184";
        BasePresent.doStaticCommRequest(context, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {

            @Override
            public String doMap(BaseResponse response) {
                return response.datas;
            }

            @Override
            public void onSuccess(String response) throws Exception {
                // A second tap before the answer sends a second request; only one tree is kept.
                if(ToolUtils.isNull(response) || lists.size() != 1){
                    return;
                }
                List<QuyuShaiBean> quyuShaiBeans=JSONObject.parseArray(response,QuyuShaiBean.class);
                List<QuyuShaiBean> listQuyu=new ArrayList<>();
                QuyuShaiBean bean_quyu=new QuyuShaiBean();
                bean_quyu.setLabel(quyuShaiBeans.get(0).getLabel());
                bean_quyu.setValue(quyuShaiBeans.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> children_quyu=new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean_qy=new QuyuShaiBean.ChildrenBean();
                childrenBean_qy.setLabel("不限");
                childrenBean_qy.setValue("0");
                QuyuShaiBean.ChildrenBean childrenBean_jiedao =new QuyuShaiBean.ChildrenBean();
                List<QuyuShaiBean.ChildrenBean> list_jiedao=new ArrayList<>();
                childrenBean_jiedao.setLabel("不限");
                childrenBean_jiedao.setValue("0");
                list_jiedao.add(childrenBean_jiedao);
                childrenBean_qy.setChildren(list_jiedao);
                children_quyu.add(childrenBean_qy);
                for(QuyuShaiBean.ChildrenBean qy:quyuShaiBeans.get(0).getChildren()){
                    QuyuShaiBean.ChildrenBean quyu=new QuyuShaiBean.ChildrenBean();
                    quyu.setValue(qy.getValue());
                    quyu.setLabel(qy.getLabel());
                    List<QuyuShaiBean.ChildrenBean>js_jiedao=new ArrayList<>();
                    QuyuShaiBean.ChildrenBean js_jiedao_chido=new QuyuShaiBean.ChildrenBean();
                    js_jiedao_chido.setLabel("不限");
                    js_jiedao_chido.setValue("0");
                    js_jiedao.add(js_jiedao_chido);
                    // A station group with no children gets a jiedao list that holds only its "不限"
                    // row.
                    if(qy.getChildren()!=null&&qy.getChildren().size()!=0){
                        for (QuyuShaiBean.ChildrenBean jiedao:qy.getChildren()){
                            QuyuShaiBean.ChildrenBean jiedao_bean=new QuyuShaiBean.ChildrenBean();
                            jiedao_bean.setValue(jiedao.getValue());
                            jiedao_bean.setLabel(jiedao.getLabel());
                            js_jiedao.add(jiedao_bean);
                        }
                    }
                    quyu.setChildren(js_jiedao);
                    children_quyu.add(quyu);
                }
                bean_quyu.setChildren(children_quyu);
                listQuyu.add( bean_quyu);
                // The first build goes to resetList and the second to lists, again sharing no
                // beans.
                resetList.add(listQuyu);
                List<QuyuShaiBean> listQuyu_1=new ArrayList<>();
                QuyuShaiBean bean_quyu_1=new QuyuShaiBean();
                bean_quyu_1.setLabel(quyuShaiBeans.get(0).getLabel());
                bean_quyu_1.setValue(quyuShaiBeans.get(0).getValue());
                List<QuyuShaiBean.ChildrenBean> children_quyu_1=new ArrayList<>();
                QuyuShaiBean.ChildrenBean childrenBean_qy_1=new QuyuShaiBean.ChildrenBean();
                childrenBean_qy_1.setLabel("不限");
                childrenBean_qy_1.setValue("0");
                QuyuShaiBean.ChildrenBean childrenBean_jiedao_1 =new QuyuShaiBean.ChildrenBean();
                List<QuyuShaiBean.ChildrenBean> list_jiedao_1=new ArrayList<>();
                childrenBean_jiedao_1.setLabel("不限");
                childrenBean_jiedao_1.setValue("0");
                list_jiedao_1.add(childrenBean_jiedao_1);
                childrenBean_qy_1.setChildren(list_jiedao_1);
                children_quyu_1.add(childrenBean_qy_1);
                for(QuyuShaiBean.ChildrenBean qy:quyuShaiBeans.get(0).getChildren()){
                    QuyuShaiBean.ChildrenBean quyu=new QuyuShaiBean.ChildrenBean();
                    quyu.setValue(qy.getValue());
                    quyu.setLabel(qy.getLabel());
                    List<QuyuShaiBean.ChildrenBean>js_jiedao=new ArrayList<>();
                    QuyuShaiBean.ChildrenBean js_jiedao_chido=new QuyuShaiBean.ChildrenBean();
                    js_jiedao_chido.setLabel("不限");
                    js_jiedao_chido.setValue("0");
                    js_jiedao.add(js_jiedao_chido);
                    if(qy.getChildren()!=null&&qy.getChildren().size()!=0){
                        for (QuyuShaiBean.ChildrenBean jiedao:qy.getChildren()){
                            QuyuShaiBean.ChildrenBean jiedao_bean=new QuyuShaiBean.ChildrenBean();
                            jiedao_bean.setValue(jiedao.getValue());
                            jiedao_bean.setLabel(jiedao.getLabel());
                            js_jiedao.add(jiedao_bean);
                        }
                    }
                    quyu.setChildren(js_jiedao);
                    children_quyu_1.add(quyu);
                }
                bean_quyu_1.setChildren(children_quyu_1);
                listQuyu_1.add( bean_quyu_1);

                // The lists.size() check above makes this land at index 1, the index the 地铁 tab
                // reads.
                lists.add(listQuyu_1);
                // Shows the new tree with the "不限" quyu's jiedao row, which matches pos_quyu 0 set
                // by the tab click.
                quyuAdapter.setData(lists.get(1).get(0).getChildren());
                jiedaoAdapter.setData(lists.get(1).get(0).getChildren().get(0).getChildren());
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    public void showPop(View parent) {
        // With a committed tree, reopening restores the confirmed tab, quyu position and a copy
        // of the tree, so unconfirmed clicks made in the working copy are dropped. Before any tree
        // has loaded, nothing is restored.
        if(resetList.size()!=0) {
            lists = QuyuShaiBean.copyTrees(resetList);
            pos_quyu = select_quyu;
            pos_city = selectCity;
            cityAdapter.notifyDataSetChanged();
            // The restored pos_quyu picks the jiedao list, so the list shown is the confirmed
            // quyu's, with the ticks it had at confirm.
            quyuAdapter.setData(lists.get(pos_city).get(0).getChildren());
            jiedaoAdapter.setData(lists.get(pos_city).get(0).getChildren().get(pos_quyu).getChildren());
        }
        // The window does not take focus. With the transparent background set when the window is
        // built, a touch outside it dismisses the window.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);
        // Anchored directly below parent with no offset.
        showAsDropDown(parent, 0, 0);
        isShow = true;
    }

    /**
     * 设置背景透明度
     *
     * @param alpha 0.0-1.0
     */
    public void backgroundAlpha(float alpha) {
        // Works only when the view was built with an Activity context; any other context makes the
        // cast throw ClassCastException. The value dims the whole activity window: 1.0 leaves it
        // opaque and 0.5 makes it half transparent.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * cityPos is the tab index. resetList is the committed trees, whose select flags mark the
     * ticked quyu and jiedao rows. quyuBuxian tells whether the "不限" quyu was chosen. jiedaoBuxian
     * holds the values of quyu beans whose "不限" jiedao row was the last one tapped.
     */
    public interface OnConfirm{
        void setOnConfirm(int cityPos, List<List<QuyuShaiBean>> resetList,
                          boolean quyuBuxian, HashSet<String> jiedaoBuxian);
    }
}
