/*
 * Shows a bottom popup with three linked lists, cities, their areas and each area's business
 * districts, from which the user picks up to five districts. Building the popup starts a fetch;
 * the nested JSON reply is parsed on an IO thread into the static ConfigOption cache, which every
 * instance shares and reuses for 60 seconds. showPop refuses to open until that cache is ready,
 * then resets to the first city and area and dims the host activity. Picks are held in
 * selectCache, keyed by district value. The confirm button passes them to the DoSelectResult
 * callback, and any dismissal clears them.
 */
package com.lorberix.agency.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.R;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.BusinessDistrictPickerUtils.ChildrenBean;
import com.lorberix.agency.common.utils.BusinessDistrictPickerUtils.ConfigOption;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 商圈列表
 */
public class BusinessDistrictListUtils {
    /**
     * Created once in initPopupWindow and reused by every showPop call.
     */
    private PopupWindow popupWindow;

    /**
     * Also cast to Activity in backgroundAlpha, so it must be an Activity.
     */
    private Context mContext;
    //选中缓存
    private Map<String, ChildrenBean> selectCache = new HashMap<>();

    /**
     * leftBtn cancels and rightBtn confirms; each of them clears selectCache and dismisses.
     */
    private TextView leftBtn;
    private TextView rightBtn;

    private int width;
    private int height;

    //数据
    public static ConfigOption cacheOption = new ConfigOption();
    /**
     * Time in milliseconds when the cache was last marked ready. It is static, so one fetch serves
     * all instances.
     */
    public static long cacheTime;

    /**
     * Three columns: cities, the chosen city's areas, and the chosen area's business districts.
     */
    private RecyclerView rcv_city;
    private RecyclerView rcv_area;
    private RecyclerView rcv_areabusiness;


    private MCommAdapter<ChildrenBean> cityAdapter;
    private MCommAdapter<ChildrenBean> areaAdapter;
    private MCommAdapter<ChildrenBean> areaBusinessAdapter;

    /**
     * Index into cacheOption.city. The same index selects that city's lists in ares and
     * ares_business.
     */
    private int citySp;//选中位置
    /**
     * Index into the selected city's area list and into its district list group.
     */
    private int areaSp;

    /**
     * Replaced by each showPop call and invoked only from the confirm button.
     */
    private DoSelectResult doSelectResult;

    /**
     * Reads the display size, then builds the popup. Building it also starts the data fetch, so
     * the cache may already be filling before showPop is called.
     */
    public BusinessDistrictListUtils(Context context) {
        this.mContext = context;
        this.doSelectResult = doSelectResult;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        initPopupWindow();
    }


    private void initPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_businessdistrictlist, null);
        // Full screen width, with height wrapped to the content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Runs on every close, whether by a button, an outside touch or back. It restores the
        // window alpha and drops unconfirmed picks.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                selectCache.clear();
            }
        });

        leftBtn = contentView.findViewById(R.id.leftBtn);
        rightBtn = contentView.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCache.clear();
                dismiss();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects picks in HashMap iteration order, not in the order they were tapped.
                List<ChildrenBean> result = new ArrayList<>();
                Iterator<Map.Entry<String, ChildrenBean>> entries = selectCache.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, ChildrenBean> set = entries.next();
                    result.add(set.getValue());
                }
                // The callback may be absent if showPop was never reached.
                if (doSelectResult != null) {
                    doSelectResult.selectResult(result);
                }

                selectCache.clear();
                dismiss();
            }
        });
        //城市区域数据初始化

        rcv_city = contentView.findViewById(R.id.rcv_city);
        rcv_area = contentView.findViewById(R.id.rcv_area);
        rcv_areabusiness = contentView.findViewById(R.id.rcv_areabusiness);

        // All three lists scroll vertically, one row per item.
        rcv_city.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_area.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_areabusiness.setLayoutManager(new LinearLayoutManager(mContext));

        cityAdapter = new MCommAdapter<ChildrenBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<ChildrenBean>() {
            @Override
            public void initViews(Context mContext, MCommVH vh, View rootView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_businessdistrict_city;
            }

            @Override
            public void bindData(Context mContext, MCommVH vh, int position, ChildrenBean sys_branch_details_bean) {
                // Re-run for every row on notifyDataSetChanged, so only the row at citySp keeps
                // the highlight.
                if (position == citySp) {
                    vh.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.c_f9f9f9));
                    ((TextView) vh.getView(R.id.tv_msg)).setSelected(true);
                } else {
                    vh.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.c_f2f4f5));
                    ((TextView) vh.getView(R.id.tv_msg)).setSelected(false);
                }
                vh.setText(R.id.tv_msg, sys_branch_details_bean.getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a city resets the area to its first entry and reloads both
                        // dependent columns. For example, tapping city 2 shows ares.get(2) and the
                        // districts of ares_business.get(2).get(0).
                        citySp = position;
                        cityAdapter.notifyDataSetChanged();
                        if (areaAdapter != null) {
                            areaSp = 0;
                            areaAdapter.setData(cacheOption.getAres().get(citySp));
                        }
                        if (areaBusinessAdapter != null) {
                            // A city with no areas has an empty group, so get(0) would throw; an
                            // empty list is shown instead.
                            areaBusinessAdapter.setData(cacheOption.getAres_business().get(citySp).isEmpty() ? new ArrayList<ChildrenBean>() : cacheOption.getAres_business().get(citySp).get(areaSp));
                        }

                    }
                });

            }
        });
        areaAdapter = new MCommAdapter<ChildrenBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<ChildrenBean>() {
            @Override
            public void initViews(Context mContext, MCommVH vh, View rootView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_businessdistrict_area;
            }

            @Override
            public void bindData(Context mContext, MCommVH vh, int position, ChildrenBean sys_branch_details_bean) {
                // Same highlight rule as the city column, but driven by areaSp.
                if (position == areaSp) {
                    vh.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.c_ffffff));
                    ((TextView) vh.getView(R.id.tv_msg)).setSelected(true);
                } else {
                    vh.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.c_f9f9f9));
                    ((TextView) vh.getView(R.id.tv_msg)).setSelected(false);
                }
                vh.setText(R.id.tv_msg, sys_branch_details_bean.getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No empty check is needed here. Parsing adds exactly one district list
                        // per area, so every area index has a matching list.
                        areaSp = position;
                        if (areaBusinessAdapter != null) {
                            areaBusinessAdapter.setData(cacheOption.getAres_business().get(citySp).get(areaSp));
                        }
                        areaAdapter.notifyDataSetChanged();

                    }
                });


            }
        });

        areaBusinessAdapter = new MCommAdapter<ChildrenBean>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {

            }
        }, new MCommVH.MCommVHInterface<ChildrenBean>() {
            @Override
            public void initViews(Context mContext, MCommVH vh, View rootView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_businessdistrict_areabusiness;
            }

            @Override
            public void bindData(Context mContext, MCommVH vh, int position, ChildrenBean sys_branch_details_bean) {

                // Selection state comes from selectCache rather than from the row. Picks made in
                // other areas therefore stay marked when the user returns.
                if (selectCache.containsKey(sys_branch_details_bean.getValue())) {
                    ((TextView) vh.getView(R.id.tv_msg)).setSelected(true);
                } else {
                    ((TextView) vh.getView(R.id.tv_msg)).setSelected(false);
                }
                vh.setText(R.id.tv_msg, sys_branch_details_bean.getLabel());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //位置信息不全，暂时跳过
                        if (sys_branch_details_bean.reulstString.size() == 0) {
                            T.showShort(BusinessDistrictListUtils.this.mContext, "无法添加");
                            return;
                        }

                        // Caps picks at five but still lets a selected row be toggled off. With
                        // five picked, tapping a new row shows a toast, while tapping a picked row
                        // removes it.
                        if (selectCache.size() >= 5 && !selectCache.containsKey(sys_branch_details_bean.getValue())) {//最多选5个
                            T.showShort(BusinessDistrictListUtils.this.mContext, BusinessDistrictListUtils.this.mContext.getString(R.string.selectmax_tip, "5"));
                            return;
                        }

                        // Toggles the pick and updates this row's view directly, without a full
                        // rebind. Because picks are keyed by value, districts sharing a value
                        // count as one.
                        if (selectCache.containsKey(sys_branch_details_bean.getValue())) {
                            selectCache.remove(sys_branch_details_bean.getValue());
                            vh.getView(R.id.tv_msg).setSelected(false);
                        } else {

                            selectCache.put(sys_branch_details_bean.getValue(), sys_branch_details_bean);
                            vh.getView(R.id.tv_msg).setSelected(true);

                        }
                    }
                });

            }
        });
        rcv_city.setAdapter(cityAdapter);
        rcv_area.setAdapter(areaAdapter);
        rcv_areabusiness.setAdapter(areaBusinessAdapter);

        // Starts the fetch only after all three adapters exist.
        getSignBusinessDistrict();


    }

    /**
     * 获取商圈数据
     */
    public void getSignBusinessDistrict() {
        // Skips the network call when data is ready and was cached less than 60,000 ms ago.
        if (cacheOption.isReady && System.currentTimeMillis() - cacheTime < 1000 * 60l) {//数据已经存在则不用再拉取
            return;
        }

        REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ req = new REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ();
        // The request always uses this one fixed city code.
        req.cityCode = "2184";

        // doMap pulls the datas string from the response. onSuccess ignores a blank string and
        // hands anything else to the parser.
        BasePresent.doStaticCommRequest(mContext, req, true, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse rb) {
                return rb.datas;
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String result) throws Exception {
                if (ToolUtils.isNull(result)) {
                    return;
                }

                showDataDictionaryPicker(mContext, result, doSelectResult);


            }
        });


    }


    /**
     * Parses an array of city objects, each with a "children" array of areas, each of which has a
     * "children" array of districts. Each district gets reulstString = [city value, area value,
     * district value]. The lists in ares and ares_business run parallel to city. For example, two
     * cities where the first has three areas give city size 2 and ares.get(0) size 3, plus
     * ares_business.get(0) holding three district lists. Parsing runs on an IO thread, and the
     * result is delivered on the main thread.
     */
    public void showDataDictionaryPicker(final Context context, final String result, DoSelectResult doSelectResult) {
        Observable.just(result)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .map(new Func1<String, BusinessDistrictPickerUtils.ConfigOption>() {
                    @Override
                    public BusinessDistrictPickerUtils.ConfigOption call(String any) {
                        ConfigOption option = new ConfigOption();

                        JSONArray ChildArray = JSONArray.parseArray(any);
                        for (int i = 0; i < ChildArray.size(); i++) {
                            ChildrenBean city = ChildrenBean.fromJSONAuto(ChildArray.getString(i), ChildrenBean.class);//城市
                            List<ChildrenBean> list_ties = new ArrayList<>();//区域集合
                            List<List<ChildrenBean>> list_township = new ArrayList<>();//街道集合
                            JSONArray TiesArray = JSONArray.parseArray(ChildArray.getJSONObject(i).getString("children"));
                            for (int w = 0; w < TiesArray.size(); w++) {
                                ChildrenBean ties = ChildrenBean.fromJSONAuto(TiesArray.getString(w), ChildrenBean.class);
                                list_ties.add(ties);


                                JSONArray townshipArray = JSONArray.parseArray(TiesArray.getJSONObject(w).getString("children"));//商圈集合
                                List<ChildrenBean> township = new ArrayList<>();
                                for (int s = 0; s < townshipArray.size(); s++) {
                                    ChildrenBean childrenBean = ChildrenBean.fromJSONAuto(townshipArray.getString(s), ChildrenBean.class);
                                    township.add(childrenBean);

                                    childrenBean.reulstString = new ArrayList<>();
                                    childrenBean.reulstString.add(city.getValue());
                                    childrenBean.reulstString.add(ties.getValue());
                                    childrenBean.reulstString.add(childrenBean.getValue());
                                }
                                list_township.add(township);
                            }
                            option.city.add(city);
                            option.ares.add(list_ties);
                            option.ares_business.add(list_township);

                        }
                        return option;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfigOption>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConfigOption configOption) {
                        // The parsed option replaces the shared cache even when it is empty. Only
                        // an option with at least one city is marked ready and time-stamped.
                        cacheOption = configOption;
                        if (cacheOption.city.size() > 0) {
                            cacheOption.isReady = true;
                            cacheTime = System.currentTimeMillis();
                        }

                    }
                });

    }

    /**
     * When data is not ready, this only retries the fetch and shows a toast; the caller must call
     * it again later. Otherwise it opens on the first city and its first area, so that city needs
     * at least one area.
     */
    public void showPop(View anchorView, DoSelectResult doSelectResult) {
        if (!cacheOption.isReady) {
            getSignBusinessDistrict();
            T.showShort(mContext, "数据还没准备好，请稍后");
            return;
        }
        this.doSelectResult = doSelectResult;
        citySp = 0;
        areaSp = 0;
        cityAdapter.setData(cacheOption.city);
        areaAdapter.setData(cacheOption.ares.get(citySp));
        areaBusinessAdapter.setData(cacheOption.ares_business.get(citySp).get(areaSp));


        // Measures the content first so its size is known before the popup is positioned at the
        // bottom.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Focusable and outside-touchable, so the back key or a tap outside closes the popup and
        // runs onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowBottom(popupWindow, anchorView);
        // Dims the host window to half opacity; onDismiss sets it back to 1.
        backgroundAlpha(.5f);
    }

    public View parentView;

    /**
     * Casts mContext to Activity, which throws ClassCastException for any other Context.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    public boolean isShow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing if the popup is not showing. Otherwise the dismiss listener clears picks and
     * restores alpha.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives the confirmed districts, from zero to five of them, in no guaranteed order.
     */
    public interface DoSelectResult {//选择回调
        void selectResult(List<ChildrenBean> string);
    }


}
