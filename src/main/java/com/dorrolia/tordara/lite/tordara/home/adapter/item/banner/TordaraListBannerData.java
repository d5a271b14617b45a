/*
 * Holds one banner entry for the home list: an image URL, a jump URL, a view type set at
 * construction but changeable, a per-row column count and an ad id. The ListItem and base-class
 * overrides read these fields directly, and getId reports the ad id.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.item.banner;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import app.tordara.list.item.ListItem;

public final class TordaraListBannerData extends BaseTordaraListData implements ListItem {

    private String imageUrl;

    private String jumpUrl;

    private int viewType;

    private int columnNumOneRow;

    private int adId;

    public TordaraListBannerData(int viewType) {
        this.viewType = viewType;
        this.columnNumOneRow = SPAN_SIZE_COL_1;
        // -1 marks an entry with no ad id, and both getId and getAdId return it until setAdId is
        // called.
        this.adId = -1;
    }

    public final int getAdId() {
        return adId;
    }

    @Override
    public int getColumnNumOneRow() {
        return columnNumOneRow;
    }

    @Override
    public int getId() {
        return adId;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public String getUrl() {
        String url = jumpUrl;
        if (url == null) {
            url = "";
        }
        return url;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public final void setAdId(int adId) {
        this.adId = adId;
    }

    @Override
    public void setColumnNumOneRow(int columnNumOneRow) {
        this.columnNumOneRow = columnNumOneRow;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
