/*
 * Collects a customer's buy demand on one screen and writes every choice straight into
 * transform_custom_req.buyDemand, which must be set by whoever holds this fragment before the user
 * touches anything. Business districts and intended communities are shown as removable chips in
 * two flexbox rows. Each of those lists is capped at five entries, ignores repeat picks, and loses
 * an entry when its chip is tapped. Single-value fields go through DataDictionaryPickerUtils,
 * keyed by a dictionary name, storing the option id and showing its name. Paired low/high text
 * fields copy their raw text into the request after each edit, and all of this wiring is attached
 * in viewInitialization.
 */
package com.lorberix.agency.app.module.clew.transform.custom.demand;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.utils.BusinessDistrictPickerUtils;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.EstatePickerUtils;
import com.google.android.flexbox.FlexboxLayout;

import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ITCustomDmandView itself, so this fragment is both the screen and the view type
 * argument of its MvpFrag base.
 */
public class TCustomDmandFrag extends MvpFrag<ITCustomDmandView, ITCustomDmandModel, TCustomDmandPresenter> implements ITCustomDmandView {

    /**
     * Chip row for chosen business districts; chips are added in the rl_ytsq picker callback and
     * removed by tapping the chip itself.
     */
    @BindView(R.id.flew_ytsq)
    FlexboxLayout flew_ytsq;
    /**
     * Tapping this row opens the business district picker.
     */
    @BindView(R.id.rl_ytsq)
    View rl_ytsq;
    /**
     * Chip row for intended communities; chips are added in the rl_yxxq picker callback and
     * removed by tapping them.
     */
    @BindView(R.id.flew_yxxq)
    FlexboxLayout flew_yxxq;
    /**
     * Tapping this row opens the estate picker, narrowed by the districts already chosen.
     */
    @BindView(R.id.rl_yxxq)
    View rl_yxxq;

    /**
     * Each rl_ row below opens a dictionary picker, and the tv_ view bound next to it shows the
     * chosen option's name while the option id goes into buyDemand.
     */
    @BindView(R.id.rl_zx)
    View rl_zx;
    @BindView(R.id.tv_zx)
    TextView tv_zx;
    @BindView(R.id.rl_cx)
    View rl_cx;
    @BindView(R.id.tv_cx)
    TextView tv_cx;
    @BindView(R.id.rl_loun)
    View rl_loun;
    @BindView(R.id.tv_loun)
    TextView tv_loun;
    @BindView(R.id.rl_fkfs)
    View rl_fkfs;
    @BindView(R.id.tv_fkfs)
    TextView tv_fkfs;
    @BindView(R.id.rl_yongtu)
    View rl_yongtu;
    @BindView(R.id.tv_yongtu)
    TextView tv_yongtu;
    @BindView(R.id.rl_gfmd)
    View rl_gfmd;
    @BindView(R.id.tv_gfmd)
    TextView tv_gfmd;
    @BindView(R.id.rl_chewei)
    View rl_chewei;
    @BindView(R.id.tv_chewei)
    TextView tv_chewei;
    @BindView(R.id.rl_dianti)
    View rl_dianti;
    @BindView(R.id.tv_dianti)
    TextView tv_dianti;

    /**
     * Low/high pairs: each _1 field feeds a *_low field of buyDemand and each _2 field the
     * matching *_high field, as raw text.
     */
    @BindView(R.id.et_yxsq_1)
    EditText et_yxsq_1;
    @BindView(R.id.et_yxsq_2)
    EditText et_yxsq_2;
    @BindView(R.id.et_sf_1)
    EditText et_sf_1;
    @BindView(R.id.et_sf_2)
    EditText et_sf_2;
    @BindView(R.id.et_yg_1)
    EditText et_yg_1;
    @BindView(R.id.et_yg_2)
    EditText et_yg_2;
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

    public FClewHouseInfo clewHouseInfo;
    public FClewCustomInfo clewCustomInfo;

    public ClewBasePresenter.CLEWTYPE nowType;
    /**
     * Request whose buyDemand every listener in viewInitialization reads or changes; it is never
     * assigned in this class, so it and its buyDemand must already exist when any listener fires.
     */
    public REQ_Factory.POST_CUSTOMCLEW_TRANSFORM_CUSTOM_BUY_REQ transform_custom_req;

    /**
     * Builds a new TCustomDmandPresenter with no arguments on each call.
     */
    @Override
    public TCustomDmandPresenter initPresenter() {
        return new TCustomDmandPresenter();
    }

    /**
     * Attaches every click and text listener; nothing here reads existing buyDemand values, so the
     * chips, labels and text fields are not pre-filled from the request.
     */
    @Override
    public void viewInitialization() {
        rl_ytsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker hands back province, city and area items; only the area's value is
                // used for the duplicate check and only its label is shown on the chip.
                BusinessDistrictPickerUtils.getInstance().getSignBusinessDistrict(getMContext(), new BusinessDistrictPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(BusinessDistrictPickerUtils.ChildrenBean provinceItem, BusinessDistrictPickerUtils.ChildrenBean cityItem, BusinessDistrictPickerUtils.ChildrenBean areaBusiness) {
                        //校验
                        if (transform_custom_req.buyDemand.block != null) {
                            // Cap of five: with five districts already stored, a sixth pick calls
                            // T.showShort with selectmax_tip filled with "5" and adds nothing.
                            if (transform_custom_req.buyDemand.block.size() >= 5) {
                                T.showShort(getMContext(), getString(R.string.selectmax_tip, "5"));
                                return;
                            }
                            // Duplicate check compares the new area value with index 2 of each
                            // stored entry; a match returns silently, so picking the same district
                            // twice leaves one chip. An entry too short for index 2 throws, and
                            // the empty catch moves on to the next entry.
                            for (int i = 0; i < transform_custom_req.buyDemand.block.size(); i++) {
                                try {
                                    if (areaBusiness.getValue().equals(transform_custom_req.buyDemand.block.get(i).get(2))) {
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        //添加操作

                        final View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_delete_textview1, null);
                        // Chip is sized to its text, with a top margin of 5 raw pixels, not dp,
                        // separating wrapped rows.
                        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = 5;
                        view.setLayoutParams(params);

                        // Chip shows the area's label, while the stored entry keeps its value.
                        TextView tv_msg = view.findViewById(R.id.tv_msg);
                        tv_msg.setText(areaBusiness.getLabel());

                        //删除
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a chip removes that chip and every stored entry whose
                                // third element equals this chip's area value; areaBusiness and
                                // view are the ones captured when this chip was created, so each
                                // chip deletes only its own district.
                                try {
                                    flew_ytsq.removeView(view);
                                    for (int i = 0; i < transform_custom_req.buyDemand.block.size(); i++) {
                                        try {
                                            if (areaBusiness.getValue().equals(transform_custom_req.buyDemand.block.get(i).get(2))) {
                                                transform_custom_req.buyDemand.block.remove(i);
                                                // Stepping i back after a removal rechecks the slot
                                                // the next element slid into; with matches at 1 and
                                                // 2, removing 1 moves the old 2 into slot 1, which
                                                // the next pass checks again.
                                                i--;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                        flew_ytsq.addView(view);
                        // Stored order is province, city, area values, which is why every lookup
                        // in this class reads index 2.
                        List<String> strings = new ArrayList<>();
                        strings.add(provinceItem.getValue());
                        strings.add(cityItem.getValue());
                        strings.add(areaBusiness.getValue());
                        // The add runs even when the null check above was skipped, so block must
                        // already be a list for a first pick to be stored.
                        transform_custom_req.buyDemand.block.add(strings);
                    }
                });
            }
        });
        rl_yxxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the area value of each chosen district and passes that list to the
                // estate picker; with no districts chosen the list is empty.
                List<String> bizs = new ArrayList<>();
                for (int i = 0; i < transform_custom_req.buyDemand.block.size(); i++) {
                    bizs.add(transform_custom_req.buyDemand.block.get(i).get(2));
                }
                EstatePickerUtils.getInstance().getSignBusinessDistrict(getMContext(), bizs, new EstatePickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(final EstatePickerUtils.ConfigOption areaBusiness) {
                        //校验
                        if (transform_custom_req.buyDemand.intended_community != null) {
                            // Same cap of five as the district row, with the same selectmax_tip
                            // call and no change when the cap is reached.
                            if (transform_custom_req.buyDemand.intended_community.size() >= 5) {
                                T.showShort(getMContext(), getString(R.string.selectmax_tip, "5"));
                                return;
                            }
                            // Duplicates are matched on community id, since intended_community
                            // stores ids only and never names.
                            for (int i = 0; i < transform_custom_req.buyDemand.intended_community.size(); i++) {
                                try {
                                    if (areaBusiness.getId().equals(transform_custom_req.buyDemand.intended_community.get(i))) {
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        //添加操作

                        final View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_delete_textview1, null);
                        // Same chip layout as the district row: wrap-content size and a 5-pixel
                        // top margin.
                        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = 5;
                        view.setLayoutParams(params);

                        TextView tv_msg = view.findViewById(R.id.tv_msg);
                        // Chip text is the community name, while the list keeps only the id.
                        tv_msg.setText(areaBusiness.getCommunity_name());

                        //删除
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes this chip and every stored id equal to the id captured
                                // when the chip was made, stepping i back after each removal so no
                                // element is skipped.
                                try {
                                    flew_yxxq.removeView(view);
                                    for (int i = 0; i < transform_custom_req.buyDemand.intended_community.size(); i++) {
                                        try {
                                            if (areaBusiness.getId().equals(transform_custom_req.buyDemand.intended_community.get(i))) {
                                                transform_custom_req.buyDemand.intended_community.remove(i);
                                                i--;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                        flew_yxxq.addView(view);
                        // Id is appended after the chip is added, so chip order and list order
                        // match the order of picks.
                        transform_custom_req.buyDemand.intended_community.add(areaBusiness.getId());
                    }
                });
            }
        });
        rl_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dictionary key "decoration"; the chosen item's id replaces any earlier value, so
                // repeated picks keep only the last one and the label always shows the latest
                // name.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "decoration", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.decoration = provinceItem.getId();
                        tv_zx.setText(provinceItem.getOption_name());
                    }
                });
            }
        });
        rl_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-choice pattern with the "aspect" key, writing aspect.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "aspect", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.aspect = provinceItem.getId();
                        tv_cx.setText(provinceItem.getOption_name());
                    }
                });
            }
        });
        rl_loun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "customerBuildingAge" fills building_age.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerBuildingAge", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.building_age = provinceItem.getId();
                        tv_loun.setText(provinceItem.getOption_name());
                    }
                });
            }
        });
        rl_fkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "housePayment" fills payment_method.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "housePayment", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.payment_method = provinceItem.getId();
                        tv_fkfs.setText(provinceItem.getOption_name());
                    }
                });
            }
        });
        rl_yongtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "housingPurposes" fills housing_purposes.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "housingPurposes", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.housing_purposes = provinceItem.getId();
                        tv_yongtu.setText(provinceItem.getOption_name());

                    }
                });
            }
        });
        rl_gfmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "customerBuyPurpose" fills buy_purpose.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerBuyPurpose", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.buy_purpose = provinceItem.getId();
                        tv_gfmd.setText(provinceItem.getOption_name());
                    }
                });
            }
        });
        rl_chewei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "houseCarport" fills carport.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "houseCarport", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.carport = provinceItem.getId();
                        tv_chewei.setText(provinceItem.getOption_name());

                    }
                });
            }
        });
        rl_dianti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "elevator" fills elevator.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "elevator", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem provinceItem) {
                        transform_custom_req.buyDemand.elevator = provinceItem.getId();
                        tv_dianti.setText(provinceItem.getOption_name());
                    }
                });
            }
        });

        // Only afterTextChanged does work in these watchers. It copies the whole field text, so
        // clearing a field stores an empty string rather than null, and nothing here parses
        // numbers or checks that low is not above high.
        et_yxsq_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes selling_price_low.
                transform_custom_req.buyDemand.selling_price_low = editable.toString();
            }
        });
        et_yxsq_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes selling_price_high.
                transform_custom_req.buyDemand.selling_price_high = editable.toString();
            }
        });
        et_sf_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes down_payment_low.
                transform_custom_req.buyDemand.down_payment_low = editable.toString();
            }
        });
        et_sf_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes down_payment_high.
                transform_custom_req.buyDemand.down_payment_high = editable.toString();
            }
        });
        et_yg_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes month_payment_low.
                transform_custom_req.buyDemand.month_payment_low = editable.toString();
            }
        });
        et_yg_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes month_payment_high.
                transform_custom_req.buyDemand.month_payment_high = editable.toString();
            }
        });
        et_mg_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes housing_area_low.
                transform_custom_req.buyDemand.housing_area_low = editable.toString();
            }
        });
        et_mg_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes housing_area_high.
                transform_custom_req.buyDemand.housing_area_high = editable.toString();
            }
        });
        et_lc_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes floor_low.
                transform_custom_req.buyDemand.floor_low = editable.toString();
            }
        });
        et_lc_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes floor_high.
                transform_custom_req.buyDemand.floor_high = editable.toString();
            }
        });
        et_hx_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes room_type_low.
                transform_custom_req.buyDemand.room_type_low = editable.toString();
            }
        });
        et_hx_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field text becomes room_type_high.
                transform_custom_req.buyDemand.room_type_high = editable.toString();
            }
        });

    }

    /**
     * Does nothing, because all the screen's behaviour is set up in viewInitialization.
     */
    @Override
    public void doBusiness() {

    }


    /**
     * No setup here, since the view listeners are attached in viewInitialization.
     */
    @Override
    public void baseInitialization() {
    }

    /**
     * Context used by every picker and LayoutInflater call above, taken directly from
     * getContext().
     */
    @Override
    public Context getMContext() {
        return getContext();
    }

    /**
     * Does nothing when this hook runs, so nothing is refreshed from the request here.
     */
    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_clew_transform_custom_demand;
    }
}
