/*
 * Shows the radar screen: a two-page swipe pager of summary figures at the top and a paged list of
 * share records below, with pull-to-refresh and load-more. The fragment asks RadarBasePresenter
 * for data (getShareList for the list, getWorkBench for the top figures), and the presenter
 * answers through setList and setTopData. A full reload of page 1 plus the top figures runs on a
 * pull-down, on a login-change event and on a RadarEvent whose what is 0. The pager's TextView
 * fields are filled only when the pager builds its pages, and setTopData writes into them.
 */
package com.lorberix.agency.app.module.radar.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.adapter.MMulitCommAdapter;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.StatusBarUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadarBaseFrag extends MvpFrag<IRadarBaseView, IRadarBaseModel, RadarBasePresenter> implements IRadarBaseView {
    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_indi)
    LinearLayout llIndi;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    /**
     * Holds two row kinds: house records (view type 1) and all other records (view type 0). Its
     * data is replaced on refresh and appended on load-more in setList.
     */
    private MMulitCommAdapter<RadarShareBean> adapter;
    //    顶部八个
    private TextView tv_radar_1;
    private TextView tv_radar_2;
    private TextView tv_radar_3;
    private TextView tv_radar_4;
    private TextView tv_radar_5;
    private TextView tv_radar_6;
    private TextView tv_radar_7;
    private TextView tv_radar_8;
    //    轮播的中间三个
    private TextView tv_zhuangfa;
    private TextView tv_dianzan;
    private TextView tv_save;

    @Override
    public int setR_Layout() {
        return R.layout.frag_radar;
    }

    @Override
    public RadarBasePresenter initPresenter() {
        return new RadarBasePresenter();
    }

    @Override
    public void baseInitialization() {
        // Registers for the two @Subscribe handlers below. The matching unregister in onDestroy
        // keeps the bus from holding and calling a destroyed fragment.
        EventBus.getDefault().register(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 登录切换消息
     *
     * @param homeTitleEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLogin(HomeTitleEvent homeTitleEvent) {
        // Reloads page 1 of the list plus the top numbers.
        presenter.getShareList(true);
        presenter.getWorkBench();
    }

    /**
     * Only what == 0 triggers a reload. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CEvens.RadarEvent radarEvent) {
        try {
            if (radarEvent.what == 0) {
                presenter.getShareList(true);
                presenter.getWorkBench();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void viewInitialization() {
        // Sizes the placeholder view to the real status bar height so the content below starts
        // under the status bar.
        ViewGroup.LayoutParams params = viewStatusBarPlace.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        viewStatusBarPlace.setLayoutParams(params);
        // Draws the dots before the pager exists so that the first dot is lit for the initial page
        // 0.
        setIndi(0);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                // Two fixed pages: 0 holds the eight figures and 1 holds the card counters.
                // setIndi loops to the same bound of 2, so the two counts must change together.
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = null;
                // Pages are inflated with no parent and added by hand. The text fields are
                // captured here, which is the only place they get assigned.
                if (position == 0) {
                    view = LayoutInflater.from(getMContext()).inflate(R.layout.vp_radar_custom_num, null);
                    tv_radar_1 = view.findViewById(R.id.tv_radar_1);
                    tv_radar_2 = view.findViewById(R.id.tv_radar_2);
                    tv_radar_3 = view.findViewById(R.id.tv_radar_3);
                    tv_radar_4 = view.findViewById(R.id.tv_radar_4);
                    tv_radar_5 = view.findViewById(R.id.tv_radar_5);
                    tv_radar_6 = view.findViewById(R.id.tv_radar_6);
                    tv_radar_7 = view.findViewById(R.id.tv_radar_7);
                    tv_radar_8 = view.findViewById(R.id.tv_radar_8);

                } else {
                    view = LayoutInflater.from(getMContext()).inflate(R.layout.vp_radar_card, null);
                    tv_zhuangfa = view.findViewById(R.id.tv_zhuangfa);
                    tv_dianzan = view.findViewById(R.id.tv_dianzan);
                    tv_save = view.findViewById(R.id.tv_save);
                }
                // The inflated view itself is returned as the page key, which is why
                // isViewFromObject compares by identity.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with the page the user swiped to.
                setIndi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        adapter = new MMulitCommAdapter<RadarShareBean>(getMContext(), new MMulitCommAdapter.MCommAdapterInterface() {
            @Override
            public MCommVH onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int resourceId, Context context, MCommVH.MCommVHInterface iBaseVH) {
                // resourceId is the value from getItemViewType below: 0 inflates item_radar_1 and
                // 1 inflates item_radar_2.
                if (resourceId == 0) {
                    View convertView = inflater.inflate(R.layout.item_radar_1, viewGroup, false);
                    MCommVH viewHolder = new MCommVH<RadarShareBean>(convertView, getMContext(), iBaseVH, 3);
                    return viewHolder;
                } else {
                    View convertView = inflater.inflate(R.layout.item_radar_2, viewGroup, false);
                    MCommVH viewHolder = new MCommVH<RadarShareBean>(convertView, getMContext(), iBaseVH, 1);
                    return viewHolder;
                }
            }

            @Override
            public int getItemViewType(int position, Object o) {
                RadarShareBean radarShareBean = (RadarShareBean) o;
                // Only type "house" maps to 1, which gets the house layout and the house binding
                // below. Every other type maps to 0.
                if (radarShareBean.getType().equals("house")) {
                    return 1;
                }
                return 0;

            }

            @Override
            public void isNoData(boolean bol) {
                // Swaps between the list and the empty placeholder, so exactly one of the two is
                // visible.
                if (bol) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<RadarShareBean>() {
            @Override
            public void bindData(Context context, MCommVH viewHolder, int position, RadarShareBean item) {
                // Header binding shared by both row kinds: avatar (with a default image), nickname
                // and create time, all read from item.getThird().
                final View img_img = viewHolder.getView(R.id.iv_logo);
                final View tv_name = viewHolder.getView(R.id.tv_name);
                TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
                TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
                GlideUtils.loadImage(getMContext(), item.getThird().getHeadimgurl(), (CircleImageView) img_img, R.mipmap.ic_moren_userlogo);
                ((TextView) tv_name).setText(item.getThird().getNickname());
                tv_time.setText(item.getCreate_time());

                // Opens the H5 page for adding a new customer, titled and with a save button.
                viewHolder.getView(R.id.tv_zhuankehu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FazH5WebAct.startAct(getMContext(), "/pages/customer/add/add", "新增客源", "保存");
                    }
                });
                viewHolder.getView(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            T.showShort(getMContext(), "已复制客户名称，正在为您跳转到微信");
                            ToolUtils.copy2Clip(getMContext(), item.getThird().getNickname());
                            // The Handler is created on the click thread, which is the main
                            // thread, so the delayed Runnable also runs there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setComponent(cmp);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_TEXT, "您好");
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        T.showShort(getMContext(), "未检测到微信");
                                    }
                                }
                            }, 2000);

                        } catch (Exception e) {
                            T.showShort(getMContext(), "未检测到微信");
                        }
                    }
                });
                // View type 1 is the "house" row. Only that row gets the visit text, the house
                // card and the detail click.
                if (viewHolder.getItemViewType() == 1) {
                    // Fills the fangwen_time string resource with time and count and then parses
                    // the result as HTML, so the resource may carry markup such as coloured spans.
                    tv_content.setText(Html.fromHtml(String.format(getString(R.string.fangwen_time), item.getTime(), item.getNum())));
//            设置房源
                    ImageView iv_img = (ImageView) viewHolder.getView(R.id.iv_img);
                    TextView tv_fangyuan_name = (TextView) viewHolder.getView(R.id.tv_fangyuan_name);
                    TextView tv_room = (TextView) viewHolder.getView(R.id.tv_room);
                    TextView tv_price = (TextView) viewHolder.getView(R.id.tv_price);
                    TextView tv_unit = (TextView) viewHolder.getView(R.id.tv_unit);
                    if (item.getHouse() != null) {
                        // Image choice: the cover image when it is not blank, else the first
                        // HousingImageManage image, else an empty URL so that only the placeholder
                        // shows.
                        if (!ToolUtils.isNull(item.getHouse().getCover_image())) {
                            GlideUtils.loadImage(context, item.getHouse().getCover_image(), iv_img, R.mipmap.ic_fangyuan_noimg);
                        } else if (item.getHouse().getHousingImageManage() != null && item.getHouse().getHousingImageManage().size() > 0) {
                            GlideUtils.loadImage(context, ((FangYuanEntity.HousingImageManageBean) item.getHouse().getHousingImageManage().get(0)).getImage(), iv_img, R.mipmap.ic_fangyuan_noimg);
                        } else
                            GlideUtils.loadImage(context, "", iv_img, R.mipmap.ic_fangyuan_noimg);
                        tv_fangyuan_name.setText(item.getHouse().getCommunityInformation().getCommunity_name());
                        // Floor info is added only when both room and unit data exist. For
                        // example, room 3, hall 2, area 89, floor 12 and highest floor 18 give
                        // "3室2厅 89㎡ 12/18F". Otherwise the text stops after the area.
                        if (item.getHouse().getRoomManage() != null && item.getHouse().getUnitManage() != null) {
                            tv_room.setText(item.getHouse().getRoom() + "室" + item.getHouse().getHall() + "厅 " + item.getHouse().getBuilding_area() + "㎡ " + item.getHouse().getRoomManage().getFloor() + "/" + item.getHouse().getUnitManage().getHighest_floor() + "F");
                        } else {
                            tv_room.setText(item.getHouse().getRoom() + "室" + item.getHouse().getHall() + "厅 " + ToolUtils.getFormatObjValue(item.getHouse().getBuilding_area()) + "㎡ ");
                        }
                        // Types "1" and "3" show the selling price with unit 万, and "2" shows the
                        // rent with unit 元/月. A missing price shows a fallback text and hides the
                        // unit. Any other value skips price binding.
                        switch (item.getHouse().getTransaction_type()) {
                            case "1":
                                tv_unit.setText("万");
                                if (item.getHouse().getSellingPrice() == null) {
                                    tv_price.setText("暂无售价");
                                    tv_unit.setVisibility(View.GONE);
                                } else {
                                    tv_price.setText(item.getHouse().getSellingPrice().getPrice());
                                    tv_unit.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "2":
                                tv_unit.setText("元/月");
                                if (item.getHouse().getRent() == null) {
                                    tv_price.setText("暂无租价");
                                    tv_unit.setVisibility(View.GONE);
                                } else {
                                    tv_price.setText(item.getHouse().getRent().getPrice());
                                    tv_unit.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "3":
                                tv_unit.setText("万");
                                if (item.getHouse().getSellingPrice() == null) {
                                    tv_price.setText("暂无售价");
                                    tv_unit.setVisibility(View.GONE);
                                } else {
                                    tv_price.setText(item.getHouse().getSellingPrice().getPrice());
                                    tv_unit.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                    viewHolder.getView(R.id.rl_to_detail).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rows without a house ignore the click. Otherwise the house id and
                            // transaction type go to HouseDetailAct as "id" and "type".
                            if (item.getHouse() == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getHouse().getId());
                            bundle.putString("type", item.getHouse().getTransaction_type());
                            gotoActivity(HouseDetailAct.class, false, bundle);
                        }
                    });

                } else {
                    tv_content.setText(item.getContent());
                }

            }

            @Override
            public int setLayout() {
                return R.layout.item_radar_2;
            }

            @Override
            public void initViews(Context context, MCommVH viewHolder, View convertView) {

            }
        });
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads page 1 and the top figures. Load-more below fetches only the
                // next page and leaves the top figures alone.
                presenter.getShareList(true);
                presenter.getWorkBench();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getShareList(false);
            }
        });
    }

    @Override
    public void doBusiness() {
        // The first list page loads here. The top figures come from onResume and onWakeBussiness
        // instead.
        presenter.getShareList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getWorkBench();
    }

    @Override
    public void onWakeBussiness() {
        presenter.getWorkBench();
    }

    public void setIndi(int position) {
        // Rebuilds the whole dot row on each call: two ImageViews, the one at position with the
        // selected drawable and the other with the plain one.
        llIndi.removeAllViews();
        // One params object with a 3 dp right margin is shared by both dots.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, ResourceUtils.dp2px(getMContext(), 3), 0);
        for (int i = 0; i < 2; i++) {
            ImageView imgIndi = new ImageView(getContext());
            imgIndi.setLayoutParams(params);
            if (i == position) {
                imgIndi.setImageResource(R.drawable.shape_3f78e8_h3_w9_2);
            } else {
                imgIndi.setImageResource(R.drawable.shape_f2f4f5_w6_h3_2);
            }
            llIndi.addView(imgIndi);
        }
    }

    @Override
    public Context getMContext() {
        // Backed by the fragment's context, which is null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void setTopData(RadarTopBean bean) {
//        顶部8个
        tv_radar_1.setText(bean.getCustomerDay().getVal());
        tv_radar_2.setText(bean.getCustomerDay().getRate());

        tv_radar_3.setText(bean.getClue().getVal());
        tv_radar_4.setText(bean.getClue().getRate());

        tv_radar_5.setText(bean.getCustomerTotal().getVal());
        tv_radar_6.setText(bean.getCustomerTotal().getRate());

        tv_radar_7.setText(bean.getBrowse().getVal());
        tv_radar_8.setText(bean.getBrowse().getRate());
//        轮播图

        tv_zhuangfa.setText(bean.getCard().getNumber_of_reposts());
        tv_dianzan.setText(bean.getCard().getLikes());
        tv_save.setText(bean.getCard().getSave_times());
    }

    @Override
    public void setList(boolean isRefresh, List<RadarShareBean> list) {
        try {
            // Both indicators are stopped whatever started the request. The presenter's error path
            // calls this with false and an empty list, so nothing is appended but the spinner
            // still ends.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (isRefresh) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        } catch (Exception e) {
        }
    }
}
