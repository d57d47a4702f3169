/*
 * Shows the new-house listings for one community and sale status, which arrive as the intent
 * extras "type" and "name". The activity reads those extras, sets the tip line, and wires up a
 * list adapter plus pull-to-refresh and load-more listeners. doBusiness then asks the presenter
 * for page one. The presenter answers through setNewHouseListData, which replaces the list on a
 * refresh and appends on a load-more. Tapping a row opens the detail screen by id, and the row's
 * share icon opens a share popup for that listing.
 */
package com.lorberix.agency.app.module.house.base.searchnewhouse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.detail.NewHouseDetailAct;
import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;
import com.lorberix.agency.views.pop.PopShareView;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;

import java.util.List;

public class SearchNewHouseAct extends MvpAct<SearchNewHouseView, SearchNewHouseModel, SearchNewHousePresenter> implements SearchNewHouseView {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status code from the intent; it is sent as the newStatus filter on every request and picks
     * the tip text.
     */
    private String type;
    /**
     * Community name from the intent; it is sent as the search text and inserted into the tip.
     */
    private String name;

    @Override
    public SearchNewHousePresenter initPresenter() {
        return new SearchNewHousePresenter();
    }

    /**
     * Fills type and name from the intent; viewInitialization and every list request read them, so
     * this must run before those.
     */
    @Override
    public void baseInitialization() {
        type = getIntent().getStringExtra("type");  // 719=在售 721=待售
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle("搜索房源");

        // type must be non-null here because equals is called on it; a value other than 719 or 721
        // leaves tvTip as it was.
        if (type.equals("719")) {
            tvTip.setText("为您找到"+name+"的在售房源");
        } else if (type.equals("721")) {
            tvTip.setText("为您找到"+name+"的待售房源");
        }
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The first callback switches between the list and the empty view according to the flag
        // the adapter passes; the second binds each item_new_house row.
        newHouseAdapter = new MCommAdapter<NewHouseBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {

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
        }, new MCommVH.MCommVHInterface<NewHouseBean>() {

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, NewHouseBean bean) {
                FlexboxLayout flexbox = (FlexboxLayout) holder.getView(R.id.flexbox);
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                // The nested getters need each bean to carry a community with district and region
                // objects; ic_fangyuan_noimg is the fallback image handed to GlideUtils.
                GlideUtils.loadImage(getMContext(), bean.getCommunity().getCover_image(), ivImg,R.mipmap.ic_fangyuan_noimg);
                holder.setText(R.id.tv_name, bean.getCommunity_name());
                holder.setText(R.id.tv_biaoqian, bean.getNew_status_text());
                holder.setText(R.id.tv_level, bean.getLevel_text());
                // The address is the city name and the region name joined by a single space.
                holder.setText(R.id.tv_address, bean.getCommunity().getDistrictRelated().getCity_name() + " " + bean.getCommunity().getRegionDistrictRelated().getRegion_name());
                // The price is shown per square metre, so an average of 12000 becomes "12000元/㎡".
                holder.setText(R.id.tv_price, bean.getAvg_price() + "元/㎡");
                setFlexbox(bean.getNew_label_text(), flexbox);
                // Both click listeners are set again on every bind, so a recycled row acts on the
                // bean it now shows and not on the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives only the listing id, under the key "id".
                        bundle.putString("id", bean.getId());
                        gotoActivity(NewHouseDetailAct.class, false, bundle);
                    }
                });
                holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopShareView popShareView = new PopShareView(getMContext());
                        // The popup is anchored to the tapped share icon and is given the whole
                        // bean.
                        popShareView.showPop(v, bean);
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_new_house;
            }
        });
        recycler.setAdapter(newHouseAdapter);

        // Pull-to-refresh restarts from page one and replaces the list; load-more asks for the
        // next page and appends to it. The third argument of getNewHouseList carries this choice.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getNewHouseList(name, type, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getNewHouseList(name, type, false);
            }
        });
    }

    /**
     * Rebuilds the label chips from scratch. Removing the old views first keeps a recycled row
     * from collecting chips from earlier binds. An empty or missing list leaves the row with no
     * chips.
     */
    public void setFlexbox(List<String> labels, FlexboxLayout flexbox) {
        flexbox.removeAllViews();
        for (int i = 0; labels != null && i < labels.size(); i++) {
            String label = labels.get(i);
            TextView textView = new TextView(getMContext());
            textView.setText(label);
            // Text size is in sp while padding and margins are in pixels, so the chips keep the
            // same pixel spacing on every screen density.
            textView.setTextSize(9);
            textView.setPadding(8, 3, 8, 3);
            textView.setTextColor(getResources().getColor(R.color.c_a3aaae));
            textView.setBackgroundResource(R.drawable.shape_45d1d0d0_2);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 0, 12, 0); // 设置 TextView 之间的间距
            textView.setLayoutParams(layoutParams);

            flexbox.addView(textView);
        }
    }

    private MCommAdapter<NewHouseBean> newHouseAdapter;

    @Override
    public void doBusiness() {
        // First load when the screen starts: page one, replacing whatever the adapter holds.
        presenter.getNewHouseList(name, type, true);
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        // The inflated layout must contain tv_tip, recycler, view_empty and refreshLayout, which
        // the binding class looks up by id.
        return R.layout.act_search_esf;
    }


    @Override
    public void setNewHouseListData(boolean isRefresh, List<NewHouseBean> rows) {
        // Both indicators are stopped, whichever one started the request. The presenter also calls
        // this with an empty list when a request fails, so a failed request still ends the
        // spinner. A refresh replaces the rows and a load-more appends them.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh)
                newHouseAdapter.setData(rows);
            else newHouseAdapter.addData(rows);
        } catch (Exception ignored) {

        }
    }
}
