/*
 * Shows one property listing, identified by the "id" intent extra, and lets the user act on it.
 * The intent's "id" and "type" are read first, then presenter.getHouseDetail(id) runs, and
 * setHouseDetail fills the header, price block, photo area, labels and call button from the
 * returned FangYuanEntity. Clicks open popups whose confirm callbacks send changes through
 * presenter methods, and HouseDetailView callbacks such as editHouseSuccese, setStatus and
 * collectSuccese then update the screen, open follow-up popups or reload. The fields type,
 * resetType and entity are shared by all of these callbacks, and EventBus subscriptions reload the
 * listing whenever an image upload or deletion event arrives.
 */
package com.lorberix.agency.app.module.house.detail.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.detail.detailinfo.DetailInfoFrag;
import com.lorberix.agency.app.module.house.detail.pop.PopChangeTypeView;
import com.lorberix.agency.app.module.house.detail.pop.PopStatusView;
import com.lorberix.agency.app.module.house.detail.pop.PopYaoShiView;
import com.lorberix.agency.app.module.house.detail.pop.PopupEditPriceView;
import com.lorberix.agency.app.module.house.detail.pop.PopupHouseDetailMoreView;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.app.module.pic.addpic.AddPicAct;
import com.lorberix.agency.app.module.pic.imagemanager.ImageManagerAct;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.DeleteImgEvent;
import com.lorberix.agency.common.eventbus.HouseCollectEvent;
import com.lorberix.agency.common.eventbus.HouseEditEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.common.utils.RegionCallUtils;
import com.lorberix.agency.views.pop.HouseInsertFollowDialog;
import com.lorberix.agency.views.pop.PopShareView;
import com.google.android.flexbox.FlexboxLayout;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP screen in which this activity is the view: it forwards user actions to HouseDetailPresenter
 * and implements the HouseDetailView methods below to show what comes back.
 */
public class HouseDetailAct extends MvpAct<HouseDetailView, HouseDetailModel, HouseDetailPresenter> implements HouseDetailView {

    /**
     * Shows the cover image, or the first gallery image when there is no cover; tapping it opens
     * ImageManagerAct for this listing id.
     */
    @BindView(R.id.iv_cover_image)
    ImageView ivCoverImage;
    /**
     * Its icon mirrors entity.getIs_collection(): an empty value gives the plain collect icon, and
     * any other value gives the collected icon.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Holds a single DetailInfoFrag page, attached once in setHouseDetail.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @BindView(R.id.tv_daikan)
    TextView tvDaikan;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_sell)
    LinearLayout llSell;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_chaoxiang)
    TextView tvChaoxiang;

    /**
     * Visible only when the type is "3"; it holds the separate sale fields (tvMoney, tvUnitPrice)
     * and rent fields (tvRentPrice, tvRentType) that case "3" of setHouseDetail fills.
     */
    @BindView(R.id.ll_si)
    LinearLayout llSi;


    @BindView(R.id.tv_room1)
    TextView tvRoom1;
    @BindView(R.id.tv_area1)
    TextView tvArea1;
    @BindView(R.id.tv_floor1)
    TextView tvFloor1;
    @BindView(R.id.tv_chaoxiang1)
    TextView tvChaoxiang1;
    @BindView(R.id.tv_hktg)
    TextView tv_hktg;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_unit_price1)
    TextView tvUnitPrice1;
    @BindView(R.id.ll_sell1)
    LinearLayout llSell1;
    /**
     * Rebuilt by setFlexbox from the listing's label texts on every load.
     */
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    /**
     * Unit shown next to tvMoney1: "万" for transaction type "1" and "元" for type "2".
     */
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;
    @BindView(R.id.tv_tocall)
    TextView tv_tocall;
    /**
     * Visible for types "1" and "2"; it holds tvMoney1, tv_unit, tvUnitPrice1 and the other fields
     * ending in 1.
     */
    @BindView(R.id.ll_san)
    LinearLayout llSan;
    @BindView(R.id.ll_shiping)
    View ll_shiping;
    @BindView(R.id.ll_paizhao)
    View ll_paizhao;
    @BindView(R.id.ll_more)
    View ll_more;
    @BindView(R.id.ll_addfollowup)
    LinearLayout ll_addfollowup;

    /**
     * llNoImg and llIsImg are always set as a pair in setHouseDetail, so exactly one of them is
     * visible after a load.
     */
    @BindView(R.id.ll_no_img)
    LinearLayout llNoImg;
    @BindView(R.id.ll_is_img)
    LinearLayout llIsImg;

    /**
     * Grows to one element on the first load and never beyond, which is what the size() == 0 check
     * in setHouseDetail relies on.
     */
    private List<Fragment> fragments;
    private String id, type;
    /**
     * Stays null until the first setHouseDetail; most click branches check it first, so taps made
     * before data arrives do nothing.
     */
    private FangYuanEntity entity;

    /**
     * Transaction type to adopt once an edit succeeds. Price and status edits set it to the
     * current type, while a type change sets it to the chosen type; editHouseSuccese then copies
     * it into type.
     */
    private String resetType;
    /**
     * The popup most recently created by the ll_more branch. setStatus, getKeyReturn and
     * getKeyBorrow dismiss it, so they depend on that branch having run.
     */
    private PopupHouseDetailMoreView popupHouseDetailMoreView;
    /**
     * Holds whichever price popup, sale or rent, was opened last.
     */
    private PopupEditPriceView popupEditSellPriceView;
    private PopChangeTypeView popChangeTypeView;


    @Override
    public HouseDetailPresenter initPresenter() {
        return new HouseDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        // Registration here is paired with unregister in onDestroy; the @Subscribe methods receive
        // nothing outside that window.
        EventBus.getDefault().register(this);
        // white status bar
        setStatusBarColor(-1);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Both start equal, so reloads after edits that keep the transaction type leave type
        // unchanged.
        resetType = type = intent.getStringExtra("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the listing after an image upload, so the cover and photo count stay current; the
     * event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UpLoadImgSucceseEvent eventObject) {
        presenter.getHouseDetail(id);
    }

    @Override
    public void viewInitialization() {

        // Created once and reused; each follow-up click only replaces its listener before showing
        // it again.
        houseInsertFollowDialog = new HouseInsertFollowDialog();
        fragments = new ArrayList<>();
        // Sets the initial layout from the intent's type before any data is loaded. Values other
        // than "1" to "3" leave the layout's defaults, and a missing extra makes the switch on a
        // null String throw NullPointerException.
        switch (type) {
            case "1"://出售
                llSan.setVisibility(View.VISIBLE);
                llSi.setVisibility(View.GONE);
                break;
            case "2"://出租
                llSan.setVisibility(View.VISIBLE);
                llSi.setVisibility(View.GONE);
                break;
            case "3":
                llSan.setVisibility(View.GONE);
                llSi.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void doBusiness() {
        // First load; setHouseDetail receives the result.
        presenter.getHouseDetail(id);
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_house_detail;
    }

    /**
     * Routes clicks on the bound views. Branches that read entity do nothing until the first load
     * has completed.
     */
    @OnClick({
            R.id.ll_paizhao,
            R.id.ll_paizhao2,
            R.id.iv_back,
            R.id.iv_cover_image,
            R.id.iv_collect,
            R.id.tv_hktg,
            R.id.ll_more,
            R.id.ll_addfollowup,


            R.id.iv_sell_edit,
            R.id.iv_rent_edit,
            R.id.iv_toedit_1,
            R.id.ll_fengmian,
            R.id.ll_fengmian2,})
    public void onClick(View v) {
        // Declared once above the switch because all cases share a single scope.
        PopShareView popShareView;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_paizhao:
            case R.id.ll_paizhao2:
                // Both photo entries open AddPicAct with the listing id; ll_fengmian and
                // ll_fengmian2 reach the same screen through gotoActivity.
                startActivity(new Intent(this, AddPicAct.class).putExtra("id", id));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover_image:
                bundle = new Bundle();
                bundle.putString("id", id);
                gotoActivity(ImageManagerAct.class, false, bundle);
                break;
            case R.id.iv_collect:
                // Only sends the request; the icon is flipped later in collectSuccese.
                presenter.postCollect(id);
                break;
            case R.id.tv_hktg:
                if (entity != null) {
                    popShareView = new PopShareView(getMContext());
                    popShareView.showPop(v, entity);
                }
                break;
            case R.id.ll_more:
                if (entity != null) {
                    // A new menu is built on every tap and is driven by type, not by entity's
                    // transaction type, so after a successful type change it follows resetType via
                    // editHouseSuccese.
                    popupHouseDetailMoreView = new PopupHouseDetailMoreView(getMContext(), type, entity.getKeyInformation(), new PopupHouseDetailMoreView.MoreDoClick() {
                        @Override
                        public void doClick(PopupHouseDetailMoreView.MoreBean bean) {
                            // Web actions open FazH5WebAct with a page path plus the entity id and
                            // dismiss the menu. Actions that open another popup call
                            // setCloseAlpha(true) before dismissing the menu.
                            switch (bean.action) {
                                case "i1": //房源带看
                                    FazH5WebAct.startAct(getMContext(), "/pages/house/take-look/take-look?id=" + entity.getId(), "房源带看", "");
                                    popupHouseDetailMoreView.dismiss();
                                    break;
                                case "i4": //房源编辑
                                    FazH5WebAct.startAct(getMContext(), "/pages/house/edit/edit?id=" + entity.getId(), "房源编辑", "");
                                    popupHouseDetailMoreView.dismiss();
                                    break;
                                case "i2": //出售信息修改
                                    if (entity != null) {
                                        popupEditSellPriceView = new PopupEditPriceView(getMContext(), new PopupEditPriceView.MoreDoClick() {
                                            @Override
                                            public void confirm(String price) {
                                                resetType = type;
                                                // Each postHouseType call fills only the slots for
                                                // its change. A sale price goes in the sixth
                                                // argument with "sellPrice", a rent price in the
                                                // seventh with "houseRentPrice", a status in the
                                                // fifth with "houseStatus", and a type change in the
                                                // second and third with "transaction".
                                                presenter.postHouseType(id, null, null, "sellPrice", null, price, null);
                                            }
                                        }, "0", entity.getSellingPrice() == null ? "0" : entity.getSellingPrice().getPrice());
                                        popupEditSellPriceView.showPop(ll_more);
                                        popupHouseDetailMoreView.setCloseAlpha(true);
                                        popupHouseDetailMoreView.dismiss();
                                    }
                                    break;
                                case "i3": //出租信息修改
                                    if (entity != null) {
                                        popupEditSellPriceView = new PopupEditPriceView(getMContext(), new PopupEditPriceView.MoreDoClick() {
                                            @Override
                                            public void confirm(String price) {
                                                resetType = type;
                                                presenter.postHouseType(id, null, null, "houseRentPrice", null, null, price);
                                            }
                                        }, "1", entity.getRent() != null ? entity.getRent().getPrice() : "0");
                                        popupEditSellPriceView.showPop(ll_more);
                                        popupHouseDetailMoreView.setCloseAlpha(true);
                                        popupHouseDetailMoreView.dismiss();
                                    }
                                    break;
                                case "i6": //修改交易类型
                                    popChangeTypeView = new PopChangeTypeView(getMContext(), type, new PopChangeTypeView.OnConfirm() {
                                        @Override
                                        public void onConfirm(String transType, String jiaoYiIntro) {
                                            // The new type is only staged here and becomes type in
                                            // editHouseSuccese, so a failed request leaves the
                                            // screen on the old type.
                                            resetType = transType;
                                            presenter.postHouseType(id, transType, jiaoYiIntro, "transaction", null, null, null);
                                        }
                                    });
                                    popChangeTypeView.showPop(ll_more);
                                    popupHouseDetailMoreView.setCloseAlpha(true);
                                    popupHouseDetailMoreView.dismiss();
                                    break;

                                case "i5": //房源状态
                                    if (entity != null) {
                                        // Only fetches the status list; PopStatusView is opened in
                                        // setStatus, and the menu stays open until then.
                                        presenter.getHouseStatus();
                                    }
                                    break;
                                case "w6": //钥匙借出
                                    // Fetches the options that getKeyBorrow then shows; "w3" goes
                                    // through getkeyReturn and getKeyReturn the same way.
                                    presenter.getkeyBorrow();
                                    break;
                                case "w1": //出租维护
                                    FazH5WebAct.startAct(getMContext(), "/pages/house/edit/rent_edit?id=" + entity.getId(), "出租维护", "");
                                    popupHouseDetailMoreView.dismiss();
                                    break;
                                case "w2": //出售维护
                                    FazH5WebAct.startAct(getMContext(), "/pages/house/edit/sell_edit?id=" + entity.getId(), "出售维护", "");
                                    popupHouseDetailMoreView.dismiss();
                                    break;
                                case "w3": //钥匙归还
                                    presenter.getkeyReturn();
                                    break;
                                case "w5": //修改业主
                                    FazH5WebAct.startAct(getMContext(), "/pages/owner/edit/edit?id=" + entity.getId(), "修改业主", "");
                                    popupHouseDetailMoreView.dismiss();
                                    break;
                            }
                        }
                    });

                    popupHouseDetailMoreView.showPop(ll_more);
                }
                break;
            case R.id.ll_addfollowup: //跟进
                // Only rightBtn acts: it posts the chosen option and entered text for this
                // listing, while leftBtn does nothing.
                houseInsertFollowDialog.setmClickLisnener(new HouseInsertFollowDialog.MClickLisnener() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn(DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem, String s) {
                        presenter.postUploadFollow(id, configOptionsItem, s);
                    }
                });
                houseInsertFollowDialog.show(getSupportFragmentManager(), "house");
                break;
            // Same sale-price popup as menu action "i2", but opened directly, with no menu to
            // dismiss.
            case R.id.iv_sell_edit: //出售信息修改
                if (entity != null) {
                    popupEditSellPriceView = new PopupEditPriceView(getMContext(), new PopupEditPriceView.MoreDoClick() {
                        @Override
                        public void confirm(String price) {
                            resetType = type;
                            presenter.postHouseType(id, null, null, "sellPrice", null, price, null);
                        }
                    }, "0", entity.getSellingPrice() == null ? "0" : entity.getSellingPrice().getPrice());
                    popupEditSellPriceView.showPop(ll_more);
                }
                break;
            case R.id.iv_rent_edit: //出租信息修改
                if (entity != null) {
                    popupEditSellPriceView = new PopupEditPriceView(getMContext(), new PopupEditPriceView.MoreDoClick() {
                        @Override
                        public void confirm(String price) {
                            resetType = type;
                            presenter.postHouseType(id, null, null, "houseRentPrice", null, null, price);
                        }
                    }, "1", entity.getRent() != null ? entity.getRent().getPrice() : "0");
                    popupEditSellPriceView.showPop(ll_more);
                }
                break;
            case R.id.iv_toedit_1: //出售或出租信息修改
                if (entity != null) {
                    // Picks the sale or rent popup from the entity's own transaction type. Type
                    // "3" and any other value open nothing, and a null type would throw on equals.
                    if (entity.getTransaction_type().equals("1")) //1 出售
                    {
                        popupEditSellPriceView = new PopupEditPriceView(getMContext(), new PopupEditPriceView.MoreDoClick() {
                            @Override
                            public void confirm(String price) {
                                resetType = type;
                                presenter.postHouseType(id, null, null, "sellPrice", null, price, null);
                            }
                        }, "0", entity.getSellingPrice() == null ? "0" : entity.getSellingPrice().getPrice());
                        popupEditSellPriceView.showPop(ll_more);
                    } else if (entity.getTransaction_type().equals("2")) { //2 出租
                        popupEditSellPriceView = new PopupEditPriceView(getMContext(), new PopupEditPriceView.MoreDoClick() {
                            @Override
                            public void confirm(String price) {
                                resetType = type;
                                presenter.postHouseType(id, null, null, "houseRentPrice", null, null, price);
                            }
                        }, "1", entity.getRent() != null ? entity.getRent().getPrice() : "0");
                        popupEditSellPriceView.showPop(ll_more);
                    }
                }
                break;
            case R.id.ll_fengmian:
            case R.id.ll_fengmian2:
                bundle = new Bundle();
                bundle.putString("id", id);
                gotoActivity(AddPicAct.class, false, bundle);
                break;
        }
    }

    /**
     * Assigned in viewInitialization; the ll_addfollowup branch relies on that having run.
     */
    private HouseInsertFollowDialog houseInsertFollowDialog;


    /**
     * Runs on every load and reload. It replaces entity and rewrites every field from the new
     * data.
     */
    @Override
    public void setHouseDetail(FangYuanEntity entity) {
        this.entity = entity;
        // The adapter is attached only on the first load; later loads skip this block, so the page
        // keeps the entity it was first created with.
        if (fragments.size() == 0) {
            fragments.add(DetailInfoFrag.newInstance(entity));
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
        }

        if (TextUtils.isEmpty(entity.getIs_collection())) {
            ivCollect.setImageResource(R.mipmap.ic_housedetail_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_collect_is);
        }

        // Repeats the viewInitialization layout choice, this time from the entity's transaction
        // type, so the two can differ after a type change.
        switch (entity.getTransaction_type()) {
            case "1"://出售
                llSan.setVisibility(View.VISIBLE);
                llSi.setVisibility(View.GONE);
                break;
            case "2"://出租
                llSan.setVisibility(View.VISIBLE);
                llSi.setVisibility(View.GONE);
                break;
            case "3":
                llSan.setVisibility(View.GONE);
                llSi.setVisibility(View.VISIBLE);
                break;
        }

        // The three names are joined with no separator: for example "A", "1" and "101" become
        // "A1101".
        tv_title1.setText(entity.getBuildingManage().getBuilding_name()
                + entity.getUnitManage().getUnit_name()
                + entity.getRoomManage().getRoom_name());

        tvTitle.setText(entity.getCommunityInformation().getCommunity_name());
        // The three values fill the %s slots in order: look count, creation time, update time.
        tvDaikan.setText(String.format("近30天带看量 %s/ 出售于%s /跟进于%s", entity.getTake_look_count(), entity.getCreate_time(), entity.getUpdate_time()));

        // Fills whichever block was made visible above. Types "1" and "2" share tvMoney1 and
        // tv_unit, while "3" writes the separate sale and rent fields inside llSi.
        switch (entity.getTransaction_type()) {
            case "1": //出售
                tvMoney1.setText(entity.getSellingPrice() == null ? "暂无" : entity.getSellingPrice().getPrice());
                tv_unit.setText("万");
                tvUnitPrice1.setText(entity.getSellingPrice() == null ? "暂无" : (entity.getSellingPrice().getUnit_price() + "元/㎡"));
                tvRoom1.setText(entity.getHouse_type());
                tvArea1.setText(entity.getBuilding_area() + "㎡");
                // Floor and top floor are joined with "/" and suffixed with "F": floor 5 of 18
                // shows "5/18F".
                tvFloor1.setText(entity.getRoomManage().getFloor() + "/" + entity.getUnitManage().getHighest_floor() + "F");
                tvChaoxiang1.setText(entity.getAspect_text());
                break;
            case "2"://出租
                tvRentPrice.setText(entity.getRent() == null ? "暂无" : entity.getRent().getPrice());
                // For rent, tvUnitPrice1 shows the deposit text instead of a unit price, or "--"
                // when there is none.
                if (entity.getRentalMaintenance() == null || TextUtils.isEmpty(entity.getRentalMaintenance().getHousing_deposit_text())) {
                    tvUnitPrice1.setText("--");
                } else {
                    tvUnitPrice1.setText(entity.getRentalMaintenance().getHousing_deposit_text());
                }
                tvMoney1.setText(entity.getRent() == null ? "暂无" : entity.getRent().getPrice());
                tv_unit.setText("元");
                tvRoom1.setText(entity.getHouse_type());
                tvArea1.setText(entity.getBuilding_area() + "㎡");
                tvFloor1.setText(entity.getRoomManage().getFloor() + "/" + entity.getUnitManage().getHighest_floor() + "F");
                tvChaoxiang1.setText(entity.getAspect_text());
                break;
            case "3": //出售 / 出租
                tvRentPrice.setText(entity.getRent() == null ? "暂无" : entity.getRent().getPrice());
                if (entity.getRentalMaintenance() == null || TextUtils.isEmpty(entity.getRentalMaintenance().getHousing_deposit_text())) {
                    tvRentType.setText("--");
                } else {
                    tvRentType.setText(entity.getRentalMaintenance().getHousing_deposit_text());
                }
                tvMoney.setText(entity.getSellingPrice() == null ? "暂无" : entity.getSellingPrice().getPrice());
                tvUnitPrice.setText(entity.getSellingPrice() == null ? "暂无" : (entity.getSellingPrice().getUnit_price() + "元/㎡"));
                tvRoom.setText(entity.getHouse_type());
                tvArea.setText(entity.getBuilding_area() + "㎡");
                tvFloor.setText(entity.getRoomManage().getFloor() + "/" + entity.getUnitManage().getHighest_floor() + "F");
                tvChaoxiang.setText(entity.getAspect_text());
                break;
        }


        // The no-image state appears only when there is no cover and the gallery is null or empty.
        if (TextUtils.isEmpty(entity.getCover_image()) && (entity.getHousingImageManage() == null || entity.getHousingImageManage().size() == 0)) {
            llNoImg.setVisibility(View.VISIBLE);
            llIsImg.setVisibility(View.GONE);
        } else {
            llNoImg.setVisibility(View.GONE);
            llIsImg.setVisibility(View.VISIBLE);

            // With a cover, the count is the gallery size plus one for the cover, so 3 gallery
            // images show "照片4". Without a cover, the first gallery image stands in as cover and
            // the count is the gallery size alone.
            if (!TextUtils.isEmpty(entity.getCover_image())) {
                // The cover is loaded with a 3dp corner radius, converted to pixels, and uses the
                // no-image drawable as placeholder.
                GlideUtils.setImageRLeft(this, entity.getCover_image(), ivCoverImage, R.mipmap.ic_fangyuan_noimg169, ResourceUtils.dp2px(this, 3));

                if (entity.getHousingImageManage() == null) {
                    tv_pic_num.setText("照片1");
                } else {
                    tv_pic_num.setText("照片" + (entity.getHousingImageManage().size() + 1));
                }
            } else {
                GlideUtils.setImageRLeft(this, entity.getHousingImageManage().get(0).getImage(), ivCoverImage, R.mipmap.ic_fangyuan_noimg169, ResourceUtils.dp2px(this, 3));
                tv_pic_num.setText("照片" + entity.getHousingImageManage().size());
            }
        }

        // A null label list would throw in setFlexbox at size().
        setFlexbox(entity.getHousing_label_text(), flexbox);

        // Attached again on every load, so the listener always reads the most recently loaded
        // entity.
        tv_tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RegionCallUtils.PhoneBean> phoneBeanList = new ArrayList<>();
                // Builds one PhoneBean per owner, in list order, from name and mobile number.
                for (FangYuanEntity.OwnerInformationBean b : entity.getOwnerInformation())
                    phoneBeanList.add(new RegionCallUtils.PhoneBean(b.getOwner_name(), b.getOwner_mobile_phone_number()));

                // RegionCallUtils shows the number choices and reports the call lifecycle; only
                // endCalling does any work here.
                RegionCallUtils.getInstance().showPopupWoindows(v, HouseDetailAct.this, phoneBeanList, new RegionCallUtils.RegionCallInterface() {
                    @Override
                    public void perpareCall() {

                    }

                    @Override
                    public void startCalling() {

                    }

                    @Override
                    public void endCalling(String callRecordFilePath, String callDuringTime, String ownerName, String ownerPhone) {
                        FHouseCallRecordBean phoneBean = new FHouseCallRecordBean();
                        phoneBean.callDuringTime = "" + callDuringTime;
                        phoneBean.callRecordFilePath = callRecordFilePath;
                        phoneBean.callRecordStatus = "0";
                        phoneBean.houseid = entity.getId();
                        phoneBean.ownerName = ownerName;
                        phoneBean.ownerPhone = ownerPhone;
                        // The call began its duration (ms) before it ended, now.
                        phoneBean.callTimeStamp = "" + (System.currentTimeMillis() - ToolUtils.String2Long(callDuringTime));
                        // Formats the computed start timestamp. For example, a duration of "45000"
                        // ended at 1,000,000 ms gives a start of 955000 ms.
                        phoneBean.callTime = ToolUtils.timestamp2String("" + phoneBean.callTimeStamp, "");
                        // The job number comes from the stored login token.
                        phoneBean.jobNumber = (FTokenUtils.getToken(getMContext()).getJob_number());
                        // HouseFollowEvent(2) is posted only when the presenter reports that the
                        // record was stored.
                        if (presenter.insertHouseCallRecord(phoneBean)) {
                            EventBus.getDefault().post(new CEvens.HouseFollowEvent(2));
                        }
                    }

                    @Override
                    public void inCalling() {

                    }

                });
            }
        });
    }

    /**
     * 编辑房源成功
     */
    @Override
    public void editHouseSuccese() {
        // Adopts the staged type before reloading, so setHouseDetail and later menus use it. For
        // example, choosing "3" in the type popup makes type "3" only after this runs.
        type = resetType;
        presenter.getHouseDetail(id);

        // Tells other screens that this listing has changed.
        EventBus.getDefault().post(new HouseEditEvent());
    }

    @Override
    public void setStatus(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> statusList) {
        // Preselects the listing's current condition. The confirmed key value goes in the fifth
        // postHouseType slot with "houseStatus".
        PopStatusView popStatusView = new PopStatusView(this, statusList, entity.getHousing_condition(), new PopStatusView.OnStatusConfirm() {
            @Override
            public void onConfirm(String keyVal) {
                resetType = type;
                presenter.postHouseType(id, null, null, "houseStatus", keyVal, null, null);
            }
        });
        popStatusView.showPop(ll_more);
        // Assumes the menu popup exists, which holds when this follows the "i5" menu action.
        popupHouseDetailMoreView.setCloseAlpha(true);
        popupHouseDetailMoreView.dismiss();
    }

    @Override
    public void getKeyReturn(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> options) {
        // Mode "1" is the return form; its two values go in the last two postKeyOperation slots,
        // and the borrow form in getKeyBorrow uses the second and third.
        PopYaoShiView popYaoShiView = new PopYaoShiView(this, options, "1", new PopYaoShiView.OnYaoshiConfirm() {
            @Override
            public void onConfirm(String content, String who) {
                presenter.postKeyOperation(id, "", "", content, who);
            }
        });
        popYaoShiView.showPop(ll_more);
        popupHouseDetailMoreView.setCloseAlpha(true);
        popupHouseDetailMoreView.dismiss();
    }

    @Override
    public void getKeyBorrow(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> options) {
        // Mode "0" is the borrow form; its key and value fill the second and third
        // postKeyOperation slots, and the return fields are left empty.
        PopYaoShiView popYaoShiView = new PopYaoShiView(this, options, "0", new PopYaoShiView.OnYaoshiConfirm() {
            @Override
            public void onConfirm(String contentKey, String contentVal) {
                presenter.postKeyOperation(id, contentKey, contentVal, "", "");
            }
        });
        popYaoShiView.showPop(ll_more);
        popupHouseDetailMoreView.setCloseAlpha(true);
        popupHouseDetailMoreView.dismiss();
    }

    @Override
    public void collectSuccese() {
        // Flips the flag locally instead of reloading: an empty value becomes "1" and any other
        // value becomes null. The icon is then chosen by the same emptiness test that
        // setHouseDetail uses.
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getIs_collection())) {
                entity.setIs_collection("1");
            } else {
                entity.setIs_collection(null);
            }
            if (TextUtils.isEmpty(entity.getIs_collection())) {
                ivCollect.setImageResource(R.mipmap.ic_housedetail_collect);
            } else {
                ivCollect.setImageResource(R.mipmap.ic_collect_is);
            }
        }

        // Posted even when entity is null, so listeners learn that a collect request succeeded.
        EventBus.getDefault().post(new HouseCollectEvent());
    }

    /**
     * 设置标签
     */
    public void setFlexbox(List<String> stringList, FlexboxLayout flexboxLayout) {
        // Clears old labels, then adds one TextView per string. The first label gets white text on
        // a blue shape and the rest get blue text on a light shape. Padding and margin values are
        // raw pixels, because setPadding and setMargins take pixels.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < stringList.size(); i++) {
            String str = stringList.get(i);
            TextView textView = new TextView(this);
            textView.setText(str);
            textView.setTextSize(9f);
            textView.setPadding(8, 4, 8, 4);
            if (i == 0) { //第一个标签颜色
                textView.setTextColor(getResources().getColor(R.color.c_ffffff));
                textView.setBackgroundResource(R.drawable.shape_3_3f78e8);
            } else {
                textView.setTextColor(getResources().getColor(R.color.c_3f78e8));
                textView.setBackgroundResource(R.drawable.shape_3_e4ecfe);
            }
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 8, 0);
            textView.setLayoutParams(layoutParams);
            flexboxLayout.addView(textView);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImg(DeleteImgEvent eventObject) {
        // Reloads after an image deletion so the photo area and count match the remaining images.
        presenter.getHouseDetail(id);
    }

    /**
     * Lets other code start a call by clicking tv_tocall. Before the first load no listener has
     * been set on it here, so nothing happens, and any exception from the click is caught and
     * ignored.
     */
    public void toCall() {
        try {
            tv_tocall.performClick();
        } catch (Exception e) {
        }
    }
}
