/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

/**
 * Account settings.
 */
public class AccountConfig extends PersistentObject {

    private String idUri;

    public void setIdUri(String value) {
        idUri = value;
    }

    private final AccountRegConfig regConfig = new AccountRegConfig();
    private final AccountSipConfig sipConfig = new AccountSipConfig();
    private final AccountNatConfig natConfig = new AccountNatConfig();
    private final AccountVideoConfig videoConfig = new AccountVideoConfig();

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    public AccountNatConfig getNatConfig() {
        return natConfig;
    }

    public AccountVideoConfig getVideoConfig() {
        return videoConfig;
    }
}
