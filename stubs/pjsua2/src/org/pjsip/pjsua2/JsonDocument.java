/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * A JSON settings document. Reading and writing need the native library.
 */
public class JsonDocument {

    public void loadFile(String filename) throws Exception {
        throw Endpoint.unavailable();
    }

    public ContainerNode getRootContainer() {
        return new ContainerNode();
    }

    public void writeObject(PersistentObject obj) throws Exception {
        throw Endpoint.unavailable();
    }

    public ContainerNode writeNewContainer(String name) throws Exception {
        throw Endpoint.unavailable();
    }

    public ContainerNode writeNewArray(String name) throws Exception {
        throw Endpoint.unavailable();
    }

    public void saveFile(String filename) throws Exception {
        throw Endpoint.unavailable();
    }

    public void delete() {
    }
}
