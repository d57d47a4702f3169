/*
 * Lets the user filter by sell or rent price, either by tapping preset ranges in a four-column
 * grid or by typing a minimum and a maximum, and reports the result as lists of strings. Grid taps
 * toggle entries in sellMap and rentMap, keyed by adapter position. The shared text watcher clears
 * a side's map while either of that side's fields holds text, so typed values win over presets.
 * Confirm turns each side into a list, snapshots the fields, lists and maps into the reset copies,
 * and calls the listener. Dismissing restores those snapshots, so changes made without confirming
 * are undone.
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

/**
 * <新房>筛选价格
 */
public class PopNewHousePriceView2 extends PopFilterBaseView implements TextWatcher {


    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> rentPriceAdapter;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> sellPriceAdapter;

    private EditText et_min_sell;
    private EditText et_max_sell;
    private EditText et_min_rent;
    private EditText et_max_rent;
    private String type="719";
    /**
     * Selected sell presets, keyed by grid position. Because this is a HashMap, the order of names
     * on confirm need not match the grid order.
     */
    private Map<Integer,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> sellMap=new HashMap<>();
    private Map<Integer,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> rentMap=new HashMap<>();
  /**
   * Copies of both maps, taken on confirm and put back on dismiss.
   */
  private Map<Integer,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resetsellMap=new HashMap<>();
    private Map<Integer,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> resetrentMap=new HashMap<>();
private LinearLayout ll_sell;
private LinearLayout ll_rent;
    private List<String> sellList=new ArrayList<>();
    private List<String> rentList=new ArrayList<>();

    /**
     * Confirmed lists, saved and restored the same way as the maps.
     */
    private List<String> resetsellList=new ArrayList<>();
    private List<String> resetrentList=new ArrayList<>();
    public PopNewHousePriceView2(Context context, OnPriceConfirm onNewHousePriceConfirm, String type) {
        super(context, onNewHousePriceConfirm);
        this.type=type;
        // This runs after super returns and after the field initializers, so the maps and lists
        // that viewInit touches already exist.
        viewInit();

    }
    
    @Override
    public int getLayout() {
        return R.layout.pop_price_view;
    }

    @Override
    public void viewInit() {
        ll_sell = (LinearLayout) popView.findViewById(R.id.ll_sell);
        ll_rent = (LinearLayout) popView.findViewById(R.id.ll_rent);
        et_min_sell = (EditText) popView.findViewById(R.id.et_min_sell);
        et_max_sell = (EditText) popView.findViewById(R.id.et_max_sell);
        et_min_rent = (EditText) popView.findViewById(R.id.et_min_rent);
        et_max_rent = (EditText) popView.findViewById(R.id.et_max_rent);
        // One watcher instance serves all four fields. afterTextChanged ignores which field
        // changed and rechecks both pairs.
        et_min_sell.addTextChangedListener(this);
        et_max_sell.addTextChangedListener(this);
        et_min_rent.addTextChangedListener(this);
        et_max_rent.addTextChangedListener(this);


        RecyclerView rv_rent_price = (RecyclerView) popView.findViewById(R.id.rv_rent_price);
        rv_rent_price.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_rent_price.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Example: if space is 40 px, columns 0 to 3 get left/right offsets of 0/30,
                // 10/20, 20/10 and 30/0. Every cell gives up 30 px, so the cells stay the same
                // width, the gaps between them are 40 px and the outer edges get none.
                int space = ResourceUtils.dp2px(mContext, 10);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = space * column / 4;
                outRect.right = space - (space * (column + 1) / 4);
            }
        });
        rv_rent_price.setAdapter(rentPriceAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean empty) {


            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View parentView) {

            }

            @Override
            public void bindData(Context context, MCommVH viewHolder, final int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
               // The selected state comes only from rentMap, so the chips stay in sync as long as
               // every map change is followed by a redraw.
               tv_name.setSelected(rentMap.containsKey(position));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chips and a typed range are meant to be exclusive, so picking a chip
                        // empties the fields, before the toggle: each setText fires
                        // afterTextChanged, which clears rentMap while the other field holds text.
                        et_max_rent.setText("");
                        et_min_rent.setText("");
                        if(rentMap.containsKey(position)){
                            rentMap.remove(position);
                        }else{
                            rentMap.put(position,configOptionsItem);
                        }
                        rentPriceAdapter.notifyDataSetChanged();
                    }
                });
            }

        }));

        RecyclerView rv_price = (RecyclerView) popView.findViewById(R.id.rv_price);
        rv_price.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_price.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ResourceUtils.dp2px(mContext, 10);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = space * column / 4;
                outRect.right = space - (space * (column + 1) / 4);
            }
        });
        rv_price.setAdapter(sellPriceAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean empty) {


            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_price_shaixuan_pop;
            }

            @Override
            public void initViews(Context context, MCommVH holder, View parentView) {

            }

            @Override
            public void bindData(Context context, MCommVH viewHolder, final int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem) {
                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
                tv_name.setText(configOptionsItem.getOption_name());
               tv_name.setSelected(sellMap.containsKey(position));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the rent presets: the fields are emptied before the toggle
                        // so the watcher cannot wipe sellMap afterward.
                        et_max_sell.setText("");
                        et_min_sell.setText("");
                        if(sellMap.containsKey(position)){
                            sellMap.remove(position);
                        }else{
                            sellMap.put(position,configOptionsItem);
                        }
                        sellPriceAdapter.notifyDataSetChanged();
                    }
                });
            }

        }));
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mins = et_min_sell.getText().toString().trim();
                String maxs = et_max_sell.getText().toString().trim();
                String minr = et_min_rent.getText().toString().trim();
                String maxr = et_max_rent.getText().toString().trim();
                // A typed range takes precedence. Presets are used only when both sell fields are
                // blank.
                if(!(TextUtils.isEmpty(mins)&&TextUtils.isEmpty(maxs))){
                    sellList.clear();
                    // With one side blank, that end of the range stays empty. For example, a blank
                    // minimum with maximum 300 gives "-300", and minimum 200 with a blank maximum
                    // gives "200-".
                    if(TextUtils.isEmpty(mins)){
                        sellList.add(mins+"-"+maxs);
                    }else if(TextUtils.isEmpty(maxs)){
                        sellList.add(mins+"-"+maxs);
                    }else{
                        // Both values must parse as numbers. A reversed pair like 500/200 becomes
                        // "200-500", and the fields are swapped to match.
                        if(Double.parseDouble(mins)>Double.parseDouble(maxs)){
                            sellList.add(maxs+"-"+mins);
                            et_min_sell.setText(maxs);
                            et_max_sell.setText(mins);
                        }else{
                            sellList.add(mins+"-"+maxs);
                        }
                    }
                }else{
                    sellList.clear();
                    // Each selected preset adds its option name. With nothing selected, the list
                    // stays empty.
                    for(Map.Entry<Integer,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry:sellMap.entrySet()){
                        sellList.add(entry.getValue().getOption_name());
                    }
                }
                if(!(TextUtils.isEmpty(minr)&&TextUtils.isEmpty(maxr))){
                    rentList.clear();
                    if(TextUtils.isEmpty(minr)){
                        rentList.add(minr+"-"+maxr);
                    }else if(TextUtils.isEmpty(maxr)){
                        rentList.add(minr+"-"+maxr);
                    }else{
                        if(Double.parseDouble(minr)>Double.parseDouble(maxr)){
                            rentList.add(maxr+"-"+minr);
                            et_min_rent.setText(maxr);
                            et_max_rent.setText(minr);
                        }else{
                            rentList.add(minr+"-"+maxr);
                        }
                    }
                }else{
                    rentList.clear();
                    for(Map.Entry<Integer,DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> entry:rentMap.entrySet()){
                        rentList.add(entry.getValue().getOption_name());
                    }
                }

                // The snapshot is taken after any swap above, so a later dismiss restores the
                // fields in ascending order.
                resetMinRent=et_min_rent.getText().toString().trim();
                resetMinSell=et_min_sell.getText().toString().trim();
                resetMaxRent=et_max_rent.getText().toString().trim();
                resetMaxSell=et_max_sell.getText().toString().trim();

                resetrentList.clear();
                resetrentList.addAll(rentList);
                resetsellList.clear();
                resetsellList.addAll(sellList);

                // putAll copies the entries, so later toggles on the working maps leave these
                // snapshots unchanged.
                resetrentMap.clear();
                resetrentMap.putAll(rentMap);
                resetsellMap.clear();
                resetsellMap.putAll(sellMap);
                // sellList and rentList are passed as the field objects themselves. A later reset
                // or dismiss clears and refills the same lists the listener received.
                if (popFilterBaseInterface!=null){
                    ((OnPriceConfirm)popFilterBaseInterface).setConfirm(mins,maxs,minr,maxr,sellList,rentList);
                }
            }
        });

        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the working state and leaves the reset snapshots alone, so
                // dismissing without confirming brings back the previous selection. Emptying the
                // fields fires the watcher, but empty text clears nothing.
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



    /**
     * Field texts saved on confirm. They are null until the first confirm, and
     * TextView.setText(null) on dismiss then leaves the field empty.
     */
    private String resetMinSell;
    private String resetMaxSell;
    private String resetMinRent;
    private String resetMaxRent;

    @Override
    public void setPopData() {
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {

                // The text is restored before the maps because each setText fires
                // afterTextChanged. That callback would clear a map restored earlier whenever its
                // side holds text.
                et_min_sell.setText(resetMinSell);
                et_max_sell.setText(resetMaxSell);
                et_min_rent.setText(resetMinRent);
                et_max_rent.setText(resetMaxRent);

                rentList.clear();
                rentList.addAll(resetrentList);
                sellList .clear();
                sellList .addAll(resetsellList );

                rentMap.clear();
                rentMap.putAll(resetrentMap);
                sellMap .clear();
                sellMap .putAll(resetsellMap);

                sellPriceAdapter.notifyDataSetChanged();
                rentPriceAdapter.notifyDataSetChanged();


            }
        });

        // Only the sell section is shown and only sell presets are loaded here. The rent grid
        // stays empty unless getHouseRentPrice fills it.
        ll_sell.setVisibility(View.VISIBLE);
        ll_rent.setVisibility(View.GONE);
        getHouseSellPrice();



    }
    /**
     * 新房售价
     */
    public void getHouseSellPrice() {
        // Asks the data dictionary for the single code houseSellPrice. doMap parses response.datas
        // into ConfigOption objects, and onSuccess puts the options of the first one into the sell
        // grid.
        JSONArray code = new JSONArray();
        code.add("houseSellPrice");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = code;

        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);

            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> resp) throws Exception {

                // This replaces the grid data. Selections are keyed by position, so if the list
                // changes they stay on the same positions rather than the same items.
                sellPriceAdapter.setData(resp.get(0).getConfig_options());

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void doStart() {

            }
        });
    }
    /**
     * 新房租价
     */
    public void getHouseRentPrice() {
        // Same request for the code houseRentPrice, whose first ConfigOption fills the rent grid.
        JSONArray code = new JSONArray();
        code.add("houseRentPrice");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = code;

        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);

            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> resp) throws Exception {

                rentPriceAdapter.setData(resp.get(0).getConfig_options());

            }

            @Override
            public void onError(Throwable throwable) {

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
    public void afterTextChanged(Editable s) {
        // Checks both pairs on every edit. Emptying a field never brings back presets, because
        // they were already cleared when text first appeared on that side.
        if(!TextUtils.isEmpty(et_min_sell.getText().toString().trim())||!TextUtils.isEmpty(et_max_sell.getText().toString().trim())){
            sellMap.clear();
            sellPriceAdapter.notifyDataSetChanged();
        }
        if(!TextUtils.isEmpty(et_min_rent.getText().toString().trim())||!TextUtils.isEmpty(et_max_rent.getText().toString().trim())){
            rentMap.clear();
            rentPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 确定
     */
    public interface OnPriceConfirm extends PopFilterBaseInterface{
        /**
         * The four strings are the trimmed sell and rent bounds read when confirm was tapped, and
         * any of them may be empty. Each list holds either one range string or the names of the
         * selected presets.
         */
        void  setConfirm(String minStr,String maxStr,String minrent,String maxrent,List<String> sellList,List<String> rentList);
    }

}
