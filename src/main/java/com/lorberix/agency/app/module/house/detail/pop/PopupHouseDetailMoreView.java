/*
 * Builds a bottom-anchored, full-width action sheet for a house listing, with two five-column icon
 * grids: basic-info actions and maintenance actions. The constructor first fills both MoreBean
 * lists from the listing type and key information, then inflates the layout, binds each list to
 * its own adapter and creates the popup. Tapping an item in either grid hands its MoreBean to
 * MoreDoClick.doClick. showPop dims the host activity window to half alpha, and the dismiss
 * listener restores it unless closeAlpha was set. bulitMoreList alone decides which entries appear
 * and in what order.
 */
package com.lorberix.agency.app.module.house.detail.pop;

import android.app.Activity;
import android.content.Context;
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
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupHouseDetailMoreView {


    private Context context;
    private PopupWindow popupWindow;
    private View popView;
    private RecyclerView rcv_baseinfo_tools;
    private RecyclerView rcv_wh_tools;
    private int width;
    private int height;
    private MCommAdapter<MoreBean> baseInfoAdapter;
    private MCommAdapter<MoreBean> weihuAdapter;
    private List<MoreBean> baseInfoMoreList = new ArrayList<MoreBean>();
    /**
     * Both lists are created once and refilled in place by bulitMoreList; initPopupView hands
     * these same list objects to the adapters.
     */
    private List<MoreBean> weihuMoreList = new ArrayList<MoreBean>();

    /**
     * 房源类型：1:出售、2:出租、3:租售
     */
    private String type;
    /**
     * When this is true at dismissal, the activity window stays at 0.5 alpha, and restoring it
     * through backgroundAlpha(1f) is left to the caller.
     */
    private boolean closeAlpha;

    public void setCloseAlpha(boolean closeAlpha) {
        this.closeAlpha = closeAlpha;
    }

    private MoreDoClick moreDoClick;
    private FangYuanEntity.KeyInformationBean keyInformationBean;

    /**
     * context must be an Activity, because backgroundAlpha casts it. A null keyInformationBean
     * drops the key-lending entry from the maintenance grid.
     */
    public PopupHouseDetailMoreView(Context context, String type, FangYuanEntity.KeyInformationBean keyInformationBean, MoreDoClick moreDoClick) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        this.type = type;
        this.moreDoClick = moreDoClick;
        this.keyInformationBean = keyInformationBean;
        // The lists must be filled before initPopupView, which passes them to the adapters through
        // setData.
        bulitMoreList();
        initPopupView();
    }


    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(R.layout.popup_housedetail_more, null);
        rcv_baseinfo_tools = popView.findViewById(R.id.rcv_baseinfo_tools);
        rcv_wh_tools = popView.findViewById(R.id.rcv_wh_tools);
        popView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //布局管理类
        rcv_baseinfo_tools.setLayoutManager(new GridLayoutManager(context, 5));
        rcv_wh_tools.setLayoutManager(new GridLayoutManager(context, 5));
        //设置上下间距
        rcv_baseinfo_tools.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 4 form the first row of the five-column grid and get a 16dp top
                // gap. Every item gets 16dp below, so rows are separated by a single 16dp gap. For
                // example, position 2 gets both top and bottom gaps, while position 6 gets only
                // the bottom gap.
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() < 5) {// 第一行显示顶部间距
                    outRect.top = ResourceUtils.dip2px2(context, 16f);
                }
                outRect.bottom = ResourceUtils.dip2px2(context, 16f);
            }
        });

        rcv_wh_tools.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() < 5) {
                    outRect.top = ResourceUtils.dip2px2(context, 16f);
                }
                outRect.bottom = ResourceUtils.dip2px2(context, 16f);
            }
        });

        // The empty-data callback does nothing. Each bound item forwards its own MoreBean on
        // click, skipped when the callback is null, and the bean's action code identifies which
        // entry was tapped.
        baseInfoAdapter = new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNullData) {
            }
        }, new MCommVH.MCommVHInterface<MoreBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_housedetial_more;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View parentView) {
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, MoreBean bean) {
                holder.setImageResource(R.id.iv_img, bean.imgRes);
                holder.setText(R.id.tv_text, bean.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != moreDoClick) moreDoClick.doClick(bean);
                    }
                });
            }
        });
        rcv_baseinfo_tools.setAdapter(baseInfoAdapter);
        baseInfoAdapter.setData(baseInfoMoreList);

        // Uses the same item layout and click forwarding as the basic-info adapter, bound to the
        // maintenance list.
        weihuAdapter = new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNullData) {
            }
        }, new MCommVH.MCommVHInterface<MoreBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_housedetial_more;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View parentView) {
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, MoreBean bean) {
                holder.setImageResource(R.id.iv_img, bean.imgRes);
                holder.setText(R.id.tv_text, bean.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != moreDoClick) moreDoClick.doClick(bean);
                    }
                });
            }
        });
        rcv_wh_tools.setAdapter(weihuAdapter);
        weihuAdapter.setData(weihuMoreList);


        popupWindow = new PopupWindow(popView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (!closeAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });

    }

    public void showPop(View v) {
        // An UNSPECIFIED measure gives the content its natural size before ToolUtils positions the
        // popup against the anchor.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom(popupWindow, v);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return null != popupWindow && popupWindow.isShowing();
    }

    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    /**
     * Entries are added in a fixed order, each with a short action code, and clear() runs first so
     * repeated calls do not duplicate entries. Type "1" gives i1, i2, i4, i5, i6, plus maintenance
     * entries w2, the key entry, w4 and w5. Type "2" swaps i2 for i3 and w2 for w1. Type "3" gets
     * both, for example six basic entries. Any other type gets only the entries with no type
     * condition.
     */
    public void bulitMoreList() {
        baseInfoMoreList.clear();
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_baseinfo_tool_1, "带看", "i1"));
        if ("1".equals(type) || "3".equals(type)) {
            baseInfoMoreList.add(new MoreBean(R.mipmap.ic_baseinfo_tool_2, "修改售价", "i2"));
        }
        if ("2".equals(type) || "3".equals(type)) {
            baseInfoMoreList.add(new MoreBean(R.mipmap.ic_baseinfo_tool_3, "修改租价", "i3"));
        }
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_baseinfo_tool_4, "修改信息", "i4"));
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_baseinfo_tool_5, "更改状态", "i5"));
        baseInfoMoreList.add(new MoreBean(R.mipmap.ic_baseinfo_tool_6, "更改类型", "i6"));

        weihuMoreList.clear();
        if ("2".equals(type) || "3".equals(type)) {
            weihuMoreList.add(new MoreBean(R.mipmap.ic_house_wh_1, "出租维护", "w1"));
        }
        if ("1".equals(type) || "3".equals(type)) {
            weihuMoreList.add(new MoreBean(R.mipmap.ic_house_wh_2, "出售维护", "w2"));
        }
        // The key-lending entry appears only when key information is present. An is_borrow value
        // of "1" picks icon 3 and action w3; any other value picks icon 6 and action w6, with the
        // same label.
        if (null != keyInformationBean) {
            if (keyInformationBean.getIs_borrow().equals("1")) {
                weihuMoreList.add(new MoreBean(R.mipmap.ic_house_wh_3, "钥匙借还", "w3"));
            } else {
                weihuMoreList.add(new MoreBean(R.mipmap.ic_house_wh_6, "钥匙借还", "w6"));
            }
        }
        weihuMoreList.add(new MoreBean(R.mipmap.ic_house_wh_4, "收取钥匙", "w4"));
        weihuMoreList.add(new MoreBean(R.mipmap.ic_house_wh_5, "修改业主", "w5"));
    }


    /**
     * Holds one grid entry: its drawable resource, the label shown under it, and the action code
     * passed back to the click callback.
     */
    public static class MoreBean {

        public int imgRes;
        public String name;
        public String action;

        public MoreBean(int imgRes, String name, String action) {
            this.imgRes = imgRes;
            this.name = name;
            this.action = action;
        }
    }

    /**
     * Receives the MoreBean of the tapped entry from either grid.
     */
    public interface MoreDoClick {
        void doClick(MoreBean bean);
    }

}
