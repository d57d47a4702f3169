/*
 * Builds a price-filter popup with a sale-price section and a rent section, each offering a
 * four-column grid of preset price chips loaded from the data dictionary plus a min/max pair of
 * text fields. Within one section, chips and a typed range exclude each other: typing clears that
 * section's chip selection through afterTextChanged, and tapping a chip empties its fields.
 * Confirm turns each section into a list of strings, either the chosen chip names or one "min-max"
 * range, copies the live state into the reset* snapshot and passes everything to the
 * OnCustomBudgetConfirm callback. On dismiss the snapshot is written back, so changes made since
 * the last confirm, including those of the reset button, are dropped. setPopData uses type to pick
 * which sections are shown and loaded.
 */
package com.lorberix.agency.app.module.custom.popup;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.popup.PopFilterBaseView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopCustomBudgetPriceView2 extends PopFilterBaseView implements TextWatcher{

    /**
     * Read only by setPopData; the default "1" matches none of its cases, so a popup left with it
     * shows no section change and loads no chips.
     */
    private  String type = "1";//SecondHand-二手房 Tenant-租房 BuyRent-买租都需要
    /**
     * Typed field values captured at the last confirm and written back into the fields on dismiss;
     * they stay null until the first confirm.
     */
    private String resetMinSell;
    private String resetMaxSell;
    private String resetMinRent;
    private String resetMaxRent;
    private LinearLayout ll_sell;
    private LinearLayout ll_rent;
    private EditText et_min_sell;
    private EditText et_max_sell;
    private EditText et_min_rent;
    private EditText et_max_rent;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> sellPriceAdapter;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> rentPriceAdapter;
    /**
     * Live chip selections, keyed by adapter position rather than by item, so a selection follows
     * the slot, not the option.
     */
    private Map<Integer,ConfigOption.ConfigOptionsItem> sellMap = new HashMap<>();
    private Map<Integer,ConfigOption.ConfigOptionsItem> rentMap = new HashMap<>();
    /**
     * Snapshots of the chip selections taken at confirm, restored into sellMap and rentMap on
     * dismiss.
     */
    private Map<Integer,ConfigOption.ConfigOptionsItem> resetsellMap = new HashMap<>();
    private Map<Integer,ConfigOption.ConfigOptionsItem> resetrentMap = new HashMap<>();
    /**
     * Result lists handed to the callback; confirm refills them, so their content reflects the
     * state at that moment.
     */
    private List<String> sellList = new ArrayList<>();
    private List<String> rentList = new ArrayList<>();
    private List<String> resetsellList = new ArrayList<>();
    private List<String> resetrentList = new ArrayList<>();
    /**
     * type is stored before viewInit runs, and viewInit wires every view this class later touches,
     * so it must finish before setPopData or any click.
     */
    public PopCustomBudgetPriceView2(Context context, OnCustomBudgetConfirm OnCustomBudgetConfirm, String type) {
        super(context, OnCustomBudgetConfirm);
        this.type = type;
        viewInit();
    }

    @Override
    public int getLayout() {
        return R.layout.pop_customprice_view;
    }
    /**
     * Both list arguments are the popup's own sellList and rentList instances, which later
     * confirms, resets and dismissals clear and refill.
     */
    public interface OnCustomBudgetConfirm extends PopFilterBaseInterface{
        /**
         * 回调事件
         * @param minSellPrice  上架总价的最小值
         * @param maxSellPrice  上架总价的最大值
         * @param minRentPrice  租金的最小价格
         * @param maxRentPrice  租金的最大价格
         */
        void setConfirm(String minSellPrice, String maxSellPrice, String minRentPrice, String maxRentPrice, List<String> sellList,List<String> rentList);
    }
    @Override
    public void viewInit() {
        ll_sell = (LinearLayout) popView.findViewById(R.id.ll_sell);
        ll_rent = (LinearLayout) popView.findViewById(R.id.ll_rent);
        et_min_sell = (EditText) popView.findViewById(R.id.et_min_sell);
        et_max_sell = (EditText) popView.findViewById(R.id.et_max_sell);
        et_min_rent = (EditText) popView.findViewById(R.id.et_min_rent);
        et_max_rent = (EditText) popView.findViewById(R.id.et_max_rent);
        // One listener serves all four fields; afterTextChanged rechecks both sections whichever
        // field changed.
        et_min_sell.addTextChangedListener(this);
        et_max_sell.addTextChangedListener(this);
        et_min_rent.addTextChangedListener(this);
        et_max_rent.addTextChangedListener(this);
        //租金列表
        RecyclerView recyclerViewRent = (RecyclerView) popView.findViewById(R.id.rv_rent_price);
        // Four columns here must match the % 4 and / 4 in the decoration below.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext,4);
        recyclerViewRent.setLayoutManager(layoutManage);
        recyclerViewRent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits a 10dp gap evenly among four columns: with space = 40px, column 0 gets
                // left 0 and right 30, column 1 gets 10 and 20, column 2 gets 20 and 10, column 3
                // gets 30 and 0, so every item loses 30px and each gap between neighbours is 40px.
                int space = ResourceUtils.dp2px(mContext,10);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = space * column / 4;
                outRect.right = space - (column + 1) * space / 4;
            }
        });
        recyclerViewRent.setAdapter(rentPriceAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNodata) {

            }
        }, new MCommVH.MCommVHInterface<ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView tv_name= (TextView) mCommVH.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
                // Selection state comes only from rentMap, so the notifyDataSetChanged calls
                // elsewhere are what refresh the highlighted chips.
                tv_name.setSelected(rentMap.containsKey(position));
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a chip clears the typed range for the group first. Each setText
                        // fires afterTextChanged, which clears rentMap while the other field still
                        // holds text.
                        et_max_rent.setText("");
                        et_min_rent.setText("");
                        // Tapping a chip toggles it, so any number of rent chips can be chosen at
                        // once.
                        if(rentMap.containsKey(position)){
                            rentMap.remove(position);
                        }else{
                            rentMap.put(position,configOptionsItem);
                        }
                        rentPriceAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View holderView) {

            }
        }));
        //售价列表
        RecyclerView recyclerViewSell = (RecyclerView) popView.findViewById(R.id.rv_price);
        // The sale grid mirrors the rent grid: same spacing, layout and toggle rules, backed by
        // sellMap instead of rentMap.
        GridLayoutManager layoutManageSell = new GridLayoutManager(mContext,4);
        recyclerViewSell.setLayoutManager(layoutManageSell);
        recyclerViewSell.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ResourceUtils.dp2px(mContext,10);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = space * column / 4;
                outRect.right = space - (column + 1) * space / 4;
            }
        });
        recyclerViewSell.setAdapter(sellPriceAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNodata) {

            }
        }, new MCommVH.MCommVHInterface<ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void bindData(Context context, MCommVH mCommVH, int position, ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView tv_name= (TextView) mCommVH.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
                tv_name.setSelected(sellMap.containsKey(position));
                mCommVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same order as the rent chips: the fields are emptied before the toggle,
                        // so the afterTextChanged calls they trigger cannot clear the chip just
                        // chosen.
                        et_max_sell.setText("");
                        et_min_sell.setText("");
                        if(sellMap.containsKey(position)){
                            sellMap.remove(position);
                        }else{
                            sellMap.put(position,configOptionsItem);
                        }
                        sellPriceAdapter.notifyDataSetChanged();                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH mCommVH, View holderView) {

            }
        }));
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed text is what both the empty checks and the number parsing see, so a
                // field holding only spaces counts as empty.
                String minSellPrice = et_min_sell.getText().toString().trim();
                String maxSellPrice = et_max_sell.getText().toString().trim();
                String minRentPrice = et_min_rent.getText().toString().trim();
                String maxRentPrice =et_max_rent.getText().toString().trim();
                // Chips win only when both fields are empty; one filled field is enough to send a
                // typed range instead.
                if (TextUtils.isEmpty(minSellPrice)&&TextUtils.isEmpty(maxSellPrice)){
                    sellList.clear();
                    // Names are added in HashMap iteration order, which is not guaranteed to
                    // follow chip position.
                    for (Map.Entry<Integer, ConfigOption.ConfigOptionsItem> entry : sellMap.entrySet()) {
                        sellList.add(entry.getValue().getOption_name());
                    }
                }else{
                    sellList.clear();
                    // With one side empty the range is open on that side: min "100" and empty max
                    // gives "100-", empty min and max "500" gives "-500".
                    if (TextUtils.isEmpty(minSellPrice)){
                        sellList.add(minSellPrice+"-"+maxSellPrice+"");
                    }else if (TextUtils.isEmpty(maxSellPrice)){
                        sellList.add(minSellPrice+"-"+maxSellPrice+"");
                    }else{
                        // Both sell fields must hold text that parses as a number here; anything
                        // else makes parseDouble throw NumberFormatException.
                        if (Double.parseDouble(minSellPrice)>Double.parseDouble(maxSellPrice)){
                            sellList.add(maxSellPrice+"-"+minSellPrice+"");
                            //最小值大于最大值时交换输入框
                            et_min_sell.setText(maxSellPrice);
                            et_max_sell.setText(minSellPrice);
                        }else{
                            sellList.add(minSellPrice+"-"+maxSellPrice+"");
                        }
                    }
                }
                if (TextUtils.isEmpty(minRentPrice)&&TextUtils.isEmpty(maxRentPrice)){
                    rentList.clear();
                    for (Map.Entry<Integer, ConfigOption.ConfigOptionsItem> entry : rentMap.entrySet()) {
                        rentList.add(entry.getValue().getOption_name());
                    }
                }else{
                    rentList.clear();
                    // Rent ranges follow the sale rules: an empty side yields an open range such
                    // as "-3000" or "2000-".
                    if (TextUtils.isEmpty(minRentPrice)){
                        rentList.add(minRentPrice+"-"+maxRentPrice+"");
                    }else if (TextUtils.isEmpty(maxRentPrice)){
                        rentList.add(minRentPrice+"-"+maxRentPrice+"");
                    }else{
                        // Same rule as the sell branch: parseDouble throws on non-numeric text. Here the
                        // swapped range such as "500-100" is added to rentList as "100-500".
                        if (Double.parseDouble(minRentPrice)>Double.parseDouble(maxRentPrice)){
                            rentList.add(maxRentPrice+"-"+minRentPrice+"");
                            //最小值大于最大值时交换输入框
                            et_min_rent.setText(maxRentPrice);
                            et_max_rent.setText(minRentPrice);
                        }else{
                            rentList.add(minRentPrice+"-"+maxRentPrice+"");
                        }
                    }
                }
                // The fields are read again after any swap, so the snapshot keeps the ordered
                // values now shown.
                resetMinSell =et_min_sell.getText().toString().trim();
                resetMaxSell =et_max_sell.getText().toString().trim();
                resetMinRent =et_min_rent.getText().toString().trim();
                resetMaxRent =et_max_rent.getText().toString().trim();
                // Copies rather than references, so later clearing of the live lists and maps
                // leaves the snapshot intact.
                resetrentList.clear();
                resetrentList.addAll(rentList);
                resetsellList.clear();
                resetsellList.addAll(sellList);

                resetrentMap.clear();
                resetrentMap.putAll(rentMap);
                resetsellMap.clear();
                resetsellMap.putAll(sellMap);
                // The callback is only made when a listener was passed to the constructor.
                if(popFilterBaseInterface != null){
                    ((OnCustomBudgetConfirm)popFilterBaseInterface).setConfirm(minSellPrice, maxSellPrice,minRentPrice, maxRentPrice,sellList,rentList);
                }
            }
        });
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the fields first lets the afterTextChanged calls they trigger find both
                // fields empty; the maps are then cleared explicitly.
                et_max_sell.setText("");
                et_min_sell.setText("");
                et_min_rent.setText("");
                et_max_rent.setText("");
                // Reset touches only the live state; the reset* snapshot is kept, so dismissing
                // without confirming restores the last confirmed filter.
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
    public void setPopData() {
        // The dismiss handler undoes unconfirmed changes by copying the snapshot back into the
        // fields, lists and maps.
        setOnDisMiss(new PopFilterBaseView.OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                // Fields are restored before the maps because each setText can fire
                // afterTextChanged and clear a map; putting the maps back afterwards keeps the
                // restored chips.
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
        // Tenant shows and loads only rent, SecondHand only sale, BuyRent both; each visible
        // section requests its own chip list.
        switch (type){
            case "Tenant":
                ll_sell.setVisibility(View.GONE);
                ll_rent.setVisibility(View.VISIBLE);
                getHouseRentPrice();
                break;
            case "SecondHand":
                ll_sell.setVisibility(View.VISIBLE);
                ll_rent.setVisibility(View.GONE);
                getHouseSellPrice();
                break;
            case "BuyRent":
                ll_sell.setVisibility(View.VISIBLE);
                ll_rent.setVisibility(View.VISIBLE);
                getHouseSellPrice();
                getHouseRentPrice();
                break;
        }
    }

    public void getHouseSellPrice() {
        // The request asks the data dictionary for the single code "houseSellPrice".
        JSONArray obj = new JSONArray();
        obj.add("houseSellPrice");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code =obj ;
        // doMap parses the response, then onSuccess receives the parsed list; onError and doStart
        // do nothing, so a failed load leaves the grid unchanged.
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<ConfigOption>>() {

            @Override
            public List<ConfigOption> doMap(BaseResponse response) {
                List<ConfigOption> list = ConfigOption.fromJSONListAuto(response.datas, ConfigOption.class);
                return list;
            }

            @Override
            public void onSuccess(List<ConfigOption> list) throws Exception {
                // Only the first ConfigOption of the response is used; its options become the
                // chips, and earlier selections in sellMap stay keyed by position.
                sellPriceAdapter.setData(list.get(0).getConfig_options());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }
        });
    }
    /**
     * Same flow as getHouseSellPrice but for the code "houseRentPrice", filling the rent grid.
     */
    public void getHouseRentPrice() {
        JSONArray obj = new JSONArray();
        obj.add("houseRentPrice");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code =obj ;
        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<ConfigOption>>() {

            @Override
            public List<ConfigOption> doMap(BaseResponse response) {
                List<ConfigOption> list = ConfigOption.fromJSONListAuto(response.datas, ConfigOption.class);
                return list;
            }

            @Override
            public void onSuccess(List<ConfigOption> list) throws Exception {
                // Like the sale loader, only the first returned ConfigOption supplies the rent
                // chips.
                rentPriceAdapter.setData(list.get(0).getConfig_options());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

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
    public void afterTextChanged(Editable editable) {
        // Text in either field of a section drops every chip chosen there; an empty pair leaves
        // the chips alone, which is what lets chip taps empty the fields without losing their own
        // toggle.
        if (!TextUtils.isEmpty(et_min_sell.getText().toString().trim())||!TextUtils.isEmpty(et_max_sell.getText().toString().trim())){
            sellMap.clear();
            sellPriceAdapter.notifyDataSetChanged();
        }
        // The rent check runs on every edit, including edits to sale fields, but only acts when a
        // rent field holds text.
        if (!TextUtils.isEmpty(et_min_rent.getText().toString().trim())||!TextUtils.isEmpty(et_max_rent.getText().toString().trim())){
            rentMap.clear();
            rentPriceAdapter.notifyDataSetChanged();
        }
    }
}
