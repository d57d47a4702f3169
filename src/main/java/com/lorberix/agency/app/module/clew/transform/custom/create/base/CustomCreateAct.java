/*
 * Builds a form screen that turns a lead into a customer record. Every text field, dictionary
 * picker, chip and sex icon writes straight into the presenter's shared request object
 * `presenter.transform_custom_req`, which has `basis`, `buyDemand` and `rendDemand` parts, and the
 * save button asks the presenter to post it. `viewInitialization` wires all listeners, picks a
 * default sex, and then asks the presenter for star-rating and entrust-type options. Those options
 * come back through `showStarRating` and `showWTLX`, which build single-select chips with the
 * first one preselected. Picking an entrust type is stored in the presenter, and
 * `showCustomEtypeView` reads it back to show the buy section, the rent section or both.
 * `doBusiness` hands the launching intent to the presenter, `showClewInfo` prefills from a lead
 * when one is held, and `createResult` closes the screen on success.
 */
package com.lorberix.agency.app.module.clew.transform.custom.create.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.utils.BusinessDistrictListUtils;
import com.lorberix.agency.common.utils.BusinessDistrictPickerUtils;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.EstatePickerUtils;
import com.google.android.flexbox.FlexboxLayout;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建一个意向客户
 */
public class CustomCreateAct extends MvpAct<ICustomCreateView, ICustomCreateModel, CustomCreatePresenter> implements ICustomCreateView {
    /**
     * Opens this screen with the lead stored under the extra key "clewCustomInfo". `doBusiness`
     * later passes this intent to the presenter. The `putExtra` overload used here needs
     * `FClewCustomInfo` to be Serializable or Parcelable.
     */
    public static void starActByClew(Context context,FClewCustomInfo clewCustomInfo){
        Intent intent = new Intent(context, CustomCreateAct.class);
        intent.putExtra("clewCustomInfo",clewCustomInfo);
        context.startActivity(intent);
    }
    /**
     * Holds the star-rating chips built by `showStarRating`. Exactly one chip is selected once
     * options arrive.
     */
    @BindView(R.id.flew_khxj)
    FlexboxLayout flew_khxj;
    /**
     * Holds the entrust-type chips built by `showWTLX`. Its selection decides which demand
     * sections are shown.
     */
    @BindView(R.id.flew_wtlx)
    FlexboxLayout flew_wtlx;
    /**
     * Holds one deletable chip per district chosen for the buy demand. The chips are kept in step
     * with `buyDemand.block`, one entry per chip.
     */
    @BindView(R.id.flew_ytsq)
    FlexboxLayout flew_ytsq;
    /**
     * Holds one deletable chip per intended community for the buy demand, in step with
     * `buyDemand.intended_community`. It is capped at five.
     */
    @BindView(R.id.flew_yxxq)
    FlexboxLayout flew_yxxq;
    /**
     * Rent-side counterpart of `flew_ytsq`, kept in step with `rendDemand.block`.
     */
    @BindView(R.id.flew_rend_ytsq)
    FlexboxLayout flew_rend_ytsq;
    /**
     * Rent-side counterpart of `flew_yxxq`, kept in step with `rendDemand.intended_community`.
     */
    @BindView(R.id.flew_rend_yxxq)
    FlexboxLayout flew_rend_yxxq;
    /**
     * `tv_hk`, `tv_nl`, `tv_dkjl` and `tv_mxfc` show only the option name picked in their rows.
     * The option id goes into the request instead.
     */
    @BindView(R.id.tv_hk)
    TextView tv_hk;
    @BindView(R.id.tv_nl)
    TextView tv_nl;
    @BindView(R.id.tv_dkjl)
    TextView tv_dkjl;
    @BindView(R.id.tv_mxfc)
    TextView tv_mxfc;
    /**
     * These four rows each open a data-dictionary picker when tapped.
     */
    @BindView(R.id.rl_hk)
    View rl_hk;
    @BindView(R.id.rl_nl)
    View rl_nl;
    @BindView(R.id.rl_dkjl)
    View rl_dkjl;
    @BindView(R.id.rl_mxfc)
    View rl_mxfc;
    /**
     * Phone row, hidden by `showClewInfo` when the screen was opened from a lead.
     */
    @BindView(R.id.rl_dh)
    View rl_dh;
    /**
     * Buy-side aspect label and row, filled from the "aspect" dictionary.
     */
    @BindView(R.id.tv_cx)
    TextView tv_cx;
    @BindView(R.id.rl_cx)
    View rl_cx;
    /**
     * Rent-side aspect row and label. They use the same "aspect" dictionary but write to
     * `rendDemand`.
     */
    @BindView(R.id.rl_rend_cx)
    View rl_rend_cx;
    @BindView(R.id.tv_rend_cx)
    TextView tv_rend_cx;
    /**
     * District rows open the district popup, and community rows open the estate picker.
     */
    @BindView(R.id.rl_ytsq)
    View rl_ytsq;
    @BindView(R.id.rl_yxxq)
    View rl_yxxq;
    @BindView(R.id.rl_rend_ytsq)
    View rl_rend_ytsq;
    @BindView(R.id.rl_rend_yxxq)
    View rl_rend_yxxq;
    /**
     * Hint labels shown while their chip container has no entries and hidden once it has at least
     * one.
     */
    @BindView(R.id.tv_ytsq)
    TextView tv_ytsq;
    @BindView(R.id.tv_yxxq)
    TextView tv_yxxq;
    @BindView(R.id.tv_rend_ytsq)
    TextView tv_rend_ytsq;
    @BindView(R.id.tv_rend_yxxq)
    TextView tv_rend_yxxq;
    /**
     * Sex icons. Their click handlers keep exactly one of the two selected.
     */
    @BindView(R.id.iv_sexman)
    ImageView iv_sexman;
    @BindView(R.id.iv_sexfemale)
    ImageView iv_sexfemale;
    //保存按钮
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Demand sections whose visibility `showCustomEtypeView` sets from the current entrust type.
     */
    @BindView(R.id.ll_renddemand)
    View ll_renddemand;
    @BindView(R.id.ll_buydemand)
    View ll_buydemand;

    /**
     * Customer name and phone inputs, copied live into `basis`.
     */
    @BindView(R.id.et_khmc)
    EditText et_khmc;
    @BindView(R.id.et_dh)
    EditText et_dh;
    /**
     * Buy-demand range pairs: each `_1` field writes a low bound and each `_2` field a high bound
     * for price, area, floor and room type. The text is stored as typed, with no parsing or
     * low-versus-high check here.
     */
    @BindView(R.id.et_yxsq_1)
    EditText et_yxsq_1;
    @BindView(R.id.et_yxsq_2)
    EditText et_yxsq_2;
    @BindView(R.id.et_mg_1)
    EditText et_mg_1;
    @BindView(R.id.et_mg_2)
    EditText et_mg_2;
    @BindView(R.id.et_lc_1)
    EditText et_lc_1;
    @BindView(R.id.et_lc_2)
    EditText et_lc_2;
    @BindView(R.id.et_hx_1)
    EditText et_hx_1;
    @BindView(R.id.et_hx_2)
    EditText et_hx_2;
    /**
     * Remarks input, stored in `basis`, so it is shared by both demand types.
     */
    @BindView(R.id.et_bz)
    EditText et_bz;

    /**
     * Rent-demand range pairs, following the same low/high pattern as the buy fields but writing
     * to `rendDemand`.
     */
    @BindView(R.id.et_rend_yxsq_1)
    EditText et_rend_yxsq_1;
    @BindView(R.id.et_rend_yxsq_2)
    EditText et_rend_yxsq_2;
    @BindView(R.id.et_rend_mg_1)
    EditText et_rend_mg_1;
    @BindView(R.id.et_rend_mg_2)
    EditText et_rend_mg_2;
    @BindView(R.id.et_rend_lc_1)
    EditText et_rend_lc_1;
    @BindView(R.id.et_rend_lc_2)
    EditText et_rend_lc_2;
    @BindView(R.id.et_rend_hx_1)
    EditText et_rend_hx_1;
    @BindView(R.id.et_rend_hx_2)
    EditText et_rend_hx_2;

    /**
     * Paints the status bar white for this screen.
     */
    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_custom_create;
    }

    /**
     * Wires every input to the request object and then sets defaults. The `iv_sexman.performClick`
     * near the end writes to `presenter.transform_custom_req` immediately, so the presenter and
     * its request must already exist when this runs.
     */
    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle(getString(R.string.custom_create_title));
        tv_right.setText("保存");
        tv_right.setVisibility(View.VISIBLE);
        // Saving does no checks in this class. By the time the button is tapped, every field has
        // already been copied into the request by its own listener.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.postClewTransformCustom();
            }
        });

        // The value is copied in `afterTextChanged`, so the request always mirrors the box.
        // Clearing the box stores an empty string rather than leaving the old name.
        et_khmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.basis.customer_name = s.toString();
            }
        });

        // The phone list is cleared before adding, so after any edit it holds exactly one entry,
        // the current text, which may be an empty string. Before the first edit it keeps whatever
        // the presenter started with.
        et_dh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.basis.phone.clear();
                presenter.transform_custom_req.basis.phone.add(s.toString());
            }
        });

        // Opens the dictionary picker for key "customerRegisteredPermanent". On selection the
        // option id is written to the request and only the option name to the label. The age,
        // loan-record and properties rows below repeat this pattern with their own keys and
        // fields.
        rl_hk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerRegisteredPermanent", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configItem) {
                        presenter.transform_custom_req.basis.customer_registered_permanent = configItem.getId();
                        tv_hk.setText(configItem.getOption_name());
                    }
                });
            }
        });
        // Same picker pattern for key "customerAge", storing into `customer_age`.
        rl_nl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerAge", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configItem) {
                        presenter.transform_custom_req.basis.customer_age = configItem.getId();
                        tv_nl.setText(configItem.getOption_name());
                    }
                });
            }
        });
        // Same picker pattern for key "customerLoanRecord", storing into `customer_loan_record`.
        rl_dkjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerLoanRecord", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configItem) {
                        presenter.transform_custom_req.basis.customer_loan_record = configItem.getId();
                        tv_dkjl.setText(configItem.getOption_name());
                    }
                });
            }
        });
        // Same picker pattern for key "customerPropertiesUnder", storing into
        // `customer_properties_under`.
        rl_mxfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerPropertiesUnder", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configItem) {
                        presenter.transform_custom_req.basis.customer_properties_under = configItem.getId();
                        tv_mxfc.setText(configItem.getOption_name());
                    }
                });
            }
        });
        // Buy-side aspect. It shares the "aspect" dictionary with the rent row but writes only to
        // `buyDemand`, so the two can differ.
        rl_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "aspect", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configItem) {
                        presenter.transform_custom_req.buyDemand.aspect = configItem.getId();
                        tv_cx.setText(configItem.getOption_name());
                    }
                });
            }
        });
        // Rent-side aspect, stored in `rendDemand.aspect` independently of the buy side.
        rl_rend_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "aspect", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configItem) {
                        presenter.transform_custom_req.rendDemand.aspect = configItem.getId();
                        tv_rend_cx.setText(configItem.getOption_name());
                    }
                });
            }
        });
        // Opens the district popup for the buy demand. Its result is treated as the complete
        // selection, not as additions to the current one.
        rl_ytsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                businessDistrictListUtils.showPop(view, new BusinessDistrictListUtils.DoSelectResult() {
                    @Override
                    public void selectResult(List<BusinessDistrictPickerUtils.ChildrenBean> areaBusiness) {
                        // A fresh list plus `removeAllViews` discards earlier chips and entries.
                        // For example, choosing A,B and then reopening to choose only C leaves
                        // just C.
                        presenter.transform_custom_req.buyDemand.block = new ArrayList<>();
                        flew_ytsq.removeAllViews();
                        // The hint is hidden whenever the new result has at least one district. An
                        // empty result clears everything and shows the hint again.
                        if(areaBusiness.size()>0){
                            tv_ytsq.setVisibility(View.GONE);
                        }else{
                            tv_ytsq.setVisibility(View.VISIBLE);
                        }
                        // Builds one chip per chosen district and appends its stored entry. Chip
                        // order therefore matches the order of `block`.
                        for(final BusinessDistrictPickerUtils.ChildrenBean ab:areaBusiness){
                            final View rootView = LayoutInflater.from(getMContext()).inflate(R.layout.view_delete_textview1, null);
                            FlexboxLayout.LayoutParams layoutParams4 = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams4.topMargin = 5;
                            rootView.setLayoutParams(layoutParams4);
                            TextView tv_msg = rootView.findViewById(R.id.tv_msg);
                            tv_msg.setText(ab.getLabel());
                            // Tapping a chip removes it and every `block` entry whose element at
                            // index 2 equals this district's value. The `i1--` step re-checks the
                            // slot the next entry shifted into. For example, with [A,B,B] and B
                            // tapped, index 1 is removed, `i1` drops back, and the new index 1
                            // (the second B) is removed too.
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        flew_ytsq.removeView(rootView);
                                        for (int i1 = 0; i1 < presenter.transform_custom_req.buyDemand.block.size(); i1++) {
                                            try{
                                                // Block entries are lists compared by their third
                                                // element. An entry too short to have one throws and
                                                // the inner catch simply skips it.
                                                if(ab.getValue().equals(presenter.transform_custom_req.buyDemand.block.get(i1).get(2))){
                                                    presenter.transform_custom_req.buyDemand.block.remove(i1);
                                                    i1--;
                                                }
                                            }catch (Exception e){
                                            }
                                        }
                                        // The hint is recomputed from the list after removal, so
                                        // deleting the last chip brings the hint back.
                                        if(presenter.transform_custom_req.buyDemand.block.size()>0){
                                            tv_ytsq.setVisibility(View.GONE);
                                        }else{
                                            tv_ytsq.setVisibility(View.VISIBLE);
                                        }
                                    }catch(Exception e){
                                    }
                                }
                            });
                            flew_ytsq.addView(rootView);
                            // The stored list must carry the same value at index 2 as `getValue`
                            // returns; otherwise a later chip tap cannot find this entry to
                            // remove.
                            presenter.transform_custom_req.buyDemand.block.add(ab.reulstString);
                        }
                    }
                });
            }
        });
        // Rent-side district popup. It rebuilds `rendDemand.block` and `flew_rend_ytsq` exactly as
        // the buy side does, keeping the two selections separate.
        rl_rend_ytsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                businessDistrictListUtils.showPop(view, new BusinessDistrictListUtils.DoSelectResult() {
                    @Override
                    public void selectResult(List<BusinessDistrictPickerUtils.ChildrenBean> areaBusiness) {
                        // Replaces the rent district selection wholesale, so earlier rent chips
                        // and entries are dropped before rebuilding.
                        presenter.transform_custom_req.rendDemand.block = new ArrayList<>();
                        flew_rend_ytsq.removeAllViews();
                        if(areaBusiness.size()>0){
                            tv_rend_ytsq.setVisibility(View.GONE);
                        }else{
                            tv_rend_ytsq.setVisibility(View.VISIBLE);
                        }
                        for(final BusinessDistrictPickerUtils.ChildrenBean ab:areaBusiness){
                            final View rootView = LayoutInflater.from(getMContext()).inflate(R.layout.view_delete_textview1, null);
                            FlexboxLayout.LayoutParams layoutParams4 = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams4.topMargin = 5;
                            rootView.setLayoutParams(layoutParams4);
                            TextView tv_msg = rootView.findViewById(R.id.tv_msg);
                            tv_msg.setText(ab.getLabel());
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        flew_rend_ytsq.removeView(rootView);
                                        for (int i1 = 0; i1 < presenter.transform_custom_req.rendDemand.block.size(); i1++) {
                                            try{
                                                // Removes every rent entry whose index-2 element
                                                // matches this chip's value, re-checking shifted
                                                // slots through `i1--`.
                                                if(ab.getValue().equals(presenter.transform_custom_req.rendDemand.block.get(i1).get(2))){
                                                    presenter.transform_custom_req.rendDemand.block.remove(i1);
                                                    i1--;
                                                }
                                            }catch (Exception e){
                                            }
                                        }
                                        if(presenter.transform_custom_req.rendDemand.block.size()>0){
                                            tv_rend_ytsq.setVisibility(View.GONE);
                                        }else{
                                            tv_rend_ytsq.setVisibility(View.VISIBLE);
                                        }
                                    }catch(Exception e){
                                    }
                                }
                            });
                            flew_rend_ytsq.addView(rootView);
                            presenter.transform_custom_req.rendDemand.block.add(ab.reulstString);
                        }
                    }
                });
            }
        });
        // Gathers the index-2 value of every chosen buy district and hands that list to the estate
        // picker. With no districts chosen, the picker receives an empty list.
        rl_yxxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> selecetYTSQ = new ArrayList<>();
                for(int i=0;i<presenter.transform_custom_req.buyDemand.block.size();i++){
                    selecetYTSQ.add(presenter.transform_custom_req.buyDemand.block.get(i).get(2));
                }
                EstatePickerUtils.getInstance().getSignBusinessDistrict(getMContext(), selecetYTSQ, new EstatePickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(final EstatePickerUtils.ConfigOption configOptionsItem) {
                        // The five-item cap is checked before the duplicate check. At five entries
                        // any pick, even one already present, shows the limit toast and adds
                        // nothing.
                        if(presenter.transform_custom_req.buyDemand.intended_community.size()>=5){//最多选5个
                            T.showShort(getMContext(), getString(R.string.selectmax_tip,"5"));
                            return;
                        }
                        //检测是否已添加
                        for(int i=0;i<presenter.transform_custom_req.buyDemand.intended_community.size();i++){
                            try{
                                // A community whose id is already in the list is ignored silently,
                                // with no chip and no toast, so ids stay unique.
                                if(configOptionsItem.getId().equals(presenter.transform_custom_req.buyDemand.intended_community.get(i))){
                                    return;
                                }
                            }catch (Exception e){
                            }
                        }
                        // The chip is created only after both the cap and duplicate checks pass.
                        final View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_delete_textview1, null);
                        FlexboxLayout.LayoutParams layoutParams4 = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams4.topMargin = 5;
                        view.setLayoutParams(layoutParams4);
                        TextView tv_msg = view.findViewById(R.id.tv_msg);
                        tv_msg.setText(configOptionsItem.getCommunity_name());
                        // Tapping the chip removes it and every matching id from
                        // `intended_community`, then shows the hint if the list is now empty.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    flew_yxxq.removeView(view);
                                    for (int i1 = 0; i1 < presenter.transform_custom_req.buyDemand.intended_community.size(); i1++) {
                                        try{
                                            if(configOptionsItem.getId().equals(presenter.transform_custom_req.buyDemand.intended_community.get(i1))){
                                                presenter.transform_custom_req.buyDemand.intended_community.remove(i1);
                                                i1--;
                                            }
                                        }catch (Exception e){
                                        }
                                    }
                                    if(presenter.transform_custom_req.buyDemand.intended_community.size()>0){
                                        tv_yxxq.setVisibility(View.GONE);
                                    }else{
                                        tv_yxxq.setVisibility(View.VISIBLE);
                                    }
                                }catch(Exception e){
                                }
                            }
                        });
                        // The chip view and the id are added together so the container and list
                        // stay in step. After the add the list holds at least one id, so the hint
                        // ends up hidden.
                        flew_yxxq.addView(view);
                        presenter.transform_custom_req.buyDemand.intended_community.add(configOptionsItem.getId());
                        if(presenter.transform_custom_req.buyDemand.intended_community.size()>0){
                            tv_yxxq.setVisibility(View.GONE);
                        }else{
                            tv_yxxq.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        // Rent-side estate picker. The cap of five and the duplicate check apply to
        // `rendDemand.intended_community` on its own, so the same community can appear in both buy
        // and rent lists.
        rl_rend_yxxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the index-2 value of each chosen rent district as the picker's district
                // context.
                List<String> selecetYTSQ = new ArrayList<>();
                for(int i=0;i<presenter.transform_custom_req.rendDemand.block.size();i++){
                    selecetYTSQ.add(presenter.transform_custom_req.rendDemand.block.get(i).get(2));
                }
                EstatePickerUtils.getInstance().getSignBusinessDistrict(getMContext(), selecetYTSQ, new EstatePickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(final EstatePickerUtils.ConfigOption configOptionsItem) {
                        // Same ordering as the buy side: a full rent list rejects every pick with
                        // the toast before duplicates are looked at.
                        if(presenter.transform_custom_req.rendDemand.intended_community.size()>=5){//最多选5个
                            T.showShort(getMContext(), getString(R.string.selectmax_tip,"5"));
                            return;
                        }
                        //检测是否已添加
                        for(int i=0;i<presenter.transform_custom_req.rendDemand.intended_community.size();i++){
                            try{
                                if(configOptionsItem.getId().equals(presenter.transform_custom_req.rendDemand.intended_community.get(i))){
                                    return;
                                }
                            }catch (Exception e){
                            }
                        }
                        final View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_delete_textview1, null);
                        FlexboxLayout.LayoutParams layoutParams4 = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams4.topMargin = 5;
                        view.setLayoutParams(layoutParams4);
                        TextView tv_msg = view.findViewById(R.id.tv_msg);
                        tv_msg.setText(configOptionsItem.getCommunity_name());
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    flew_rend_yxxq.removeView(view);
                                    for (int i1 = 0; i1 < presenter.transform_custom_req.rendDemand.intended_community.size(); i1++) {
                                        try{
                                            if(configOptionsItem.getId().equals(presenter.transform_custom_req.rendDemand.intended_community.get(i1))){
                                                presenter.transform_custom_req.rendDemand.intended_community.remove(i1);
                                                i1--;
                                            }
                                        }catch (Exception e){
                                        }
                                    }
                                    if(presenter.transform_custom_req.rendDemand.intended_community.size()>0){
                                        tv_rend_yxxq.setVisibility(View.GONE);
                                    }else{
                                        tv_rend_yxxq.setVisibility(View.VISIBLE);
                                    }
                                }catch(Exception e){
                                }
                            }
                        });
                        // Adds the chip and its id together. A later chip tap removes both by
                        // matching the id.
                        flew_rend_yxxq.addView(view);
                        presenter.transform_custom_req.rendDemand.intended_community.add(configOptionsItem.getId());
                        if(presenter.transform_custom_req.rendDemand.intended_community.size()>0){
                            tv_rend_yxxq.setVisibility(View.GONE);
                        }else{
                            tv_rend_yxxq.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        // Stores the raw text; for example, typing "120" stores "120" and clearing stores "". The
        // remaining range fields follow this pattern.
        et_yxsq_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.selling_price_low = s.toString();
            }
        });
        // High end of the buy price range, stored as text.
        et_yxsq_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.selling_price_high = s.toString();
            }
        });
        // Buy area low and high bounds follow in the next two watchers.
        et_mg_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.housing_area_low = s.toString();
            }
        });
        et_mg_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.housing_area_high = s.toString();
            }
        });
        // Buy floor low and high bounds.
        et_lc_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.floor_low = s.toString();
            }
        });
        et_lc_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.floor_high = s.toString();
            }
        });
        // Buy room-type low and high bounds.
        et_hx_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.room_type_low = s.toString();
            }
        });
        et_hx_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.buyDemand.room_type_high = s.toString();
            }
        });
        // Remarks go to `basis` rather than to either demand, so they are saved whatever the
        // entrust type is.
        et_bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.basis.customer_remarks = s.toString();
            }
        });

        // Rent uses `lease_price` fields where buy uses `selling_price`; the other rent ranges
        // mirror the buy ones.
        et_rend_yxsq_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.lease_price_low = s.toString();
            }
        });
        et_rend_yxsq_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.lease_price_high = s.toString();
            }
        });
        // Rent area low and high bounds.
        et_rend_mg_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.housing_area_low = s.toString();
            }
        });
        et_rend_mg_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.housing_area_high = s.toString();
            }
        });
        // Rent floor low and high bounds.
        et_rend_lc_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.floor_low = s.toString();
            }
        });
        et_rend_lc_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.floor_high = s.toString();
            }
        });
        // Rent room-type low and high bounds.
        et_rend_hx_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.room_type_low = s.toString();
            }
        });
        et_rend_hx_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.transform_custom_req.rendDemand.room_type_high = s.toString();
            }
        });
        // Each sex icon selects itself, deselects the other and writes its own code into
        // `basis.sex`, so the icons and the stored value always agree.
        iv_sexman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sexman.setSelected(true);
                iv_sexfemale.setSelected(false);
                presenter.transform_custom_req.basis.sex = "452";
            }
        });
        iv_sexfemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sexman.setSelected(false);
                iv_sexfemale.setSelected(true);
                presenter.transform_custom_req.basis.sex = "453";
            }
        });
        iv_sexman.performClick();
        // Asks the presenter for the option groups; the results arrive through `showStarRating`
        // and `showWTLX`.
        presenter.getCustomStarRating();
        presenter.getCustomWTLX();

        // Assigned last in setup. The district row listeners read this field only when tapped, so
        // it is set before they can use it.
        businessDistrictListUtils = new BusinessDistrictListUtils(this);
    }
    /**
     * Shared by both district rows, so buy and rent use the same popup helper.
     */
    BusinessDistrictListUtils businessDistrictListUtils;

    //客户星级
    List<View> khxj_tviewlist = new ArrayList<>();
    //委托类型
    List<View> wtlx_tviewlist = new ArrayList<>();
    /**
     * Passes the launching intent to the presenter, which uses it for the lead data that
     * `showClewInfo` later reads.
     */
    @Override
    public void doBusiness() {
        //1.获取参数
        presenter.getIntent(getIntent());
    }

    @Override
    public void doWakeUpBusiness() {
    }

    /**
     * Returns the activity itself, used as the context for pickers, inflaters and toasts.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Supplies the presenter instance that owns `transform_custom_req`.
     */
    @Override
    public CustomCreatePresenter initPresenter() {
        return new CustomCreatePresenter();
    }

    /**
     * Rebuilds the star-rating chips from only the first option group, clearing both the views and
     * `khxj_tviewlist` so repeated calls don't pile up. An empty group list or empty options
     * leaves the row blank and `customer_level` untouched.
     */
    @Override
    public void showStarRating(List<DataDictionaryPickerUtils.ConfigOption> stargroup) {
        flew_khxj.removeAllViews();
        khxj_tviewlist.clear();
        //仅列出第一个,默认不会有第二个
        if(stargroup.size()>0 && stargroup.get(0).getConfig_options()!=null && stargroup.get(0).getConfig_options().size()>0){
            List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list = stargroup.get(0).getConfig_options();
            for(int i=0;i<list.size();i++){
                final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem optionsItem = list.get(i);
                View rootview = LayoutInflater.from(getMContext()).inflate(R.layout.item_custom_leveltx, null);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ResourceUtils.dp2px(getMContext(), 5);
                layoutParams.rightMargin = ResourceUtils.dp2px(getMContext(), 5);
                rootview.setLayoutParams(layoutParams);
                TextView tv_toptx = rootview.findViewById(R.id.tv_toptx);
                TextView tv_bottomtx = rootview.findViewById(R.id.tv_bottomtx);
                tv_toptx.setText(optionsItem.getOption_name());
                // The caption depends on position: index 0 gets `tip1`, index 1 the fixed text,
                // index 2 `tip2`, and any later index `tip3`. With five options the captions run
                // `tip1`, fixed, `tip2`, `tip3`, `tip3`.
                if(i<1){
                    tv_bottomtx.setText(getString(R.string.custom_create_tip1));
                }else if(i<2){
                    tv_bottomtx.setText("意向模糊");
                }else if(i<3){
                    tv_bottomtx.setText(getString(R.string.custom_create_tip2));
                }else{
                    tv_bottomtx.setText(getString(R.string.custom_create_tip3));
                }

                // The option id is kept in the view tag under a resource key, and the click
                // handler reads it back from the tapped view as a String.
                rootview.setTag(R.id.custom_create_select_customlevel,optionsItem.getId());
                khxj_tviewlist.add(rootview);
                rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: every chip in the list is deselected before the tapped
                        // one is selected.
                        for(int i=0;i<khxj_tviewlist.size();i++){
                            khxj_tviewlist.get(i).setSelected(false);
                        }
                        v.setSelected(true);
                        presenter.transform_custom_req.basis.customer_level = (String) v.getTag(R.id.custom_create_select_customlevel);
                    }
                });
                flew_khxj.addView(rootview);
                // Auto-clicks the first chip so `customer_level` defaults to the first option.
                // This runs after the chip is in the list with its listener set; later chips are
                // added unselected.
                if(i==0){
                    rootview.performClick();
                }
            }
        }
    }

    /**
     * Rebuilds the entrust-type chips from the first option group only, the same way as the star
     * rating, clearing old views and the list first.
     */
    @Override
    public void showWTLX(List<DataDictionaryPickerUtils.ConfigOption> wtlxgroup) {
        flew_wtlx.removeAllViews();
        wtlx_tviewlist.clear();
        //仅列出第一个,默认不会有第二个
        if(wtlxgroup.size()>0 && wtlxgroup.get(0).getConfig_options()!=null && wtlxgroup.get(0).getConfig_options().size()>0){
            List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list = wtlxgroup.get(0).getConfig_options();
            for(int i=0;i<list.size();i++){
                final DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem optionsItem = list.get(i);
                View rootview = LayoutInflater.from(getMContext()).inflate(R.layout.view_textview_1, null);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ResourceUtils.dp2px(getMContext(), 5);
                layoutParams.rightMargin = ResourceUtils.dp2px(getMContext(), 5);
                rootview.setLayoutParams(layoutParams);
                TextView tv_toptx = rootview.findViewById(R.id.tv_toptx);
                tv_toptx.setText(optionsItem.getOption_name());
                // The id is turned into a String with ""+ so the String cast in the click handler
                // works whatever type `getId` returns.
                rootview.setTag(R.id.custom_create_select_customwtlx,""+optionsItem.getId());
                wtlx_tviewlist.add(rootview);
                rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(int i=0;i<wtlx_tviewlist.size();i++){
                            wtlx_tviewlist.get(i).setSelected(false);
                        }
                        v.setSelected(true);
                        // Stores the entrust type in the presenter, where `showCustomEtypeView`
                        // reads it back through `getNowCustomEtype`; the tag copy goes into the
                        // request.
                        presenter.setNowCustomEtype(optionsItem.getId());
                        presenter.transform_custom_req.basis.entrust_type = (String) v.getTag(R.id.custom_create_select_customwtlx);
                    }
                });
                flew_wtlx.addView(rootview);
                if(i==0){
                    // Preselects the first entrust type, which sets both the presenter's current
                    // type and `basis.entrust_type`.
                    rootview.performClick();
                }
            }
        }
    }

    /**
     * Switches the buy and rent sections from the stored entrust type. A value matching none of
     * the three cases leaves both sections as they were. The value must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    @Override
    public void showCustomEtypeView() {
        String etype =  presenter.getNowCustomEtype();
        //338买,339租,340买租
        switch (etype){
            case "338":
                ll_buydemand.setVisibility(View.VISIBLE);
                ll_renddemand.setVisibility(View.GONE);
                break;
            case "339":
                ll_buydemand.setVisibility(View.GONE);
                ll_renddemand.setVisibility(View.VISIBLE);
                break;
            case "340":
                ll_buydemand.setVisibility(View.VISIBLE);
                ll_renddemand.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Closes the screen only on success. On failure it stays open with every entered value still
     * in the request.
     */
    @Override
    public void createResult(boolean b) {
        if(b){
            finish();
        }
    }

    @Override
    public void doReleaseSomething() {
    }

    /**
     * 显示线索信息
     */
    @Override
    public void showClewInfo() {
        // Acts only when the presenter holds a lead: it hides the phone row and prefills the name.
        // The `setText` call fires the `et_khmc` watcher, so `customer_name` in the request is
        // filled too.
        if(presenter.clewCustomInfo!=null){
            rl_dh.setVisibility(View.GONE);
            FClewCustomInfo clewCustomInfo = presenter.clewCustomInfo;
            et_khmc.setText(clewCustomInfo.getReal_name());
        }
    }
}
