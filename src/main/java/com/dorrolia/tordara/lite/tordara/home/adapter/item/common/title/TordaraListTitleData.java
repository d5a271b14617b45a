/*
 * Holds a section title row for the home list: its text, a flag for showing more, a view type and
 * a per-row column count.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.item.common.title;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import kotlin.jvm.internal.Intrinsics;

public class TordaraListTitleData extends BaseTordaraListData {

    /**
     * 200 is the default view type here, and setViewType can replace it.
     */
    private int viewType = 200;

    private int columnNumOneRow = SPAN_SIZE_COL_1;

    /**
     * False until setShowMore(true) is called.
     */
    private boolean showMore;

    /**
     * Starts empty and stays non-null, because setTitle throws on null.
     */
    private String title = "";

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

    public final boolean getShowMore() {
        return showMore;
    }

    public final String getTitle() {
        return title;
    }

    public final void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
