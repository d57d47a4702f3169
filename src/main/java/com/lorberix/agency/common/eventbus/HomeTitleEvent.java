/*
 * Payload-free event; receivers tell it apart by its class type alone.
 */
package com.lorberix.agency.common.eventbus;

public class HomeTitleEvent {
}
