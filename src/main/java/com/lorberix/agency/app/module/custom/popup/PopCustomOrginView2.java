/*
 * Shows a pop-up with a four-column grid of options from the customerEntrustSource dictionary,
 * lets the user multi-select them and reports the choice through OnCustomOrginConfirm. viewInit
 * builds the grid and buttons, setPopData fetches the options via getHuXing while none are loaded
 * and registers the dismiss handler, and each cell reads and toggles huxingMap. Confirm copies
 * huxingMap into resethuxingMap, reset empties it, and dismiss restores the last confirmed copy.
 */
package com.lorberix.agency.app.module.custom.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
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

public class PopCustomOrginView2 extends PopFilterBaseView {
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> commAdapter;

    /**
     * Current selection keyed by adapter position, so a key refers to whatever item sits at that
     * position in the loaded list.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> huxingMap = new HashMap<>();
    /**
     * Last confirmed selection; a flat copy is enough because this class never changes the keys or
     * items it holds.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resethuxingMap = new HashMap<>();
    /**
     * Stays the initial empty list until a load succeeds, and setPopData fetches only while it is
     * null or empty.
     */
    private List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list = new ArrayList<>();//用于展示的数据

    public PopCustomOrginView2(Context mContext, OnCustomOrginConfirm onCustomOrginConfirm) {
        super(mContext, onCustomOrginConfirm);
        viewInit();
    }

    @Override
    public void setPopData() {
        if (list == null || list.size() == 0) {
            getHuXing();
        }
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                //点击空白，选择数据清除，用resetall数据填充
                huxingMap.clear();
                // The map is emptied and refilled from the snapshot rather than replaced, so it
                // stays the same object earlier handed to the confirm callback.
                huxingMap.putAll(resethuxingMap);
                commAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.pop_custom_orgin_view;
    }

    @Override
    public void viewInit() {
        RecyclerView rv_huxing = popView.findViewById(R.id.rv_huxing);
        rv_huxing.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_huxing.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spreads a 10dp gap over four columns: left = column * dp10 / 4 and right = dp10
                // - (column + 1) * dp10 / 4. With dp10 = 40px the columns get left/right 0/30,
                // 10/20, 20/10 and 30/0, so each cell gives up 30px and every gap between
                // neighbours is 40px.
                int dp10 = ResourceUtils.dp2px(mContext, 10);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = column * dp10 / 4;
                outRect.right = dp10 - (column + 1) * dp10 / 4;
            }
        });
        //确定键
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flat copy becomes the state that dismiss restores, while the callback
                // receives huxingMap itself.
                resethuxingMap.clear();
                resethuxingMap.putAll(huxingMap);
                if (popFilterBaseInterface != null) {
                    ((OnCustomOrginConfirm) popFilterBaseInterface).setConfirm(huxingMap);
                }
            }
        });
        //重置
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the current selection is cleared; the confirmed snapshot is kept for
                // dismiss.
                huxingMap.clear();
                commAdapter.notifyDataSetChanged();
            }
        });
        commAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context mContext, MCommVH mVH, View mView) {
            }

            @Override
            public void bindData(Context mContext, MCommVH mVH, final int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                final TextView tv_name = (TextView) mVH.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
                //展示选中
                tv_name.setSelected(huxingMap.containsKey(position));
                mVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (huxingMap.containsKey(position)) {
                            huxingMap.remove(position);
                        } else {
                            huxingMap.put(position, configOptionsItem);
                        }
                        // The whole grid is refreshed after each toggle so every cell redraws its
                        // selected state.
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rv_huxing.setAdapter(commAdapter);
    }

    public void getHuXing() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("customerEntrustSource");
        final REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {
            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                // Parsing happens inside doMap, so onSuccess receives the config list directly.
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> s) throws Exception {
                // Only the first returned config is used, since one code was requested; keeping
                // its options in list stops later setPopData calls from fetching again.
                list = s.get(0).getConfig_options();
                commAdapter.setData(s.get(0).getConfig_options());
            }

            // On failure list stays empty, so the next setPopData call requests again.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Callback the constructor expects; confirm passes it the position-keyed huxingMap.
     */
    public interface OnCustomOrginConfirm extends PopFilterBaseInterface {
        void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> huxingMap);
    }
}
