/*
 * Holds the detail screen's state and runs two separate async jobs. One is a detail request sent
 * through HttpMaster with a PetDetailProtocol built from the stored user id. The other is a
 * resource download through TordaraResourceManager. Each job has its own busy flag (requesting,
 * loading) that blocks a second start until its callback clears it through the static setters.
 * Observers get results only from the two LiveData fields: detailLiveData gets the parsed detail,
 * or null on error, and resourceLiveData gets the resource directory on success.
 */
package app.tordara.detail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountStore;

import pet.download.DownloadListener;
import pet.download.TordaraResourceManager;
import app.tordara.detail.net.PetDetailProtocol;
import tordara.detail.TordaraDetail;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import app.http.callback.ResultCallback;

public final class TordaraDetailViewModel extends AndroidViewModel {
    /**
     * Set by downloadResource and cleared by either download callback; while it is true, further
     * download calls only log their inputs.
     */
    public boolean loading;
    /**
     * Guards requestPetDetail the same way for the network request, and is reset in both onSuccess
     * and onError so a later request can run.
     */
    public boolean requesting;
    /**
     * A null value posted here marks a failed request, so observers must handle null as the error
     * case.
     */
    public final MutableLiveData<TordaraDetail> detailLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> resourceLiveData = new MutableLiveData<>();

    public TordaraDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final MutableLiveData<String> getResourceLiveData() {
        return this.resourceLiveData;
    }

    public final MutableLiveData<TordaraDetail> getDetailLiveData() {
        return this.detailLiveData;
    }

    public final void requestPetDetail(final String groupId, boolean refresh) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // A call made while another is in flight is dropped, not queued, even if its groupId or
        // refresh differs.
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        // The user id is read from AccountStore when the call is made, not when the view model is
        // created; refresh goes to the protocol unchanged.
        HttpMaster.INSTANCE.request(new PetDetailProtocol(AccountStore.getUserId(), groupId, refresh), new ResultCallback<TordaraDetail>() {
            @Override // app.http.callback.ResultCallback
            public void onSuccess(DataFrom dataFrom, TordaraDetail data) {
                // The flag is cleared before publishing, so an observer that reacts to the new
                // value can start another request straight away.
                TordaraDetailViewModel.setRequesting(TordaraDetailViewModel.this, false);
                FMLog.INSTANCE.info(Intrinsics.stringPlus("getPetDetail success ", data));
                TordaraDetailViewModel.this.getDetailLiveData().setValue(data);
            }

            @Override // app.http.callback.ResultCallback
            public void onError(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                TordaraDetailViewModel.setRequesting(TordaraDetailViewModel.this, false);
                FMLog.INSTANCE.info("getPetDetail failed " + (httpErrorRsp == null ? null : httpErrorRsp.message) + ", " + (httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null));
                // Publishing null replaces any detail shown before, so observers can tell a
                // failure from an earlier success.
                TordaraDetailViewModel.this.getDetailLiveData().setValue(null);
            }
        });
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, refresh was omitted and becomes false.
     */
    public static void requestPetDetail$default(TordaraDetailViewModel viewModel, String groupId, boolean refresh, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            refresh = false;
        }
        viewModel.requestPetDetail(groupId, refresh);
    }

    public final void downloadResource(final String groupId, final String tordaraId, final String url) {
        // All three inputs must be non-null and no download may be running; otherwise nothing
        // starts and the inputs are logged instead.
        if (groupId != null && tordaraId != null && url != null && !this.loading) {
            this.loading = true;
            TordaraResourceManager.instance.getTordaraFile(groupId, tordaraId, url, new DownloadListener() {
                @Override // pet.download.DownloadListener
                public void onFailure(int errorCode, String message) {
                    Intrinsics.checkNotNullParameter(message, "message");
                    TordaraDetailViewModel.setLoading(TordaraDetailViewModel.this, false);
                    FMLog.INSTANCE.info("download resource failed");
                }

                @Override // pet.download.DownloadListener
                public void onSuccess(String resourceParentPath, String resourceDir) {
                    Intrinsics.checkNotNullParameter(resourceParentPath, "resourceParentPath");
                    Intrinsics.checkNotNullParameter(resourceDir, "resourceDir");
                    FMLog.INSTANCE.info("download resource onSuccess");
                    TordaraDetailViewModel.setLoading(TordaraDetailViewModel.this, false);
                    // postValue hands the directory over to the main thread, so this works from
                    // whichever thread the listener calls back on. On failure nothing is posted,
                    // and observers keep the previous value.
                    TordaraDetailViewModel.this.getResourceLiveData().postValue(resourceDir);
                }
            });
            return;
        }
        FMLog.INSTANCE.info("groupId=" + ((Object) groupId) + ", id=" + ((Object) tordaraId) + ", url=" + ((Object) url) + ", loading=" + this.loading);
    }

    /**
     * The anonymous callbacks use these static setters to clear the busy flags on the outer
     * instance.
     */
    public static final void setLoading(TordaraDetailViewModel viewModel, boolean loading) {
        viewModel.loading = loading;
    }

    public static final void setRequesting(TordaraDetailViewModel viewModel, boolean requesting) {
        viewModel.requesting = requesting;
    }
}
