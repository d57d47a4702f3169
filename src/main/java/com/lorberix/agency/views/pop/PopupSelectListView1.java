/*
 * Shows the same bottom-anchored single-choice list as the dictionary-backed popup, but fills it
 * synchronously from a list the caller passes in, with no network request. The constructor reads
 * the display width, builds the window and loads the list into the adapter. showPop then shows it
 * under the given view and dims the activity. pos is shared by the row binder, row clicks and the
 * confirm button, which reports the row at pos.
 */
package com.lorberix.agency.views.pop;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class PopupSelectListView1 {

    // 上下文
    private Context context;

    /**
     * 窗口对象
     */
    private PopupWindow popupWindow;

    public View parentView;

    public MClickLisnener mClickLisnener;

    private MCommAdapter<ConfigOption.ConfigOptionsItem> commAdapter;
    /**
     * Options shown in the list, set once in the constructor; a null or empty list leaves confirm
     * with nothing to report.
     */
    private List<ConfigOption.ConfigOptionsItem> list;

    private String title;

    private int width,height;

    /**
     * 是否显示
     */
    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The context must be an Activity because backgroundAlpha casts it, and the listener must be
     * non-null because both buttons call it without a check.
     */
    public PopupSelectListView1(Context mContext, MClickLisnener mClickLisnener, List<ConfigOption.ConfigOptionsItem> list,String title) {
        this.context = mContext;
        this.mClickLisnener = mClickLisnener;
        this.list = list;
        this.title = title;
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        initPopupWindow();
    }

    @SuppressLint("WrongConstant")
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_selectlist_view, null);

        // Width is the display width in pixels read in the constructor; height wraps the list.
        popupWindow = new PopupWindow(contentView,
                width,WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        // 设置默认获取焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);


        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickLisnener.leftBtn();
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row at pos, which is row 0 if nothing was tapped; with no rows the
                // popup just closes.
                if(commAdapter.getBeanList()!=null&&commAdapter.getBeanList().size()!=0){
                    mClickLisnener.rightBtn(commAdapter.getBeanList().get(pos));
                }
                popupWindow.dismiss();
            }
        });

        RecyclerView recycler = contentView.findViewById(R.id.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(context));

        recycler.setAdapter(commAdapter = new MCommAdapter<>(context,
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNoData) {

                    }
                },
                new MCommVH.MCommVHInterface<ConfigOption.ConfigOptionsItem>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_pop_select_list;
                    }

                    @Override
                    public void initViews(Context mContext, MCommVH holder, View itemView) {

                    }

                    @Override
                    public void bindData(Context mContext, MCommVH holder, int position, ConfigOption.ConfigOptionsItem bean) {
                        TextView tv_name = holder.getView(R.id.tv_name);
                        // Only the row at pos is highlighted; a tap moves pos and rebinds every
                        // row to clear the old highlight.
                        tv_name.setSelected(position == pos);
                        tv_name.setText(bean.getOption_name());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pos = position;
                                commAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }));

        // The list is loaded after the adapter is attached, so rows are ready before showPop is
        // first called.
        commAdapter.setData(list);

        // 关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Initialised before the constructor body runs, so pos is 0 when rows are first bound. It
     * survives dismissal, so reopening the popup keeps the last choice.
     */
    private int pos = 0;
    /**
     * 显示popupWindow
     */
    public void showPop(View view) {
        // 设置好参数之后再show
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom(popupWindow,view);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole activity window's alpha: 0.5 on show, then back to 1 through the dismiss
        // listener however the popup closes.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * leftBtn on cancel; rightBtn with the chosen row on confirm.
     */
    public interface MClickLisnener {

        void leftBtn();
        void rightBtn(ConfigOption.ConfigOptionsItem bean);
    }

}
