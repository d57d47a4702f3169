/*
 * Shows a paged list of follow-up records for one id and type, with the total count above it.
 * Pull-to-refresh, load-more, the first load and a ClewFollowEvent with what 0 all call
 * HouseClewFollowPresenter.getFollowRecordData. The presenter answers through setTotalCount and
 * setClewFollowRecordListData. A true flag restarts from the first page and replaces the rows, and
 * false appends the next page.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.bean.FClewFollowRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseClewFollowFrag extends MvpFrag<HouseClewFollowView, HouseClewFollowModel, HouseClewFollowPresenter> implements HouseClewFollowView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nestedScroll)
    View nestedScroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private MCommAdapter<FClewFollowRecordBean> mCommAdapter;
    private String id;
    private String type;

    /**
     * Stores id and type under the keys "id" and "type", which viewInitialization reads back, so
     * the fragment must be built here for getArguments to be non-null.
     */
    public static HouseClewFollowFrag newInstance(String id, String type) {
        HouseClewFollowFrag frag = new HouseClewFollowFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public HouseClewFollowPresenter initPresenter() {
        return new HouseClewFollowPresenter();
    }


    @Override
    public void baseInitialization() {
        // Registered once here and undone in onDestroy, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void viewInitialization() {
        Bundle arguments = getArguments();
        id = arguments.getString("id");
        type = arguments.getString("type");

        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mCommAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            // The adapter reports whether it holds rows: with none the list is hidden and
            // nestedScroll takes its place, and the reverse once rows exist.
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    nestedScroll.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    nestedScroll.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FClewFollowRecordBean>() {
            @Override
            public void initViews(Context mContext, MCommVH holder, View converView) {

            }

            @Override
            public void bindData(Context mContext, MCommVH holder, int position, FClewFollowRecordBean data) {
                holder.setText(R.id.tv_label, data.getFollow_up_label());
                holder.setText(R.id.tv_time, data.getCreate_time());
                holder.setText(R.id.tv_genjin_ren, "跟进人：" + data.getEmployee_name());
                holder.setText(R.id.tv_beizhu, "跟进内容：" + data.getFollow_up_content());
            }

            @Override
            public int setLayout() {
                return R.layout.item_house_clew_follow;
            }
        });
        recycler.setAdapter(mCommAdapter);
        // Load-more asks for the next page and appends to the list, while refresh restarts from
        // the first page and replaces it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getFollowRecordData(false, id, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getFollowRecordData(true, id, type);
            }
        });
    }

    @Override
    public void doBusiness() {
        presenter.getFollowRecordData(true, id, type);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.ClewFollowEvent event) {
        // Only what == 0 reloads, and other values of this event type are ignored here.
        if (event.what == 0) {
            presenter.getFollowRecordData(true, id, type);
        }
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_clew_follow;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setTotalCount(String count) {
        // Puts the count in parentheses after the label, so "7" shows as the label followed by
        // (7).
        tvCount.setText("跟进次数(" + count + ")");
    }

    @Override
    public void setClewFollowRecordListData(boolean isReset, List<FClewFollowRecordBean> datas) {
        // Both indicators are stopped on every result, success or failure, since this method does
        // not know which gesture started the load.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A reset replaces the rows, so a refresh drops older pages; otherwise 10 new rows after
        // 20 leave 30.
        if (isReset) {
            mCommAdapter.setData(datas);
        } else {
            mCommAdapter.addData(datas);
        }
    }
}
