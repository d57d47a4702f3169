/*
 * Lists a property's owners, passed in through intent extras, in a RecyclerView with an
 * empty-state placeholder, one row per owner. baseInitialization reads the "id" and "entity"
 * extras, and viewInitialization later hands that list to the adapter, so it relies on the extras
 * being read first. Each row shows name, sex and masked phone. The phone icon asks for the
 * CALL_PHONE permission through XXPermissions before dialling the full number. The right-hand
 * title text opens the owner edit page in FazH5WebAct for the stored id.
 */
package com.lorberix.agency.app.module.house.detail.yezhu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.CallPhoneUtil;

import java.util.List;

public class YeZhuAct extends MvpAct<YeZhuView, YeZhuMdoel, YeZhuPresenter> implements YeZhuView {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rv_yezhu)
    RecyclerView rvYezhu;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    /**
     * Owner rows from the "entity" extra, handed to the adapter in viewInitialization.
     */
    private List<FangYuanEntity.OwnerInformationBean> list;
    /**
     * Record id from the "id" extra, appended to the edit page path when tv_right is tapped.
     */
    private String id;

    @Override
    public YeZhuPresenter initPresenter() {
        return new YeZhuPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        id = getIntent().getStringExtra("id");
        list = (List<FangYuanEntity.OwnerInformationBean>) getIntent().getSerializableExtra("entity");
    }

    /**
     * Dials only after CALL_PHONE is granted; on denial the callback body is empty, so nothing
     * happens and no message appears.
     */
    public void call(String phone) {
        XXPermissions.with(this).permission(Permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                CallPhoneUtil.callPhone(YeZhuAct.this, phone);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }

    @Override
    public void viewInitialization() {
        // Must come first, because the lines below use tvRight, rvYezhu and viewEmpty, which stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        setBackPress();
        setTitle("业主信息");
        // The right-hand title text serves as the edit action; its taps reach onClick through the
        // binding.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        rvYezhu.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes two callbacks: one switches between the list and the empty view, and
        // the other fills each row from an owner record.
        MCommAdapter<FangYuanEntity.OwnerInformationBean> adapterYeZhUer = new MCommAdapter<>(this,
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNoData) {
                        // Exactly one of the two views is visible: the placeholder when there is
                        // no data, the list otherwise.
                        if (isNoData) {
                            rvYezhu.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rvYezhu.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }
                },
                new MCommVH.MCommVHInterface<FangYuanEntity.OwnerInformationBean>() {
                    @Override
                    public void bindData(Context context, MCommVH vh, int pos, FangYuanEntity.OwnerInformationBean dialogItemBean) {
                        TextView tv_name = vh.getView(R.id.tv_name);
                        TextView tv_sex = vh.getView(R.id.tv_sex);
                        TextView tv_mobile = vh.getView(R.id.tv_mobile);
                        // The listener is set again on every bind, so a recycled row's icon dials
                        // the owner at its current position, not one bound earlier.
                        vh.getView(R.id.iv_dianhua).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dials the full mobile number, while the row text shows only the
                                // hidden form set below.
                                call(dialogItemBean.getOwner_mobile_phone_number());
                            }
                        });

                        tv_name.setText(dialogItemBean.getOwner_name());
                        // Sex text is written only when it is non-empty. Otherwise the text view
                        // is cleared.
                        if (!TextUtils.isEmpty(dialogItemBean.getSex_text())) {
                            tv_sex.setText(dialogItemBean.getSex_text());
                        } else {
                            tv_sex.setText("");
                        }
                        tv_mobile.setText(dialogItemBean.getHide_owner_mobile_phone_number());

                    }

                    @Override
                    public void initViews(Context context, MCommVH vh, View view) {

                    }

                    @Override
                    public int setLayout() {
                        return R.layout.item_yezhu;
                    }
                });
        rvYezhu.setAdapter(adapterYeZhUer);
        // Feeds the rows read in baseInitialization; the list is null if the intent carried no
        // "entity" extra.
        adapterYeZhUer.setData(list);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Receives clicks from both tv_right and rl_add; the branch below handles tv_right.
     */
    @OnClick({R.id.tv_right, R.id.rl_add})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            // The path is built by concatenation, so id "42" gives "/pages/owner/edit/edit?id=42",
            // and a null id gives "id=null".
            FazH5WebAct.startAct(getMContext(), "/pages/owner/edit/edit?id=" + id, "修改业主", "");
        }

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_yezhu;
    }

    @Override
    public Context getMContext() {
        return this;
    }


}
