/*
 * Shows a centred popup where the user picks one tag for a clew call record, then confirms or
 * cancels. The constructor builds the window and at once requests the tag list for the given
 * CLEWTYPE. Only when that request succeeds are allTags filled and tagAdapter created, so showPop
 * does nothing until then. showPop stores the record, clears any earlier choice and dims the
 * activity window. Tapping a tag replaces the single entry in selectTags; the right button passes
 * the record with that tag to MClickLisnener, while the left button only reports a cancel.
 */
package com.lorberix.agency.views.pop;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupClewCallRecordSetTagView {
    private Context context;
    private int width;
    private int height;
    private PopupWindow popupWindow;//弹窗
    private RecyclerView tag_rv;
    private TextView rightBtn;
    private TextView leftBtn;
    public TagAdapter tagAdapter;
    /**
     * Options returned by the tag request; they are replaced entirely on each success, and
     * TagAdapter reads them by position.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> allTags = new ArrayList<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>();
    /**
     * Holds at most one tag, because a tag tap clears it before adding and showPop empties it for
     * each new record.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectTags = new ArrayList<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>();
    public MClickLisnener mClickLisnener;
    public View parentView;
    /**
     * Record from the last showPop call, handed back unchanged by the right button.
     */
    public FClewCallRecordBean clewCallRecordBean;
    public ClewBasePresenter.CLEWTYPE nowType;

    public PopupClewCallRecordSetTagView(Context context, ClewBasePresenter.CLEWTYPE nowType,MClickLisnener lisnener) {
        this.context = context;
        this.mClickLisnener=lisnener;
        this.nowType=nowType;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Full display width, used as the popup width.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        initPopupWindow();
        selectTags.clear();
    }

    private void initPopupWindow() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_clewcallrecord_settag, null);
        popupWindow = new PopupWindow(popupView, width, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation2);

        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        leftBtn = (TextView) popupView.findViewById(R.id.leftBtn);
        rightBtn = (TextView) popupView.findViewById(R.id.rightBtn);
        tag_rv = popupView.findViewById(R.id.tag_rv);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming needs a chosen tag; with none, a short message asks for one and the
                // popup stays open. Only the first and only entry of selectTags is sent.
                if (selectTags.size() > 0) {
                    if (mClickLisnener != null) {
                        mClickLisnener.rightBtn(clewCallRecordBean,selectTags.get(0));
                        dismiss();
                    }
                } else {
                    T.showShort(context, "请选择标签");
                }
            }
        });
        tag_rv.setLayoutManager(new GridLayoutManager(context, 2));
        tag_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits a 16 dp gap between the two grid columns and leaves the outer edges with
                // no inset. If 16 dp is 48 px, column 0 gets left 0 and right 48 - 48/2 = 24, and
                // column 1 gets left 48/2 = 24 and right 48 - 2*48/2 = 0, so the two insets meet
                // as 48 px between the columns.
                int columnSpace = ResourceUtils.dp2px(context, 16);
                int column_num = parent.getChildAdapterPosition(view) % 2;
                outRect.left = column_num * columnSpace / 2;
                outRect.right = columnSpace - (column_num + 1) * columnSpace / 2;
            }

        });
        BaseRequest bean_req = null;
        // Picks the request for the current clew type; the house and custom types each use their
        // own tag request.
        switch (nowType){
            case HOUSE:
                bean_req=new REQ_Factory.GET_CLEWHOUSE_CALLRECORD_TAG_REQ();
                break;
            case CUSTOM:
                bean_req=new REQ_Factory.GET_CLEWCUSTOM_CALLRECORD_TAG_REQ();
                break;
        }
        BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> doCommRequest = new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> doMap(BaseResponse response) {
                DataDictionaryPickerUtils.ConfigOption configOption =
                        (DataDictionaryPickerUtils.ConfigOption) DataDictionaryPickerUtils.ConfigOption.fromJSONAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
                return configOption.getConfig_options();
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> info) throws Exception {
                allTags.clear();
                allTags.addAll(info);
                tagAdapter = new TagAdapter(context);
                tag_rv.setAdapter(tagAdapter);

            }

            // A failed request leaves tagAdapter null, so showPop keeps returning early.
            @Override
            public void onError(Throwable error) {
            }
        };
        BasePresent.doStaticCommRequest(context, bean_req, false, false, doCommRequest);
    }

    public void showPop(FClewCallRecordBean clewCallRecordBean) {
        // Returns without showing when no record is given or the tag list has not loaded yet.
        if(clewCallRecordBean==null||tagAdapter==null){
           return;
        }
        this.clewCallRecordBean=clewCallRecordBean;
        selectTags.clear();
        // Rebinds all rows so that no tag keeps its selected look from the previous record.
        tagAdapter.notifyDataSetChanged();
        popupWindow.getContentView().measure(0, 0);
        // Not focusable and not outside touchable, so taps outside do not close it and the buttons
        // are the way out.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // A new, unattached TextView serves as the anchor argument for the centred placement.
        ToolUtils.popupWindowShowCenter(popupWindow, new TextView(context));
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float alpha) {
        // Needs an Activity context, because the cast reaches the activity window; 0.5 dims it
        // while shown, and the dismiss listener sets 1 again.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Binds allTags into the two-column grid and shows each row's selected state from selectTags.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TAG_VH>{

        public Context mContext;
        public LayoutInflater mLayoutInflater;
        public TagAdapter(Context context) {
            this.mContext=context;
            this.mLayoutInflater=LayoutInflater.from(context);
        }
        @NonNull
        @Override
        public TAG_VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
            TAG_VH tag_vh=new TAG_VH(mLayoutInflater.inflate(R.layout.item_list_clewrecord_tag,viewGroup,false));
            return tag_vh;
        }

        @Override
        public void onBindViewHolder(@NonNull TAG_VH tag_vh, final int position) {
            DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag=allTags.get(position);
            tag_vh.bindData(position,tag);
        }

        @Override
        public int getItemCount() {
            return allTags.size();
        }

        class TAG_VH extends RecyclerView.ViewHolder{
            public View itemView;
            public TextView tagtx_tv;

            public TAG_VH(@NonNull View itemView) {
                super(itemView);
                this.itemView=itemView;
                tagtx_tv=itemView.findViewById(R.id.tagtx_tv);
            }

            public void bindData(int position,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag){
                tagtx_tv.setText(tag.getOption_name());
                // A tap makes this tag the only selection and refreshes every row, so the tag
                // chosen before loses its highlight.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectTags.clear();
                        selectTags.add(tag);
                        notifyDataSetChanged();
                    }
                });
                // contains compares with the tag's equals; selected rows get the selected state
                // and the c_ffffff text colour, and the others get c_444444.
                if(selectTags.contains(tag)){
                    tagtx_tv.setSelected(true);
                    tagtx_tv.setTextColor(context.getResources().getColor(R.color.c_ffffff));
                }else{
                    tagtx_tv.setSelected(false);
                    tagtx_tv.setTextColor(context.getResources().getColor(R.color.c_444444));
                }
            }
        }
    }

    public interface MClickLisnener {
        public void leftBtn();
        public void rightBtn(FClewCallRecordBean clewCallRecordBean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag);
    }
}
