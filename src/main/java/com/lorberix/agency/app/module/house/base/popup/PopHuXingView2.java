/*
 * Shows a popup for filtering by room layout. It loads the "roomType" options from the data
 * dictionary into a four-column grid where each tap toggles an option. Selections are kept in
 * huxingMap, keyed by adapter position. Confirm copies them into resethuxingMap and hands
 * huxingMap to the OnHuXingConfirm callback. Dismissing the popup restores huxingMap from that
 * copy, so choices made without confirming are dropped.
 */
package com.lorberix.agency.app.module.house.base.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 户型筛选
 */
public class PopHuXingView2 extends PopFilterBaseView {

    //户型
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> huxingMap = new HashMap<>();
    /**
     * Last confirmed selection; the dismiss handler restores the working map from it.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resethuxingMap = new HashMap<>();

    /**
     * Cached layout options; when it is null or empty, setPopData fetches them again.
     */
    private List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list = new ArrayList<>();

    /**
     * The listener must implement OnHuXingConfirm, because the confirm click casts it to that
     * type.
     */
    public PopHuXingView2(Context context, OnHuXingConfirm confirm) {
        super(context, confirm);
        viewInit();
    }

    @Override
    public void viewInit() {

        RecyclerView recycler_huxing = popView.findViewById(R.id.rv_huxing);
        recycler_huxing.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler_huxing.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, itemView, parent, state);
                // Spreads a 10dp gap across four columns. Column c gets left c*space/4 and right
                // space-(c+1)*space/4. For a space of 40px the pairs are 0/30, 10/20, 20/10 and
                // 30/0. So every item loses 30px, and each gap between neighbours is 40px.
                int space = ResourceUtils.dp2px(mContext, 10);
                int column = parent.getChildAdapterPosition(itemView) % 4;  //计算这个item 位于第几列
                outRect.left = column * space / 4;//左边距离等于itemspace乘以当前列数除以总列数

                int right = space - (column + 1) * space / 4;//右边距离
                outRect.right = right; //根据每一列的gd行的情况设置右边距

            }
        });
        // Saves the selection as the confirmed copy before calling the listener, which receives
        // the working map itself.
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resethuxingMap.clear();
                resethuxingMap.putAll(huxingMap);
                if (popFilterBaseInterface != null) {
                    ((OnHuXingConfirm) popFilterBaseInterface).setConfirm(huxingMap);
                }
            }
        });
        // Clears only the working selection; if the user dismisses without confirming, the last
        // confirmed copy comes back.
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                huxingMap.clear();
                commAdapter.notifyDataSetChanged();
            }
        });

        //户型
        recycler_huxing.setAdapter(commAdapter = new MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public void initViews(Context context, MCommVH holder, View view) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void bindData(Context context, MCommVH holder, final int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView textView = (TextView) holder.getView(R.id.tv_name);
                textView.setText(configOptionsItem.getOption_name());
                // A cell is highlighted when its position is a key in the working selection.
                textView.setSelected(huxingMap.containsKey(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles this position in or out of the selection, then redraws the grid
                        // so the highlight follows.
                        if (huxingMap.containsKey(position)) {
                            huxingMap.remove(position);
                        } else {
                            huxingMap.put(position, configOptionsItem);
                        }
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        }));
    }

    @Override
    public int getLayout() {
        return R.layout.pop_huxing_view;
    }

    /**
     * Built in viewInit; reset, the dismiss handler and getHuXing all use it, so they need
     * viewInit to have run.
     */
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> commAdapter;

    //获取户型
    public void getHuXing() {

        JSONArray array = new JSONArray();
        array.add("roomType");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = array;
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseResponse) {
                return DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> configOptions) throws Exception {
                list = configOptions.get(0).getConfig_options();
                commAdapter.setData(configOptions.get(0).getConfig_options());
            }
        });


    }

    @Override
    public void setPopData() {
        if (list == null || list.size() == 0) {
            getHuXing();
        }
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                huxingMap.clear();
                huxingMap.putAll(resethuxingMap);
                commAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the confirmed selection, keyed by each option's grid position.
     */
    public interface OnHuXingConfirm extends PopFilterBaseInterface {
        void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> confirm);
    }
}
