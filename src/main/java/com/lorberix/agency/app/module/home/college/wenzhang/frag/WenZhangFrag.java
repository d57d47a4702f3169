/*
 * Shows one category's articles as a paged list with pull-to-refresh and load-more. newInstance
 * stores the category id in the arguments, and viewInitialization reads it and sets up the adapter
 * and listeners. doBusiness then loads page one. Refresh and load-more both call the presenter
 * with that id. setNewsList stops both indicators, then replaces or appends the adapter's data.
 * Tapping a row opens a web page for that article.
 */
package com.lorberix.agency.app.module.home.college.wenzhang.frag;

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
import com.lorberix.agency.app.module.home.workbench.bean.ArticleBean;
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

public class WenZhangFrag extends MvpFrag<WenZhangView,WenZhangModel,WenZhangPresenter> implements WenZhangView {
    @BindView(R.id.rcv)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    private String id;
    private MCommAdapter<ArticleBean> adapter;

    @Override
    public WenZhangPresenter initPresenter() {
        return new WenZhangPresenter();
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
        // Relies on the "id" argument that newInstance stores. A fragment given no arguments gets
        // null from getArguments here.
        id = getArguments().getString("id");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter reports through isNoData whether it holds items. True hides the list and
        // shows the empty view; false does the reverse.
        adapter = new MCommAdapter<ArticleBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
                if (b){
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                }else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<ArticleBean>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int i, ArticleBean articleBean) {
                ImageView iv_wenzhang=mCommVH.getView(R.id.iv_wenzhang);
                // The last argument is 3 dp converted to pixels for the device's density. The
                // mipmap resource is passed alongside the article's image_text.
                GlideUtils.setImageR(context,articleBean.getImage_text(),iv_wenzhang,R.mipmap.ic_fangyuan_noimg2, ResourceUtils.dp2px(context,3));
                TextView tv_title=mCommVH.getView(R.id.tv_title);
                tv_title.setText(articleBean.getTitle());
                TextView tv_time=mCommVH.getView(R.id.tv_time);
                tv_time.setText(articleBean.getCreate_time());
                // A fresh listener is set on every bind. A recycled row therefore opens the
                // article it currently shows, not the one it showed before.
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The article id is appended as the id query parameter of the page path.
                        // Two empty strings fill the remaining arguments.
                        FazH5WebAct.startAct(getMContext(),"/pages/article/detail/commerce?id="+articleBean.getId(),"","");

                    }
                });

            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_college_wenzhang1;
            }
        });
        // Pull-to-refresh passes true, so the presenter resets to page 1. Load-more passes false,
        // so it asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCommerceNewsList(id,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCommerceNewsList(id,true);
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        // The first load counts as a refresh, so page one replaces whatever the adapter holds.
        presenter.getCommerceNewsList(id,true);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setNewsList(boolean isRefresh, List<ArticleBean> list) {
        // Both indicators are stopped whichever action triggered the load. This includes the empty
        // list the presenter sends on error.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isRefresh){
            adapter.setData(list);
        }else {
            adapter.addData(list);
        }
    }
    /**
     * Carries the category id in the arguments Bundle so viewInitialization can read it back under
     * the key "id".
     */
    public static  WenZhangFrag newInstance(String id){
        WenZhangFrag fragment=new WenZhangFrag();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
