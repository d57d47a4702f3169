/*
 * Shows a bottom-sheet popup with a three-column grid of share targets and an optional block of
 * share text for a listing. The constructors build the list of targets from the show flags. They
 * then inflate the popup and wire the copy, finish and text-picker buttons. When showPaperWord is
 * true, they also request text entries for houseId and show the first entry's content in
 * paperwork_tv. showPop stores the listing object, shows the popup and dims the window; a grid tap
 * branches on the target type and on the object's runtime class, then dismisses the popup, which
 * restores full window alpha.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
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
import com.lorberix.agency.app.module.house.base.newhouse.detail.NewHouseDetailBean;
import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.bill.bean.PaperWorkBean;
import com.lorberix.agency.app.module.house.bill.detail.PosterElementBean;
import com.lorberix.agency.app.module.house.bill.list.HouseBillListAct;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.base.util.WeChatUtil;

import java.util.ArrayList;
import java.util.List;

public class PopShareView {

    /**
     * Created in initPopupWindow, which every constructor reaches through the five-argument one,
     * so it is non-null once construction returns.
     */
    private PopupWindow popupWindow;
    public View parentView;
    private Context context;
    private OnBillShare onBillShare;
    private final List<ShareBean> shareBeans;
    /**
     * Listing passed to showPop and read by the grid click handler at tap time; for target types
     * 0, 1 and 2 only FangYuanEntity, NewHouseDetailBean, NewHouseBean and PosterElementBean lead
     * to an action, and any other object only dismisses the popup.
     */
    private Object object;
    public View paperwork_ll;
    public TextView paperwork_tv;
    /**
     * Entries from the text request; it stays null until the request answers, and for good when
     * showPaperWord is false, and that value is what the picker callback receives.
     */
    private List<PaperWorkBean> paperWorkBeans;
    private boolean showPaperWord;
    private String houseId;
    private OnSelectWenan onSelectWenan;
    private PopWenAnView popWenAnView;

    public void setOnSelectWenan(OnSelectWenan onSelectWenan) {
        this.onSelectWenan = onSelectWenan;
    }

    /**
     * Each shorter constructor fills in the next argument with its default: poster shown, save
     * hidden, text block hidden, houseId empty.
     */
    public PopShareView(Context context) {
        this(context, true);
    }

    public PopShareView(Context context, boolean showPoster) {
        this(context, showPoster, false);
    }

    public PopShareView(Context context, boolean showPoster, boolean showSave) {
        this(context, showPoster, showSave, false);
    }

    public PopShareView(Context context, boolean showPoster, boolean showSave, boolean showPaperWord) {
        this(context, showPoster, showSave, showPaperWord, "");
    }

    /**
     * The list must be filled before initPopupWindow runs, because the adapter receives it there
     * through setData; the grid holds two to four cells depending on the poster and save flags.
     */
    public PopShareView(Context context, boolean showPoster, boolean showSave, boolean showPaperWord, String houseId) {
        this.context = context;
        this.houseId = houseId;
        this.showPaperWord = showPaperWord;
        shareBeans = new ArrayList<>();
        ShareBean shareBean1 = new ShareBean(R.mipmap.ic_share_wx, "微信好友", 1);
        shareBeans.add(shareBean1);
        ShareBean shareBean2 = new ShareBean(R.mipmap.ic_share_pyq, "发布朋友圈", 0);
        shareBeans.add(shareBean2);
        if (showPoster) {
            ShareBean shareBean3 = new ShareBean(R.mipmap.ic_sharehb, "分享海报", 2);
            shareBeans.add(shareBean3);
        }
        if (showSave) {
            ShareBean shareBean4 = new ShareBean(R.mipmap.ic_sharehb, "保存图片", 3);
            shareBeans.add(shareBean4);
        }
        initPopupWindow();
    }

    public void setOnBillShare(OnBillShare onBillShare) {
        this.onBillShare = onBillShare;
    }

    /**
     * 自定义文案
     */
    public void setWenan(String wenan) {
        // Overwrites what the request callback put in the field; a callback that arrives after
        // this call overwrites it in turn.
        paperwork_tv.setText(wenan);
    }

    /**
     * 初始化
     */
    private void initPopupWindow() {

        // Inflated without a parent, so the popup's MATCH_PARENT width and WRAP_CONTENT height
        // size the content instead of the layout root's own parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_view, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the field currently shows: the first fetched entry, the
                // placeholder text, or text set through setWenan.
                ToolUtils.copy2Clip(context, paperwork_tv.getText().toString());
            }
        });
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.iv_select_wenan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectWenan != null) {
                    // Hands over the current entries, which can be null (see paperWorkBeans);
                    // nothing happens when no listener is set.
                    onSelectWenan.setPopWenAn(paperWorkBeans);
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // Three columns, so with four targets the fourth wraps onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        MCommAdapter<ShareBean> adapter = new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<ShareBean>() {

            @Override
            public int setLayout() {
                return R.layout.item_share_pop;
            }

            @Override
            public void initViews(Context context, MCommVH vh, View view) {
            }

            @Override
            public void bindData(Context context, MCommVH vh, int position, ShareBean shareBean) {
                ImageView iv_share = (ImageView) vh.getView(R.id.iv_share);
                TextView tv_name = (TextView) vh.getView(R.id.tv_name);
                iv_share.setImageResource(shareBean.getResImg());
                tv_name.setText(shareBean.getName());
                // The tap checks the target's type first, then the class of object, and every
                // branch ends with dismiss().
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享场景：0 微信好友，1 朋友圈
                        if (shareBean.getType() == 1) {
                            if (object instanceof FangYuanEntity) {
                                FangYuanEntity entity = (FangYuanEntity) object;
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ post_share_thirdapp_req = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                                post_share_thirdapp_req.path = "1";
                                post_share_thirdapp_req.share_id = entity.getId();
                                post_share_thirdapp_req.type = "house";
                                // The title joins community name, formatted building area, room
                                // count and hall count; for example, name A, formatted area 89, 3
                                // rooms and 2 halls give "A 89㎡ 3室2厅".
                                String title = entity.getCommunityInformation().getCommunity_name() + " " + ToolUtils.getFormatObjValue(entity.getBuilding_area()) + "㎡ " + entity.getRoom() + "室" + entity.getHall() + "厅";
                                WeChatUtil.getInstance(context).shareWebPageObject(0, context, entity.getShare_url(), title, entity.getShare_desc(), entity.getShowImage(), post_share_thirdapp_req);
                            } else if (object instanceof NewHouseDetailBean) {
                                NewHouseDetailBean newHouseEntity = (NewHouseDetailBean) object;
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ post_share_thirdapp_req = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                                post_share_thirdapp_req.path = "1";
                                post_share_thirdapp_req.share_id = newHouseEntity.getId();
                                post_share_thirdapp_req.type = "newhouse";
                                // Uses the first community image URL, or an empty string when the
                                // image list is empty.
                                WeChatUtil.getInstance(context).shareWebPageObject(0, context, newHouseEntity.getShare_url(), newHouseEntity.getCommunity_name() + " ", newHouseEntity.getShare_desc(), newHouseEntity.getCommunity().getCommunityImage().size() > 0 ? newHouseEntity.getCommunity().getCommunityImage().get(0).getImage_url() : "", post_share_thirdapp_req);
                            } else if (object instanceof PosterElementBean) {
                                // Poster listings are not shared from here; the caller's
                                // OnBillShare gets "1" from this target and "0" from the other,
                                // and nothing happens without a listener.
                                if (onBillShare != null) {
                                    onBillShare.share("1");
                                }//微信好友
                            } else if (object instanceof NewHouseBean) {
                                NewHouseBean newHouseBean = (NewHouseBean) object;
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ post_share_thirdapp_req = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                                post_share_thirdapp_req.path = "1";
                                post_share_thirdapp_req.share_id = newHouseBean.getId();
                                post_share_thirdapp_req.type = "newhouse";
                                // NewHouseBean takes its image from the community cover image
                                // instead of an image list.
                                WeChatUtil.getInstance(context).shareWebPageObject(0, context, newHouseBean.getShare_url(), newHouseBean.getCommunity_name() + " ", newHouseBean.getShare_desc(), newHouseBean.getCommunity().getCover_image(), post_share_thirdapp_req);
                            }
                        } else if (shareBean.getType() == 0) {//朋友圈
                            if (object instanceof FangYuanEntity) {
                                FangYuanEntity entity = (FangYuanEntity) object;
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ post_share_thirdapp_req = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                                post_share_thirdapp_req.path = "0";
                                post_share_thirdapp_req.share_id = entity.getId();
                                post_share_thirdapp_req.type = "house";
                                String title = entity.getCommunityInformation().getCommunity_name() + " " + ToolUtils.getFormatObjValue(entity.getBuilding_area()) + "㎡ " + entity.getRoom() + "室" + entity.getHall() + "厅";
                                WeChatUtil.getInstance(context).shareWebPageObject(1, context, entity.getShare_url(), title, entity.getShare_desc(), entity.getShowImage(), post_share_thirdapp_req);
                            } else if (object instanceof NewHouseDetailBean) {
                                NewHouseDetailBean newHouseEntity = (NewHouseDetailBean) object;
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ post_share_thirdapp_req = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                                post_share_thirdapp_req.path = "0";
                                post_share_thirdapp_req.share_id = newHouseEntity.getId();
                                post_share_thirdapp_req.type = "newhouse";
                                WeChatUtil.getInstance(context).shareWebPageObject(1, context, newHouseEntity.getShare_url(), newHouseEntity.getCommunity_name() + " ", newHouseEntity.getShare_desc(), newHouseEntity.getCommunity().getCommunityImage().size() > 0 ? newHouseEntity.getCommunity().getCommunityImage().get(0).getImage_url() : "", post_share_thirdapp_req);
                            } else if (object instanceof PosterElementBean) {
                                if (onBillShare != null) {
                                    onBillShare.share("0");
                                }
                            } else if (object instanceof NewHouseBean) {
                                NewHouseBean newHouseBean = (NewHouseBean) object;
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ post_share_thirdapp_req = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                                post_share_thirdapp_req.path = "0";
                                post_share_thirdapp_req.share_id = newHouseBean.getId();
                                post_share_thirdapp_req.type = "newhouse";
                                WeChatUtil.getInstance(context).shareWebPageObject(1, context, newHouseBean.getShare_url(), newHouseBean.getCommunity_name() + " ", newHouseBean.getShare_desc(), newHouseBean.getCommunity().getCover_image(), post_share_thirdapp_req);
                            }
                        } else if (shareBean.getType() == 2) { // 海报
                            if (object instanceof FangYuanEntity) {
                                // Transaction type "1" opens the poster list with "2", and "2"
                                // opens it with "1"; any other value opens nothing, and the popup
                                // still closes.
                                switch (((FangYuanEntity) object).getTransaction_type()) {
                                    case "1":
                                        HouseBillListAct.startAct(context, ((FangYuanEntity) object).getId(), "2");
                                        break;
                                    case "2":
                                        HouseBillListAct.startAct(context, ((FangYuanEntity) object).getId(), "1");
                                        break;
                                }
                            } else if (object instanceof NewHouseBean) {
                                // Both new-house classes open the poster list with "3".
                                HouseBillListAct.startAct(context, ((NewHouseBean) object).getId(), "3");
                            } else if (object instanceof NewHouseDetailBean) {
                                HouseBillListAct.startAct(context, ((NewHouseDetailBean) object).getId(), "3");
                            }
                        } else if (shareBean.getType() == 3) {//保存图片
                            // Saving ignores object and depends only on the listener being set.
                            if (onBillShare != null) {
                                onBillShare.save();
                            }
                        } else {
                            // Reached for any target type other than 0 to 3.
                            T.showShort(context, "此功能暂未开放");
                        }
                        dismiss();
                    }
                });
            }

        });
        recyclerView.setAdapter(adapter);
        adapter.setData(shareBeans);

        // Undoes the 0.5 dimming from showPop; this runs on every dismissal, whether from a grid
        // tap, the finish button or a touch outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });


        paperwork_ll = view.findViewById(R.id.paperwork_ll);
        paperwork_tv = (TextView) view.findViewById(R.id.paperwork_tv);
        // The request is sent once, during construction, with houseId as given to the constructor.
        if (showPaperWord) {
            paperwork_ll.setVisibility(View.VISIBLE);
            REQ_Factory.GET_HOUSESHARE_PERPAWORK_REQ get_houseshare_perpawprk_req = new REQ_Factory.GET_HOUSESHARE_PERPAWORK_REQ();
            get_houseshare_perpawprk_req.house_id = houseId;
            BasePresent.doStaticCommRequest(context, get_houseshare_perpawprk_req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<PaperWorkBean>>() {
                @Override
                public List<PaperWorkBean> doMap(BaseResponse stringBaseHttpResponse) {
                    return PaperWorkBean.fromJSONListAuto(stringBaseHttpResponse.datas, PaperWorkBean.class);
                }

                @Override
                public void doStart() {

                }

                @Override
                public void onSuccess(List<PaperWorkBean> reportInfo) throws Exception {
                    // An empty list shows the placeholder text. On error the same placeholder is
                    // shown and the entries become an empty list, so the picker callback then gets
                    // an empty list and not null.
                    if (reportInfo.size() > 0) {
                        paperwork_tv.setText(reportInfo.get(0).getContent());
                    } else {
                        paperwork_tv.setText("暂无文案");
                    }
                    paperWorkBeans = reportInfo;
                }

                @Override
                public void onError(Throwable throwable) {
                    paperwork_tv.setText("暂无文案");
                    paperWorkBeans = new ArrayList<>();
                }
            });
        } else {
            paperwork_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the text-picker button with the fetched entries.
     */
    public interface OnSelectWenan {
        void setPopWenAn(List<PaperWorkBean> paperWorkBeans);
    }

    /**
     * share receives "1" or "0" from the two share targets when object is a PosterElementBean;
     * save is called by the save target for any object.
     */
    public interface OnBillShare {
        void share(String shareMethod);

        /**
         * 保存
         */
        void save();
    }

    /**
     * 菜单显示
     */
    public void showPop(View parent, Object object) {
        // Must be stored before showing, because grid taps read it; calling again with another
        // object replaces it for later taps.
        this.object = object;
        // Measures the content with no size limits before it is positioned at the bottom.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Focusable with outside touches enabled, so a touch outside or the back key closes the
        // popup, and the dismiss listener then restores alpha.
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom(popupWindow, parent);
        //半透明
        backgroundAlpha(0.5f);

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The context must be an Activity, or this cast fails; 1.0 is fully opaque and 0.5 is half
        // transparent.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    public boolean isShow() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void dismiss() {
        // Calling this while the popup is hidden does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


}
