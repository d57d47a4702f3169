/*
 * Runs the start-up sequence: permission request, version check, protocol consent, then a short
 * countdown before opening the welcome or main screen. doBusiness requests PERMISSIONS if any are
 * missing and otherwise starts the version check at once. onRequestPermissionsResult starts the
 * same check once all permissions are granted, or exits the process after two seconds. Three of
 * the four version-check outcomes lead to doNotUpdate, which shows the protocol popup until
 * consent is stored and then calls doAnimStart. The end of that animation starts countDownHandler,
 * which ticks once a second and then chooses WelcomeAct or VpMainAct from the cached "first" flag.
 */
package com.lorberix.agency.app.module.splash.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.main.VpMainAct;
import com.lorberix.agency.app.module.other.welcome.WelcomeAct;
import com.lorberix.agency.app.module.splash.base.model.ISplashModel;
import com.lorberix.agency.app.module.splash.base.presenter.SplashPresenter;
import com.lorberix.agency.app.module.splash.base.view.ISplashView;
import com.lorberix.agency.views.pop.PopOpenProtocolView;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.CheckUpdatesVersionUtil;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.PermissionUtils;
import framework.mvp1.base.util.StatusBarUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.views.pop.PopupVersionSelectView;

public class SplashAct extends MvpAct<ISplashView, ISplashModel, SplashPresenter> implements ISplashView {


    /**
     * All of these are requested together with request code 1, and a single refusal counts as
     * failure in onRequestPermissionsResult.
     */
    public String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.RECORD_AUDIO
            , Manifest.permission.VIBRATE
            , Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.CALL_PHONE
            , Manifest.permission.CAMERA
    };

    @BindView(R.id.splash_layout)
    RelativeLayout splash_layout;
    @BindView(R.id.countDown)
    TextView countDown;

    private PopOpenProtocolView popOpenProtocolView;


    //倒计时
    private int countDownTime = 1;
    /**
     * While countDownTime is at least 1, each message shows it, decrements it and schedules the
     * next tick one second later. With the start value 1, the screen shows "1" and navigates one
     * second later. A null countDown, as left by unbinding, ends the chain. Navigation goes to
     * WelcomeAct unless the cached "first" value equals "1"; in that case intentMainAct opens the
     * main screen.
     */
    private Handler countDownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (countDownTime >= 1) {
                if (countDown == null) {
                    return false;
                }

                countDown.setText(countDownTime + "");
                countDownTime--;
                countDownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                String firstLaunch = (String) JnCache.getCache(SplashAct.this, "first");
                if (!"1".equals(firstLaunch)) {
                    gotoActivity(WelcomeAct.class, true);
                } else {
                    intentMainAct();
                }
            }
            return false;
        }
    });

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void baseInitialization() {
        StatusBarUtils.setImmersiveStatusBar(true, Color.BLACK, this);
    }

    @Override
    public void viewInitialization() {

    }

    @Override
    public void doBusiness() {
        // If any permission is missing, the whole set is requested again, and start-up continues
        // only from onRequestPermissionsResult.
        if (PermissionUtils.lacksPermissions(this, PERMISSIONS)) { // 权限是否已经 授权 GO授权
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else {
            // 检测软件版本
            CheckUpdatesVersionUtil.getInstance().doVersionCheck(this, splash_layout, new PopupVersionSelectView.ISelectUpdate() {
                @Override
                public void erro() {
                    SplashAct.this.doNotUpdate();
                }

                @Override
                public void doNotUpdate() {
                    SplashAct.this.doNotUpdate();
                }

                @Override
                public void agreeUpdate() {
                    // This branch hands over to the download and does not call doNotUpdate itself,
                    // so the protocol and countdown steps are not started from here.
                    CheckUpdatesVersionUtil.getInstance().readyDownload(SplashAct.this);
                }

                @Override
                public void disagreeUpdate() {
                    SplashAct.this.doNotUpdate();
                }
            });
        }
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
        return R.layout.act_splash;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // 判断是否所有的权限都已经授予了
            boolean permissionStatus = true;
            // An empty grantResults leaves permissionStatus true, so the version check still runs.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionStatus = false;
                    break;
                }
            }

            if (!permissionStatus) {// 授权失败
                T.showShort(this, getString(R.string.AppStart_string));
                // The two-second delay lets the toast show before the process exits.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        System.exit(0);
                    }
                }, 2000);
            } else {// 授权成功
                // 检测软件版本
                CheckUpdatesVersionUtil.getInstance().doVersionCheck(this, splash_layout, new PopupVersionSelectView.ISelectUpdate() {
                    @Override
                    public void erro() {
                        SplashAct.this.doNotUpdate();
                    }

                    @Override
                    public void doNotUpdate() {
                        SplashAct.this.doNotUpdate();
                    }

                    @Override
                    public void agreeUpdate() {
                        CheckUpdatesVersionUtil.getInstance().readyDownload(SplashAct.this);
                    }

                    @Override
                    public void disagreeUpdate() {
                        SplashAct.this.doNotUpdate();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Consent is stored in JnCache as "protocolagree" = "1"; any other value, or none, shows the
     * popup. The popup object is built once and reused if this runs again, and it is shown 300 ms
     * later, anchored to splash_layout.
     */
    private void doNotUpdate() {
        // 启动APP
        String protocolAgree = (String) JnCache.getCache(this, "protocolagree");
        if (!"1".equals(protocolAgree)) {//未同意协议
            if (popOpenProtocolView == null) {
                popOpenProtocolView = new PopOpenProtocolView(SplashAct.this, new PopOpenProtocolView.ISelectUpdate() {
                    @Override
                    public void agree() {
                        JnCache.saveCache("protocolagree", "1");
                        doAnimStart();
                    }

                    @Override
                    public void disagree() {
                        // Declining exits the app after the same two-second delay used for refused
                        // permissions.
                        T.showShort(SplashAct.this, "不同意协议，程序将在两秒后自动关闭。");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                System.exit(0);
                            }
                        }, 2000);
                    }
                });
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popOpenProtocolView.showPop(splash_layout);
                }
            }, 300);
        } else {
            doAnimStart();
        }
    }

    // 执行加载动画
    public void doAnimStart() {
        // Alpha is 1 at both ends, so nothing visibly fades; the one-second animation only serves
        // as a timer whose end reveals the countdown.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 1f);
        alphaAnimation.setDuration(1000);
        splash_layout.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                countDown.setVisibility(View.VISIBLE);
                // Starts the tick chain with no delay; see countDownHandler for how it ends.
                countDownHandler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void intentMainAct() {
        // 页面跳转
        gotoActivity(VpMainAct.class, true);
    }


}
