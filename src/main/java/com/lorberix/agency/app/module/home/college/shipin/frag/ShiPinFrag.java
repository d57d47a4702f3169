/*
 * Reads its category id in viewInitialization, starts the first load in doBusiness, and lets
 * pull-to-refresh and load-more call the presenter with true or false. Results come back through
 * setVideoList, which stops both indicators and then replaces or appends the adapter's rows. The
 * adapter's no-data callback swaps the list for the empty view. Every request uses id, so
 * viewInitialization must have run before any load.
 */
package com.lorberix.agency.app.module.home.college.shipin.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.collegedetail.CollegeDetailAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

/**
 * Paged two-column video list for one category, with pull-to-refresh, load-more and an empty-state
 * view. A video opens CollegeDetailAct with its "id" and "cid".
 */
public class ShiPinFrag extends MvpFrag<ShiPinView, ShiPinModel, ShiPinPresenter> implements ShiPinView {
    @BindView(R.id.rcv)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    private String id;
    private MCommAdapter<VideoBean> adapter;

    @Override
    public ShiPinPresenter initPresenter() {
        return new ShiPinPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_shipin_list;
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        // The category id comes from the arguments, so instances are made through newInstance.
        id = getArguments().getString("id");
        // Two columns; for example, 5 videos fill three rows, with one item in the last row.
        recycler.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        adapter = new MCommAdapter<VideoBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
                // The two branches set opposite visibilities, so exactly one of the list and the
                // empty placeholder is shown.
                if (b) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<VideoBean>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int i, VideoBean videoBean) {
                ImageView iv = mCommVH.getView(R.id.iv_shiping);
                // Uses the placeholder resource when there is no image, and a 3 dp size converted
                // to pixels; on a screen of density 2 that is 6 px.
                GlideUtils.setImageRTop(context, videoBean.getImage_text(), iv, R.mipmap.ic_fangyuan_noimg2, ResourceUtils.dp2px(context, 3));
                TextView tv_title = mCommVH.getView(R.id.tv_title);
                tv_title.setText(videoBean.getTitle());
                // A new listener is set on every bind and replaces the one left from the holder's
                // previous item, so a recycled row opens the video it now shows.
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle b = new Bundle();
                        b.putString("id", videoBean.getId());
                        b.putString("cid", videoBean.getCid());
                        // The detail screen receives the video under the Bundle keys "id" and
                        // "cid".
                        gotoActivity(CollegeDetailAct.class, false, b);
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_college_shipin;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false makes the presenter advance to the next page; true in onRefresh sends it
                // back to page 1.
                presenter.getCommerceVideoList(id, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCommerceVideoList(id, true);
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        // The first load goes through the refresh path, so paging starts at page 1.
        presenter.getCommerceVideoList(id, true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setVideoList(boolean isRefresh, List<VideoBean> list) {
        // Both indicators are stopped whatever the value of isRefresh, so neither spinner is left
        // running after a load or a failure.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isRefresh) {
            // A refresh replaces all rows, while load-more appends. For example, page 2's 10
            // videos follow page 1's 10 to make 20.
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Stores the category id under "id", the key that viewInitialization reads.
     */
    public static ShiPinFrag newInstance(String id) {
        // Always create instances through here; a fragment built without these arguments has no
        // "id" for viewInitialization to read.
        ShiPinFrag fragment = new ShiPinFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
