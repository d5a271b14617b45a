package app.tordara.list.item;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

public interface TordaraDataProvider {

    /**
     * Returns the TordaraData behind this item.
     */
    TordaraData getTordaraData();
}
