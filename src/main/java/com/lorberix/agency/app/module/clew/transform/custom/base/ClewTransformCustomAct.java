/*
 * Runs a three-step wizard in one fragment container: two form steps, then a success step. The
 * stepnum counter picks which show method runs. Each show method recolours the step labels and
 * connecting lines, creates its fragment on first use and swaps it in through doFragmentChange.
 * The two form fragments copy the presenter's type, source object and single request object, so
 * both fill the request that the step-two button submits. When that submit succeeds, the presenter
 * calls showStep3View.
 */
package com.lorberix.agency.app.module.clew.transform.custom.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.transform.custom.demand.TCustomDmandFrag;
import com.lorberix.agency.app.module.clew.transform.custom.info.TCustomInfoFrag;
import com.lorberix.agency.app.module.clew.transform.custom.success.TCustomSuccessFrag;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.f.BaseFrag;
import framework.mvp1.base.f.MvpAct;

import java.util.ArrayList;
import java.util.List;

public class ClewTransformCustomAct extends MvpAct<IClewTransformCustomView, IClewTransformCustomModel, ClewTransformCustomPresenter> implements IClewTransformCustomView {

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Both starters store the type under "clewtype" and the source object under "callobject", the
     * keys the presenter's getIntent reads.
     */
    public static void startCallActByClewCustom(Context mContext, ClewBasePresenter.CLEWTYPE clewtype, FClewCustomInfo clewCustomInfo) {
        Intent intent = new Intent(mContext, ClewTransformCustomAct.class);
        intent.putExtra("clewtype", clewtype);
        intent.putExtra("callobject", clewCustomInfo);
        mContext.startActivity(intent);
    }

    /**
     * The presenter uses the type passed here to decide which of its fields receives "callobject".
     */
    public static void startCallActByClewHouse(Context mContext, ClewBasePresenter.CLEWTYPE clewtype, FClewHouseInfo clewHouseInfo) {
        Intent intent = new Intent(mContext, ClewTransformCustomAct.class);
        intent.putExtra("clewtype", clewtype);
        intent.putExtra("callobject", clewHouseInfo);
        mContext.startActivity(intent);
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_clewtransformcustom_base;
    }

    @Override
    public ClewTransformCustomPresenter initPresenter() {
        return new ClewTransformCustomPresenter();
    }

    @BindView(R.id.iv_step1circle)
    ImageView iv_step1circle;
    @BindView(R.id.iv_step2circle)
    ImageView iv_step2circle;
    @BindView(R.id.iv_step3circle)
    ImageView iv_step3circle;
    @BindView(R.id.tv_step1)
    TextView tv_step1;//第一步 客户信息
    @BindView(R.id.tv_step2)
    TextView tv_step2;//第二步 购买需求
    @BindView(R.id.tv_step3)
    TextView tv_step3;//第三步

    @BindView(R.id.line_1_2)
    View line_1_2;
    @BindView(R.id.line_2_3)
    View line_2_3;

    @BindView(R.id.tv_next)
    TextView tv_next;//下一步
    @BindView(R.id.tv_back)
    TextView tv_back;//上一步
    @BindView(R.id.cl_bottomview)
    View cl_bottomview;


    /**
     * Current step, 1 to 3. The next and back listeners keep it in that range, and showStep3View
     * sets it to 3 directly.
     */
    private int stepnum = 1;
    private TCustomInfoFrag tCustomInfoFrag;//客户信息
    private TCustomDmandFrag tCustomDmandFrag;//购买需求
    private TCustomSuccessFrag tCustomSuccessFrag;//成功

    /**
     * Fragments that hideAllShowAim hides before it shows its target.
     */
    private List<BaseFrag> fragMap = new ArrayList<>();

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // Must run before the first show method, because the form fragments copy the presenter's
        // type, source objects and request when they are created.
        presenter.getIntent(getIntent());
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle(getString(R.string.clew_transform_custom_info1));
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, on step 1 a tap raises stepnum to 2 and shows step 2. showStep1View
                // below replaces this listener with an identical one.
                if (stepnum < 3) {
                    stepnum++;
                    if (stepnum == 2) {
                        showStep2View();
                    } else if (stepnum == 3) {
                        showStep3View();
                    }
                }
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from step 2 lowers stepnum to 1 and shows step 1, and on step 1 a tap
                // does nothing. Step 3 hides the bottom bar, so back cannot be tapped there.
                if (stepnum > 1) {
                    stepnum--;
                    if (stepnum == 2) {
                        showStep2View();
                    } else if (stepnum == 1) {
                        showStep1View();
                    }
                }
            }
        });
        // A new activity starts at 1, so step one is shown, and its show method also sets
        // tv_next's text and listener.
        if (stepnum == 1) {
            showStep1View();
        }
    }

    /**
     * 显示第一步
     */
    public void showStep1View() {
        // Only the step 1 label is highlighted; both lines and the later labels take the inactive
        // colours.
        tv_step1.setTextColor(getResources().getColor(R.color.c_638ee3));
        line_1_2.setBackgroundColor(getResources().getColor(R.color.c_dfeafd));
        tv_step2.setTextColor(getResources().getColor(R.color.c_999999));
        line_2_3.setBackgroundColor(getResources().getColor(R.color.c_dfeafd));
        tv_step3.setTextColor(getResources().getColor(R.color.c_999999));
        cl_bottomview.setVisibility(View.VISIBLE);

        // The fragment is created once and reused on later visits, so values entered earlier stay
        // in the same instance. It gets the presenter's request object itself, not a copy.
        if (tCustomInfoFrag == null) {
            tCustomInfoFrag = new TCustomInfoFrag();
            tCustomInfoFrag.nowType = presenter.nowType;
            tCustomInfoFrag.clewCustomInfo = presenter.clewCustomInfo;
            tCustomInfoFrag.clewHouseInfo = presenter.clewHouseInfo;
            tCustomInfoFrag.transform_custom_req = presenter.transform_custom_req;
        }
        doFragmentChange(tCustomInfoFrag, TCustomInfoFrag.class);
        // Puts the advancing listener and its text back, because showStep2View replaces them with
        // submit. Going back to step 1 restores advancing.
        tv_next.setText("下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stepnum < 3) {
                    stepnum++;
                    if (stepnum == 2) {
                        showStep2View();
                    } else if (stepnum == 3) {
                        showStep3View();
                    }
                }
            }
        });
    }

    /**
     * 显示第二步
     */
    public void showStep2View() {
        // Steps 1 and 2 and the line between them are highlighted, while the second line and step
        // 3 stay inactive.
        tv_step1.setTextColor(getResources().getColor(R.color.c_638ee3));
        line_1_2.setBackgroundColor(getResources().getColor(R.color.c_638ee3));
        tv_step2.setTextColor(getResources().getColor(R.color.c_638ee3));
        line_2_3.setBackgroundColor(getResources().getColor(R.color.c_dfeafd));
        tv_step3.setTextColor(getResources().getColor(R.color.c_999999));
        cl_bottomview.setVisibility(View.VISIBLE);

        // Same lazy creation as step one, holding the same shared request object, so both form
        // steps write into one request.
        if (tCustomDmandFrag == null) {
            tCustomDmandFrag = new TCustomDmandFrag();
            tCustomDmandFrag.nowType = presenter.nowType;
            tCustomDmandFrag.clewCustomInfo = presenter.clewCustomInfo;
            tCustomDmandFrag.clewHouseInfo = presenter.clewHouseInfo;
            tCustomDmandFrag.transform_custom_req = presenter.transform_custom_req;
        }
        doFragmentChange(tCustomDmandFrag, TCustomDmandFrag.class);
        // On step 2 the button submits instead of advancing; a created customer moves the wizard
        // on to step 3 (the presenter calls showStep3View).
        tv_next.setText("提交");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.postClewTransformCustom();
            }
        });

    }

    /**
     * 显示第三步
     */
    @Override
    public void showStep3View() {
        // Set here because the presenter calls this method straight after a successful submit,
        // when the counter still reads 2.
        stepnum = 3;
        tv_step1.setTextColor(getResources().getColor(R.color.c_638ee3));
        line_1_2.setBackgroundColor(getResources().getColor(R.color.c_638ee3));
        tv_step2.setTextColor(getResources().getColor(R.color.c_638ee3));
        line_2_3.setBackgroundColor(getResources().getColor(R.color.c_638ee3));
        tv_step3.setTextColor(getResources().getColor(R.color.c_638ee3));
        // Hiding the bottom bar removes both buttons, so the success step cannot be left through
        // them.
        cl_bottomview.setVisibility(View.GONE);

        // Unlike the form fragments, this one receives no presenter data.
        if (tCustomSuccessFrag == null) {
            tCustomSuccessFrag = new TCustomSuccessFrag();
        }
        doFragmentChange(tCustomSuccessFrag, TCustomSuccessFrag.class);
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {
    }

    private BaseFrag tempFragment;//当前显示的Fragment

    // 此方法用于替换Fragment, 以及隐藏未显示的Fragment
    public <T extends BaseFrag> void doFragmentChange(T fragment, Class<T> clazz) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //如果已经添加,直接显示,并隐藏其它Fragment
        if (fragment.isAdded()) {
            if (tempFragment != null) {
                fragmentTransaction.hide(tempFragment).show(fragment).commit();
            } else {
                // No current fragment is recorded, so every fragment in fragMap is hidden before
                // this one is shown.
                hideAllShowAim(fragmentTransaction, fragment);
            }
        }
        //未添加,隐藏其它,并添加,显示新的Fragment
        else {
            if (tempFragment == null) {
                //第一个Fragment
                tempFragment = fragment;
                fragmentTransaction.add(R.id.fragment_container, fragment).commit();
            } else {
                fragmentTransaction.hide(tempFragment).add(R.id.fragment_container, fragment).commit();
            }
            // Runs the add at once so that isAdded is true on the next call, and a revisited step
            // goes through the show branch instead of being added again.
            fragmentManager.executePendingTransactions();
        }
        //刷新tempFragment
        tempFragment = fragment;
    }

    /**
     * Hides each added fragment in fragMap, then shows and commits showAim in the same transaction
     * and records it as the current fragment.
     */
    public void hideAllShowAim(FragmentTransaction transaction, BaseFrag showAim) {
        for (BaseFrag fragment : fragMap) {
            if (fragment != null) {
                try {
                    if (fragment.isAdded())
                        transaction.hide(fragment);
                } catch (Exception e) {
                    fragMap.remove(fragment);
                }
            }
        }
        transaction.show(showAim);
        transaction.commit();
        //刷新tempFragment
        tempFragment = showAim;
    }
}
