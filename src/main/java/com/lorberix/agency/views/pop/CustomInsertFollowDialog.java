/*
 * Shows a full-screen dialog that slides up from the bottom, where the user picks one follow-up
 * tag from a server-supplied list, types a note, and hands both to a caller's listener. onCreate
 * sets the style, onCreateView inflates and binds the views, and onViewCreated sizes the window,
 * lays the tags out in a four-column grid and requests the tag list. The request callback fills
 * allTags and attaches a TagAdapter. The adapter is an inner class, so it reads allTags and
 * rewrites selectTags directly, and onClick later reads selectTags and the note before calling the
 * listener.
 */
package com.lorberix.agency.views.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客源跟进
 */
public class CustomInsertFollowDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tag_rv)
    RecyclerView tagRv;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Options from the latest successful tag request. The adapter reads this list by position, so
     * it changes only in onSuccess, right before a new adapter is attached.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> allTags = new ArrayList<>();
    /**
     * Tag clicks keep this to one item by clearing it before adding. Highlighting tests membership
     * with List.contains, so it relies on the item's equals.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectTags = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Gate checked in bindData: while ToolUtils.isNull(finalTag) holds, rows take clicks;
     * otherwise their listeners are removed and the selection is frozen.
     */
    private String finalTag = "";

    /**
     * With no listener set, both bottom buttons do nothing, and the dialog is not even dismissed.
     */
    public void setmClickLisnener(MClickLisnener mClickLisnener) {
        this.mClickLisnener = mClickLisnener;
    }

    public MClickLisnener mClickLisnener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_clew_insert_follow, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog window already exists by onViewCreated, so its size can be set here: full
        // width, with the height from ResourceUtils.getWindowsHeight.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getWindowsHeight(getActivity()));
        //底部弹出动画
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.BottomAnimStyle;
        window.setAttributes(params);
        // A ColorDrawable made with no color has color 0, so the window's default dialog
        // background becomes transparent.
        window.setBackgroundDrawable(new ColorDrawable());

        tvTitle.setText("写跟进");

        tagRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Splits a 16dp gap across each row of four. For column c = position % 4, left = c*h/4 and
        // right = h - (c+1)*h/4. With h = 48px, columns 0 to 3 get left 0, 12, 24, 36 and right
        // 36, 24, 12, 0. Every cell therefore gives up 36px, widths stay equal, neighbours sit
        // 48px apart, and the outer edges get nothing.
        tagRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int hhh = ResourceUtils.dp2px(getActivity(), 16);
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position % 4 * hhh / 4;
                outRect.right = hhh - (position % 4 + 1) * hhh / 4;
            }
        });

        //获取全部标签
        BasePresent.doStaticCommRequest(getActivity(), new REQ_Factory.GET_CUSTOM_FOLLOW_TAG_REQ(), false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> doMap(BaseResponse baseResponse) {
                // Parses the response's datas as a ConfigOption and passes only its option list on
                // to onSuccess.
                return DataDictionaryPickerUtils.ConfigOption.fromJSONAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class).getConfig_options();
            }

            @Override
            public void onError(Throwable throwable) {
                // The reply can arrive after the dialog has detached, when getActivity returns
                // null.
                if (getActivity() != null) {
                    T.showShort(getActivity(), "获取标签失败");
                }
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> configOptions) throws Exception {
                // The list is replaced, not appended to, and a fresh adapter rebinds the grid from
                // it. selectTags is left untouched.
                allTags.clear();
                allTags.addAll(configOptions);
                tagAdapter = new TagAdapter(getActivity());
                tagRv.setAdapter(tagAdapter);
            }

            @Override
            public void doStart() {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @OnClick({R.id.rl_back, R.id.leftBtn, R.id.rightBtn})
    public void onClick(View view) {
        // All three ids reach this method through the binding class's debounced listeners.
        switch (view.getId()) {
            case R.id.leftBtn:
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
                break;
            case R.id.rightBtn:
                // Confirm checks run in order: a tag first, then the note via ToolUtils.isNull.
                // Each failure shows a toast and keeps the dialog open.
                if (selectTags.size() <= 0) {
                    T.showShort(getActivity(), "请选择标签");
                    return;
                }
                String et = etMsg.getText().toString();
                if (ToolUtils.isNull(et)) {
                    T.showShort(getActivity(), "请填写备注");
                    return;
                }
                if (mClickLisnener != null) {
                    // Only the first selected tag is sent. The note is cleared before dismissing.
                    mClickLisnener.rightBtn(selectTags.get(0), et);
                    etMsg.setText("");
                    dismiss();
                }
                break;
            case R.id.rl_back:
                dismiss();
                break;
        }
    }

    /**
     * Draws allTags one row per tag and writes clicks into the dialog's selectTags. It keeps no
     * list of its own.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TAG_VH> {
        public Context mContext;
        public LayoutInflater mLayoutInflater;

        public TagAdapter(Context mContext) {
            this.mContext = mContext;
            this.mLayoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TAG_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TAG_VH(mLayoutInflater.inflate(R.layout.item_list_clewrecord_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TAG_VH holder, int position) {
            DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag = allTags.get(position);
            holder.bindData(position, tag);
        }

        @Override
        public int getItemCount() {
            return allTags.size();
        }

        class TAG_VH extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView tagtx_tv;

            public TAG_VH(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;
                this.tagtx_tv = itemView.findViewById(R.id.tagtx_tv);
            }

            /**
             * Label, click handler and selected look are all reset on each bind, because a
             * recycled holder still carries the last tag's state.
             */
            public void bindData(int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag) {
                tagtx_tv.setText(tag.getOption_name());

                if (ToolUtils.isNull(finalTag)) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectTags.clear();
                            selectTags.add(tag);
                            // Rebinds every row, so the old pick loses its highlight and the
                            // clicked one gains it.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    itemView.setOnClickListener(null);
                }

                // The selected state and the text color change together: c_ffffff when selected,
                // c_444444 otherwise.
                if (selectTags.contains(tag)) {
                    tagtx_tv.setSelected(true);
                    tagtx_tv.setTextColor(getActivity().getResources().getColor(R.color.c_ffffff));
                } else {
                    tagtx_tv.setSelected(false);
                    tagtx_tv.setTextColor(getActivity().getResources().getColor(R.color.c_444444));
                }
            }
        }
    }

    /**
     * rightBtn receives the single chosen tag and a note that has already passed onClick's checks.
     */
    public interface MClickLisnener {
        void leftBtn();

        void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem select_tag, String content);
    }


}
