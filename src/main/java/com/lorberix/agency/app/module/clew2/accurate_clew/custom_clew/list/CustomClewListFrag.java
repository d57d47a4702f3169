/*
 * Shows a paged, pull-to-refresh list of customer clew records for one list type, which it reads
 * from its arguments and passes to the presenter. The first load and pull-down refresh ask the
 * presenter for a reset page, and pull-up asks for the next page. The presenter answers through
 * setCustomClewList. The adapter switches between the list and the empty view whenever it reports
 * no data, and tapping a row opens the detail screen with that record's id.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base.CustomClewDetailAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;

import java.util.List;

public class CustomClewListFrag extends MvpFrag<CustomClewListView, CustomClewListModel, CustomClewListPresenter> implements CustomClewListView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stores the list type under the "type" argument key, which viewInitialization reads back, so
     * a fragment created without this factory has no type.
     */
    public static CustomClewListFrag newInstance(String type) {
        CustomClewListFrag frag = new CustomClewListFrag();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        frag.setArguments(bundle);

        return frag;
    }

    private String type;
    private MCommAdapter<CustomClewListBean> mCommAdapter;

    @Override
    public void viewInitialization() {
        this.type = getArguments().getString("type");
        // The presenter picks its request from this value, so it must be set before any list
        // request, including the one doBusiness makes.
        presenter.type = this.type;
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mCommAdapter = new MCommAdapter<CustomClewListBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                // Hides the list and shows the empty view when the adapter has no rows, and does
                // the reverse otherwise.
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<CustomClewListBean>() {
            @Override
            public void bindData(Context context, MCommVH holder, int position, CustomClewListBean bean) {
                holder.setText(R.id.tv_type, bean.getType_text());
                holder.setText(R.id.tv_name, bean.getReal_name());
                holder.setText(R.id.tv_mobile, bean.getMember_mobile());
                holder.setText(R.id.tv_time, "最后跟进：" + bean.getChange_time());
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                // Type "1" gets one unit suffix and any other type gets the per-month one; for
                // example, min 100 and max 200 with type "1" read "100-200万".
                if (bean.getType().equals("1")) {
                    tv_price.setText(bean.getMin_price() + "-" + bean.getMax_price() + "万");
                } else {
                    tv_price.setText(bean.getMin_price() + "-" + bean.getMax_price() + "元/月");
                }
                holder.setText(R.id.tv_yixiang_quyu, "意向区域：" + bean.getRegion_district_name());
                // The listener is set again on every bind, so a recycled row opens the id of the
                // record now bound to it rather than the one it held before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        gotoActivity(CustomClewDetailAct.class, false, bundle);
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH holder, View contentView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_custom_clew_list;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks the presenter for the page after the current one.
                presenter.getCostomClewList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true starts from a fresh request and replaces the rows on success.
                presenter.getCostomClewList(true);
            }
        });
        recycler.setAdapter(mCommAdapter);
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void doBusiness() {
        presenter.getCostomClewList(true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_clew_list;
    }

    @Override
    public CustomClewListPresenter initPresenter() {
        return new CustomClewListPresenter();
    }

    @Override
    public Context getMContext() {
        // Returns the host activity, so this is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void setCustomClewList(boolean isReset, List<CustomClewListBean> msgBeans) {
        // Both indicators are closed because this one callback answers both refresh and load more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A reset replaces the adapter's rows, and otherwise the page is appended. The presenter's
        // error path sends an empty list down the append branch, so the rows already shown stay.
        if (isReset) {
            mCommAdapter.setData(msgBeans);
        } else {
            mCommAdapter.addData(msgBeans);
        }
    }
}
