/*
 * Holds one module of the list: its id, its title, a slide flag, optional title and divider items,
 * and two item lists. It is itself a BaseTordaraListData, so a module can sit in the same list as
 * its items. Its own view type and column count are plain mutable fields with defaults.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.base;

import java.util.ArrayList;
import java.util.List;

public class BaseTordaraListModuleData extends BaseTordaraListData {
  private String moduleId;

  private String title;

  private boolean supportSlide;

  private BaseTordaraListData titleData;

  /**
   * Defaults to SPAN_SIZE_COL_1, which at 60 is the widest of the span constants.
   */
  private int columnNumOneRow = SPAN_SIZE_COL_1;

  private int viewType = 300;

  /**
   * Both lists start empty rather than null. The setters store any list passed, including null,
   * and the getters return the stored list itself, so a caller that edits it edits this module.
   */
  private List<BaseTordaraListData> showItemList = new ArrayList<>();

  private List<BaseTordaraListData> allItemList = new ArrayList<>();

  /**
   * Starts at -1; this class only stores and returns it.
   */
  private int showCount = -1;

  private BaseTordaraListData dividerData;

  public final String getModuleId() {
    return this.moduleId;
  }

  public final void setModuleId(String moduleId) {
    this.moduleId = moduleId;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final boolean getSupportSlide() {
    return this.supportSlide;
  }

  public final void setSupportSlide(boolean supportSlide) {
    this.supportSlide = supportSlide;
  }

  public final BaseTordaraListData getTitleData() {
    return this.titleData;
  }

  public final void setTitleData(BaseTordaraListData titleData) {
    this.titleData = titleData;
  }

  @Override
  public int getColumnNumOneRow() {
    return this.columnNumOneRow;
  }

  @Override
  public void setColumnNumOneRow(int columnNumOneRow) {
    this.columnNumOneRow = columnNumOneRow;
  }

  @Override
  public int getViewType() {
    return this.viewType;
  }

  @Override
  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  public final List<BaseTordaraListData> getShowItemList() {
    return this.showItemList;
  }

  public final void setShowItemList(List<BaseTordaraListData> showItemList) {
    this.showItemList = showItemList;
  }

  public final List<BaseTordaraListData> getAllItemList() {
    return this.allItemList;
  }

  public final void setAllItemList(List<BaseTordaraListData> allItemList) {
    this.allItemList = allItemList;
  }

  public final int getShowCount() {
    return this.showCount;
  }

  public final void setShowCount(int showCount) {
    this.showCount = showCount;
  }

  public final BaseTordaraListData getDividerData() {
    return this.dividerData;
  }

  public final void setDividerData(BaseTordaraListData dividerData) {
    this.dividerData = dividerData;
  }
}
