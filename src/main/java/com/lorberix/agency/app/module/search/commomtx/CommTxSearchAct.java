/*
 * Lets the user pick one item from a list fetched by a request the caller supplies, filtering it
 * live by substring as they type, and returns the chosen item to the caller. startAct puts a
 * title, the request and a sample bean into the intent, and baseInitialization reads them back.
 * viewInitialization builds the list adapter. doBusiness then fires the request and attaches the
 * text watcher. The response is parsed into objects of the sample bean's runtime class and kept in
 * allBeans, and showDataByKey copies the matching ones into showBeans for the adapter. Tapping a
 * row returns result code 200 with the item under "searchResult" and closes the screen.
 */
package com.lorberix.agency.app.module.search.commomtx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.net.BaseRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommTxSearchAct extends MvpAct<ICommTxSearchView, ICommTxSearchModel, CommTxSearchPresenter>
        implements ICommTxSearchView {

    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.view_empty)
    View view_empty;

    private String title;
    private BaseRequest req;
    /**
     * Sample object whose runtime class sets the type each response element is parsed into; doMap
     * reads only its class, not its field values.
     */
    private Object bean;
    /**
     * Full parsed result set, replaced as a whole on each successful response. showBeans is the
     * filtered subset for the adapter, cleared and refilled on every filter pass, so the adapter
     * is always handed the same list instance.
     */
    private List allBeans = new ArrayList();
    private List showBeans = new ArrayList();
    private MCommAdapter searchAdapter;


    /**
     * context must be an Activity and bean must be Serializable; if a cast fails or the start
     * throws, the exception is swallowed and nothing opens. code is the request code the caller
     * receives with the result.
     */
    public static void startAct(Context context, String title, Object bean, BaseRequest req, int code) {
        try {
            Intent intent = new Intent(context, CommTxSearchAct.class);
            intent.putExtra("title", title);
            intent.putExtra("searchReq", req);
            intent.putExtra("bean", (Serializable) bean);
            ((Activity) context).startActivityForResult(intent, code);
        } catch (Exception e) {
        }
    }


    @Override
    public CommTxSearchPresenter initPresenter() {
        return new CommTxSearchPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);

        // These keys must match the ones startAct writes.
        title = getIntent().getStringExtra("title");
        req = (BaseRequest) getIntent().getSerializableExtra("searchReq");
        bean = getIntent().getSerializableExtra("bean");


    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle(title);
        // Refresh and load-more are both off because the whole list comes from one request and
        // filtering is done locally.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        rcv.setLayoutManager(new LinearLayoutManager(this));
        // The first callback switches between the list and view_empty whenever the adapter reports
        // whether it has rows, so a filter that matches nothing shows the empty view.
        searchAdapter = new MCommAdapter(this, new MCommAdapter.MCommAdapterInterface() {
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
        }, new MCommVH.MCommVHInterface<Object>() {
            @Override
            public void bindData(Context context, MCommVH holder, int position, Object bean) {
                // Each row shows the item's toString(), which is also the text the filter matches,
                // so users search exactly what they see.
                holder.setText(R.id.tv_msg, bean.toString());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("searchResult", (Serializable) bean);
                        // Callers must check for result code 200 and the key "searchResult"; the
                        // item sent back is the object held in allBeans.
                        setResult(200, intent);
                        finish();
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_list_comm_txsearch;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {
            }
        });
        rcv.setAdapter(searchAdapter);
    }

    @Override
    public void doBusiness() {
        // doMap converts the response before onSuccess receives it. onError does nothing, so on
        // failure allBeans stays as it was (empty at first).
        presenter.doCommRequest(req, true, false, new BasePresent.DoCommRequestInterface<BaseResponse, List>() {
            @Override
            public void doStart() {

            }

            @Override
            public List doMap(BaseResponse response) {
                // Parses response.datas as a JSON array whose elements take bean's runtime class,
                // so bean must be non-null by this point.
                allBeans = JSONArray.parseArray(response.datas, bean.getClass());
                return allBeans;
            }

            @Override
            public void onSuccess(List s) throws Exception {
                // Filters by whatever key is already typed, so text entered before the response
                // arrived is applied at once.
                showDataByKey();
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // The filter reruns after every edit; until the response arrives allBeans is empty, so
        // every pass yields an empty list.
        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showDataByKey();
            }
        });
    }

    /**
     * When ToolUtils.isNull reports the key as empty, every item is shown. Otherwise only items
     * whose toString() contains the key as a case-sensitive substring are kept, in allBeans order;
     * for example, key "ab" keeps "cab" but not "AB".
     */
    public void showDataByKey() {
        String key = et_key.getText().toString();
        showBeans.clear();
        if (ToolUtils.isNull(key)) {
            showBeans.addAll(allBeans);
        } else {
            for (Object s : allBeans) {
                if (s.toString().contains(key)) {
                    showBeans.add(s);
                }
            }
        }
        searchAdapter.setData(showBeans);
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
        return R.layout.act_comm_txsearch;
    }
}
