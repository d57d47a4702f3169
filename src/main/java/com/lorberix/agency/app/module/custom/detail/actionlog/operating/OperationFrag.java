/*
 * Shows a paged, pull-to-refresh timeline of operation log entries for one customer id. The
 * fragment takes the id from its arguments and asks OperationPresenter for page one on first load,
 * on pull-down and on any RefreshTypeEvent. Load-more asks for the next page. Results come back
 * through setOperation, which replaces or appends the adapter's list. Each row draws connector
 * views whose visibility depends on its position, so the first, middle and last rows differ.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.operating;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.eventbus.RefreshTypeEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationFrag extends MvpFrag<OperationView, OperationModel, OperationPresenter> implements OperationView {
    @BindView(R.id.rcv)
    RecyclerView recycler;
    private MCommAdapter<OperationBean> adapter;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Customer id read from the arguments in viewInitialization. Every presenter call passes it,
     * so it must be set before doBusiness or any listener fires.
     */
    private String id;

    @Override
    public OperationPresenter initPresenter() {
        return new OperationPresenter();
    }

    /**
     * Registration here is paired with the unregister in onDestroy, so events stop reaching the
     * fragment after it is destroyed.
     */
    @Override
    public void baseInitialization() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any RefreshTypeEvent reloads from page one, on the main thread like refresh and load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTypeEvent event) {
        presenter.getOperationList(id, true);
    }

    /**
     * The id must travel in the arguments bundle, because viewInitialization reads it back from
     * there under the key "id".
     */
    public static OperationFrag newInstance(String id) {
        OperationFrag frag = new OperationFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void viewInitialization() {
        id = getArguments().getString("id");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter reports empty or non-empty through isNoData, which swaps the list for the
        // empty placeholder view.
        adapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
                if (b) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<OperationBean>() {
            @Override
            public void bindData(Context context, MCommVH MCommVH, int p, OperationBean o) {
                final ViewGroup.LayoutParams layoutParams = MCommVH.itemView.getLayoutParams();
                // Measuring with zero specs (unspecified) gives the row's natural height before
                // layout, and the connector length below is based on it.
                MCommVH.itemView.measure(0, 0);
                int height = MCommVH.itemView.getMeasuredHeight();

                // Fresh params are built on each bind, so the top margin given to position 0 does
                // not stay on a recycled holder later bound to another position.
                ViewGroup.LayoutParams le = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                if (p == 0) {
                    ((LinearLayout.LayoutParams) le).setMargins(0, ResourceUtils.dp2px(getMContext(), 24), 0, 0);
                }

                MCommVH.itemView.setLayoutParams(le);

                View view1 = MCommVH.getView(R.id.view1);
                View view2 = MCommVH.getView(R.id.view2);
                View view3 = MCommVH.getView(R.id.view3);

                // The connector is the row height minus 18dp. For example, a 150px row where 18dp
                // converts to 54px gets a 96px connector.
                int h = height - ResourceUtils.dp2px(getMContext(), 18);
                ViewGroup.LayoutParams lm = view3.getLayoutParams();
                ((LinearLayout.LayoutParams) lm).height = h;
                view3.setLayoutParams(lm);

                // With one entry, all three connector views are hidden. The first of many hides
                // only view1, the last hides view2 and view3, and middle rows show all three.
                if (p == 0) {
                    if (adapter.getBeanList().size() - 1 == 0) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        view3.setVisibility(View.GONE);
                    } else {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                } else if (p == adapter.getBeanList().size() - 1) {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                }

                MCommVH.setText(R.id.tv_biaoqian, o.getData_name());
                // A colon is appended to the raw create_time string.
                MCommVH.setText(R.id.tv_time, o.getCreate_time()+":");
            }

            @Override
            public void initViews(Context context, MCommVH MCommVH, View convertView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_client_operation;
            }
        });
        recycler.setAdapter(adapter);
        // Pull-down resets to page one. Load-more below passes false, so the presenter advances
        // its stored page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getOperationList(id, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getOperationList(id, false);
            }
        });
    }

    @Override
    public void doBusiness() {
        presenter.getOperationList(id, true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_client_look;
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    /**
     * Both indicators are finished on every callback, including errors. In that case the presenter
     * passes an empty list with false, which appends nothing and leaves the current list in place.
     */
    @Override
    public void setOperation(List<OperationBean> rep, boolean isReset) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isReset) {
            adapter.setData(rep);
        } else {
            adapter.addData(rep);
        }
    }
}
