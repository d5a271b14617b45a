/*
 * Base for items of a multi-type list: subclasses supply the view type and the columns per row,
 * and getItemType forwards the view type to the adapter library's MultiItemEntity contract. Each
 * item also carries an index and a reference to a module item.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.base;

import app.core.device.list.data.BaseItemData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseTordaraListData extends BaseItemData implements MultiItemEntity {
  public static final Companion Companion = new Companion();

  /**
   * Each SPAN_SIZE_COL_n equals 60 / n; for example SPAN_SIZE_COL_3 is 20, so three such items sum
   * to 60.
   */
  public static final int SPAN_SIZE_COL_1 = 60;

  public static final int SPAN_SIZE_COL_2 = 30;

  public static final int SPAN_SIZE_COL_3 = 20;

  public static final int SPAN_SIZE_COL_4 = 15;

  public static final int SPAN_SIZE_COL_5 = 12;

  public static final int SPAN_SIZE_COL_6 = 10;

  private int index;

  private BaseTordaraListModuleData moduleData;

  public BaseTordaraListData() {
  }

  public abstract int getColumnNumOneRow();

  public abstract void setColumnNumOneRow(int columnNumOneRow);

  public abstract int getViewType();

  public abstract void setViewType(int viewType);

  public final int getIndex() {
    return this.index;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final BaseTordaraListModuleData getModuleData() {
    return this.moduleData;
  }

  public final void setModuleData(BaseTordaraListModuleData moduleData) {
    this.moduleData = moduleData;
  }

  /**
   * Returns the same value as getViewType, so changing the view type also changes the reported
   * item type.
   */
  @Override
  public int getItemType() {
    return getViewType();
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
