package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoqx;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqMdeol;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqPresenter;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqView;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf.HaibaoSearchEsfAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;

import java.util.List;

/**
 * Community picker of the poster house search: the same search as SearchXqAct, but choosing a
 * community opens HaibaoSearchEsfAct with the community name, the transaction type ("type") and
 * the poster id ("billId") this screen was started with.
 */
public class HaibaoSearchXqAct extends MvpAct<SearchXqView, SearchXqMdeol, SearchXqPresenter> implements SearchXqView {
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

    private String type;
    private String billId;
    private MCommAdapter<FangYuanEntity.CommunityInformationBean> searchAdapter;

    @Override
    public SearchXqPresenter initPresenter() {
        return new SearchXqPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        type = getIntent().getStringExtra("type");
        billId = getIntent().getStringExtra("billId");
    }

    @Override
    public void viewInitialization() {
        setTitle("小区名称");
        setBackPress();
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etKey.setText("");
            }
        });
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
            public void bindData(Context context, MCommVH holder, int position, final FangYuanEntity.CommunityInformationBean bean) {
                holder.setText(R.id.tv_msg, bean.getCommunity_name());
                holder.setText(R.id.tv_address, bean.getCommunity_address());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("name", bean.getCommunity_name());
                        bundle.putString("billId", billId);
                        gotoActivity(HaibaoSearchEsfAct.class, false, bundle);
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
            public void afterTextChanged(final Editable s) {
                final String oldKey = s.toString().trim();
                iv_clear.setVisibility(TextUtils.isEmpty(oldKey) ? View.GONE : View.VISIBLE);
                // Searches only once the text has stayed the same for 600 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (oldKey.equals(s.toString().trim())) {
                            presenter.getXiaoQuList(oldKey, null, false);
                        }
                    }
                }, 600);
            }
        });
    }

    @Override
    public void doBusiness() {
        presenter.getXiaoQuList("", null, true);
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
        searchAdapter.setData(communityInformationBean);
    }
}
