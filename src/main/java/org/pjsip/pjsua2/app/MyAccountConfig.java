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

    /** Reads what writeObject wrote: the account config, then the array of its buddies. */
    public void readObject(ContainerNode node) throws Exception {
        accCfg.readObject(node);
        ContainerNode buddiesNode = node.readArray("buddies");
        buddyCfgs.clear();
        while (buddiesNode.hasUnread()) {
            BuddyConfig buddyCfg = new BuddyConfig();
            buddyCfg.readObject(buddiesNode);
            buddyCfgs.add(buddyCfg);
        }
    }

    public void writeObject(ContainerNode node) throws Exception {
        accCfg.writeObject(node);
        ContainerNode buddiesNode = node.writeNewArray("buddies");
        for (BuddyConfig buddyCfg : buddyCfgs) {
            buddyCfg.writeObject(buddiesNode);
        }
    }
}
