/*
 * Lets the user pick a community from a searchable list and hands the chosen entry back to the
 * screen that opened it. Typing in the key field updates the clear button and, after a 600 ms
 * quiet period, asks SelectXqPresenter for matching communities. The presenter answers through
 * setData, which fills the adapter, and the adapter's no-data callback swaps the list for the
 * placeholder view. Tapping a row finishes the activity with that entry as its result.
 */
package com.lorberix.agency.app.module.house.selectxq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;

import java.util.List;

public class SelectXqAct extends MvpAct<SelectXqView, SelectXqModel, SelectXqPresenter> implements SelectXqView {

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
     * Receives each search response through setData and drives the list and empty-view switching
     * below.
     */
    private MCommAdapter<FangYuanEntity.CommunityInformationBean> searchAdapter;

    @Override
    public int setR_Layout() {
        return R.layout.act_select_qx;
    }

    @Override
    public SelectXqPresenter initPresenter() {
        return new SelectXqPresenter();
    }

    @Override
    public void baseInitialization() {
        this.setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // Binding must run first: etKey, iv_clear, rcv, viewEmpty and refreshLayout stay null
        // until ButterKnife fills them through SelectXqAct_ViewBinding.
        ButterKnife.bind(this);
        setTitle("小区名称");
        setBackPress();

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this button and schedules
                // a search with an empty key.
                etKey.setText("");
            }
        });

        // Both pull gestures are off, so the list only changes when a typed search returns.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {
                // When the adapter signals it has no rows, the placeholder takes the list's place;
                // otherwise the list is shown and the placeholder hidden.
                if (b) {
                    rcv.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<FangYuanEntity.CommunityInformationBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_select_xq;
            }

            @Override
            public void initViews(Context context, MCommVH mComHolder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH mComHolder, int position, FangYuanEntity.CommunityInformationBean bean) {
                mComHolder.setText(R.id.tv_msg, bean.getCommunity_name());
                mComHolder.setText(R.id.tv_address, bean.getCommunity_address());
                // A fresh listener is set on every bind, so a recycled row always returns the bean
                // now at its position.
                mComHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("searchResult", bean);
                        // Result code 200 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so
                        // the caller must test for 200 and read the entry under the key
                        // searchResult.
                        setResult(200, intent);
                        finish();
                    }
                });
            }
        });
        rcv.setAdapter(searchAdapter);
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Snapshot of the trimmed text at this edit; the delayed check below compares the
                // field against it.
                final String oldKey = s.toString().trim();
                if (TextUtils.isEmpty(oldKey)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
                // Search only once the text has stayed unchanged for the delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // s is the live Editable, so by now it holds the latest text, and a search
                        // runs only if nothing changed since this edit. Example: typing a, then b
                        // 200 ms later, posts checks for a and ab; at 600 ms the first sees ab and
                        // skips, and at 800 ms the second matches and searches ab.
                        if (oldKey.equals(s.toString().trim())) {
                            presenter.getXiaoQuList(etKey.getText().toString().trim());
                        }
                    }
                }, 600);
            }
        });
    }


    @Override
    public void doBusiness() {
        // First load uses the field's current text, which is an empty key unless something is
        // already typed.
        presenter.getXiaoQuList(etKey.getText().toString().trim());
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
    public void setData(List<FangYuanEntity.CommunityInformationBean> data) {
        searchAdapter.setData(data);
    }
}
