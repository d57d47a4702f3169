/*
 * Lists call records for one clue type, page by page, from a local store and lets the user upload
 * a record that has not been uploaded yet. newInstance stores the type in the arguments,
 * baseInitialization reads it, and viewInitialization uses it to choose the follow-up dialog's
 * clue kind. The type is also passed on every presenter call. The presenter pushes rows back
 * through setClewCallRecordData. A successful upload calls uploadSuccess, which reloads the first
 * page so the row's new status shows.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.callrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.ClewInsertFollowDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class CallClewRecordFrag extends MvpFrag<CallClewRecordView, CallClewRecordModel, CallClewRecordPresenter> implements CallClewRecordView {
    /**
     * The only way shown to give the fragment its type. Without the "type" argument,
     * baseInitialization has nothing to read.
     */
    public static CallClewRecordFrag newInstance(String type) {
        CallClewRecordFrag settingFrag = new CallClewRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        settingFrag.setArguments(bundle);
        return settingFrag;
    }
    /**
     * Clue type from the arguments. "1" means house clues and any other value means customer
     * clues. It is forwarded to every list query and as the upload's from field.
     */
    private String type;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * A single dialog shared by all rows. Its click listener is replaced on each tap, so it always
     * acts on the row tapped last.
     */
    private ClewInsertFollowDialog clewInsertFollowDialog;
    private MCommAdapter<FClewCallRecordBean> mCommAdapter;

    @Override
    public void baseInitialization() {
        // Has to run before viewInitialization, which calls equals on type and would fail on null.
        type = getArguments().getString("type");
    }

    @Override
    public void viewInitialization() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the exact string "1" picks CLEWTYPE.HOUSE. Every other type, including an empty
        // one, picks CLEWTYPE.CUSTOM.
        clewInsertFollowDialog = new ClewInsertFollowDialog(type.equals("1") ? ClewBasePresenter.CLEWTYPE.HOUSE : ClewBasePresenter.CLEWTYPE.CUSTOM);
        mCommAdapter = new MCommAdapter<>(
                getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isempty) {
                        // Shows either the list or the empty placeholder, never both, based on
                        // whether the adapter reports no data.
                        if (isempty) {
                            recycler.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }
                },
                new MCommVH.MCommVHInterface<FClewCallRecordBean>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_clew_call;
                    }

                    @Override
                    public void initViews(Context mContext, MCommVH vh, View viewType) {

                    }

                    @Override
                    public void bindData(Context mContext, MCommVH vh, int position, FClewCallRecordBean bean) {
                        vh.setText(R.id.tv_name, bean.getClewCustomName());
                        TextView textView = (TextView) vh.getView(R.id.tv_type);

                        // "1" marks a recording that has already been uploaded
                        if ("1".equals(bean.getCallRecordStatus())) {
                            textView.setText("已上传");
                            textView.setTextColor(mContext.getResources().getColor(R.color.c_a2abb4));

                        } else {
                            textView.setTextColor(mContext.getResources().getColor(R.color.c_3f78e8));
                            textView.setText("点击上传");
                        }
                        // The listener is attached to every row, but the check inside makes taps
                        // on rows already marked "1" do nothing.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!"1".equals(bean.getCallRecordStatus())) {
                                    // The listener is set again just before show so that rightBtn
                                    // captures this row's bean and clue id, not those of a row
                                    // tapped earlier.
                                    clewInsertFollowDialog.setmClickLisnener(new ClewInsertFollowDialog.MClickLisnener() {
                                        @Override
                                        public void leftBtn() {

                                        }

                                        @Override
                                        public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem epLabel, String contentText) {
                                            // Passes the typed text and chosen label together with
                                            // the row's bean, so that after success the presenter
                                            // can mark that same bean as uploaded.
                                            presenter.postUploadFollow(bean.getClewid(), bean, epLabel, contentText, type);
                                        }
                                    });
                                    clewInsertFollowDialog.show(getChildFragmentManager(), "clew");
                                }
                            }
                        });

                        vh.setText(R.id.tv_mobile, bean.getClewCustomPhone());
                        vh.setText(R.id.tv_time, bean.getCallTime());
                        // The stored duration is in milliseconds, and dividing by 1000 gives whole
                        // seconds. For example, "65400" becomes 65400 / 1000 = 65 before
                        // ToolUtils.formatSeconds formats it.
                        vh.setText(R.id.tv_call_time, getString(R.string.clew_callrecord_info3, ToolUtils.formatSeconds(ToolUtils.String2Long(bean.getCallDuringTime()) / 1000)));

                    }
                }
        );

        recycler.setAdapter(mCommAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The number of rows already shown is the next offset. For example, after two
                // pages of 10 the count is 20, so the next page starts at 20.
                presenter.getCallRecordListData(false, mCommAdapter.getItemCount(), type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from offset 0 and replaces the list instead of
                // appending to it.
                presenter.getCallRecordListData(true, 0, type);
            }
        });
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_clew_list;
    }


    @Override
    public void doBusiness() {
        // The first load of page one. It also creates the presenter's DAO, which a later upload's
        // success callback needs.
        presenter.getCallRecordListData(true, 0, type);
    }

    @Override
    public CallClewRecordPresenter initPresenter() {
        return new CallClewRecordPresenter();
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setClewCallRecordData(boolean isRefresh, List<FClewCallRecordBean> list) {
        // Both indicators are stopped no matter which one triggered the load, because this
        // callback does not know which one it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A refresh replaces the adapter contents with the first page, while a load-more appends
        // the new page after the rows already shown.
        if (isRefresh) {
            mCommAdapter.setData(list);
        } else {
            mCommAdapter.addData(list);
        }
    }

    @Override
    public void uploadSuccess() {
        // Reloads only the first page, so after an upload any rows loaded past the first page drop
        // out until the user loads more again.
        presenter.getCallRecordListData(true, 0, type);

    }
}
