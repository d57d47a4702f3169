/*
 * Shows the collected houses of one transaction type in a refreshable list, using the type
 * argument set by newInstance. The presenter fetches pages and calls back setCollectList, which
 * stops both indicators and then replaces or appends the adapter data. The adapter picks a
 * combined sale-and-rent row layout for view type 3 and a sale/rent row for the rest, and bindData
 * fills in the image, text lines, prices and click actions. Pull-to-refresh, the first doBusiness
 * load and any HouseCollectEvent all reload from page 1, while load-more asks for the next page.
 * Load-more is only enabled once the adapter reports data.
 */
package com.lorberix.agency.app.module.myself.guanzhu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.module.house.base.popup.PopHouseAIPushView;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.common.eventbus.HouseCollectEvent;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuanzhuFrag extends MvpFrag<GuanZhuFragView, GuanZhuFragModel, GuanZhuFragPresenter> implements GuanZhuFragView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Row adapter; setCollectList calls setData on a reset and addData on a load-more.
     */
    private MMulitCommAdapter<FangYuanEntity> guanzhuAdapter;
    /**
     * Transaction type code read from the arguments and passed to every getHouseList call.
     */
    private String type;
    private PopHouseAIPushView popHouseAIPushView;

    @Override
    public int setR_Layout() {
        return R.layout.frag_guanzhu;
    }

    @Override
    public GuanZhuFragPresenter initPresenter() {
        return new GuanZhuFragPresenter();
    }

    @Override
    public void baseInitialization() {
        // Arguments must be present, so the fragment has to be created through newInstance;
        // otherwise getArguments returns null and this call throws.
        type = getArguments().getString("type");
        // Registered here and unregistered in onDestroy, so events are received only during the
        // fragment's life.
        EventBus.getDefault().register(this);
    }

    /**
     * Any HouseCollectEvent reloads the list from page 1. ThreadMode.MAIN delivers it on the
     * main thread, the same thread as refresh and load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(HouseCollectEvent event) {
        presenter.getHouseList(type,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWakeBussiness() {

    }

    /**
     * Stores type in the arguments bundle under the key that baseInitialization reads back;
     * arguments survive the framework recreating the fragment.
     */
    public static GuanzhuFrag newInstance(String type) {
        GuanzhuFrag guanzhuFrag = new GuanzhuFrag();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        guanzhuFrag.setArguments(bundle);
        return guanzhuFrag;
    }

    @Override
    public void viewInitialization() {
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Load-more stays off until isNoData(false) turns it on, so an empty list never triggers
        // paging.
        refreshLayout.setEnableLoadMore(false);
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

        guanzhuAdapter = new MMulitCommAdapter<>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface<FangYuanEntity>() {
            @Override
            public MCommVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i, Context context, MCommVH.MCommVHInterface mcvhi) {
                // View type 3 gets the combined layout and passes 3 as the holder's last
                // constructor argument; every other type shares item_sell_rent and passes 1.
                if (i == 3) {
                    return new MCommVH(layoutInflater.inflate(R.layout.item_sell_and_rent, viewGroup, false), context, mcvhi, 3);
                } else {
                    return new MCommVH(layoutInflater.inflate(R.layout.item_sell_rent, viewGroup, false), context, mcvhi, 1);
                }
            }

            @Override
            public int getItemViewType(int position, FangYuanEntity fangYuanEntity) {
                // Mapping: transaction_type "2" gives 2, "3" gives 3, and anything else, including
                // null, gives 1.
                if ("2".equals(fangYuanEntity.getTransaction_type())) {
                    return 2;
                }
                if ("3".equals(fangYuanEntity.getTransaction_type())) {
                    return 3;
                }
                return 1;
            }

            @Override
            public void isNoData(boolean b) {
                // When the adapter reports no data, the list is hidden, the empty view is shown
                // and load-more is disabled; false reverses all three.
                if (b) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);

                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        }, new MCommVH.MCommVHInterface<FangYuanEntity>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int i, FangYuanEntity fangYuanEntity) {
                // The image source falls back in order: cover image, then the first housing image,
                // then an empty URL with the same placeholder resource.
                ImageView view = mCommVH.getView(R.id.iv_img);
                if (!ToolUtils.isNull(fangYuanEntity.getCover_image())) {
                    GlideUtils.loadImage(context, fangYuanEntity.getCover_image(), view, R.mipmap.ic_fangyuan_noimg);
                } else if ((fangYuanEntity.getHousingImageManage() != null) && (fangYuanEntity.getHousingImageManage().size() > 0)) {
                    GlideUtils.loadImage(context, fangYuanEntity.getHousingImageManage().get(0).getImage(), view, R.mipmap.ic_fangyuan_noimg);
                } else {
                    GlideUtils.loadImage(context, "", view, R.mipmap.ic_fangyuan_noimg);
                }
                // Title line joins the community name, formatted building area, and room and hall
                // counts; getCommunityInformation must return non-null or this line throws.
                mCommVH.setText(R.id.tv_name, fangYuanEntity.getCommunityInformation().getCommunity_name() + " " + ToolUtils.getFormatObjValue(fangYuanEntity.getBuilding_area()) + "㎡ " + fangYuanEntity.getRoom() + "室" + fangYuanEntity.getHall() + "厅");
                // Location line joins the building, unit and room names with dashes; all three
                // nested objects must be non-null.
                mCommVH.setText(R.id.tv_loudong,
                        fangYuanEntity.getBuildingManage().getBuilding_name() + "-" + fangYuanEntity.getUnitManage().getUnit_name() + "-" +
                                fangYuanEntity.getRoomManage().getRoom_name());
                mCommVH.setText(R.id.tv_time, fangYuanEntity.getUpdate_time());
                mCommVH.setText(R.id.tv_recordman, "录入人:" + fangYuanEntity.getEntry_person());
                // Listeners are set on every bind and replace those from the row's previous item,
                // so a recycled row acts on its current entity.
                mCommVH.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PopShareView(getMContext()).showPop(view, fangYuanEntity);
                    }
                });
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen receives the house id under id and the transaction
                        // type under type.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", fangYuanEntity.getId());
                        bundle.putString("type", fangYuanEntity.getTransaction_type());
                        gotoActivity(HouseDetailAct.class, false, bundle);
                    }
                });
                TextView danjiaView = mCommVH.getView(R.id.tv_danjia);
                // Combined rows show both a rent and a sale price; a missing price object shows
                // placeholder text in its place.
                if (mCommVH.getItemViewType() == 3) {
                    if (fangYuanEntity.getRent() == null) {
                        mCommVH.setText(R.id.tv_rent_1, "暂无租价");
                    } else {
                        mCommVH.setText(R.id.tv_rent_1, "租：" + fangYuanEntity.getRent().getPrice() + "元/月");
                    }
                    if (fangYuanEntity.getSellingPrice() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无售价");
                        mCommVH.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        mCommVH.setText(R.id.tv_money, "售：" + fangYuanEntity.getSellingPrice().getPrice() + "万");
                        mCommVH.setText(R.id.tv_danjia, fangYuanEntity.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    danjiaView.setVisibility(View.VISIBLE);
                } else if ("1".equals(fangYuanEntity.getTransaction_type())) {
                    if (fangYuanEntity.getSellingPrice() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无售价");
                        mCommVH.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        mCommVH.setText(R.id.tv_money, fangYuanEntity.getSellingPrice().getPrice() + "万");
                        mCommVH.setText(R.id.tv_danjia, fangYuanEntity.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    danjiaView.setVisibility(View.VISIBLE);
                } else if ("2".equals(fangYuanEntity.getTransaction_type())) {
                    if (fangYuanEntity.getRent() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无租价");
                    } else {
                        mCommVH.setText(R.id.tv_money, fangYuanEntity.getRent().getPrice() + "元/月");
                    }
                    danjiaView.setVisibility(View.GONE);
                } else {
                    // Rows that match none of the branches above show the selling price total,
                    // with the unit price hidden.
                    mCommVH.setText(R.id.tv_money, fangYuanEntity.getSellingPrice().getPrice() + "万");
                    danjiaView.setVisibility(View.GONE);
                }
                mCommVH.getView(R.id.iv_ai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is shown anchored to this row's AI icon.
                        popHouseAIPushView.showListData(fangYuanEntity, mCommVH.getView(R.id.iv_ai), false);

                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                // Same layout that onCreateViewHolder inflates for every view type other than 3.
                return R.layout.item_sell_rent;
            }
        });
        recycler.setAdapter(guanzhuAdapter);
        // Built after the adapter is set, but only the row click handlers read it, so it exists by
        // the time a row is tapped.
        popHouseAIPushView = new PopHouseAIPushView(getMContext(), new PopFilterBaseView.PopFilterBaseInterface() {
            @Override
            public void isDismiss() {

            }

            @Override
            public void isShow() {

            }
        });
    }

    @Override
    public void doBusiness() {
            // First load, requesting page 1 for this tab's type.
            presenter.getHouseList(type,true);
    }

    @Override
    public Context getMContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void setCollectList(boolean isReset, List<FangYuanEntity> o) {
        // Any exception thrown while updating the list is caught and discarded.
        try {
            // Both indicators are stopped whatever kind of request finished, so neither is left
            // spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // A reset replaces all rows with page 1; otherwise the new page is appended after the
            // existing rows.
            if(isReset) {
                guanzhuAdapter.setData(o);
            }else{
                guanzhuAdapter.addData(o);
            }
        }catch (Exception e){

        }
    }
}
