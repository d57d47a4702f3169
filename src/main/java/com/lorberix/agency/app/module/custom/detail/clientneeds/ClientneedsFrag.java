/*
 * Shows a customer's needs in one list, choosing the requests by a type code. "338" runs
 * getBuyNeedList, "339" runs getRentNeedList, and "340" runs the buy request, after which the
 * presenter chains the rent request. The code comes from the arguments and can be replaced later
 * by a RefreshTypeEvent. Each list setter then decides from the current code whether to replace,
 * append or drop a result. Every row has an edit button that opens a web page with the row's
 * original JSON. The page path is chosen by the row type the presenter assigned.
 */
package com.lorberix.agency.app.module.custom.detail.clientneeds;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.eventbus.RefreshTypeEvent;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户需求
 */
public class ClientneedsFrag extends MvpFrag<ClientneedsView, ClientneedsModel, ClientneedsPresenter> implements ClientneedsView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The current type code. It is set in viewInitialization and overwritten by refreshList, and
     * the setters branch on its value when a result arrives, not on the value at request time.
     */
    private String type;
    /**
     * Customer id from the arguments, passed to every request.
     */
    private String id;
    private MCommAdapter<ClientNeedsBean> adapter;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    @Override
    public ClientneedsPresenter initPresenter() {
        return new ClientneedsPresenter();
    }

    @Override
    public void baseInitialization() {
        // Pairs with the unregister in onDestroy. refreshList receives events only while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The new type is stored before loading, so later list callbacks
     * branch on it; other codes load nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTypeEvent event) {
        type = event.getType();
        switch (type) {
            case "338":
                presenter.getBuyNeedList(id, "338");
                break;
            case "339":
                presenter.getRentNeedList(id);
                break;
            case "340":
                presenter.getBuyNeedList(id, "340");
                break;
        }
    }

    /**
     * viewInitialization reads back both the "type" and "id" keys.
     */
    public static ClientneedsFrag newInstance(String type, String customid) {
        ClientneedsFrag frag = new ClientneedsFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", customid);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void viewInitialization() {
        // doBusiness switches on this value, and a switch on a null String throws
        // NullPointerException, so the argument must be present.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // isNoData swaps between the list and the empty view.
        adapter = new MCommAdapter<ClientNeedsBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<ClientNeedsBean>() {
            @Override
            public void initViews(Context mContext, MCommVH viewholder, View itemView) {

            }

            @Override
            public void bindData(Context mContext, MCommVH viewholder, int position, ClientNeedsBean bean) {
                TextView tvNeedType = (TextView) viewholder.getView(R.id.tv_tv_need_type);
                TextView tvNeed = (TextView) viewholder.getView(R.id.tv_need);
                TextView tvyixianzqyuTitle = (TextView) viewholder.getView(R.id.tv_yixiang_quyu_title);
                TextView tvyixianzqyu = (TextView) viewholder.getView(R.id.tv_yixiang_quyu);
                TextView tvyixianxiaoquTitle = (TextView) viewholder.getView(R.id.tv_yixiang_xiaoqu_title);
                TextView tvyixianxiaoqu = (TextView) viewholder.getView(R.id.tv_yixiang_xiaoqu);

                tvNeedType.setText(bean.getTypeText());
                tvNeed.setText(bean.getText());
                //意向区域与意向小区
                if (TextUtils.isEmpty(bean.getBlock_text())) {
                    tvyixianzqyuTitle.setVisibility(View.GONE);
                    tvyixianzqyu.setVisibility(View.GONE);
                } else {
                    tvyixianzqyuTitle.setVisibility(View.VISIBLE);
                    tvyixianzqyu.setVisibility(View.VISIBLE);
                    tvyixianzqyu.setText(bean.getBlock_text());
                }

                if (TextUtils.isEmpty(bean.getIntended_community_text())) {
                    tvyixianxiaoquTitle.setVisibility(View.GONE);
                    tvyixianxiaoqu.setVisibility(View.GONE);
                } else {
                    tvyixianxiaoquTitle.setVisibility(View.VISIBLE);
                    tvyixianxiaoqu.setVisibility(View.VISIBLE);
                    tvyixianxiaoqu.setText(bean.getIntended_community_text());
                }


                // Rows typed "1" by the presenter's buy mapping open the buy page. Every other
                // type, including the rent rows' "2", opens the lease page. Both pages start from
                // the row's orginJson.
                viewholder.getView(R.id.iv_edit_need).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(bean.getType())) {
                            FazH5WebAct.startAct(
                                    getMContext(),
                                    "/pages/customer/buy/buy",
                                    bean.orginJson,
                                    "编辑需求",
                                    "");
                        } else {
                            FazH5WebAct.startAct(
                                    getMContext(),
                                    "/pages/customer/lease/lease",
                                    bean.orginJson,
                                    "编辑需求",
                                    "");
                        }
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_client_needs;
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {
        // Same dispatch as refreshList, but on the type from the arguments. An unlisted code makes
        // no request and leaves the list as it is.
        switch (type) {
            case "338":
                //买房需求
                presenter.getBuyNeedList(id, "338");
                break;
            case "339":
                //租房需求
                presenter.getRentNeedList(id);
                break;
            case "340":
                //买租都有需求
                presenter.getBuyNeedList(id, "340");
                break;
        }

    }

    @Override
    public Context getMContext() {
        // The host activity serves as the context for the layout manager, the adapter and the edit
        // page launch.
        return getActivity();
    }


    @Override
    public void setBuyNeedList(List<ClientNeedsBean> list) {
        // Both codes replace the list: for "340" the rent result, requested once this one has
        // come, appends to it, so the list holds both kinds. Results for a code not listed here
        // are dropped.
        switch (type) {
            case "338":
                //买房需求
                adapter.setData(list);
                break;
            case "340":
                //买租都有需求
                adapter.setData(list);
                break;
        }

    }

    @Override
    public void setRentNeedList(List<ClientNeedsBean> list) {
        // "339" replaces; "340" appends to the buy needs that came first; any other type drops
        // the result.
        switch (type) {
            case "339":
                //租房需求
                adapter.setData(list);
                break;
            case "340":
                //买租都有需求
                adapter.addData(list);
                break;
        }

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_client_needs;
    }
}
