/*
 * Shows one clew, either customer or house, as a header plus three tabbed pages: info, follow
 * records and call records. Opening goes through startAct; viewInitialization prepares the tab
 * titles and passes the launching Intent to the presenter. The header, the pages and the button
 * actions are set only from setClewCustomInfo or setClewHouseInfo, and each variant binds its
 * buttons to that clew. The call button shows the RegionCallUtils popup. When a call ends, a call
 * record is built and handed to the presenter, and a ClewFollowEvent is posted if the presenter
 * reports success.
 */
package com.lorberix.agency.app.module.clew.detail.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.base.model.IClewDetailModel;
import com.lorberix.agency.app.module.clew.detail.base.presenter.ClewDetailPresenter;
import com.lorberix.agency.app.module.clew.detail.base.view.IClewDetailView;
import com.lorberix.agency.app.module.clew.detail.call.record.ClewCallRecordFrag;
import com.lorberix.agency.app.module.clew.detail.follow.ClewFollowRecordFrag;
import com.lorberix.agency.app.module.clew.detail.info.ClewInfoFrag;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.PopupClewInsertFollowView;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.bean.BaseBean;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClewDetailAct extends MvpAct<IClewDetailView,IClewDetailModel,ClewDetailPresenter> implements IClewDetailView {

    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.iv_clewlogo)
    ImageView iv_clewlogo;

    @BindView(R.id.tv_clewname)
    TextView tv_clewname;

    @BindView(R.id.tv_zrtime)
    TextView tv_zrtime;

    @BindView(R.id.tv_incharge)
    TextView tv_incharge;

    @BindView(R.id.tv_tocall)
    TextView tv_tocall;

    @BindView(R.id.tv_addfollow)
    TextView tv_addfollow;

    @BindView(R.id.tv_transformcustom)
    TextView tv_transformcustom;

    /**
     * titles and fragments are read by the same pager position, so both lists must hold the same
     * number of entries in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Launches this screen. CLEWTYPE is an enum, so putExtra stores it as a Serializable under
     * "clew_type", and the id goes under "clew_id".
     */
    public static void startAct(Context context,ClewBasePresenter.CLEWTYPE clewtype,String clew_id){
        Intent intent = new Intent(context,ClewDetailAct.class);
        intent.putExtra("clew_type",clewtype);
        intent.putExtra("clew_id",clew_id);
        context.startActivity(intent);
    }

    /**
     * Created anew in each setClew*Info call, so the popup always posts follow-ups for the clew
     * most recently shown.
     */
    private PopupClewInsertFollowView clewInsertFollowView;


    @Override
    public int setR_Layout() {
        return R.layout.act_clewdetail;
    }

    @Override
    public ClewDetailPresenter initPresenter() {
        return new ClewDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // The titles are added in the same order initFragment adds pages (info, follow record,
        // call record), which keeps each tab label on its own page.
        setTitle(getString(R.string.clewbase_title2));
        setBackPress();

        titles.add(getString(R.string.clewbase_tab1));
        titles.add(getString(R.string.clewbase_tab2));
        titles.add(getString(R.string.clewbase_tab3));

        // Until the presenter calls setClewCustomInfo or setClewHouseInfo, vp_content has no
        // adapter and the buttons have no listeners.
        presenter.getIntent(getIntent());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * The no-argument variant does nothing; page setup is in initFragment(BaseBean).
     */
    @Override
    public void initFragment() {

    }

    @Override
    public void setClewCustomInfo(final FClewCustomInfo clewCustomInfo) {

        tv_transformcustom.setText("转客源");

        tv_clewname.setText(clewCustomInfo.getReal_name());
        tv_zrtime.setText(clewCustomInfo.getChange_time());
        // clewbase_info8 is a format string filled with the employee name.
        tv_incharge.setText(getString(R.string.clewbase_info8, clewCustomInfo.getEmployee_name()));

        initFragment(clewCustomInfo);

        //拨打线索电话, 通话结束后保存通话记录
        tv_tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The popup gets a single entry: this clew's name and mobile.
                final List<RegionCallUtils.PhoneBean> list = new ArrayList<>();
                list.add(new RegionCallUtils.PhoneBean(clewCustomInfo.getReal_name(), clewCustomInfo.getMobile()));

                RegionCallUtils.getInstance().
                        showPopupWoindows(view, ClewDetailAct.this, list, new RegionCallUtils.RegionCallInterface() {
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
                            public void endCalling(String recordFilePath, String time, String customName, String customPhone) {
                                FClewCallRecordBean fClewCallRecordBean = new FClewCallRecordBean();
                                fClewCallRecordBean.callDuringTime = ""+time;
                                fClewCallRecordBean.callRecordFilePath = recordFilePath;
                                fClewCallRecordBean.callRecordStatus = "0";
                                fClewCallRecordBean.clewid = clewCustomInfo.getId();
                                fClewCallRecordBean.clewCustomName = customName;
                                fClewCallRecordBean.clewCustomPhone = customPhone;
                                fClewCallRecordBean.clewWTType = clewCustomInfo.getType_text();
                                // One System.currentTimeMillis value is used for both
                                // callTimeStamp and callTime, so the two fields describe the same
                                // instant.
                                fClewCallRecordBean.callTimeStamp = System.currentTimeMillis() + "";
                                // The job number is read from the locally stored token, not from
                                // the clew.
                                fClewCallRecordBean.jobNumber = FTokenUtils.getToken(ClewDetailAct.this).getJob_number();
                                fClewCallRecordBean.callTime = ToolUtils.timestamp2String("" + fClewCallRecordBean.callTimeStamp, "");


                                // Listeners get the event only when insertClewCallRecord returns
                                // true; on false nothing is posted.
                                if (presenter.insertClewCallRecord(fClewCallRecordBean)){
                                    EventBus.getDefault().post(new CEvens.ClewFollowEvent(2));
                                }

                            }
                        });


            }
        });

        //转客源
        tv_transformcustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a web page with the clew's orginJson, so the page receives the raw clew
                // data along with its title and button text.
                FazH5WebAct.startAct(ClewDetailAct.this, "/pages/customer/add/add",clewCustomInfo.orginJson,"新增客源","保存");
            }
        });



        //新增线索跟进弹窗
        clewInsertFollowView = new PopupClewInsertFollowView(ClewDetailAct.this, ClewBasePresenter.CLEWTYPE.CUSTOM, new PopupClewInsertFollowView.MClickLisnener() {
            @Override
            public void leftBtn() {
            }

            @Override
            public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem followUp, String msg) {

                presenter.postUploadFollow(clewCustomInfo.getId(),followUp,msg);
            }
        });

        tv_addfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clewInsertFollowView.showPop("");
            }
        });



    }

    /**
     * Mirrors setClewCustomInfo with house types, with two differences: the call record's name and
     * phone come from clewHouseInfo, and the transform button opens ClewTransformHouseAct instead
     * of a web page.
     */
    @Override
    public void setClewHouseInfo(final FClewHouseInfo clewHouseInfo) {

        tv_transformcustom.setText("转房源");

        tv_clewname.setText(clewHouseInfo.getReal_name());
        tv_zrtime.setText(clewHouseInfo.getChange_time());
        // Uses the same clewbase_info8 format as the customer variant.
        tv_incharge.setText(getString(R.string.clewbase_info8, clewHouseInfo.getEmployee_name()));

        initFragment(clewHouseInfo);

        //拨打线索电话, 通话结束后保存通话记录
        tv_tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                final List<RegionCallUtils.PhoneBean> list = new ArrayList<>();
                // As in the customer branch, the call popup lists only this clew's name and
                // mobile.
                list.add(new RegionCallUtils.PhoneBean(clewHouseInfo.getReal_name(), clewHouseInfo.getMobile()));

                RegionCallUtils.getInstance().showPopupWoindows(view, ClewDetailAct.this, list, new RegionCallUtils.RegionCallInterface() {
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
                    public void endCalling(String recordFilePath, String time, String customName, String customPhone) {
                        FClewCallRecordBean fClewCallRecordBean = new FClewCallRecordBean();


                        fClewCallRecordBean.callDuringTime = ""+time;
                        fClewCallRecordBean.callRecordFilePath = recordFilePath;
                        fClewCallRecordBean.callRecordStatus = "0";
                        fClewCallRecordBean.clewid = clewHouseInfo.getId();
                        fClewCallRecordBean.clewCustomName = clewHouseInfo.getReal_name();
                        fClewCallRecordBean.clewCustomPhone = clewHouseInfo.getMobile();
                        fClewCallRecordBean.clewWTType = clewHouseInfo.getType_text();
                        fClewCallRecordBean.callTimeStamp = System.currentTimeMillis() + "";
                        fClewCallRecordBean.jobNumber = FTokenUtils.getToken(ClewDetailAct.this).getJob_number();
                        fClewCallRecordBean.callTime = ToolUtils.timestamp2String(""+fClewCallRecordBean.callTimeStamp, "");


                        // The same success rule as the customer branch: the event is posted only
                        // when the insert returns true.
                        if (presenter.insertClewCallRecord(fClewCallRecordBean)){
                            EventBus.getDefault().post(new CEvens.ClewFollowEvent(2));
                        }
                    }
                });


            }
        });



        //转房源
        tv_transformcustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type","0");
                // Only a type string goes in the Bundle; no clew data is passed to
                // ClewTransformHouseAct.
                gotoActivity(ClewTransformHouseAct.class,false,bundle);
            }
        });




        //新增线索跟进弹窗
        clewInsertFollowView = new PopupClewInsertFollowView(ClewDetailAct.this, ClewBasePresenter.CLEWTYPE.HOUSE, new PopupClewInsertFollowView.MClickLisnener() {
            @Override
            public void leftBtn() {
            }

            @Override
            public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem followUp, String msg) {

                presenter.postUploadFollow(clewHouseInfo.getId(),followUp,msg);
            }
        });

        tv_addfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clewInsertFollowView.showPop("");
            }
        });




    }

    @Override
    public void finishAct() {
        // Lets the presenter close this screen.
        finish();
    }

    /**
     * Every bean that is not an FClewCustomInfo gets cast to FClewHouseInfo, so only these two
     * types may be passed, or the cast throws ClassCastException.
     */
    @Override
    public void initFragment(BaseBean bean) {
        if(bean instanceof FClewCustomInfo){
            fragments.add(ClewInfoFrag.newInstanceByCustom(presenter.nowType,(FClewCustomInfo) bean));
            fragments.add(ClewFollowRecordFrag.newInstanceByCustom(presenter.nowType,(FClewCustomInfo) bean));
        }else{
            fragments.add(ClewInfoFrag.newInstanceByHouse(presenter.nowType,(FClewHouseInfo) bean));
            fragments.add(ClewFollowRecordFrag.newInstanceByHouse(presenter.nowType,(FClewHouseInfo) bean));
        }
        // The call record page needs only the type and the clew id, so it is the same for both
        // variants.
        fragments.add(ClewCallRecordFrag.newInstance(presenter.nowType,presenter.clew_id));
        // Keeps one page on each side of the current one alive; with three pages, the middle tab
        // holds both neighbours.
        vp_content.setOffscreenPageLimit(1);
        // A state adapter may destroy page views that are off screen, but getItem returns the same
        // instances kept in fragments, so the pages are reused, not rebuilt.
        vp_content.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container,position,object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Depends on titles having an entry for every page: three titles for three
                // fragments.
                return titles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reporting POSITION_UNCHANGED makes a data-set change keep the existing pages,
                // not recreate them.
                return POSITION_UNCHANGED;
            }
        });
        // Runs after setAdapter, so the tabs are built from the adapter's three page titles.
        tl_tabs.setupWithViewPager(vp_content);
    }
}
