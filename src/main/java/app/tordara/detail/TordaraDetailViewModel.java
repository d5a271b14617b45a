package app.tordara.detail;

import android.app.Application;

import b.p.a;
import b.p.q;

import app.account.AccountStore;

import pet.download.DownloadListener;
import pet.download.TordaraResourceManager;
import app.tordara.detail.net.PetDetailProtocol;
import tordara.detail.TordaraDetail;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import e.n.c.h_2;

import app.http.callback.ResultCallback;

/**
 * Holds the latest pet detail and the directory of downloaded resources. The two flags allow at
 * most one detail request and one download at a time.
 */
public final class TordaraDetailViewModel extends a {
    public boolean loading;
    public boolean requesting;
    public final q<TordaraDetail> detailLiveData = new q();
    public final q<String> resourceLiveData = new q();

    public TordaraDetailViewModel(Application application) {
        super(application);
        h_2.e(application, "application");
    }

    public final q<String> getResourceLiveData() {
        return this.resourceLiveData;
    }

    public final q<TordaraDetail> getDetailLiveData() {
        return this.detailLiveData;
    }

    /**
     * A call made while a request is outstanding is dropped, not queued, even if its groupId
     * differs. Both callbacks clear the flag before publishing.
     */
    public final void requestPetDetail(final String groupId, boolean z) {
        h_2.e(groupId, "groupId");
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        HttpMaster.INSTANCE.request(new PetDetailProtocol(AccountStore.getUserId(), groupId, z), new ResultCallback<TordaraDetail>() {
            @Override // app.http.callback.ResultCallback
            public void onSuccess(DataFrom dataFrom, TordaraDetail data) {
                TordaraDetailViewModel.setRequesting(TordaraDetailViewModel.this, false);
                FMLog.INSTANCE.log(h_2.k("getPetDetail success ", data));
                TordaraDetailViewModel.this.getDetailLiveData().n(data);
            }

            @Override // app.http.callback.ResultCallback
            public void onError(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                TordaraDetailViewModel.setRequesting(TordaraDetailViewModel.this, false);
                FMLog.INSTANCE.log("getPetDetail failed " + (httpErrorRsp == null ? null : httpErrorRsp.message) + ", " + (httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null));
                // On failure the detail holder receives null, so observers have to treat null as a
                // failed load.
                TordaraDetailViewModel.this.getDetailLiveData().n(null);
            }
        });
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, z was omitted and becomes false.
     */
    public static void requestPetDetail$default(TordaraDetailViewModel tordaraDetailViewModel, String str, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        tordaraDetailViewModel.requestPetDetail(str, z);
    }

    /**
     * Any null argument, or a download already running, only logs and returns. Nothing is
     * published to resourceLiveData in that case.
     */
    public final void downloadResource(final String groupId, final String tordaraId, final String url) {
        if (groupId != null && tordaraId != null && url != null && !this.loading) {
            this.loading = true;
            TordaraResourceManager.INSTANCE.getTordaraFile(groupId, tordaraId, url, new DownloadListener() {
                @Override // pet.download.DownloadListener
                public void onFailure(int i, String message) {
                    h_2.e(message, "message");
                    // Failure only resets the flag and logs, so observers of resourceLiveData get
                    // no signal and a later call may retry.
                    TordaraDetailViewModel.setLoading(TordaraDetailViewModel.this, false);
                    FMLog.INSTANCE.log("download resource failed");
                }

                @Override // pet.download.DownloadListener
                public void onSuccess(String str, String resourceDir) {
                    h_2.e(str, "resourceParentPath");
                    h_2.e(resourceDir, "resourceDir");
                    FMLog.INSTANCE.log("download resource onSuccess");
                    TordaraDetailViewModel.setLoading(TordaraDetailViewModel.this, false);
                    TordaraDetailViewModel.this.getResourceLiveData().l(resourceDir);
                }
            });
            return;
        }
        FMLog.INSTANCE.log("groupId=" + ((Object) groupId) + ", id=" + ((Object) tordaraId) + ", url=" + ((Object) url) + ", loading=" + this.loading);
    }

    /**
     * Static setters let the anonymous callbacks clear the flags.
     */
    public static final void setLoading(TordaraDetailViewModel viewModel, boolean z) {
        viewModel.loading = z;
    }

    public static final void setRequesting(TordaraDetailViewModel viewModel, boolean z) {
        viewModel.requesting = z;
    }
}
