/*
 * Lets the user pick a building, then a unit, then a room, using this one activity class opened
 * three times with a different type extra. Each instance fetches its list through the presenter
 * from the id extra, shows one name field per row, and filters the rows by substring as the search
 * text changes. Tapping a building or unit starts the next level for a result. Tapping a room
 * returns the three chosen entities, and onActivityResult relays that result back up through each
 * open level.
 */
package com.lorberix.agency.app.module.house.selectLou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectLouAct extends MvpAct<SelectLouView, SelectLouModel, SelectLouPresenter> implements SelectLouView {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * showBeans is the filtered list handed to the adapter; allBeans holds the full fetched list
     * that every filter pass starts from.
     */
    private List<LouDongEntity> showBeans = new ArrayList<>();
    private List<LouDongEntity> allBeans = new ArrayList<>();
    private MCommAdapter<LouDongEntity> searchAdapter;
    /**
     * id starts as the parent id from the intent and is overwritten with the tapped row's id
     * before the next level is opened.
     */
    private String id, type;
    /**
     * loudong and danyuan arrive as extras from earlier levels and are forwarded so the room level
     * can return all three selections.
     */
    private LouDongEntity loudong, danyuan, menpai;
    private int resultCode;

    @Override
    public SelectLouPresenter initPresenter() {
        return new SelectLouPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        Intent it = getIntent();
        id = it.getStringExtra("id");
        type = it.getStringExtra("type");
        // Java throws NullPointerException when switching on a null string, so every caller must
        // pass a type extra; unknown values leave the default hint and title.
        switch (type) {
            case "building":
                etKey.setHint("请输入楼栋号搜索");
                setTitle("楼栋");
                break;
            case "unit":
                etKey.setHint("请输入单元号搜索");
                setTitle("单元");
                break;
            case "room":
                etKey.setHint("请输入门牌号搜索");
                setTitle("门牌");
                break;
            default:
                break;
        }
        setBackPress();
        loudong = (LouDongEntity) it.getSerializableExtra("loudong");
        danyuan = (LouDongEntity) it.getSerializableExtra("danyuan");
        resultCode = it.getIntExtra("resultCode", 8000);
        // Paging and pull-to-refresh are both turned off; the list is loaded once, in doBusiness.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNodata) {
                // Swaps the list for the empty view whenever the adapter reports no data, for
                // example when a filter matches nothing.
                if (isNodata) {
                    rcv.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<LouDongEntity>() {
            @Override
            public void initViews(Context mContext, MCommVH mItemHolder, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH mItemHolder, int position, LouDongEntity item) {
                // The type decides which name field labels the row, matching the field that
                // showDataByKey filters on.
                switch (type) {
                    case "building":
                        mItemHolder.setText(R.id.tv_msg, item.getBuilding_name());
                        break;
                    case "unit":
                        mItemHolder.setText(R.id.tv_msg, item.getUnit_name());
                        break;
                    case "room":
                        mItemHolder.setText(R.id.tv_msg, item.getRoom_name());
                        break;
                    default:
                        break;
                }
                mItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound, and the entity
                        // is read from the adapter's current list; + "" turns a null id into the
                        // text null.
                        id = searchAdapter.getBeanList().get(position).getId() + "";
                        switch (type) {
                            case "building":
                                // A building tap opens the unit level with the chosen building as
                                // loudong and request code 100.
                                Intent intent = new Intent(getMContext(), SelectLouAct.class).putExtra("id", id)
                                        .putExtra("type", "unit").putExtra("loudong", (Serializable) searchAdapter.getBeanList().get(position)).putExtra("resultCode", 6000);
                                startActivityForResult(intent, 100);
                                break;
                            case "unit":
                                // A unit tap opens the room level, carrying the building forward
                                // alongside the chosen unit.
                                Intent intent1 = new Intent(getMContext(), SelectLouAct.class).putExtra("id", id)
                                        .putExtra("type", "room").putExtra("danyuan", (Serializable) searchAdapter.getBeanList().get(position)).putExtra("loudong", loudong).putExtra("resultCode", 4000);
                                startActivityForResult(intent1, 200);
                                break;
                            case "room":
                                Intent intent2 = new Intent();
                                intent2.putExtra("loudong", loudong);
                                intent2.putExtra("danyuan", danyuan);
                                intent2.putExtra("menpai", (Serializable) searchAdapter.getBeanList().get(position));
                                // Result code 400 starts the relay: the unit level maps it to 600,
                                // the building level maps 600 to 800, and each level finishes as
                                // it passes the data on.
                                setResult(400, intent2);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_select_lou;
            }
        });
        rcv.setAdapter(searchAdapter);
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, so typing, deleting or pasting all update the list at
                // once.
                showDataByKey();
            }
        });
    }

    public void showDataByKey() {
        String key = etKey.getText().toString();
        showBeans.clear();
        // A key that ToolUtils.isNull treats as empty shows the full list again.
        if (ToolUtils.isNull(key)) {
            showBeans.addAll(allBeans);
        } else {
            for (LouDongEntity bean : allBeans) {
                if (type.equals("building")) {
                    // Plain case-sensitive substring match: key 2 keeps a building named 12 as
                    // well as one named 2.
                    if (bean.getBuilding_name().contains(key)) {
                        showBeans.add(bean);
                    }
                } else if (type.equals("unit")) {
                    if (bean.getUnit_name().contains(key)) {
                        showBeans.add(bean);
                    }
                } else if (type.equals("room")) {
                    if (bean.getRoom_name().contains(key)) {
                        showBeans.add(bean);
                    }
                }
            }
        }
        // setData replaces the adapter's rows with the filtered list; showBeans is reused across
        // calls rather than recreated.
        searchAdapter.setData(showBeans);
    }

    @Override
    public void doBusiness() {
        // Runs once the view is set up; the presenter calls setBuildingData when the response
        // arrives.
        presenter.getBuildingData(type, id);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_select_loudong;
    }

    // Pass the selection result up through the chain of opened selection screens
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request codes 100 and 200, and any code not
        // listed leaves this screen open.
        if (resultCode == 400) {
            setResult(600, data);
            finish();
        } else if (resultCode == 600) {
            setResult(800, data);
            finish();
        } else if (resultCode == 8000) {
            setResult(800, data);
            finish();
        } else if (resultCode == 6000) {
            setResult(600, data);
            finish();
        } else if (resultCode == 4000) {
            setResult(400, data);
            finish();
        }
    }

    @Override
    public void setBuildingData(List<LouDongEntity> data) {
        // Keeps the presenter's list as the filter source and appends it to the adapter; a later
        // filter pass replaces the adapter's rows through setData.
        allBeans = data;
        searchAdapter.addData(data);
    }
}
