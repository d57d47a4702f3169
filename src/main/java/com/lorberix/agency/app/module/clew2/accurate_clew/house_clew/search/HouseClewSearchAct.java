/*
 * Drives a searchable, paged list of house clue records. A four-column grid of source options
 * filters the list, and a keyword field refreshes it after a 600 ms pause in typing.
 * Pull-to-refresh asks the presenter for the first page, and load-more asks for the next one.
 * Every request goes through presenter.getHouseClewList with the trimmed keyword and the selected
 * source id, and results come back through setHouseClewList, which replaces or appends rows. The
 * cached "dianzhang" flag is read once in viewInitialization and copied into the presenter, which
 * uses it to pick its list request; here it also picks the detail screen a tapped row opens.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base.HouseClewDetailAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base.HouseClewDetailByManagerAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

public class HouseClewSearchAct extends MvpAct<HouseClewSearchView, HouseClewSearchModel, HouseClewSearchPresenter> implements HouseClewSearchView {
    @BindView(R.id.rv_laiyuan)
    RecyclerView rvLaiyuan;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_key)
    EditText etKey;

    /**
     * Adapter for the source option grid; its rows are the dictionary options handed to setSource,
     * with a "全部" entry prepended at index 0.
     */
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> commAdapter;
    /**
     * Adapter for the clue result list; its isNoData callback switches between the list and the
     * empty placeholder.
     */
    private MCommAdapter<HouseClewListBean> mCommAdapter;
    /**
     * Adapter position of the highlighted source option; starting at 0 highlights the prepended
     * entry, whose id is null, matching the initial null source.
     */
    private int posSource = 0;
    /**
     * Id of the selected source option, sent as the filter with every list request; null until an
     * option is tapped, and null again when the prepended first entry is tapped.
     */
    private String source;
    /**
     * Copy of the cached "dianzhang" flag, used to choose which detail screen a tapped row opens.
     */
    private boolean dianzhang;


    @Override
    public HouseClewSearchPresenter initPresenter() {
        return new HouseClewSearchPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // Boolean.TRUE.equals treats a missing or non-Boolean cache value as false. The presenter
        // needs its copy before any list request, because getHouseClewList branches on it.
        dianzhang = Boolean.TRUE.equals(JnCache.getCache(this, "dianzhang"));
        presenter.dianzhang = dianzhang;
        rvLaiyuan.setLayoutManager(new GridLayoutManager(this, 4));
        rvLaiyuan.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spreads one spacing across the four columns so every cell loses the same total
                // width (three quarters of a spacing) while neighbours stay a full spacing apart.
                // With spacing 40px: column 0 gets left 0 and right 30, column 1 left 10 and right
                // 20, column 2 left 20 and right 10, column 3 left 30 and right 0.
                final int spacing = ResourceUtils.dp2px(getMContext(), 10);
                final int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = column * spacing / 4;
                outRect.right = spacing - (column + 1) * spacing / 4;
            }
        });
        commAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bl) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem entity) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(entity.getOption_name());
                // Only the row at posSource is drawn selected; the selection is tracked by adapter
                // position, not by id.
                tvName.setSelected(position == posSource);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the choice, then redraws every row so the old highlight clears.
                        // It then reloads from the first page with the current keyword and the new
                        // source id.
                        posSource = position;
                        source = entity.getId();
                        commAdapter.notifyDataSetChanged();
                        presenter.getHouseClewList(true, etKey.getText().toString().trim(), source);
                    }
                });
            }
        });
        rvLaiyuan.setAdapter(commAdapter);
        setBackPress();
        setTitle("房源线索");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mCommAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bl) {
                // When the adapter reports no data, the list is hidden and the empty placeholder
                // shown; both switch back once rows exist.
                if (bl) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<HouseClewListBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_house_clew_list;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, HouseClewListBean data) {

                ImageView ivLogo = holder.getView(R.id.iv_logo);
                GlideUtils.loadImage(getMContext(), data.getCover_image(), ivLogo, R.mipmap.ic_fangyuan_noimg);
                TextView tvType = holder.getView(R.id.tv_type);
                TextView tvPrice = holder.getView(R.id.tv_price);
                holder.setText(R.id.tv_house_type, data.getHouse_type_text());
                tvType.setText(data.getType_text());
                // Type "0" gets the yellow badge and a per-month rent suffix; every other type
                // gets the red badge and the 万 suffix, both on the same hope_rent value.
                if (data.getType().equals("0")) {
                    tvType.setBackgroundColor(Color.parseColor("#ffbd4a"));
                    tvPrice.setText(data.getHope_rent() + "元/月");
                } else {
                    tvType.setBackgroundColor(Color.parseColor("#f67171"));
                    tvPrice.setText(data.getHope_rent() + "万");
                }
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(data.getCommunity_name());
                holder.setText(R.id.tv_room, data.getBuild_unit_room());
                holder.setText(R.id.tv_username, data.getReal_name());
                holder.setText(R.id.tv_time, "最后跟进：" + data.getChange_time());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the clue id under the "id" key. With the dianzhang flag set, the
                        // row opens HouseClewDetailByManagerAct; otherwise it opens
                        // HouseClewDetailAct.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", data.getId());
                        if (dianzhang) {
                            gotoActivity(HouseClewDetailByManagerAct.class, false, mBundle);
                        } else {
                            gotoActivity(HouseClewDetailAct.class, false, mBundle);
                        }
                    }
                });

            }
        });
        recycler.setAdapter(mCommAdapter);
        // Load-more asks for the next page (isRset false) and refresh restarts at the first page;
        // both reuse the current keyword and source.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getHouseClewList(false, etKey.getText().toString().trim(), source);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHouseClewList(true, etKey.getText().toString().trim(), source);
            }
        });
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s is the live Editable, so when the delayed check runs it sees any later typing.
                // For "a" then "ab" typed within 600 ms, the first check compares "a" with "ab"
                // and does nothing, and only the second one searches.
                final String oldKey = s.toString().trim();
                // search only once the text has stayed unchanged for the delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (oldKey.equals(s.toString().trim())) {
                            presenter.getHouseClewList(true, s.toString().trim(), source);
                        }
                    }
                }, 600);
            }
        });

    }

    @Override
    public void doBusiness() {
        // Source options and the first page are requested independently; the first page goes out
        // with a null source because no option has been tapped yet.
        presenter.getSource();
        presenter.getHouseClewList(true, etKey.getText().toString().trim(), source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view.
        ButterKnife.bind(this);

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_clew_search;
    }

    @Override
    public void setHouseClewList(boolean isRefresh, List<HouseClewListBean> data) {
        // Both indicators are ended whichever action started the request, so neither keeps
        // spinning. isRefresh true replaces the rows and false appends them; the presenter's error
        // path uses the append branch with an empty list.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isRefresh) {
            mCommAdapter.setData(data);
        } else {
            mCommAdapter.addData(data);
        }
    }

    @Override
    public void setSource(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> data) {
        // Prepends a "全部" option with a null id at index 0, so tapping it clears the source filter
        // and it lines up with posSource's initial 0. The incoming list is changed in place, and
        // it is the same list the presenter stores.
        DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem = new DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem();
        configOptionsItem.setId(null);
        configOptionsItem.setOption_name("全部");
        data.add(0, configOptionsItem);
        commAdapter.setData(data);
    }
}
