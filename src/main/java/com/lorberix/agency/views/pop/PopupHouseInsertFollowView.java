/*
 * Shows a full-screen popup for writing a follow-up on a house: the user picks one tag from a
 * four-column grid and types a note, and the confirm button hands both to the caller's
 * MClickLisnener. The constructor builds the window and requests the tag list. Only when that
 * request succeeds does the grid get its TagAdapter, so showPop displays nothing until the tags
 * have arrived. allTags, selectTags and finalTag are shared by showPop, the confirm handler and
 * TagAdapter's bindData, which reads them to highlight the selection and to decide whether tags
 * can be tapped.
 */
package com.lorberix.agency.views.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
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
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupHouseInsertFollowView {

    // 上下文
    private Context context;

    /**
     * 窗口对象
     */
    private PopupWindow popupWindow;

    private EditText et_msg;

    private TextView leftBtn;
    private TextView rightBtn;

    public View parentView;

    private RecyclerView tag_rv;

    /**
     * Holds the tag text passed to showPop when it matched at least one tag name; while it is
     * non-empty, bindData removes the grid's click listeners so the preset selection cannot be
     * changed.
     */
    private String finalTag = "";

    public MClickLisnener mClickLisnener;

    public TagAdapter tagAdapter;

    // 所有标签
    public List<ConfigOption.ConfigOptionsItem> allTags = new ArrayList<>();

    // 选中的标签
    public List<ConfigOption.ConfigOptionsItem> selectTags = new ArrayList();

    private int width,height;

    /*** 顶部 */
    private TextView tv_title;
    private View rl_back;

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
     * The context must be an Activity, because initPopupWindow casts it to set the activity's soft
     * input mode.
     */
    public PopupHouseInsertFollowView(Context mContext, MClickLisnener mClickLisnener) {
        this.context = mContext;
        this.mClickLisnener = mClickLisnener;
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        initPopupWindow();
        selectTags.clear();
    }

    @SuppressLint("WrongConstant")
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_clew_insert_follow, null);

        popupWindow = new PopupWindow(contentView,width,height);
        // Adjust-pan on both the popup and the activity window keeps the note field visible above
        // the soft keyboard, and the activity starts with the keyboard hidden.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((Activity) context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        // 设置默认获取焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);


        // Runs on every dismissal, outside touches included; backgroundAlpha is empty here, so
        // nothing is dimmed or restored.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        et_msg = contentView.findViewById(R.id.et_msg);
        leftBtn = contentView.findViewById(R.id.leftBtn);
        rightBtn = contentView.findViewById(R.id.rightBtn);
        tag_rv = contentView.findViewById(R.id.tag_rv);

        tv_title = contentView.findViewById(R.id.tv_title);
        rl_back = contentView.findViewById(R.id.rl_back);

        tv_title.setText("写跟进");
        // The back arrow does the same as leftBtn; both close the popup only when a listener is
        // set.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
            }
        });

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
                // The tag is checked before the note; either failure shows a toast and leaves the
                // popup open with its text intact.
                if(selectTags.size()<=0){
                    T.showShort(context,"请选择标签");
                    return;
                }
                String msg = et_msg.getText().toString();
                if(ToolUtils.isNull(msg)){
                    T.showShort(context,"请填写备注");
                    return;
                }
                if (mClickLisnener != null) {
                    // Only the first selected tag is sent. Taps allow a single selection, but
                    // showPop's substring match can select several, and then the earliest one in
                    // allTags order wins.
                    mClickLisnener.rightBtn(selectTags.get(0),msg);
                    et_msg.setText("");
                    dismiss();
                }
            }
        });

        tag_rv.setLayoutManager(new GridLayoutManager(context,4));
        tag_rv.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 四列网格，按列均分左右间距
                int space = ResourceUtils.dp2px(context,16);
                // Spreads the 16dp gap so every item gets the same total inset and the outer edges
                // get none. With space at 48px, column 0 gets left 0 and right 36, column 1 left
                // 12 and right 24, column 2 left 24 and right 12, and column 3 left 36 and right
                // 0. Each gap between neighbours is then 36+12 = 24+24 = 48px. Integer division
                // can shift a pixel when space is not a multiple of 4.
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = column * space / 4;
                outRect.right = space - (column + 1) * space / 4;
            }
        });

        loadTags();
    }

    private void loadTags() {
        // The adapter is created only on success. If the request fails, tagAdapter stays null and
        // the next showPop call requests the tags again.
        BasePresent.doStaticCommRequest(context,
                new REQ_Factory.GET_HOUSE_FOLLOW_TAG_REQ(),
                false, false,
                new BasePresent.DoCommRequestInterface<BaseResponse, List<ConfigOption.ConfigOptionsItem>>() {

                    @Override
                    public List<ConfigOption.ConfigOptionsItem> doMap(BaseResponse baseResponse) {
                        // datas is parsed as a single ConfigOption, and its options become the tag
                        // list.
                        return ConfigOption.fromJSONAuto(baseResponse.datas,ConfigOption.class).getConfig_options();
                    }

                    @Override
                    public void onSuccess(List<ConfigOption.ConfigOptionsItem> result) throws Exception {
                        allTags.clear();
                        allTags.addAll(result);
                        tagAdapter = new TagAdapter(context);
                        tag_rv.setAdapter(tagAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void doStart() {

                    }
                });

    }

    public void setmClickLisnener(MClickLisnener mClickLisnener) {
        this.mClickLisnener = mClickLisnener;
    }

    /**
     * 显示popupWindow
     */
    public void showPop(String tagId) {
        // Until a tag request has succeeded there is no adapter. This call starts the request
        // again and returns without showing, so the caller must call showPop again.
        if (tagAdapter == null) {
            loadTags();
            return;
        }
        selectTags.clear();
        if(ToolUtils.isNull(tagId)){
            finalTag = "";
        }else {
            for (ConfigOption.ConfigOptionsItem bean:allTags) {
                // Matching is by substring of the option name, so one tagId can select several
                // tags. finalTag is kept only when at least one tag matched, and it then locks the
                // grid.
                if(bean.getOption_name().contains(tagId)){
                    selectTags.add(bean);
                }
            }
            if(selectTags.size()>0){
                finalTag = tagId;
            }else {
                finalTag = "";
            }
        }

        tagAdapter.notifyDataSetChanged();

        // 设置好参数之后再show
        popupWindow.getContentView().measure(0,0);
        // Focusable lets the note field take keyboard input; outside touches dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow,new TextView(context));
        backgroundAlpha(0.5f);
    }

    /**
     * 背景透明度，此处不做处理
     */
    public void backgroundAlpha(float bgAlpha) {
    }

    /**
     * Renders allTags and reads the outer selectTags and finalTag on each bind, so any change to
     * those needs notifyDataSetChanged to show.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TAG_VH>{

        public Context mContext;
        public LayoutInflater mLayoutInflater;

        public TagAdapter(Context mContext) {
            this.mContext = mContext;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TAG_VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TAG_VH(mLayoutInflater.inflate(R.layout.item_list_clewrecord_tag,parent,false));
        }

        @Override
        public void onBindViewHolder(TAG_VH holder, int position) {
            holder.bindData(position,allTags.get(position));
        }

        @Override
        public int getItemCount() {
            return allTags.size();
        }

        class TAG_VH extends RecyclerView.ViewHolder{
            public View itemView;
            public TextView tagtx_tv;

            public TAG_VH(View itemView) {
                super(itemView);
                this.itemView = itemView;
                tagtx_tv = itemView.findViewById(R.id.tagtx_tv);
            }

            public void bindData(int position, ConfigOption.ConfigOptionsItem bean){
                tagtx_tv.setText(bean.getOption_name());
                // An empty finalTag means free choice: tapping a tag makes it the only selection.
                // Otherwise the listener is cleared, because a recycled holder may still carry one
                // from an earlier bind.
                if(ToolUtils.isNull(finalTag)){
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectTags.clear();
                            selectTags.add(bean);
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    itemView.setOnClickListener(null);
                }

                // contains uses equals, and the selected beans are the same instances held in
                // allTags. Selected tags get white text and the others dark grey.
                if(selectTags.contains(bean)){
                    tagtx_tv.setSelected(true);
                    tagtx_tv.setTextColor(context.getResources().getColor(R.color.c_ffffff));
                }else {
                    tagtx_tv.setSelected(false);
                    tagtx_tv.setTextColor(context.getResources().getColor(R.color.c_444444));
                }
            }
        }

    }

    /**
     * Callbacks to the owner: leftBtn for back or cancel, and rightBtn with the chosen tag and a
     * non-empty note.
     */
    public interface MClickLisnener {

        void leftBtn();
        void rightBtn(ConfigOption.ConfigOptionsItem bean,String msg);
    }

}
