/*
 * Implements a full-width drop-down price filter with a sell section and a rent section. Each
 * section holds a four-column grid of preset ranges fetched from the data dictionary and a pair of
 * min/max text boxes. The type string chosen at construction decides which sections are shown and
 * fetched. Within a section, presets and typed values exclude each other. Tapping a preset first
 * clears that section's boxes, and typing into either box clears that section's selected presets
 * through the shared afterTextChanged. The selected presets are kept in sellMap and rentMap, and
 * the adapters read those maps in bindData to mark chips as selected.
 */
package com.lorberix.agency.views.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class PopPriceView extends PopupWindow implements TextWatcher {
    private Context context;
    private EditText et_min_sell, et_max_sell;
    private EditText et_min_rent, et_max_rent;
    /**
     * Expected values are "1" (sell only), "2" (rent only) or "3" (both); for any other value the
     * switch in initPopupWindow changes no visibility and sends no request.
     */
    private String type;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> sellPriceAdapter, rentPriceAdapter;
    /**
     * Selected presets, keyed by the int type that bindData receives for each row; several keys
     * can be present at once, so a section allows multiple selections.
     */
    Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> sellMap = new HashMap<>();
    Map<Integer, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> rentMap = new HashMap<>();

    public PopPriceView(Context context, String type) {
        this.context = context;
        this.type = type;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_price_view, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.PopupWindowAnimStyle);

        LinearLayout ll_sell = view.findViewById(R.id.ll_sell);
        LinearLayout ll_rent = view.findViewById(R.id.ll_rent);
        et_min_sell = view.findViewById(R.id.et_min_sell);
        et_max_sell = view.findViewById(R.id.et_max_sell);
        et_min_rent = view.findViewById(R.id.et_min_rent);
        et_max_rent = view.findViewById(R.id.et_max_rent);
        // One watcher serves all four boxes; afterTextChanged re-checks both pairs on each edit,
        // whichever box fired.
        et_min_sell.addTextChangedListener(this);
        et_max_sell.addTextChangedListener(this);
        et_min_rent.addTextChangedListener(this);
        et_max_rent.addTextChangedListener(this);

        RecyclerView rv_rent_price = view.findViewById(R.id.rv_rent_price);
        rv_rent_price.setLayoutManager(new GridLayoutManager(context, 4));
        rv_rent_price.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ResourceUtils.dp2px(context, 10);
                // The gutter is split so that each column pair sums to space and the outer edges
                // get 0; with space 30 px, columns 0–3 get left 0, 7, 15, 22 and right 23, 15, 8,
                // 0.
                int p = parent.getChildAdapterPosition(view) % 4;
                outRect.left = p * space / 4;
                outRect.right = space - (p + 1) * space / 4;
            }
        });
        rentPriceAdapter = new MCommAdapter(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View rootView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int type, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem dataBean) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(dataBean.getOption_name());
                // This bindData parameter named type hides the String field of the same name;
                // selection state comes only from rentMap.
                tv_name.setSelected(rentMap.containsKey(type));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each setText fires afterTextChanged, which clears rentMap while the
                        // other box still holds text, so the boxes are emptied before the toggle.
                        et_max_rent.setText("");
                        et_min_rent.setText("");
                        // Tapping a chip toggles it: a chip already in the map is removed,
                        // otherwise it is added. The full refresh then redraws every chip's
                        // selected state.
                        if (rentMap.containsKey(type)) {
                            rentMap.remove(type);
                        } else {
                            rentMap.put(type, dataBean);
                        }
                        rentPriceAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rv_rent_price.setAdapter(rentPriceAdapter);

        RecyclerView rv_price = view.findViewById(R.id.rv_price);
        rv_price.setLayoutManager(new GridLayoutManager(context, 4));
        // Same four-column spacing as the rent grid above.
        rv_price.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ResourceUtils.dp2px(context, 10);
                int p = parent.getChildAdapterPosition(view) % 4;
                outRect.left = p * space / 4;
                outRect.right = space - (p + 1) * space / 4;
            }
        });
        sellPriceAdapter = new MCommAdapter(context, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View rootView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int type, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem dataBean) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(dataBean.getOption_name());
                tv_name.setSelected(sellMap.containsKey(type));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sell boxes are emptied before the toggle so that the
                        // afterTextChanged calls they trigger find both boxes empty and leave
                        // sellMap as it is.
                        et_max_sell.setText("");
                        et_min_sell.setText("");
                        if (sellMap.containsKey(type)) {
                            sellMap.remove(type);
                        } else {
                            sellMap.put(type, dataBean);
                        }
                        sellPriceAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rv_price.setAdapter(sellPriceAdapter);

        // The layout's own visibility stands for a section that a type value does not touch.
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
     * Asks the data dictionary for the single code houseSellPrice and, on success, fills the sell
     * grid.
     */
    public void getHouseSellPrice() {
        JSONArray arr = new JSONArray();
        arr.add("houseSellPrice");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ request = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        request.code = arr;

        BasePresent.doStaticCommRequest(context, request, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {
            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                // Converts response.datas into ConfigOption objects, one for each requested code.
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> responseData) throws Exception {
                // Only the first ConfigOption is used, matching the single code in the request; an
                // empty list makes get(0) throw.
                sellPriceAdapter.setData(responseData.get(0).getConfig_options());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Works like getHouseSellPrice, but uses the houseRentPrice code and fills the rent grid.
     */
    public void getHouseRentPrice() {
        JSONArray arr = new JSONArray();
        arr.add("houseRentPrice");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ request = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        request.code = arr;

        BasePresent.doStaticCommRequest(context, request, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {
            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> responseData) throws Exception {
                // Replaces the rent grid's data; rentMap is not cleared, so keys chosen before a
                // reload still mark rows as selected.
                rentPriceAdapter.setData(responseData.get(0).getConfig_options());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void showPop(final View v) {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The popup opens below v with no offset, and a tap outside closes it.
        showAsDropDown(v, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed text in either box of a pair drops all presets of that section. For example,
        // typing "5" into et_min_sell clears sellMap and leaves rentMap unless a rent box also
        // holds text.
        if (!TextUtils.isEmpty(et_min_sell.getText().toString().trim()) || !TextUtils.isEmpty(et_max_sell.getText().toString().trim())) {
            sellMap.clear();
            sellPriceAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(et_min_rent.getText().toString().trim()) || !TextUtils.isEmpty(et_max_rent.getText().toString().trim())) {
            rentMap.clear();
            rentPriceAdapter.notifyDataSetChanged();
        }
    }
}
