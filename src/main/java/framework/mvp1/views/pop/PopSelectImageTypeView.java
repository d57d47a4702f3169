/*
 * Shows a bottom-anchored popup with three choices (take a picture, pick from the album, cancel)
 * and forwards each tap to a caller-supplied listener. The constructor inflates the layout and
 * wires the buttons once. showPop displays the popup and dims the host window, and the dismiss
 * listener restores full opacity. The context must be an Activity, because dimming casts it to
 * one.
 */
package framework.mvp1.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;

public class PopSelectImageTypeView {
    private PopupWindow popupWindow;
    private Context context;
    public MClickLisnener mClickLisnener;
    private TextView pop_take_pictures,pop_select_album,pop_cancel;

    public PopSelectImageTypeView(Context context,MClickLisnener mClickLisnener) {
        this.context = context;
        this.mClickLisnener = mClickLisnener;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_imageupload_select, null);

        popupWindow = new PopupWindow(contentView,
                 ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets outside touches close the popup; the transparent color keeps
        // the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside taps, so the dim from showPop does
                // not outlast the popup.
                PopSelectImageTypeView.this.backgroundAlpha(1f);
            }
        });
        pop_take_pictures = (TextView) contentView.findViewById(R.id.pop_take_pictures);
        pop_select_album = (TextView) contentView.findViewById(R.id.pop_select_album);
        pop_cancel = (TextView) contentView.findViewById(R.id.pop_cancel);
        pop_take_pictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener a tap does nothing and the popup stays open, because
                // dismiss sits inside this check.
                if(mClickLisnener != null){
                    mClickLisnener.takePictures();
                    dismiss();
                }
            }
        });
        pop_select_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickLisnener != null){
                    mClickLisnener.selectAlbum();
                    dismiss();
                }
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickLisnener != null){
                    mClickLisnener.cancel();
                    dismiss();
                }
            }
        });
    }

    public void showPop(View parentView) {
        int width = View.MeasureSpec.UNSPECIFIED;
        int height = View.MeasureSpec.UNSPECIFIED;
        // UNSPECIFIED lets the content measure at its natural size with no parent limit.
        popupWindow.getContentView().measure(width, height);


        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体显示位置
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dimming happens after showing, so the dismiss listener is in place to undo it.
        backgroundAlpha(0.5f);
    }
    /**
     * Sets the alpha of the whole Activity window, where 0.5 dims it and 1 restores it; a
     * non-Activity context throws ClassCastException here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss(){
        // The isShowing check makes repeated calls harmless.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Each callback runs before the popup closes.
     */
    public interface MClickLisnener{		//按钮的监听接口
        void takePictures();
        void selectAlbum();
        void cancel();
    }
}
