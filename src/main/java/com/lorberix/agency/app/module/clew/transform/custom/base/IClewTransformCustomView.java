package com.lorberix.agency.app.module.clew.transform.custom.base;

import framework.mvp1.base.f.BaseView;

/**
 * Adds nothing to BaseView; this screen needs no extra view callbacks.
 */
public interface IClewTransformCustomView extends BaseView {
}
