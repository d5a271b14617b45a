/*
 * Loads the home pet list in two phases inside one IO-priority task: a bundled asset is parsed and
 * its result posted to the task executor with flag false, then a network request reports with flag
 * true. Each phase may replace cache with an id-keyed map of the pet list, and every callback gets
 * the cache as it is at call time, even when the response is null. The loading flag stops a second
 * network request from starting while one is pending. getClassification is a separate path that
 * sends a category request through ClassificationCallback.
 */
package app.tordara.list2;

import app.device.GsonUtil;
import app.device.LocaleInfo;
import d.f.d.app.AppState;
import app.device.task.ThreadUtil;
import app.device.task.queue.PriorityTask;
import tordara.detail.TordaraListResponse;
import app.tordara.home.HomeTordaraListProtocol;
import app.tordara.home.TordaraClassificationListProtocol;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.http.callback.ResultCallback;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the last parsed map, keyed by tordara id. It starts empty, so a callback that fires before
 * any successful load gets an empty map.
 */
public final class TordaraRepository {
    /**
     * Replaced as a whole, never changed in place, by the IO task, the network handlers and
     * nothing else.
     */
    public Map<String, TordaraData> cache = MapsKt.emptyMap();
    /**
     * Set only in fetchRemote and cleared by both of its handlers.
     */
    public boolean loading;

    /**
     * 加载Shimeji列表数据
     * 先从资源文件加载，再从网络加载最新数据
     */
    public final void loadAsync(Function3<? super TordaraListResponse, ? super Map<String, TordaraData>, ? super Boolean, Unit> callback) {
        // The local post is queued before the request is sent, but the two callbacks run on
        // different paths, so their order is not fixed by this code.
        ThreadUtil.postTask(new PriorityTask(NGRunnableEnum.IO) {
            @Override
            public void run() {
                // readDefaultAsset rethrows any read failure, so a missing or unreadable asset
                // ends the task here and fetchRemote is never reached.
                loadLocal(callback);  // 先从本地资源加载
                fetchRemote(callback);  // 再从网络获取最新数据
            }
        });
    }

    /**
     * 根据分类获取Shimeji列表数据
     */
    public final void getClassification(String category, Function1<? super List<TordaraData>, Unit> function1) {
        Intrinsics.checkNotNullParameter(category, "category");
        TordaraClassificationListProtocol tordaraClassificationListProtocol = new TordaraClassificationListProtocol(category, LocaleInfo.INSTANCE.getLanguage(), false, 4, null);
        // The function gets the list on success or null on error, both through
        // ClassificationCallback.
        HttpMaster.INSTANCE.request(tordaraClassificationListProtocol, CachePolicy.CACHE_NET, new ClassificationCallback(function1));
    }

    /**
     * 从本地assets加载shimeji列表数据
     * 读取default_shimeji文件，解析为ShimejiListResponse并更新缓存
     */
    public final void loadLocal(Function3<? super TordaraListResponse, ? super Map<String, TordaraData>, ? super Boolean, Unit> callback) {
        String readDefaultAsset = readDefaultAsset();  // 读取assets文件内容
        // An empty asset skips both the cache update and the callback, so the caller hears nothing
        // from the local phase.
        if (readDefaultAsset.length() == 0) {
            return;
        }
        TordaraListResponse tordaraListResponse = (TordaraListResponse) GsonUtil.INSTANCE.fromJson(readDefaultAsset, TordaraListResponse.class);  // 解析JSON

        // A non-null but empty pet list still replaces the cache with an empty map here, unlike
        // the network path, which keeps the old cache in that case.
        if (!(tordaraListResponse == null || tordaraListResponse.getPetList() == null)) {
            this.cache = toMap(tordaraListResponse.getPetList());  // 更新缓存
        }
        // The lambda reads cache when it runs, so if the network phase has already replaced it,
        // the local callback sees the newer map; the callback also runs when the parsed response
        // is null.
        FMTaskExecutor.Companion.getInstance().post(() -> notifyLocalLoaded(callback, tordaraListResponse, this));  // 通知加载完成
    }

    /**
     * 通知本地数据加载完成
     */
    public static final void notifyLocalLoaded(Function3 callback, TordaraListResponse tordaraListResponse, TordaraRepository tordaraRepository) {
        Intrinsics.checkNotNullParameter(tordaraRepository, "this$0");
        if (callback != null) {
            callback.invoke(tordaraListResponse, tordaraRepository.cache, false);
        }
    }

    /**
     * 从网络获取shimeji列表数据
     * 根据应用前后台状态选择不同的缓存策略
     */
    public final void fetchRemote(Function3<? super TordaraListResponse, ? super Map<String, TordaraData>, ? super Boolean, Unit> callback) {
        // Calls made while a request is in flight return without ever invoking callback. Both
        // onError and onSuccess clear loading; without that, no later call would fetch.
        if (this.loading) {
            return;
        }
        // Set before the request so any call made while it is pending returns at the check above.
        this.loading = true;
        HomeTordaraListProtocol homeTordaraListProtocol = new HomeTordaraListProtocol(LocaleInfo.INSTANCE.getLanguage(), false, 2, null);
        CachePolicy policy = AppState.instance.isInForeground() ? CachePolicy.ONLY_NET : CachePolicy.CACHE_NET;  // 前台仅网络，后台缓存+网络
        HttpMaster.INSTANCE.request(homeTordaraListProtocol, policy, new ResultCallback<TordaraListResponse>() {  // 发起网络请求

            @Override
            public void onError(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                // Cleared before the callback, so a callback that calls fetchRemote again can
                // start a new request.
                TordaraRepository.this.setLoading(false);
                FMLog.INSTANCE.info("getTordaraList failed " + dataFrom + ", code=" + (httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
                if (callback != null) {
                    // On error the caller still gets the last cache, from the asset or an earlier
                    // fetch, with a null response.
                    callback.invoke(null, TordaraRepository.this.cache, true);
                }
            }

            @Override
            public void onSuccess(DataFrom dataFrom, TordaraListResponse tordaraListResponse) {
                // 请求成功后的处理逻辑
                TordaraRepository.this.setLoading(false);  // 标记加载完成
                if (tordaraListResponse != null) {
                    // Only network responses are marked expanded; the asset response from
                    // loadLocal is passed on as parsed.
                    tordaraListResponse.setExpanded(true);  // 设置展开状态
                }
                List<TordaraData> petList;
                // True only for a non-null response whose pet list has at least one entry; for
                // example, an empty list keeps the previous cache while the response is still
                // passed to the callback.
                if ((tordaraListResponse == null || (petList = tordaraListResponse.getPetList()) == null || petList.isEmpty()) ? false : true) {
                    TordaraRepository tordaraRepository = TordaraRepository.this;
                    List itList = tordaraListResponse.getPetList();
                    Intrinsics.checkNotNull(itList);
                    tordaraRepository.cache = tordaraRepository.toMap(itList);  // 更新缓存
                }
                FMLog.INSTANCE.info("getTordaraList success " + dataFrom + ", resp=" + tordaraListResponse);
                if (callback != null) {
                    callback.invoke(tordaraListResponse, TordaraRepository.this.cache, true);
                }
            }
        });
    }

    /**
     * 从assets读取default_shimeji文件内容
     */
    public final String readDefaultAsset() {
        // Reads the asset named default_tordara line by line and joins the lines with no
        // separator, since readLine drops the line breaks.
        try {
            // 从assets目录读取default_shimeji文件
            StringBuilder sb = new StringBuilder();
            InputStream open = AppState.instance.getContext().getAssets().open("default_tordara");
            Intrinsics.checkNotNullExpressionValue(open, "RuntimeContext.applicati\u2026s.open(\"default_tordara\")");
            InputStream inputStream = open;
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine != null) {
                            sb.append(readLine);  // 逐行读取并拼接
                        } else {
                            break;
                        }
                    }
                } catch (Throwable th) {
                    // closeFinally closes the reader and, if closing fails, adds that failure as
                    // suppressed to th before th is rethrown.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                CloseableKt.closeFinally(bufferedReader, null);  // 关闭资源
            } catch (Throwable th2) {
                CloseableKt.closeFinally(inputStream, th2);
                throw th2;
            }
            CloseableKt.closeFinally(inputStream, null);  // 关闭输入流

            // Logs the whole asset text on each read.
            FMLog.INSTANCE.info(Intrinsics.stringPlus("assets string : ", sb));
            String stringBuilder = sb.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuilder, "stringBuilder.toString()");
            return stringBuilder;
        } catch (Throwable th3) {
            // Every failure, including a missing asset, is rethrown unchanged, with no fallback to
            // an empty string.
            throw rethrow(th3);
        }
    }

    /**
     * Entries whose id is null or empty are dropped; for duplicate ids the later entry wins, e.g.
     * ids a, empty, a give one key a mapped to the third item.
     */
    public final Map<String, TordaraData> toMap(List<TordaraData> list) {
        Map<String, TordaraData> map;
        ArrayList arrayList = new ArrayList();
        for (TordaraData tordaraData : list) {
            CharSequence id = tordaraData.getId();
            if (!(id != null && id.length() > 0)) {
                continue;
            }
            arrayList.add(tordaraData);
        }
        // The filtered list is a Collection, so its real size is used as the capacity and 10 is
        // never used.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator itList = arrayList.iterator();
        while (itList.hasNext()) {
            TordaraData tordaraData = (TordaraData) itList.next();
            Pair to = TuplesKt.to(tordaraData.getId(), tordaraData);

            collection.add(to);
        }
        map = MapsKt.toMap((List) collection);
        return map;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    // 以非受检方式重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable escape without a throws clause; the method
        // never returns, and its return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
