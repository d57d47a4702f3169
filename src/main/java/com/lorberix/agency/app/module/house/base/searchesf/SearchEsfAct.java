/*
 * Shows a paged list of house listings found for a community name, with the search term and a type
 * code passed in as the intent extras "name" and "type". baseInitialization reads both extras,
 * viewInitialization builds the tip, adapter, refresh listeners and popup, and doBusiness asks the
 * presenter for page 1. Pull-to-refresh requests page 1 again, while load-more requests the next
 * page. Each reply comes back through setFangyuanListData, which replaces or extends the adapter's
 * data. viewInitialization reads type and name, so the extras must be loaded before it runs.
 */
package com.lorberix.agency.app.module.house.base.searchesf;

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
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.module.house.base.popup.PopHouseAIPushView;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.views.pop.PopShareView;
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
 * 联机搜索房源
 */
public class SearchEsfAct extends MvpAct<SearchEsfView, SearchEsfModel, SearchEsfPresenter> implements SearchEsfView {
    /**
     * Shows which community was searched and which kind of listing the type code selected.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public SearchEsfPresenter initPresenter() {
        return new SearchEsfPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(-1);
        // Every later request reuses these two values, so they stay fixed for the life of the
        // screen.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
    }


    @Override
    public int setR_Layout() {
        return R.layout.act_search_esf;
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        setBackPress();
        // Type "1" names sale listings, "2" rent listings and "3" combined sale-and-rent listings;
        // any other value leaves the tip as laid out.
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
        sellRentAdapter = new MMulitCommAdapter<FangYuanEntity>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface<FangYuanEntity>() {
            @Override
            public MCommVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType, Context context, MCommVH.MCommVHInterface mcvhi) {

                // Only view type 3 gets the combined sale-and-rent row; types 1 and 2 share the
                // single-price layout.
                if (viewType == 3) {
                    return new MCommVH<FangYuanEntity>(inflater.inflate(R.layout.item_sell_and_rent, parent, false), context, mcvhi, 3);
                } else {
                    return new MCommVH<FangYuanEntity>(inflater.inflate(R.layout.item_sell_rent, parent, false), context, mcvhi, 1);
                }
            }

            @Override
            public int getItemViewType(int position, FangYuanEntity fangyuanBean) {
                // Maps transaction type "2" to 2 and "3" to 3; any other value, null included,
                // falls through to 1.
                if ("2".equals(fangyuanBean.getTransaction_type()))
                    return 2;
                if ("3".equals(fangyuanBean.getTransaction_type()))
                    return 3;
                return 1;
            }

            @Override
            public void isNoData(boolean isNoData) {
                // Swaps the list and the empty view so only one of them is visible at a time.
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
            public void initViews(Context mContext, MCommVH helper, View layoutView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_sell_rent;
            }

            @Override
            public void bindData(Context mContext, MCommVH helper, int pos, FangYuanEntity fangyuanBean) {

                // The picture comes from the cover image if set, else from the first managed
                // image; with neither, an empty URL leaves the no-image placeholder.
                ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
                if (!ToolUtils.isNull(fangyuanBean.getCover_image())) {
                    GlideUtils.loadImage(mContext, fangyuanBean.getCover_image(), imageView, R.mipmap.ic_fangyuan_noimg);
                } else if (fangyuanBean.getHousingImageManage() != null && fangyuanBean.getHousingImageManage().size() > 0) {
                    GlideUtils.loadImage(mContext, fangyuanBean.getHousingImageManage().get(0).getImage(), imageView, R.mipmap.ic_fangyuan_noimg);
                } else {
                    GlideUtils.loadImage(mContext, "", imageView, R.mipmap.ic_fangyuan_noimg);
                }
                /*小区名、面积、户型*/
                String a1 = fangyuanBean.getCommunityInformation().getCommunity_name();
                String a2 = ToolUtils.getFormatObjValue(fangyuanBean.getBuilding_area());
                String a3 = fangyuanBean.getRoom();
                String a4 = fangyuanBean.getHall();
                // For example, a community "X" with area 89, room "3" and hall "2" gives "X 89㎡
                // 3室2厅", with the area text coming from getFormatObjValue.
                String a5 = a1 + " " + a2 + "㎡ " + a3 + "室" + a4 + "厅";
                helper.setText(R.id.tv_name, a5);
                /*楼栋*/
                String b5 = fangyuanBean.getBuildingManage().getBuilding_name() + "-" + fangyuanBean.getUnitManage().getUnit_name() + "-" + fangyuanBean.getRoomManage().getRoom_name();
                // Building, unit and room names are joined with hyphens, for example "5-2-1201".
                helper.setText(R.id.tv_loudong, b5);
                TextView tvDanjia = (TextView) helper.getView(R.id.tv_danjia);
                // Combined rows show both prices: rent per month on tv_rent_1, and the sale total
                // with its unit price. A missing price object shows placeholder text instead; for
                // example, price 320 and unit price 35000 give "售：320万" and "35000元/㎡".
                if (helper.getItemViewType() == 3) {
                    if (fangyuanBean.getRent() == null) {
                        helper.setText(R.id.tv_rent_1, "租：暂无租价");
                    } else {
                        helper.setText(R.id.tv_rent_1, "租：" + fangyuanBean.getRent().getPrice() + "元/月");
                    }
                    if (fangyuanBean.getSellingPrice() == null) {
                        helper.setText(R.id.tv_money, "暂无售价");
                        helper.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        helper.setText(R.id.tv_money, "售：" + fangyuanBean.getSellingPrice().getPrice() + "万");
                        helper.setText(R.id.tv_danjia, fangyuanBean.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tvDanjia.setVisibility(View.VISIBLE);

                } else {
                    // Single-price rows choose by transaction type. "1" shows the sale total and
                    // the unit price, "2" shows the monthly rent and hides the unit price, and
                    // anything else shows only the sale total.
                    if ("1".equals(fangyuanBean.getTransaction_type())) {
                        if (fangyuanBean.getSellingPrice() == null) {
                            helper.setText(R.id.tv_money, "暂无售价");
                            helper.setText(R.id.tv_danjia, "暂无单价");
                        } else {
                            helper.setText(R.id.tv_money, fangyuanBean.getSellingPrice().getPrice() + "万");
                            helper.setText(R.id.tv_danjia, fangyuanBean.getSellingPrice().getUnit_price() + "元/㎡");
                        }
                        tvDanjia.setVisibility(View.VISIBLE);

                    } else if ("2".equals(fangyuanBean.getTransaction_type())) {
                        if (fangyuanBean.getRent() == null) {
                            helper.setText(R.id.tv_money, "暂无租价");
                        } else {
                            helper.setText(R.id.tv_money, fangyuanBean.getRent().getPrice() + "元/月");
                        }
                        tvDanjia.setVisibility(View.GONE);
                    } else {
                        if (fangyuanBean.getSellingPrice() == null) {
                            helper.setText(R.id.tv_money, "暂无售价");
                        } else {
                            helper.setText(R.id.tv_money, fangyuanBean.getSellingPrice().getPrice() + "万");
                        }
                        tvDanjia.setVisibility(View.GONE);
                    }
                }

                helper.setText(R.id.tv_time, fangyuanBean.getUpdate_time());
                helper.setText(R.id.tv_recordman, "录入人:" + fangyuanBean.getEntry_person());
                // Listeners are set again on every bind, so a recycled row acts on the entity it
                // now shows.
                helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PopShareView(getMContext()).showPop(v, fangyuanBean);
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the listing id and its transaction type.
                        bundle.putString("id", fangyuanBean.getId());
                        bundle.putString("type", fangyuanBean.getTransaction_type());
                        gotoActivity(HouseDetailAct.class, false, bundle);
                    }
                });
                helper.getView(R.id.iv_ai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the popup built at the end of viewInitialization, anchored on the
                        // tapped icon.
                        popHouseAIPushView.showListData(fangyuanBean, helper.getView(R.id.iv_ai), false);
                    }
                });
            }
        });
        recycler.setAdapter(sellRentAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, which makes the presenter reset its page
                // counter.
                presenter.getHouseList(name, type, true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes false, so the presenter moves its page counter forward by one.
                presenter.getHouseList(name, type, false);
            }
        });


        // The show and dismiss callbacks do nothing; the popup is created once and shared by every
        // row.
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
    public void doWakeUpBusiness() {

    }

    @Override
    public void doBusiness() {
        // The first load goes through the same reset path as pull-to-refresh.
        presenter.getHouseList(name, type, true);
    }

    @Override
    public void doReleaseSomething() {

    }


    @Override
    public Context getMContext() {
        return SearchEsfAct.this;
    }

    /**
     * Search name and type code taken from the intent, sent unchanged with every page request.
     */
    private String name;
    private String type;

    @Override
    public void setFangyuanListData(boolean isRefresh, List<FangYuanEntity> data) {
        try {
            // Both indicators are finished whichever one started the request, because the callback
            // does not say which it was.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // A reset replaces the rows and a load-more appends them. An empty list on reset,
            // which the presenter also sends after a failed request, clears the screen.
            if (isRefresh)
                sellRentAdapter.setData(data);
            else
                sellRentAdapter.addData(data);
        } catch (Exception e) {

        }
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in viewInitialization; its rows call back into this activity for views, navigation
     * and popups.
     */
    private MMulitCommAdapter<FangYuanEntity> sellRentAdapter;
    private PopHouseAIPushView popHouseAIPushView;
}
