/*
 * Empty view contract that adds nothing to BaseView for the image viewer.
 */
package com.lorberix.agency.app.module.pic.lookpic;

import framework.mvp1.base.f.BaseView;

public interface LookPicView extends BaseView {
}
