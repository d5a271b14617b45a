package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import app.account.AccountModel;
import app.tordara.detail.TordaraDetailViewModel;
import app.tordara.domain.DomainManager;
import app.tordara.purchase.ClearCacheStep;
import app.tordara.purchase.PurchaseChain;

import com.dorrolia.core.axis.Axis;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import pet.download.DownloadListener;
import pet.download.TordaraResourceManager;

import stubserver.ReplacementServer;

/** Base of the tests against the replacement server, which DorroLiaApp's HttpMaster points at; keeps the EventBus events. */
public abstract class ServerTest {
    protected final List<Object> events = new CopyOnWriteArrayList<>();
    protected Context context;
    protected ReplacementServer server;
    /** The CDN domains as the app set them, put back after a test that changes them. */
    private final String[] domains = {DomainManager.INSTANCE.getCdnDomain(), DomainManager.INSTANCE.getCdnDomain2()};

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        server = ReplacementServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
        DomainManager.setCdnDomain(domains[0]);
        DomainManager.setCdnDomain2(domains[1]);
    }

    /** Axis's registered services, for a test that swaps or drops one. */
    @SuppressWarnings("unchecked")
    protected static Map<Class<?>, Object> axisServices() throws Exception {
        Field services = Axis.class.getDeclaredField("services");
        services.setAccessible(true);
        return (Map<Class<?>, Object>) services.get(null);
    }

    /** Takes every pet off the desktop. */
    protected static void closeAllPets() {
        TordaraManager.INSTANCE.getDesktopShimejisCopy().forEach(a -> TordaraManager.INSTANCE.removeTordara(a.getTordaraId()));
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** Runs the main looper until done holds, for at most 5 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper, moving the clock on (requests retry after 1 s, delayed checks run), until done holds; at most 10 s. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected boolean posted(Class<?> type) {
        return events.stream().anyMatch(type::isInstance);
    }

    /** Logs out once AccountModel has read its cached oauth (on a worker, as it loads); the events so far are dropped. */
    protected void logOutOnceLoaded() throws Exception {
        Field loaded = AccountModel.class.getDeclaredField("oauthLoaded");
        loaded.setAccessible(true);
        await(() -> {
            try {
                return loaded.getBoolean(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        AccountModel.INSTANCE.logout(false);
        events.clear();
    }

    /** The purchase chain as a new process has it: not run yet, its domain step queued, no domain request out. */
    protected static void purchaseChainNotRunYet() {
        PurchaseChain.started = false;
        PurchaseChain.steps.clear();
        PurchaseChain.steps.offer(new ClearCacheStep());
        DomainManager.requesting = false;
    }

    /** Each group's pet, the first of its detail, with its resource zip downloaded. */
    protected List<TordaraData> downloaded(String... groups) throws Exception {
        List<TordaraData> pets = new ArrayList<>();
        for (String group : groups) {
            TordaraDetailViewModel viewModel = new TordaraDetailViewModel((Application) context);
            viewModel.requestPetDetail(group, false);
            await(() -> viewModel.getDetailLiveData().getValue() != null);
            pets.add(viewModel.getDetailLiveData().getValue().getTordaraList().get(0));
            download(pets.get(pets.size() - 1));
        }
        return pets;
    }

    /** Downloads the pet's resource zip from the replacement server, as the preview does before a pet goes out. */
    protected static void download(TordaraData pet) throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> done = new CopyOnWriteArrayList<>();
        TordaraResourceManager.instance.getTordaraFile(pet.getGroupId(), pet.getId(), pet.getResourcesUrl(), new DownloadListener() {
            public void onFailure(int code, String message) {
            }

            public void onSuccess(String parentDir, String resourceDir) {
                done.add(resourceDir);
            }
        });
        await(() -> !done.isEmpty());
    }
}
