/*
 * Runs the home workbench screen: a paged strip of workbench entries with a dot indicator, a row
 * of news-channel tabs that switches the article list under it, a featured house listing with
 * pull-to-refresh and load-more, and two horizontal rows filled with fixed sample strings.
 * viewInitialization builds every adapter, and the presenter is then asked for data: the house
 * list in doBusiness and onWakeBussiness, workbench entries and news in onResume, and all three on
 * refresh or load-more. Results come back through setFangyuanList, showListData and setNewsData.
 * setIndi reads workBenchAdapter, so it depends on showListData having assigned it first, and
 * newsCliassifySelecpos is shared between tab binding, tab clicks and setNewsData.
 */
package com.lorberix.agency.app.module.home.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.base.AccurateClewAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.base.AccurateClewByManagerAct;
import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.module.home.workbench.bean.WorkBenchBean;
import com.lorberix.agency.app.module.home.workbench.news.listdetail.base.NewsListDetailAct;
import com.lorberix.agency.app.module.home.workbench.zhuanzai.ZhuanZaiAct;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.module.house.base.popup.PopHouseAIPushView;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.bill.list.HouseBillListAct;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.house.fangpan.FangPanAct;
import com.lorberix.agency.app.module.other.EmptyAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.bean.FToken;
import com.lorberix.agency.views.my.horizontalPage.HorizontalPageLayoutManager;
import com.lorberix.agency.views.my.horizontalPage.PagingScrollHelper;
import com.lorberix.agency.views.pop.PopArticleTypeView;
import com.lorberix.agency.views.pop.PopShareView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.adapter.MMulitCommAdapter;
import framework.mvp1.base.exception.NeedLoginException;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchFrag extends MvpFrag<WorkBenchView, WorkBenchModel, WorkBenchPresenter> implements WorkBenchView, PagingScrollHelper.onPageChangeListener {

    /**
     * Drives pull-to-refresh and load-more for the house listing; both of its loading indicators
     * are ended in setFangyuanList once the presenter returns a page.
     */
    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @Override
    public int setR_Layout() {
        return R.layout.frag_workbench;
    }

    @BindView(R.id.rv_zhutui_fangyuan)
    RecyclerView rvZhutuiFangyuan;
    @BindView(R.id.rv_top_news)
    RecyclerView rvTopNews;

    @BindView(R.id.rv_share)
    RecyclerView rvShare;

    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    /**
     * Paged strip of workbench entries; its adapter is created only when showListData delivers
     * data, not in viewInitialization.
     */
    @BindView(R.id.rv_lianghua)
    RecyclerView rv_lianghua;
    private MCommAdapter<String> shareAdapter;
    private MMulitCommAdapter<FangYuanEntity> sellRentAdapter;
    private MCommAdapter<Article2Bean.ArticlesBean> topNewsAdapter;
    private MCommAdapter<Article2Bean> topNewsClassifyAdapter;
    @BindView(R.id.newschannel_rcv)
    RecyclerView newschannel_rcv;
    /**
     * Index of the highlighted news channel; tab binding compares each row position to it, a tab
     * click sets it, and setNewsData resets it to 0.
     */
    private int newsCliassifySelecpos = 0;
    @BindView(R.id.tv_qiye_gengxin)
    TextView tvQiyeGengxin;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    @BindView(R.id.ll_indi)
    LinearLayout ll_indi;
    @BindView(R.id.tv_tuijian_haibao)
    TextView tvTuijianHaibao;
    private MCommAdapter<String> haibaoAdapter;
    @BindView(R.id.tv_jiatui_haibao)
    TextView tvJiatuiHaibao;
    @BindView(R.id.newsempty_view)
    View newsempty_view;
    TextView tvLastShare;

    /**
     * One popup instance is created in viewInitialization and reused by the AI button of every
     * listing row.
     */
    private PopHouseAIPushView popHouseAIPushView;
    /**
     * Replaced with a new adapter on every showListData call; setIndi uses its item count to
     * decide how many page dots to draw.
     */
    private WorkBenchAdapter workBenchAdapter;

    @Override
    public WorkBenchPresenter initPresenter() {
        return new WorkBenchPresenter();
    }

    /**
     * Wires all lists once, before any data arrives: the paged workbench strip, the share row, the
     * top-news list, the poster row, the house listing, the refresh callbacks, the AI push popup
     * and the news-channel tabs.
     */
    @Override
    public void viewInitialization() {
        // The paging helper watches rv_lianghua and reports the current page to onPageChange,
        // which redraws the dots; setIndi assumes four items per page, matching the 4 passed to
        // the layout manager.
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        final HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(1, 4);
        scrollHelper.setUpRecycleView(rv_lianghua);
        scrollHelper.setOnPageChangeListener(this);
        rv_lianghua.setLayoutManager(manager);


        LinearLayoutManager llm44 = new LinearLayoutManager(getMContext());
        llm44.setOrientation(RecyclerView.HORIZONTAL);
        rvShare.setLayoutManager(llm44);
        shareAdapter = new MCommAdapter<String>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean nodata) {

            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, String str) {
                ViewGroup.LayoutParams layoutParams = mCommVH.itemView.getLayoutParams();
                // Fits four items across the window after reserving 56dp for margins; for example
                // a 1080px window at density 3 reserves 168px, so each item is (1080 - 168) / 4 =
                // 228px wide.
                layoutParams.width = (ResourceUtils.getWindowsWidth(getActivity()) - ResourceUtils.dp2px(getActivity(), 56)) / 4;
                // Fresh LinearLayout params keep the computed width and the original height, so
                // margins can be set per position.
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                // The first item gets 16dp on the left and 8dp on the right, the last item gets
                // 16dp on the right only, and every other item gets 8dp on the right, giving even
                // outer padding on both ends of the row.
                if (mCommVH.getAdapterPosition()==0){
                    layoutParam.setMargins(ResourceUtils.dp2px(getMContext(),16),0,ResourceUtils.dip2px2(getMContext(), 8),0);
                }else if (shareAdapter.getBeanList().size()-1==mCommVH.getAdapterPosition()){
                    layoutParam.setMargins(0,0,ResourceUtils.dip2px2(getMContext(), 16),0);
                }else {
                    layoutParam.setMargins(0,0,ResourceUtils.dip2px2(getMContext(), 8),0);
                }

                mCommVH.itemView.setLayoutParams(layoutParam);
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {
            }

            @Override
            public int setLayout() {
                return R.layout.item_share;
            }
        });
        rvShare.setAdapter(shareAdapter);
        // Fixed sample strings; the same list also fills the poster row further down.
        List<String> list = new ArrayList<>();
        list.add("大城市调控路径隐现:一线城市密集出手后  二线城...");
        list.add("2021中国房地产百强企业研报:头部阵营趋于固化 ");
        list.add("大城市调控路径隐现:一线城市密集出手后...");
        list.add("大城市调控路径隐现:一线城市密集出手后...");
        shareAdapter.setData(list);

        rvTopNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        topNewsAdapter = new MCommAdapter<Article2Bean.ArticlesBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean nodata) {
                // An empty article list swaps the list for the newsempty_view placeholder, and a
                // non-empty one swaps it back.
                if (nodata) {
                    newsempty_view.setVisibility(View.VISIBLE);
                    rvTopNews.setVisibility(View.GONE);
                } else {
                    newsempty_view.setVisibility(View.GONE);
                    rvTopNews.setVisibility(View.VISIBLE);
                }
            }
        }, new MCommVH.MCommVHInterface<Article2Bean.ArticlesBean>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, Article2Bean.ArticlesBean article2Bean) {
                // Numbering is 1-based, so the row at position 0 reads "1.".
                mCommVH.setText(R.id.tv_num, "" + (position + 1) + ".");
                mCommVH.setText(R.id.tv_content, article2Bean.getTitle());
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the article's web page, built from a fixed path plus the article
                        // id.
                        FazH5WebAct.startAct(getMContext(),
                                "/pages/article/detail/detail?id=" + article2Bean.getId(), "", "");
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {
            }

            @Override
            public int setLayout() {
                return R.layout.item_top_news;
            }
        });
        rvTopNews.setAdapter(topNewsAdapter);//资讯推荐

        LinearLayoutManager llm = new LinearLayoutManager(getMContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        rvTuijian.setLayoutManager(llm);
        haibaoAdapter = new MCommAdapter<String>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean nodata) {
            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, String str) {
                ViewGroup.LayoutParams layoutParams = mCommVH.itemView.getLayoutParams();
                // Fits three posters across after reserving 48dp; a 1080px window at density 3
                // gives (1080 - 144) / 3 = 312px each.
                layoutParams.width = (ResourceUtils.getWindowsWidth(getActivity()) - ResourceUtils.dp2px(getActivity(), 48)) / 3;

                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                // Every poster except the last gets an 8dp right gap, so the last one sits flush
                // with the row's end.
                if (mCommVH.getAdapterPosition() >= 0) {
                    if (haibaoAdapter.getBeanList().size() - 1 != position) {
                        layoutParam.setMargins(0, 0, ResourceUtils.dip2px2(getMContext(), 8), 0);
                    }
                }
                mCommVH.itemView.setLayoutParams(layoutParam);

            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_tuijian_haibao;
            }
        });
        rvTuijian.setAdapter(haibaoAdapter);
        haibaoAdapter.setData(list);


        rvZhutuiFangyuan.setLayoutManager(new LinearLayoutManager(getMContext()));
        sellRentAdapter = new MMulitCommAdapter<FangYuanEntity>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface<FangYuanEntity>() {
            @Override
            public int getItemViewType(int position, FangYuanEntity fangYuanEntity) {
                // The view type comes from the transaction type string: "2" gives 2, "3" gives 3,
                // and any other value, null included, gives 1.
                if ("2".equals(fangYuanEntity.getTransaction_type())) {
                    return 2;
                } else if ("3".equals(fangYuanEntity.getTransaction_type())) {
                    return 3;
                } else {
                    return 1;
                }
            }

            @Override
            public MCommVH onCreateViewHolder(final LayoutInflater from, final ViewGroup parent, final int viewType, Context context, MCommVH.MCommVHInterface mCommAdapterInterface) {
                // Only type 3 inflates the combined sale-and-rent layout; types 1 and 2 share
                // item_sell_rent and are handed 1 as the holder's extra argument.
                if (viewType == 3) {
                    return new MCommVH<>(from.inflate(R.layout.item_sell_and_rent, parent, false), context, mCommAdapterInterface, 3);
                } else {
                    return new MCommVH<>(from.inflate(R.layout.item_sell_rent, parent, false),
                            context, mCommAdapterInterface, 1);
                }
            }

            // An empty listing hides the list and shows viewEmpty, and a non-empty one reverses
            // this.
            @Override
            public void isNoData(boolean nodata) {
                if (nodata) {
                    rvZhutuiFangyuan.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvZhutuiFangyuan.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FangYuanEntity>() {

            @Override
            public void bindData(Context context, final MCommVH mCommVH, int position, final FangYuanEntity fangYuanEntity) {
                ImageView iv_img = (ImageView) mCommVH.getView(R.id.iv_img);
                // Image choice runs in order: the cover image if it is not null per ToolUtils,
                // then the first entry of the housing image list if that list is non-empty, and
                // otherwise the loader call with only the ic_fangyuan_noimg placeholder to fall
                // back on.
                if (!ToolUtils.isNull(fangYuanEntity.getCover_image())) {
                    GlideUtils.loadImage(context, fangYuanEntity.getCover_image(), iv_img, R.mipmap.ic_fangyuan_noimg);
                } else {
                    if (fangYuanEntity.getHousingImageManage() != null
                            && fangYuanEntity.getHousingImageManage().size() > 0) {
                        GlideUtils.loadImage(context, fangYuanEntity.getHousingImageManage().get(0).getImage(),
                                iv_img, R.mipmap.ic_fangyuan_noimg);
                    } else {
                        GlideUtils.loadImage(context, "", iv_img, R.mipmap.ic_fangyuan_noimg);
                    }
                }

                // Builds the title from the community name plus a space when a community is
                // present, then the formatted area with "㎡ ", then rooms and halls; community "A",
                // area 89, 3 rooms and 2 halls give something like "A 89㎡ 3室2厅".
                mCommVH.setText(R.id.tv_name, (fangYuanEntity.getCommunityInformation() != null ? ((fangYuanEntity.getCommunityInformation().getCommunity_name()) + " ") : "") + ToolUtils.getFormatObjValue(fangYuanEntity.getBuilding_area()) + "㎡ " + fangYuanEntity.getRoom() + "室" + fangYuanEntity.getHall() + "厅");
                // Joins the building, unit and room names with hyphens, so "B3", "U1" and "502"
                // read "B3-U1-502".
                mCommVH.setText(R.id.tv_loudong, fangYuanEntity.getBuildingManage().getBuilding_name() +
                        "-" + fangYuanEntity.getUnitManage().getUnit_name() + "-" + fangYuanEntity.getRoomManage().getRoom_name());

                mCommVH.setText(R.id.tv_time, fangYuanEntity.getUpdate_time());
                mCommVH.setText(R.id.tv_recordman, "录入人:" + fangYuanEntity.getEntry_person());
                mCommVH.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a new share popup, anchored to the tapped icon and given
                        // this row's entity.
                        new PopShareView(getMContext()).showPop(v, fangYuanEntity);
                    }
                });

                mCommVH.getView(R.id.iv_ai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the shared AI push popup, anchored to this row's AI icon.
                        popHouseAIPushView.showListData(fangYuanEntity, mCommVH.getView(R.id.iv_ai), false);
                    }
                });

                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the listing id and its transaction type as
                        // strings under the keys "id" and "type".
                        Bundle bundle = new Bundle();
                        bundle.putString("id", fangYuanEntity.getId());
                        bundle.putString("type", fangYuanEntity.getTransaction_type());
                        gotoActivity(HouseDetailAct.class, false, bundle);
                    }
                });

                TextView tv_dj = (TextView) mCommVH.getView(R.id.tv_danjia);
                // Price display depends on the row kind. Type-3 rows show both rent and sale with
                // prefixes, transaction "1" shows sale price and unit price, and transaction "2"
                // shows monthly rent with the unit price hidden. Any other transaction shows the
                // sale price only. A missing price object shows placeholder text instead.
                if (mCommVH.getItemViewType() == 3) {
                    if (fangYuanEntity.getRent() == null) {
                        mCommVH.setText(R.id.tv_rent_1, "暂无租价");
                    } else {
                        mCommVH.setText(R.id.tv_rent_1, "租：" + fangYuanEntity.getRent().getPrice() + "元/月");
                    }

                    if (fangYuanEntity.getSellingPrice() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无售价");
                        mCommVH.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        mCommVH.setText(R.id.tv_money, "售：" + fangYuanEntity.getSellingPrice().getPrice() + "万");
                        mCommVH.setText(R.id.tv_danjia, fangYuanEntity.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tv_dj.setVisibility(View.VISIBLE);
                } else if ("1".equals(fangYuanEntity.getTransaction_type())) {
                    if (fangYuanEntity.getSellingPrice() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无售价");
                        mCommVH.setText(R.id.tv_danjia, "暂无单价");
                    } else {
                        mCommVH.setText(R.id.tv_money, fangYuanEntity.getSellingPrice().getPrice() + "万");
                        mCommVH.setText(R.id.tv_danjia, fangYuanEntity.getSellingPrice().getUnit_price() + "元/㎡");
                    }
                    tv_dj.setVisibility(View.VISIBLE);
                } else if ("2".equals(fangYuanEntity.getTransaction_type())) {
                    if (fangYuanEntity.getRent() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无租价");
                    } else {
                        mCommVH.setText(R.id.tv_money, fangYuanEntity.getRent().getPrice() + "元/月");
                    }
                    tv_dj.setVisibility(View.GONE);
                } else {
                    if (fangYuanEntity.getSellingPrice() == null) {
                        mCommVH.setText(R.id.tv_money, "暂无售价");
                    } else {
                        mCommVH.setText(R.id.tv_money, fangYuanEntity.getSellingPrice().getPrice() + "万");
                    }
                    tv_dj.setVisibility(View.GONE);
                }
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_sell_rent;
            }
        });
        rvZhutuiFangyuan.setAdapter(sellRentAdapter);

        // Refresh and load-more both refetch workbench entries and news; only the house list tells
        // them apart, with true asking for the first page and false for the next one.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page of listings, which setFangyuanList appends rather than
                // replaces.
                presenter.getHouseList(false);
                presenter.getWorkBench();
                presenter.getNewsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHouseList(true);
                presenter.getWorkBench();
                presenter.getNewsList();
            }
        });

        // The show and dismiss callbacks are left empty, so opening or closing the AI popup
        // changes nothing else on this screen.
        popHouseAIPushView = new PopHouseAIPushView(getMContext(), new PopFilterBaseView.PopFilterBaseInterface() {
            @Override
            public void isDismiss() {

            }

            @Override
            public void isShow() {

            }
        });

        /*资讯频道*/
        newschannel_rcv.setLayoutManager(new LinearLayoutManager(getMContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each tab is one channel whose Article2Bean carries its own article list, so choosing a
        // tab needs no further request.
        topNewsClassifyAdapter = new MCommAdapter<Article2Bean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean nodata) {
            }
        }, new MCommVH.MCommVHInterface<Article2Bean>() {
            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, Article2Bean article2Bean) {
                TextView changeTv = (TextView) mCommVH.getView(R.id.tv_top_news);
                changeTv.setText(article2Bean.getTitle());
                // The selected tab is drawn in the darker c_303133, and all others in c_999999.
                if (newsCliassifySelecpos == position) {
                    changeTv.setTextColor(getResources().getColor(R.color.c_303133));
                } else {
                    changeTv.setTextColor(getResources().getColor(R.color.c_999999));
                }
                changeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap records this tab as selected, puts its articles into the top-news
                        // list, and refreshes every tab so the old selection loses its highlight.
                        newsCliassifySelecpos = position;
                        topNewsAdapter.setData(article2Bean.getArticles());
                        // 改变按钮文字的颜色
                        topNewsClassifyAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_topnewsclassify;
            }
        });
        newschannel_rcv.setAdapter(topNewsClassifyAdapter);
    }

    @Override
    public void baseInitialization() {
    }

    /**
     * Loads the first page of listings; workbench entries and news are left to onResume.
     */
    @Override
    public void doBusiness() {
        presenter.getHouseList(true);
    }

    /**
     * Workbench entries and news are fetched again each time the fragment resumes, so they stay
     * current after returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getWorkBench();
        presenter.getNewsList();
    }

    /**
     * Reloads news and the first page of listings; workbench entries are not fetched here.
     */
    @Override
    public void onWakeBussiness() {
        presenter.getNewsList();
        presenter.getHouseList(true);
    }

    /**
     * Returns the hosting activity, which Fragment.getActivity gives as null while the fragment is
     * not attached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }


    /**
     * Handles the taps on the fixed entry buttons, sending each one to a web page, a screen, a
     * popup or a notice.
     */
    @OnClick({R.id.ll_xiaoshou, R.id.ll_mingpian, R.id.ll_fangdai, R.id.ll_pyq_sucai, R.id.ll_shipin,
            R.id.ll_wenzhang, R.id.tv_more_pindao, R.id.ll_haibao, R.id.tv_qiye_gengxin,
            R.id.tv_jiatui_haibao, R.id.tv_tuijian_haibao, R.id.tv_last_share, R.id.ll_house_tuijie, R.id.ll_fangpan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xiaoshou:
                FazH5WebAct.startAct(getMContext(), "/pages/speech-technique/speech-technique",
                        "销售话术", "");
                break;
            case R.id.ll_mingpian:
                try {
                    // With true, getToken may throw NeedLoginException; in that case the trace is
                    // printed and the business-card page is not opened.
                    FToken fToken = FTokenUtils.getToken(getMContext(), true);
                    FazH5WebAct.startAct(getMContext(),
                            "/pages/card/index/index?job_number=" + fToken.getJob_number(),
                            "", "");
                } catch (NeedLoginException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_fangdai:
                FazH5WebAct.startAct(getMContext(), "/pages/loan-calc/loan-calc", "贷款计算器", "");
                break;
            case R.id.ll_pyq_sucai:
                EmptyAct.startAct(getMContext(), "朋友圈素材");
                break;
            case R.id.ll_shipin:
                EmptyAct.startAct(getMContext(), "视频营销");
                break;
            case R.id.ll_wenzhang:
                // The popup offers two choices: writing an original article opens the web article
                // maker, and reposting opens ZhuanZaiAct.
                new PopArticleTypeView(getMContext(), new PopArticleTypeView.OnClick() {
                    @Override
                    public void yuanchuang() {
                        FazH5WebAct.startAct(getMContext(), "/pages/article/maker/maker", "", "");
                    }

                    @Override
                    public void zhuanzai() {
                        gotoActivity(ZhuanZaiAct.class);
                    }
                }).showPop(view);
                break;
            case R.id.tv_more_pindao:
                gotoActivity(NewsListDetailAct.class);
                break;
            case R.id.ll_haibao:
                gotoActivity(HouseBillListAct.class);
                break;
            // These four ids only show a short notice that the feature is still in development.
            case R.id.tv_qiye_gengxin:
            case R.id.tv_jiatui_haibao:
            case R.id.tv_tuijian_haibao:
            case R.id.tv_last_share:
                T.showShort(getMContext(), "此功能仍在开发中");
                break;
            case R.id.ll_house_tuijie:
                // Only a cached value equal to Boolean.TRUE opens the manager screen; a missing or
                // any other value opens the regular screen.
                boolean dianzhang = Boolean.TRUE.equals(JnCache.getCache(getMContext(), "dianzhang"));
                if (dianzhang) {
                    gotoActivity(AccurateClewByManagerAct.class);
                } else {
                    gotoActivity(AccurateClewAct.class);
                }

                break;
            case R.id.ll_fangpan:
                gotoActivity(FangPanAct.class);
                break;
        }
    }

    /**
     * Ends both loading indicators, whichever one was running. A refresh replaces the listing with
     * the new page, and load-more appends to it.
     */
    @Override
    public void setFangyuanList(boolean isRefresh, List<FangYuanEntity> houseList) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh) {
                sellRentAdapter.setData(houseList);
            } else {
                sellRentAdapter.addData(houseList);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds a new adapter from the entries each time and resets the indicator to the first page,
     * since the data may have a different page count.
     */
    @Override
    public void showListData(List<WorkBenchBean> data) {
        workBenchAdapter = new WorkBenchAdapter(data);
        rv_lianghua.setAdapter(workBenchAdapter);
        setIndi(0);
    }

    /**
     * Selects the first channel and shows its articles. An empty channel list leaves the top-news
     * list holding whatever articles it had before.
     */
    @Override
    public void setNewsData(List<Article2Bean> newsData) {
        topNewsClassifyAdapter.setData(newsData);
        newsCliassifySelecpos = 0;
        if (newsData.size() > 0) {
            topNewsAdapter.setData(newsData.get(0).getArticles());
        }
    }

    /**
     * Called by the paging helper with the current page index, so the highlighted dot follows
     * swipes.
     */
    @Override
    public void onPageChange(int index) {
        setIndi(index);
    }

    /**
     * Draws one dot per page, with pages counted as the item count divided by 4 and rounded up.
     * For example 9 items give 2 full pages plus 1 partial, so 3 dots, while 8 items give 2 and 0
     * items give none. The dot at postion gets the highlight drawable, and every dot shares params
     * with a 5dp right margin.
     */
    public void setIndi(int postion) {
        ll_indi.removeAllViews();
        int size = workBenchAdapter.getItemCount() / 4;
        if (workBenchAdapter.getItemCount() % 4 != 0) {
            size = size + 1;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, ResourceUtils.dp2px(getMContext(), 5), 0);
        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(lp);
            if (i == postion) {
                image.setImageResource(R.drawable.shape_3270e8_yuan);
            } else {
                image.setImageResource(R.drawable.shape_9da3b1_yuan_3);
            }
            ll_indi.addView(image);
        }

    }
}
