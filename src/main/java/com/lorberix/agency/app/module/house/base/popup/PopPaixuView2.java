/*
 * Shows sort options as a single-choice list in a popup. pos marks the highlighted row and
 * resetPos the last confirmed one. Tapping a row moves pos, the reset button moves it back to 0,
 * and confirm copies pos into resetPos and passes pos and its bean to the OnPaixuConfirm listener.
 * On dismiss, pos returns to resetPos, so a choice that was never confirmed is dropped.
 */
package com.lorberix.agency.app.module.house.base.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.views.pop.PaiXuBean;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;

import java.util.ArrayList;
import java.util.List;

public class PopPaixuView2 extends PopFilterBaseView {
    private MCommAdapter<PaiXuBean> paixuAdapter;
    /**
     * Replaced by the constructor argument before viewInit hands it to the adapter.
     */
    private List<PaiXuBean> list = new ArrayList<>();
    private int pos = 0;
    /**
     * Last confirmed position. The dismiss listener restores pos from it.
     */
    private int resetPos = 0;
    private View ll_reset;

    /**
     * The list must be assigned before viewInit, which passes it to the adapter.
     */
    public PopPaixuView2(Context mContext, OnPaixuConfirm popFilterBaseInterface, List<PaiXuBean> paiXus) {
        super(mContext, popFilterBaseInterface);
        this.list = paiXus;
        viewInit();
    }

    @Override
    public void setPopData() {
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // Dropping the unconfirmed choice needs a rebind so the highlight moves back.
                pos = resetPos;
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
                // Reset only highlights the first option. Nothing is reported until confirm is
                // pressed.
                pos = 0;
                paixuAdapter.notifyDataSetChanged();
            }
        });

        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetPos is saved before the callback, so a later dismiss keeps this choice.
                // list.get(pos) needs a non-empty list, since pos starts at 0.
                resetPos = pos;
                if (popFilterBaseInterface != null) {
                    ((OnPaixuConfirm) popFilterBaseInterface).setConfirm(pos, list.get(pos));
                }
            }
        });

        RecyclerView rv_paixu = popView.findViewById(R.id.rv_paixu);
        rv_paixu.setLayoutManager(new LinearLayoutManager(mContext));
        rv_paixu.setAdapter(paixuAdapter = new MCommAdapter<PaiXuBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<PaiXuBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_paixu_view;
            }

            @Override
            public void initViews(Context mContext, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, PaiXuBean item) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText("" + item.getName());
                // The highlight uses the view's selected state, set on every bind so recycled rows
                // do not keep a stale highlight.
                if (pos == position) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured at bind becomes pos, and all rows are rebound so
                        // only this one shows as selected.
                        pos = position;
                        paixuAdapter.notifyDataSetChanged();
                    }
                });
            }
        }));

        paixuAdapter.setData(list);
    }

    @Override
    public int getLayout() {
        return R.layout.pop_paixu_view;
    }

    /**
     * The base listener type is cast to this interface on confirm.
     */
    public interface OnPaixuConfirm extends PopFilterBaseInterface {
        void setConfirm(int pos, PaiXuBean paiXuBean);
    }
}
