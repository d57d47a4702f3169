/*
 * Search screen for customer leads: a four-column row of source chips and a keyword box filter a
 * paged, pull-to-refresh list, and tapping a lead opens its detail screen. viewInitialization
 * builds both adapters and listeners, then doBusiness asks the presenter for the source options
 * and the first page, which come back through setSource and setCustomClewList. The fields
 * posSource and source hold the chosen chip and its id, and every list request (chip tap, refresh,
 * load more, debounced typing) sends the current trimmed key with that source. The cached
 * dianzhang flag, copied onto the presenter, picks both which list request is sent and which
 * detail screen opens.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base.CustomClewDetailAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base.CustomClewDetailManagerAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

/**
 * 客户线索搜索页面
 */
public class CustomClewSearchAct extends MvpAct<CustomClewSearchView, CustomClewSearchModel, CustomClewSearchPresenter> implements CustomClewSearchView {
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

    private MCommAdapter<CustomClewListBean> mCommAdapter;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> commAdapter;
    /**
     * Index of the highlighted chip; 0 is the "全部" entry that setSource puts first, so that chip
     * starts selected.
     */
    private int posSource = 0;
    /**
     * Id of the chosen chip, sent as the source filter; null until a chip with an id is tapped,
     * and tapping "全部" sets it back to null.
     */
    private String source;
    private boolean dianzhang;

    @Override
    public CustomClewSearchPresenter initPresenter() {
        return new CustomClewSearchPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // No cached "dianzhang" (the workbench has not answered yet) counts as false. The presenter
        // gets the same flag, because getCustomClew uses it to pick which list request to send.
        dianzhang = Boolean.TRUE.equals(JnCache.getCache(this, "dianzhang"));
        presenter.dianzhang = dianzhang;

        rvLaiyuan.setLayoutManager(new GridLayoutManager(this, 4));
        rvLaiyuan.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spreads a 10dp gap so each of the four cells gives up the same width: with space
                // 40px, columns 0 to 3 get left/right 0/30, 10/20, 20/10 and 30/0, so every cell
                // loses 30px and each pair of neighbouring edges adds up to 40.
                int space = ResourceUtils.dp2px(getMContext(), 10);
                int position = parent.getChildAdapterPosition(view);
                int column = position % 4;
                outRect.left = column * space / 4;
                outRect.right = space - (column + 1) * space / 4;
            }
        });
        commAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, final int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem bean) {
                TextView tv_price = (TextView) holder.getView(R.id.tv_name);
                tv_price.setText(bean.getOption_name());
                // The highlight comes only from posSource, so a tap must rebind every chip
                // (notifyDataSetChanged) to move it.
                tv_price.setSelected(position == posSource);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        posSource = position;
                        source = bean.getId();
                        commAdapter.notifyDataSetChanged();
                        // A chip tap always starts again from page one with the current key.
                        presenter.getCustomClew(true, etKey.getText().toString().trim(), source);

                    }
                });
            }
        });
        rvLaiyuan.setAdapter(commAdapter);


        setBackPress();
        setTitle("客源线索");

        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mCommAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                // Swaps the list for the empty view whenever the adapter reports it has no rows.
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<CustomClewListBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_custom_clew_list;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, final int position, final CustomClewListBean bean) {
                holder.setText(R.id.tv_type, bean.getType_text());
                holder.setText(R.id.tv_name, bean.getReal_name());
                holder.setText(R.id.tv_mobile, bean.getMember_mobile());
                holder.setText(R.id.tv_time, "最后跟进：" + bean.getChange_time());
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                // Type "1" shows the price range in 万; any other type shows it in 元/月.
                if (bean.getType().equals("1")) {
                    tv_price.setText(bean.getMin_price() + "-" + bean.getMax_price() + "万");

                } else {
                    tv_price.setText(bean.getMin_price() + "-" + bean.getMax_price() + "元/月");
                }

                holder.setText(R.id.tv_yixiang_quyu,
                        "意向区域：" + bean.getRegion_district_name());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());

                        // Both detail screens get the lead id under "id"; the dianzhang flag picks
                        // the manager version.
                        if (dianzhang) {

                            gotoActivity(CustomClewDetailManagerAct.class, false, bundle);
                        } else {
                            gotoActivity(CustomClewDetailAct.class, false, bundle);

                        }
                    }
                });
            }
        });
        recycler.setAdapter(mCommAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh rebuilds the request from page one; load more asks the presenter
                // for the next page.
                presenter.getCustomClew(true, etKey.getText().toString().trim(), source);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getCustomClew(false, etKey.getText().toString().trim(), source);
            }
        });
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: the key is snapshotted now, and since s is the live Editable, the
                // request after 600 ms fires only if the text is still the same. Typing "a" then
                // "ab" quickly makes the "a" runnable see "ab" and skip, so only "ab" is searched.
                final String oldKey = s.toString().trim();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (oldKey.equals(s.toString().trim())) {
                            presenter.getCustomClew(true, s.toString().trim(), source);
                        }
                    }
                }, 600);

            }
        });
    }

    @Override
    public void doBusiness() {
        presenter.getSource();
        // source is still null here, so the first page has no source filter; it is sent alongside
        // the source-options request.
        presenter.getCustomClew(true, "", source);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated CustomClewSearchAct_ViewBinding, which
        // looks each id up in the window's decor view.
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
    public void setSource(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list) {
        // Puts an entry with a null id in front, so index 0 matches the default posSource and
        // choosing it clears the filter. This changes the list that was passed in, which is the
        // presenter's stored list.
        DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem bean = new DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem();
        bean.setId(null);
        bean.setOption_name("全部");
        list.add(0, bean);
        commAdapter.setData(list);
    }

    @Override
    public void setCustomClewList(boolean isRefresh, List<CustomClewListBean> list) {
        // Both indicators are stopped whichever action started the request. The presenter's error
        // path calls this with false and an empty list, so it takes the append branch instead of
        // replacing the rows.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isRefresh) {
            mCommAdapter.setData(list);
        } else {
            mCommAdapter.addData(list);
        }
    }
}
