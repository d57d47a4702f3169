/*
 * Shows a customer's follow-up records as a vertical list, with an empty view when there are none.
 * newInstance stores the id in the arguments, viewInitialization reads it and builds the adapter,
 * doBusiness asks FollowUpPresenter for the detail, and setCustomDetail puts the returned
 * follow-ups into the adapter. Each row gets margins and the heights and visibility of view1 to
 * view3 from its position in the list.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.followup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.ResourceUtils;

public class FollowUpFrag extends MvpFrag<FollowUpView, FollowUpModel, FollowUpPresenter> implements FollowUpView{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    /**
     * Set in viewInitialization and sent in doBusiness, so viewInitialization must run first;
     * setCustomDetail also needs the adapter it builds.
     */
    private String id;

    public FollowUpPresenter initPresenter() {
        return new FollowUpPresenter();
    }

    /**
     * The key "id" must match the one read back in viewInitialization.
     */
    public static FollowUpFrag newInstance(String s) {
        FollowUpFrag frag = new FollowUpFrag();
            Bundle bundle = new Bundle();
            bundle.putString("id", s);
            frag.setArguments(bundle);
        return frag;
    }


    public void viewInitialization() {
        // getArguments() is null for a fragment made without newInstance, and this line then
        // throws.
        id = getArguments().getString("id");
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getMContext());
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
        }, new MCommVH.MCommVHInterface<CustomDetailBean.FollowUpsBean>() {
            @Override
            public void initViews(Context context, MCommVH mCommVH, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_client_followup;
            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int i, CustomDetailBean.FollowUpsBean followUpsBean) {
                ViewGroup.LayoutParams params = mCommVH.itemView.getLayoutParams();
                // Both measure specs are 0, that is UNSPECIFIED with size 0, so the row reports
                // its natural unconstrained height.
                mCommVH.itemView.measure(0, 0);
                int height = mCommVH.itemView.getMeasuredHeight(); //绘制高度
                // A fresh params object on each bind keeps the old width and height but drops
                // margins a recycled row got at another position.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params.width, params.height);
                // With five rows, row 0 gets a 24dp top margin, row 4 a 16dp bottom margin and
                // rows 1 to 3 none; a single row is row 0 and only gets the top margin.
                if(i == 0) {
                    layoutParams.setMargins(0, ResourceUtils.dp2px(getMContext(), 24), 0, 0);
                }else if(i == adapter.getBeanList().size() - 1) {
                    layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(getMContext(), 16));
                }
                mCommVH.itemView.setLayoutParams(layoutParams);
                View view1 = mCommVH.getView(R.id.view1);
                View view2 = mCommVH.getView(R.id.view2);
                View view3 = mCommVH.getView(R.id.view3);
                // view3 takes the row's measured height less 18dp; if dp2px gives 54 for that and
                // the row measures 300, view3 is 246 tall.
                int heights = height - ResourceUtils.dp2px(getMContext(), 18);
                // The cast holds only while view3 sits inside a LinearLayout in
                // item_client_followup.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view3.getLayoutParams();
                params1.height = heights;
                view3.setLayoutParams(params1);
                // view1 is hidden on the first row, view2 on the last, and view3 is removed from
                // layout on the last; INVISIBLE keeps the space, GONE frees it.
                if (i == 0) {
                    // A one-row list is both first and last, so all three views are hidden.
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
                mCommVH.setText(R.id.tv_biaoqian,followUpsBean.getFollow_up_label_text());
                mCommVH.setText(R.id.tv_time,followUpsBean.getCreate_time());
                mCommVH.setText(R.id.tv_content,followUpsBean.getFollow_up_content());
            }
        });
        recycler.setAdapter(adapter);
    }
    private MCommAdapter<CustomDetailBean.FollowUpsBean> adapter;

    public void doBusiness() {
        presenter.getFollowDetail(id);
    }
    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setCustomDetail(CustomDetailBean customDetail) {
        // Replaces every row with the follow-ups from the response.
        adapter.setData(customDetail.getFollowUps());
    }

    public void baseInitialization() {
    }

    public void onWakeBussiness() {

    }

    public int setR_Layout() {
        return R.layout.frag_client_followup;
    }
}
