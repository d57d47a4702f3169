/*
 * Lists the call records stored on the device for one clue, ten per page, and lets the user upload
 * a record as a follow-up. newInstance puts type and id in the arguments. baseInitialization reads
 * them and registers for events, viewInitialization builds the adapter and the refresh handlers,
 * and doBusiness loads the first page. The presenter answers through setClewCallRecordData, which
 * replaces or appends rows. After a successful upload, uploadSuccess reloads page one so the row
 * shows its new status.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallClewDetaiRecordFrag extends MvpFrag<CallClewDetailRecordView, CallClewDetailRecordModel, CallClewDetailRecordPresenter> implements CallClewDetailRecordView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The container bound to nestedScroll serves as the empty-state view that isNoData swaps in
     * when no rows exist.
     */
    @BindView(R.id.nestedScroll)
    View viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * "1" makes the follow-up dialog use the house clue type and any other value the custom type;
     * it is also sent as the upload's from field.
     */
    private String type;
    private String id;
    private MCommAdapter<FClewCallRecordBean> mCommAdapter;
    private ClewInsertFollowDialog clewInsertFollowDialog;

    /**
     * Arguments are set only here, so the fragment must be built through this factory for
     * baseInitialization to find them.
     */
    public static CallClewDetaiRecordFrag newInstance(String type, String id) {
        CallClewDetaiRecordFrag fragment = new CallClewDetaiRecordFrag();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_clew_detail_call;
    }

    @Override
    public void baseInitialization() {
        // Without arguments, getArguments() returns null and this line throws.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * A call to this clue was recorded (what 2): the list reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.ClewFollowEvent event) {
        if (event.what == 2) {
            presenter.getCallRecordListData(true, 0, id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a fragment that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public CallClewDetailRecordPresenter initPresenter() {
        return new CallClewDetailRecordPresenter();
    }

    @Override
    public void viewInitialization() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // type must be non-null here, because equals is called on it.
        clewInsertFollowDialog = new ClewInsertFollowDialog(type.equals("1") ? ClewBasePresenter.CLEWTYPE.HOUSE : ClewBasePresenter.CLEWTYPE.CUSTOM);

        // isNoData shows either the list or the empty view, never both.
        mCommAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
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
        }, new MCommVH.MCommVHInterface<FClewCallRecordBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_clew_detail_call;
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, FClewCallRecordBean bean) {
                holder.setText(R.id.tv_name, bean.getClewCustomName());
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);

                // Status "1" shows a grey uploaded label; any other status shows a blue upload
                // prompt.
                if ("1".equals(bean.getCallRecordStatus())) {
                    tv_type.setText("已上传");
                    tv_type.setTextColor(context.getResources().getColor(R.color.c_a2abb4));
                } else {
                    tv_type.setTextColor(context.getResources().getColor(R.color.c_3f78e8));
                    tv_type.setText("点击上传");
                }
                // The listener is set on every bind because holders are reused for other rows.
                tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status "0" opens the dialog, so rows already uploaded ignore taps.
                        if ("0".equals(bean.getCallRecordStatus())) {
                            // The single dialog is shared by all rows; its listener is replaced on
                            // each tap, so the confirm button uploads the row tapped last.
                            clewInsertFollowDialog.setmClickLisnener(new ClewInsertFollowDialog.MClickLisnener() {
                                @Override
                                public void leftBtn() {

                                }

                                @Override
                                public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem follow_up_label, String content) {
                                    // The row's bean goes along so the presenter can attach its
                                    // recording file and mark it uploaded.
                                    presenter.postUploadFollow(bean.getClewid(), bean, follow_up_label, content, type);
                                }
                            });
                            clewInsertFollowDialog.show(getChildFragmentManager(), "clew");
                        }
                    }

                });
                holder.setText(R.id.tv_mobile, bean.getClewCustomPhone());
                holder.setText(R.id.tv_time, bean.getCallTime());
                // The stored duration is in milliseconds and is divided down to whole seconds
                // before formatting, for example "65000" becomes 65.
                holder.setText(R.id.tv_call_time, getString(R.string.clew_callrecord_info3, ToolUtils.formatSeconds(ToolUtils.String2Long(bean.getCallDuringTime()) / 1000)));
            }
        });

        recycler.setAdapter(mCommAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCallRecordListData(true, 0, id);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is the number of rows already shown; after one page of 10 rows, the
                // next load starts at offset 10.
                presenter.getCallRecordListData(false, mCommAdapter.getItemCount(), id);
            }
        });
    }

    @Override
    public void doBusiness() {
        // Loads the first page once the views and adapter exist.
        presenter.getCallRecordListData(true, 0, id);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setClewCallRecordData(boolean FreshOrLoad, List<FClewCallRecordBean> clewCallRecordBeans, long callRecordSize) {
        // Both spinners are stopped because this one callback serves refresh and load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A refresh replaces all rows, while a load-more appends the new page.
        if (FreshOrLoad) mCommAdapter.setData(clewCallRecordBeans);
        else {
            mCommAdapter.addData(clewCallRecordBeans);
        }
        // Shows the total stored for the clue, which can exceed the rows shown so far.
        tvCount.setText("通话次数(" + callRecordSize + ")");
    }

    @Override
    public void uploadSuccess() {
        // Reloads from page one so the uploaded row is redrawn with status "1".
        presenter.getCallRecordListData(true, 0, id);
    }
}
