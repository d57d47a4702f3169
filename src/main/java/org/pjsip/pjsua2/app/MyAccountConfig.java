package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.ContainerNode;

import java.util.ArrayList;

/**
 * Saved settings of one account: the account config and its buddies.
 */
public class MyAccountConfig {

    public AccountConfig accCfg = new AccountConfig();
    public ArrayList<BuddyConfig> buddyCfgs = new ArrayList<BuddyConfig>();

    public void readObject(ContainerNode node) throws Exception {
        accCfg.readObject(node);
    }

    public void writeObject(ContainerNode node) throws Exception {
        accCfg.writeObject(node);
    }
}
