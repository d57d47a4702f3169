/*
 * Shows a bottom-anchored single-choice list whose options come from the system data dictionary
 * for the code given to the constructor. The constructor builds the window, wires the list adapter
 * and sends the dictionary request straight away, so the list fills in when the response arrives.
 * showPop only displays the window and dims the host activity. The selected row is tracked by pos,
 * which the row binder, the row click handler and the confirm button all share, and confirm
 * reports the row at pos to MClickLisnener.
 */
package com.lorberix.agency.views.pop;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.util.T;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class PopupSelectListView {

    // 上下文
    private Context context;

    /**
     * 窗口对象
     */
    private PopupWindow popupWindow;

    public View parentView;

    public MClickLisnener mClickLisnener;

    private MCommAdapter<ConfigOption.ConfigOptionsItem> commAdapter;
    /**
     * Dictionary code sent as the only element of the request's code array.
     */
    private String codeParam;

    private String title;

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
     * The context must be an Activity because backgroundAlpha casts it, and the listener must be
     * non-null because cancel and confirm call it without a check.
     */
    public PopupSelectListView(Context mContext, MClickLisnener mClickLisnener,String codeParam,String title) {
        this.context = mContext;
        this.mClickLisnener = mClickLisnener;
        this.codeParam = codeParam;
        this.title = title;
        initPopupWindow();
    }

    @SuppressLint("WrongConstant")
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_selectlist_view, null);

        popupWindow = new PopupWindow(contentView,
               MATCH_PARENT,WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        // 设置默认获取焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);


        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel notifies the listener before dismissing; the dismiss listener then
                // restores full opacity.
                mClickLisnener.leftBtn();
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty or not-yet-loaded list the popup just closes without calling
                // rightBtn. Otherwise the row at pos is reported, which is row 0 if the user
                // tapped nothing.
                if(commAdapter.getBeanList()!=null&&commAdapter.getBeanList().size()!=0){
                    mClickLisnener.rightBtn(commAdapter.getBeanList().get(pos));
                }
                popupWindow.dismiss();
            }
        });

        RecyclerView recycler = contentView.findViewById(R.id.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(context));

        // commAdapter is assigned inside this call; the row callbacks read it only on later
        // clicks, by which time it is set.
        recycler.setAdapter(commAdapter = new MCommAdapter<>(context,
                new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        },
                new MCommVH.MCommVHInterface<ConfigOption.ConfigOptionsItem>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_pop_select_list;
                    }

                    @Override
                    public void initViews(Context mContext, MCommVH holder, View itemView) {

                    }

                    @Override
                    public void bindData(Context mContext, MCommVH holder, int position, ConfigOption.ConfigOptionsItem bean) {
                        TextView tv_name = holder.getView(R.id.tv_name);
                        // Only the row at pos is highlighted; a tap moves pos and rebinds all rows
                        // so the old highlight is cleared.
                        tv_name.setSelected(position == pos);
                        tv_name.setText(bean.getOption_name());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pos = position;
                                commAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }));

        // 关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The request takes a JSON array of codes. Only one code is sent, so doMap keeps only the
        // first returned ConfigOption group.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(codeParam);
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        BasePresent.doStaticCommRequest(context,
                req,
                false, false,
                new BasePresent.DoCommRequestInterface<BaseResponse, List<ConfigOption.ConfigOptionsItem>>() {

                    @Override
                    public List<ConfigOption.ConfigOptionsItem> doMap(BaseResponse baseResponse) {
                        List<ConfigOption> all = ConfigOption.fromJSONListAuto(baseResponse.datas,ConfigOption.class);
                        return all.get(0).getConfig_options();
                    }

                    @Override
                    public void onSuccess(List<ConfigOption.ConfigOptionsItem> result) throws Exception {
                        commAdapter.setData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays empty, and this class does not send the
                        // request again.
                        T.showShort(context, "获取数据失败");
                    }

                    @Override
                    public void doStart() {

                    }
                });

    }

    /**
     * Field initialisers run before the constructor body, so pos is already 0 when initPopupWindow
     * binds rows. It is never reset, so a reopened popup keeps the last tapped row.
     */
    private int pos = 0;
    /**
     * 显示popupWindow
     */
    public void showPop(View view) {
        // 设置好参数之后再show
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom(popupWindow,view);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window: alpha 0.5 while shown and 1 after dismissal.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * leftBtn on cancel; rightBtn with the row at pos on confirm.
     */
    public interface MClickLisnener {

        void leftBtn();
        void rightBtn(ConfigOption.ConfigOptionsItem bean);
    }

}
