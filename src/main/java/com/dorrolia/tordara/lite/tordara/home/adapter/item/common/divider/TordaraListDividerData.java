/*
 * Marks a divider row in the home list and holds only a settable view type and a settable per-row
 * column count.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.item.common.divider;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public final class TordaraListDividerData extends BaseTordaraListData {

    /**
     * 201 is the default view type for a divider, and setViewType can replace it.
     */
    private int viewType = 201;

    private int columnNumOneRow = SPAN_SIZE_COL_1;

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getColumnNumOneRow() {
        return columnNumOneRow;
    }

    @Override
    public void setColumnNumOneRow(int columnNumOneRow) {
        this.columnNumOneRow = columnNumOneRow;
    }
}
