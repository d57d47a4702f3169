/*
 * Empty marker type that fills the model slot of the community-search MVP trio.
 */
package com.lorberix.agency.app.module.house.selectxq;

public interface SelectXqModel {
}
