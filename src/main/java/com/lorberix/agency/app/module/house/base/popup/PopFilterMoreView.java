/*
 * Builds the "more" house filter popup: a vertical list with one row per data-dictionary config,
 * each row holding a four-column grid of option chips, with min/max area fields shown only on the
 * first row. setPopData chooses the config codes by type and loads their options from cache or by
 * request, and showDatas parses them and seeds allSelectMap with one empty map per code. Chip taps
 * and area typing edit allSelectMap directly. Confirm copies it into resetallSelectMap and hands
 * it to the OnMoreConfirm listener, and dismiss rebuilds it from that copy, so changes made
 * without confirming are dropped.
 */
package com.lorberix.agency.app.module.house.base.popup;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PopFilterMoreView extends PopFilterBaseView {

    private RecyclerView rcv;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption> mCommAdapter;

    /**
     * Live selection, keyed by config code and then by option id. Chip handlers, the area
     * watchers, reset and dismiss all change these inner maps in place.
     */
    private Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> allSelectMap = new HashMap<>();
    /**
     * Copy of allSelectMap taken at the last confirm, with new inner maps holding the same item
     * objects. Dismiss restores from it; it stays empty until the first confirm.
     */
    private Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> resetallSelectMap = new HashMap<>();

    private EditText et_min_area, et_max_area;
    /**
     * Area text from the last confirm, written back into the fields each time the first row is
     * bound; reset sets both to "".
     */
    private String resetMinArea, resetMaxArea;

    /**
     * Only "1", "2" and "3" add codes in setPopData's switch; any other value asks for the shared
     * codes alone.
     */
    private String type;

    /**
     * The listener is stored by the base class and later cast back to OnMoreConfirm in the confirm
     * handler; the views are wired here, while data arrives only through setPopData.
     */
    public PopFilterMoreView(Context context, OnMoreConfirm onMoreConfirm, String type) {
        super(context, onMoreConfirm);
        this.type = type;
        viewInit();
    }

    @Override
    public int getLayout() {
        return R.layout.pop_house_filtermore;
    }

    @Override
    public void viewInit() {
        rcv = popView.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        // Confirm first takes the snapshot, then reads the area fields, so that a dismiss after
        // confirming restores exactly what was sent.
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each inner map is copied on its own, so later chip taps on allSelectMap do not
                // leak into the snapshot.
                resetallSelectMap.clear();
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> configOptionsItemEntry : allSelectMap.entrySet()) {
                    Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map = new HashMap<>();
                    map.putAll(configOptionsItemEntry.getValue());
                    resetallSelectMap.put(configOptionsItemEntry.getKey(), map);
                }
                // Both area strings stay "" when the first row has not been bound yet, because the
                // EditText members are only set in bindData.
                String maxArea = "";
                if (et_max_area != null) {
                    maxArea = et_max_area.getText().toString().trim();
                    resetMaxArea = maxArea;
                }
                String minArea = "";
                if (et_min_area != null) {
                    minArea = et_min_area.getText().toString().trim();
                    resetMinArea = minArea;
                }
                // The listener receives allSelectMap itself, not a copy, so later edits in the
                // popup are visible through the map it was given.
                if (popFilterBaseInterface != null) {
                    ((OnMoreConfirm) popFilterBaseInterface).setConfirm(allSelectMap, minArea, maxArea);
                }
            }
        });
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inner maps are emptied but their keys are kept, so every config code still maps
                // to a map. The chips' snapshot is left alone, so dismissing after a reset still
                // brings back the confirmed chips; the area text that a rebind writes back is emptied.
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> configOptionsItemEntry : allSelectMap.entrySet()) {
                    configOptionsItemEntry.getValue().clear();
                }
                if (et_max_area != null) {
                    et_max_area.setText("");
                }
                if (et_min_area != null) {
                    et_min_area.setText("");
                }
                resetMinArea = "";
                resetMaxArea = "";
                mCommAdapter.notifyDataSetChanged();
            }
        });
        // Adds 22dp above every row; the last row, found by comparing with the adapter's item
        // count, also gets 22dp below. The adapter field is assigned further down, before any
        // layout pass calls this.
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                if (position == (mCommAdapter.getItemCount() - 1)) {
                    outRect.top = ResourceUtils.dip2px2(mContext, 22);
                    outRect.bottom = ResourceUtils.dip2px2(mContext, 22);
                } else {
                    outRect.top = ResourceUtils.dip2px2(mContext, 22);
                }
            }
        });
        // Row adapter: each row binds one ConfigOption and builds a fresh chip adapter over that
        // config's options.
        mCommAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bt) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_house_filtermore;
            }

            @Override
            public void initViews(Context mContext, MCommVH mCommVH, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH mCommVH, int position, DataDictionaryPickerUtils.ConfigOption obj1) {
                mCommVH.setText(R.id.tv_keyname, obj1.getConfig_name());
                LinearLayout fl_edit = mCommVH.getView(R.id.ll_edit);

                // Only the first row carries the min/max area fields. The fields are held in
                // members so the confirm, reset and chip handlers can reach them. The last
                // confirmed text, or none after a reset, is written back each time this row is bound.
                if (position == 0) {
                    fl_edit.setVisibility(View.VISIBLE);
                    et_min_area = mCommVH.getView(R.id.et_min_area);
                    et_max_area = mCommVH.getView(R.id.et_max_area);
                    et_min_area.setText(resetMinArea);
                    et_max_area.setText(resetMaxArea);

                    // The tag marks an EditText that already has its watchers, so rebinding the
                    // row does not stack duplicate listeners on the same field. Both watchers are
                    // added under this one check.
                    if (et_min_area.getTag(R.id.et_min_area) == null) {
                    et_min_area.setTag(R.id.et_min_area, Boolean.TRUE);
                    et_min_area.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Typing a non-empty value into the min field clears the area chip
                            // selection, which makes a typed range and chosen area chips
                            // exclusive. The empty check means the setText("") calls from reset
                            // and from a chip tap do not wipe the chips.
                            Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> otherArea = allSelectMap.get("area");
                            if (otherArea.size() != 0) {
                                if (!TextUtils.isEmpty(s.toString().trim())) {
                                    otherArea.clear();
                                    ((RecyclerView) mCommVH.getView(R.id.rcv_item)).getAdapter().notifyDataSetChanged();
                                }
                                et_min_area.setFocusable(true);
                            }
                        }
                    });

                    et_max_area.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same rule as the min field: non-empty text clears any selected area
                            // chips and refreshes the grid in the holder captured when the watcher
                            // was added.
                            Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> otherArea = allSelectMap.get("area");
                            if (otherArea.size() != 0) {
                                if (!TextUtils.isEmpty(s.toString().trim())) {
                                    otherArea.clear();
                                    ((RecyclerView) mCommVH.getView(R.id.rcv_item)).getAdapter().notifyDataSetChanged();
                                }
                                et_max_area.setFocusable(true);
                            }
                        }
                    });
                    }

                } else {
                    fl_edit.setVisibility(View.GONE);
                }

                // A new GridLayoutManager with four columns is set on every bind, so a recycled
                // row always lays out its chips four per line.
                RecyclerView rcv_item = mCommVH.getView(R.id.rcv_item);
                rcv_item.setLayoutManager(new GridLayoutManager(mContext, 4));
                // The decoration is added only once per grid, since recycled rows keep their
                // decorations and would otherwise pile up offsets.
                if (rcv_item.getItemDecorationCount() == 0) {
                    rcv_item.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                            int position = layoutParams.getViewLayoutPosition();
                            // Chips at index 0, 4, 8 and so on start a grid line and get only the
                            // 12dp top gap; the other chips also get 12dp on the left, spacing
                            // columns apart.
                            if (position % 4 == 0) {
                                outRect.top = ResourceUtils.dip2px2(mContext, 12);
                            } else {
                                outRect.top = ResourceUtils.dip2px2(mContext, 12);
                                outRect.left = ResourceUtils.dip2px2(mContext, 12);
                            }
                        }
                    });
                }
                // Built anew on each row bind and bound to obj1 and position from this bind, which
                // the chip handler below captures.
                MCommAdapter adapter = new MCommAdapter(mContext, new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean bt) {

                    }
                }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_search_filter_tv1;
                    }

                    @Override
                    public void initViews(Context mContext, MCommVH mCommVH, View view) {

                    }

                    @Override
                    public void bindData(Context mContext, MCommVH mCommVH, int position1, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem obj) {
                        TextView tv_item = mCommVH.getView(R.id.tv_msg);
                        tv_item.setText(obj.getOption_name());

                        // Fetches this config's selection map, creating and registering an empty
                        // one when the code has no entry yet, so the click handler always writes
                        // into a map held by allSelectMap.
                        final Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> selectMap = allSelectMap.get(obj1.getConfig_code()) == null ? new HashMap<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() : allSelectMap.get(obj1.getConfig_code());
                        if (allSelectMap.get(obj1.getConfig_code()) == null) {
                            allSelectMap.put(obj1.getConfig_code(), selectMap);
                        }

                        // A chip counts as selected when its option id is in the map; the selected
                        // state and white text mark chosen chips, and other chips use the dark
                        // text color.
                        if (selectMap.containsKey(obj.getId())) {
                            tv_item.setSelected(true);
                            tv_item.setTextColor(mContext.getResources().getColor(R.color.c_ffffff));
                        } else {
                            tv_item.setSelected(false);
                            tv_item.setTextColor(mContext.getResources().getColor(R.color.c_303133));
                        }

                        tv_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A chip tap in the first row empties both area fields, so picking
                                // a chip there replaces any typed range. The text is emptied
                                // before the map changes, and the watchers' empty check keeps the
                                // current selection.
                                if (position == 0) {
                                    et_min_area.setText("");
                                    et_max_area.setText("");
                                }
                                String config_code = obj1.getConfig_code();
                                // "elevator" and "houseCarport" are single-choice: tapping the
                                // chosen chip unselects it, and tapping another clears the map
                                // before adding it. For example, chip A chosen and B tapped leaves
                                // only B.
                                if (config_code.equals("elevator") || config_code.equals("houseCarport")) {
                                    if (selectMap.containsKey(obj.getId())) {
                                        selectMap.remove(obj.getId());
                                    } else {
                                        selectMap.clear();
                                        selectMap.put(obj.getId(), obj);
                                    }
                                } else {
                                    // Every other code is multi-choice: a tap toggles that option
                                    // id in or out and leaves the other chosen ids in place.
                                    if (selectMap.containsKey(obj.getId())) {
                                        selectMap.remove(obj.getId());
                                    } else {
                                        selectMap.remove(obj.getId());
                                        selectMap.put(obj.getId(), obj);
                                    }
                                }
                                // Rebinds only this row's grid so each chip's selected state
                                // follows the updated map.
                                rcv_item.getAdapter().notifyDataSetChanged();
                            }
                        });

                    }
                });
                // The options are set before the adapter is attached, so the grid's first layout
                // already has this row's chips.
                adapter.setData(obj1.getConfig_options());
                rcv_item.setAdapter(adapter);

            }
        });
        rcv.setAdapter(mCommAdapter);
    }

    @Override
    public void setPopData() {
        // On dismiss, each inner map is emptied and then replaced with a copy from the snapshot,
        // undoing unconfirmed taps. Before any confirm the snapshot is empty, so dismissing clears
        // every selection; keys missing from the snapshot keep empty maps.
        setOnDisMiss(new PopFilterBaseView.OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> itemEntry : allSelectMap.entrySet()) {
                    itemEntry.getValue().clear();
                }

                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> resetItemEntry : resetallSelectMap.entrySet()) {
                    Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map = new HashMap<>();
                    map.putAll(resetItemEntry.getValue());
                    allSelectMap.put(resetItemEntry.getKey(), map);
                }

                mCommAdapter.notifyDataSetChanged();
            }
        });
        // "area" always comes first, then the type-specific codes, then six shared ones. For
        // example, type "3" asks for nine codes: area, rentWay, houseLabel, aspect, decoration,
        // houseFloorType, housingPurposes, elevator and houseCarport.
        JSONArray code = new JSONArray();
        code.add("area");
        switch (type) {
            case "1":
                code.add("houseLabel");
                break;
            case "2":
                code.add("rentWay");
                break;
            case "3":
                code.add("rentWay");
                code.add("houseLabel");
                break;
        }

        code.add("aspect");
        code.add("decoration");
        code.add("houseFloorType");
        code.add("housingPurposes");
        code.add("elevator");
        code.add("houseCarport");
        final REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = code;
        // The cache key is the code array's JSON text, so each type gets its own cached entry; a
        // non-empty hit is shown at once and skips the request.
        String datas = (String) JnCache.getCache(mContext, req.code.toString());
        if (!ToolUtils.isNull(datas)) {
            showDatas(datas);
            return;
        }

        // The response is mapped to its raw datas string, which is parsed later by showDatas.
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse rsp) {
                return rsp.datas;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String datas) throws Exception {
                // An empty result is neither cached nor shown, so the list keeps whatever rows it
                // had; request errors reach the empty onError with the same outcome.
                if (ToolUtils.isNull(datas)) {
                    return;
                }
                // Stores the raw string under the same key read above, with 10 * 60 as the
                // lifetime argument, so later opens within that span reuse it.
                JnCache.saveCache(mContext, req.code.toString(), datas, 10 * 60);
                showDatas(datas);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Parses the options JSON off the main thread, then sets the rows back on the main thread.
     * Called from both the cache path and the request path.
     */
    public void showDatas(String datas) {
        Observable.just(datas)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<String, List<DataDictionaryPickerUtils.ConfigOption>>() {
                    @Override
                    public List<DataDictionaryPickerUtils.ConfigOption> call(String s) {
                        List<DataDictionaryPickerUtils.ConfigOption> configOption = DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(s, DataDictionaryPickerUtils.ConfigOption.class);
                        // Seeds allSelectMap only when it is empty, one map per returned config
                        // code, so reloading data never wipes the current selection or the
                        // snapshot's keys.
                        if (allSelectMap.size() == 0) {
                            for (DataDictionaryPickerUtils.ConfigOption configOption1 : configOption) {
                                Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> items = new HashMap<>();
                                allSelectMap.put(configOption1.getConfig_code(), items);
                            }
                        }
                        return configOption;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DataDictionaryPickerUtils.ConfigOption>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DataDictionaryPickerUtils.ConfigOption> configOptions) {
                        // Replacing the row data rebinds every row, which rebuilds each chip grid
                        // from allSelectMap.
                        mCommAdapter.setData(configOptions);
                    }
                });
    }

    /**
     * Receives the live selection map keyed by config code and option id, plus the trimmed min and
     * max area text, either of which can be "".
     */
    public interface OnMoreConfirm extends PopFilterBaseView.PopFilterBaseInterface {
        public void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> allSelectConfig, String minArea, String maxArea);
    }
}
