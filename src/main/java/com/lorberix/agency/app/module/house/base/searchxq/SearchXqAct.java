/*
 * Lets the user pick a community by name and then opens a listing search for it. On start it loads
 * the communities for the intent's city with an empty name. Typing in the key field runs a delayed
 * search through the presenter, whose results replace the list through setData. Tapping a row
 * forwards the intent's type and the community name to SearchEsfAct when the "esf" extra is true,
 * and to SearchNewHouseAct otherwise. Pull-to-refresh and load-more are switched off, so each
 * result set is shown whole.
 */
package com.lorberix.agency.app.module.house.base.searchxq;

import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.searchesf.SearchEsfAct;
import com.lorberix.agency.app.module.house.base.searchnewhouse.SearchNewHouseAct;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;

import java.util.List;

public class SearchXqAct extends MvpAct<SearchXqView, SearchXqMdeol, SearchXqPresenter> implements SearchXqView {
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
     * Passed on unchanged to the next screen as its "type" extra.
     */
    private String type;
    /**
     * Taken from the "esf" extra, default false; it decides which search screen a tapped row
     * opens.
     */
    private boolean isEsf;
    /**
     * City filter sent with every community request.
     */
    private String cityCode;

    @Override
    public SearchXqPresenter initPresenter() {
        return new SearchXqPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        Intent intent = getIntent();
        isEsf = intent.getBooleanExtra("esf", false);
        type = intent.getStringExtra("type");
        cityCode = intent.getStringExtra("cityCode");
    }

    @Override
    public void viewInitialization() {
        // Binds the annotated fields; the listeners below use those fields, so this call must come
        // before them.
        ButterKnife.bind(this);
        setTitle("小区名称");
        setBackPress();
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which hides this button and, after the
                // delay, searches with an empty name.
                etKey.setText("");
            }
        });
        // There is no paging: each query's result replaces the whole list through setData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MCommAdapter<FangYuanEntity.CommunityInformationBean>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    rcv.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FangYuanEntity.CommunityInformationBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, FangYuanEntity.CommunityInformationBean bean) {
                holder.setText(R.id.tv_msg, bean.getCommunity_name());
                holder.setText(R.id.tv_address, bean.getCommunity_address());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        // The community name in the row becomes the next screen's "name" extra,
                        // which that screen uses as its search text.
                        bundle.putString("name", bean.getCommunity_name());
                        if (isEsf)gotoActivity(SearchEsfAct.class, false, bundle);
                        else gotoActivity(SearchNewHouseAct.class, false, bundle);
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_select_xq;
            }
        });
        rcv.setAdapter(searchAdapter);
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is captured now and compared with the live Editable when the
                // delayed task runs, so only a task whose text is still current searches. If the
                // user types "a" and then "ab" within 600 ms, the first task sees "ab" and skips,
                // and the second matches and searches for "ab".
                final String oldKey = s.toString().trim();
                // The clear button shows only while there is non-blank text.
                if (TextUtils.isEmpty(oldKey)) iv_clear.setVisibility(View.GONE);
                else iv_clear.setVisibility(View.VISIBLE);
                // Search only once the input has stayed unchanged for the delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (oldKey.equals(s.toString().trim())) {
                            presenter.getXiaoQuList(etKey.getText().toString().trim(), cityCode, false);
                        }
                    }
                }, 600);
            }
        });
    }

    private MCommAdapter<FangYuanEntity.CommunityInformationBean> searchAdapter;

    @Override
    public void doBusiness() {
        // Initial list, requested with an empty name and true as the third argument, unlike the
        // typed searches, which pass false.
        presenter.getXiaoQuList("", cityCode, true);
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
    public void setData(List<FangYuanEntity.CommunityInformationBean> communityInformationBean) {
        // Replaces the whole list with the rows of the latest query.
        searchAdapter.setData(communityInformationBean);
    }

}
