/*
 * Lists collected listings of one type, given as the "type" argument by newInstance, in a
 * RecyclerView with pull-to-refresh and load-more. doBusiness and pull-to-refresh ask the
 * presenter for the list with the refresh flag true, and load-more asks with false. setFnagPanList
 * then either replaces the adapter's data or appends to it. Each row shows a cover image, a price
 * block chosen by the bean's type, the community, its city and region, and the source, and it
 * opens FangPanDetailAct or ClewTransformHouseAct. PopQuyuView2 reports the confirmed area
 * choices, and from them this class sets only the area header's label and highlight.
 */
package com.lorberix.agency.app.module.house.fangpan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.house.base.popup.PopQuyuView2;
import com.lorberix.agency.app.module.house.base.sell_rent.QuyuShaiBean;
import com.lorberix.agency.app.module.house.fangpan.detail.FangPanDetailAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 房盘fragmet
 */
public class FangPanFragment extends MvpFrag<FangPanView, FangPanModel, FangPanPresenter> implements FangPanView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_quyu)
    LinearLayout llQuyu;
    @BindView(R.id.ll_paixu)
    LinearLayout llPaixu;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_huxing)
    LinearLayout llHuxing;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rl_mainview)
    View rl_mainview;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.tv_select_quyu)
    TextView tvSelectQuyu;
    @BindView(R.id.iv_select_quyu)
    ImageView ivSelectQuyu;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;
    @BindView(R.id.iv_paixu)
    ImageView iv_paixu;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_huxing)
    TextView tv_huxing;
    @BindView(R.id.iv_huxing)
    ImageView iv_huxing;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /*下拉列表*/
    private PopQuyuView2 popQuyuView;

    /**
     * Read once from the arguments and passed unchanged with every list request.
     */
    private String type;
    /**
     * Holds the rows; replaced on refresh and extended on load-more by setFnagPanList.
     */
    private MCommAdapter<FangPanBean> mCommAdapter;

    @Override
    public FangPanPresenter initPresenter() {
        return new FangPanPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    /**
     * Storing the type in the arguments is what viewInitialization relies on, so the fragment
     * should be created here rather than with new.
     */
    public static FangPanFragment newInstance(String type) {
        FangPanFragment fragment = new FangPanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void viewInitialization() {
        // getArguments is only set through newInstance; created any other way, the fragment has no
        // arguments to read.
        type = getArguments().getString("type");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // isNoData hides the list and shows the empty view when there are no rows, and does the
        // reverse when there are rows.
        mCommAdapter = new MCommAdapter(getMContext(), new MCommAdapter.MCommAdapterInterface() {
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
        }, new MCommVH.MCommVHInterface<FangPanBean>() {
            @Override
            public void initViews(Context mContext, MCommVH holder, View v) {

            }

            @Override
            public void bindData(Context mContext, MCommVH holder, int pos, FangPanBean bean) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                // The first image is the cover, loaded with a 3dp value turned into pixels. A null
                // or empty image list gets the placeholder; this else is also needed because rows
                // are reused and would otherwise keep an earlier cover.
                if (bean.getImages_text() != null && bean.getImages_text().size() != 0) {
                    GlideUtils.setImageR(mContext, (String) bean.getImages_text().get(0), imageView, R.mipmap.ic_fangyuan_noimg, ResourceUtils.dp2px(mContext, 3));
                } else {
                    imageView.setImageResource(R.mipmap.ic_fangyuan_noimg);
                }
                TextView tv_agv_price = (TextView) holder.getView(R.id.tv_agv_price);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                // Type "0" shows the average price per ㎡ and the sale price in 万. Any other type
                // hides the average and shows the rent; for example "2500" shows "2500元/月". The
                // average view is reset either way, because rows are reused.
                if (bean.getType().equals("0")) {
                    tv_agv_price.setVisibility(View.VISIBLE);
                    tv_agv_price.setText(bean.getAvg_price() + "元/㎡");
                    tv_price.setText(bean.getSell_price() + "万");
                } else {
                    tv_agv_price.setVisibility(View.GONE);
                    tv_price.setText(bean.getRent_price()+"元/月");
                }
                // The title comes from the listing's nested community object.
                holder.setText(R.id.tv_title, bean.getCommunity().getCommunity_name());
                // An empty building area is shown as 0; for example house_type "3室2厅" with area ""
                // gives "3室2厅/0㎡", and with area "89" gives "3室2厅/89㎡".
                holder.setText(R.id.tv_room, bean.getHouse_type() + "/" + (TextUtils.isEmpty(bean.getBuilding_area()) ? "0" : bean.getBuilding_area()) + "㎡");
                ((TextView) holder.getView(R.id.tv_address)).setText(bean.getCommunity().getDistrictRelated().getCity_name() + "-" + bean.getCommunity().getRegionDistrictRelated().getRegion_name());
                ((TextView) holder.getView(R.id.tv_come)).setText("来自：" + bean.getSource());
                ((TextView) holder.getView(R.id.tv_time)).setText(bean.getCreate_time());
                // This button sends type "3" and the bean, which is the same bundle
                // FangPanDetailAct's right button sends.
                LinearLayout ll_bulu = (LinearLayout) holder.getView(R.id.ll_bulu);
                ll_bulu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putSerializable("fangpanbean", bean);
                        gotoActivity(ClewTransformHouseAct.class, false, bundle);
                    }
                });
                // A tap on the whole row opens the detail screen with the bean under
                // "fangpanbean", the key that FangPanDetailAct reads.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fangpanbean", bean);
                        gotoActivity(FangPanDetailAct.class, false, bundle);
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_fangpan;
            }
        });
        recycler.setAdapter(mCommAdapter);
        // Refresh asks again with true and load-more with false; setFnagPanList receives the same
        // flag and uses it to replace or append.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCollectHouseList(type, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCollectHouseList(type, true);
            }
        });
        // The confirm callback sets only the area header's text and selected state; none of the
        // choices made here is sent to the presenter.
        popQuyuView = new PopQuyuView2(getActivity(), new PopQuyuView2.QuyuInterface() {
            @Override
            public void setOnConfirm(int index, Map<Integer, QuyuShaiBean.ChildrenBean> padd, Map<String, QuyuShaiBean.ChildrenBean> area, List<List<QuyuShaiBean>> mQuyuShaiBeans, Map<Integer, QuyuShaiBean.ChildrenBean> listdata1) {
                // For index 0 only the sizes of padd and area decide the label, and the value
                // lists built next do not change it.
                if (index == 0) {
                    List<String> stringList = new ArrayList<>();
                    List<String> stringList2 = new ArrayList<>();
                    if (padd.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean bean : padd.values()) {
                            stringList.add(bean.getValue());
                        }
                    }
                    if (area.size() != 0) {
                        for (QuyuShaiBean.ChildrenBean bean : area.values()) {
                            stringList2.add(bean.getValue());
                        }
                    }

                    // With nothing chosen, the header returns to "区域" and is not highlighted.
                    if (padd.size() == 0 && area.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    } else {
                        /*单选*/
                        if (padd.size() == 1 && area.size() == 1) {
                            /*取出选中的参数下标的id*/
                            List<String> idList = new ArrayList<>(area.keySet());
                            // With one entry in padd and one in area, the area entry's label is
                            // shown; for example choosing a district and one of its areas shows
                            // that area's label.
                            tvSelectQuyu.setText(area.get(idList.get(0)).getLabel());
                            tvSelectQuyu.setSelected(true);
                            ivSelectQuyu.setSelected(true);
                        } else if (padd.size() == 1 && area.size() == 0) {
                            /*取出选中的参数下标的id*/
                            List<Integer> idList = new ArrayList<>(padd.keySet());
                            // With one entry in padd and no area, the padd entry's label is shown.
                            tvSelectQuyu.setText(padd.get(idList.get(0)).getLabel());
                            tvSelectQuyu.setSelected(true);
                            ivSelectQuyu.setSelected(true);
                        } else {
                            // Any other mix, such as two entries in padd, shows "多选".
                            tvSelectQuyu.setText("多选");
                            tvSelectQuyu.setSelected(true);
                            ivSelectQuyu.setSelected(true);
                        }
                    }
                } else {
                    /*区域点击队列*/
                    List<List<String>> arealist = new ArrayList<>();
                    // For any other index, only the first group under that index is scanned: each
                    // selected child of a selected parent adds one entry made of a fixed first
                    // value, the parent value and the child value.
                    List<QuyuShaiBean.ChildrenBean> areaquyulist = mQuyuShaiBeans.get(index).get(0).getChildren();
                    for (QuyuShaiBean.ChildrenBean bean : areaquyulist) {
                        if (bean.isSelect()) {
                            if (bean.getChildren() != null) {
                                for (QuyuShaiBean.ChildrenBean bean2 : bean.getChildren()) {
                                    if (bean2.isSelect()) {
                                        List<String> areastring = new ArrayList<>();
                                        areastring.add("2184");
                                        areastring.add(bean.getValue());
                                        areastring.add(bean2.getValue());
                                        arealist.add(areastring);
                                    }
                                }
                            }
                        }
                    }
                    /*商圈的选择队列*/
                    if (listdata1.size() != 0) {
                        // Each entry in listdata1 adds one entry made of the same fixed first
                        // value, that entry's value and "0".
                        for (Map.Entry<Integer, QuyuShaiBean.ChildrenBean> map : listdata1.entrySet()) {
                            QuyuShaiBean.ChildrenBean childrenBean = map.getValue();
                            List<String> areastring = new ArrayList<>();
                            areastring.add("2184");
                            areastring.add(childrenBean.getValue());
                            areastring.add("0");
                            arealist.add(areastring);
                        }
                    }
                    // arealist is only counted here; with no entries, the header returns to "区域"
                    // and is not highlighted.
                    if (arealist.size() == 0) {
                        tvSelectQuyu.setText("区域");
                        tvSelectQuyu.setSelected(false);
                        ivSelectQuyu.setSelected(false);
                    } else {
                        /*单选*/
                        if (arealist.size() == 1) {
                            // With exactly one entry, the label comes from the first key of area
                            // if listdata1 is empty, and from the first key of padd otherwise; for
                            // example, one selected child with an empty listdata1 shows the label
                            // from area.
                            if (listdata1.size() == 0) {
                                List<String> idList = new ArrayList<>(area.keySet());
                                tvSelectQuyu.setText(area.get(idList.get(0)).getLabel());
                            } else {
                                List<Integer> idList2 = new ArrayList<>(padd.keySet());
                                tvSelectQuyu.setText(padd.get(idList2.get(0)).getLabel());
                            }

                            tvSelectQuyu.setSelected(true);
                            ivSelectQuyu.setSelected(true);
                        } else {
                            // Two or more entries from either source show "多选".
                            tvSelectQuyu.setText("多选");
                            tvSelectQuyu.setSelected(true);
                            ivSelectQuyu.setSelected(true);
                        }
                    }
                }
                // The popup is closed after every confirm, whichever branch was taken.
                popQuyuView.dismiss(true);
            }

            @Override
            public void isShow() {
                // The header is highlighted while the popup is open; isDismiss does nothing, so
                // the highlight stays as the confirm branch left it.
                tvSelectQuyu.setSelected(true);
                ivSelectQuyu.setSelected(true);
            }

            @Override
            public void isDismiss() {

            }
        });
        // Fills the popup once, right after it is built.
        popQuyuView.setPopData();
    }

    @Override
    public void doBusiness() {
        // The first load uses the refresh flag true, so the adapter's data is replaced rather than
        // appended.
        presenter.getCollectHouseList(type, true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        // The host activity is the context used by the layout manager and the adapter; it is null
        // while the fragment is detached.
        return getActivity();
    }

    /**
     * Only ll_quyu has a branch: it closes the popup if it is showing and otherwise opens it
     * anchored to llQuyu.
     */
    @OnClick({R.id.ll_quyu, R.id.ll_paixu, R.id.ll_price, R.id.ll_huxing, R.id.ll_more, R.id.rl_mainview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_quyu:
                if (popQuyuView.isShowing()) {
                    popQuyuView.dismiss(true);
                } else {
                    popQuyuView.showPopView(llQuyu, false);
                }
                break;
        }
    }

    @Override
    public void setFnagPanList(List<FangPanBean> fangPanBeans, boolean isRefresh) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh) {
                mCommAdapter.setData(fangPanBeans);
            } else {
                mCommAdapter.addData(fangPanBeans);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int setR_Layout() {
        // The layout must provide every id bound above, including view_empty and refreshLayout.
        return R.layout.frag_fangpan;
    }
}
