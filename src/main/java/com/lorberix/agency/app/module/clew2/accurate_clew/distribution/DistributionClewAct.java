/*
 * Lists the employees a clue may be given to, and assigns the clue on a tap. The clue id and kind
 * come from the intent before the views are built. doBusiness asks the presenter for the employee
 * list, which comes back in setEmployeeList and fills the adapter. Tapping a row sends the
 * assignment with that employee's id, and distributionSuccess then closes the screen.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.distribution;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;

import java.util.List;

/**
 * 分配线索: the store manager picks the employee who takes over a clue. Extras "id" (the clue)
 * and "type" ("1" house clue, "0" customer clue). Tapping an employee assigns the clue and closes
 * the screen.
 */
public class DistributionClewAct extends MvpAct<DistributionClewView, DistributionClewModel, DistributionClewPresenter> implements DistributionClewView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    /**
     * Clue id and kind from the extras. Every request here sends both, and the kind selects the
     * house or the customer request.
     */
    private String id;
    private String type;
    private MCommAdapter<DistributionBean> mCommAdapter;

    @Override
    public DistributionClewPresenter initPresenter() {
        return new DistributionClewPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_distribution_clew;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // Read here so that both are set before doBusiness sends the list request.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void viewInitialization() {
        setTitle("分配线索");
        setBackPress();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mCommAdapter = new MCommAdapter<DistributionBean>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean noData) {
                // The adapter reports whether it holds rows; the list and the empty placeholder
                // are never shown together.
                if (noData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<DistributionBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_distribution_employee;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, final DistributionBean bean) {
                holder.setText(R.id.tv_name, bean.getEmployee_name());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Assigns the clue to this row's employee. Nothing on screen changes until
                        // distributionSuccess runs.
                        presenter.distribution(id, type, bean.getId());
                    }
                });
            }
        });
        recycler.setAdapter(mCommAdapter);
    }

    @Override
    public void doBusiness() {
        presenter.getEmployeeList(id, type);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void setEmployeeList(List<DistributionBean> list) {
        // After a list error the presenter passes an empty list rather than nothing, so the
        // adapter is reset either way.
        mCommAdapter.setData(list);
    }

    @Override
    public void distributionSuccess() {
        // The presenter calls this after the server accepts the assignment and the "Distribution"
        // event has been posted.
        finish();
    }
}
