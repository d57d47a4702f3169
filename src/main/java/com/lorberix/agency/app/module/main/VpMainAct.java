/*
 * Hosts the bottom-tab home screen: four side tabs and a centre tab each show one lazily created
 * fragment in a shared container. A tab click marks the tab selected and routes its id through
 * onFragmentChangeSelected to doFragmentChange, which hides the fragment recorded in tempFragment
 * and adds or shows the new one. The activity also exits on a second back press within two
 * seconds, ends the process when destroyed, and forwards press positions over EventBus while the
 * house or custom tab shows. On wake-up it registers the job number as the push alias, then asks
 * the presenter for workbench data.
 */
package com.lorberix.agency.app.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;

import cn.jpush.android.api.JPushInterface;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.base.CustomBaseFrag;
import com.lorberix.agency.app.module.home.base.HomeFrag;
import com.lorberix.agency.app.module.house.base.HouseBaseFrag;
import com.lorberix.agency.app.module.main.model.IMainModel;
import com.lorberix.agency.app.module.main.presenter.MainPresenter;
import com.lorberix.agency.app.module.main.view.IMainView;
import com.lorberix.agency.app.module.myself.base.MySelfFrag;
import com.lorberix.agency.app.module.radar.base.RadarBaseFrag;
import com.lorberix.agency.common.bean.FToken;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.views.pop.PopupTiptoFollowView;

import framework.mvp1.base.f.BaseFrag;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.StatusBarUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.pjsip.pjsua2.app.PJSipUtils;

public class VpMainAct extends MvpAct<IMainView, IMainModel, MainPresenter> implements IMainView {
	@BindViews({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
	List<View> tabs;

	@BindView(R.id.iv_center_tab)
	View iv_center_tab;
	public static PJSipUtils pjSipUtils;

	private List<BaseFrag> fragMap = new ArrayList<>();

	private RadarBaseFrag radarBaseFrag;
	private CustomBaseFrag customBaseFrag;
	private HouseBaseFrag houseBaseFrag;
	private MySelfFrag mySelfFrag;
	private HomeFrag clewBaseFrag;

	/**
	 * Fragment shown last; doFragmentChange hides it before showing another and then replaces it.
	 */
	private BaseFrag tempFragment;

	public PopupTiptoFollowView tiptoFollowView;//弹窗提示。

	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always show it.
	 */
	private Long exitTime = 0l;

	@Override
	public int setR_Layout() {
		return R.layout.act_vp_main2;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a press counts, so holding the key down cannot reach the exit
		// branch.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exit() {
		// Example: a hint at time t, then a press at t+1500 ms exits; a press at t+2500 ms shows
		// the hint again and restarts the two-second window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			T.showShort(this, "再按一次退出应用");
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			// After finish, System.exit(0) ends the whole process rather than just this screen.
			System.exit(0);
		}
	}

	@Override
	public MainPresenter initPresenter() {
		return new MainPresenter();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results delivered to this activity are passed on to mySelfFrag, but only once that
		// fragment has been created.
		if (mySelfFrag != null) {
			mySelfFrag.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void baseInitialization() {
		StatusBarUtils.setImmersiveStatusBar(true, Color.BLACK, VpMainAct.this);
	}

	@Override
	public void viewInitialization() {
		//弹窗提示。
		tiptoFollowView = new PopupTiptoFollowView(this, new PopupTiptoFollowView.MClickLisnener() {
			@Override
			public void leftBtn() {

			}
		});
		// Tab listeners must be set before performClick below, which only runs a listener that
		// already exists.
		initBottomTabView();
	
		// The click selects the centre tab and shows HomeFrag through its listener; the direct
		// call after it finds that fragment already added and current, so it hides and re-shows
		// the same fragment.
		iv_center_tab.performClick();
		onFragmentChangeSelected(iv_center_tab.getId());
	}

	private void initBottomTabView() {
		setBottomTabImageAndTx(tabs.get(0), R.drawable.selector_tab_main_1, R.string.one_tab);
		setBottomTabImageAndTx(tabs.get(1), R.drawable.selector_tab_main_2, R.string.two_tab);
		setBottomTabImageAndTx(tabs.get(2), R.drawable.selector_tab_main_3, R.string.three_tab);
		setBottomTabImageAndTx(tabs.get(3), R.drawable.selector_tab_main_4, R.string.four_tab);

		tabs.get(0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBootomTabView(v);
				// Tabs pass one_tab to four_tab rather than their own view ids, because those are
				// the keys onFragmentChangeSelected switches on.
				onFragmentChangeSelected(R.id.one_tab);
			}
		});
		tabs.get(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBootomTabView(v);
				onFragmentChangeSelected(R.id.two_tab);
			}
		});
		tabs.get(2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBootomTabView(v);
				onFragmentChangeSelected(R.id.three_tab);
			}
		});
		tabs.get(3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBootomTabView(v);
				onFragmentChangeSelected(R.id.four_tab);
			}
		});
		iv_center_tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBootomTabView(v);
				onFragmentChangeSelected(R.id.iv_center_tab);
			}
		});

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// An id of 1 brings the first tab forward; a missing extra reads as 0 and, like any
			// other value, leaves the current tab.
			int id = intent.getIntExtra("id", 0);
			if (id == 1) {
				clickBootomTabView(tabs.get(0));
				onFragmentChangeSelected(R.id.one_tab);
			}
		}
	}

	/**
	 * 底部按钮点击
	 */
	private void clickBootomTabView(View view) {
		// Clearing every side tab first leaves only the clicked view selected among them; the
		// centre tab is not in this list.
		for (View v : tabs) {
			v.setSelected(false);
		}
		view.setSelected(true);
	}

	/**
	 * 为底部导航加载 图片 文字
	 */
	private void setBottomTabImageAndTx(View v, int img, int name) {
		// Each tab view must contain tab_iv and tab_tv children, otherwise findViewById returns
		// null and the next line throws.
		ImageView tabIv = v.findViewById(R.id.tab_iv);
		TextView tabTv = v.findViewById(R.id.tab_tv);
		tabIv.setImageResource(img);
		tabTv.setText(name);
	}

	@Override
	public void doBusiness() {
		presenter.getSpiderBean();
	}

	@Override
	public void doWakeUpBusiness() {
		//加准唯一别名给极光
		try {
			FToken getToken = FTokenUtils.getToken(VpMainAct.this, true);//获取本地的信息
			if (getToken != null) {
				if (!ToolUtils.isNull(getToken.getJob_number())){
					// Sequence 0 tags this alias request; an empty or missing job number is never
					// sent.
					JPushInterface.setAlias(VpMainAct.this, 0, getToken.getJob_number());
				}
			}
		}catch (Exception e){

		}
		// Runs even when the alias step throws, since that exception is swallowed above.
		presenter.getWorkBench();
	}

	/**
	 * 每次tab切换的处理页面
	 */
	private synchronized void onFragmentChangeSelected(int checkedId) {
		// Each fragment is created on first selection and reused afterwards, so its state survives
		// tab switches; an id not listed here changes nothing.
		switch (checkedId) {
			case R.id.one_tab:
				if (this.radarBaseFrag == null) {
					this.radarBaseFrag = new RadarBaseFrag();
				}
				doFragmentChange(this.radarBaseFrag, RadarBaseFrag.class);
				break;
			case R.id.two_tab:
				if (this.customBaseFrag == null) {
					this.customBaseFrag = new CustomBaseFrag();
				}
				doFragmentChange(this.customBaseFrag, CustomBaseFrag.class);
				break;
			case R.id.three_tab:
				if (this.houseBaseFrag == null) {
					this.houseBaseFrag = new HouseBaseFrag();
				}
				doFragmentChange(this.houseBaseFrag, HouseBaseFrag.class);
				break;
			case R.id.four_tab:
				if (this.mySelfFrag == null) {
					this.mySelfFrag = new MySelfFrag();
				}
				doFragmentChange(this.mySelfFrag, MySelfFrag.class);
				break;
			case R.id.iv_center_tab:
				if (this.clewBaseFrag == null) {
					this.clewBaseFrag = new HomeFrag();
				}
				doFragmentChange(this.clewBaseFrag, HomeFrag.class);
				break;
		}
	}

	/**
	 * 切换页面
	 */
	public <T extends BaseFrag> void doFragmentChange(T fragment, Class<T> frgClass) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Four cases: added with a current page hides that page and shows this one; added with
		// none hides fragMap's entries via hideAllShowAim; new with no current page is added
		// alone; new with a current page hides it and adds this one. Re-selecting the current
		// fragment hides then shows it, so it stays visible.
		if (fragment.isAdded()) {
			if (this.tempFragment != null) {
				transaction.hide(tempFragment)
						.show(fragment)
						.commit();
			} else {
				hideAllShowAim(transaction, fragment);
			}
		} else {
			if (this.tempFragment == null) {
				this.tempFragment = fragment;
				transaction.add(R.id.fragment_container, fragment)
						.commit();
			} else {
				transaction.hide(tempFragment)
						.add(R.id.fragment_container, fragment)
						.commit();
			}
			// Runs the add at once, so isAdded is already true the next time this fragment is
			// selected.
			fragmentManager.executePendingTransactions();
		}
		// Recorded after every branch, so the next switch hides this fragment.
		this.tempFragment = fragment;
	}

	/**
	 * Hides each added fragment held in fragMap, then shows the target, commits and records it as
	 * current.
	 */
	public void hideAllShowAim(FragmentTransaction transaction, BaseFrag fragment) {
		for (BaseFrag f : fragMap) {
			if (f != null) {
				try {
					if (f.isAdded()) {
						transaction.hide(f);
					}
				} catch (Exception e) {
					fragMap.remove(f);
				}
			}
		}
		transaction.show(fragment);
		transaction.commit();
		this.tempFragment = fragment;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ending this activity ends the whole process; a destroy caused by a configuration
		// change recreates it instead.
		if (!isChangingConfigurations()) {
			Runtime.getRuntime().gc();
			// Killing the process also stops every thread and service running in it, not only this
			// screen.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void doReleaseSomething() {

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each press while HouseBaseFrag exists and is showing, the screen coordinates go out
		// on EventBus before normal dispatch; the same holds for CustomBaseFrag below, and touch
		// handling continues either way.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && houseBaseFrag != null) {
			if (!houseBaseFrag.isHidden()) {
				EventBus.getDefault().post(new CEvens.HoldTouchEvent(ev.getRawX(), ev.getRawY()));
			}
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN && customBaseFrag != null) {
			if (!customBaseFrag.isHidden()) {
				EventBus.getDefault().post(new CEvens.HoldTouchEvent(ev.getRawX(), ev.getRawY()));
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void showTipToFollow(boolean show) {
		// false leaves any open popup as it is; only true acts, anchoring the tip to the centre
		// tab.
		if (show){
			tiptoFollowView.showPop(iv_center_tab);
		}
	}

	/**
	 * Only the PersistableBundle overload is replaced, with no call to super; the single-Bundle
	 * overload keeps the base behaviour.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
	}

	@Override
	public Context getMContext() {
		return this;
	}
}
