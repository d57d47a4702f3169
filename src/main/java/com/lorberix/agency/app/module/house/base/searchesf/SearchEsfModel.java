/*
 * Empty model contract; the presenter builds its requests without it.
 */
package com.lorberix.agency.app.module.house.base.searchesf;

public interface SearchEsfModel {
}
