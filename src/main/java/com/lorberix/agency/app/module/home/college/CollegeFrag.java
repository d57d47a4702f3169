/*
 * Shows a page with a banner and its row of dot indicators, a video section list and an article
 * section list. doBusiness and pull-to-refresh both call presenter.getIndexData, whose result
 * arrives in setCollegeIndex. That method stores the bean, feeds both outer adapters, redraws the
 * indicators and rebuilds the banner. Each outer row holds its own RecyclerView and gets a new
 * inner adapter on every bind: a two-column grid for videos and a vertical list for articles. The
 * banner listener and setCollegeIndex share pos, and setIndi reads the stored bean, so indicators
 * are drawn only once data has arrived.
 */
package com.lorberix.agency.app.module.home.college;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.shipin.ShiPinListAct;
import com.lorberix.agency.app.module.home.college.wenzhang.WenZhangAct;
import com.lorberix.agency.app.module.home.collegedetail.CollegeDetailAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.views.banner.Banner;
import framework.mvp1.views.banner.Transformer;
import framework.mvp1.views.banner.holder.BannerViewHolder;

public class CollegeFrag extends MvpFrag<CollegeView, CollegeModel, CollegePresenter> implements CollegeView {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_indi)
    LinearLayout llIndi;
    @BindView(R.id.rv_shipin)
    RecyclerView rv_shipin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_wenzhang)
    RecyclerView rv_wenzhang;

    private MCommAdapter<CollegeIndexBean.VideoBean> mCommAdapter; //视频
    private MCommAdapter<CollegeIndexBean.NewsBean> wenzhangAdapter; //文章

    /**
     * Null until the first setCollegeIndex; setIndi dereferences it, and setIndi is first called
     * from there.
     */
    private CollegeIndexBean collegeIndexBean;

    /**
     * Holds the last selected banner page; the banner listener writes it, and setCollegeIndex
     * reuses it when the indicators are redrawn after a refresh.
     */
    private int pos = 0;

    @Override
    public CollegePresenter initPresenter() {
        return new CollegePresenter();
    }

    @Override
    public void viewInitialization() {
        // Both outer lists are vertical; the grid layout exists only inside video rows.
        rv_shipin.setLayoutManager(new LinearLayoutManager(getMContext()));
        rv_wenzhang.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Only pull-to-refresh is offered, and each refresh reloads the whole index rather than
        // paging.
        refreshLayout.setEnableLoadMore(false);


        mCommAdapter = new MCommAdapter<CollegeIndexBean.VideoBean>(getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNull) {

                    }
                }, new MCommVH.MCommVHInterface<CollegeIndexBean.VideoBean>() {
            @Override
            public int setLayout() {
                return R.layout.item__college;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int pos, CollegeIndexBean.VideoBean item) {
                ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                // Outer rows are recycled, so the inner list is reconfigured on each bind with a
                // new two-column grid manager and a new adapter.
                RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
                recycler.setLayoutManager(new GridLayoutManager(context, 2));
                // Decorations accumulate on a view, so adding one on every bind of a recycled row
                // would stack the offsets; the count check adds it once per RecyclerView.
                if (recycler.getItemDecorationCount() == 0) {
                    recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);

                            // Splits a 16dp gap between the two columns, with nothing on the outer
                            // edges. With S = 32px, column 0 gets left 0 and right 32 - 32/2 = 16,
                            // and column 1 gets left 32/2 = 16 and right 32 - 2*32/2 = 0. That
                            // gives a 32px, or 16dp, gap between them.
                            int totalSpace = ResourceUtils.dp2px(context, 16);
                            int column = parent.getChildAdapterPosition(view) % 2;
                            // 带分隔线的等分布局
                            outRect.left = column * totalSpace / 2;
                            outRect.right = totalSpace - (column + 1) * totalSpace / 2;
                        }
                    });
                }
                // A fresh adapter is made per bind, so no inner adapter state survives across
                // recycled rows.
                MCommAdapter tempAdapter = new MCommAdapter<CollegeIndexBean.VideoBean.VideosBean>(context,
                        new MCommAdapter.MCommAdapterInterface() {
                            @Override
                            public void isNoData(boolean isNull) {

                            }
                        }, new MCommVH.MCommVHInterface<CollegeIndexBean.VideoBean.VideosBean>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_college_shipin;
                    }

                    @Override
                    public void initViews(Context context, MCommVH holder, View view) {

                    }

                    @Override
                    public void bindData(Context context, MCommVH holder, int pos, CollegeIndexBean.VideoBean.VideosBean item) {
                        ImageView iv = (ImageView) holder.getView(R.id.iv_shiping);
                        GlideUtils.setImageRTop(context, item.getImage_text(), iv, R.mipmap.ic_fangyuan_noimg2, ResourceUtils.dp2px(context, 3));
                        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("cid", item.getCid());
                                // Opens the detail screen with the video's id and cid as string
                                // extras.
                                gotoActivity(CollegeDetailAct.class, false, b);
                            }
                        });
                    }
                });
                recycler.setAdapter(tempAdapter);
                // The row's own videos fill the inner grid, replacing whatever the recycled row
                // showed before.
                tempAdapter.setData(item.getVideos());
            }
        });
        rv_shipin.setAdapter(mCommAdapter);

        wenzhangAdapter = new MCommAdapter<CollegeIndexBean.NewsBean>(getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNull) {

                    }
                }, new MCommVH.MCommVHInterface<CollegeIndexBean.NewsBean>() {
            @Override
            public int setLayout() {
                // Articles reuse the video row layout; only the inner manager differs, a vertical
                // list with no spacing decoration.
                return R.layout.item__college;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int pos, CollegeIndexBean.NewsBean item) {
                ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(context));
                MCommAdapter tempAdapter = new MCommAdapter<CollegeIndexBean.NewsBean.ArticlesBean>(context,
                        new MCommAdapter.MCommAdapterInterface() {
                            @Override
                            public void isNoData(boolean isNull) {

                            }
                        }, new MCommVH.MCommVHInterface<CollegeIndexBean.NewsBean.ArticlesBean>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_college_wenzhang;
                    }

                    @Override
                    public void initViews(Context context, MCommVH holder, View view) {

                    }

                    @Override
                    public void bindData(Context context, MCommVH holder, int pos, CollegeIndexBean.NewsBean.ArticlesBean item) {
                        ImageView iv = (ImageView) holder.getView(R.id.iv_wenzhang);
                        GlideUtils.setImageR(context, item.getImage_text(), iv, R.mipmap.ic_fangyuan_noimg2, ResourceUtils.dp2px(context, 3));
                        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                        holder.setText(R.id.tv_time, item.getCreate_time());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the article as a web page whose relative path carries the
                                // id as a query parameter; for example, id 42 gives
                                // /pages/article/detail/commerce?id=42.
                                FazH5WebAct.startAct(getMContext(), "/pages/article/detail/commerce?id=" + item.getId(), "", "");

                            }
                        });
                    }
                });
                recycler.setAdapter(tempAdapter);
                tempAdapter.setData(item.getArticles());
            }
        });
        rv_wenzhang.setAdapter(wenzhangAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the whole page; the refresh spinner is stopped in setCollegeIndex when
                // the data arrives.
                presenter.getIndexData();

            }
        });


        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that a later data reload redraws the dots at this page.
                pos = position;
                setIndi(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {
        // First load of the page; the results come back through setCollegeIndex.
        presenter.getIndexData();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_college;
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }


    /**
     * Redraws the indicator row from scratch, one image per banner entry, and highlights the entry
     * at position. With three banners and position 1 the row is plain, highlighted, plain; a
     * position past the end highlights none.
     */
    public void setIndi(int position) {
        // The row is cleared before the null and empty checks, so a missing or empty banner list
        // leaves it empty rather than showing old dots.
        llIndi.removeAllViews();
        // One LayoutParams object is shared by all the dots, giving each a 3dp right margin.
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pp.setMargins(0, 0, ResourceUtils.dp2px(getMContext(), 3), 0);
        if (collegeIndexBean.getBanner() == null)
            return;
        if (collegeIndexBean.getBanner().size() == 0)
            return;
        for (int i = 0; i < collegeIndexBean.getBanner().size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(pp);
            if (i == position) {
                imageView.setImageResource(R.drawable.shape_3f78e8_h3_w9_2);
            } else {
                imageView.setImageResource(R.drawable.shape_f2f4f5_w6_h3_2);
            }
            llIndi.addView(imageView);
        }
    }

    /**
     * The two links open ShiPinListAct and WenZhangAct respectively.
     */
    @OnClick({R.id.tv_more_shipin, R.id.tv_more_wenzhang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_shipin:
                gotoActivity(ShiPinListAct.class);
                break;
            case R.id.tv_more_wenzhang:
                gotoActivity(WenZhangAct.class);
                break;
        }
    }

    @Override
    public void setCollegeIndex(CollegeIndexBean collegeIndexBean) {
        // Also called on the first load, when no refresh is running.
        refreshLayout.finishRefresh();
        this.collegeIndexBean = collegeIndexBean;
        mCommAdapter.setData(collegeIndexBean.getVideo());
        wenzhangAdapter.setData(collegeIndexBean.getNews());
        // Drawn with the previous page index before the new pages are set, so if the new banner
        // list is shorter than pos, no dot is highlighted.
        setIndi(pos);
        // Autoplay is off, so pages change only by swiping; start applies the configured pages.
        banner.setAutoPlay(false).setBannerStyle(0).setBannerAnimation(Transformer.Default)
                .setPages(collegeIndexBean.getBanner(), new BannerViewHolder() {
                    private ImageView imageView;

                    @Override
                    public View createView(final Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, Object data) {
                        // The pages list must hold BannerBean items; any other type fails this
                        // cast.
                        CollegeIndexBean.BannerBean bannerBean = (CollegeIndexBean.BannerBean) data;
                        GlideUtils.loadImage(getMContext(), bannerBean.getImage(), imageView, R.mipmap.ic_fangyuan_noimg2);

                    }
                }).start();
    }
}
