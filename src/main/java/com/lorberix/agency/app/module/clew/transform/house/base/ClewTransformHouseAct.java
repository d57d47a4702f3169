/*
 * Builds a house listing form from one of five start modes, chosen by the "type" extra: a blank
 * add, a gathered rent or sale record, a supplementary entry from an existing record, or a lead
 * being turned into a listing. Each mode prefills the fields and locks the transaction buttons it
 * does not allow. As the user types, every field writes straight into the presenter's two request
 * objects, so saving only needs presenter.uploadImage with the server images kept in netImg and
 * the picked local paths in locatImg. Community, building, unit, room and photo choices come back
 * through onActivityResult, which hands every result on to doActivityHandle. The presenter reports
 * back through createResult, which closes the screen.
 */
package com.lorberix.agency.app.module.clew.transform.house.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.app.module.house.base.gatherhouse.GatherHouseRentBean;
import com.lorberix.agency.app.module.house.base.gatherhouse.PopGatherTipView;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanBean;
import com.lorberix.agency.app.module.house.selectLou.LouDongEntity;
import com.lorberix.agency.app.module.house.selectLou.SelectLouAct;
import com.lorberix.agency.app.module.house.selectxq.SelectXqAct;
import com.lorberix.agency.app.module.search.commomtx.CommTxSearchAct;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.TransformHouseEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pedaily.yc.ycdialoglib.selectDialog.CustomSelectDialog;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.pics.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 线索转房源
 */
public class ClewTransformHouseAct extends MvpAct<IClewTransformHouseView, IClewTransformHouseModel, ClewTransformHousePresenter> implements IClewTransformHouseView {
    /**
     * Horizontal photo strip. Its first cell is always the add tile that opens the picker.
     */
    @BindView(R.id.rv_house_img)
    RecyclerView rvHouseImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xqmc)
    TextView tv_xqmc;
    @BindView(R.id.tv_mph)
    TextView tv_mph;
    /**
     * Sell, rent and combined rent-and-sell buttons act as a three-way choice. Each sets
     * transactionType in onClick, and the prefill modes disable the choices they do not allow.
     */
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.ll_xqmc)
    View ll_xqmc;
    @BindView(R.id.ll_mph)
    View ll_mph;
    @BindView(R.id.ll_rendprice)
    View ll_rendprice;
    @BindView(R.id.ll_price)
    View ll_price;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_rent_sell)
    TextView tvRentSell;

    /**
     * Each room-count field mirrors its text into both request objects through a TextWatcher.
     */
    @BindView(R.id.et_room_shi)
    EditText et_room_shi;
    @BindView(R.id.et_room_ting)
    EditText et_room_ting;
    @BindView(R.id.et_room_wei)
    EditText et_room_wei;
    @BindView(R.id.et_room_cu)
    EditText et_room_cu;
    @BindView(R.id.et_room_yang)
    EditText et_room_yang;
    @BindView(R.id.et_mianji)
    EditText et_mianji;

    @BindView(R.id.et_rend_price)
    EditText et_rend_price;
    @BindView(R.id.et_price)
    EditText et_price;

    /**
     * The owner name and phone are written only into the transform request. The gather-mode save
     * check reads them from there.
     */
    @BindView(R.id.et_owner_name)
    EditText et_owner_name;
    @BindView(R.id.et_owner_phone)
    EditText et_owner_phone;

    /**
     * Adapter for the photo strip, backed by imgs.
     */
    private MCommAdapter<String> houseImg;
    /**
     * Backing list for the strip. Index 0 always holds an empty string, which bindData draws as
     * the add tile, and real image paths or URLs follow it.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Start mode from the intent, one of "0" to "4". It is read by the prefill switch, the click
     * handlers, the focus popup and createResult.
     */
    private String type;
    /**
     * Community id passed in for the gather modes "1" and "2", where no community picker is
     * offered.
     */
    private String communityId;
    /**
     * Gathered record used by modes "1" and "2". Its images are re-added whenever the strip is
     * rebuilt after a pick.
     */
    private GatherHouseRentBean rentBean;
    /**
     * Existing record used by mode "3" for prefill and for re-adding images after a pick.
     */
    private FangPanBean fangpanbean;
    /**
     * Lead record used by mode "4". Its id and location ids go into the transform request.
     */
    private HouseClewListBean houseClewListBean;

    /**
     * Tip popup for the gather modes. Its left button saves in "collect" mode even when the
     * location or owner fields are empty.
     */
    private PopGatherTipView popGatherTipView;
    /**
     * Building, unit and room picks from the building picker. Their ids are copied into both
     * requests in doActivityHandle.
     */
    private LouDongEntity loudong, danyuan, menpai;
    /**
     * Image URLs that came with the prefill record. They are passed to uploadImage along with the
     * local picks so the saved listing keeps them.
     */
    private List<String> netImg = new ArrayList<>();
    /**
     * Local file paths from the most recent picker result. The list is cleared on each new pick,
     * so picking again replaces the earlier local images instead of adding to them.
     */
    private List<String> locatImg = new ArrayList<>();

    @Override
    public ClewTransformHousePresenter initPresenter() {
        return new ClewTransformHousePresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_clew_transform_house;
    }

    /**
     * Reads all start data from the intent. Only the bean that matches the mode is expected to be
     * present; the other beans may be null and are not touched in that mode.
     */
    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        rentBean = (GatherHouseRentBean) intent.getSerializableExtra("bean");
        fangpanbean = (FangPanBean) intent.getSerializableExtra("fangpanbean");
        communityId = intent.getStringExtra("CommunityId");
        houseClewListBean = (HouseClewListBean) intent.getSerializableExtra("houseclewbean");

    }

    @Override
    public void viewInitialization() {
        // The views must be bound before any listener or prefill below touches them.
        ButterKnife.bind(this);

        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        // The left button dismisses the popup and uploads as "collect". The right button only
        // dismisses, so the user can fill in the missing fields.
        popGatherTipView = new PopGatherTipView(this, new PopGatherTipView.MClickLisnener() {
            @Override
            public void leftBtn() {
                popGatherTipView.dismiss();
                presenter.uploadImage(netImg, locatImg, "collect");
            }

            @Override
            public void rightBtn() {
                popGatherTipView.dismiss();
            }
        });

        // The prefill switch below calls setText on these fields, which fires the watchers.
        // Prefilled values therefore reach the requests exactly as typed values do.
        et_room_shi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.room = editable.toString();
                presenter.create_collect_house_req.room = editable.toString();
            }
        });
        et_room_cu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.kitchen = editable.toString();
                presenter.create_collect_house_req.kitchen = editable.toString();
            }
        });

        et_room_ting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.hall = editable.toString();
                presenter.create_collect_house_req.hall = editable.toString();
            }
        });
        et_room_yang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.balcony = editable.toString();
                presenter.create_collect_house_req.balcony = editable.toString();
            }
        });
        et_room_wei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.bathroom = editable.toString();
                presenter.create_collect_house_req.bathroom = editable.toString();
            }
        });

        // The area change also recomputes sellUnitPrice whenever a sell price is set.
        et_mianji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.constructionArea = editable.toString();
                presenter.create_collect_house_req.building_area = editable.toString();
                // Requiring an area that parses to non-zero keeps the division below from dividing
                // by zero.
                if (!ToolUtils.isNull(presenter.houseclew_transform_house_req.sellPrice)
                        && ToolUtils.String2Double(presenter.houseclew_transform_house_req.constructionArea) != 0) {
                    // For example, a sell price of "300" and an area of "100" give 10000*300/100 =
                    // 30000.0, stored as the string "30000.0" because a double is concatenated
                    // with "".
                    presenter.houseclew_transform_house_req.sellUnitPrice =
                            (10000 * ToolUtils.String2Double(presenter.houseclew_transform_house_req.sellPrice) / ToolUtils.String2Double(presenter.houseclew_transform_house_req.constructionArea)) + "";
                }
            }
        });

        et_rend_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.houseRentPrice = editable.toString();
                presenter.create_collect_house_req.rent_price = editable.toString();
            }
        });

        // The sell price mirrors into both requests and recomputes the unit price when an area is
        // present. With the area watcher, this means the unit price follows whichever of the two
        // fields changed last.
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.sellPrice = editable.toString();
                presenter.create_collect_house_req.sell_price = editable.toString();
                if (!ToolUtils.isNull(presenter.houseclew_transform_house_req.constructionArea)) {
                    presenter.houseclew_transform_house_req.sellUnitPrice =
                            (10000 * ToolUtils.String2Double(presenter.houseclew_transform_house_req.sellPrice) / ToolUtils.String2Double(presenter.houseclew_transform_house_req.constructionArea)) + "";
                }

            }
        });

        et_owner_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.ownerSName = editable.toString();
            }
        });

        et_owner_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.houseclew_transform_house_req.phone = editable.toString();
            }
        });

        // The photo strip scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHouseImg.setLayoutManager(manager);

        houseImg = new MCommAdapter<>(getMContext(),
                new MCommAdapter.MCommAdapterInterface() {
                    @Override
                    public void isNoData(boolean isNoData) {

                    }
                },

                new MCommVH.MCommVHInterface<String>() {

                    @Override
                    public void initViews(Context context, MCommVH mcommVH, View inflate) {
                    }

                    @Override
                    public int setLayout() {
                        return R.layout.item_house_img;
                    }

                    // The first cell gets a 16dp left margin and the rest get 5dp. The new
                    // LayoutParams keeps the cell's existing width and height.
                    @Override
                    public void bindData(Context context, MCommVH vh, int position, String data) {
                        ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
                        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                        if (vh.getAdapterPosition() == 0) {
                            clp.setMargins(ResourceUtils.dp2px(getMContext(), 16), 0, 0, 0);
                        } else {
                            clp.setMargins(ResourceUtils.dp2px(getMContext(), 5), 0, 0, 0);
                        }
                        vh.itemView.setLayoutParams(clp);

                        ImageView ivImg = (ImageView) vh.getView(R.id.iv_img);
                        View rlAdd = vh.getView(R.id.rl_add);
                        // Position 0 shows the add tile and every other position loads its string
                        // as an image, with a placeholder drawable while loading or on failure.
                        if (position == 0) {
                            rlAdd.setVisibility(View.VISIBLE);
                            ivImg.setVisibility(View.GONE);
                        } else {
                            rlAdd.setVisibility(View.GONE);
                            ivImg.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(getMContext(), data, ivImg, R.mipmap.ic_fangyuan_noimg);
                        }


                        vh.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the add tile reacts to taps. Tapping an image cell does
                                // nothing.
                                if (position == 0) {
                                    selectImg();
                                }
                            }
                        });

                    }


                });
        rvHouseImg.setAdapter(houseImg);
        // The placeholder is added before the mode switch so that prefilled images land after the
        // add tile.
        imgs.add("");
        houseImg.setData(imgs);

        // An unknown type matches no case and leaves the form empty. The type must not be null,
        // because switching on a null String throws.
        switch (type) {
            case "0"://添加房源
                // performClick runs the same click handling as a tap, which sets the transaction
                // type and shows the matching price row.
                tvSell.performClick();
                tvTitle.setText("添加房源");
                break;
            // Gather-rent mode forces rent, disables sell and hides the combined option. The
            // record's images go both into the strip and into netImg so the upload keeps them.
            case "1"://采集房源
                tvTitle.setText("采集房源");
                tvRent.performClick();
                tvSell.setEnabled(false);
                tvRentSell.setVisibility(View.INVISIBLE);

                houseImg.addData(rentBean.getImages());
                netImg.addAll(rentBean.getImages());

                tv_xqmc.setText(rentBean.getCommunityName());
                et_room_shi.setText(rentBean.getRoom());
                et_room_ting.setText(rentBean.getHall());
                et_room_wei.setText(rentBean.getGuard());
                et_mianji.setText(rentBean.getArea());
                et_rend_price.setText(rentBean.getRent_price());

                // The passed-in community id fills both requests, because the community row does
                // not open a picker in this mode.
                presenter.create_collect_house_req.community_id = communityId;
                presenter.houseclew_transform_house_req.community = communityId;
                break;
            // Gather-sale mode mirrors the rent case, with sell forced, rent disabled and the sell
            // price prefilled instead of the rent.
            case "2"://采集房源
                tvTitle.setText("采集房源");
                tvSell.performClick();
                tvRentSell.setVisibility(View.INVISIBLE);
                tvRent.setEnabled(false);
                houseImg.addData(rentBean.getImages());
                netImg.addAll(rentBean.getImages());
                tv_xqmc.setText(rentBean.getCommunityName());
                et_room_shi.setText(rentBean.getRoom());
                et_room_ting.setText(rentBean.getHall());
                et_room_wei.setText(rentBean.getGuard());
                et_mianji.setText(rentBean.getArea());
                et_price.setText(rentBean.getSell_price());

                presenter.houseclew_transform_house_req.community = communityId;
                presenter.create_collect_house_req.community_id = communityId;
                break;
            // Supplementary mode: the record's type "0" selects sale with its sell price, and any
            // other type selects rent with its rent price. The opposite button is disabled in each
            // case.
            case "3"://补录房源
                tvTitle.setText("补录房源");
                tvRentSell.setVisibility(View.INVISIBLE);
                if (fangpanbean.getType().equals("0")) {
                    tvSell.performClick();
                    tvRent.setEnabled(false);
                    et_price.setText(fangpanbean.getSell_price());
                } else {
                    tvRent.performClick();
                    tvSell.setEnabled(false);
                    et_rend_price.setText(fangpanbean.getRent_price());
                }
                netImg.addAll(fangpanbean.getImages_text());
                houseImg.addData(fangpanbean.getImages_text());

                tv_xqmc.setText(fangpanbean.getCommunity().getCommunity_name());

                et_room_shi.setText(fangpanbean.getRoom());
                et_room_ting.setText(fangpanbean.getHall());
                et_room_wei.setText(fangpanbean.getBathroom());
                et_room_cu.setText(fangpanbean.getKitchen());
                et_room_yang.setText(fangpanbean.getBalcony());
                et_mianji.setText(fangpanbean.getBuilding_area());

                presenter.houseclew_transform_house_req.community = fangpanbean.getCommunity_id();
                presenter.create_collect_house_req.community_id = fangpanbean.getCommunity_id();

                // Building, unit and room ids go only into the transform request. The collect
                // request's location ids stay unset unless the building picker is used.
                presenter.houseclew_transform_house_req.building = fangpanbean.getBuildingManage().getId();
                presenter.houseclew_transform_house_req.unit = fangpanbean.getUnitManage().getId();
                presenter.houseclew_transform_house_req.roomNo = fangpanbean.getRoomManage().getId();

                // Non-empty names are joined with "-". For example, building "3", an empty unit
                // and room "201" give "3-201".
                tv_mph.setText((TextUtils.isEmpty(fangpanbean.getBuildingManage().getBuilding_name()) ? "" : fangpanbean.getBuildingManage().getBuilding_name() + "-") +
                        (TextUtils.isEmpty(fangpanbean.getUnitManage().getUnit_name()) ? "" : fangpanbean.getUnitManage().getUnit_name() + "-") +
                        (TextUtils.isEmpty(fangpanbean.getRoomManage().getRoom_name()) ? "" : fangpanbean.getRoomManage().getRoom_name()));

                break;

            // Lead mode: a lead of type "1" opens as a sale and any other type as a rent. The
            // lead's hope_rent value is put into whichever price field is shown.
            case "4"://线索转房源

                if (houseClewListBean.getType().equals("1")) {
                    tvSell.performClick();
                    tvRent.setEnabled(false);
                    et_price.setText(houseClewListBean.getHope_rent());
                } else {
                    tvRent.performClick();
                    tvSell.setEnabled(false);
                    et_rend_price.setText(houseClewListBean.getHope_rent());
                }

                // The combined option stays visible but cannot be tapped.
                tvRentSell.setEnabled(false);
                tv_xqmc.setText(houseClewListBean.getCommunityInfo().getCommunity_name());
                tv_mph.setText(houseClewListBean.getBuild_unit_room());
                et_owner_name.setText(houseClewListBean.getReal_name());
                et_owner_phone.setText(houseClewListBean.getMember_mobile());

                // The lead's own id and its location ids go into the transform request. The
                // location text is shown as the single string the lead carries.
                presenter.houseclew_transform_house_req.memberEntrustId = houseClewListBean.getId();
                presenter.houseclew_transform_house_req.community = houseClewListBean.getCommunity_id();
                presenter.houseclew_transform_house_req.building = houseClewListBean.getBuilding_id();
                presenter.houseclew_transform_house_req.unit = houseClewListBean.getUnit_id();
                presenter.houseclew_transform_house_req.roomNo = houseClewListBean.getRoom_id();


                break;
        }

        // The community picker opens only in modes "0" and "4". Its result returns under request
        // code 10001.
        ll_xqmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("0") || type.equals("4")) {
                    Intent intent = new Intent(getMContext(), SelectXqAct.class);
                    startActivityForResult(intent, 10001);
                }
            }
        });

        ll_mph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A building can only be picked after a community id is known, because that id is
                // passed to the building picker.
                if (TextUtils.isEmpty(presenter.houseclew_transform_house_req.community)) {
                    framework.mvp1.base.util.T.showShort(getMContext(), "请先选择小区名称");
                    return;
                }
                Intent intent = new Intent(getMContext(), SelectLouAct.class).putExtra("id", presenter.houseclew_transform_house_req.community).putExtra("type", "building");
                //고른 communityid를 넘겨주고 건물넘버를 받아오자.
                startActivityForResult(intent, 100);
            }
        });


        // Modes "0", "3" and "4" upload straight away in "add" mode. The gather modes first
        // require a building id, an owner name and a phone, and show the tip popup if any of these
        // is empty.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("0")) {//添加房源
                    presenter.uploadImage(netImg, locatImg, "add");
                } else if (type.equals("3") || type.equals("4")) {
                    presenter.uploadImage(netImg, locatImg, "add");
                } else {//采集房源
                    if (TextUtils.isEmpty(presenter.houseclew_transform_house_req.building)
                            || TextUtils.isEmpty(presenter.houseclew_transform_house_req.ownerSName)
                            || TextUtils.isEmpty(presenter.houseclew_transform_house_req.phone)) {
                        popGatherTipView.showPop(view);
                    } else {
                        presenter.uploadImage(netImg, locatImg, "add");
                    }
                }
            }
        });

    }

    /**
     * Makes sure the gather tip popup opens automatically only once per screen instance.
     */
    private boolean showPop = true;

    /**
     * Focus is the first point at which the window can anchor a popup. In the gather modes the tip
     * appears on the first focus gain, anchored to the rent button, and later focus gains are
     * ignored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (type.equals("1") || type.equals("2")) {
            if (hasFocus) {
                if (popGatherTipView!=null&&!popGatherTipView.isShow()) {
                    if (showPop) {
                        popGatherTipView.showPop(tvRent);
                        showPop = false;
                    }
                }
            }
        }

    }

    /**
     * Last picker result. It is passed back as selectionData so the picker reopens with those
     * items already chosen.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();

    /**
     * Handles location picks. A resultCode of 0 (RESULT_CANCELED) returns before data is read,
     * since data may be null then.
     */
    public void doActivityHandle(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            return;
        }
        // Result code 800 carries the three picks from the building picker. They update the
        // location text and both requests, whatever the request code was.
        if (resultCode == 800) {
            loudong = (LouDongEntity) data.getSerializableExtra("loudong");
            danyuan = (LouDongEntity) data.getSerializableExtra("danyuan");
            menpai = (LouDongEntity) data.getSerializableExtra("menpai");
            // Empty unit or room names show as "无". For example, building "5", an empty unit and
            // room "301" give "5-无-301".
            tv_mph.setText(loudong.getBuilding_name() + "-" + (TextUtils.isEmpty(danyuan.getUnit_name()) ? "无" : danyuan.getUnit_name()) + "-" + (TextUtils.isEmpty(menpai.getRoom_name()) ? "无" : menpai.getRoom_name()));

            presenter.houseclew_transform_house_req.building = loudong.getId();
            presenter.houseclew_transform_house_req.unit = danyuan.getId();
            presenter.houseclew_transform_house_req.roomNo = menpai.getId();

            presenter.create_collect_house_req.building_manage_id = loudong.getId();
            presenter.create_collect_house_req.unit_manage_id = danyuan.getId();
            presenter.create_collect_house_req.room_manage_id = menpai.getId();
        }

        // Requests 10002, 10003 and 10004 form a chain. A building result opens the unit search,
        // and a unit result opens the room search, each caching its id and name in the presenter.
        // The room result then commits all three cached ids.
        switch (requestCode) {
            case 10003:
                FangYuanEntity.UnitManageBean unitManageBean = (FangYuanEntity.UnitManageBean) data.getSerializableExtra("searchResult");
                presenter.cacheUnitID = unitManageBean.getId();
                presenter.cacheUnitTX = unitManageBean.getUnit_name();
                REQ_Factory.GET_BULIDING_DATA_REQ buildingsReq3 = new REQ_Factory.GET_BULIDING_DATA_REQ();
                buildingsReq3.type = "room";
                buildingsReq3.id = unitManageBean.getId();

                // The room search is started under 10004 with the chosen unit id, so its result
                // comes back into this same switch.
                CommTxSearchAct.startAct(this, "选择房号", new FangYuanEntity.RoomManageBean(), buildingsReq3, 10004);
                break;
            case 10004:
                FangYuanEntity.RoomManageBean roomManageBean = (FangYuanEntity.RoomManageBean) data.getSerializableExtra("searchResult");
                presenter.cacheRoomID = roomManageBean.getId();
                presenter.cacheRoomTX = roomManageBean.getRoom_name();

                // Only the transform request gets these ids, and the text is joined with spaces
                // rather than "-".
                presenter.houseclew_transform_house_req.building = presenter.cacheBulidingID;
                presenter.houseclew_transform_house_req.unit = presenter.cacheUnitID;
                presenter.houseclew_transform_house_req.roomNo = presenter.cacheRoomID;

                tv_mph.setText(presenter.cacheBulidingTX + " " + presenter.cacheUnitTX + " " + presenter.cacheRoomTX);
                break;
            case 10001:
                FangYuanEntity.CommunityInformationBean communityInformationBean = (FangYuanEntity.CommunityInformationBean) data.getSerializableExtra("searchResult");
                tv_xqmc.setText(communityInformationBean.getCommunity_name());
                // Both requests get the new community id.
                presenter.houseclew_transform_house_req.community = communityInformationBean.getId();
                presenter.create_collect_house_req.community_id = communityInformationBean.getId();
                break;

            case 10002:
                FangYuanEntity.BuildingManageBean buildingManageBean = (FangYuanEntity.BuildingManageBean) data.getSerializableExtra("searchResult");

                presenter.cacheBulidingID = buildingManageBean.getId();
                presenter.cacheBulidingTX = buildingManageBean.getBuilding_name();

                REQ_Factory.GET_BULIDING_DATA_REQ buildingsReq2 = new REQ_Factory.GET_BULIDING_DATA_REQ();
                buildingsReq2.type = "unit";
                buildingsReq2.id = buildingManageBean.getId();

                // The unit search is started under 10003 with the chosen building id as the
                // parent.
                CommTxSearchAct.startAct(this, "选择单元", new FangYuanEntity.UnitManageBean(), buildingsReq2, 10003);
                break;


        }
    }

    /**
     * Shows a two-entry dialog. Entry 0 opens the camera and any other entry opens the gallery.
     * Both return under PictureConfig.CHOOSE_REQUEST with up to 9 compressed items and localMedia
     * preselected.
     */
    public void selectImg() {
        List<String> selectList = new ArrayList<>();
        selectList.add(getString(R.string.take_pictures));
        selectList.add(getString(R.string.type_select_album));
        ToolUtils.showDialog(getMContext(), new CustomSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) { //사진촬영
                    // Camera shots are cropped to a 1:1 frame that can be dragged freely, and
                    // output is written under the cache path from CachePathUtil.
                    PictureSelector.create((Activity) getMContext())
                            .openCamera(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .previewVideo(false)
                            .enablePreviewAudio(false)
                            .isCamera(true)
                            .setOutputCameraPath(CachePathUtil.getCachePathFile("pictre").getPath())
                            .enableCrop(true)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(true)
                            .isGif(false)
                            .selectionData(localMedia)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .openClickSound(false)
                            .previewEggs(false)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else { //앨범에서 가져오기

                    // Gallery picks are limited to images and are not cropped.
                    PictureSelector.create((Activity) getMContext())
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .selectionData(localMedia)
                            .previewImage(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .enableCrop(false)
                            .compress(true)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .withAspectRatio(1, 1)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        }, selectList);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 909 is handled the same way as the picker request.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // An empty result returns before anything is cleared, so the current strip is
                // kept.
                if (result == null || result.size() <= 0) {
                    return;
                }
                localMedia.clear();
                localMedia.addAll(result);
                // The strip is rebuilt from scratch: the placeholder first, then the new local
                // paths, then the prefill images again.
                imgs.clear();
                imgs.add("");
                locatImg.clear();
                for (int i = 0; i < result.size(); i++) {
                    String img = "";
                    // The compressed path is preferred, then the cropped path, then the original
                    // path, so the upload uses the smallest file available.
                    if (result.get(i).getCompressPath() != null) {
                        img = result.get(i).getCompressPath();
                    } else {
                        if (result.get(i).getCutPath() != null) {
                            img = result.get(i).getCutPath();
                        } else {
                            img = result.get(i).getPath();
                        }
                    }
                    imgs.add(img);
                    locatImg.add(img);
                }


                // Prefill images are re-appended after the local ones. For example, two picks in
                // mode "2" with three record images give imgs = ["", p1, p2, u1, u2, u3]. Modes
                // "0" and "4" have no prefill images to add.
                if (type.equals("1")) {
                    if (rentBean.getImages().size() != 0) {
                        imgs.addAll(rentBean.getImages());
                    }
                } else if (type.equals("2")) {
                    if (rentBean.getImages().size() != 0) {
                        imgs.addAll(rentBean.getImages());
                    }
                } else if (type.equals("3")) {
                    imgs.addAll(fangpanbean.getImages_text());
                }
                houseImg.setData(imgs);
            }
        }
        // Every result, including photo results, also passes through doActivityHandle, where the
        // location codes are matched.
        doActivityHandle(requestCode, resultCode, data);
    }

    /**
     * Back and the three transaction buttons are handled here. transactionType is "1" for sell,
     * "2" for rent and "3" for both, and it is set only on the transform request.
     */
    @OnClick({2131231386, 2131231843, 2131231819, 2131231827, 2131231813, 2131231817})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_rent:
                tvSell.setSelected(false);
                tvRent.setSelected(true);
                tvRentSell.setSelected(false);

                presenter.houseclew_transform_house_req.transactionType = "2";
                // Only the price row that matches the type is shown. The combined type shows both
                // rows.
                ll_price.setVisibility(View.GONE);
                ll_rendprice.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rent_sell:
                tvSell.setSelected(false);
                tvRent.setSelected(false);
                tvRentSell.setSelected(true);
                presenter.houseclew_transform_house_req.transactionType = "3";
                ll_price.setVisibility(View.VISIBLE);
                ll_rendprice.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sell:
                tvSell.setSelected(true);
                tvRent.setSelected(false);
                tvRentSell.setSelected(false);

                presenter.houseclew_transform_house_req.transactionType = "1";
                ll_price.setVisibility(View.VISIBLE);
                ll_rendprice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by the presenter after saving. The screen closes whatever the value of success. In
     * lead mode a TransformHouseEvent is posted on the default EventBus for any subscriber.
     */
    @Override
    public void createResult(boolean success) {
        finish();
        if (type.equals("4")) {
            EventBus.getDefault().post(new TransformHouseEvent());
        }

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Returns the activity itself. selectImg depends on this when it casts the context to Activity
     * for the picker.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void doWakeUpBusiness() {

    }
}
