/*
 * Shows a full-screen dialog that slides up from the bottom, where the user picks one house
 * follow-up tag from a server-supplied list, writes a note, and passes both to a caller's
 * listener. onCreate sets the no-title style, onCreateView inflates and binds the views, and
 * onViewCreated sizes the window, builds a four-column tag grid and requests the tags. Once
 * loaded, allTags feeds a TagAdapter. As an inner class, the adapter edits selectTags directly,
 * and onClick validates that selection and the note before calling the listener.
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
 * 房源跟进
 */
public class HouseInsertFollowDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tag_rv)
    RecyclerView tagRv;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Filled only by onSuccess, right before a new adapter is attached, so its positions always
     * match the adapter.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> allTags = new ArrayList<>();
    /**
     * A tag click clears this list before adding, keeping it to one item. List.contains uses the
     * item's equals to decide what is highlighted.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectTags = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * While ToolUtils.isNull(finalTag) holds, bindData makes rows clickable; otherwise it removes
     * their listeners and the selection is frozen.
     */
    private String finalTag = "";

    /**
     * Without a listener, the left and right buttons neither report anything nor dismiss the
     * dialog.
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
        // The window is full width, and its height comes from ResourceUtils.getWindowsHeight. The
        // dialog window is available by this point.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getWindowsHeight(getActivity()));
        //底部弹出动画
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.BottomAnimStyle;
        window.setAttributes(params);
        // ColorDrawable's default color is 0, so the dialog frame's background is transparent.
        window.setBackgroundDrawable(new ColorDrawable());

        tvTitle.setText("写跟进");

        tagRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // For column c = position % 4 and gap h (16dp in px), left = c*h/4 and right = h -
        // (c+1)*h/4. With h = 48, left runs 0, 12, 24, 36 and right 36, 24, 12, 0. Each cell gives
        // up 36px, neighbours are 48px apart, and the outer edges stay flush.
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
        BasePresent.doStaticCommRequest(getActivity(), new REQ_Factory.GET_HOUSE_FOLLOW_TAG_REQ(), false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> doMap(BaseResponse baseResponse) {
                // Takes the response's datas, parses it as a ConfigOption and returns only its
                // option list.
                return DataDictionaryPickerUtils.ConfigOption.fromJSONAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class).getConfig_options();
            }

            // On failure nothing is shown and no adapter is attached, so the grid stays empty and
            // confirm stops at the tag check.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> configOptions) throws Exception {
                // Replaces the whole list, and a new adapter rebinds the grid from it. Any earlier
                // pick stays in selectTags.
                allTags.clear();
                allTags.addAll(configOptions);
                tagAdapter = new HouseInsertFollowDialog.TagAdapter(getActivity());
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
        // onCreate runs before the dialog is built, so the no-title style and the DialogFullScreen
        // theme reach its window.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @OnClick({R.id.rl_back, R.id.leftBtn, R.id.rightBtn})
    public void onClick(View view) {
        // The back, left and right views all arrive here through debounced listeners.
        switch (view.getId()) {
            case R.id.leftBtn:
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
                break;
            case R.id.rightBtn:
                // Checks run tag first, then the note via ToolUtils.isNull. A failure shows a
                // toast and the dialog stays open.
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
                    // Only element 0 of selectTags is sent. The note field is emptied before
                    // dismissing.
                    mClickLisnener.rightBtn(selectTags.get(0), et);
                    etMsg.setText("");
                    dismiss();
                }
                break;
            // Back closes the dialog without calling the listener.
            case R.id.rl_back:
                dismiss();
                break;
        }
    }

    /**
     * Shows allTags in order and records clicks in the outer selectTags, so all selection state
     * lives in the dialog.
     */
    class TagAdapter extends RecyclerView.Adapter<HouseInsertFollowDialog.TagAdapter.TAG_VH> {
        public Context mContext;
        public LayoutInflater mLayoutInflater;

        public TagAdapter(Context mContext) {
            this.mContext = mContext;
            this.mLayoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public HouseInsertFollowDialog.TagAdapter.TAG_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HouseInsertFollowDialog.TagAdapter.TAG_VH(mLayoutInflater.inflate(R.layout.item_list_clewrecord_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HouseInsertFollowDialog.TagAdapter.TAG_VH holder, int position) {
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
             * Every bind resets the text, the click handler and the highlight, since a recycled
             * holder keeps the values from its last tag.
             */
            public void bindData(int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag) {
                tagtx_tv.setText(tag.getOption_name());

                if (ToolUtils.isNull(finalTag)) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectTags.clear();
                            selectTags.add(tag);
                            // A full rebind moves the highlight from the old pick to the new one.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    itemView.setOnClickListener(null);
                }

                // setSelected and the text color switch together: c_ffffff for the chosen tag,
                // c_444444 for the rest.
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
     * leftBtn carries no data. rightBtn gets the one chosen tag and a note that has already been
     * validated.
     */
    public interface MClickLisnener {
        void leftBtn();

        void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem select_tag, String content);
    }


}
