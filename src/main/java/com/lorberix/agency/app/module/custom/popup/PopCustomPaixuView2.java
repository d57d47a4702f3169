/*
 * A popup that lists sort options and highlights one of them by index. Tapping a row moves the
 * highlight. The reset area moves it back to the first row, and confirm passes the index and bean
 * to the OnPaixuConfirm callback given at construction. Two indices are kept: pos is the row the
 * adapter draws as selected, and resetPos is the last confirmed row. The dismiss listener copies
 * resetPos back into pos, so a choice made without confirming is dropped.
 */
package com.lorberix.agency.app.module.custom.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.views.pop.PaiXuBean;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;

import java.util.ArrayList;
import java.util.List;

public class PopCustomPaixuView2 extends PopFilterBaseView {

    private MCommAdapter<PaiXuBean> paixuAdapter;
    private View ll_reset;

    private List<PaiXuBean> list = new ArrayList<>();
    /**下标*/
    private int pos = 0;
    /**
     * Index last confirmed; the dismiss listener restores the highlight from this value.
     */
    private int resetPos=0;

    public PopCustomPaixuView2(Context context, OnPaixuConfirm onPaixuConfirm, List<PaiXuBean> list) {
        super(context, onPaixuConfirm);
        // The list is assigned before viewInit runs because viewInit hands it to the adapter.
        // Confirm reads list.get(pos), and pos starts at 0, so the list needs at least one entry.
        this.list = list;
        viewInit();
    }

    @Override
    public void setPopData() {
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                pos=resetPos;
                paixuAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void viewInit() {
        ll_reset = popView.findViewById(R.id.ll_reset);
        ll_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only moves the highlight to row 0, the row labelled as the default. It
                // does not touch resetPos and does not notify the callback.
                pos=0;
                paixuAdapter.notifyDataSetChanged();
            }
        });
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording the confirmed index here keeps this choice when the popup is later
                // dismissed.
                resetPos=pos;
                if(popFilterBaseInterface!=null){
                    ((OnPaixuConfirm)popFilterBaseInterface).setConfirm(pos,list.get(pos));
                }
            }
        });
        RecyclerView rv_paixu = popView.findViewById(R.id.rv_paixu);
        rv_paixu.setLayoutManager(new LinearLayoutManager(mContext));
        paixuAdapter = new MCommAdapter<PaiXuBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean flag) {

            }
        }, new MCommVH.MCommVHInterface<PaiXuBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, PaiXuBean bean) {
                TextView tv_name = holder.getView(R.id.tv_name);
                // Only the first row gets the default suffix, so the list is expected to put the
                // default sort first.
                tv_name.setText(bean.getName()+(position==0?"(默认)":""));
                // Every row is set explicitly, selected or not, so a recycled view never keeps the
                // selected state of the row it showed before.
                if(pos==position){
                    tv_name.setSelected(true);
                }else {
                    tv_name.setSelected(false);
                }
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap only moves pos and redraws all rows to clear the old highlight;
                        // nothing is reported until confirm.
                        pos=position;
                        paixuAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_paixu_view;
            }
        });
        rv_paixu.setAdapter(paixuAdapter);
        paixuAdapter.setData(list);
    }

    @Override
    public int getLayout() {
        return R.layout.pop_paixu_view1;
    }

    public interface OnPaixuConfirm extends PopFilterBaseInterface {
        void setConfirm(int pos, PaiXuBean bean);
    }
}
