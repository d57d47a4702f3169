/*
 * Wraps MyApp as a process-wide singleton so the Android UI can register one SIP account, place
 * audio-only calls and receive the library's callbacks as its MyAppObserver. getInstance creates
 * and initialises MyApp on the first call, keeping its config in the app's files directory.
 * regAccount must succeed before any makeCall variant can dial; until then those methods open the
 * account dialog instead. The registrar host kept by regAccount becomes the domain of every dialed
 * URI, and the dialled call is shared through currentCall with notifyCallState. notifyCallState
 * posts call events to EventBus and clears currentCall once the call disconnects.
 */
package org.pjsip.pjsua2.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.eventbus.CEvens;

import framework.mvp1.base.constant.ACEConstant;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;

/**
 * 类作用描述
 * 作用：管理pjsip库的操作入口。
 */
public class PJSipUtils implements MyAppObserver {
    public final static String TAG="PJSipUtils";
    private MyApp app=null;
    private MyAccount account=null;
    public MyCall currentCall =null;
    private AccountConfig accCfg=null;
    private String registrar;
    private PJSipInterface pjSipInterface;
    /**
     * Created eagerly, so getInstance only has to build the MyApp on first use.
     */
    private static PJSipUtils pjSipUtils=new PJSipUtils();
    
    public class MSG_TYPE {
	public final static int INCOMING_CALL = 1;
	/**
	 * Tag for the events posted by notifyCallState.
	 */
	public final static int CALL_STATE = 2;
	public final static int REG_STATE = 3;
	public final static int BUDDY_STATE = 4;
    }


    /**
     * Set by regAccount on failure and by notifyRegState, and shown in the account dialog when it
     * is not empty.
     */
    private String lastRegStatus = "";

    
    private PJSipUtils( ) {
    }

    public static PJSipUtils getInstance(Context context, PJSipInterface pjSipInterface) {
        // Replaced on every call, so the most recent caller's interface is the one kept.
        pjSipUtils.pjSipInterface=pjSipInterface;
        if (pjSipUtils.app == null) {
            pjSipUtils.app = new MyApp();
            pjSipUtils.app.init(pjSipUtils, context.getFilesDir().getAbsolutePath());
        }
        return pjSipUtils;
    }


    public void onDestory(){
        app.deinit();
    }
    /**
     * 功能描述   注册账号
     */
    public  void regAccount(String sipcode,String registrar,String password){
        String id_uri="sip:"+sipcode+"@"+registrar;

        this.registrar=registrar;
        String  registrar_uri="sip:"+registrar;
        accCfg = new AccountConfig();
        accCfg.setIdUri(id_uri);
        accCfg.getRegConfig().setRegistrarUri(registrar_uri);
        AuthCredInfoVector creds = accCfg.getSipConfig().getAuthCreds();
        creds.clear();
        if (sipcode.length() != 0) {
            // Realm "*" lets the credential answer a challenge from any realm; data type 0 sends
            // the password as given, and an empty sipcode adds no credential.
            creds.add( new AuthCredInfo("Digest", "*", sipcode, 0, password) );
        }

        // Clears any proxies, so requests are not routed through a proxy.
        accCfg.getSipConfig().getProxies().clear();

        accCfg.getNatConfig().setIceEnabled(true);

        lastRegStatus = "";

        try {
            if(account==null)
                account = app.addAcc(accCfg);
            account.modify(accCfg);
            JnCache.saveCache(ACEConstant.ACE_PJSIP_ACCOUNT_NAME,sipcode);
            JnCache.saveCache(ACEConstant.ACE_PJSIP_ACCOUNT_REG,registrar);
            JnCache.saveCache(ACEConstant.ACE_PJSIP_ACCOUNT_PASSWORD,password);
        } catch (Exception e) {
            e.printStackTrace();
            lastRegStatus = "Registration failed: " + e.getMessage();
        }

    }
    public void showAccountConfig(final Context context) {

       final View layout = LayoutInflater.from(context).inflate(R.layout.dlg_account_config, null);

        if (lastRegStatus.length() != 0) {
            TextView tvInfo =  layout.findViewById(R.id.textViewInfo);
            tvInfo.setText("Last status: " + lastRegStatus);
        }

        AlertDialog.Builder builder  = new AlertDialog.Builder(context);
        builder.setView(layout);
        // The dialog can't be dismissed by back or outside touches, so it closes only through its
        // two buttons.
        builder.setTitle("注册SIP账号");

        final EditText etId = layout.findViewById(R.id.editTextId);
        final EditText etReg = layout.findViewById(R.id.editTextRegistrar);
        final EditText etProxy = layout.findViewById(R.id.editTextProxy);
        final EditText etUsername = layout.findViewById(R.id.editTextUsername);
        final EditText etPass = layout.findViewById(R.id.editTextPassword);

        etId.setText("10000000000");
        etReg.setText("203.0.113.10");
        etUsername.setText("10000000000");
        etPass.setText("PASSWORD_PLACEHOLDER");
        etProxy.setText("");

        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the id, registrar and password fields are passed on to regAccount.
                regAccount(etId.getText().toString(),etReg.getText().toString(),etPass.getText().toString());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * 功能描述 拨打电话
     * @param context 上下文
     * @param phone  电话号码
     */
    public  void makeCall( Context context,String phone) {
        // Without a registered account the dialog opens and nothing is dialed.
        if(account==null){
            showAccountConfig(context);
            return;
        }
        if (ToolUtils.isNull(phone)){
            T.showShort(context,context.getString(R.string.phone_erro));
            return;
        }
        // The number becomes a user at the registered host, for example 555 with registrar R gives
        // "sip:555@R".
        String buddy_uri = "sip:" + phone +"@"+registrar;
        // Id -1 makes a new call rather than wrapping an existing one.
        final MyCall call = new MyCall(account, -1);
        CallOpParam prm = new CallOpParam();
        CallSetting opt = prm.getOpt();
        opt.setAudioCount(1);
        opt.setVideoCount(0);
        
        try {
            call.makeCall(buddy_uri, prm);
        } catch (Exception e) {
            // Releases the native call object, since a failed call is never stored in currentCall.
            call.delete();
            T.showShort(context,context.getString(R.string.call_erro));
            return;
        }
        currentCall = call;
        MainActivity.currentCall =currentCall;
        // Tag "0" means a plain number with no bean; the two variants below pass "1" and "2" along
        // with their bean.
        CallStateUtils.getInstance(context).showCallView("0",null);

    }
    /**
     * 功能描述  通过线索客户拨打电话
     */
    public  void makeCallByClewCustom( Context context,FClewCustomInfo bean) {
        // Same flow as makeCall, with the number taken from the customer bean.
        if(account==null){
            showAccountConfig(context);
            return;
        }
        if (ToolUtils.isNull(bean.getMobile())){
            T.showShort(context,context.getString(R.string.phone_erro));
            return;
        }
        String buddy_uri = "sip:" + bean.getMobile()+"@"+registrar;
        final MyCall call = new MyCall(account, -1);
        CallOpParam prm = new CallOpParam();
        CallSetting opt = prm.getOpt();
        opt.setAudioCount(1);
        opt.setVideoCount(0);

        try {
            call.makeCall(buddy_uri, prm);
        } catch (Exception e) {
            call.delete();
            T.showShort(context,context.getString(R.string.call_erro));
            return;
        }
        currentCall = call;

        MainActivity.currentCall =currentCall;

        CallStateUtils.getInstance(context).showCallView("1",bean);


    }

    /**
     * 功能描述  通过房源客户拨打电话
     */
    public  void makeCallByClewHouse( Context context,FClewHouseInfo bean) {
        // Same flow as makeCall, with the number taken from the listing bean.
        if(account==null){
            showAccountConfig(context);
            return;
        }
        if (ToolUtils.isNull(bean.getMobile())){
            T.showShort(context,context.getString(R.string.phone_erro));
            return;
        }
        String buddy_uri = "sip:" + bean.getMobile()+"@"+registrar;
        final MyCall call = new MyCall(account, -1);
        CallOpParam prm = new CallOpParam();
        CallSetting opt = prm.getOpt();
        opt.setAudioCount(1);
        opt.setVideoCount(0);

        try {
            call.makeCall(buddy_uri, prm);
        } catch (Exception e) {
            call.delete();
            T.showShort(context,context.getString(R.string.call_erro));
            return;
        }
        currentCall = call;
        MainActivity.currentCall =currentCall;
        CallStateUtils.getInstance(context).showCallView("2",bean);

    }

    /**
     * 功能描述  获取当前的通话信息
     */
    public MyCall getCurrentCall(){
        return currentCall;
    }
	@Override
	public void notifyRegState(pjsip_status_code code, String reason, int expiration) {
        Log.e(TAG, "code---->"+code);
        String status_text;
        // An expiration of 0 means the account was unregistered.
        if (expiration == 0)
            status_text = "Unregistration";
        else
            status_text = "Registration";
        // Integer division keeps the status class: 200 gives 2 and "Registration successful",
        // while 403 gives 4 and "Registration failed: " plus the reason.
        if (code.swigValue()/100 == 2)
            status_text += " successful";
        else
            status_text += (" failed: " + reason);
        lastRegStatus = status_text;
        Log.e(TAG, "code---->"+code);
        Log.e(TAG,status_text);

	}

	@Override
	public void notifyIncomingCall(MyCall call) {
	}

	@Override
	public void notifyCallState(MyCall call) {
		// Callbacks for any call other than the one dialed here are ignored.
		if (currentCall == null || call.getId() != currentCall.getId())
		    return;
	
		CallInfo ci = null;
		try {
		    ci = call.getInfo();
		} catch (Exception e) {}
		// Posted even when getInfo failed, so subscribers can get a null CallInfo.
		EventBus.getDefault().post(new CEvens.PJCallEvent(MSG_TYPE.CALL_STATE,ci));
    	
		if (ci == null)
		    return;
    	
		// Dropping the reference on disconnect means a later callback for this call id is ignored
		// at the check above.
		if (ci.getState() ==
		    pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED)
		{
			/* Clear call */
		    currentCall = null;
		}
	}
	@Override
	public void notifyCallMediaState(MyCall call) {
	}

	@Override
	public void notifyBuddyState(MyBuddy buddy) {
   }

	@Override
	public void notifyChangeNetwork() {
    }
    /**
     * pjsip接口
     */

    public interface PJSipInterface{
        void doAccountBind();
    }


}
