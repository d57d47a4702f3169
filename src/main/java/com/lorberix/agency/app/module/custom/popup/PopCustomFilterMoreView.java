/*
 * Shows a pop-up of extra filter groups, each a titled grid of dictionary options the user can
 * multi-select, and hands the selection to an OnMoreConfirm callback. setPopData picks dictionary
 * codes from the screen type and serves them from JnCache or fetches them. showDatas then parses
 * and relabels them off the main thread before the outer adapter shows them. Selections live in
 * allSelectMap, which each option cell reads and toggles. Confirm copies it into
 * resetallSelectMap, reset empties it, and closing the pop-up restores it from that copy;
 * setPopData must run for any rows to appear.
 */
package com.lorberix.agency.app.module.custom.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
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
import framework.mvp1.base.util.T;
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

/**
 * 筛选-更多
 */
public class PopCustomFilterMoreView extends PopFilterBaseView {
    /**
     * Outer adapter, one row per config group; the row decoration reads its item count and the
     * reset and dismiss handlers refresh it.
     */
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption> mCommAdapter;
    private RecyclerView rcv;
    /**
     * Only SecondHand, Tenant and BuyRent request and relabel room types; any other non-null value
     * requests only starRating, and null makes the String switch statements throw.
     */
    private String type;//判断是那个界面跳转过来的

    private Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> allSelectMap = new HashMap<>();//外层key为config_code，内层key为选项id、value为选项
    /**
     * Holds the last confirmed selection in its own inner maps, so clearing allSelectMap in place
     * leaves it intact; the dismiss handler copies it back.
     */
    private Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> resetallSelectMap = new HashMap<>();//用于重置

    /**
     * The type is assigned before viewInit runs; setPopData and showDatas read it, viewInit does
     * not.
     */
    public PopCustomFilterMoreView(Context context, OnMoreConfirm onMoreConfirm, String type) {
        super(context, onMoreConfirm);
        this.type = type;
        viewInit();
    }

    @Override
    public void viewInit() {
        rcv = popView.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        //确定
        popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each inner map is copied into a new HashMap rather than shared, because reset
                // and dismiss clear allSelectMap's inner maps in place and would otherwise empty
                // the snapshot too; the option items themselves are shared.
                resetallSelectMap.clear();
                //将allSelectMap 数据 保存一份给到 resetallSelectMap
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> itemEntry : allSelectMap.entrySet()) {
                    Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> tempMap = new HashMap<>();
                    tempMap.putAll(itemEntry.getValue());
                    resetallSelectMap.put(itemEntry.getKey(), tempMap);
                }
                // The listener receives allSelectMap itself, not the snapshot.
                if (popFilterBaseInterface != null) {
                    ((OnMoreConfirm) popFilterBaseInterface).setConfirm(allSelectMap);
                }
            }
        });
        //重置
        popView.findViewById(R.id.ll_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears each group's inner map but keeps the config_code keys and leaves
                // resetallSelectMap untouched, so a later dismiss without confirm brings back the
                // last confirmed choice.
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> itemEntry : allSelectMap.entrySet()) {
                    itemEntry.getValue().clear();
                }
                // Rebinding the outer rows rebuilds every inner grid, so all cells redraw as
                // unselected.
                mCommAdapter.notifyDataSetChanged();
            }
        });
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The last row gets 22dp above and below, every other row only 22dp above, so the
                // list ends with bottom padding; with 3 groups, only position 2 gets both.
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == mCommAdapter.getItemCount() - 1) {
                    outRect.top = ResourceUtils.dip2px2(mContext, 22);
                    outRect.bottom = ResourceUtils.dip2px2(mContext, 22);
                } else {
                    outRect.top = ResourceUtils.dip2px2(mContext, 22);
                }
            }
        });
        mCommAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption>() {
            @Override
            public int setLayout() {
                return R.layout.item_list_house_filtermore;
            }

            @Override
            public void initViews(Context mContext, MCommVH mVH, View mView) {
            }

            @Override
            public void bindData(Context mContext, MCommVH mVH, int position, DataDictionaryPickerUtils.ConfigOption configOption) {
                // Only the group title and its option grid are shown; the ll_edit section of this
                // row layout is hidden.
                mVH.setText(R.id.tv_keyname, configOption.getConfig_name());
                ((LinearLayout) mVH.getView(R.id.ll_edit)).setVisibility(View.GONE);
                final RecyclerView rcv_item = (RecyclerView) mVH.getView(R.id.rcv_item);
                rcv_item.setLayoutManager(new GridLayoutManager(mContext, 4));
                // Rows are recycled and every addItemDecoration call adds another set of offsets,
                // so the decoration is attached only on the first bind of this inner list.
                if (rcv_item.getItemDecorationCount() == 0) {
                    rcv_item.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Position % 4 == 0 marks the first of four columns: positions 0, 4
                            // and 8 get 12dp above only, while positions 1 to 3 of each row also
                            // get 12dp on the left.
                            super.getItemOffsets(outRect, view, parent, state);
                            //每行第一列不加左边距
                            if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() % 4 == 0) {
                                outRect.top = ResourceUtils.dip2px2(mContext, 12);
                            } else {
                                outRect.top = ResourceUtils.dip2px2(mContext, 12);
                                outRect.left = ResourceUtils.dip2px2(mContext, 12);
                            }
                        }
                    });
                }
                // A fresh inner adapter is built on every bind; this local shadows the field of
                // the same name, so inside this block mCommAdapter means the inner adapter.
                MCommAdapter mCommAdapter = new MCommAdapter<>(mContext, new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNoData) {
                    }
                }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
                    @Override
                    public int setLayout() {
                        return R.layout.item_search_filter_tv1;
                    }

                    @Override
                    public void initViews(Context mContext, MCommVH mVH, View mView) {
                    }

                    @Override
                    public void bindData(Context mContext, MCommVH mVH, int position, final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        final TextView tv_msg = (TextView) mVH.getView(R.id.tv_msg);
                        tv_msg.setText(item.getOption_name());
                        //展示选中
                        Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> map = allSelectMap.get(configOption.getConfig_code());
                        // A group missing from allSelectMap, such as a code that arrived after the
                        // map was already seeded, gets an empty inner map here so its clicks have
                        // somewhere to be recorded.
                        if (map == null) {
                            map = new HashMap<>();
                            allSelectMap.put(configOption.getConfig_code(), map);
                        }
                        // A cell counts as selected when its option id is a key in its group's
                        // map; both selected state and text colour are set each time, so recycled
                        // cells drop stale state.
                        if (map.containsKey(item.getId())) {
                            tv_msg.setSelected(true);
                            tv_msg.setTextColor(mContext.getResources().getColor(R.color.c_ffffff));
                        } else {
                            tv_msg.setSelected(false);
                            tv_msg.setTextColor(mContext.getResources().getColor(R.color.c_303133));
                        }
                        // The listener keeps the map found at bind time; after dismiss swaps in
                        // new inner maps, the outer refresh rebinds the cells so they capture the
                        // new ones.
                        final Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> finalMap = map;
                        tv_msg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /**
                                 * 已选中则取消选中，否则选中
                                 */
                                if (finalMap.containsKey(item.getId())) {
                                    finalMap.remove(item.getId());
                                } else {
                                    finalMap.remove(item.getId());
                                    finalMap.put(item.getId(), item);
                                }
                                // Only this group's grid is refreshed, since a toggle affects only
                                // its cells.
                                rcv_item.getAdapter().notifyDataSetChanged();
                            }
                        });
                    }
                });
                // The group's options become the cells of its four-column grid.
                mCommAdapter.setData(configOption.getConfig_options());
                rcv_item.setAdapter(mCommAdapter);
            }
        });
        rcv.setAdapter(mCommAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.pop_house_filtermore;
    }


    @Override
    public void setPopData() {
        // Registered here so that closing the pop-up without confirm discards any unconfirmed
        // clicks.
        setOnDisMiss(new OnDisMiss() {
            @Override
            public void setOnDisMiss() {
                //点击空白，选择数据清除，用resetall数据填充
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> itemEntry : allSelectMap.entrySet()) {
                    // Inner maps are emptied first so groups absent from the snapshot end with no
                    // selection, then every snapshot group is copied in as a new map, so later
                    // clicks cannot alter the snapshot.
                    itemEntry.getValue().clear();
                }
                for (Map.Entry<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> itemEntry : resetallSelectMap.entrySet()) {
                    Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> tempMap = new HashMap<>();
                    tempMap.putAll(itemEntry.getValue());
                    allSelectMap.put(itemEntry.getKey(), tempMap);
                }
                mCommAdapter.notifyDataSetChanged();
            }
        });

        //可拉取字典得数据
        JSONArray jsonArray = new JSONArray();
        // SecondHand and Tenant request roomType once and BuyRent requests it twice, matching
        // showDatas, which relabels a first and a later roomType group; starRating is appended for
        // every type.
        switch (type) {
            case "SecondHand":
                jsonArray.add("roomType");
                break;
            case "Tenant":
                jsonArray.add("roomType");
                break;
            case "BuyRent":
                jsonArray.add("roomType");
                jsonArray.add("roomType");
                break;
        }
        jsonArray.add("starRating");
        final REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        // The cache key is the code array's string form, so SecondHand and Tenant share one entry
        // because their arrays match, while BuyRent has its own; a non-empty hit skips the
        // request.
        String cache = (String) JnCache.getCache(mContext, req.code.toString());
        if (!ToolUtils.isNull(cache)) {
            showDatas(cache);
            return;
        }

        BasePresent.doStaticCommRequest(mContext, req, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {
            }

            @Override
            public String doMap(BaseResponse response) {
                // Only the raw datas string is passed on; parsing happens in showDatas.
                return response.datas;
            }

            @Override
            public void onSuccess(String s) throws Exception {
                // An empty body is neither cached nor shown, so the pop-up keeps whatever rows it
                // had.
                if (ToolUtils.isNull(s)) {
                    return;
                }
                // Stored under the same key looked up above, with 10 * 60 as its lifetime
                // argument.
                JnCache.saveCache(mContext, req.code.toString(), s, 10 * 60);
                showDatas(s);
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(mContext, "筛选数据加载失败，请重试");
            }
        });
    }

    /**
     * Parses the dictionary JSON on an IO thread, renames the room-type groups for the screen
     * type, seeds empty selection maps, then sets the rows on the main thread.
     */
    public void showDatas(String s) {
        Observable.just(s)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<String, List<DataDictionaryPickerUtils.ConfigOption>>() {
                    @Override
                    public List<DataDictionaryPickerUtils.ConfigOption> call(String s) {
                        List<DataDictionaryPickerUtils.ConfigOption> mlist = (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(s, DataDictionaryPickerUtils.ConfigOption.class);
                        // For BuyRent the first roomType group becomes roomType_1 with the
                        // purchase label and any later one roomType_2 with the rental label, so
                        // they keep separate entries in allSelectMap; groups [roomType, roomType,
                        // starRating] become [roomType_1, roomType_2, starRating].
                        boolean isfirst = true;
                        switch (type) {
                            case "BuyRent":
                                for (DataDictionaryPickerUtils.ConfigOption configOption : mlist) {
                                    if ("roomType".equals(configOption.getConfig_code()) && isfirst) {
                                        configOption.setConfig_code("roomType_1");//买房类型
                                        configOption.setConfig_name("买房户型");
                                        isfirst = false;
                                    } else if ("roomType".equals(configOption.getConfig_code()) && !isfirst) {
                                        configOption.setConfig_code("roomType_2");//租房类型
                                        configOption.setConfig_name("租房户型");
                                    }
                                }
                                break;
                            case "Tenant":
                                // Tenant and SecondHand keep the roomType code and only change the
                                // displayed name, to the rental and purchase label respectively.
                                for (DataDictionaryPickerUtils.ConfigOption configOption : mlist) {
                                    if ("roomType".equals(configOption.getConfig_code()) && "roomType".equals(configOption.getConfig_code())) {
                                        configOption.setConfig_name("租房户型");
                                    }
                                }
                                break;
                            case "SecondHand":
                                for (DataDictionaryPickerUtils.ConfigOption configOption : mlist) {
                                    if ("roomType".equals(configOption.getConfig_code())) {
                                        configOption.setConfig_name("买房户型");
                                    }
                                }
                                break;
                        }
                        //默认数据填充
                        if (allSelectMap.size() == 0) {
                            for (DataDictionaryPickerUtils.ConfigOption configOption : mlist) {
                                allSelectMap.put(configOption.getConfig_code(), new HashMap<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>());
                            }
                        }
                        return mlist;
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
                    public void onNext(List<DataDictionaryPickerUtils.ConfigOption> list) {
                        mCommAdapter.setData(list);
                        rcv.setAdapter(mCommAdapter);
                    }
                });
    }


    /**
     * Callback the constructor expects; confirm casts popFilterBaseInterface to it and passes
     * allSelectMap, keyed by config_code (roomType_1 and roomType_2 for BuyRent) and then by
     * option id.
     */
    public interface OnMoreConfirm extends PopFilterBaseInterface {
        void setConfirm(Map<String, Map<String, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>> allSelectMap);
    }
}
