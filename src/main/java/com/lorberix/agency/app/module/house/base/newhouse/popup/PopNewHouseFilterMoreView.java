/*
 * Builds the "more" filter popup for new houses: option groups from the system data dictionary,
 * each shown as a four-column chip grid, with min/max area inputs on the first row. Chip clicks
 * edit allSelectMap, which maps a group code to its chosen options keyed by option id; a typed
 * area clears the area chips, and an area chip clears the typed text. Confirm snapshots the
 * selection and area text into the reset fields and reports them to the OnMoreConfirm listener,
 * reset empties the working state, and dismiss rebuilds it from the snapshot. setPopData loads the
 * groups from cache or network, and showDatas fills the list.
 */
package com.lorberix.agency.app.module.house.base.newhouse.popup;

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
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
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

public class PopNewHouseFilterMoreView extends PopFilterBaseView {

    private String type;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption> mCommAdapter;
    private RecyclerView rcv;
    //要保存的数据
    private Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> allSelectMap = new HashMap<>();
    //重置的数据
    private Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> resetallSelectMap = new HashMap<>();

    /**
     * Area text as of the last confirm. Row 0 loads it into new inputs, and dismiss puts it back.
     */
    private String resetMaxArea;
    /**
     * Same role as resetMaxArea for the minimum field; both stay null until the first confirm, and
     * setText(null) on a TextView shows empty text, so new inputs start blank.
     */
    private String resetMinArea;

    /**
     * Inputs of the view last bound at row 0; they are null until that bind, which is why confirm,
     * reset and dismiss check them before use.
     */
    private EditText et_max_area;
    private EditText et_min_area;

    /**
     * viewInit looks up its views in popView, so it is called here after the base constructor;
     * type is only stored.
     */
    public PopNewHouseFilterMoreView(Context mContext, OnMoreConfirm onMoreConfirm, String type) {
        super(mContext, onMoreConfirm);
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
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String maxArea = "";
                String minArea = "";
                // Each group is copied into a fresh inner map so later chip edits on the working
                // map cannot change what dismiss restores; the option items themselves are shared.
                resetallSelectMap.clear();
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entry : allSelectMap.entrySet()) {
                    Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map = new HashMap<>();
                    map.putAll(entry.getValue());
                    resetallSelectMap.put(entry.getKey(), map);
                }
                // The trimmed text becomes both the value sent now and the text that row 0 or
                // dismiss will reload; an unbound input sends an empty string and keeps the old
                // reset value.
                if (et_max_area != null){
                    maxArea = et_max_area.getText().toString().trim();
                    resetMaxArea = maxArea;
                }

                if (et_min_area != null){
                    minArea = et_min_area.getText().toString().trim();
                    resetMinArea = minArea;
                }

                // The listener gets the working map itself, not the snapshot just taken, along
                // with the trimmed area strings.
                if (popFilterBaseInterface != null)
                    ((OnMoreConfirm) popFilterBaseInterface).setConfirm(allSelectMap,minArea,maxArea);
            }
        });

        /*
         * 重置
         * **/
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the chosen options but keeps every group key, so the area watchers still
                // find an "area" entry; the snapshot is untouched, so dismissing after a reset
                // brings back the last confirmed state.
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entry : allSelectMap.entrySet()) {
                    entry.getValue().clear();
                }
                if (et_max_area!=null){
                    et_max_area.setText("");
                }
                if (et_min_area!=null){
                    et_min_area.setText("");
                }

                // Rebinding every row rebuilds the inner grids from the now-empty maps.
                mCommAdapter.notifyDataSetChanged();
            }
        });


        // Each row gets 22dp above it and the last row also 22dp below; mCommAdapter is assigned
        // further down, but offsets are only asked for during layout, after setAdapter.
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int viewLayoutPosition = lp.getViewLayoutPosition();
                if (viewLayoutPosition == mCommAdapter.getItemCount() - 1) {
                    outRect.top = ResourceUtils.dip2px2(mContext, 22);
                    outRect.bottom = ResourceUtils.dip2px2(mContext, 22);
                } else {
                    outRect.top = ResourceUtils.dip2px2(mContext, 22);
                }
            }
        });
        mCommAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNo) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_house_filtermore;
            }

            @Override
            public void initViews(Context context, MCommVH commVH, View currentView) {

            }

            @Override
            public void bindData(Context context, MCommVH commVH, int position, DataDictionaryPickerUtils.ConfigOption configOption) {

                commVH.setText(R.id.tv_keyname, configOption.getConfig_name());
                LinearLayout ll_edit = commVH.getView(R.id.ll_edit);
                // Row 0 is treated as the area group, the first code requested in setPopData; the
                // fields are repointed to whichever views this row is bound into.
                if(position == 0){
                    ll_edit.setVisibility(View.VISIBLE);
                    et_min_area =   commVH.getView(R.id.et_min_area);
                    et_max_area =   commVH.getView(R.id.et_max_area);
                    // Text and watchers are applied once per input view, so a rebind keeps the
                    // typed text and does not stack watchers.
                    boolean newInputs = et_min_area.getTag() == null;
                    et_min_area.setTag(Boolean.TRUE);

                    if (newInputs) {
                        // New inputs start from the last confirmed text, and this runs before the
                        // watchers are attached below, so it cannot clear any area chips.
                        et_min_area.setText(resetMinArea);
                        et_max_area.setText(resetMaxArea);
                    }
                    if (newInputs) et_min_area.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Typing a non-empty value while area chips are chosen drops those
                            // chips, which keeps a typed range and area chips from both being
                            // chosen; emptying the field leaves the chips alone. This needs an
                            // "area" entry in allSelectMap, which showDatas creates for each
                            // returned group code.
                            if(allSelectMap.get("area").size() != 0){
                                if(!TextUtils.isEmpty(s.toString().trim())){
                                    allSelectMap.get("area").clear();
                                    mCommAdapter.notifyDataSetChanged();
                                }
                                et_min_area.setFocusable(true);
                            }
                        }
                    });

                    if (newInputs) et_max_area.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same rule as the minimum field: non-empty text drops the area chips.
                            if(allSelectMap.get("area").size() != 0) {
                                if(!TextUtils.isEmpty(s.toString().trim())){
                                    allSelectMap.get("area").clear();
                                    mCommAdapter.notifyDataSetChanged();
                                }
                                et_max_area.setFocusable(true);

                            }
                        }
                    });

                }else{
                    ll_edit.setVisibility(View.GONE);
                }


                final RecyclerView rcv_item = commVH.getView(R.id.rcv_item);
                rcv_item.setLayoutManager(new GridLayoutManager(context, 4));
                // Row views are reused, so the spacing decoration is added only the first time a
                // grid is seen; otherwise offsets would stack up on each rebind.
                if (rcv_item.getItemDecorationCount() == 0)
                    rcv_item.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                            int viewLayoutPosition = lp.getViewLayoutPosition();
                            // Every chip gets 12dp above it, and chips outside the first column
                            // also get 12dp on the left, e.g. positions 0 and 4 start flush while
                            // 1 to 3 and 5 to 7 are indented.
                            if (viewLayoutPosition % 4 == 0) {
                                outRect.top = ResourceUtils.dip2px2(context, 12);
                            } else {
                                outRect.top = ResourceUtils.dip2px2(context, 12);
                                outRect.left = ResourceUtils.dip2px2(context, 12);
                            }
                        }
                    });

                // A new inner adapter is built on every bind, so an outer notifyDataSetChanged
                // also rebuilds each grid from the current maps.
                MCommAdapter commItemAdapter = new MCommAdapter<>(context, new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isnoData) {

                    }
                }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_search_filter_tv1;
                    }

                    @Override
                    public void initViews(Context context, MCommVH commVH, View currentView) {

                    }

                    @Override
                    public void bindData(Context context, MCommVH commVH, int i, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                        final TextView tv_msg = commVH.getView(R.id.tv_msg);
                        tv_msg.setText(configOptionsItem.getOption_name());
                        // The group's selection is looked up on each bind rather than kept, so
                        // maps swapped in by dismiss are picked up; a group with no entry gets an
                        // empty map.
                        Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map = allSelectMap.get(configOption.getConfig_code());
                        if (map == null) {
                            map = new HashMap<>();
                            allSelectMap.put(configOption.getConfig_code(), map);
                        }
                        // A chip shows as selected, with its own text colour, exactly when its
                        // option id is in the group's map.
                        if (map.containsKey(configOptionsItem.getId())) {
                            tv_msg.setSelected(true);
                            tv_msg.setTextColor(context.getResources().getColor(R.color.c_ffffff));
                        } else {
                            tv_msg.setSelected(false);
                            tv_msg.setTextColor(context.getResources().getColor(R.color.c_303133));
                        }
                        final Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> finalMap = map;
                        tv_msg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A chip in the area row first empties both typed fields; with
                                // empty text the watchers keep the chips, so the toggle below
                                // still takes effect.
                                if(position == 0){
                                    et_min_area.setText("");
                                    et_max_area.setText("");
                                }

                                // elevator and houseCarport allow one option: clicking the chosen
                                // one empties the group, and clicking another replaces it. Other
                                // groups toggle each option on its own.
                                if (configOption.getConfig_code().equals("elevator") || configOption.getConfig_code().equals("houseCarport")) {
                                    if (finalMap.containsKey(configOptionsItem.getId())) {
                                        finalMap.remove(configOptionsItem.getId());
                                    } else {
                                        finalMap.clear();
                                        finalMap.put(configOptionsItem.getId(), configOptionsItem);
                                    }
                                } else {
                                    if (finalMap.containsKey(configOptionsItem.getId())) {
                                        finalMap.remove(configOptionsItem.getId());
                                    } else {
                                        //允许多选
                                        finalMap.remove(configOptionsItem.getId());
                                        finalMap.put(configOptionsItem.getId(), configOptionsItem);
                                    }
                                }
                                // Refreshes only this row's grid; the outer list is not rebound.
                                rcv_item.getAdapter().notifyDataSetChanged();
                            }
                        });
                    }
                });
                commItemAdapter.setData(configOption.getConfig_options());
                rcv_item.setAdapter(commItemAdapter);
            }
        });
        rcv.setAdapter(mCommAdapter);
    }

    @Override
    public void setPopData() {
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entry : allSelectMap.entrySet()) {
                    entry.getValue().clear();
                }
                // The confirmed area text is restored while the area chips are empty, so the
                // watchers leave the chips alone.
                if (et_min_area != null) {
                    et_min_area.setText(resetMinArea);
                }
                if (et_max_area != null) {
                    et_max_area.setText(resetMaxArea);
                }
                // The working groups are then rebuilt from fresh copies of the snapshot, so edits
                // after this dismiss cannot reach it; groups missing from the snapshot stay empty.
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> entry : resetallSelectMap.entrySet()) {
                    Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map = new HashMap<>();
                    map.putAll(entry.getValue());
                    allSelectMap.put(entry.getKey(), map);
                }
                // Rebinding the rows also recreates the inner grids, which read the replaced maps.
                mCommAdapter.notifyDataSetChanged();
            }
        });
        // Requested group codes; this order is why row 0 is taken as the area group, and the JSON
        // text of this array is also the cache key.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("area");
        jsonArray.add("houseLabel");
        jsonArray.add("aspect");
        jsonArray.add("decoration");
        jsonArray.add("houseFloorType");
        jsonArray.add("housingPurposes");
        jsonArray.add("elevator");
        jsonArray.add("houseCarport");

        final REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        // A non-empty cached response skips the network request entirely.
        String s = (String) JnCache.getCache(mContext, req.code.toString());
        if (!ToolUtils.isNull(s)) {
            showDatas(s);
            return;
        }
        // Failures are ignored and leave the list as it was; an empty response is neither cached
        // nor shown.
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.datas;
            }

            @Override
            public void onSuccess(String datas) throws Exception {
                if (ToolUtils.isNull(datas)) {
                    return;
                }
                // Stores the raw response under the code-array key, with 600 as the lifetime
                // argument of JnCache.
                JnCache.saveCache(mContext, req.code.toString(), datas, 600);
                showDatas(datas);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public void showDatas(String datas) {
        // The data is emitted on the main thread, parsed on an io thread, and then applied on the
        // main thread.
        Observable.just(datas).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Func1<String, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> call(String s) {
                List<DataDictionaryPickerUtils.ConfigOption> list = DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(s, DataDictionaryPickerUtils.ConfigOption.class);
                // Group keys are created only on the first load, so a later reload does not wipe
                // earlier selections; each key starts with an empty map.
                if (allSelectMap.size() == 0) {
                    for (DataDictionaryPickerUtils.ConfigOption ci : list) {
                        allSelectMap.put(ci.getConfig_code(), new HashMap<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>());
                    }
                }

                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<DataDictionaryPickerUtils.ConfigOption> config_options) {
                // Replaces the outer rows and attaches the adapter again.
                mCommAdapter.setData(config_options);
                rcv.setAdapter(mCommAdapter);

            }
        });
    }


    /**
     * Called on confirm: tv_selected is the working map from group code to the chosen options
     * keyed by option id, and the area strings are trimmed, empty when the input was blank or not
     * yet bound.
     */
    public interface OnMoreConfirm extends PopFilterBaseInterface {
        public void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> tv_selected, String minAreaStr,String maxAreaStr);
    }
}
