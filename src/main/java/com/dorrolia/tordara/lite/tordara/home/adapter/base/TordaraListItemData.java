/*
 * Wraps one TordaraData as a list item and exposes the same object to TordaraDataProvider callers.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.base;

import app.tordara.list.item.TordaraDataProvider;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

/**
 * Wraps one TordaraData. The view type and column count come from the caller, and nothing checks
 * them against the span constants.
 */
public final class TordaraListItemData extends BaseTordaraListData implements TordaraDataProvider {
  /**
   * Set once in the constructor with no null check; view type and column count stay changeable
   * through setters, but the wrapped record does not.
   */
  private final TordaraData tordara;

  private int viewType;

  private int columnNumOneRow;

  public TordaraListItemData(int viewType, int columnNumOneRow, TordaraData tordara) {
    this.tordara = tordara;
    this.viewType = viewType;
    this.columnNumOneRow = columnNumOneRow;
  }

  public final TordaraData getTordara() {
    return this.tordara;
  }

  @Override
  public int getViewType() {
    return this.viewType;
  }

  @Override
  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  @Override
  public int getColumnNumOneRow() {
    return this.columnNumOneRow;
  }

  @Override
  public void setColumnNumOneRow(int columnNumOneRow) {
    this.columnNumOneRow = columnNumOneRow;
  }

  /**
   * Delegates to getTordara, so both accessors always return the same instance.
   */
  @Override
  public TordaraData getTordaraData() {
    return getTordara();
  }
}
