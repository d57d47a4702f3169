/*
 * Shows a paged list of new-house listings limited to the ones the user has collected, with
 * pull-to-refresh and load-more. The presenter fetches each page and hands the rows back through
 * setCollectList, which either replaces the adapter's data on a refresh or appends it on
 * load-more. The adapter's empty callback swaps the list for an empty view. Registering with the
 * default EventBus in baseInitialization and unregistering in onDestroy lets any
 * NewHouseCollectEvent reload page one in between. Tapping a row opens the detail screen for that
 * listing.
 */
package com.lorberix.agency.app.module.myself.guanzhu.newhousecollectfrag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.detail.NewHouseDetailAct;
import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;
import com.lorberix.agency.common.eventbus.NewHouseCollectEvent;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseCollectFrag extends MvpFrag<NewHouseCollectView, NewHouseCollectModel, NewHouseCollectPresenter>
        implements NewHouseCollectView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Assigned in viewInitialization; every page delivered to setCollectList goes into this
     * adapter, replacing or extending its rows.
     */
    private MCommAdapter<NewHouseBean> newHouseAdapter;

    @Override
    public NewHouseCollectPresenter initPresenter() {
        return new NewHouseCollectPresenter();
    }

    @Override
    public void baseInitialization() {
        // This registration pairs with the unregister in onDestroy; getEvent only receives events
        // while the fragment is registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; any such event discards the current paging and asks for
     * page one again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(NewHouseCollectEvent event) {
        presenter.getNewHouseList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to the destroyed fragment and from
        // calling into it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewInitialization() {
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The first callback switches between the list and the empty view whenever the adapter
        // reports whether it has data. The second callback supplies the row layout and binds each
        // bean into a holder.
        newHouseAdapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if(isNoData){
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                }else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<NewHouseBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_new_house;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, NewHouseBean bean) {
                FlexboxLayout flexbox = (FlexboxLayout) holder.getView(R.id.flexbox);
                ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                GlideUtils.loadImage(getMContext(),bean.getCommunity().getCover_image(),iv_img,R.mipmap.ic_fangyuan_noimg);
                holder.setText(R.id.tv_name,bean.getCommunity_name());
                holder.setText(R.id.tv_biaoqian,bean.getNew_status_text());
                holder.setText(R.id.tv_level,bean.getLevel_text());
                // The address is the city name, a space, then the region name, so a city "A" and a
                // region "B" show as "A B".
                holder.setText(R.id.tv_address,bean.getCommunity().getDistrictRelated().getCity_name()+" "+bean.getCommunity().getRegionDistrictRelated().getRegion_name());
                // The unit is appended to the average price as text, so an average price of 12000
                // shows as 12000元/㎡.
                holder.setText(R.id.tv_price,bean.getAvg_price()+"元/㎡");
                setFlexbox(bean.getNew_label_text(),flexbox);
                // A new listener is set on every bind, so a recycled holder always opens the bean
                // it currently shows rather than the one it was first bound to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the listing id under the key "id".
                        Bundle bundle = new Bundle();
                        bundle.putString("id",bean.getId());
                        gotoActivity(NewHouseDetailAct.class,false,bundle);
                    }
                });
            }

        });
        recycler.setAdapter(newHouseAdapter);

        // Pull-to-refresh restarts paging at page one, and load-more asks the presenter for the
        // page after the current one.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getNewHouseList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getNewHouseList(false);
            }
        });

    }
    /**
     * Rebuilds the tag row from scratch. removeAllViews is needed because holders are recycled and
     * would otherwise keep the tags of an earlier row. Each label becomes a small grey TextView
     * with pixel padding and a 12px right margin, so the flexbox can wrap the tags onto new lines.
     */
    public void setFlexbox(List<String> new_label_text, FlexboxLayout flexbox) {
        flexbox.removeAllViews();
        for (int i = 0; i < new_label_text.size(); i++) {
            String s = new_label_text.get(i);
            TextView textView = new TextView(getMContext());
            textView.setText(s);
            textView.setTextSize(9);
            textView.setPadding(8, 3, 8, 3);
            textView.setTextColor(getResources().getColor(R.color.c_a3aaae));
            textView.setBackgroundResource(R.drawable.shape_45d1d0d0_2);

            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 12, 0);
            textView.setLayoutParams(layoutParams);
            flexbox.addView(textView);
        }

    }

    @Override
    public void doBusiness() {
        // Loads the first page when the fragment starts its work.
        presenter.getNewHouseList(true);
    }

    @Override
    public Context getMContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void setCollectList(boolean isRefresh, List<NewHouseBean> list) {
        // Both finish calls run whichever gesture started the request, so any spinning indicator
        // stops. A refresh replaces the rows and a load-more appends them. Any exception thrown
        // inside this block is caught and ignored.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (isRefresh) {
                newHouseAdapter.setData(list);
            } else {
                newHouseAdapter.addData(list);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_guanzhu;
    }


}
