/*
 * Shows a bottom popup with a five-column grid of action entries for a detail screen. The caller's
 * MoreDoClick gets the tapped MoreBean. The constructor first fills the entry list from the type
 * code, then inflates the view and hands that same list to the adapter. showPop dims the Activity
 * window. On dismiss the dim is removed unless closeAlpha has been set, which lets a caller keep
 * the background dimmed after this popup closes.
 */
package com.lorberix.agency.app.module.custom.detail.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class PopupCustomDetailMoreView {

    private PopupWindow popupWindow;
    private View popView;

    private int width;
    private int height;

    private RecyclerView rcv_baseinfo_tools;
    private Context context;

    private MCommAdapter<MoreBean> baseInfoAdapter;
    /**
     * Built before the adapter exists and passed to it through setData. The same list instance is
     * cleared and refilled by bulitMoreList.
     */
    private List<MoreBean> baseInfoMoreList = new ArrayList<>();

    /**
     * Decides which of the two leading entries the list contains.
     */
    private String type;

    /**
     * When true, the dismiss listener skips restoring alpha, so the window stays at 0.5.
     */
    private boolean closeAlpha;

    private MoreDoClick moreDoClick;

    public PopupCustomDetailMoreView(Context context, MoreDoClick moreDoClick, String type) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        this.moreDoClick = moreDoClick;
        this.type = type;
        // Order matters: the list must be filled before initPopupView passes it to the adapter.
        bulitMoreList();
        initPopupView();
    }

    /**
     * Read only when dismissal happens, so it must be set before the popup closes to take effect.
     */
    public void setCloseAlpha(boolean closeAlpha) {
        this.closeAlpha = closeAlpha;
    }

    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(R.layout.popup_customdetail_more, null);
        rcv_baseinfo_tools = popView.findViewById(R.id.rcv_baseinfo_tools);
        // Five columns, so positions 0 to 4 form the first row.
        rcv_baseinfo_tools.setLayoutManager(new GridLayoutManager(context, 5));
        rcv_baseinfo_tools.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 16dp at its bottom, and only the first row also gets 16dp at its
                // top. Later rows are spaced by the bottom offset of the row above. Example: type
                // "340" gives 6 entries, and position 5 starts a second row with only a bottom
                // offset.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                if (position < 5) {
                    outRect.top = ResourceUtils.dip2px2(context, 16f);
                }
                outRect.bottom = ResourceUtils.dip2px2(context, 16f);
            }
        });
        // The no-data and initViews hooks do nothing here. All the work is in bindData, which sets
        // the icon and label and wires the click.
        baseInfoAdapter = new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<MoreBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View rootView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_list_housedetial_more;
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, MoreBean moreBean) {
                holder.setImageResource(R.id.iv_img, moreBean.imgRes);
                holder.setText(R.id.tv_text, moreBean.name);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback, taps are ignored.
                        if (moreDoClick != null) {
                            moreDoClick.doClick(moreBean);
                        }
                    }
                });
            }
        });
        rcv_baseinfo_tools.setAdapter(baseInfoAdapter);
        // The adapter receives the list already built by the constructor.
        baseInfoAdapter.setData(baseInfoMoreList);

        // Full display width, with the height wrapping the grid.
        popupWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Bottom animation, matching the popupWindowShowBottom call in showPop.
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // With closeAlpha left false, every close path restores full alpha.
                if (!closeAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });
    }

    /**
     * 显示
     */
    public void showPop(View rootView) {
        // 设置好参数之后再show
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Shown at the bottom of rootView, then the background is dimmed to half alpha.
        ToolUtils.popupWindowShowBottom(popupWindow, rootView);
        backgroundAlpha(0.5f);
    }


    /**
     * 背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Requires the context to be an Activity, because of the cast. The alpha is applied to the
        // whole Activity window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // The isShowing check makes extra calls do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Clears the list, then rebuilds it from type. "338" gives i1 plus the four fixed entries,
     * which makes 5. "339" gives i2 plus four, also 5. "340" gives both, which makes 6. Any other
     * value, null included, gives only the four fixed entries i3 to i6. Calling equals on the
     * literal keeps a null type from throwing.
     */
    public void bulitMoreList() {
        baseInfoMoreList.clear();
        if ("338".equals(type) || "340".equals(type)) {
            baseInfoMoreList.add(new MoreBean(R.mipmap.ic_custominfo_tool_1, "买房需求", "i1"));
        }
        if ("339".equals(type) || ("340".equals(type))) {
            baseInfoMoreList.add(new MoreBean(R.mipmap.ic_custominfo_tool_1, "租房需求", "i2"));
        }

        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_custominfo_tool_2, "新房报备", "i3"));
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_custominfo_tool_3, "修改信息", "i4"));
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_custominfo_tool_4, "更改状态", "i5"));
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_custominfo_tool_5, "更改类型", "i6"));
    }

    /**
     * Gets the tapped bean; its action key i1 to i6 tells the entries apart.
     */
    public interface MoreDoClick {

        /**
         * 执行
         *
         * @param moreBean
         */
        void doClick(MoreBean moreBean);
    }

    /**
     * 更多
     */
    public static class MoreBean {

        /**
         * Holds an icon resource id, a display label and an action key, all public and set once
         * here.
         */
        public MoreBean(int imgRes, String name, String action) {
            this.imgRes = imgRes;
            this.name = name;
            this.action = action;
        }

        public int imgRes;
        public String name;
        public String action;

    }

}
