/*
 * Shows a full-screen "write follow-up" popup in which the user picks a tag from a four-column
 * grid and types a note, then passes both to an MClickLisnener. The constructor sizes the window
 * to the display and calls initPopupWindow. That method wires the buttons and sends a tag request
 * chosen by the CLEWTYPE; on success it fills allTags and attaches a TagAdapter. showPop can only
 * show the window once that adapter exists. selectTags and finalTag are shared between the popup
 * and the adapter's view holders, which read them to draw the selection and to decide whether taps
 * may change it.
 */
package com.lorberix.agency.views.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupClewInsertFollowView {
    private PopupWindow popupWindow;
    private Context context;
    private int width;
    private int height;
    private EditText et_msg;
    private TextView leftBtn;
    private TextView rightBtn;
    public MClickLisnener mClickLisnener;
    public View parentView;
    private RecyclerView tag_rv;
    /**
     * When non-empty, bindData removes every item's click listener, so the selection cannot be
     * changed by tapping.
     */
    private String finalTag = "";
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> allTags = new ArrayList<>();//所有标签
    /**
     * A tap clears this list and adds one tag, so taps leave at most one entry; the confirm button
     * only sends element 0.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectTags = new ArrayList<>();//选中的标签
    private TextView tv_title;
    private View rl_back;
    public TagAdapter tagAdapter;
    public ClewBasePresenter.CLEWTYPE nowType;

    public PopupClewInsertFollowView(Context context, ClewBasePresenter.CLEWTYPE type, MClickLisnener onClickListener) {
        this.context = context;
        this.mClickLisnener = onClickListener;
        // Must be assigned before initPopupWindow runs, because that method reads it to pick the
        // tag request.
        this.nowType = type;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = manager.getDefaultDisplay().getWidth();
        height = manager.getDefaultDisplay().getHeight();

        // initPopupWindow sizes the window from width and height, so both must be read from the
        // display first.
        initPopupWindow();
        selectTags.clear();
    }

    /**
     * 设置点击的回调
     *
     * @param onClickListener
     */
    public void setmClickLisnener(MClickLisnener onClickListener) {

        this.mClickLisnener = onClickListener;
    }


    private void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.popup_clew_insert_follow, null);
        // The window is as large as the whole display; the transparent ColorDrawable(0) background
        // lets the layout's own background show.
        popupWindow = new PopupWindow(layout, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });


        et_msg = layout.findViewById(R.id.et_msg);
        leftBtn = layout.findViewById(R.id.leftBtn);
        rightBtn = layout.findViewById(R.id.rightBtn);
        tag_rv = layout.findViewById(R.id.tag_rv);
        tv_title = layout.findViewById(R.id.tv_title);
        rl_back = layout.findViewById(R.id.rl_back);
        tv_title.setText("写跟进");
        // The back area and the left button act the same: notify leftBtn, then close. With no
        // listener set, neither of them closes the popup.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
            }
        });
        // Checks run in order, tag first and then note; on either failure a toast is shown and the
        // typed text is kept. Only when both pass and a listener exists is the first selected tag
        // sent with the note, the field cleared and the window closed.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectTags.size() <= 0) {
                    T.showShort(context, "请选择标签");
                } else {
                    String msg = et_msg.getText().toString();
                    if (ToolUtils.isNull(msg)) {
                        T.showShort(context, "请填写备注");
                    } else {
                        if (mClickLisnener != null) {
                            mClickLisnener.rightBtn(selectTags.get(0), msg);
                            et_msg.setText("");
                            dismiss();
                        }
                    }
                }
            }
        });
        tag_rv.setLayoutManager(new GridLayoutManager(context, 4));
        BaseRequest request = null;
        // Only CUSTOM and HOUSE pick a request here; any other type leaves request as null.
        switch (nowType){
            case CUSTOM://客户
                request = new REQ_Factory.GET_CLEWCUSTOM_CALLRECORD_TAG_REQ();
                break;
            case HOUSE://房源
                request = new REQ_Factory.GET_CLEWHOUSE_CALLRECORD_TAG_REQ();
                break;
            default:
                break;
        }
        BasePresent.doStaticCommRequest(context, request, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> doMap(BaseResponse response) {
                // Parses response.datas into a ConfigOption and returns its config_options list,
                // which is what onSuccess receives.
                return ((DataDictionaryPickerUtils.ConfigOption) DataDictionaryPickerUtils.ConfigOption.fromJSONAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class)).getConfig_options();
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> object) throws Exception {
                // The adapter is created only here, so until a request succeeds tagAdapter stays
                // null and showPop returns without showing anything.
                allTags.clear();
                allTags.addAll(object);
                tagAdapter = new TagAdapter(context);
                tag_rv.setAdapter(tagAdapter);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });




    }


    /**
     * 点击显示
     */
    public void showPop(String tag) {
        // The note is cleared even on the early return below, when the window is not shown.
        et_msg.setText("");
        if (tagAdapter == null) {
            return;
        }
        // Each call starts from an empty selection, so a tag picked before the last dismiss is not
        // kept.
        selectTags.clear();
        if (ToolUtils.isNull("")) {
            finalTag = "";
        } else {
            for (DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tagBean : allTags) {
                if (tagBean.getOption_name().contains("")) {
                    selectTags.add(tagBean);
                }
            }
            if (selectTags.size() > 0) {
                finalTag = "";
            } else {
                finalTag = "";
            }
        }
        // Rebinds every item so the highlight and click handling match the reset selection and
        // finalTag.
        tagAdapter.notifyDataSetChanged();

        popupWindow.getContentView().measure(0, 0);
        // Focusable is needed for the EditText to take keyboard input; with outside touch enabled,
        // a tap outside the window dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow, new TextView(context));
        backgroundAlpha(0.5f);
    }

    @SuppressWarnings("deprecation")
    public void backgroundAlpha(float bgAlpha) {
    }

    /**
     * 是否显示
     *
     * @return
     */
    public boolean isShow() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Dismisses only a window that is showing, so repeated calls are harmless; dismissing triggers
     * the onDismiss listener set in initPopupWindow.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * leftBtn is called on cancel or back; rightBtn is called only with the first selected tag and
     * a note that passed the ToolUtils.isNull check.
     */
    public interface MClickLisnener {
        public void leftBtn();

        public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag, String msg);
    }


    /**
     * Draws allTags in order and reads the outer popup's selectTags and finalTag on every bind, so
     * a change to either needs notifyDataSetChanged to show.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TAG_VH> {
        public Context mContext;
        public LayoutInflater mLayoutInflater;

        public TagAdapter(Context ctx) {
            mContext = ctx;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TAG_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TAG_VH(mLayoutInflater.inflate(R.layout.item_list_clewrecord_tag, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull TAG_VH holder, int position) {
            holder.bindData(position, allTags.get(position));
        }

        @Override
        public int getItemCount() {
            return allTags.size();
        }

        class TAG_VH extends RecyclerView.ViewHolder {
            public TextView tagtx_tv;
            public View itemView;

            public TAG_VH(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;
                tagtx_tv = itemView.findViewById(R.id.tagtx_tv);
            }

            public void bindData(int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag) {
                tagtx_tv.setText(tag.getOption_name());
                // With finalTag empty, a tap makes this tag the only selection and rebinds all
                // items so the previous one loses its highlight. Otherwise the listener is set to
                // null so a recycled view drops any listener from an earlier bind.
                if (ToolUtils.isNull(finalTag)) {
                    itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            selectTags.clear();
                            selectTags.add(tag);
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    itemView.setOnClickListener(null);
                }
                // contains relies on ConfigOptionsItem's equals; a selected tag gets the selected
                // state and white text, and the rest get the dark text color.
                if (selectTags.contains(tag)) {
                    tagtx_tv.setSelected(true);
                    tagtx_tv.setTextColor(context.getResources().getColor(R.color.c_ffffff));
                } else {
                    tagtx_tv.setSelected(false);
                    tagtx_tv.setTextColor(context.getResources().getColor(R.color.c_303133));
                }
            }
        }

    }

}
