/*
 * Implements a full-width drop-down popup that lists PaiXuBean entries by name in a vertical
 * RecyclerView. Everything is built in the constructor: the layout is inflated, the list is handed
 * to the shared MCommAdapter, and the window size, transparent background and animation are set.
 * showPop then anchors the popup below a given view.
 */
package com.lorberix.agency.views.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;

import java.util.List;

public class PopPaixuView extends PopupWindow {
    private Context context;
    private List<PaiXuBean> list;

    /**
     * The list must be ready when the constructor runs, because initPopupWindow passes it to the
     * adapter immediately.
     */
    public PopPaixuView(Context context,List<PaiXuBean> list){
        this.context=context;
        this.list=list;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view= LayoutInflater.from(context).inflate(R.layout.pop_paixu_view,null);
        RecyclerView rv_paixu=view.findViewById(R.id.rv_paixu);
        rv_paixu.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's empty-data callback and initViews hook do nothing here; only the row
        // layout and bindData matter.
        MCommAdapter<PaiXuBean> adapter =new MCommAdapter(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<PaiXuBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_paixu_view;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View rootView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int type, PaiXuBean dataBean) {
                TextView tv_name=(TextView) holder.getView(R.id.tv_name);
                // Each row shows only getName() of its bean.
                tv_name.setText(dataBean.getName());
            }
        });
        rv_paixu.setAdapter(adapter);
        adapter.setData(list);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent drawable, so only the inflated layout is visible around the content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.PopupWindowAnimStyle);
    }

    public void showPop(final View v) {
        setFocusable(true);
        setTouchable(true);
        // With focusable and outsideTouchable both true, a tap outside the popup or the back key
        // closes it.
        setOutsideTouchable(true);
        showAsDropDown(v, 0, 0);
    }
}
