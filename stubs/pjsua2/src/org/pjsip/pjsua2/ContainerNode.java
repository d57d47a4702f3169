/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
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

    public ContainerNode writeNewArray(String name) throws Exception {
        throw Endpoint.unavailable();
    }

    public boolean hasUnread() {
        return false;
    }
}
