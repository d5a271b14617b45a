/*
 * Adapts a network ResultCallback for a list of TordaraData to one Kotlin function: each outcome
 * is logged, then the function gets the list on success or null on error, so it must handle both.
 */
package app.tordara.list2;

import app.http.callback.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Forwards a successful classification list; on error the callback gets null.
 */
public final class ClassificationCallback implements ResultCallback<List<TordaraData>> {
    /**
     * May be null; both handlers check it before invoking, so a null function simply drops the
     * result.
     */
    public final Function1<List<TordaraData>, Unit> callback;

    public ClassificationCallback(Function1<? super List<TordaraData>, Unit> function1) {
        // The double cast turns the wildcard type into an exact one; it is unchecked, and the
        // function is only ever given lists.
        this.callback = (Function1<List<TordaraData>, Unit>) (Function1) function1;
    }

    @Override
    public void onError(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
        // A null error response is logged as code=null and msg=null instead of failing.
        FMLog.INSTANCE.info("getTordaraClassificationList failed " + dataFrom + ", code=" + (httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
        if (callback != null) {
            callback.invoke(null);
        }
    }

    @Override
    public void onSuccess(DataFrom dataFrom, List<TordaraData> list) {
        FMLog.INSTANCE.info("getTordaraClassificationList success " + dataFrom + ", resp=" + list);
        Function1<List<TordaraData>, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(list);
        }
    }
}
