/*
 * Shows a four-column grid of room-type options fetched from the system data dictionary and lets
 * the user pick several of them. huxingMap holds the working choice keyed by adapter position.
 * Confirm copies it into resethuxingMap and passes it to the OnHuXingConfirm listener, reset
 * empties only the working map, and dismiss restores the last confirmed copy. setPopData requests
 * the options while none are loaded and registers that dismiss handler.
 */
package com.lorberix.agency.app.module.house.base.newhouse.popup;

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

public class PopNewHouseHuXingView2 extends PopFilterBaseView {
    /**
     * The working selection is keyed by adapter position, so a stored choice refers to a slot in
     * the current option list.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> huxingMap = new HashMap<>();
    /**
     * Selection as of the last confirm; dismiss copies it back into huxingMap.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resethuxingMap = new HashMap<>();
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> commAdapter;
    /**
     * Options from the last successful load; it starts empty, so the first setPopData call fetches
     * them.
     */
    private List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list = new ArrayList<>();

    public PopNewHouseHuXingView2(Context mContext, OnHuXingConfirm tv_selectedConfirm) {
        super(mContext, tv_selectedConfirm);
        viewInit();
    }

    @Override
    public int getLayout() {
        return R.layout.pop_huxing_view;
    }

    @Override
    public void setPopData() {
        // Errors leave list empty, so the next call tries the request again.
        if (list == null || list.size() == 0) {
            getHuXing();
        }


        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // Clear, then copy: picks made since the last confirm are dropped and the
                // confirmed ones come back.
                huxingMap.clear();
                huxingMap.putAll(resethuxingMap);
                commAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void viewInit() {
        RecyclerView rv_huxing = popView.findViewById(R.id.rv_huxing);
        rv_huxing.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_huxing.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spreads a 10dp gap evenly, with each cell giving up three quarters of space in
                // total, split by column. With space = 40px, columns 0 to 3 get left/right of
                // 0/30, 10/20, 20/10 and 30/0, so every inner gap is 40px and the outer edges are
                // flush.
                int space = ResourceUtils.dp2px(mContext, 10);
                final int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = column * space / 4;
                outRect.right = space - (column + 1) * space / 4;
            }
        });

        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snapshot is a separate map, but the listener receives the working map
                // itself.
                resethuxingMap.clear();
                resethuxingMap.putAll(huxingMap);
                if (popFilterBaseInterface != null)
                    ((OnHuXingConfirm) popFilterBaseInterface).setConfirm(huxingMap);
            }
        });

        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the working map is cleared; without a confirm, dismiss brings the previous
                // choice back.
                huxingMap.clear();
                commAdapter.notifyDataSetChanged();
            }
        });

        commAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View currentView) {

            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView tv_name = mCommVH.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());

                // Selection follows whether this position is in huxingMap; a click toggles it and
                // rebinds the whole grid.
                if (huxingMap.containsKey(position)) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }

                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (huxingMap.containsKey(position)) {
                            huxingMap.remove(position);
                        } else {
                            huxingMap.put(position, configOptionsItem);
                        }

                        commAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        rv_huxing.setAdapter(commAdapter);
    }

    public void getHuXing() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("roomType");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;

        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseResponse) {

                // Turns the raw response into config groups; only roomType is requested, so
                // onSuccess reads the first group.
                return DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> configOptions) throws Exception {
                // Keeping the options in list stops setPopData from fetching again.
                list = configOptions.get(0).getConfig_options();
                commAdapter.setData(configOptions.get(0).getConfig_options());
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public interface OnHuXingConfirm extends PopFilterBaseInterface {

        /**
         * Receives the working map from adapter position to the chosen option item.
         */
        public void setConfirm(Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> huxingMap);
    }

}
