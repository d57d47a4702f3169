/*
 * Shows a full-width popup listing the content text of each PaperWorkBean passed to the
 * constructor, and hands the chosen bean back to the caller. The constructor inflates the layout,
 * wires the close icon and fills the list adapter once. showPop displays the window through
 * ToolUtils.popupWindowShowBottom and dims the host activity's window to half opacity. Picking a
 * row calls the optional OnItemClick and closes the popup, and the dismiss listener puts the
 * activity window back to full opacity, so every way of closing undoes the dimming.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.bill.bean.PaperWorkBean;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class PopWenAnView {
    private Context context;
    private PopupWindow popupWindow;
    private MCommAdapter<PaperWorkBean> adapter;
    public View parentView;
    private OnItemClick onItemClick;
    private List<PaperWorkBean> list;

    /**
     * The listener may be set at any time or left unset, because row clicks check it for null
     * before calling it.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public PopWenAnView(Context context, List<PaperWorkBean> list) {
        this.context = context;
        this.list = list;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_wenan_view, null);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        // Restores full opacity whenever the window closes, whether by the close icon, a row tap,
        // an outside touch or dismiss(), undoing the 0.5 alpha set in showPop.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        contentView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //文案
        RecyclerView rvWenan = contentView.findViewById(R.id.rv_wenan);
        rvWenan.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isnodata) {

            }
        }, new MCommVH.MCommVHInterface<PaperWorkBean>() {
            @Override
            public void bindData(Context context, MCommVH holder, int pos, PaperWorkBean paperWorkBean) {
                // Margins are rebuilt on every bind because row views are recycled, and a view
                // last bound as the final row must lose its bottom margin when reused elsewhere.
                // For three rows the top/bottom margins come out as 8/0, 12/0 and 12/12 dp, with
                // 16 dp on both sides; a single row takes the first branch and gets 8/0.
                ViewGroup.LayoutParams oldParams = holder.itemView.getLayoutParams();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(oldParams.width, oldParams.height);
                if (holder.getAdapterPosition() == 0) {
                    layoutParams.setMargins(ResourceUtils.dp2px(context, 16), ResourceUtils.dp2px(context, 8), ResourceUtils.dp2px(context, 16), 0);
                } else if (holder.getAdapterPosition() == adapter.getBeanList().size() - 1) {
                    layoutParams.setMargins(ResourceUtils.dp2px(context, 16), ResourceUtils.dp2px(context, 12), ResourceUtils.dp2px(context, 16), ResourceUtils.dp2px(context, 12));
                } else {
                    layoutParams.setMargins(ResourceUtils.dp2px(context, 16), ResourceUtils.dp2px(context, 12), ResourceUtils.dp2px(context, 16), 0);
                }
                holder.itemView.setLayoutParams(layoutParams);
                holder.setText(R.id.tv_wenan, paperWorkBean.getContent());
                // The listener is replaced on each bind, so a click reports the bean bound now and
                // not one from an earlier use of the recycled view; the popup closes even when no
                // listener is set.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onClick(paperWorkBean);
                        }
                        dismiss();
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH holder, View v) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_wenan;
            }
        });
        rvWenan.setAdapter(adapter);
        adapter.setData(list);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
    }

    public void showPop(View v) {
        // Measuring with zero specs (UNSPECIFIED) gives the content view a measured size before it
        // is shown.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Being focusable and outside touchable, with the background drawable set earlier, lets a
        // touch outside the window or the back key close it.
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom(popupWindow, v);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float alpha) {
        // The context must be an Activity, or the cast fails; the alpha applies to the whole
        // activity window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // The showing check makes a call on an already closed popup do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemClick {
        public void onClick(PaperWorkBean paperWorkBean);
    }
}
