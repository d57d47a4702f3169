/*
 * Fragment that shows a clue's follow-up records in a pull-to-refresh list with load-more paging.
 * The factory methods put the clue type plus either a customer or a house info object into the
 * arguments. doBusiness passes those arguments to the presenter. Refresh and load-more gestures
 * call the presenter, which answers through setClewFollowRecordListData and setTotalCount. The
 * fragment stays registered on EventBus from doBusiness until onDestroy, so a ClewFollowEvent with
 * what 0, such as the one posted after a recording upload, reloads the list from the first page.
 */
package com.lorberix.agency.app.module.clew.detail.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.follow.model.IClewFollowRecordModel;
import com.lorberix.agency.app.module.clew.detail.follow.presenter.ClewFollowRecordPresenter;
import com.lorberix.agency.app.module.clew.detail.follow.view.IClewFollowRecordView;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewFollowRecordBean;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.eventbus.CEvens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClewFollowRecordFrag extends MvpFrag<IClewFollowRecordView, IClewFollowRecordModel, ClewFollowRecordPresenter>
        implements IClewFollowRecordView {


    /**
     * Stores the type under "clewtype" and the customer info under "clewCustomInfo". No
     * "clewHouseInfo" key is set on this path.
     */
    public static ClewFollowRecordFrag newInstanceByCustom(ClewBasePresenter.CLEWTYPE clewtype, FClewCustomInfo clewCustomInfo) {

        ClewFollowRecordFrag fzyf = new ClewFollowRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("clewtype",clewtype);
        bundle.putSerializable("clewCustomInfo",clewCustomInfo);
        fzyf.setArguments(bundle);
        return fzyf;
    }


    /**
     * Same as newInstanceByCustom, but stores the house info under "clewHouseInfo" instead of a
     * customer info.
     */
    public static ClewFollowRecordFrag newInstanceByHouse(ClewBasePresenter.CLEWTYPE clewtype, FClewHouseInfo clewhouseinfo) {

        ClewFollowRecordFrag fzyf = new ClewFollowRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("clewtype",clewtype);
        bundle.putSerializable("clewHouseInfo",clewhouseinfo);
        fzyf.setArguments(bundle);
        return fzyf;
    }

    /**
     * These four views are assigned by ClewFollowRecordFrag_ViewBinding, and only after it has run
     * are they usable.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_recordcount)
    TextView tv_recordcount;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.view_empty)
    View view_empty;

    @Override
    public ClewFollowRecordPresenter initPresenter() {
        return new ClewFollowRecordPresenter();
    }

    @Override
    public void viewInitialization() {

        // A pull-down asks for a fresh first page with true, and a pull-up asks for the next page
        // with false. Both end up in setClewFollowRecordListData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getFollowRecordData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getFollowRecordData(false);
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter reports when it has no rows. In that case the list is hidden and the empty
        // placeholder is shown, and the reverse happens once it has rows.
        followRecordBeanMCommAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isno) {
                if (isno) {
                    rcv.setVisibility(View.GONE);
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    view_empty.setVisibility(View.GONE);
                }
            }

        }, new MCommVH.MCommVHInterface<FClewFollowRecordBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_clewfollow_record;
            }
            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {
            }
            @Override
            public void bindData(Context context, MCommVH mCommVH, int i, FClewFollowRecordBean bean) {
                // Each row shows the employee name, follow-up label, follow-up content and
                // creation time, as text taken straight from the bean.
                mCommVH.setText(R.id.tv_fzr_name,bean.getEmployee_name());
                mCommVH.setText(R.id.tv_fzr_gjfs,bean.getFollow_up_label());
                mCommVH.setText(R.id.tv_fzr_gjbz,bean.getFollow_up_content());
                mCommVH.setText(R.id.tv_ftime, bean.getCreate_time());
            }
        });
        rcv.setAdapter(followRecordBeanMCommAdapter);
    }

    @Override
    public void doBusiness() {
        // Registration here pairs with the unregister in onDestroy. Without it, getEvent is never
        // called.
        EventBus.getDefault().register(this);
        presenter.getIntent(getArguments());
    }

    @Override
    public void baseInitialization() {
    }
    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getContext();
    }


    MCommAdapter<FClewFollowRecordBean> followRecordBeanMCommAdapter;
    @Override
    public void setClewFollowRecordListData(boolean isrefresh, List<FClewFollowRecordBean> list) {
        // Both indicators are stopped whichever gesture started the load, so neither spinner is
        // left running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A refresh replaces the adapter's data, while a load-more appends the new page after the
        // rows already shown.
        if (isrefresh)
            followRecordBeanMCommAdapter.setData(list);
        else
            followRecordBeanMCommAdapter.addData(list);
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_clewfollow_record;
    }


    @Override
    public void setTotalCount(String totalcount) {
        // The total arrives already formatted as a string and is placed into the clewbase_info6
        // format resource.
        tv_recordcount.setText(getString(R.string.clewbase_info6,totalcount));
    }


    /**
     * Runs on the main thread, so it can touch views. Only what 0 triggers a reload from the first
     * page, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.ClewFollowEvent event){
        if (event.what == 0) {
            presenter.getFollowRecordData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
