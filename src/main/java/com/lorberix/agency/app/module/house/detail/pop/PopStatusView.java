/*
 * Popup that shows status options in a two-column grid and returns the chosen option id through
 * OnStatusConfirm. The status field starts with the id passed to the constructor. Each row binding
 * marks its icon selected when its id equals status, and a row tap stores that row's id and
 * rebinds every row so the mark moves. Confirm hands the current status to the callback and
 * closes; showing dims the Activity window and any dismissal restores it.
 */
package com.lorberix.agency.app.module.house.detail.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

/**
 *  @Desc  修改状态
 */
public class PopStatusView {
    private OnStatusConfirm onConfirm;

    private View popView;
    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private int height;

    private MCommAdapter<ConfigOptionsItem> statusAdapter;
    private List<ConfigOptionsItem> configOptionList;
    /**
     * Selected option id, compared with equals against each option's getId; if it matches no
     * option, no row shows as selected but confirm still reports it.
     */
    private String status;

    public PopStatusView(Context context, List<ConfigOptionsItem> configOptionList,String status,OnStatusConfirm onConfirm) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Handed to the adapter in initPopupView and not read again by this class.
        this.configOptionList=configOptionList;
        this.status=status;
        this.onConfirm = onConfirm;
        initPopupView();
    }

    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(R.layout.pop_changestatus_view, null);
        popupWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_quxiao=popView.findViewById(R.id.tv_quxiao);
        TextView tv_queding=popView.findViewById(R.id.tv_queding);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current status even if the user made no change, in which case it is
                // the constructor value.
                onConfirm.onConfirm(status);
                dismiss();
            }
        });

        RecyclerView rv_status=popView.findViewById(R.id.rv_status);
        // Two columns per row, so the options fill the grid two at a time.
        rv_status.setLayoutManager(new GridLayoutManager(context,2));
        statusAdapter=new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<ConfigOptionsItem>() {
            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, ConfigOptionsItem configOptionsItem) {
                ImageView iv_status=holder.getView(R.id.iv_status);
                // Selection is by id, not position: with options "1", "2", "3" and status "2",
                // only the second row's icon is selected.
                iv_status.setSelected(configOptionsItem.getId().equals(status));

                TextView tv_name=holder.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the id and refreshing the whole adapter rebinds every row, which
                        // clears the old mark and sets the new one; tapping the third row above
                        // makes status "3".
                        status=configOptionsItem.getId();
                        statusAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_status_pop;
            }
        });
        rv_status.setAdapter(statusAdapter);

        // Data is set after the adapter is attached, so the rows bind against the status already
        // stored.
        statusAdapter.setData(configOptionList);
    }

    public void showPop(View v) {
        popupWindow.getContentView().measure(0, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow, v);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Requires an Activity context; the cast throws for any other Context.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismiss() {
        // Dismissing here fires the listener that resets the window alpha to 1.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnStatusConfirm {
        void onConfirm(String status);
    }
}
