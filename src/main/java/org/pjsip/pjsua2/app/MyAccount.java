package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.BuddyConfig;

import java.util.ArrayList;

/**
 * The app's SIP account with its settings and buddies.
 */
public class MyAccount extends Account {

    public ArrayList<MyBuddy> buddyList = new ArrayList<MyBuddy>();
    public AccountConfig cfg;

    public MyAccount(AccountConfig config) {
        cfg = config;
    }

    /**
     * Creates a buddy and keeps it; null when it can't be created.
     */
    public MyBuddy addBuddy(BuddyConfig budCfg) {
        MyBuddy bud = new MyBuddy(budCfg);
        try {
            bud.create(this, budCfg);
        } catch (Exception e) {
            bud.delete();
            return null;
        }
        buddyList.add(bud);
        return bud;
    }
}
