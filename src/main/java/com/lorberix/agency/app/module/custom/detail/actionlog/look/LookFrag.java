/*
 * Shows a customer's take-look records in a pull-to-refresh list with paging. doBusiness and
 * pull-to-refresh ask LookPresenter for the first page with isReset true, load-more asks for the
 * next page with false, and LookList replaces or appends rows and stops both refresh indicators.
 * Rows are bound much like the follow-up list: a top margin on the first row, visibility of three
 * views by position, and "--" wherever house data is missing.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.look;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

public class LookFrag extends MvpFrag<LookView, LookModel,LookPresenter > implements LookView {
    @BindView(R.id.rcv)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set once from the arguments and reused by every request, so refresh and load-more ask about
     * the same customer.
     */
    private String id;

    public LookPresenter initPresenter() {
        return new LookPresenter();
    }

    public static LookFrag newInstance(String id) {
        LookFrag frag = new LookFrag();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            frag.setArguments(bundle);
        return frag;
    }


    public void viewInitialization() {
        // Needs the "id" argument from newInstance; getArguments() is null otherwise and this line
        // throws.
        id = getArguments().getString("id");
        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        recycler.setLayoutManager(manager);
        adapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData){
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                }else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<LookBean>() {
            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_client_look;
            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int i, LookBean lookBean) {
                ViewGroup.LayoutParams params = mCommVH.itemView.getLayoutParams();
                // Specs of 0 are UNSPECIFIED, so the row reports its natural height.
                mCommVH.itemView.measure(0, 0);
                int height = mCommVH.itemView.getMeasuredHeight(); //绘制高度
                // A fresh params object on each bind clears a top margin a recycled row carried
                // from row 0; only row 0 gets the 24dp top margin, and unlike the follow-up list
                // the last row gets no bottom margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params.width, params.height);
                if(i == 0) {
                    layoutParams.setMargins(0, ResourceUtils.dp2px(getMContext(), 24), 0, 0);
                }
                mCommVH.itemView.setLayoutParams(layoutParams);
                View view1 = mCommVH.getView(R.id.view1);
                View view2 = mCommVH.getView(R.id.view2);
                View view3 = mCommVH.getView(R.id.view3);
                // view3 is the measured height less 18dp, so a row measuring 300 with dp2px
                // returning 54 gives 246.
                int heights = height - ResourceUtils.dp2px(getMContext(), 18);
                // The cast holds only while view3's parent in item_client_look is a LinearLayout.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view3.getLayoutParams();
                params1.height = heights;
                view3.setLayoutParams(params1);
                // For 3 rows: row 0 hides view1, row 1 shows all three, row 2 hides view2 and
                // removes view3; a single row hides view1 and view2 and removes view3.
                if (i == 0) {
                    if (adapter.getBeanList().size() - 1 == 0) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        view3.setVisibility(View.GONE);
                    } else {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                } else if (i == adapter.getBeanList().size() - 1) {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                }
                // Without a house block, all three house labels fall back to "--".
                if(lookBean.getHouseInformation() != null) {
                    // String.valueOf turns a null type into "null", which lands in default and
                    // shows "--" where a switch on a null String would throw.
                    switch (String.valueOf(lookBean.getHouseInformation().getTransaction_type())) {
                        case "1":
                            mCommVH.setText(R.id.tv_biaoqian, "买房");
                            break;
                        case "2":
                            mCommVH.setText(R.id.tv_biaoqian, "租房");
                            break;
                        case "3":
                            mCommVH.setText(R.id.tv_biaoqian, "租售");
                            break;
                        default:
                            mCommVH.setText(R.id.tv_biaoqian, "--");
                            break;
                    }
                    mCommVH.setText(R.id.tv_bianhao, lookBean.getHouseInformation().getHousing_number());
                    // A missing community block shows "--" in place of a name.
                    mCommVH.setText(R.id.tv_fangyuan, lookBean.getHouseInformation().getCommunityInformation() != null
                            ? lookBean.getHouseInformation().getCommunityInformation().getCommunity_name() : "--");
                }else {
                    mCommVH.setText(R.id.tv_biaoqian,"--");
                    mCommVH.setText(R.id.tv_bianhao,"--");
                    mCommVH.setText(R.id.tv_fangyuan,"--");
                }
                // Time and summary are set straight from the record, with no "--" fallback.
                mCommVH.setText(R.id.tv_time,lookBean.getTake_look_time());
                mCommVH.setText(R.id.tv_content,lookBean.getTake_summarize());
            }
        });
        recycler.setAdapter(adapter);
        // Pull-to-refresh restarts paging with a fresh request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getLookList(id,true);
            }
        });
        // Load-more asks for the page after the last one requested.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getLookList(id,false);
            }
        });
    }
    /**
     * Built in viewInitialization; bindData reads its bean list size to find the last row.
     */
    private MCommAdapter<LookBean> adapter;

    public void doBusiness() {
        // Loads the first page, the same way a pull-to-refresh does.
        presenter.getLookList(id,true);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }
    /**
     * Both indicators are finished on every reply, so whichever spinner started the load is
     * stopped.
     */
    @Override
    public void LookList(List<LookBean> list,boolean isReset) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // isReset true replaces the rows with this page, false appends it after them.
        if (isReset){
            adapter.setData(list);
        }else {
            adapter.addData(list);
        }
    }
    public void baseInitialization() {
    }

    public void onWakeBussiness() {

    }

    public int setR_Layout() {
        return R.layout.frag_client_look;
    }
}
