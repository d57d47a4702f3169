/*
 * Shows a client's housing need as low/high ranges for price, area, rooms and floor, plus an
 * aspect value picked from a popup list. A ClientNeedsBean passed in the intent under "bean" fills
 * these fields. Calls run in order: baseInitialization reads the bean, viewInitialization binds
 * the views and copies the bean's values into them, and doBusiness asks CreateNeedPresenter for
 * the aspect options. Those options come back through setAspectList, which stores them for the
 * popup and shows the bean's current aspect. The popup cannot open until that list has arrived.
 */
package com.lorberix.agency.app.module.custom.createneed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.detail.clientneeds.ClientNeedsBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PopupSelectListView1;

import framework.mvp1.base.f.MvpAct;

import java.util.List;

public class CreateNeedAct extends MvpAct<CreateNeedView, CreateNeedModel, CreateNeedPresenter> implements CreateNeedView {

    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_hight_price)
    EditText etHightPrice;
    @BindView(R.id.et_low_area)
    EditText etLowArea;
    @BindView(R.id.et_hight_area)
    EditText etHightArea;
    @BindView(R.id.et_low_room)
    EditText etLowRoom;
    @BindView(R.id.et_hight_room)
    EditText etHightRoom;
    @BindView(R.id.et_low_floor)
    EditText etLowFloor;
    @BindView(R.id.et_hight_floor)
    EditText etHightFloor;

    @BindView(R.id.tv_aspect)
    TextView tvAspect;
    @BindView(R.id.tv_sub)
    TextView tvSub;


    /**
     * Null when the intent has no "bean" extra; then the title stays unset and every field stays
     * empty.
     */
    private ClientNeedsBean bean;
    /**
     * Aspect options from the presenter; null until setAspectList runs, and onClick checks that.
     */
    private List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list;

    @Override
    public int setR_Layout() {
        return R.layout.act_create_need;
    }


    @Override
    public CreateNeedPresenter initPresenter() {
        return new CreateNeedPresenter();
    }


    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // Must be read here, before viewInitialization, which reads this field to fill the form.
        bean = (ClientNeedsBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void viewInitialization() {
        // Binding must come before the setText calls below; before it runs the view fields are
        // still null.
        ButterKnife.bind(this);

        if (bean != null) {
            // Type "1" selects the first title; any other type value selects the second.
            if (bean.getType().equals("1")) {
                setTitle("买房需求");
            } else {
                setTitle("租房需求");
            }

            etLowPrice.setText(bean.getSelling_price_low());
            etHightPrice.setText(bean.getSelling_price_high());
            etLowArea.setText(bean.getHousing_area_low());
            etHightArea.setText(bean.getHousing_area_high());
            etLowRoom.setText(bean.getRoom_type_low());
            etHightRoom.setText(bean.getRoom_type_high());
            etLowFloor.setText(bean.getFloor_low());
            etHightFloor.setText(bean.getFloor_high());
        }

    }

    @Override
    public void doBusiness() {
        // The request is asynchronous; its options arrive later through setAspectList.
        presenter.getAspectList();
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public Context getMContext() {
        return CreateNeedAct.this;
    }

    /**
     * ButterKnife wires this handler to ll_aspect through CreateNeedAct_ViewBinding.
     */
    @OnClick({R.id.ll_aspect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_aspect:
                // Taps made before the aspect options have loaded are ignored instead of opening
                // an empty popup.
                if (list == null) {
                    return;
                }
                // The left button does nothing; the right button shows the picked option's name.
                // Only the label changes, and the picked option's id is not stored.
                new PopupSelectListView1(this, new PopupSelectListView1.MClickLisnener() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        tvAspect.setText(item.getOption_name());
                    }
                }, list, "朝向").showPop(v);
                break;
        }

    }

    @Override
    public void setAspectList(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list) {
        this.list = list;

        // Only the first entry of the bean's aspect list is matched against option ids. For
        // example, an aspect list ["3"] and options with ids "1" and "3" show the name of the "3"
        // option. If several options share that id, the last one wins.
        if (bean != null && bean.getAspect().size() != 0) {
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getAspect().get(0).equals(list.get(i).getId())) {
                        tvAspect.setText(list.get(i).getOption_name());
                    }
                }
            }
        }
    }
}
