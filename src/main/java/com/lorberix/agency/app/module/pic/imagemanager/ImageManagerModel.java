/*
 * Empty model type that fills the MVP generics; the presenter builds its requests directly.
 */
package com.lorberix.agency.app.module.pic.imagemanager;

public interface ImageManagerModel {
}
