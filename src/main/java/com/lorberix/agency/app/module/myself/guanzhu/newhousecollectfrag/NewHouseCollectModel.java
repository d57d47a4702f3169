/*
 * Empty interface used as the model type argument for the fragment and the presenter.
 */
package com.lorberix.agency.app.module.myself.guanzhu.newhousecollectfrag;

public interface NewHouseCollectModel {
}
