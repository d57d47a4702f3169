/*
 * Shows a paged list of clew rows in a RecyclerView with pull-to-refresh and pull-up load-more,
 * and opens a detail screen when a row is tapped. newInstance stores a tab tag and a clew type in
 * the arguments. baseInitialization copies them into ClewListPresenter, viewInitialization wires
 * the refresh layout and adapter, and doBusiness loads the first page. The presenter answers
 * through setClewListData, which replaces or appends rows and ends both spinners.
 */
package com.lorberix.agency.app.module.clew.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.base.ClewDetailAct;
import com.lorberix.agency.app.module.clew.list.model.IClewListModel;
import com.lorberix.agency.app.module.clew.list.presenter.ClewListPresenter;
import com.lorberix.agency.app.module.clew.list.view.IClewListView;
import com.lorberix.agency.common.bean.FClewListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;

import java.util.List;

public class ClewListFrag extends MvpFrag<IClewListView, IClewListModel, ClewListPresenter> implements IClewListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.view_empty)
    View view_empty;

    @BindView(R.id.rcv)
    RecyclerView rcv;

    MCommAdapter<FClewListBean> customBeanMCommAdapter;

    /**
     * Mirrors the presenter's type. It is replaced from the arguments in baseInitialization and by
     * changeClewType.
     */
    public ClewBasePresenter.CLEWTYPE nowType = ClewBasePresenter.CLEWTYPE.CUSTOM;

    /**
     * Set true at the end of viewInitialization. changeClewType checks it so it does not load
     * before the adapter and views exist.
     */
    boolean isReady = false;

    /**
     * The keys "custom_tag" and "type" are read back in baseInitialization. The tag picks the
     * presenter's tab, "0" to "3".
     */
    public static ClewListFrag newInstance(String tag, ClewBasePresenter.CLEWTYPE clewtype){
        ClewListFrag clewListFrag = new ClewListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("custom_tag",tag);
        bundle.putSerializable("type",clewtype);
        clewListFrag.setArguments(bundle);
        return clewListFrag;
    }

    @Override
    public ClewListPresenter initPresenter() {
        return new ClewListPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_clewlist;
    }

    @Override
    public void baseInitialization() {
        // getArguments() must be non-null, which newInstance ensures. A fragment created some
        // other way would throw NullPointerException here.
        nowType = (ClewBasePresenter.CLEWTYPE) getArguments().getSerializable("type");
        presenter.nowType = nowType;
        presenter.customTag = getArguments().getString("custom_tag");
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void viewInitialization() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true restarts paging at the first page, while the load-more listener below
                // passes false to ask for the next page.
                presenter.getClewDataControl(true);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getClewDataControl(false);
            }
        });

        rcv.setLayoutManager(new LinearLayoutManager(getMContext()));

        // The isNoData callback switches between the list and the empty placeholder, so after each
        // call exactly one of rcv and view_empty is visible.
        customBeanMCommAdapter = new MCommAdapter<FClewListBean>(getMContext(),new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
                if(b){
                    rcv.setVisibility(View.GONE);
                    view_empty.setVisibility(View.VISIBLE);
                }else{
                    rcv.setVisibility(View.VISIBLE);
                    view_empty.setVisibility(View.GONE);
                }
            }
        },new MCommVH.MCommVHInterface<FClewListBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_clew;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, FClewListBean fClewListBean) {
                mCommVH.setText(R.id.tv_customname,fClewListBean.getReal_name());
                mCommVH.setText(R.id.tv_custominfo,fClewListBean.getType_text());
                mCommVH.setText(R.id.tv_time,fClewListBean.getChange_time());

                // A new listener is set on each bind, so a recycled holder opens the row it now
                // shows. presenter.nowType is read at tap time, so the type passed is the current
                // one, even if it was switched after binding.
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClewDetailAct.startAct(getMContext(),presenter.nowType,fClewListBean.getId());
                    }
                });
            }
        });

        rcv.setAdapter(customBeanMCommAdapter);

        isReady = true;
    }

    @Override
    public void doBusiness() {
        presenter.getClewDataControl(true);
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void setClewListData(boolean isRfresh, List<FClewListBean> data) {
        // Both spinners are finished whichever gesture started the load. An empty page, including
        // the empty list the presenter sends on error, still stops them.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // true replaces the rows (first page or reset), and false appends the next page.
        if(isRfresh){
            customBeanMCommAdapter.setData(data);
        }else{
            customBeanMCommAdapter.addData(data);
        }
    }

    /**
     * Before viewInitialization has run, the type is kept in the arguments, which
     * baseInitialization reads. After that, the presenter is switched and the list reloads from
     * the first page.
     */
    public void changeClewType(ClewBasePresenter.CLEWTYPE type){
        nowType = type;
        // Writing the argument as well means a later baseInitialization keeps this type instead of
        // the one from newInstance.
        getArguments().putSerializable("type", type);
        if(isReady) {
            presenter.nowType = nowType;
            presenter.getClewDataControl(true);
        }
    }

}
