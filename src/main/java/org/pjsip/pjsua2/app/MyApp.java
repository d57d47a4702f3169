/*
 * Sets up and tears down the SIP stack around one shared static Endpoint, which the static
 * initialiser creates once after loading the native libraries. init creates the library and reads
 * pjsua2.json from the app directory when it exists, which fills epConfig, sipTpConfig and
 * accCfgs. It then initialises the endpoint, opens UDP, TCP and TLS transports, creates the saved
 * accounts with their buddies, and starts the library. deinit rebuilds the account list from
 * accList, writes it back to the same file, and destroys the endpoint, after which ep is null.
 */
package org.pjsip.pjsua2.app;

import java.io.File;
import java.util.ArrayList;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.ContainerNode;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.JsonDocument;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pjsip_transport_type_e;

class MyApp {
    /**
     * Static so every MyApp instance and the static initialiser share one endpoint; deinit sets it
     * to null.
     */
    public static Endpoint ep = null;
    public static MyAppObserver observer;
    /**
     * Accounts created through addAcc; buildAccConfigs reads this list when saving, so removing an
     * entry drops it from the next save.
     */
    public ArrayList<MyAccount> accList = new ArrayList<MyAccount>();

    private String appDir;
    private final String configName = "pjsua2.json";

    private EpConfig epConfig = new EpConfig();
    private TransportConfig sipTpConfig = new TransportConfig();
    /* Holds the log writer handed to the native log config */
    private MyLogWriter logWriter;
    
    private final int SIP_PORT = 6000;
    private final int LOG_LEVEL = 4;
    
    /*
     * Static initialiser: loads the native libraries and creates the endpoint.
     */
    static {
		try {
			// Failure here is only printed, so the steps below still run without video support.
			System.loadLibrary("openh264");
		} catch (UnsatisfiedLinkError e) {
		    System.out.println("UnsatisfiedLinkError: " + e.getMessage());
		    System.out.println("This could be safely ignored if you " +
					       "don't need video.");
		}
		// A host without the native library (a plain JVM) runs the pjsua2 classes it has.
		try {
		    System.loadLibrary("pjsua2");
		} catch (UnsatisfiedLinkError e) {
		    System.out.println("UnsatisfiedLinkError: " + e.getMessage());
		}
	
		System.out.println("Library loaded");
		// Runs even if loading pjsua2 failed, since that error is only printed.
		ep = new Endpoint();
    }
    
    MyApp() 
    {
    }

    public void init(MyAppObserver observer,
			 String app_dir)
    {
        init(observer, app_dir, false);
    }
    
    public void init(MyAppObserver observer,
			     String app_dir, 
			     boolean own_worker_thread)
    {
	MyApp.observer = observer;
	appDir = app_dir;
	
	// If creation fails, init returns before reading config, so no transports or accounts are set
	// up.
	try {
	    // Create endpoint
	    ep.libCreate();
	} catch (Exception e) {
	    return;
	}
	
	
	/*
	 *  Override log level setting
	 */
	File cfgFile = new File(appDir + "/" + configName);
	// Without a config file accCfgs stays empty, so the account loop below adds nothing and only
	// the default port is set.
	if (cfgFile.exists()) {
	    loadConfig(appDir + "/" + configName);
	}else {
	    sipTpConfig.setPort(SIP_PORT);
	}
	epConfig.getLogConfig().setLevel(LOG_LEVEL);
	epConfig.getLogConfig().setConsoleLevel(LOG_LEVEL);
	
	/*
	 *  Init endpoint
	 */
	
	LogConfig log_cfg = epConfig.getLogConfig();
	log_cfg.setWriter(this.logWriter = new MyLogWriter());
	// Masks out the CR and newline decoration bits, so each message handed to the writer carries
	// no trailing line break.
	log_cfg.setDecor(log_cfg.getDecor() &
			  ~(pj_log_decoration.PJ_LOG_HAS_CR.swigValue() |
			    pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()));
	
	UaConfig ua_cfg = epConfig.getUaConfig();
	ua_cfg.setUserAgent("Pjsua2 Android " + ep.libVersion().getFull());
	
        // With zero library threads and main-thread-only set, the library starts no worker threads
        // of its own.
        if (own_worker_thread) {
	    ua_cfg.setThreadCnt(0);
	    ua_cfg.setMainThreadOnly(true);
        }
	
	try {
	    ep.libInit( epConfig );
	} catch (Exception e) {
	    return;
	}

	/*
	 *  Create transports
	 */
	try {
	    ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, sipTpConfig);
	} catch (Exception e) {
	    System.out.println(e);
	}

	/* Add TCP transport */
	try {
	    ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, sipTpConfig);
	} catch (Exception e) {
	    System.out.println(e);
	}

	/* Add TLS transport on the next port, then restore the SIP port */
	    try {
	    	// TLS uses the port after SIP_PORT (6001), because UDP and TCP already share the
	    	// configured port.
	    	sipTpConfig.setPort(SIP_PORT + 1);
		ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, sipTpConfig);
	    } catch (Exception e) {
		System.out.println(e);
	    }
    // After this the transport config holds SIP_PORT whatever port was loaded, and that value is
    // what saveConfig writes.
    sipTpConfig.setPort(SIP_PORT);
	
	
	for (int i = 0; i < accCfgs.size(); i++) {
	    MyAccountConfig myAccCfg = accCfgs.get(i);
	    // Every saved account gets ICE and automatic video send and show turned on before it is
	    // created.
	    myAccCfg.accCfg.getNatConfig().setIceEnabled(true);
	    myAccCfg.accCfg.getVideoConfig().setAutoTransmitOutgoing(true);
	    myAccCfg.accCfg.getVideoConfig().setAutoShowIncoming(true);
	    MyAccount acc = addAcc(myAccCfg.accCfg);
	    // A failed creation skips that account's buddies, since there is no account to attach them
	    // to.
	    if (acc == null)
		continue;
	    for (int j = 0; j < myAccCfg.buddyCfgs.size(); j++) {
		acc.addBuddy(myAccCfg.buddyCfgs.get(j));
	    }
	}

	/*
	 *  Start PJSUA2
	 */
	try {
	    ep.libStart();
	} catch (Exception e) {
	    return;
	}
    }

    public MyAccount addAcc(AccountConfig accCfg)
    {
	// The account joins accList only when create succeeds; on failure the caller gets null.
	MyAccount acc = new MyAccount(accCfg);
	try {
	    acc.create(accCfg);
	} catch (Exception e) {
	    return null;
	}
	
	accList.add(acc);

	return acc;
    }
    
    public void delAcc(MyAccount acc)
    {
	accList.remove(acc);
    }

    private ArrayList<MyAccountConfig> accCfgs = new ArrayList<MyAccountConfig>();

    /**
     * Reads in a fixed order: the endpoint settings at the root, then the "SipTransport"
     * container, then the "accounts" array. An exception at any step is printed and leaves the
     * earlier parts already applied.
     */
    private void loadConfig(String configPath)
    {
	JsonDocument json = new JsonDocument();
	try {
	    /* Load file */
	    json.loadFile(configPath);
	    ContainerNode root = json.getRootContainer();
	
	    /* Read endpoint config */
	    epConfig.readObject(root);
	
	    /* Read transport config */
	    ContainerNode tnode = root.readContainer("SipTransport");
	    sipTpConfig.readObject(tnode);
	
	    /* Read account configs */
	    accCfgs.clear();
	    ContainerNode accsNode = root.readArray("accounts");
	    while (accsNode.hasUnread()) {
		MyAccountConfig acc = new MyAccountConfig();
		acc.readObject(accsNode);
		accCfgs.add(acc);
	    }
	} catch (Exception e) {
        System.out.println(e);
	}
	
	// Frees the native document whether or not reading failed.
	json.delete();
    }

    private void buildAccConfigs()
    {
	accCfgs.clear();
	for (int i = 0; i < accList.size(); i++) {
	    MyAccount acc = (MyAccount)accList.get(i);
	    MyAccountConfig accCfg = new MyAccountConfig();
	    // Stores references to the live account and buddy config objects, so later changes to them
	    // show up in the save.
	    accCfg.accCfg = acc.cfg;
	    accCfg.buddyCfgs.clear();
	    for (int j = 0; j < acc.buddyList.size(); j++) {
		MyBuddy bud = (MyBuddy)acc.buddyList.get(j);
		accCfg.buddyCfgs.add(bud.cfg);
	    }
	    accCfgs.add(accCfg);
	}
    }

    private void saveConfig(String filename)
    {
	JsonDocument json = new JsonDocument();

	try {
	    /* Write endpoint config */
	    json.writeObject(epConfig);
	
	    /* Write transport config */
	    ContainerNode tnode = json.writeNewContainer("SipTransport");
	    sipTpConfig.writeObject(tnode);
	
	    /* Write account configs */
	    buildAccConfigs();
	    ContainerNode accsNode = json.writeNewArray("accounts");
	    for (int i = 0; i < accCfgs.size(); i++) {
		MyAccountConfig my_acc_cfg;
	    
		my_acc_cfg = (MyAccountConfig)accCfgs.get(i);
		my_acc_cfg.writeObject(accsNode);
	    }
	    json.saveFile(filename);
	} catch (Exception e) {}
	
	json.delete();
    }
    
    public void handleNetworkChange()
    {
    	try
    	{
    		System.out.println("Network change detected");
    	
			// Notify the library of the IP change with default parameters
			IpChangeParam ipParam = new IpChangeParam();
			ep.handleIpChange(ipParam);
    	} catch (Exception e) {
    		System.out.println(e);
    	}
    }
    
    public void deinit()
    {
    	// Saves before destroying the library, while the account and buddy objects can still be
    	// read.
    	saveConfig(appDir + "/" + configName);
		
		Runtime.getRuntime().gc();
		
		/* Shutdown pjsua */
		try {
		    ep.libDestroy();
		} catch (Exception e) {}
	
		ep.delete();
		ep = null;
    }
}
