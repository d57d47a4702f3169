/*
 * Reads, saves and removes the login token object kept in JnCache under one key. The throwing
 * getToken guards calls that need a login, while the other getToken returns a blank token instead
 * of null.
 */
package framework.mvp1.base.util;

import android.content.Context;
import android.content.Intent;

import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.common.bean.FToken;

import framework.mvp1.base.constant.ACEConstant;
import framework.mvp1.base.exception.NeedLoginException;

/**
 * FToken工具类
 */
public class FTokenUtils {


    /**
     * Fails when no token is cached or its token string counts as null for ToolUtils.isNull; it
     * opens the login screen only if isLoginAct is true, but throws NeedLoginException either way.
     */
    public static FToken getToken(Context context, boolean isLoginAct) throws NeedLoginException {
        FToken fToken = (FToken) JnCache.getCache(context, ACEConstant.ACE_FTOKEN_KEY);
        if (fToken == null || ToolUtils.isNull(fToken.getToken())) {
            if (isLoginAct)
                context.startActivity(new Intent(context, LoginAct.class));
            throw new NeedLoginException();
        }
        return fToken;
    }

    public static void saveToken(FToken fToken) {
        //保存ftoken
        JnCache.saveCache(MyApplication.getApp(), ACEConstant.ACE_FTOKEN_KEY, fToken);
    }

    /**
     * Callers get a new empty FToken when nothing is cached, so they must check its token
     * themselves.
     */
    public static FToken getToken(Context context) {
        FToken fToken = (FToken) JnCache.getCache(context, ACEConstant.ACE_FTOKEN_KEY);
        if (fToken == null) {
            fToken = new FToken();
        }
        return fToken;
    }

    public static void clearToken(Context context) {
        JnCache.removeCache(context, ACEConstant.ACE_FTOKEN_KEY);
    }

    public static void doLogout(Context context) {
        clearToken(context);
    }


}
