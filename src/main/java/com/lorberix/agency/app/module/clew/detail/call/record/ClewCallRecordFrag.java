/*
 * Shows a clew's call records as a pull-to-refresh, paged list and lets the user add a follow-up
 * note from any row. newInstance packs the clew type and id into the arguments, which
 * viewInitialization passes to the presenter before wiring the refresh and load-more listeners,
 * the adapter and the follow-up popup. doBusiness registers for EventBus and triggers the first
 * load; the presenter then calls back setClewCallRecordData and setClewCallRecordSize. A
 * ClewFollowEvent with code 2 reloads from the start, and onDestroy unregisters from EventBus.
 */
package com.lorberix.agency.app.module.clew.detail.call.record;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.call.record.model.IClewCallRecordModel;
import com.lorberix.agency.app.module.clew.detail.call.record.presenter.ClewCallRecordPresenter;
import com.lorberix.agency.app.module.clew.detail.call.record.view.IClewCallRecordView;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PopupClewInsertFollowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线索 - 拨号记录
 */
public class ClewCallRecordFrag extends
        MvpFrag<IClewCallRecordView, IClewCallRecordModel, ClewCallRecordPresenter>
        implements IClewCallRecordView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_recordcount)
    TextView tv_recordcount;
    /**
     * Owns the rows; its item count also serves as the load-more position.
     */
    MCommAdapter<FClewCallRecordBean> clewCallRecordBeanMCommAdapter;
    /**
     * Created once and shared by every row; each tap replaces its button listener.
     */
    PopupClewInsertFollowView popupClewInsertFollowView;

    /**
     * The keys "clewtype" and "clew_id" are what the presenter receives through getArguments.
     */
    public static ClewCallRecordFrag newInstance(ClewBasePresenter.CLEWTYPE CLEWTYPE, String clue_id) {
        ClewCallRecordFrag CallRecordFrag = new ClewCallRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("clewtype", CLEWTYPE);
        bundle.putString("clew_id", clue_id);
        CallRecordFrag.setArguments(bundle);
        return CallRecordFrag;
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_clewcall_record;
    }

    @Override
    public ClewCallRecordPresenter initPresenter() {
        return new ClewCallRecordPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        // Runs first so presenter state taken from the arguments is in place before the list and
        // popup are set up.
        presenter.getIntent(getArguments());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at position 0 and replaces the list.
                presenter.getCallRecordListData(true, 0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes the number of rows already shown, so with 20 rows the next request asks
                // from 20 and the result is appended.
                presenter.getCallRecordListData(false, clewCallRecordBeanMCommAdapter.getItemCount());
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(getMContext()));
        clewCallRecordBeanMCommAdapter = new MCommAdapter<>(
                getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean nodata) {
                        if (nodata) {
                            rcv.setVisibility(View.GONE);
                            view_empty.setVisibility(View.VISIBLE);
                        } else {
                            rcv.setVisibility(View.VISIBLE);
                            view_empty.setVisibility(View.GONE);
                        }
                    }
                },
                new MCommVH.MCommVHInterface<FClewCallRecordBean>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_list_clewcall_record;
                    }

                    @Override
                    public void initViews(Context context, MCommVH holder, View itemview) {

                    }

                    @Override
                    public void bindData(Context context, MCommVH holder, int position, FClewCallRecordBean entity) {
                        holder.setText(R.id.tv_clew_fzrname, entity.getClewCustomName());
                        holder.setText(R.id.tv_clew_wtlx, entity.getClewWTType());
                        holder.setText(R.id.tv_calltime_tv, entity.getCallTime());
                        // The stored duration is parsed to a long and divided by 1000 before
                        // formatting, so "65000" becomes 65 seconds.
                        holder.setText(R.id.tv_duringtime, getString(R.string.clew_callrecord_info3, ToolUtils.formatSeconds(ToolUtils.String2Long(entity.getCallDuringTime()) / 1000)));
                        // Only status "1" gets the first color and label; any other value,
                        // including null, gets the second pair.
                        if ("1".equals(entity.getCallRecordStatus())) {
                            holder.setTextColor(R.id.tv_callstatus, context.getResources().getColor(R.color.c_3278c4));
                            holder.setText(R.id.tv_callstatus, context.getString(R.string.clew_callrecord_info1));
                        } else {
                            holder.setTextColor(R.id.tv_callstatus, context.getResources().getColor(R.color.c_d43d3d));
                            holder.setText(R.id.tv_callstatus, context.getString(R.string.clew_callrecord_info2));
                        }
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reset on every tap so the right button posts the follow-up for
                                // this row's entry, not for a row tapped earlier.
                                popupClewInsertFollowView.setmClickLisnener(new PopupClewInsertFollowView.MClickLisnener() {
                                    @Override
                                    public void leftBtn() {

                                    }

                                    @Override
                                    public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem, String followUpcontent) {
                                        // Passes both the row's clew id and the whole record to
                                        // the presenter.
                                        presenter.postUploadFollow(entity.getClewid(), entity, configOptionsItem, followUpcontent);
                                    }

                                });
                                popupClewInsertFollowView.showPop("电话");
                            }
                        });
                    }
                }
        );
        rcv.setAdapter(clewCallRecordBeanMCommAdapter);
        //init popup
        popupClewInsertFollowView = new PopupClewInsertFollowView(getMContext(), presenter.clewtype, null);
    }

    @Override
    public void doBusiness() {
        // Registered here and unregistered in onDestroy, so events arrive only between these two
        // points.
        EventBus.getDefault().register(this);
        presenter.getCallRecordListData(true, 0);
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void setClewCallRecordData(boolean isRefresh, List<FClewCallRecordBean> list) {
        // Both indicators are closed whichever action ran, so neither spinner is left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A refresh replaces all rows; a load-more appends to them.
        if (isRefresh) {
            clewCallRecordBeanMCommAdapter.setData(list);
        } else {
            clewCallRecordBeanMCommAdapter.addData(list);
        }
    }

    @Override
    public void setClewCallRecordSize(String clewCallRecordSize) {
        // The count string is inserted into a formatted label.
        tv_recordcount.setText(getString(R.string.clewbase_info7, clewCallRecordSize));
    }

    @Override
    public void uploadSuccess() {
        // The null check covers calls that arrive before viewInitialization creates the adapter.
        if (clewCallRecordBeanMCommAdapter != null) {
            clewCallRecordBeanMCommAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.ClewFollowEvent event) {
        // Only code 2 triggers a reload from position 0; other codes are ignored.
        switch (event.what) {
            case 2:
                presenter.getCallRecordListData(true, 0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWakeBussiness() {

    }

}
