/*
 * A screen for searching customers. Text typed in the key field is debounced and written into the
 * presenter's shared list request. The presenter loads pages that come back through setCustomList,
 * which either replace or extend the adapter's rows. Each row shows the level, entrust type, name,
 * times, intention and area, and offers four actions: open the detail screen, copy the name and
 * open a WeChat share, fetch phone numbers and call one (storing a local call record afterwards),
 * or add a follow-up through a dialog. Pull-to-refresh reloads page one, load-more requests the
 * next page, and doBusiness makes the first load using the type read from the intent.
 */
package com.lorberix.agency.app.module.custom.search;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.buy_rent.CustomListBean;
import com.lorberix.agency.app.module.custom.buy_rent.CustomerFindNumberBean;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.CustomInsertFollowDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomSearchAct extends MvpAct<CustomSearchView, CustomSearchModel, CustomSearchPresenter> implements CustomSearchView {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rcv)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String type;
    private MCommAdapter buyRentAdapter;
    private CustomInsertFollowDialog customInsertFollowDialog;


    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // The type is passed unchanged to every list request; it is null if the intent has no
        // "type" extra.
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        setBackPress();
        setTitle("搜索客源");
        // One dialog instance serves every row. Each follow-up tap replaces its listener, so the
        // result always goes to the row tapped last.
        customInsertFollowDialog = new CustomInsertFollowDialog();
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        buyRentAdapter = new MCommAdapter<CustomListBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean flag) {
                // The adapter reports whether it has no data, and the empty view is swapped in
                // place of the list.
                if (flag) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<CustomListBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, CustomListBean customBean) {
                TextView tv_level = holder.getView(R.id.tv_level);
                tv_level.setVisibility(View.VISIBLE);
                // Level codes "0" to "3" map to A to D, each with its own text colour and
                // background. Any other value, including null, hides the tag, because the string
                // literal is the receiver of equals.
                if ("0".equals(customBean.getCustomer_level())) {
                    tv_level.setText("A级");
                    tv_level.setTextColor(Color.parseColor("#F87171"));
                    tv_level.setBackgroundResource(R.drawable.shape_ffecec_2);
                } else if ("1".equals(customBean.getCustomer_level())) {
                    tv_level.setText("B级");
                    tv_level.setTextColor(Color.parseColor("#E7B723"));
                    tv_level.setBackgroundResource(R.drawable.shape_fbefcf_2);
                } else if ("2".equals(customBean.getCustomer_level())) {
                    tv_level.setText("C级");
                    tv_level.setTextColor(Color.parseColor("#29A272"));
                    tv_level.setBackgroundResource(R.drawable.shape_e1fff3_2);
                } else if ("3".equals(customBean.getCustomer_level())) {
                    tv_level.setText("D级");
                    tv_level.setTextColor(Color.parseColor("#7D7D7D"));
                    tv_level.setBackgroundResource(R.drawable.shape_f8f8f8_2);
                } else {
                    tv_level.setVisibility(View.GONE);
                }

                TextView tv_type_name = holder.getView(R.id.tv_type_name);
                // Codes "338", "339" and "340" map to buy, rent, and buy-and-rent. Any other code
                // leaves the label text untouched. Here the bean value is the receiver, so the
                // code must not be null.
                if (customBean.getEntrust_type().equals("338")) {
                    tv_type_name.setText("买房");
                } else if (customBean.getEntrust_type().equals("339")) {
                    tv_type_name.setText("租房");
                } else if (customBean.getEntrust_type().equals("340")) {
                    tv_type_name.setText("买租");
                }

                holder.setText(R.id.tv_name, customBean.getCustomer_name());
                holder.setText(R.id.tv_time, "最后跟进：" + customBean.getLast_follow_up_time());
                holder.setText(R.id.tv_create_time, "录入时间：" + customBean.getCreate_time());
                // Intention, unit type and aspect are joined with slashes into one line, for
                // example "A/B/C".
                holder.setText(R.id.tv_yixiang, customBean.getIntention() + "/" + customBean.getUnit_type() + "/" + customBean.getAspect_text());

                // An empty or null area text falls back to the "no intention yet" label.
                if (TextUtils.isEmpty(customBean.getBlock_text())) {
                    holder.setText(R.id.tv_yixiang_quyu, "暂无意向");
                } else {
                    holder.setText(R.id.tv_yixiang_quyu, customBean.getBlock_text());
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole row bean is serialized into the bundle under "bean" for the
                        // detail screen to read.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", customBean);
                        gotoActivity(CustomDetailAct.class, false, bundle);
                    }
                });

                holder.getView(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The toast, the copy and the posting of the delayed launch are in the
                            // outer try. The launch itself runs 2000 ms later on the Handler,
                            // outside that try, so it needs its own catch.
                            T.showShort(getMContext(), "已复制客户名称，正在为您跳转到微信");
                            ToolUtils.copy2Clip(getMContext(),customBean.getCustomer_name());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    // This is an explicit component in the WeChat package. If it
                                    // cannot be resolved, startActivity throws and the inner catch
                                    // shows the "WeChat not found" toast.
                                    ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(cop);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_TEXT, "您好");
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        T.showShort(getMContext(), "未检测到微信");
                                    }
                                }
                            }, 2000);
                        } catch (Exception e) {
                            T.showShort(getMContext(), "未检测到微信");
                        }
                    }
                });
                holder.getView(R.id.iv_dianhua).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone numbers are fetched fresh on each tap, keyed by the customer
                        // id of this row.
                        REQ_Factory.GET_CUSTOM_PHONELIST_REQ REQ = new REQ_Factory.GET_CUSTOM_PHONELIST_REQ();
                        REQ.customerId = customBean.getId();

                        presenter.doCommRequest(REQ, true, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomerFindNumberBean>>() {
                            @Override
                            public List<CustomerFindNumberBean> doMap(BaseResponse getCustomPhoneListResp) {
                                // The response's datas is parsed as a JSON object, and its "list"
                                // array is mapped to number beans.
                                return JSONObject.parseArray(JSONObject.parseObject(getCustomPhoneListResp.datas).getString("list"), CustomerFindNumberBean.class);
                            }

                            @Override
                            public void doStart() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onSuccess(List<CustomerFindNumberBean> list) throws Exception {
                                List<RegionCallUtils.PhoneBean> phones = new ArrayList<>();
                                // A null or empty result shows a prompt to add a phone number, and
                                // no call popup opens.
                                if (list == null || list.size() == 0) {
                                    T.showShort(getMContext(), "请补充客户电话号码");
                                    return;
                                }
                                for (CustomerFindNumberBean result : list) {
                                    // Each result becomes one phone entry (contact label and
                                    // number) carrying the customer name, so the popup lists every
                                    // number the server returned.
                                    RegionCallUtils.PhoneBean phoneBean = new RegionCallUtils.PhoneBean(result.getContact_information(), result.getContact_number());
                                    phoneBean.name = customBean.getCustomer_name();
                                    phones.add(phoneBean);
                                }
                                // The recycler serves as the anchor view for the call popup.
                                RegionCallUtils.getInstance().showPopupWoindows(recycler, getMContext(), phones, new RegionCallUtils.RegionCallInterface() {
                                    @Override
                                    public void perpareCall() {

                                    }

                                    @Override
                                    public void startCalling() {

                                    }

                                    @Override
                                    public void inCalling() {

                                    }

                                    @Override
                                    public void endCalling(String callRecordFilePath, String timeRemark, String customName, String customPhone) {

                                        // When a call ends, a record is built: duration text,
                                        // recording path, status "0", this customer's id, name and
                                        // phone, the current time both as a millisecond string and
                                        // formatted "MM-dd HH:mm", and the job number from the
                                        // stored token.
                                        FCustomCallRecordBean callRecord = new FCustomCallRecordBean();
                                        callRecord.callDuringTime = timeRemark + "";//通话时长
                                        callRecord.callRecordFilePath = callRecordFilePath;
                                        callRecord.callRecordStatus = "0";
                                        callRecord.customid = customBean.getId();
                                        callRecord.customName = customName;
                                        callRecord.customPhone = customPhone;
                                        callRecord.callTimeStamp = System.currentTimeMillis() + "";
                                        callRecord.jobNumber = FTokenUtils.getToken(getMContext()).getJob_number();
                                        callRecord.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                                        // The follow event with value 2 is posted only when the
                                        // local insert reports success.
                                        if (presenter.insertCustomCallRecord(callRecord)) {
                                            EventBus.getDefault().post(new CEvens.CustomFollowEvent(2));
                                        }

                                    }
                                });

                            }
                        });
                    }
                });

                holder.getView(R.id.iv_genjin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customInsertFollowDialog.setmClickLisnener(new CustomInsertFollowDialog.MClickLisnener() {
                            @Override
                            public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem followUpType, String desc) {
                                // The selected follow-up type and description go to the presenter,
                                // which sends them for this row's customer.
                                presenter.postUploadFollow(customBean, followUpType, desc);
                            }

                            @Override
                            public void leftBtn() {

                            }
                        });
                        customInsertFollowDialog.show(getSupportFragmentManager(), "custom");
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_buy_rent;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true restarts at page one and replaces the rows; the load-more listener below
                // passes false to request the next page and append.
                presenter.getCustomList(type, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCustomList(type, false);
            }
        });

        recycler.setAdapter(buyRentAdapter);
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // The trimmed text is captured now and compared with the same Editable 600 ms
                // later, so only the last value of a quick burst triggers a search. Example:
                // typing "a" then "b" within 600 ms, the run for "a" sees "ab" and skips, and the
                // run for "ab" searches.
                String oldKey = s.toString().trim();
                // search only once the text has stayed unchanged for the delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (oldKey.equals(s.toString().trim())) {
                            // The search text is written into the presenter's shared request
                            // object, so later refreshes and load-more calls keep using it.
                            presenter.houseListReq.search = s.toString().trim();
                            presenter.getCustomList(type, true);
                        }
                    }
                }, 600);
            }
        });


    }

    @Override
    public int setR_Layout() {
        return R.layout.act_search_custom;
    }

    @Override
    public CustomSearchPresenter initPresenter() {
        return new CustomSearchPresenter();
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {
        // The first load fetches page one, before any search text has been typed.
        presenter.getCustomList(type, true);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void setCustomList(boolean isRefresh, List<CustomListBean> beans) {
        // Both finish calls run whichever gesture started the load, so neither indicator is left
        // spinning.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A reset to page one replaces the rows; a later page is appended after the rows already
        // shown.
        if (isRefresh) {
            buyRentAdapter.setData(beans);
        } else {
            buyRentAdapter.addData(beans);
        }

    }
}
