/*
 * Shows a drop-down grid of room-type options fetched from the data dictionary and lets the user
 * toggle several of them. The constructor inflates the layout, creates the adapter and then
 * requests the options, which reach the adapter when the request succeeds; until then, or if it
 * fails, the grid is empty. Selections live in huxingMap, keyed by adapter position, and each tap
 * rebinds the whole grid so the selected state redraws.
 */
package com.lorberix.agency.views.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopHuXingView extends PopupWindow {

    private Context context;

    /**
     * 户型格局
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> huxingMap = new HashMap<>();


    public PopHuXingView(Context context) {
        this.context = context;
        initPopupWindow();
    }

    /**
     * Assigned inside the setAdapter call, before getHuXing runs, because both the success
     * callback and item clicks read this field.
     */
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> commAdapter;

    private void initPopupWindow() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_huxing_view, null);
        //绘制PopupWindow，宽度匹配父控件，高度自适应
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setAnimationStyle(R.style.PopupWindowAnimStyle);

        RecyclerView rv_huxing = inflate.findViewById(R.id.rv_huxing);
        rv_huxing.setLayoutManager(new GridLayoutManager(context, 4));

        rv_huxing.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits a 10dp gap across the four columns so that every inner gap equals widthPx
                // and the outer edges get none. With widthPx 40, column 0 gets left 0 and right
                // 30, column 1 left 10 and right 20, column 2 left 20 and right 10, and column 3
                // left 30 and right 0. Each neighbouring right-plus-left pair therefore adds up to
                // 40.
                int spanCount = 4;
                int widthPx = ResourceUtils.dp2px(context, 10);
                int remanderX = parent.getChildAdapterPosition(view) % spanCount;
                int leftX = remanderX * widthPx / spanCount;
                outRect.left = leftX;
                outRect.right = widthPx - (remanderX + 1) * widthPx / spanCount;
            }
        });


        rv_huxing.setAdapter(commAdapter = new MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>(
                context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }

        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {


            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);

                tv_name.setText(configOptionsItem.getOption_name());

                // Selected state comes only from huxingMap, so it stays correct when views are
                // recycled.
                tv_name.setSelected(huxingMap.containsKey(position));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles by position: the first tap stores the item and the second
                        // removes it. Because the keys are positions, replacing the data, as
                        // another getHuXing call would, leaves the same positions selected.
                        if (huxingMap.containsKey(position)) {
                            huxingMap.remove(position);
                        } else {
                            huxingMap.put(position, configOptionsItem);

                        }
                        commAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }
        }));

        getHuXing();

    }

    /**
     * 获取户型
     */
    public void getHuXing() {
        JSONArray jsonArray = new JSONArray();
        // Asks only for the roomType code, so the reply is expected to hold that one ConfigOption.
        jsonArray.add("roomType");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        BasePresent.doStaticCommRequest(context, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> datadictionaryBeans) throws Exception {
                // Uses the first ConfigOption only; an empty reply makes get(0) throw inside
                // onSuccess.
                List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> config_options = datadictionaryBeans.get(0).getConfig_options();
                commAdapter.setData(config_options);
            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse bean) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(bean.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            // Errors are ignored, leaving the grid as it was.
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void doStart() {

            }
        });
    }


    /**
     * Unlike the other pops in this package, it does not dim the window. It drops down directly
     * under the anchor with no offset.
     */
    public void showPop(View view) {
        //设置可以获取tauch点击
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        showAsDropDown(view, 0, 0);


    }


}
