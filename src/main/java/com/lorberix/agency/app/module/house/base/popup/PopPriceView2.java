/*
 * Price filter popup where the user picks sell and/or rent price ranges, either by tapping preset
 * option chips or by typing a minimum and a maximum. setPopData loads the preset options from a
 * data dictionary request, and the filter type decides which of the two groups is shown and
 * fetched. Chip choices live in position-keyed maps. Typing into a box clears that group's chips,
 * and tapping a chip clears that group's boxes, so each group holds one kind of choice at a time.
 * Confirm turns the state into display strings, snapshots it into the reset fields and passes it
 * to OnPriceConfirm; dismiss restores the last snapshot, so edits that were never confirmed are
 * dropped.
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
 * Registers itself as the TextWatcher on all four price boxes, so one afterTextChanged serves
 * every box and rechecks both groups each time.
 */
public class PopPriceView2 extends PopFilterBaseView implements TextWatcher {

    /**
     * "1" shows and fetches only sell prices, "2" only rent prices, "3" both; the constructor
     * overwrites this default with its filterType argument.
     */
    private String type = "1";
    private LinearLayout ll_sell, ll_rent;
    private EditText et_min_sell, et_max_sell, et_min_rent, et_max_rent;


    /**
     * The fields declared below are initialised only after super() returns, so calling viewInit
     * here, after type is set, lets it use the maps and lists.
     */
    public PopPriceView2(Context context, OnPriceConfirm onPriceConfirm, String filterType) {
        super(context, onPriceConfirm);
        this.type = filterType;
        viewInit();
    }

    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> rentPriceAdapter, sellPriceAdapter;
    /**
     * Keys are adapter positions of the selected chips and values are their options. HashMap gives
     * no iteration order, so lists built from these maps need not follow chip order.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> sellMap = new HashMap<>();
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> rentMap = new HashMap<>();
    /**
     * Copies of the chip maps taken at confirm and copied back on dismiss; reset does not touch
     * them.
     */
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resetsellMap = new HashMap<>();
    private Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resetrentMap = new HashMap<>();
    /**
     * Display strings built at confirm; these same list objects are handed to the callback, so
     * later confirm, reset or dismiss changes what a holder of them sees.
     */
    private List<String> sellList = new ArrayList<>();
    private List<String> rentList = new ArrayList<>();

    private List<String> resetsellList = new ArrayList<>();
    private List<String> resetrentList = new ArrayList<>();

    /**
     * Box texts read at the last confirm; they stay null until the first confirm, and
     * TextView.setText(null) then shows an empty box.
     */
    private String resetMinSell;
    private String resetMaxSell;
    private String resetMinRent;
    private String resetMaxRent;

    @Override
    public void viewInit() {
        ll_sell = popView.findViewById(R.id.ll_sell);
        ll_rent = popView.findViewById(R.id.ll_rent);
        et_min_sell = popView.findViewById(R.id.et_min_sell);
        et_max_sell = popView.findViewById(R.id.et_max_sell);
        et_min_rent = popView.findViewById(R.id.et_min_rent);
        et_max_rent = popView.findViewById(R.id.et_max_rent);
        // All four boxes share this watcher, so setText on any box, including the programmatic
        // calls further down, runs afterTextChanged.
        et_min_sell.addTextChangedListener(this);
        et_max_sell.addTextChangedListener(this);
        et_min_rent.addTextChangedListener(this);
        et_max_rent.addTextChangedListener(this);

        RecyclerView rv_rent_price = popView.findViewById(R.id.rv_rent_price);
        rv_rent_price.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_rent_price.addItemDecoration(new RecyclerView.ItemDecoration() {
            // spreads the horizontal spacing evenly over the 4 columns
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int padding = ResourceUtils.dp2px(mContext, 10);
                int column = parent.getChildAdapterPosition(view) % 4;
                // With padding 40 px the columns get left/right of 0/30, 10/20, 20/10 and 30/0, so
                // every cell loses 30 px and each gap between neighbours adds up to 40 px.
                outRect.left = column * padding / 4;
                outRect.right = padding - (column + 1) * padding / 4;
            }
        });
        rv_rent_price.setAdapter(rentPriceAdapter = new MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoAllData) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }


            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem itemData) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(itemData.getOption_name());
                // Selection is drawn only from rentMap, so any change to the map needs a rebind
                // before the chips show it.
                tv_name.setSelected(rentMap.containsKey(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear the typed range first, then toggle, so chips and typed prices do
                        // not both count for the rent group. Each setText fires afterTextChanged,
                        // which clears rentMap while the other box still holds text.
                        et_max_rent.setText("");
                        et_min_rent.setText("");
                        if (rentMap.containsKey(position)) {
                            rentMap.remove(position);
                        } else {
                            rentMap.put(position, itemData);
                        }
                        // Rebinds every row so each chip's selected state matches rentMap again,
                        // including chips cleared by afterTextChanged.
                        rentPriceAdapter.notifyDataSetChanged();
                    }
                });
            }
        }));

        RecyclerView rv_price = popView.findViewById(R.id.rv_price);
        rv_price.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_price.addItemDecoration(new RecyclerView.ItemDecoration() {
            // spreads the horizontal spacing evenly over the 4 columns
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int padding = ResourceUtils.dp2px(mContext, 10);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = column * padding / 4;
                outRect.right = padding - (column + 1) * padding / 4;
            }
        });
        rv_price.setAdapter(sellPriceAdapter = new MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoAllData) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }


            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem itemData) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(itemData.getOption_name());
                // Same rule as the rent grid: the selected look comes from sellMap alone, keyed by
                // adapter position.
                tv_name.setSelected(sellMap.containsKey(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear the typed range first, then toggle, so chips and typed prices do
                        // not both count for the sell group.
                        et_max_sell.setText("");
                        et_min_sell.setText("");
                        if (sellMap.containsKey(position)) {
                            sellMap.remove(position);
                        } else {
                            sellMap.put(position, itemData);
                        }
                        // Full rebind, since one tap can also empty the map through the text
                        // watcher.
                        sellPriceAdapter.notifyDataSetChanged();
                    }
                });
            }
        }));

        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed, so a box holding only spaces counts as empty here and in
                // afterTextChanged.
                String minSell = et_min_sell.getText().toString().trim();
                String maxSell = et_max_sell.getText().toString().trim();
                String minRent = et_min_rent.getText().toString().trim();
                String maxRent = et_max_rent.getText().toString().trim();

                // Chips are used only when both boxes are empty; otherwise the typed range
                // replaces any chip choice.
                if (TextUtils.isEmpty(minSell) && TextUtils.isEmpty(maxSell)) {
                    sellList.clear();
                    for (Map.Entry<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry : sellMap.entrySet()) {
                        sellList.add(entry.getValue().getOption_name());
                    }
                } else {
                    sellList.clear();
                    if (TextUtils.isEmpty(minSell)) {
                        // With one side empty the range keeps an empty end, for example max 5000
                        // alone gives "-5000" and min 100 alone gives "100-".
                        sellList.add(minSell + "-" + maxSell);
                    } else if (TextUtils.isEmpty(maxSell)) {
                        sellList.add(minSell + "-" + maxSell);
                    } else {
                        // Double.parseDouble throws NumberFormatException for text that is not a
                        // number; nothing here catches it.
                        if (Double.parseDouble(minSell) > Double.parseDouble(maxSell)) {
                            // For min 500 and max 200 this adds "200-500" and swaps the boxes;
                            // each setText runs afterTextChanged, which clears sellMap because the
                            // boxes hold text.
                            sellList.add(maxSell + "-" + minSell);
                            et_min_sell.setText(maxSell);
                            et_max_sell.setText(minSell);
                        } else {
                            sellList.add(minSell + "-" + maxSell);
                        }
                    }
                }


                // Rent follows the same rules as sell: chips only when both rent boxes are empty,
                // an open end kept as is, and reversed bounds swapped.
                if (TextUtils.isEmpty(minRent) && TextUtils.isEmpty(maxRent)) {
                    rentList.clear();
                    for (Map.Entry<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry2 : rentMap.entrySet()) {
                        rentList.add(entry2.getValue().getOption_name());
                    }
                } else {
                    rentList.clear();
                    if (TextUtils.isEmpty(minRent)) {
                        rentList.add(minRent + "-" + maxRent);
                    } else if (TextUtils.isEmpty(maxRent)) {
                        rentList.add(minRent + "-" + maxRent);
                    } else {
                        if (Double.parseDouble(minRent) > Double.parseDouble(maxRent)) {
                            rentList.add(maxRent + "-" + minRent);
                            et_min_rent.setText(maxRent);
                            et_max_rent.setText(minRent);
                        } else {
                            rentList.add(minRent + "-" + maxRent);
                        }
                    }
                }

                // Read again after the possible swap, so the snapshot matches what the boxes now
                // show.
                resetMinRent = et_min_rent.getText().toString().trim();
                resetMinSell = et_min_sell.getText().toString().trim();
                resetMaxRent = et_max_rent.getText().toString().trim();
                resetMaxSell = et_max_sell.getText().toString().trim();

                resetrentList.clear();
                resetrentList.addAll(rentList);

                resetsellList.clear();
                resetsellList.addAll(sellList);

                // When a typed range was confirmed these maps are already empty, because the
                // watcher cleared them, so the snapshot keeps no chips for that group.
                resetrentMap.clear();
                resetrentMap.putAll(rentMap);

                resetsellMap.clear();
                resetsellMap.putAll(sellMap);

                if (popFilterBaseInterface != null) {
                    ((OnPriceConfirm) popFilterBaseInterface).setConfirm(minSell, maxSell, minRent, maxRent, sellList, rentList);
                }
            }
        });
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the live state but not the reset snapshots, so dismissing without
                // confirming brings the last confirmed choice back.
                et_max_sell.setText("");
                et_min_sell.setText("");
                et_min_rent.setText("");
                et_max_rent.setText("");
                sellMap.clear();
                sellList.clear();
                rentList.clear();
                rentMap.clear();
                sellPriceAdapter.notifyDataSetChanged();
                rentPriceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.pop_price_view;
    }


    @Override
    public void setPopData() {
        // Registered each time setPopData runs; on dismiss it copies the confirm-time snapshot
        // back over the live boxes, lists and maps.
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // These setText calls run afterTextChanged and may clear the maps, which is why
                // the maps are restored only after the boxes.
                et_min_sell.setText(resetMinSell);
                et_max_sell.setText(resetMaxSell);
                et_min_rent.setText(resetMinRent);
                et_max_rent.setText(resetMaxRent);

                rentList.clear();
                rentList.addAll(resetrentList);

                sellList.clear();
                sellList.addAll(resetsellList);

                rentMap.clear();
                rentMap.putAll(resetrentMap);

                sellMap.clear();
                sellMap.putAll(resetsellMap);

                sellPriceAdapter.notifyDataSetChanged();
                rentPriceAdapter.notifyDataSetChanged();
            }
        });
        // Any value other than "1", "2" or "3" leaves both groups as the layout defines them and
        // fetches no options.
        switch (type) {
            case "1":
                ll_sell.setVisibility(View.VISIBLE);
                ll_rent.setVisibility(View.GONE);
                getHouseSellPrice();
                break;
            case "2":
                ll_sell.setVisibility(View.GONE);
                ll_rent.setVisibility(View.VISIBLE);
                getHouseRentPrice();
                break;
            case "3":
                ll_sell.setVisibility(View.VISIBLE);
                ll_rent.setVisibility(View.VISIBLE);
                getHouseSellPrice();
                getHouseRentPrice();
                break;
        }
    }

    /**
     * Asks the data dictionary for the "houseSellPrice" code, without the two false flags' effects
     * being visible here, and fills the sell grid when it answers.
     */
    public void getHouseSellPrice() {
        JSONArray code = new JSONArray();
        code.add("houseSellPrice");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = code;
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseNetResponse) {
                // Turns the response datas into ConfigOption objects; one code was requested, so
                // the first entry is read below.
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseNetResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }


            @Override
            public void doStart() {

            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> sysConfigoptions) throws Exception {
                // The adapter positions used as sellMap keys index into this options list, so a
                // reload that reorders it changes which option a stored key points at.
                sellPriceAdapter.setData(sysConfigoptions.get(0).getConfig_options());
            }
        });
    }

    public void getHouseRentPrice() {
        JSONArray code = new JSONArray();
        code.add("houseRentPrice");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = code;
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseNetResponse) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseNetResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }


            @Override
            public void doStart() {

            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> sysConfigoptions) throws Exception {
                // Fills the rent grid from the first returned option set; rentMap keys index into
                // this list.
                rentPriceAdapter.setData(sysConfigoptions.get(0).getConfig_options());
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any typed text in either sell box drops the sell chips; the rent check below runs
        // independently, whichever box changed.
        if (!TextUtils.isEmpty(et_min_sell.getText().toString().trim()) || !TextUtils.isEmpty(et_max_sell.getText().toString().trim())) {
            sellMap.clear();
            sellPriceAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(et_min_rent.getText().toString().trim()) || !TextUtils.isEmpty(et_max_rent.getText().toString().trim())) {
            rentMap.clear();
            rentPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback that receives the confirmed values: the four trimmed box texts as typed, then the
     * sell and rent display strings (typed ranges or chip names).
     */
    public interface OnPriceConfirm extends PopFilterBaseInterface {

        /**
         * 价格筛选
         *
         * @param minSell 起始
         */
        void setConfirm(String minSell, String maxSell, String minRent, String maxRent, List<String> sellList, List<String> rentList);

    }
}
