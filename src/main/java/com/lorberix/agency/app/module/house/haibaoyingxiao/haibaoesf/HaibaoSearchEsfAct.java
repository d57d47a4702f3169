/*
 * Lists the houses that match a search name within one transaction type, then opens a house's
 * detail screen when it is tapped. The intent gives type, name and billId. viewInitialization sets
 * the result header, builds a list adapter with three view types and hands pull-to-refresh and
 * load-more to the presenter. doBusiness asks for the first page. The presenter answers through
 * setFangyuanListData, which either replaces or extends the list.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.bill.detail.HouseBillDetailAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.adapter.MMulitCommAdapter;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

/**
 * 搜索房源-二手房
 */
public class HaibaoSearchEsfAct extends MvpAct<HaibaoSearchEsfView, HaibaoSearchEsfModel, HaibaoSearchEsfPresenter> implements HaibaoSearchEsfView {
    /**
     * type is "1", "2" or "3", as on the tab screen; name becomes the community-name filter of the
     * request; billId is only passed on to the detail screen.
     */
    private String type, name, billId;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MMulitCommAdapter<FangYuanEntity> sellRentAdapter;

    @Override
    public int setR_Layout() {
        return R.layout.act_search_esf;
    }

    @Override
    public HaibaoSearchEsfPresenter initPresenter() {
        return new HaibaoSearchEsfPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(-1);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        billId = getIntent().getStringExtra("billId");
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        setBackPress();
        // Chooses the header text from the type. Any other value leaves tvTip with whatever the
        // layout already shows.
        switch (type) {
            case "1":
                tvTip.setText("为您找到" + name + "的出售房源");
                break;
            case "2":
                tvTip.setText("为您找到" + name + "的出租房源");
                break;
            case "3":
                tvTip.setText("为您找到" + name + "的租售房源");
                break;
        }
        setTitle("搜索房源");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        sellRentAdapter = new MMulitCommAdapter<>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface<FangYuanEntity>() {
            @Override
            public MCommVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType, Context mContext, MCommVH.MCommVHInterface mcvhInterface) {
                // View type 3 gets the layout that shows both prices. Types 1 and 2 share the
                // single-price layout, and the holder is given 1 for both of them.
                if (viewType == 3) {//租售
                    return new MCommVH<FangYuanEntity>(inflater.inflate(R.layout.item_haibao_sell_and_rent, parent, false), mContext, mcvhInterface, 3);
                } else {
                    return new MCommVH<FangYuanEntity>(inflater.inflate(R.layout.item_haibao_sell_rent, parent, false), mContext, mcvhInterface, 1);
                }
            }

            @Override
            public int getItemViewType(final int position, FangYuanEntity entity) {
                // A null or unknown transaction_type ends up as type 1, because "2".equals(null)
                // and "3".equals(null) are both false.
                if ("2".equals(entity.getTransaction_type())) {
                    return 2;
                } else if ("3".equals(entity.getTransaction_type())) {
                    return 3;
                } else {
                    return 1;
                }
            }

            @Override
            public void isNoData(boolean isNoData) {
                // Shows either the list or the empty view, never both.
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
            public void initViews(final Context context, MCommVH holder, View inflate) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_sell_rent;
            }

            @Override
            public void bindData(final Context context, MCommVH holder, int position, final FangYuanEntity bean) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                // The cover image is used first, then the first gallery image, and last an empty
                // URL, each with the same no-image resource.
                if (!ToolUtils.isNull(bean.getCover_image())) {
                    GlideUtils.loadImage(context, bean.getCover_image(), ivImg, R.mipmap.ic_fangyuan_noimg);
                } else if (bean.getHousingImageManage() != null && bean.getHousingImageManage().size() > 0) {
                    GlideUtils.loadImage(context, bean.getHousingImageManage().get(0).getImage(), ivImg, R.mipmap.ic_fangyuan_noimg);
                } else {
                    GlideUtils.loadImage(context, "", ivImg, R.mipmap.ic_fangyuan_noimg);
                }
                // Assumes that the community, building, unit and room objects are all present,
                // since they are used here and on the next lines without null checks.
                holder.setText(R.id.tv_name, bean.getCommunityInformation().getCommunity_name() + " " + ToolUtils.getFormatObjValue(bean.getBuilding_area()) + "㎡ "
                        + bean.getRoom() + "室" + bean.getHall() + "厅");
                holder.setText(R.id.tv_loudong, bean.getBuildingManage().getBuilding_name() + "-" + bean.getUnitManage().getUnit_name() + "-" + bean.getRoomManage().getRoom_name());
                holder.setText(R.id.tv_time, bean.getUpdate_time());
                holder.setText(R.id.tv_recordman, "录入人:" + bean.getEntry_person());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail for this house and passes on the billId this screen
                        // received.
                        HouseBillDetailAct.startAct(getMContext(), bean.getId(), billId);
                    }
                });

                TextView tvDanjia = (TextView) holder.getView(R.id.tv_danjia);
                // getItemViewType is 3 only when transaction_type is "3". That row shows the rent
                // with its own prefix plus the sale total and the unit price.
                if (holder.getItemViewType() == 3) {
                    if (bean.getRent() == null) {
                        holder.setText(R.id.tv_rent_1, "租：暂无租价");
                    } else {
                        holder.setText(R.id.tv_rent_1, "租：" + bean.getRent().getPrice() + "元/月");
                    }
                    if (bean.getSellingPrice() == null) {
                        holder.setText(R.id.tv_money, "暂无售价");
                        holder.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        holder.setText(R.id.tv_money, "售：" + bean.getSellingPrice().getPrice() + "万");
                        holder.setText(R.id.tv_danjia, bean.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tvDanjia.setVisibility(View.VISIBLE);
                } else {
                    // Type "1" shows the sale total with its unit price. Type "2" shows the
                    // monthly rent and hides the unit-price view.
                    if ("1".equals(bean.getTransaction_type())) {
                        if (bean.getSellingPrice() == null) {
                            holder.setText(R.id.tv_money, "暂无售价");
                            holder.setText(R.id.tv_danjia, "暂无单价");
                        } else {
                            holder.setText(R.id.tv_money, bean.getSellingPrice().getPrice() + "万");
                            holder.setText(R.id.tv_danjia, bean.getSellingPrice().getUnit_price() + "元/㎡");
                        }
                        tvDanjia.setVisibility(View.VISIBLE);
                    } else if ("2".equals(bean.getTransaction_type())) {
                        if (bean.getRent() == null) {
                            holder.setText(R.id.tv_money, "暂无租价");
                        } else {
                            holder.setText(R.id.tv_money, bean.getRent().getPrice() + "元/月");
                        }
                        tvDanjia.setVisibility(View.GONE);
                    } else {
                        if (bean.getSellingPrice() == null) {
                            holder.setText(R.id.tv_money, "暂无售价");
                        } else {
                            holder.setText(R.id.tv_money, bean.getSellingPrice().getPrice() + "万");
                        }
                        tvDanjia.setVisibility(View.GONE);
                    }

                }

            }
        });
        recycler.setAdapter(sellRentAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes true, so the presenter starts again at page 1 and the result
                // replaces the list.
                presenter.getHouseList(name, type, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false, so the presenter moves on one page and the rows are
                // appended.
                presenter.getHouseList(name, type, false);
            }
        });
    }

    @Override
    public void doBusiness() {
        // The first load is done as a refresh, which resets the page counter to "1" before
        // anything is shown.
        presenter.getHouseList(name, type, true);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void setFangyuanListData(boolean isRefresh, List<FangYuanEntity> fyList) {
        try {
            // Both indicators are closed whichever one started the request, so the same callback
            // serves refresh, load-more and the first load.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh) {
                sellRentAdapter.setData(fyList);
            } else {
                sellRentAdapter.addData(fyList);
            }
        } catch (Exception e) {

        }
    }

}
