/*
 * Shows the details of one clew, either a customer clew or a house clew. Each factory method
 * stores the clew type together with an id or a full info object in the fragment arguments.
 * doBusiness hands those arguments to ClewInfoPresenter.getIntent. The two setters fill the bound
 * TextViews from whichever info object they receive. The TextView fields are filled in by
 * ClewInfoFrag_ViewBinding, so the setters only work while that binding is in place.
 */
package com.lorberix.agency.app.module.clew.detail.info;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.info.model.IClewInfoModel;
import com.lorberix.agency.app.module.clew.detail.info.presenter.ClewInfoPresenter;
import com.lorberix.agency.app.module.clew.detail.info.view.IClewInfoView;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.f.MvpFrag;

public class ClewInfoFrag extends MvpFrag<IClewInfoView, IClewInfoModel, ClewInfoPresenter> implements IClewInfoView {

    /**
     * Of the twenty bound fields, the setters write only eight: name, entrust type, area, price,
     * size, room, store and change time. The other twelve keep whatever text the layout gives
     * them.
     */
    @BindView(R.id.tv_customname)
    TextView tv_customname;
    @BindView(R.id.tv_entrusttype)
    TextView tv_entrusttype;
    @BindView(R.id.tv_yxarea)
    TextView tv_yxarea;
    @BindView(R.id.tv_yxsj)
    TextView tv_yxsj;
    @BindView(R.id.tv_yxsf)
    TextView tv_yxsf;
    @BindView(R.id.tv_yxyg)
    TextView tv_yxyg;
    @BindView(R.id.tv_yxmj)
    TextView tv_yxmj;
    @BindView(R.id.tv_yxhx)
    TextView tv_yxhx;
    @BindView(R.id.tv_gfmd)
    TextView tv_gfmd;
    @BindView(R.id.tv_yongtu)
    TextView tv_yongtu;
    @BindView(R.id.tv_chewei)
    TextView tv_chewei;
    @BindView(R.id.tv_dianti)
    TextView tv_dianti;
    @BindView(R.id.tv_xsbh)
    TextView tv_xsbh;
    @BindView(R.id.tv_sumd)
    TextView tv_sumd;
    @BindView(R.id.tv_fzr)
    TextView tv_fzr;
    @BindView(R.id.tv_fzsj)
    TextView tv_fzsj;
    @BindView(R.id.tv_cjr)
    TextView tv_cjr;
    @BindView(R.id.tv_cjsj)
    TextView tv_cjsj;
    @BindView(R.id.tv_gxsj)
    TextView tv_gxsj;
    @BindView(R.id.tv_zhgj)
    TextView tv_zhgj;

    /**
     * Stores only the id, under "clew_id", and not a full info object; the keys must match the
     * ones the presenter reads from the arguments.
     */
    public static ClewInfoFrag newInstance(ClewBasePresenter.CLEWTYPE clewtype, String clewID) {
        ClewInfoFrag fragment = new ClewInfoFrag();

        Bundle bundle = new Bundle();
        bundle.putSerializable("clewtype", clewtype);
        bundle.putString("clew_id", clewID);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Uses the same "clewtype" and "clewCustomInfo" keys that ClewFollowRecordPresenter.getIntent
     * reads, so one bundle layout can feed both presenters.
     */
    public static ClewInfoFrag newInstanceByCustom(ClewBasePresenter.CLEWTYPE clewtype, FClewCustomInfo clewCustomInfo) {
        ClewInfoFrag fragment = new ClewInfoFrag();

        Bundle bundle = new Bundle();
        bundle.putSerializable("clewtype", clewtype);
        bundle.putSerializable("clewCustomInfo", clewCustomInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * House variant of the factory above, storing the object under "clewHouseInfo" to match the
     * HOUSE branch of the readers.
     */
    public static ClewInfoFrag newInstanceByHouse(ClewBasePresenter.CLEWTYPE clewtype, FClewHouseInfo clewHouseInfo) {
        ClewInfoFrag fragment = new ClewInfoFrag();

        Bundle bundle = new Bundle();
        bundle.putSerializable("clewtype", clewtype);
        bundle.putSerializable("clewHouseInfo", clewHouseInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public ClewInfoPresenter initPresenter() {
        return new ClewInfoPresenter();
    }

    @Override
    public void baseInitialization() {
    }

    @Override
    public int setR_Layout() {
        // The layout must contain all twenty ids listed in the fields, because the binding
        // requires each one.
        return R.layout.frag_clewdetail_info;
    }

    @Override
    public void viewInitialization() {
    }

    @Override
    public void onWakeBussiness() {
    }

    @Override
    public void doBusiness() {
        // getArguments returns the bundle set by a factory method, or null if the fragment was
        // built without one.
        presenter.getIntent(getArguments());
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    /**
     * 客源信息，填充视图
     */
    @Override
    public void setClewCustomInfo(FClewCustomInfo clewCustomInfo) {
        // Both setters copy the same eight getters into the same views in the same order, so
        // customer and house clews share one set of labels, for example the price goes into
        // tv_yxsj.
        tv_customname.setText(clewCustomInfo.getReal_name());
        tv_entrusttype.setText(clewCustomInfo.getType_text());
        tv_yxarea.setText(clewCustomInfo.getCommunity_text());
        tv_yxsj.setText(clewCustomInfo.getPrice());
        tv_yxmj.setText(clewCustomInfo.getArea());
        tv_yxhx.setText(clewCustomInfo.getRoom_text());
        tv_sumd.setText(clewCustomInfo.getStore_name());
        tv_zhgj.setText(clewCustomInfo.getChange_time());
    }

    /**
     * 房源信息，填充视图
     */
    @Override
    public void setClewHouseInfo(FClewHouseInfo clewHouseInfo) {
        // Mirrors setClewCustomInfo field for field; a change to one mapping usually needs the
        // same change here.
        tv_customname.setText(clewHouseInfo.getReal_name());
        tv_entrusttype.setText(clewHouseInfo.getType_text());
        tv_yxarea.setText(clewHouseInfo.getCommunity_text());
        tv_yxsj.setText(clewHouseInfo.getPrice());
        tv_yxmj.setText(clewHouseInfo.getArea());
        tv_yxhx.setText(clewHouseInfo.getRoom_text());
        tv_sumd.setText(clewHouseInfo.getStore_name());
        tv_zhgj.setText(clewHouseInfo.getChange_time());
    }
}
