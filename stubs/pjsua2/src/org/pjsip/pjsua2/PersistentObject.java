/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * A settings object that can be read from and written to a document.
 */
public abstract class PersistentObject {

    public void readObject(ContainerNode node) throws Exception {
        throw Endpoint.unavailable();
    }

    public void writeObject(ContainerNode node) throws Exception {
        throw Endpoint.unavailable();
    }
}
