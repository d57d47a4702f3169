/*
 * Shows the detail screen for one new-house project, identified by the "id" intent extra read in
 * baseInitialization. viewInitialization builds four lists: rule tabs, selling points, hot layouts
 * and nearby-facility tabs. doBusiness asks the presenter for the detail, and the presenter
 * answers through setNewHouse, which fills the text views, tag chips, banner and layout list, and
 * wires the share and call buttons. The loaded bean is shared state that the scroll listener, rule
 * tabs and click handlers all read, so setNewHouse needs viewInitialization to have run first.
 * Collecting goes through the presenter, and collectSuccese then flips the local flag and the
 * icon.
 */
package com.lorberix.agency.app.module.house.base.newhouse.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.huxingdetail.HuXingDetailAct;
import com.lorberix.agency.common.eventbus.NewHouseCollectEvent;
import com.lorberix.agency.views.pop.PopShareView;
import com.lorberix.agency.views.pop.PopZhuchangView;
import com.google.android.flexbox.FlexboxLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.CallPhoneUtil;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.StatusBarUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.views.banner.Banner;
import framework.mvp1.views.banner.Transformer;
import framework.mvp1.views.banner.holder.BannerViewHolder;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view callbacks the presenter drives; newHouseDetailBean stays null until
 * setNewHouse runs, so each handler that reads it before then checks for null.
 */
public class NewHouseDetailAct extends MvpAct<NewHouseDetailView, NewHouseDetailMdoel, NewHouseDetailPresenter> implements NewHouseDetailView {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    @BindView(R.id.tv_junjia)
    TextView tv_junjia;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.rv_guizhe)
    RecyclerView rvGuizhe;
    /**
     * Adapter for the three rule tabs; the tab at index lookRulePos is the highlighted one and
     * picks which rule text tvShuoming shows.
     */
    private MCommAdapter<String> daikanguizeAdapter;
    private MCommAdapter<String> maidianAdapter;
    @BindView(R.id.rv_maidian)
    RecyclerView rvMaidian;
    /**
     * Project id taken from the intent; getStringExtra gives null when the extra is absent, and
     * that value is passed on unchanged to both getNewHouseDetail and postCollect.
     */
    private String id;
    private NewHouseDetailBean newHouseDetailBean;
    @BindView(R.id.rv_hot_huxing)
    RecyclerView rvHotHuxing;
    private MCommAdapter<NewHouseDetailBean.LayoutBean> huxingAdapter;
    @BindView(R.id.tv_jiaofang_time)
    TextView tv_jiaofang_time;
    @BindView(R.id.tv_daiqian_zaishou)
    TextView tvDaiqianZaishou;
    @BindView(R.id.tv_xiangmu_maidian)
    TextView tv_xiangmu_maidian;
    @BindView(R.id.tv_kaipan_time)
    TextView tvKaipanTime;
    @BindView(R.id.tv_cheweibi)
    TextView tvCheweibi;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tv_changquan_nianxian)
    TextView tvChangquanNianxian;
    @BindView(R.id.tv_kaifashang)
    TextView tvKaifashang;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Bound as a plain View because it only serves as a click target and as the anchor for the
     * share popup.
     */
    @BindView(R.id.tv_hktg)
    View tv_hktg;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.rv_peitao)
    RecyclerView rvPeitao;
    private MCommAdapter<String> peitaoAdapter;

    /**
     * Selected indexes for the selling-point, facility and rule lists; each starts at 0 so the
     * first item is highlighted on the first bind.
     */
    private int pos=0;
    private int peitaoPos=0;
    private int lookRulePos=0;
    /**
     * Collecting only sends the request here; the icon and the local flag change later, in
     * collectSuccese.
     */
    @OnClick({R.id.iv_finish, R.id.iv_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_collect:
                presenter.postCollect(id);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public NewHouseDetailPresenter initPresenter() {
        return new NewHouseDetailPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_newhouse_detail;
    }

    @Override
    public void baseInitialization() {
        id = getIntent().getStringExtra("id");
        StatusBarUtils.setImmersiveStatusBar(true, Color.BLACK, this);
    }

    @Override
    public void viewInitialization() {
        // Sizes the spacer view to the status bar height so the top bar sits below the immersive
        // status bar set in baseInitialization.
        ViewGroup.LayoutParams tv_lp = viewStatusBarPlace.getLayoutParams();
        tv_lp.height = StatusBarUtils.getStatusBarHeight(this);
        viewStatusBarPlace.setLayoutParams(tv_lp);


        // Three columns, one per rule tab.
        rvGuizhe.setLayoutManager(new GridLayoutManager(this, 3));
        rvGuizhe.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits a 30dp gap so that all three cells lose the same width. Example with
                // space = 90px: column 0 gets left 0 and right 60, column 1 gets left 30 and right
                // 30, column 2 gets left 60 and right 0. Each gap between cells is then 60+30 =
                // 90, and the outer edges stay flush.
                int space = ResourceUtils.dp2px(getMContext(), 30);
                int position = parent.getChildAdapterPosition(view) % 3;
                outRect.left = space * position / 3;
                outRect.right = space - space * (position + 1) / 3;
            }
        });
        daikanguizeAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bln) {
            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public void bindData(Context context, MCommVH holder, final int position, String bean) {

                TextView tv_name = holder.getView(R.id.tv_name);
                View viewline = holder.getView(R.id.view_line);
                tv_name.setText(bean);
                // Only the tab at lookRulePos gets the underline, bold text and blue colour;
                // INVISIBLE keeps the underline's space so the tab heights stay equal.
                if (lookRulePos == position) {
                    viewline.setVisibility(View.VISIBLE);
                    tv_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_name.setTextColor(getResources().getColor(R.color.c_3f78e8));
                } else {
                    viewline.setVisibility(View.INVISIBLE);
                    tv_name.setTypeface(Typeface.DEFAULT);
                    tv_name.setTextColor(getResources().getColor(R.color.c_303133));
                }

                // The listener captures the bind-time position, stores it, rebinds every tab to
                // move the highlight, then swaps the description. Cases 0, 1 and 2 follow the
                // order of the cc array: report, commission and reward content.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lookRulePos = position;
                        daikanguizeAdapter.notifyDataSetChanged();
                        switch (position){
                            case 0:
                                // Before data arrives, a tap only moves the highlight and leaves
                                // the description text unchanged.
                                if (newHouseDetailBean!=null){
                                    tvShuoming.setText(newHouseDetailBean.getReport_content());
                                }
                                break;
                            case 1:
                                if (newHouseDetailBean!=null){
                                    tvShuoming.setText(newHouseDetailBean.getCommission_content());
                                }
                                break;
                            case 2:
                                if (newHouseDetailBean!=null){
                                    tvShuoming.setText(newHouseDetailBean.getReward_content());
                                }
                                break;
                        }

                    }
                });

            }

            @Override
            public void initViews(Context context, MCommVH holder, View item) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_newhouse_look_rule;
            }
        });
        rvGuizhe.setAdapter(daikanguizeAdapter);
        // The order of these labels must match the switch cases in the click listener above.
        String[] cc = { "报备规则", "佣金规则", "奖金规则"};
        daikanguizeAdapter.setData(Arrays.asList(cc));

        // Past 138dp of scroll, the top bar turns white with dark icons and shows the title; above
        // that point it becomes transparent with white icons. The collect icon depends on both
        // scroll and flag: with an empty is_collection it is the dark outline when scrolled or the
        // white outline at the top, and otherwise it is always the collected image.
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= ResourceUtils.dp2px(getMContext(), 138)) {
                    llTop.setBackgroundColor(Color.parseColor("#ffffff"));
                    // Set before the bean check, so the dark outline icon appears even when no
                    // data has loaded yet.
                    ivCollect.setImageResource(R.mipmap.ic_housedetail_collect);
                    ivFinish.setImageResource(R.mipmap.ic_arrow_back_hei);
                    tv_title1.setVisibility(View.VISIBLE);
                    if (newHouseDetailBean!=null){
                        if (TextUtils.isEmpty(newHouseDetailBean.getIs_collection())) {
                            ivCollect.setImageResource(R.mipmap.ic_housedetail_collect);
                        } else {
                            ivCollect.setImageResource(R.mipmap.ic_collect_is);
                        }
                    }
                } else {
                    // With no bean loaded, this branch leaves the collect icon as it was.
                    llTop.setBackground(null);
                    if (newHouseDetailBean!=null){
                        if (TextUtils.isEmpty(newHouseDetailBean.getIs_collection())) {
                            ivCollect.setImageResource(R.mipmap.ic_guangzhu_white);
                        } else {
                            ivCollect.setImageResource(R.mipmap.ic_collect_is);
                        }
                    }

                    ivFinish.setImageResource(R.mipmap.ic_arrow_back_white);
                    tv_title1.setVisibility(View.GONE);
                }

            }
        });


        //买点
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip of selling points.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMaidian.setLayoutManager(linearLayoutManager);
        maidianAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bln) {
            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public void bindData(Context context, MCommVH holder, final int position, String bean) {

                ViewGroup.LayoutParams attributes1 = holder.itemView.getLayoutParams();
                LinearLayout.LayoutParams aa = new LinearLayout.LayoutParams(attributes1.width, attributes1.height);
                // The first item gets a 28dp left margin and a 20dp right margin, the last gets a
                // 28dp right margin, and the rest get 20dp on the right. With a single item the
                // position-0 branch wins, so the last-item rule is not applied.
                if (holder.getAdapterPosition() == 0) {
                    aa.setMargins(ResourceUtils.dp2px(getMContext(), 28), 0, ResourceUtils.dip2px2(getMContext(), 20), 0);
                } else if (maidianAdapter.getBeanList().size() - 1 == holder.getAdapterPosition()) {
                    aa.setMargins(0, 0, ResourceUtils.dip2px2(getMContext(), 28), 0);
                } else {
                    aa.setMargins(0, 0, ResourceUtils.dip2px2(getMContext(), 20), 0);
                }
                holder.itemView.setLayoutParams(aa);
                View view_line = holder.getView(R.id.view_line);
                // Only the item at pos shows its line; GONE removes the line's space from the
                // others.
                if (position ==pos) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped index and rebinds all items so exactly one line shows.
                        pos = position;
                        maidianAdapter.notifyDataSetChanged();

                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH holder, View item) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_newhouse_maidian;
            }
        });
        rvMaidian.setAdapter(maidianAdapter);
        // Six empty strings give six items; bindData sets no text, so each item shows only what
        // its layout defines.
        String[] mMessages = {"", "", "", "", "", ""};
        maidianAdapter.setData(Arrays.asList(mMessages));


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal list of hot layouts; it stays empty until setNewHouse supplies getLayout().
        rvHotHuxing.setLayoutManager(linearLayoutManager1);
        huxingAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bln) {
            }
        }, new MCommVH.MCommVHInterface<NewHouseDetailBean.LayoutBean>() {
            @Override
            public void bindData(Context context, MCommVH holder, final int position, NewHouseDetailBean.LayoutBean bean) {

                ViewGroup.LayoutParams attributes1 = holder.itemView.getLayoutParams();
                LinearLayout.LayoutParams aa = new LinearLayout.LayoutParams(attributes1.width, attributes1.height);
                // The first card gets 16dp on both sides, and each later card gets 16dp on the
                // right only, so the cards are spaced evenly.
                if (holder.getAdapterPosition() == 0) {
                    aa.setMargins(ResourceUtils.dp2px(getMContext(), 16), 0, ResourceUtils.dp2px(getMContext(), 16), 0);
                } else {
                    aa.setMargins(0, 0, ResourceUtils.dip2px2(getMContext(), 16), 0);
                }
                holder.itemView.setLayoutParams(aa);

                ImageView iv_img = holder.getView(R.id.iv_img);
                GlideUtils.loadHouseImageDefult1(getMContext(), bean.getImage_path(), iv_img);
                // Builds the label from the room counts and area, e.g. room 3, hall 2, bathroom 2,
                // area 89 gives "3室2厅2卫 89㎡", and a price of 150 gives "150万起".
                holder.setText(R.id.tv_name, bean.getRoom() + "室" + bean.getHall() + "厅" + bean.getBathroom() + "卫 " + bean.getArea() + "㎡");
                holder.setText(R.id.tv_price, bean.getPrice() + "万起");

                // Opens HuXingDetailAct, passing this layout's id under the same "id" key this
                // screen reads.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        gotoActivity(HuXingDetailAct.class, false, bundle);

                    }
                });
            }

            @Override
            public void initViews(Context context, MCommVH holder, View item) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_newhouse_huxing;
            }
        });
        rvHotHuxing.setAdapter(huxingAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeitao.setLayoutManager(linearLayoutManager2);
        peitaoAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean bln) {
            }
        }, new MCommVH.MCommVHInterface<String>() {
            @Override
            public void bindData(Context context, MCommVH holder, final int position, String bean) {

                ViewGroup.LayoutParams attributes1 = holder.itemView.getLayoutParams();
                // Makes seven tabs fit across the screen after 46dp of padding. Example: a 1080px
                // width with 46dp = 138px gives (1080-138)/7 = 134px, using integer division.
                attributes1.width = (ResourceUtils.getWindowsWidth(NewHouseDetailAct.this) - ResourceUtils.dp2px(NewHouseDetailAct.this, 46)) / 7;
                // The width computed above goes into fresh LinearLayout params, which then replace
                // the item's params.
                LinearLayout.LayoutParams aa = new LinearLayout.LayoutParams(attributes1.width, attributes1.height);

                holder.itemView.setLayoutParams(aa);
                TextView tv_name = holder.getView(R.id.tv_name);
                View viewline = holder.getView(R.id.view_line);
                tv_name.setText(bean);
                // Same highlight rule as the rule tabs, but the unselected underline uses GONE
                // instead of INVISIBLE.
                if (peitaoPos == position) {
                    viewline.setVisibility(View.VISIBLE);
                    tv_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_name.setTextColor(getResources().getColor(R.color.c_3f78e8));
                } else {
                    viewline.setVisibility(View.GONE);
                    tv_name.setTypeface(Typeface.DEFAULT);
                    tv_name.setTextColor(getResources().getColor(R.color.c_303133));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap only moves the highlight; no other content on the screen changes.
                        peitaoPos = position;
                        peitaoAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void initViews(Context context, MCommVH holder, View item) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_newhouse_peitao;
            }
        });
        rvPeitao.setAdapter(peitaoAdapter);
        // Seven labels, matching the divisor 7 in the width calculation.
        String[] mMessagess = {"公交", "地铁", "学校", "餐饮", "医院", "银行", "购物"};
        peitaoAdapter.setData(Arrays.asList(mMessagess));
    }

    @Override
    public void doBusiness() {
        // Starts the load; the result comes back through setNewHouse.
        presenter.getNewHouseDetail(id);
    }

    @Override
    public Context getMContext() {
        // The activity itself serves as the context for dp conversion, image loading and popups.
        return this;
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void setNewHouse(NewHouseDetailBean mBean) {
        // Stored first, so the scroll listener and click handlers can see the data from now on.
        newHouseDetailBean = mBean;
        if (TextUtils.isEmpty(mBean.getIs_collection())) {
            // Applies the scroll listener's icon rule to the current scroll offset, so the icon is
            // right even if the page was already scrolled when the data arrived.
            ivCollect.setImageResource(nestedScroll.getScrollY() >= ResourceUtils.dp2px(getMContext(), 138) ? R.mipmap.ic_housedetail_collect : R.mipmap.ic_guangzhu_white);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_collect_is);
        }

        tv_xiangmu_maidian.setText(mBean.getSell_point());

        // These lines dereference getCommunity() with no check, so the bean must carry a community
        // object.
        tv_jiaofang_time.setText(mBean.getCommunity().getCompletion_date());
        tvMianji.setText(mBean.getCommunity().getArea_of_structure() + "㎡");
        tvAddress.setText(mBean.getCommunity().getCommunity_address());
        // Joins the city, district and region names with hyphens, e.g. "A-B-C".
        tvCityName.setText(mBean.getCommunity().getCity_name() + "-" + mBean.getCommunity().getDistrict_name() + "-" + mBean.getCommunity().getRegion_district_name());

        tv_name.setText(mBean.getCommunity_name());
        tv_title1.setText(mBean.getCommunity_name());

        // Tag chips appear only for a non-null, non-empty list; otherwise the whole flexbox is
        // hidden.
        if (mBean.getNew_label_text() != null && mBean.getNew_label_text().size() != 0) {
            flexbox.setVisibility(View.VISIBLE);
            setFlexbox(mBean.getNew_label_text(), flexbox);
        } else {
            flexbox.setVisibility(View.GONE);
        }

        tv_junjia.setText(mBean.getAvg_price() + "元/㎡");

        // Starts with the report-rule text, the content tied to rule tab 0.
        tvShuoming.setText(mBean.getReport_content());

        // Needs huxingAdapter, which only viewInitialization creates.
        huxingAdapter.setData(mBean.getLayout());

        tvKaipanTime.setText(mBean.getCommunity().getOpen_time());
        tvDaiqianZaishou.setText(mBean.getCommunity().getSell_num() + "套");
        tvChangquanNianxian.setText(mBean.getCommunity().getHousing_property_rights() + "年");
        tvKaifashang.setText(mBean.getCommunity().getProperty_developers());

        // Manual paging with no autoplay; the pages come from the community image list.
        banner1.setAutoPlay(false)
                .setBannerStyle(2)
                .setBannerAnimation(Transformer.Default)
                .setPages(mBean.getCommunity().getCommunityImage(), new BannerViewHolder() {

                    // createView stores the ImageView in this single field, and onBind then draws
                    // into that same field.
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, Object data) {
                        // The cast requires every banner page to be a CommunityImageBean; a
                        // missing image falls back to the placeholder drawable.
                        NewHouseDetailBean.CommunityBean.CommunityImageBean communityImageBean = (NewHouseDetailBean.CommunityBean.CommunityImageBean) data;
                        GlideUtils.loadImage(getMContext(), communityImageBean.getImage_url(), imageView, R.mipmap.ic_fangyuan_noimg169);
                    }
                }).start();

        // Listeners are set here, so each setNewHouse call replaces them; the share popup receives
        // the whole bean.
        tv_hktg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (newHouseDetailBean != null) {
                    new PopShareView(getMContext(),true).showPop(tv_hktg, newHouseDetailBean);
                }

            }
        });


        tv_tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows a contact picker only when the contact list is non-empty; otherwise shows
                // a short toast saying there is no contact.
                if (newHouseDetailBean != null && newHouseDetailBean.getContacts() != null && newHouseDetailBean.getContacts().size() != 0) {

                    PopZhuchangView popZhuchangView = new PopZhuchangView(getMContext(), newHouseDetailBean.getContacts(), new PopZhuchangView.OnItemClick() {
                        @Override
                        public void onClick(NewHouseDetailBean.ContactsBean bean) {
                            // Picking a contact goes through call, which asks for the phone
                            // permission first.
                            call(bean.getPhone());
                        }
                    });
                    popZhuchangView.showPop(view);
                } else {
                    T.showShort(getMContext(), "暂无联系方式");
                }

            }
        });
    }

    @BindView(R.id.tv_tocall)
    TextView tv_tocall;

    /**
     * Requests the CALL_PHONE runtime permission through XXPermissions and dials only in
     * onGranted; a denial does nothing, with no message shown.
     */
    public void call(String phone) {
        XXPermissions.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CallPhoneUtil.callPhone(getMContext(), phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * Toggles the local flag: empty becomes "1", and any other value becomes null. The icon then
     * follows the same scroll-dependent rule as setNewHouse.
     */
    @Override
    public void collectSuccese() {
        if (newHouseDetailBean != null) {
            if (TextUtils.isEmpty(newHouseDetailBean.getIs_collection())) {
                newHouseDetailBean.setIs_collection("1");
            } else {
                newHouseDetailBean.setIs_collection(null);
            }
            if (TextUtils.isEmpty(newHouseDetailBean.getIs_collection())) {
                ivCollect.setImageResource(nestedScroll.getScrollY() >= ResourceUtils.dp2px(getMContext(), 138) ? R.mipmap.ic_housedetail_collect : R.mipmap.ic_guangzhu_white);
            } else {
                ivCollect.setImageResource(R.mipmap.ic_collect_is);
            }
        }
        // Posted even when no bean is loaded, so other screens listening for NewHouseCollectEvent
        // still refresh.
        EventBus.getDefault().post(new NewHouseCollectEvent());
    }


    /**
     * Clears old chips first, so repeated calls do not stack duplicates. The first chip is white
     * on filled blue and the rest are blue on a light background. Text size 9 is in sp, while the
     * padding and margin values are raw pixels.
     */
    public void setFlexbox(List<String> mVideoTags, FlexboxLayout flexbox) {
        flexbox.removeAllViews();
        for (int i = 0; i < mVideoTags.size(); i++) {

            String str = mVideoTags.get(i);
            TextView textView = new TextView(this);
            textView.setText(str);
            textView.setTextSize(9);
            textView.setPadding(13, 4, 13, 4);

            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.c_ffffff));
                textView.setBackgroundResource(R.drawable.shape_3_3f78e8);
            } else {
                textView.setTextColor(getResources().getColor(R.color.c_3f78e8));
                textView.setBackgroundResource(R.drawable.shape_3_e4ecfe);
            }

            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 8, 0);
            textView.setLayoutParams(layoutParams);
            flexbox.addView(textView);
        }
    }

}
