/*
 * Fragment that collects a customer's basic details into the basis part of a transform request.
 * Nine clickable rows each open a data-dictionary picker for one key. A selection writes the item
 * id into transform_custom_req.basis and shows the option name in that row's TextView. Four text
 * inputs copy their text into basis on every edit. Callers must assign transform_custom_req, with
 * a non-null basis, before the user interacts, and may set nowType and clewCustomInfo so that
 * doBusiness can prefill the customer name.
 */
package com.lorberix.agency.app.module.clew.transform.custom.info;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.MvpFrag;

public class TCustomInfoFrag extends MvpFrag<ITCustomInfoView, ITCustomInfoModel, TCustomInfoPresenter> implements ITCustomInfoView {


    @BindView(R.id.rl_khxb)
    View rl_khxb;
    @BindView(R.id.rl_wtlx)
    View rl_wtlx;
    @BindView(R.id.rl_hk)
    View rl_hk;
    @BindView(R.id.rl_nl)
    View rl_nl;
    @BindView(R.id.rl_cl)
    View rl_cl;
    @BindView(R.id.rl_hyzk)
    View rl_hyzk;
    @BindView(R.id.rl_mxfc)
    View rl_mxfc;
    @BindView(R.id.rl_dkjl)
    View rl_dkjl;
    @BindView(R.id.rl_xj)
    View rl_xj;
    @BindView(R.id.rl_gz)
    View rl_gz;
    @BindView(R.id.tv_khxb)
    TextView tv_khxb;
    @BindView(R.id.tv_wtlx)
    TextView tv_wtlx;
    @BindView(R.id.tv_hk)
    TextView tv_hk;
    @BindView(R.id.tv_nl)
    TextView tv_nl;
    @BindView(R.id.tv_cl)
    TextView tv_cl;
    @BindView(R.id.tv_hyzk)
    TextView tv_hyzk;
    @BindView(R.id.tv_mxfc)
    TextView tv_mxfc;
    @BindView(R.id.tv_dkjl)
    TextView tv_dkjl;
    @BindView(R.id.tv_xj)
    TextView tv_xj;
    @BindView(R.id.et_gz)
    EditText et_gz;
    @BindView(R.id.et_dz)
    EditText et_dz;
    @BindView(R.id.et_bz)
    EditText et_bz;
    @BindView(R.id.et_khmc)
    EditText et_khmc;

    /**
     * The request being filled in. It is never created here, so it must be assigned with a
     * non-null basis before any picker selection or text change, because every listener writes
     * through it.
     */
    public REQ_Factory.POST_CUSTOMCLEW_TRANSFORM_CUSTOM_BUY_REQ transform_custom_req;
    /**
     * Selects which prefill setClewDefult applies; null means no prefill at all.
     */
    public ClewBasePresenter.CLEWTYPE nowType;

    /**
     * Source of the prefilled customer name when nowType is CUSTOM; it may be null, in which case
     * nothing is prefilled.
     */
    public FClewCustomInfo clewCustomInfo;
    /**
     * Held beside clewCustomInfo; no prefill in setClewDefult reads it.
     */
    public FClewHouseInfo clewHouseInfo;


    /**
     * Returns a new TCustomInfoPresenter on every call; the presenter carries no state beyond what
     * BasePresent provides.
     */
    @Override
    public TCustomInfoPresenter initPresenter() {
        return new TCustomInfoPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public int setR_Layout() {
        // This layout must contain all 23 ids that TCustomInfoFrag_ViewBinding requires; if any is
        // missing, binding throws.
        return R.layout.frag_clew_transform_custom_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void viewInitialization() {

        // Example: choosing an item from the "sex" list stores item.getId() in basis.sex and puts
        // item.getOption_name() into tv_khxb. Picking again overwrites both, so the label and the
        // request stay in step.
        rl_khxb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMContext returns getContext(), which is null while the fragment is not
                // attached to a context, so the picker is only given a context when the click
                // arrives while the fragment is attached.
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "sex", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.sex = item.getId();
                        tv_khxb.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_wtlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerEntrustType", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.entrust_type = item.getId();
                        tv_wtlx.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_hk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerRegisteredPermanent", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_registered_permanent = item.getId();
                        tv_hk.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_nl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerAge", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_age = item.getId();
                        tv_nl.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerCar", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_vehicles = item.getId();
                        tv_cl.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_hyzk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerMaritalStatus", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_marital_status = item.getId();
                        tv_hyzk.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_mxfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerPropertiesUnder", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_properties_under = item.getId();
                        tv_mxfc.setText(item.getOption_name());
                    }
                });
            }
        });

        rl_dkjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "customerLoanRecord", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_loan_record = item.getId();
                        tv_dkjl.setText(item.getOption_name());
                    }
                });
            }
        });

        // The dictionary key passed to the picker and the request field written need not share a
        // name; "starRating" here fills customer_level. A new row needs both its key and its
        // target field chosen.
        rl_xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataDictionaryPickerUtils.getInstance().getSignDataDictionary(getMContext(), "starRating", new DataDictionaryPickerUtils.DoSelectResult() {
                    @Override
                    public void doSelect(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item) {
                        transform_custom_req.basis.customer_level = item.getId();
                        tv_xj.setText(item.getOption_name());
                    }
                });
            }
        });

        // afterTextChanged fires after each edit and receives the whole current text. Typing "abc"
        // therefore stores "a", then "ab", then "abc". Clearing the input leaves an empty string
        // in the request, not null.
        et_khmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                transform_custom_req.basis.customer_name = s.toString();
            }
        });

        // The job text comes only from typing into et_gz; no dictionary lookup is involved, unlike
        // the picker rows above.
        et_gz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                transform_custom_req.basis.customer_jobs = s.toString();
            }
        });

        et_dz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                transform_custom_req.basis.customer_address = s.toString();
            }
        });
        // Remarks follow the same rule: the request always holds the latest full text of et_bz.
        et_bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                transform_custom_req.basis.customer_remarks = s.toString();
            }
        });
    }


    /**
     * Applies the prefill chosen by nowType. It returns at once when nowType is null, because a
     * switch on a null enum throws NullPointerException. Only CUSTOM does anything, and only when
     * clewCustomInfo is set; every other CLEWTYPE value leaves the form untouched.
     */
    private void setClewDefult() {

        if (nowType == null) {
            return;
        }
        switch (nowType) {
            case CUSTOM:
                if (clewCustomInfo != null) {
                    // If the TextWatcher is already attached, setText fires it, so this line also
                    // copies the real name into transform_custom_req.basis.customer_name. The
                    // request must then already be assigned.
                    et_khmc.setText(clewCustomInfo.getReal_name());
                }

                break;
        }
    }


    @Override
    public void doBusiness() {
        // Runs the prefill. nowType and clewCustomInfo must be set before this point for the
        // customer name to appear.
        setClewDefult();
    }

    @Override
    public Context getMContext() {
        // Returns null while the fragment is not attached, and each picker call above passes this
        // value through.
        return getContext();
    }

    @Override
    public void onWakeBussiness() {

    }
}
