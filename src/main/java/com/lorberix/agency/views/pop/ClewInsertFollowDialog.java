/*
 * Shows a full-width bottom dialog for writing a follow-up record. It loads the tag list for the
 * given type (house or customer) and shows it in a four-column grid where one tag can be picked,
 * next to a free-text note. onCreate reads the type from the arguments. onViewCreated then sets up
 * the window and starts the tag request, and the request's success builds the adapter. The right
 * button passes the picked tag and the note to the listener set through setmClickLisnener, then
 * closes the dialog.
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ClewInsertFollowDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tag_rv)
    RecyclerView tagRv;
    @BindView(R.id.et_msg)
    EditText etMsg;

    private TagAdapter tagAdapter;
    /**
     * Replaced as a whole on each successful tag load; the adapter reads it by position, so its
     * size is the grid's item count.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> allTags = new ArrayList<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>();
    /**
     * Holds at most one tag, because a tap clears it before adding; the right button reads only
     * element 0.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectTags = new ArrayList<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>();
    /**
     * May stay null; then the left button does nothing and the right button only runs its checks,
     * and the dialog stays open in both cases.
     */
    public MClickLisnener mClickLisnener;

    public void setmClickLisnener(MClickLisnener mClickLisnener) {
        this.mClickLisnener = mClickLisnener;
    }

    public interface MClickLisnener {
        void leftBtn();

        void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem selectItem, String msg);
    }

    /**
     * Set in onCreate from the arguments; onCreate runs before onViewCreated, which switches on it
     * to pick the request.
     */
    public ClewBasePresenter.CLEWTYPE nowType;
    /**
     * While this is empty, bindData gives every tag a click listener; a non-empty value would make
     * bound tags untappable.
     */
    private String finalTag = "";

    /**
     * Android recreates the dialog with this one after a rotation or a restore; the type comes
     * back from the arguments.
     */
    public ClewInsertFollowDialog() {
    }

    /**
     * Keeps the type in the arguments Bundle under "type" so that a dialog rebuilt through the
     * no-argument constructor still finds it in onCreate.
     */
    public ClewInsertFollowDialog(ClewBasePresenter.CLEWTYPE type) {
        super();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_clew_insert_follow, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Full screen width, with the height taken from ResourceUtils.getWindowsHeight.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getWindowsHeight(getActivity()));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置窗口动画
        layoutParams.windowAnimations = R.style.BottomAnimStyle;
        window.setAttributes(layoutParams);
        // A ColorDrawable created with no color is transparent, so it replaces the default dialog
        // frame and lets the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable());

        tvTitle.setText("写跟进");

        tagRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tagRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits one gap of `left` pixels between neighbours so that every cell loses the
                // same width. With left = 48 and 4 columns: column 0 gets 0/36, column 1 gets
                // 12/24, column 2 gets 24/12 and column 3 gets 36/0. Each cell gets 36 in total,
                // each gap between columns is 48 (36+12, 24+24, 12+36), and the outer edges get
                // none.
                int left = ResourceUtils.dp2px(getActivity(), 16);
                int postion = parent.getChildAdapterPosition(view);
                int columns = 4;
                int position_h = postion % columns;
                outRect.left = position_h * left / columns;
                outRect.right = left - (position_h + 1) * left / columns;
            }
        });
        // Stays null if nowType matches neither case.
        BaseRequest req = null;
        // The tag request depends on the type given to the constructor, kept in the arguments.
        switch (nowType) {
            case HOUSE:
                req = new REQ_Factory.GET_CLEWHOUSE_CALLRECORD_TAG_REQ();
                break;
            case CUSTOM:
                req = new REQ_Factory.GET_CLEWCUSTOM_CALLRECORD_TAG_REQ();
                break;
        }
        // doMap parses the response's datas into a ConfigOption and returns its option list, and
        // that list is what onSuccess receives.
        BasePresent.doStaticCommRequest(getActivity(), req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>>() {

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> doMap(BaseResponse baseResponse) {
                DataDictionaryPickerUtils.ConfigOption tags = (DataDictionaryPickerUtils.ConfigOption) DataDictionaryPickerUtils.ConfigOption.fromJSONAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
                return tags.getConfig_options();
            }

            @Override
            public void doStart() {
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> configOptionsRes) throws Exception {
                allTags.clear();
                allTags.addAll(configOptionsRes);
                // The adapter exists only after a successful load, so the grid stays empty until
                // then; each success sets a fresh adapter over the refilled allTags.
                tagAdapter = new ClewInsertFollowDialog.TagAdapter(getActivity());
                tagRv.setAdapter(tagAdapter);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nowType = (ClewBasePresenter.CLEWTYPE) getArguments().getSerializable("type");
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in the view callbacks.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    /**
     * ViewBinding attaches these three views to this method with debounced listeners.
     */
    @OnClick({R.id.rl_back, R.id.leftBtn, R.id.rightBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                dismiss();
                break;
            case R.id.leftBtn:
                if (mClickLisnener != null) {
                    mClickLisnener.leftBtn();
                    dismiss();
                }
                break;
            case R.id.rightBtn:
                // Checks the tag first, then the note. Either failure shows a toast and keeps the
                // dialog open with its input intact.
                if (selectTags.size() <= 0) {
                    T.showShort(getActivity(), "请选择标签");
                    return;
                }
                String content = etMsg.getText().toString();
                if (ToolUtils.isNull(content)) {
                    T.showShort(getActivity(), "请填写备注");
                    return;
                }
                if (mClickLisnener != null) {
                    mClickLisnener.rightBtn(selectTags.get(0), content);
                    // Clears the note before closing, and only when a listener took the result.
                    etMsg.setText("");
                    dismiss();
                }
                break;
        }
    }

    /**
     * Reads allTags and selectTags of the enclosing dialog directly instead of holding its own
     * copies.
     */
    class TagAdapter extends RecyclerView.Adapter<ClewInsertFollowDialog.TagAdapter.TAG_VH> {

        public Context mContext;
        public LayoutInflater mLayoutInflater;

        public TagAdapter(Context c) {
            mContext = c;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TAG_VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TAG_VH(mLayoutInflater.inflate(R.layout.item_list_clewrecord_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(final TAG_VH holder, final int position) {
            holder.bindData(position, allTags.get(position));
        }

        @Override
        public int getItemCount() {
            return allTags.size();
        }

        class TAG_VH extends RecyclerView.ViewHolder {

            public View itemView;
            public TextView tagtx_tv;

            public TAG_VH(View itemView) {
                super(itemView);
                this.itemView = itemView;
                tagtx_tv = itemView.findViewById(R.id.tagtx_tv);
            }

            /**
             * Sets the label, attaches the tap handler and then paints the selection state. Rows
             * are recycled, so both branches must set the state explicitly, or a reused row would
             * keep an old highlight.
             */
            public void bindData(int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem tag) {

                tagtx_tv.setText(tag.getOption_name());
                if (ToolUtils.isNull(finalTag)) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectTags.clear();
                            selectTags.add(tag);
                            // Rebinds every row so that the previously picked tag loses its
                            // highlight and the new one gains it.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    itemView.setOnClickListener(null);
                }

                // Whether a tag counts as selected depends on how contains matches it against the
                // single item in selectTags.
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

}
