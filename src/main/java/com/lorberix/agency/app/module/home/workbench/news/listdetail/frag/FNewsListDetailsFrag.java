/*
 * Shows one category's articles as a paged, pull-to-refresh list, and opens a web page when an
 * item is tapped. viewInitialization builds the adapter and the refresh listeners, and doBusiness
 * then hands the fragment arguments to FNewsListDetailsPresenter and requests page one. Refresh
 * and load-more gestures call getArticleNewsList with true or false. Each page comes back through
 * setNewsList, which replaces or appends the adapter data. The category and page counter live in
 * the presenter, so the fragment keeps only the adapter and the bound views.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

public class FNewsListDetailsFrag extends MvpFrag<IFNewsListDetailsView, IFNewsListDetailsModel, FNewsListDetailsPresenter> implements IFNewsListDetailsView {

    @BindView(R.id.rcv)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MCommAdapter<Article2Bean.ArticlesBean> adapter;

    /**
     * Stores the category under the key classify_id; FNewsListDetailsPresenter.getIntent reads it
     * back with getString, which works because a String put with putSerializable sits in the same
     * Bundle map.
     */
    public static FNewsListDetailsFrag newInstance(String classify_id) {
        FNewsListDetailsFrag newsDetailsFrag = new FNewsListDetailsFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classify_id", classify_id);
        newsDetailsFrag.setArguments(bundle);
        return newsDetailsFrag;
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_shipin_list;
    }

    @Override
    public FNewsListDetailsPresenter initPresenter() {
        return new FNewsListDetailsPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The first callback switches between the list and the empty view whenever the adapter
        // reports whether it has data.
        adapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean noData) {
                if (noData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<Article2Bean.ArticlesBean>() {

            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {

            }

            @Override
            public void bindData(Context context, MCommVH vh, int position, Article2Bean.ArticlesBean data) {
                ImageView iv_image = vh.getView(R.id.iv_wenzhang);
                // Loads the article image with the ic_fangyuan_noimg2 placeholder and passes 3 dp
                // converted to pixels for the current screen density.
                GlideUtils.setImageR(context, data.getImage(), iv_image, R.mipmap.ic_fangyuan_noimg2, ResourceUtils.dp2px(context, 3));
                TextView tv_title = vh.getView(R.id.tv_title);
                TextView tv_time = vh.getView(R.id.tv_time);

                tv_title.setText(data.getTitle());
                String time = data.getCreate_time();
                tv_time.setText(time);

                // A new listener is set on every bind, so a recycled row opens the article it
                // currently shows.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a relative page path from the article id, for example id 42 gives
                        // /pages/article/detail/detail?id=42, and passes it to
                        // FazH5WebAct.startAct with two empty strings.
                        String url = "/pages/article/detail/detail?id=" + data.getId();
                        FazH5WebAct.startAct(getMContext(), url, "", "");
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_college_wenzhang1;
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-down asks the presenter to restart at page one; pull-up asks for the page after the
        // last one requested.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getArticleNewsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getArticleNewsList(true);
            }
        });

        recycler.setAdapter(adapter);
    }

    /**
     * The arguments must reach the presenter before the first request; otherwise the request
     * filter carries the presenter's initial empty classify_id.
     */
    @Override
    public void doBusiness() {
        // 接受传递过来的classify_id参数
        presenter.getIntent(getArguments());
        // 加载第一页数据
        presenter.getArticleNewsList(true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setNewsList(boolean resh, List<Article2Bean.ArticlesBean> beans) {
        // Both indicators are stopped on every result because this method cannot tell which
        // gesture, if any, started the request. On failure the presenter passes an empty list
        // here, so a failed refresh clears the list and a failed load-more appends nothing.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (resh) {
            adapter.setData(beans);
        } else {
            adapter.addData(beans);
        }
    }
}
