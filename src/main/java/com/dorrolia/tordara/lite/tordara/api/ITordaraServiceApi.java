/*
 * Declares the tordara service. It covers adding and removing animated items by attribute or id,
 * fetching and reading the list, a tag-based classification lookup that answers through a
 * callback, a preview dialog and a fragment name. @Keep keeps the interface from shrinking.
 */
package com.dorrolia.tordara.lite.tordara.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

@Keep
public interface ITordaraServiceApi {
    void addTordara(AnimTordaraAttr animTordara);

    void fetchTordaraList();

    /**
     * The callback is a Kotlin Function1, so a Java lambda passed here has to return
     * Unit.INSTANCE.
     */
    void getTordaraClassificationList(String tag, Function1<? super List<TordaraData>, Unit> callback);

    TordaraListData getTordaraListData();

    boolean hasTordaraEnable();

    void removeTordara(String tordaraId);

    String tordaraListFragmentName();

    void showPreviewDialog(Context context, String title, String keepTip, TordaraData tordaraData, boolean isBoutique);
}
