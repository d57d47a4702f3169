/*
 * Shows a numbered list of MuluBean entries loaded for the cid argument and highlights the row
 * whose bean id equals the current id. Tapping a different row broadcasts a MuluEvent. Arguments
 * written by newInstance are read back in viewInitialization, which wires the adapter and
 * pull-to-refresh. doBusiness and each refresh call MuLuPresenter.getMuluData(cid), and the
 * presenter answers through setMuLuList. The id field is shared state: bindData reads it to mark
 * the selected row, and the click handler overwrites it, so the highlight follows the last tap.
 */
package com.lorberix.agency.app.module.home.collegedetail.mulu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.eventbus.MuluEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MuLuFrag extends MvpFrag<MuLuView, MuLuModel, MuLuPresenter> implements MuLuView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    ;

    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MCommAdapter<MuluBean> adapter;

    @Override
    public MuLuPresenter initPresenter() {
        return new MuLuPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_mulu;
    }

    @Override
    public void baseInitialization() {


    }

    /**
     * Stores id (the initially selected entry) and cid (the value later sent to getMuluData) in
     * the arguments Bundle. viewInitialization reads them back under the same "id" and "cid" keys,
     * so the keys must stay identical in both places.
     */
    public static MuLuFrag newInstance(String id, String cid) {
        MuLuFrag frag = new MuLuFrag();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("cid", cid);
        frag.setArguments(bundle);
        return frag;
    }

    private String id;
    private String cid;

    @Override
    public void viewInitialization() {
        // Both reads need the Bundle set by newInstance; if a fragment has no arguments,
        // getArguments() returns null and these calls throw.
        id = getArguments().getString("id");
        cid = getArguments().getString("cid");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Only pull-down refresh is enabled, because getMuluData fetches the whole list in one
        // request with no page number.
        refreshLayout.setEnableLoadMore(false);
        adapter = new MCommAdapter<MuluBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                // Switches between the list and the empty placeholder so that only one of the two
                // is visible.
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<MuluBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_mulu;
            }

            @Override
            public void initViews(Context mContext, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH holder, int position, MuluBean bean) {
                TextView tv_num = (TextView) holder.getView(R.id.tv_num);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tvBofangNum = (TextView) holder.getView(R.id.tv_bofang_num);
                TextView tvShichang = (TextView) holder.getView(R.id.tv_shichang);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                // Row numbers are 1-based: position 0 shows "1" and position 4 shows "5".
                tv_num.setText((position + 1) + "");
                tv_title.setText(bean.getTitle());
                tvBofangNum.setText(ToolUtils.getFormatObjValue(bean.getTimes()) + "次播放");
                tvShichang.setText(ToolUtils.formatSeconds(bean.getDuration()));
                tvTime.setText(bean.getCreate_time());
                // Number and title are marked selected only on the row whose bean id equals the
                // current id; id must be non-null here, or equals throws.
                tv_num.setSelected(id.equals(bean.getId()));
                tv_title.setSelected(id.equals(bean.getId()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the already selected row does nothing. Otherwise the new id is
                        // stored and notifyDataSetChanged rebinds every row, so the old highlight
                        // clears and the new one appears. A MuluEvent carrying the id is then
                        // posted, and PingLunFrag.refreshNUlu reloads comments for it.
                        if (!id.equals(bean.getId())) {
                            id = bean.getId();
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new MuluEvent(id));

                        }
                    }
                });
            }
        });
        // Pull-down reloads the same cid; setMuLuList then ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


                presenter.getMuluData(cid);
            }
        });

        recycler.setAdapter(adapter);


    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {

        // First load, made once the views and adapter are ready.
        presenter.getMuluData(cid);


    }

    @Override
    public Context getMContext() {
        return getActivity();
    }


    @Override
    public void setMuLuList(List<MuluBean> list) {
        // The presenter calls this on both success and error (error passes an empty list), so the
        // refresh animation also stops after a failed load.
        refreshLayout.finishRefresh();
        adapter.setData(list);

    }
}
