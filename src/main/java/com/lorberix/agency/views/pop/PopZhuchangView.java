/*
 * Shows a full-width popup listing the name of each NewHouseDetailBean.ContactsBean it is given,
 * and reports the tapped contact to the listener passed at construction. The constructor builds
 * the window, wires the cancel view and fills the adapter. showPop displays it through
 * ToolUtils.popupWindowShowBottom and dims the activity window, and the dismiss listener restores
 * full opacity however the window closes.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.detail.NewHouseDetailBean;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class PopZhuchangView {
    private Context context;
    private PopupWindow popupWindow;
    private MCommAdapter<NewHouseDetailBean.ContactsBean> adapter;
    public View parentView;
    private OnItemClick onItemClick;
    private List<NewHouseDetailBean.ContactsBean> list;
    /**
     * The listener must not be null, because row clicks call it without a check.
     */
    public PopZhuchangView(Context context, List<NewHouseDetailBean.ContactsBean> list,OnItemClick onItemClick) {
        this.context=context;
        this.list=list;
        this.onItemClick=onItemClick;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View contentView= LayoutInflater.from(context).inflate(R.layout.pop_zhuchang_view,null);
        popupWindow=new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sets alpha back to 1 after any close (cancel, row tap, outside touch, back key or
        // dismiss()), undoing the 0.5 from showPop.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        RecyclerView recycler=contentView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter=new MCommAdapter<NewHouseDetailBean.ContactsBean>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isnodata) {

            }
        }, new MCommVH.MCommVHInterface<NewHouseDetailBean.ContactsBean>() {
            @Override
            public void bindData(Context context, MCommVH holder, int pos, final  NewHouseDetailBean.ContactsBean contactsBean) {
                holder.setText(R.id.tv_name,contactsBean.getName());
                // Each bind installs a new listener that captures this row's contact, so a
                // recycled row view reports the contact it currently shows; the listener runs
                // before the window closes.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onClick(contactsBean);
                        dismiss();
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH holder, View v) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_zhuchang;
            }
        });
        recycler.setAdapter(adapter);
        adapter.setData(list);
        contentView.setFocusable( true );
        contentView.setFocusableInTouchMode( true );
    }

    public void showPop(View v){
        // Zero specs measure the content unconstrained so that it has a size before it is shown;
        // focusable and outside touchable let outside taps and the back key close it.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom( popupWindow, v);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float alpha) {
        // Needs an Activity context, because it casts to reach the window; the alpha dims the
        // entire activity behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }
    public void dismiss() {
        // The showing check makes repeat calls do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    public interface OnItemClick {
        public void onClick(NewHouseDetailBean.ContactsBean contactsBean);
    }
}
