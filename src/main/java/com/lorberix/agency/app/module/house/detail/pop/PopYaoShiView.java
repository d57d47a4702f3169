/*
 * Popup for borrowing or returning a key. The user picks one option from a grid and types a
 * required note, and the chosen option's id and the trimmed note go to OnYaoshiConfirm. Selection
 * is tracked by list position in pos, which starts at -1 for nothing chosen, and each row tap sets
 * pos and rebinds all rows. The status argument only picks the layout: "1" gives the return title
 * with two columns and 67dp side margins, and any other value gives the borrow title with three
 * columns. Showing dims the Activity window and any dismissal restores it.
 */
package com.lorberix.agency.app.module.house.detail.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

/**
 *  @Desc  钥匙借取或归还，输入备注说明
 */
public class PopYaoShiView {

    private OnYaoshiConfirm onConfirm;

    private View popView;
    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private int height;

    /**
     * Index of the chosen row in the adapter's list, or -1 before any tap; confirm refuses to go
     * on while it is -1.
     */
    private int pos=-1;
    private MCommAdapter<ConfigOptionsItem> yaoshiAdapter;
    private List<ConfigOptionsItem> configOptionList;
    /**
     * Read once in initPopupView to choose the title and grid, and must be non-null because equals
     * is called on it.
     */
    private String status;

    public PopYaoShiView(Context context, List<ConfigOptionsItem> configOptionList,String status,OnYaoshiConfirm onConfirm) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        this.configOptionList=configOptionList;
        this.status=status;
        this.onConfirm = onConfirm;
        initPopupView();
    }


    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(R.layout.pop_yaoshi_view, null);
        popupWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        EditText et_mome=popView.findViewById(R.id.et_mome);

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
                // Both checks pass a message to T.showShort and return early, leaving the popup
                // open so the user can fix the input and press confirm again.
                if(pos==-1){
                    T.showShort(context,"请先选择");
                    return;
                }
                // Trimmed, so a note of only spaces counts as empty: "   " becomes "" and is
                // rejected.
                String content=et_mome.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    T.showShort(context,"请输入备注说明");
                    return;
                }
                // The id is read from the adapter's list at pos: tapping the second row sets pos
                // to 1, and a note of " ok " then sends that row's id with "ok".
                onConfirm.onConfirm(yaoshiAdapter.getBeanList().get(pos).getId(),content);
                dismiss();
            }
        });

        RecyclerView rv_yaoshi=popView.findViewById(R.id.rv_yaoshi);
        TextView tv_title=popView.findViewById(R.id.tv_title);
        // The cast assumes that the recycler's parent in this layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) rv_yaoshi.getLayoutParams();
        if(status.equals("1")){
            tv_title.setText("钥匙归还");
            rv_yaoshi.setLayoutManager(new GridLayoutManager(context,2));
           // Both sides are inset by 67dp, so the two-column grid sits narrower than the
           // three-column one.
           layoutParams.setMargins(ResourceUtils.dp2px(context,67),0,ResourceUtils.dp2px(context,67),0);
            rv_yaoshi.setLayoutParams(layoutParams);
        }else{
            tv_title.setText("钥匙借取");
            rv_yaoshi.setLayoutManager(new GridLayoutManager(context,3));
        }
        yaoshiAdapter=new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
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
                // Selection is by position, so two options with the same id still highlight
                // separately.
                iv_status.setSelected(position==pos);

                TextView tv_name=holder.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value given to this bind; the whole adapter is refreshed
                        // so the previously chosen row loses its mark.
                        pos=position;
                        yaoshiAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_yaoshi_pop;
            }
        });
        rv_yaoshi.setAdapter(yaoshiAdapter);

        yaoshiAdapter.setData(configOptionList);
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
        // Requires an Activity context; any other Context makes this cast throw.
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
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnYaoshiConfirm {
        void onConfirm(String id,String content);
    }
}
