package com.lorberix.agency.app.module.home.workbench;

/**
 * Model type for the workbench. It declares no members yet.
 */
public interface WorkBenchModel {
}
