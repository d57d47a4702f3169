/*
 * Shows a centered, non-cancellable dialog popup with the privacy-policy and user-agreement text,
 * two tappable titles that open protocol pages, and agree/disagree buttons. The constructor reads
 * the screen width and then builds the whole view in initPopupView, so every field is ready before
 * the caller runs setContentMsg, displayConstrantUpdate or showPop. showPop dims the Activity
 * window to half alpha. Every dismissal, whether from a button click or from dismiss(), passes
 * through one OnDismissListener that restores full alpha. Button clicks report the choice through
 * ISelectUpdate and then close the popup.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

/**
 * 隐私政策及用户协议弹框
 */
public class PopOpenProtocolView {
    //屏幕宽度
    public int width;
    //屏幕高度
    public int height;
    /**
     * Holds the Activity given to the constructor; backgroundAlpha casts it back to Activity to
     * reach its window.
     */
    public Context context;
    /**
     * Created in initPopupView during construction, so it is non-null for the life of this object.
     */
    public PopupWindow popupWindow;
    private TextView disagreeUpdate;
    private TextView msg;
    private TextView protocol_tv;
    /**
     * Called on the UI thread from the button listeners, before the popup is dismissed.
     */
    public ISelectUpdate selectUpdate;

    /**
     * initPopupView must run after width and context are set, because it sizes the popup with
     * width and inflates with context.
     */
    public PopOpenProtocolView(Activity context, ISelectUpdate selectUpdate) {
        this.context = context;
        this.selectUpdate = selectUpdate;
        WindowManager windowManager = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        this.width = outMetrics.widthPixels;
        this.height = outMetrics.heightPixels;
        initPopupView();
    }

    /**
     * msg is looked up during construction, so this can be called at any time before or after
     * showPop.
     */
    public void setContentMsg(String text) {
        msg.setText(text);
    }

    private void initPopupView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_openprotocol, null);
        // 创建 PopupWindow 对象
        popupWindow = new PopupWindow(contentView,
                width, ViewGroup.LayoutParams.MATCH_PARENT);

        msg = contentView.findViewById(R.id.msg);

        disagreeUpdate = contentView.findViewById(R.id.disagreeUpdate);
        protocol_tv = contentView.findViewById(R.id.protocol_tv);

        View agreeUpdate = contentView.findViewById(R.id.agreeUpdate);
        agreeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, then dismiss, whose listener resets the window alpha to
                // 1.
                selectUpdate.agree();
                dismiss();
            }
        });
        disagreeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUpdate.disagree();
                dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation2);
        popupWindow.setBackgroundDrawable(BitmapDrawable.createFromPath(null));
        // Every dismissal passes through here, including the internal dismiss in showPop on API 24
        // and above, so the dim is always lifted.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismss中恢复透明度
                backgroundAlpha(1f);
            }
        });
        // 默认不获取焦点
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        //拦截PopupWindow外部区域的触摸事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_OUTSIDE keeps PopupWindow from running its own outside-touch
                // dismissal; every other event returns false and follows the normal path.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        // The spans below use fixed character offsets into this string, 159–165 and 166–172 with
        // the end excluded, so any edit to the text moves which characters turn blue and
        // clickable.
        String str1 = "尊敬的客户，欢迎您使用示例网的服务！\n如您同意成为本网站的用户或使用本网站服务的，请您务必审慎阅读、充分理解本协议各条款内容，如您对本协议有任何疑问，请您应立即停止注册程序或停止使用本平台服务。您一经成功注册用户账号或者使用示例网平台服务，即视为您已确知并完全同意本协议各项约定，同时此协议即时生效。\n您可以查看完整版《隐私政策》及《用户协议》";
        SpannableString ss = new SpannableString(str1);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3f78e8")), 159, 165, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap on the first range opens the protocol page with id=5, and a tap on the second
        // range opens id=4, both through FazH5WebAct.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                //点击事件处理
                FazH5WebAct.startAct(context, "/pages/protocol/protocol?id=5", "", "", "");
            }
        }, 159, 165, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3f78e8")), 166, 172, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                //点击事件处理
                FazH5WebAct.startAct(context, "/pages/protocol/protocol?id=4", "", "", "");
            }
        }, 166, 172, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());//加了这个才能跳转
        protocol_tv.setText(ss);
    }

    public interface ISelectUpdate {
        void agree();

        void disagree();
    }

    /**
     * 显示必须更新弹出框
     */
    public void displayConstrantUpdate() {
        // Removes the disagree button so agree is the only way to close the popup; it works
        // whether or not the popup is already showing.
        disagreeUpdate.setVisibility(View.GONE);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The cast holds because the constructor accepts only an Activity; an alpha of 0.5 dims
        // the whole Activity window behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 居中显示
     */
    public void showPop(final View v) {
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        // These flags are changed after the first showAtLocation, so they take effect only once
        // the window is refreshed: below API 24 through update(), otherwise through a dismiss and
        // a fresh show.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //这里设置显示PopuWindow之后在外面点击是否有效。如果为false的话，那么点击PopuWindow外面并不会关闭PopuWindow。
        popupWindow.setOutsideTouchable(false);
        if (android.os.Build.VERSION.SDK_INT < 24) {
            popupWindow.update();
        } else {
            // This dismiss fires the OnDismissListener, which sets alpha back to 1.
            popupWindow.dismiss();
            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
        // This must stay after the re-show, or the listener triggered by the dismiss above would
        // undo the dimming on API 24 and above.
        backgroundAlpha(0.5f);
    }

    /**
     * 移除弹框
     */
    public void dismiss() {
        // Makes repeated or late calls a no-op when the window is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
