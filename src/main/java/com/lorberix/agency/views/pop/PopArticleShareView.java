/*
 * Shows a bottom sheet of share actions for an article page and dims the host window while it is
 * open. The constructor fixes four actions and builds the popup once. showPop stores the page link
 * and title that the item clicks read at click time, shows the sheet through
 * ToolUtils.popupWindowShowBottom and lowers the window alpha to 0.5; the dismiss listener
 * restores it to 1. Every item click runs its action and then closes the sheet.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.lorberix.agency.app.module.home.workbench.articlebill.list.ArticleBillListAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.base.util.WeChatUtil;

import java.util.ArrayList;
import java.util.List;

public class PopArticleShareView {

    public View parentView;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Type codes: 1 and 0 share the page link, and 2 opens the article's poster list. 3 falls to
     * the last branch of the click handler, which calls createBigBitmap.
     */
    private final List<ShareBean> shareBeans;
    private String title;
    private FazH5WebAct.H5URLBean h5URLBean;

    public void setCreateBigBitmap(CreateBigBitmap createBigBitmap) {
        this.createBigBitmap = createBigBitmap;
    }

    public interface CreateBigBitmap{
        void createbitmp();
    }

    /**
     * Optional; when it is unset, choosing the long-image item only closes the sheet.
     */
    private CreateBigBitmap createBigBitmap;

    public PopArticleShareView(Context context) {
        this.context = context;
        shareBeans = new ArrayList<>();
        shareBeans.add(new ShareBean(R.mipmap.ic_share_wx, "微信好友", 1));
        shareBeans.add(new ShareBean(R.mipmap.ic_share_pyq, "发布朋友圈", 0));
        shareBeans.add(new ShareBean(R.mipmap.ic_sharehb, "生成海报", 2));
        shareBeans.add(new ShareBean(R.mipmap.ic_sharehb, "生成长图", 3));
        initPopupWindow();
    }

    private void initPopupWindow() {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.pop_share_view, null);
        //绘制PopupWindow，宽度匹配父控件，高度自适应
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        //设置popupWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        //获取焦点
        popupWindowView.setFocusable(true);
        popupWindowView.setFocusableInTouchMode(true);


        // The finish button closes the sheet through dismiss, which in turn fires the
        // alpha-restoring listener.
        popupWindowView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = popupWindowView.findViewById(R.id.recycler);
        // Three columns, so the four items fill one row of three and a second row of one.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        MCommAdapter commAdapter = new MCommAdapter<ShareBean>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<ShareBean>() {


            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, ShareBean shareBean) {
                ImageView iv_share = (ImageView) holder.getView(R.id.iv_share);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);


                iv_share.setImageResource(shareBean.getResImg());
                tv_name.setText(shareBean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // h5URLBean and title hold the values from the latest showPop call, which
                        // has already run because items are only reachable while the sheet is
                        // shown. Types 1 and 0 make the same share call and differ only in its
                        // first argument, 0 or 1.
                        if (shareBean.getType() == 1) {
                            String url = h5URLBean.url;
                            WeChatUtil.getInstance(context).shareWebPageObject(0, context, NET_URL.getInstance().getWapBaseUrl(url), title, "", "", null);
                        } else if (shareBean.getType() == 0) {
                            String url = h5URLBean.url;
                            WeChatUtil.getInstance(context).shareWebPageObject(1, context, NET_URL.getInstance().getWapBaseUrl(url), title, "", "", null);
                        } else
                            if (shareBean.getType() == 2) {
                            // The article's posters: its id is the "id" of the page's link.
                            ArticleBillListAct.startAct(context, Uri.parse(h5URLBean.url).getQueryParameter("id"));

                        }else {
                           if (createBigBitmap!=null){
                               createBigBitmap.createbitmp();
                           }
                        }
                        // Runs after every branch, including type 3, whether or not a callback is
                        // set.
                        PopArticleShareView.this.dismiss();
                    }
                });

            }

            @Override
            public int setLayout() {
                return R.layout.item_share_pop;
            }
        });
        recyclerView.setAdapter(commAdapter);
        // The item list is fixed after construction; setData runs only here.
        commAdapter.setData(shareBeans);


        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    public void showPop(View view, FazH5WebAct.H5URLBean h5URLBean, String title) {
        this.title = title;
        this.h5URLBean = h5URLBean;
        // Measuring with UNSPECIFIED specs gives the content view its natural size before it is
        // placed.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.setFocusable(true);

        //设置可以获取tauch点击
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        ToolUtils.popupWindowShowBottom(popupWindow, view);

        backgroundAlpha(0.5f);

    }

    /**
     * Casts the context to Activity, so the view must be built with an Activity; any other context
     * throws ClassCastException here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Does nothing when the sheet is not showing, so repeated calls fire the dismiss listener at
     * most once per show.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }
}
