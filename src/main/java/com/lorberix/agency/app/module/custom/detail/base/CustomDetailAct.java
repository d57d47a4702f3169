/*
 * Shows one customer's detail screen, built from a CustomListBean passed in the intent. It fills
 * the header fields and a three-tab pager of needs, action log and call records. Its buttons place
 * calls, log follow-ups, copy the ID, open web pages, or change the customer's status and type.
 * The handlers hand work to CustomDetailPresenter, which reports back through the CustomDetailView
 * methods at the end of the class. Those callbacks write the new status or type into the shared
 * bean and post EventBus events so other screens reload. The status list is fetched once and then
 * reused from the presenter's list field.
 */
package com.lorberix.agency.app.module.custom.detail.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.buy_rent.CustomListBean;
import com.lorberix.agency.app.module.custom.buy_rent.CustomerFindNumberBean;
import com.lorberix.agency.app.module.custom.detail.actionlog.ActionLogFrag;
import com.lorberix.agency.app.module.custom.detail.callrecord.CallRecordFrag;
import com.lorberix.agency.app.module.custom.detail.clientneeds.ClientneedsFrag;
import com.lorberix.agency.app.module.custom.detail.pop.PopCustomChangeTypeView;
import com.lorberix.agency.app.module.custom.detail.pop.PopupCustomDetailMoreView;
import com.lorberix.agency.app.module.house.detail.pop.PopStatusView;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.RefreshCustomListEvent;
import com.lorberix.agency.common.eventbus.RefreshTypeEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.CustomInsertFollowDialog;
import com.flyco.tablayout.SlidingTabLayout;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View half of the detail MVP trio; the presenter made in initPresenter reaches back through the
 * CustomDetailView callbacks below.
 */
public class CustomDetailAct extends MvpAct<CustomDetailView, CustomDetailModel, CustomDetailPresenter>
        implements CustomDetailView {
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_tocall)
    TextView tv_tocall;
    @BindView(R.id.tv_followup)
    TextView tv_followup;
    @BindView(R.id.tv_tozliao)
    TextView tv_tozliao;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Created once in viewInitialization and reused; its listener is replaced on every follow-up
     * tap.
     */
    private CustomInsertFollowDialog customInsertFollowDialog;
    /**
     * Tab titles and fragments are matched by index, so their order must stay aligned.
     */
    private ArrayList<Fragment> fragments;
    private String[] titles;
    /**
     * Rebuilt on each tap of the more button; setPopStatus and the i6 action dismiss it, so they
     * rely on it having been created.
     */
    private PopupCustomDetailMoreView popupCustomDetailMoreView;
    /**
     * Customer shown on this screen; the success callbacks write the changed status and entrust
     * type back into it, so later popups start from the current values.
     */
    private CustomListBean bean;

    @Override
    public CustomDetailPresenter initPresenter() {
        return new CustomDetailPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_custom_detail;
    }

    @Override
    public void baseInitialization() {
        // Cast from the serializable extra "bean" with no null check, here or in
        // viewInitialization, so the launching intent must supply a CustomListBean under that key.
        this.bean = (CustomListBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void viewInitialization() {
        setStatusBarColor(Color.WHITE);
        // Binds the @BindView fields and @OnClick handlers; every view reference below depends on
        // this having run first.
        ButterKnife.bind(this);
        customInsertFollowDialog = new CustomInsertFollowDialog();
        // Only a non-empty code other than "452" shows 女; an empty or null code and "452" itself
        // both show 男.
        if (!TextUtils.isEmpty(bean.getSex()) && !bean.getSex().equals("452")) tv_sex.setText("女");
        else tv_sex.setText("男");
        // Levels "0" to "3" pick the A to D icons; any other value leaves the layout's default
        // image in place.
        if ("0".equals(bean.getCustomer_level())) ivLevel.setImageResource(R.mipmap.ic_a_level);
        else if ("1".equals(bean.getCustomer_level())) ivLevel.setImageResource(R.mipmap.ic_b_level);
        else if ("2".equals(bean.getCustomer_level())) ivLevel.setImageResource(R.mipmap.ic_c_level);
        else if ("3".equals(bean.getCustomer_level())) ivLevel.setImageResource(R.mipmap.ic_d_level);
        tv_title1.setText(bean.getCustomer_name());
        tvName.setText(bean.getCustomer_name());
        tvId.setText("ID:" + bean.getCustomer_number());
        // Index 0 is the needs tab, which also takes the entrust type, 1 is the action log and 2
        // the call records; all three are keyed by the customer id.
        titles = new String[]{"客户需求", "行动日志", "通话记录"};
        fragments = new ArrayList<>();
        fragments.add(ClientneedsFrag.newInstance(bean.getEntrust_type(), bean.getId()));
        fragments.add(ActionLogFrag.newInstance(bean.getId()));
        fragments.add(CallRecordFrag.newInstance(bean.getId()));
        tablayout.setViewPager(viewPager, titles, this, fragments);
        tv_tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the customer's phone numbers before any call popup can open.
                REQ_Factory.GET_CUSTOM_PHONELIST_REQ req = new REQ_Factory.GET_CUSTOM_PHONELIST_REQ();
                req.customerId = bean.getId();
                presenter.doCommRequest(req, true, true, new BasePresent.DoCommRequestInterface<BaseResponse,
                        List<CustomerFindNumberBean>>() {
                    @Override
                    public void doStart() {
                    }

                    @Override
                    public List<CustomerFindNumberBean> doMap(BaseResponse response) {
                        // The response's datas is a JSON object whose "list" field holds the array
                        // of numbers.
                        return JSONObject.parseArray(JSONObject.parseObject(response.datas).getString("list"),
                                CustomerFindNumberBean.class);
                    }

                    @Override
                    public void onSuccess(List<CustomerFindNumberBean> customerFindNumberBeans) throws Exception {
                        List<RegionCallUtils.PhoneBean> phoneBeans = new ArrayList<>();
                        // A null or empty list only shows a toast asking for a phone number to be
                        // added; no popup opens.
                        if (customerFindNumberBeans == null || customerFindNumberBeans.size() == 0) {
                            T.showShort(getMContext(), "请补充客户电话号码");
                        } else {
                            for (CustomerFindNumberBean cdb :
                                    customerFindNumberBeans) {
                                // This local bean shadows the field, which is why the customer
                                // name is read through CustomDetailAct.this.bean.
                                RegionCallUtils.PhoneBean bean = new RegionCallUtils.PhoneBean(cdb.getContact_information(),
                                        cdb.getContact_number());
                                bean.name = CustomDetailAct.this.bean.getCustomer_name();
                                phoneBeans.add(bean);
                            }
                            // The popup is anchored on tv_tozliao; only endCalling does work, and
                            // the other call-stage hooks are empty.
                            RegionCallUtils.getInstance().showPopupWoindows(tv_tozliao, getMContext(), phoneBeans,
                                    new RegionCallUtils.RegionCallInterface() {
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
                                        public void endCalling(String callRecordFilePath, String duration,
                                                               String customName, String customPhone) {
                                            //插入通话记录数据库
                                            FCustomCallRecordBean recordBean = new FCustomCallRecordBean();
                                            // Concatenating with an empty string turns a null
                                            // duration into the text "null" rather than failing.
                                            recordBean.callDuringTime = "" + duration;
                                            recordBean.callRecordFilePath = callRecordFilePath;
                                            recordBean.callRecordStatus = "0";
                                            recordBean.customid = CustomDetailAct.this.bean.getId();
                                            recordBean.customName = customName;
                                            recordBean.customPhone = customPhone;
                                            recordBean.jobNumber = FTokenUtils.getToken(getMContext()).getJob_number();
                                            // Each timestamp reads the clock separately; callTime
                                            // keeps only month, day, hour and minute in the "MM-dd
                                            // HH:mm" pattern.
                                            recordBean.callTimeStamp = System.currentTimeMillis() + "";
                                            recordBean.callTime = ToolUtils.timestamp2String(System.currentTimeMillis(), "MM-dd HH:mm");
                                            // Writes the record to the local call-record database
                                            // through the presenter's DAO; only a successful
                                            // insert posts CustomFollowEvent(2).
                                            boolean sucess = presenter.insertCustomCallRecord(recordBean);
                                            if (sucess)
                                                EventBus.getDefault().post(new CEvens.CustomFollowEvent(2));
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

            }
        });
        tv_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on each tap before the dialog shows; the left button
                // does nothing.
                customInsertFollowDialog.setmClickLisnener(new CustomInsertFollowDialog.MClickLisnener() {
                    @Override
                    public void leftBtn() {
                    }

                    @Override
                    public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item, String desc) {
                        // Uploads the chosen follow-up type and description for this customer; on
                        // success the presenter posts CustomFollowEvent(0).
                        presenter.postUploadFollow(bean, item, desc);
                    }
                });
                customInsertFollowDialog.show(getSupportFragmentManager(), "custom");
            }
        });
    }

    @Override
    public Context getMContext() {
        // The presenter uses this context, for example to build the call-record DAO on attach.
        return this;
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * The binding class routes all five ids here through debounced listeners; tv_tocall and
     * tv_followup are wired separately in viewInitialization.
     */
    @OnClick({R.id.iv_back, R.id.iv_copy_id, R.id.tv_tozliao, R.id.ll_more, R.id.ll_dk})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each web target is a page path with the customer id added as a query parameter,
            // opened in FazH5WebAct under the given title; for example, id 42 gives
            // "/pages/customer/take-look/take-look?id=42".
            case R.id.ll_dk:
                FazH5WebAct.startAct(getMContext(), "/pages/customer/take-look/take-look?id=" + bean.getId(), "带看", "");
                break;
            case R.id.tv_tozliao:
                //跳转客户资料
                FazH5WebAct.startAct(getMContext(), "/pages/customer/profile/profile?id=" + bean.getId(), "个人资料", "");
                break;
            case R.id.ll_more:
                // A new menu is built on each tap and given the current entrust type, so it
                // reflects changes made by changeTypeSuccese.
                popupCustomDetailMoreView = new PopupCustomDetailMoreView(getMContext(), new PopupCustomDetailMoreView.MoreDoClick() {
                    @Override
                    public void doClick(PopupCustomDetailMoreView.MoreBean bean) {
                        // Actions not listed here are ignored.
                        switch (bean.action) {
                            case "i1":
                                //新增买房需求
                                FazH5WebAct.startAct(getMContext(), "/pages/customer/buy/buy?customer_id=" + CustomDetailAct.this.bean.getId(), "新增买房需求", "");
                                break;
                            case "i2":
                                //新增租房需求
                                FazH5WebAct.startAct(getMContext(), "/pages/customer/lease/lease?customer_id=" + CustomDetailAct.this.bean.getId(), "新增租房需求", "");
                                break;
                            case "i4":
                                //跳转客源编辑
                                FazH5WebAct.startAct(getMContext(), "/pages/customer/edit/edit?id=" + CustomDetailAct.this.bean.getId(), "客源编辑", "");
                                popupCustomDetailMoreView.dismiss();
                                break;
                            case "i5":
                                // On first use this fetches the status list, and the popup is then
                                // shown from the presenter's setStatus callback; later uses reuse
                                // the cached presenter.list without a request.
                                if (presenter.list == null) presenter.getHouseStatus();
                                else setPopStatus(presenter.list); //修改状态
                                break;
                            case "i6":
                                //变更客源类型
                                popChangeTypeView = new PopCustomChangeTypeView(getMContext(), CustomDetailAct.this.bean.
                                        getEntrust_type(), new PopCustomChangeTypeView.OnConfirm() {
                                    @Override
                                    public void onConfirm(String entrustType, String changeReason) {
                                        presenter.changeEntrust(CustomDetailAct.this.bean.getId(), entrustType, changeReason);
                                    }
                                });
                                popChangeTypeView.showPop(tvName);
                                popupCustomDetailMoreView.setCloseAlpha(true);
                                popupCustomDetailMoreView.dismiss();
                                break;
                        }
                    }
                }, this.bean.getEntrust_type());
                popupCustomDetailMoreView.showPop(view);
                break;
            case R.id.iv_copy_id:
                // When the customer number is empty, nothing is copied and no toast shows.
                if (!TextUtils.isEmpty(bean.getCustomer_number())) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // With a null label, only the plain-text number goes onto the clipboard.
                    ClipData mClipData = ClipData.newPlainText(null, bean.getCustomer_number());
                    cm.setPrimaryClip(mClipData);
                    T.showShort(this, "复制成功");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 显示客户状态选择弹窗
     */
    public void setPopStatus(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list) {
        // Preselects the bean's current condition; confirming sends the chosen status to
        // changeStatus, and editStatusSuccese then stores it in bean.
        new PopStatusView(this, list, bean.getCustomer_condition(), new PopStatusView.OnStatusConfirm() {
            @Override
            public void onConfirm(String status) {
                presenter.changeStatus(bean.getId(), status);
            }
        }).showPop(tvName);
        // Dismisses the more menu; both callers in this class reach here through its i5 action, so
        // the menu exists at that point.
        popupCustomDetailMoreView.setCloseAlpha(true);
        popupCustomDetailMoreView.dismiss();
    }

    @Override
    public void setStatus(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list) {
        // Presenter callback that runs after getHouseStatus has cached the list.
        setPopStatus(list);
    }

    @Override
    public void editStatusSuccese(String status) {
        // Keeps the local bean current so the next status popup preselects the new value; the list
        // event lets list screens reload.
        bean.setCustomer_condition(status);
        EventBus.getDefault().post(new RefreshCustomListEvent());
    }

    private PopCustomChangeTypeView popChangeTypeView;

    @Override
    public void changeTypeSuccese(String type) {
        // Updating bean makes the next more menu and type popup start from the new type;
        // RefreshTypeEvent carries the type to its listeners.
        bean.setEntrust_type(type);
        EventBus.getDefault().post(new RefreshCustomListEvent());
        EventBus.getDefault().post(new RefreshTypeEvent(type));
    }
}
