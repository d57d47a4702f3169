/*
 * Shows a paged, pull-to-refresh list of house leads in a RecyclerView, driven by
 * HouseClewListPresenter. The list kind comes in through the fragment arguments and is copied into
 * the presenter, which uses it to pick the request to send. Results come back through
 * setHouseClewList, which either replaces or appends the adapter's rows. The presenter is called
 * on pull-down, on pull-up, on the first load in doBusiness and whenever a TransformHouseEvent is
 * posted on the default EventBus. Tapping a row opens the detail screen with that row's id.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base.HouseClewDetailAct;
import com.lorberix.agency.common.eventbus.TransformHouseEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseClewListFrag extends MvpFrag<HouseClewListView, HouseClewListModel, HouseClewListPresenter> implements HouseClewListView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter created in viewInitialization, so setHouseClewList relies on that having run before
     * any reply arrives.
     */
    private MCommAdapter<HouseClewListBean> mCommAdapter;
    /**
     * List kind read from the arguments; the presenter sends a request only when it is "1" or "2".
     */
    private String type;

    /**
     * Stores the list kind under the "type" argument key, which viewInitialization reads back;
     * building the fragment any other way leaves getArguments without that key.
     */
    public static HouseClewListFrag newInstance(String type) {
        HouseClewListFrag clewFrag = new HouseClewListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        clewFrag.setArguments(bundle);
        return clewFrag;
    }

    /**
     * Runs on the main thread for each posted TransformHouseEvent and reloads the list from a
     * fresh request. Events arrive only while registered, between baseInitialization and
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TransformHouseEvent houseEvent) {
        presenter.getHouseClewList(true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public HouseClewListPresenter initPresenter() {
        return new HouseClewListPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_clew_list;
    }

    @Override
    public void baseInitialization() {
        // Paired with the unregister in onDestroy; without it the subscriber method above never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void viewInitialization() {
        // Must be copied before any load, because the presenter's switch reads this value to
        // choose which request to send.
        type = getArguments().getString("type");
        presenter.type = type;

        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mCommAdapter = new MCommAdapter<HouseClewListBean>(getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    // The adapter calls this to swap between the list and the empty placeholder,
                    // so exactly one of the two is visible.
                    @Override
                    public void isNoData(boolean noData) {
                        if (noData) {
                            recycler.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }
                },
                new MCommVH.MCommVHInterface<HouseClewListBean>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_house_clew_list;
                    }

                    @Override
                    public void initViews(Context context, MCommVH holder, View view) {
                    }

                    @Override
                    public void bindData(Context context, MCommVH holder, int position, HouseClewListBean bean) {
                        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
                        // Loads the cover image, and shows the no-image drawable when it cannot.
                        GlideUtils.loadImage(getMContext(), bean.getCover_image(), ivLogo, R.mipmap.ic_fangyuan_noimg);

                        TextView tvType = (TextView) holder.getView(R.id.tv_type);
                        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                        holder.setText(R.id.tv_house_type, bean.getHouse_type_text());
                        // 类型
                        tvType.setText(bean.getType_text());
                        // Only "0" is treated as rental; every other value falls into the sale
                        // branch. The hope_rent field is shown in both branches, only the unit
                        // suffix differs.
                        if (bean.getType().equals("0")) {
                            // 出租
                            tvType.setBackgroundColor(Color.parseColor("#ffbd4a"));
                            tvPrice.setText(bean.getHope_rent() + "元/月");
                        } else {
                            // 出售
                            tvType.setBackgroundColor(Color.parseColor("#f67171"));
                            tvPrice.setText(bean.getHope_rent() + "万");
                        }
                        // 小区及楼栋单元室号
                        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getCommunity_name());
                        holder.setText(R.id.tv_room, bean.getBuild_unit_room());

                        holder.setText(R.id.tv_username, bean.getReal_name());
                        holder.setText(R.id.tv_time, "最后跟进：" + bean.getChange_time());
                        // The listener is set again on every bind, so a recycled holder opens the
                        // current row's id and not an earlier one.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.getId());
                                gotoActivity(HouseClewDetailAct.class, false, bundle);
                            }
                        });
                    }
                }
        );
        recycler.setAdapter(mCommAdapter);

        // Pull-up asks the presenter for the next page; pull-down restarts from a fresh request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getHouseClewList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHouseClewList(true);
            }
        });
    }

    @Override
    public void doBusiness() {
        presenter.getHouseClewList(true);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setHouseClewList(boolean isRefresh, List<HouseClewListBean> listBeans) {
        // Both indicators are finished whichever one started, because the call does not say which
        // gesture triggered the load; error replies also arrive here.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // true replaces every row; false appends. The presenter's error path passes false with an
        // empty list, so rows already shown stay in place.
        if (isRefresh) {
            mCommAdapter.setData(listBeans);
        } else {
            mCommAdapter.addData(listBeans);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops holding this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
