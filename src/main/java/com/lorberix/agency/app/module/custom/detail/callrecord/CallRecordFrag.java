/*
 * Lists the call records stored for one customer and lets the user upload a record that is not yet
 * uploaded as a follow-up. newInstance puts the customer id into the arguments, and
 * viewInitialization passes them to the presenter. doBusiness then asks the presenter to push the
 * records through setCustomCallRecordList. Tapping a row's status label opens the follow-up
 * dialog, and confirming it calls presenter.postUploadFollow with that row's bean. The fragment
 * stays registered on EventBus from baseInitialization until onDestroy, and a follow event with
 * what == 2 reloads the list.
 */
package com.lorberix.agency.app.module.custom.detail.callrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.CustomInsertFollowDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通话记录
 */
public class CallRecordFrag extends MvpFrag<CallRecordView, CallRecordModel, CallRecordPresenter> implements CallRecordView {

    /**
     * Shown instead of rcv when the adapter reports no data.
     */
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private MCommAdapter<FCustomCallRecordBean> callRecordAdapter;
    /**
     * One dialog instance is reused for every row. Each tap replaces its listener, so a confirm
     * uploads the row tapped last.
     */
    private CustomInsertFollowDialog customInsertFollowDialog;

    @Override
    public CallRecordPresenter initPresenter() {
        return new CallRecordPresenter();
    }

    /**
     * The key "id" is the one CallRecordPresenter.getIntent reads back.
     */
    public static CallRecordFrag newInstance(String customid) {
        CallRecordFrag frag = new CallRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", customid);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void baseInitialization() {
        // Without this registration getEvent never receives events. onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_client_look;
    }

    @Override
    public void viewInitialization() {
        // Sets the presenter's customID. getCustomCallRecordList queries by that id, so it has to
        // be set before the list is loaded.
        presenter.getIntent(getArguments());

        customInsertFollowDialog = new CustomInsertFollowDialog();
        rcv.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Both pull-to-refresh and load-more are off, so the whole list comes from one local
        // query.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // The adapter calls isNoData after data changes, which swaps between the list and the
        // empty view.
        callRecordAdapter = new MCommAdapter<FCustomCallRecordBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    rcv.setVisibility(View.GONE);
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    view_empty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FCustomCallRecordBean>() {
            @Override
            public void initViews(Context mContext, MCommVH viewholder, View itemView) {

            }

            @Override
            public void bindData(Context mContext, MCommVH viewholder, int position, FCustomCallRecordBean bean) {
                viewholder.setText(R.id.tv_name, bean.getCustomName());
                TextView tvType = (TextView) viewholder.getView(R.id.tv_type);
                // Only status "1" counts as uploaded and gets the grey "已上传" label. Any other
                // value, null included, gets the blue "点击上传" label. Calling "1".equals avoids a
                // NullPointerException on a null status.
                if ("1".equals(bean.getCallRecordStatus())) {
                    tvType.setText("已上传");
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c_a2abb4));
                } else {
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c_3f78e8));
                    tvType.setText("点击上传");
                }
                viewholder.setText(R.id.tv_mobile, bean.getCustomPhone());
                viewholder.setText(R.id.tv_time, bean.getCallTime());
                // The stored duration is treated as milliseconds and divided by 1000 before
                // formatting, so "90000" is formatted as 90 seconds.
                viewholder.setText(R.id.tv_call_time, getString(R.string.clew_callrecord_info3, ToolUtils.formatSeconds(ToolUtils.String2Long(bean.getCallDuringTime()) / 1000)));

                // The listener is set on every bind, so a recycled holder's old listener is
                // replaced with one for the current bean.
                tvType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is checked again at click time, so a row that is already
                        // uploaded does nothing.
                        if (!"1".equals(bean.getCallRecordStatus())) {
                            customInsertFollowDialog.setmClickLisnener(new CustomInsertFollowDialog.MClickLisnener() {
                                @Override
                                public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem type, String msg) {
                                    // On success the presenter marks this bean uploaded, saves it
                                    // and reloads the list.
                                    presenter.postUploadFollow(bean, type,msg);
                                }

                                @Override
                                public void leftBtn() {

                                }
                            });
                            customInsertFollowDialog.show(getChildFragmentManager(), "custom");
                        }
                    }
                });

            }

            @Override
            public int setLayout() {
                return R.layout.item_custom_call;
            }
        });
        rcv.setAdapter(callRecordAdapter);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {
        // Loads the records for the customer id that viewInitialization set.
        presenter.getCustomCallRecordList();

    }

    @Override
    public Context getMContext() {
        // The host activity is the context. The presenter also builds its DAO from it in attach.
        return getActivity();
    }

    @Override
    public void setCustomCallRecordList(List<FCustomCallRecordBean> fCustomCallRecordBeans) {
        // Replaces the whole list. The adapter then reports empty or non-empty through isNoData.
        callRecordAdapter.setData(fCustomCallRecordBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.CustomFollowEvent event) {
        // Only what == 2 reloads the list. The presenter's own upload success posts what 0, which
        // this ignores because it reloads directly.
        if (event.what == 2) {
            presenter.getCustomCallRecordList();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
