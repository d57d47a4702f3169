/*
 * Shows the posters of one article in a two-column grid. startAct puts the id into the intent, and
 * baseInitialization hands that intent to the presenter, which keeps the id. doBusiness asks the
 * presenter for the list, which comes back through setArticle into the adapter. The adapter's
 * empty callback swaps the grid for an empty view. Tapping a poster opens its detail screen with
 * the stored id and the poster's own id.
 */
package com.lorberix.agency.app.module.home.workbench.articlebill.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.bill.bean.HouseBillBean;
import com.lorberix.agency.app.module.house.bill.detail.HouseBillDetailAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

public class ArticleBillListAct extends MvpAct<ArticleBillListView, ArticleBillListModel, ArticleBillListPresenter> implements ArticleBillListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.view_empty)
    View view_empty;

    /**
     * Assigned in viewInitialization after the item decoration is added. The decoration only reads
     * it when items are laid out, which needs setAdapter, so the field is set by then.
     */
    private MCommAdapter<HouseBillBean> adapter;

    /**
     * The parameter is named houseid but is stored under the "articleid" key, which
     * ArticleBillListPresenter.getIntent reads back; both sides must use the same key.
     */
    public static void startAct(Context context, String houseid) {
        Intent intent = new Intent(context, ArticleBillListAct.class);
        intent.putExtra("articleid", houseid);
        context.startActivity(intent);
    }

    @Override
    public ArticleBillListPresenter initPresenter() {
        return new ArticleBillListPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // Must happen before getHouseBillList runs, since that request copies presenter.houseid as
        // its article id.
        presenter.getIntent(getIntent());
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle("文章海报");
        // Both gestures are off, so the list has no paging and no pull-to-reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds 10dp below the last row only. With an even count the last two items share
                // that row; with an odd count the last item is alone in it. For example, 6 items
                // pad positions 4 and 5, while 5 items pad only position 4.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                if (adapter.getItemCount() % 2 == 0) {
                    if (adapter.getItemCount() == position + 1) {
                        outRect.bottom = ResourceUtils.dip2px2(ArticleBillListAct.this, 10);
                    } else if (adapter.getItemCount() == position + 2) {
                        outRect.bottom = ResourceUtils.dip2px2(ArticleBillListAct.this, 10);
                    }
                } else if (adapter.getItemCount() == position + 1) {
                    outRect.bottom = ResourceUtils.dip2px2(ArticleBillListAct.this, 10);
                }
                // Splits a 21dp gap between the two columns. Taking space as 21px, column 0 (mod
                // 0) gets left 0 and right 21 - 21/2 = 11. Column 1 (mod 1) gets left 21/2 = 10
                // and right 21 - 21 = 0. The gap is then 11 + 10 = 21, and the outer edges get
                // none.
                int space = ResourceUtils.dp2px(ArticleBillListAct.this, 21);
                int mod = parent.getChildAdapterPosition(view) % 2;
                outRect.left = space * mod / 2;
                outRect.right = space - space * (mod + 1) / 2;
                // Every item gets 10dp above it, which also spaces the rows apart.
                outRect.top = ResourceUtils.dip2px2(ArticleBillListAct.this, 10);
            }
        });
        adapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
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
        }, new MCommVH.MCommVHInterface<HouseBillBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_article_bill;
            }

            @Override
            public void initViews(Context mcontext, MCommVH vh, View inflateView) {
            }

            @Override
            public void bindData(Context mcontext, MCommVH vh, final int position, final HouseBillBean model) {
                GlideUtils.loadImage(mcontext, model.poster_path, (ImageView) vh.getView(R.id.iv_bill), R.mipmap.ic_fangyuan_noimg2);
                vh.setText(R.id.tv_bill, model.housing_poster_count);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the article id kept by the presenter (held in houseid) together
                        // with the tapped poster's id.
                        HouseBillDetailAct.startAct(ArticleBillListAct.this, presenter.houseid, model.id);
                    }
                });
            }
        });
        // Two columns, matching the modulo-2 column and last-row logic in the decoration above.
        rcv.setLayoutManager(new GridLayoutManager(this, 2));
        rcv.setAdapter(adapter);

    }

    @Override
    public void doBusiness() {
        // The loaded list comes back through setArticle.
        presenter.getHouseBillList();
    }

    @Override
    public void doReleaseSomething() {
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void doWakeUpBusiness() {
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_article_billlist;
    }

    @Override
    public void setArticle(List<HouseBillBean> houseBillBeans) {
        // Hands the loaded posters to the adapter in the order they arrived; nothing here sorts or
        // filters them.
        adapter.setData(houseBillBeans);
    }

}
