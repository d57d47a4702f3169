/*
 * Shows a single-choice sort list in a popup and reports the confirmed choice. pos holds the
 * highlighted row while the popup is open, and resetPos holds the last confirmed row. Row taps and
 * the reset button only move pos. Confirm copies pos into resetPos and calls the listener, and
 * dismissing copies resetPos back, so taps that were not confirmed are dropped. Each change to pos
 * is followed by notifyDataSetChanged so bindData redraws the highlight.
 */
package com.lorberix.agency.app.module.house.base.newhouse.popup;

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

/**
 * 排序
 */
public class PopNewHousePaixuView2 extends PopFilterBaseView {

   private MCommAdapter<PaiXuBean> paixuAdapter;
   private List<PaiXuBean> list=new ArrayList<>();
   private int pos=0;//选择的项
   /**
    * Last confirmed index, which starts at 0, so a dismiss before any confirm highlights the first
    * row.
    */
   private int resetPos=0;//重置

    public PopNewHousePaixuView2(Context context, OnPaixuConfirm onPaixuConfirm,List<PaiXuBean> list) {
        super(context, onPaixuConfirm);
        // The list is assigned before viewInit because viewInit passes this field to setData. The
        // empty list from the field initializer is replaced rather than filled.
        this.list=list;
        viewInit();
    }
    @Override
    public void setPopData() {
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // Example: confirm row 2 (resetPos=2), reopen, tap row 4 (pos=4) and dismiss
                // without confirming. pos returns to 2 and row 2 is highlighted again.
                pos=resetPos;
                paixuAdapter.notifyDataSetChanged();
            }
        });
    }

    private View ll_reset;

    @Override
    public int getLayout() {
        return R.layout.pop_paixu_view;
    }

    @Override
    public void viewInit() {
        ll_reset = popView.findViewById(R.id.ll_reset);
        ll_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset highlights row 0 but commits nothing. resetPos and the listener change
                // only on confirm, so dismissing after a reset brings back the earlier choice.
                pos=0;
                paixuAdapter.notifyDataSetChanged();
            }
        });
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is saved first so the choice survives the dismiss handler, which copies
                // resetPos back into pos. The listener gets both the index and the bean at that
                // index in list.
                resetPos=pos;
                if(popFilterBaseInterface!=null){
                    ((OnPaixuConfirm)popFilterBaseInterface).setConfirm(pos,list.get(pos));
                }
            }
        });



        RecyclerView rvPaixu = (RecyclerView) popView.findViewById(R.id.rv_paixu);
        rvPaixu.setLayoutManager(new LinearLayoutManager(mContext));
        rvPaixu.setAdapter(paixuAdapter=new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean empty) {

            }
        }, new MCommVH.MCommVHInterface<PaiXuBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_paixu_view;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View parentView) {

            }

            @Override
            public void bindData(Context context, MCommVH viewHolder, final int position, PaiXuBean bean) {
                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
                tv_name.setText(""+bean.getName());
                // Each bind compares its own position with pos, so after a full refresh exactly
                // one row, the one at pos, is selected.
                if(pos==position){
                    tv_name.setSelected(true);
                }else{
                    tv_name.setSelected(false);
                }
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured for each bind. Rebinding every row clears the
                        // selected state of the row that was chosen before.
                        pos=position;
                        paixuAdapter.notifyDataSetChanged();
                    }
                });
            }
        }));
        paixuAdapter.setData(list);
    }

    /**
     * 确定排序
     */
    public interface OnPaixuConfirm extends PopFilterBaseInterface{
       void  setConfirm(int pos,PaiXuBean bean);
    }

}
