/*
 * Searches the collected listings of one kind and shows the results in a pull-to-refresh list.
 * Typing in etKey schedules a check 600 ms later, and only if the text is still the same does it
 * write the key into the presenter's kept request and reload page 1. Pull-down reloads page 1 and
 * pull-up asks for the next page, both through getCollectHouseList with the type from the intent.
 * setFnagPanList is the single way results come back; it stops both indicators and replaces or
 * appends the adapter's rows.
 */
package com.lorberix.agency.app.module.house.fangpan.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.house.fangpan.detail.FangPanDetailAct;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanBean;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanModel;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanPresenter;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

/**
 * Search in the collected listings of one kind (extra "type": "0" sale, "1" rent, the tab of
 * FangPanAct). The typed key is sent as the list's search field once it has stayed unchanged for
 * 600 ms; rows open FangPanDetailAct, and 补录 opens ClewTransformHouseAct, as in the list.
 */
public class FangPanSearchAct extends MvpAct<FangPanView, FangPanModel, FangPanPresenter> implements FangPanView {
    /**
     * The remaining fields are filled by FangPanSearchAct_ViewBinding from the act_select_qx
     * layout.
     */
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * The "type" extra, read once in baseInitialization and passed on every load; it is null when
     * the extra is absent.
     */
    private String type;
    /**
     * Created in viewInitialization; setFnagPanList relies on it already existing.
     */
    private MCommAdapter<FangPanBean> mCommAdapter;

    @Override
    public FangPanPresenter initPresenter() {
        return new FangPanPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void viewInitialization() {
        setTitle("搜索房源");
        setBackPress();
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and, after
                // 600 ms, reloads with an empty search key.
                etKey.setText("");
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(this));
        mCommAdapter = new MCommAdapter<FangPanBean>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                // true hides the list and shows the empty view; false does the reverse, so exactly
                // one of the two is visible.
                if (isNoData) {
                    rcv.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FangPanBean>() {
            @Override
            public void initViews(Context mContext, MCommVH holder, View v) {

            }

            @Override
            public void bindData(Context mContext, MCommVH holder, int pos, final FangPanBean bean) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                // Both a null list and an empty list show the placeholder; otherwise the first
                // image is loaded with corners of 3 dp.
                if (bean.getImages_text() != null && bean.getImages_text().size() != 0) {
                    GlideUtils.setImageR(mContext, bean.getImages_text().get(0), imageView, R.mipmap.ic_fangyuan_noimg, ResourceUtils.dp2px(mContext, 3));
                } else {
                    imageView.setImageResource(R.mipmap.ic_fangyuan_noimg);
                }
                TextView tv_agv_price = (TextView) holder.getView(R.id.tv_agv_price);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                // "0" shows the average price and the sale price in 万; any other type, null
                // included, hides the average and shows the rent per month.
                if ("0".equals(bean.getType())) {
                    tv_agv_price.setVisibility(View.VISIBLE);
                    tv_agv_price.setText(bean.getAvg_price() + "元/㎡");
                    tv_price.setText(bean.getSell_price() + "万");
                } else {
                    tv_agv_price.setVisibility(View.GONE);
                    tv_price.setText(bean.getRent_price() + "元/月");
                }
                holder.setText(R.id.tv_title, bean.getCommunity().getCommunity_name());
                // An empty building area is shown as "0", e.g. house type "3室" and no area gives
                // "3室/0㎡".
                holder.setText(R.id.tv_room, bean.getHouse_type() + "/" + (TextUtils.isEmpty(bean.getBuilding_area()) ? "0" : bean.getBuilding_area()) + "㎡");
                holder.setText(R.id.tv_address, bean.getCommunity().getDistrictRelated().getCity_name() + "-" + bean.getCommunity().getRegionDistrictRelated().getRegion_name());
                holder.setText(R.id.tv_come, "来自：" + bean.getSource());
                holder.setText(R.id.tv_time, bean.getCreate_time());
                // Listeners are set again on every bind so a recycled row opens the bean it
                // currently shows.
                holder.getView(R.id.ll_bulu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // This row button passes "type" "3" together with the bean; the row itself
                        // passes the bean alone.
                        bundle.putString("type", "3");
                        bundle.putSerializable("fangpanbean", bean);
                        gotoActivity(ClewTransformHouseAct.class, false, bundle);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fangpanbean", bean);
                        gotoActivity(FangPanDetailAct.class, false, bundle);
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_fangpan;
            }
        });
        rcv.setAdapter(mCommAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter raises pageNo by one before sending and lowers it again if the
                // request fails.
                presenter.getCollectHouseList(type, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 with the search key the presenter currently holds.
                presenter.getCollectHouseList(type, true);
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
            public void afterTextChanged(final Editable s) {
                // Trimmed, so keys that differ only in leading or trailing spaces count as the
                // same.
                final String oldKey = s.toString().trim();
                iv_clear.setVisibility(TextUtils.isEmpty(oldKey) ? View.GONE : View.VISIBLE);
                // Each change posts its own Runnable to the main thread. Typing "a" then "ab"
                // within 600 ms posts two; when the first runs the text is "ab", not "a", so only
                // the second sends a request. If the text returns to an earlier value in time, the
                // earlier Runnable also fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // s is the field's live Editable, so this compares against the text as it
                        // is when the delay ends.
                        if (oldKey.equals(s.toString().trim())) {
                            // Written into the presenter's kept request, so later pull-to-refresh
                            // and load-more calls keep using this key.
                            presenter.collectHouseListReq.search = oldKey;
                            presenter.getCollectHouseList(type, true);
                        }
                    }
                }, 600);
            }
        });
    }

    @Override
    public void doBusiness() {
        // The first load uses whatever search the presenter's request already holds.
        presenter.getCollectHouseList(type, true);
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
        return R.layout.act_select_qx;
    }

    @Override
    public void setFnagPanList(List<FangPanBean> fangPanBeans, boolean isRefresh) {
        // Both are finished on every result, since either gesture may have started the request; an
        // empty list from a failed load stops them the same way.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isRefresh) {
            // A refresh replaces all rows, while a later page is appended to the rows already
            // shown.
            mCommAdapter.setData(fangPanBeans);
        } else {
            mCommAdapter.addData(fangPanBeans);
        }
    }
}
