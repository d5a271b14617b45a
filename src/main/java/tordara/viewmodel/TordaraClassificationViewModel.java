package tordara.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorrolia.core.axis.Axis;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.TordaraListItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one category's tordara list into list items and publishes them through
 * tordaraListLiveData.
 */
public final class TordaraClassificationViewModel extends ViewModel {

    public final MutableLiveData<List<BaseTordaraListData>> tordaraListLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<BaseTordaraListData>> getTordaraListLiveData() {
        return tordaraListLiveData;
    }

    public final void loadTordaraByCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        ITordaraServiceApi tordaraServiceApi = Axis.Companion.getService(ITordaraServiceApi.class);
        // With no ITordaraServiceApi available, nothing is published and observers keep whatever
        // value the LiveData already held.
        if (tordaraServiceApi == null) {
            return;
        }
        tordaraServiceApi.getTordaraClassificationList(category, new Function1() {
            public final void handleTordaraList(List<TordaraData> tordaraList) {
                List data;
                // A failed load (null) publishes null and an empty result an empty list, so
                // observers clear old items instead of keeping them.
                if ((tordaraList == null) || tordaraList.isEmpty()) {
                    getTordaraListLiveData().setValue(tordaraList == null ? null : (List)(new ArrayList()));
                } else {
                    data = new ArrayList();
                    for (TordaraData it : tordaraList) {
                        // Every item gets the same 400 and 30 and wraps the TordaraData unchanged,
                        // preserving the service's order.
                        data.add(new TordaraListItemData(400, 30, it));
                    }
                    getTordaraListLiveData().setValue(data);
                }
            }

            @Override
            public Object invoke(Object o) {
                handleTordaraList((List<TordaraData>) o);
                // The callback yields no value, so it returns Unit.INSTANCE to satisfy Function1.
                return Unit.INSTANCE;
            }
        });
    }
}
