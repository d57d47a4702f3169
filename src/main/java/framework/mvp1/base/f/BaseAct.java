package framework.mvp1.base.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorberix.agency.R;

import framework.mvp1.base.constant.BROConstant;
import framework.mvp1.base.constant.IETConstant;

/**
 * Base Activity. onCreate sets the layout from setR_Layout(), binds the views with ButterKnife,
 * then runs baseInitialization, viewInitialization and doBusiness in that order;
 * doWakeUpBusiness runs on every resume and doReleaseSomething on destroy.
 */
public abstract class BaseAct extends AppCompatActivity {

    /**
     * Finishes this screen when a CLOSE_TRAGETACT_ACTION broadcast names its simple class name.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BaseAct.this.getClass().getSimpleName().equals(intent.getStringExtra(IETConstant.CLOSE_TRAGETACT_KEY))) {
                finish();
            }
        }
    };

    public abstract int setR_Layout();

    public abstract void baseInitialization();

    public abstract void viewInitialization();

    public abstract void doBusiness();

    public abstract void doWakeUpBusiness();

    public abstract void doReleaseSomething();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setR_Layout());
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter(BROConstant.CLOSE_TRAGETACT_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
        beforeInitialization();
        baseInitialization();
        viewInitialization();
        doBusiness();
    }

    /**
     * Runs after the views are bound and before baseInitialization; MvpAct attaches its presenter here.
     */
    protected void beforeInitialization() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        doWakeUpBusiness();
    }

    @Override
    protected void onDestroy() {
        doReleaseSomething();
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false, null);
    }

    public void gotoActivity(Class<?> cls, boolean finishSelf) {
        gotoActivity(cls, finishSelf, null);
    }

    /**
     * Starts cls with the bundle as its extras, then finishes this screen when finishSelf is true.
     */
    public void gotoActivity(Class<?> cls, boolean finishSelf, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    /**
     * Shows the title in the layout's title bar (R.id.tv_title).
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * The title bar's back button (R.id.rl_back) closes this screen.
     */
    public void setBackPress() {
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Closes every open screen whose simple class name is simpleClassName.
     */
    public void sendBrocastCloseTragetAct(String simpleClassName) {
        Intent intent = new Intent(BROConstant.CLOSE_TRAGETACT_ACTION);
        intent.setPackage(getPackageName());
        intent.putExtra(IETConstant.CLOSE_TRAGETACT_KEY, simpleClassName);
        sendBroadcast(intent);
    }
}
