/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * A node of a settings document.
 */
public class ContainerNode {

    public ContainerNode readContainer(String name) throws Exception {
        throw Endpoint.unavailable();
    }

    public ContainerNode readArray(String name) throws Exception {
        throw Endpoint.unavailable();
    }

    public boolean hasUnread() {
        return false;
    }
}
