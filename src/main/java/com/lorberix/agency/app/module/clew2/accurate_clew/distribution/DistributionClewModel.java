package com.lorberix.agency.app.module.clew2.accurate_clew.distribution;

/**
 * Model type for DistributionClewPresenter; it declares no methods.
 */
public interface DistributionClewModel {
}
