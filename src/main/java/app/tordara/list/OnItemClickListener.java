/*
 * Receives the bound item of a clicked row; TordaraViewHolder calls it only with non-null data.
 */
package app.tordara.list;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public interface OnItemClickListener {
    void onItemClick(BaseTordaraListData data);
}
