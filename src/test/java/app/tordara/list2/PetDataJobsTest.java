/*
 * Exercises four pet-data paths against the test server: the home catalogue from
 * TordaraRepository.loadAsync, one category's pets, a group's detail through
 * TordaraDetailViewModel, and a pet's resource zip through TordaraResourceManager. Callbacks
 * arrive on other threads, so results go into CopyOnWriteArrayLists and each test blocks with
 * await until the expected number has arrived. sources sends a request through HttpMaster with
 * CACHE_NET and records where each answer came from. The tests use it to show that a differently
 * keyed request is not answered from an earlier request's cache.
 */
package app.tordara.list2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.http.call.ApiRequest;
import app.http.callback.ResultCallback;
import app.tordara.detail.TordaraDetailViewModel;
import app.tordara.domain.DomainManager;
import app.tordara.home.HomeTordaraListProtocol;
import app.tordara.home.TordaraClassificationListProtocol;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.io.FilesKt;

import lib.common.util.FileNameUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pet.download.DownloadListener;
import pet.download.TordaraResourceManager;
import testsupport.ServerTest;
import tordara.detail.TordaraDetail;
import tordara.detail.TordaraListResponse;

/** Jobs 1-4 of the pet data against the replacement server: catalogue, category, group detail, resource zip. */
@RunWith(RobolectricTestRunner.class)
public class PetDataJobsTest extends ServerTest {
    @Test
    public void homeGivesTheAssetFirstThenTheServersCategoriesAndPetsById() throws Exception {
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        TordaraRepository repository = new TordaraRepository();
        // CopyOnWriteArrayList.add always returns true, so the lambda always returns
        // Unit.INSTANCE; the conditional only turns the add into Kotlin's Unit return.
        repository.loadAsync((response, byId, remote) -> calls.add(new Object[]{response, byId, remote}) ? Unit.INSTANCE : null);
        // Two callbacks are expected: first the bundled asset, with remote false and an empty map,
        // then the server's answer with remote true.
        await(() -> calls.size() == 2);
        assertEquals(false, calls.get(0)[2]);
        assertTrue(((Map<?, ?>) calls.get(0)[1]).isEmpty());
        TordaraListResponse home = (TordaraListResponse) calls.get(1)[0];
        Map<?, ?> byId = (Map<?, ?>) calls.get(1)[1];
        assertEquals(true, calls.get(1)[2]);
        // Nine categories and one map entry per pet in the server's list; pet 1011 is called Mochi
        // in the server data.
        assertEquals(9, home.getCategories().size());
        assertEquals(home.getPetList().size(), byId.size());
        assertEquals("Mochi", ((TordaraData) byId.get("1011")).getName());
        // a pet without id is left out, the ones after it are kept
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(repository.toMap(Arrays.asList(
                new TordaraData("a", "g"), new TordaraData("", "g"), new TordaraData("b", "g"))).keySet()));
        // another type's or the recommended list is not served from this list's cache
        assertEquals(Arrays.asList(DataFrom.Net), sources(new HomeTordaraListProtocol("xx", true)));
    }

    /** Where each answer to this request with CACHE_NET came from, once the network's has come. */
    private static List<DataFrom> sources(ApiRequest<?> request) throws InterruptedException {
        List<DataFrom> from = new CopyOnWriteArrayList<>();
        // Success and error both record their source, so an error also counts as an answer.
        HttpMaster.INSTANCE.request(request, CachePolicy.CACHE_NET, new ResultCallback<Object>() {
            public void onSuccess(DataFrom source, Object result) {
                from.add(source);
            }

            public void onError(DataFrom source, HttpErrorRsp error) {
                from.add(source);
            }
        });
        // Waits only for the network's answer; a cached answer given before it would also be in
        // the list, so a result of just Net means no cache answer came first.
        await(() -> from.contains(DataFrom.Net));
        return from;
    }

    @Test
    public void aCategorysPetsComeFromPetList() throws Exception {
        List<List<TordaraData>> lists = new CopyOnWriteArrayList<>();
        // Asks for category "cats" and expects one list back, with the same add-then-Unit
        // adaptation as above.
        new TordaraRepository().getClassification("cats", list -> lists.add(list) ? Unit.INSTANCE : null);
        await(() -> lists.size() == 1);
        List<String> ids = new ArrayList<>();
        lists.get(0).forEach(p -> ids.add(p.getId()));
        // The pets must come back in the server's order: 1011, 1012, 1013.
        assertEquals(Arrays.asList("1011", "1012", "1013"), ids);
        // another order or the hidden ones are not served from this list's cache
        assertEquals(Arrays.asList(DataFrom.Net), sources(new TordaraClassificationListProtocol("cats", "name", true)));
    }

    @Test
    public void aGroupsDetailReachesTheViewModelAndAnUnknownGroupGivesNull() throws Exception {
        TordaraDetailViewModel viewModel = new TordaraDetailViewModel((Application) context);
        viewModel.requestPetDetail("102", false);
        // The live data is set asynchronously, so the test waits for a non-null detail.
        await(() -> viewModel.getDetailLiveData().getValue() != null);
        TordaraDetail detail = viewModel.getDetailLiveData().getValue();
        assertEquals("102", detail.groupId);
        assertEquals("Bolt", detail.groupName);
        assertEquals("Bolt", detail.getTordaraList().get(0).getName());

        viewModel.requestPetDetail("999", false);
        // Waits on the requesting flag rather than the value, since the value is expected to end
        // as null: the request for 999 must replace the earlier detail for 102 with null.
        await(() -> !viewModel.requesting);
        assertEquals(null, viewModel.getDetailLiveData().getValue());
    }

    @Test
    public void theZipComesFromTheSecondDomainWhenTheFirstFailsAndIsNotFetchedAgain() throws Exception {
        // baseUrl ends in a slash; dropping it gives the domain form DomainManager holds, as
        // NetworkJobsTest also expects.
        String self = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        // The current domains are saved and put back at the end, because DomainManager is shared
        // with later tests.
        String domain = DomainManager.INSTANCE.getCdnDomain(), domain2 = DomainManager.INSTANCE.getCdnDomain2();
        // Nothing is expected to listen on port 1 of localhost, so the first domain fails and the
        // download must fall back to the second.
        DomainManager.setCdnDomain("http://127.0.0.1:1");
        DomainManager.setCdnDomain2(self);
        // The resource path is URL-encoded and then Base64-encoded; the same string later names
        // the cached zip through FileNameUtil.toFileName.
        String url = Base64.getEncoder().encodeToString(
                URLEncoder.encode("pets/101/pet_.zip?v=1", "UTF-8").getBytes(StandardCharsets.UTF_8));
        List<String> results = new CopyOnWriteArrayList<>();
        DownloadListener listener = new DownloadListener() {
            public void onFailure(int code, String message) {
                results.add("failure " + code);
            }

            public void onSuccess(String parentDir, String resourceDir) {
                results.add(resourceDir);
            }
        };
        // Group 101, pet 1011; success reports the unpacked pet_1011 directory inside the resource
        // parent path.
        TordaraResourceManager.instance.getTordaraFile("101", "1011", url, listener);
        await(() -> results.size() == 1);
        String parent = TordaraResourceManager.instance.getResourceParentPath("101", "1011");
        assertEquals(new File(parent, "pet_1011").getAbsolutePath(), results.get(0));
        assertTrue(new File(parent, "pet_1011/walk_left_2.enc").isFile());

        // With both domains now unreachable, a second success can only come from the files already
        // on disk.
        DomainManager.setCdnDomain2("http://127.0.0.1:1");
        TordaraResourceManager.instance.getTordaraFile("101", "1011", url, listener);
        await(() -> results.size() == 2);
        assertEquals(results.get(0), results.get(1));

        // a zip cut short fails, and is not reported as a resource directory
        File zip = new File(parent, FileNameUtil.toFileName(url));
        // The good zip is kept so it can be written back once the truncated one has been tried.
        byte[] whole = Files.readAllBytes(zip.toPath());
        ByteArrayOutputStream cut = new ByteArrayOutputStream();
        // A one-entry zip of 40000 random bytes, seeded so it is the same on every run; random
        // data hardly compresses, so cutting at 20000 bytes lands inside the entry's data.
        try (ZipOutputStream out = new ZipOutputStream(cut)) {
            byte[] frame = new byte[40000];
            new Random(1).nextBytes(frame);
            out.putNextEntry(new ZipEntry("pet_1011/walk_left_2.enc"));
            out.write(frame);
        }
        // Deleting the unpacked directory makes the manager unpack the zip again instead of
        // reusing the directory.
        FilesKt.deleteRecursively(new File(parent, "pet_1011"));
        Files.write(zip.toPath(), Arrays.copyOf(cut.toByteArray(), 20000));
        TordaraResourceManager.instance.getTordaraFile("101", "1011", url, listener);
        await(() -> results.size() == 3);
        Files.write(zip.toPath(), whole);
        // The truncated zip is reported as a failure with code 0, not as a resource directory.
        assertEquals("failure 0", results.get(2));
        // The resource directory name is the zip's file name without its .zip extension.
        assertEquals("pet_1011", TordaraResourceManager.instance.getResourceDirName("http://h/pets/101/pet_1011.zip"));
        DomainManager.setCdnDomain(domain);
        DomainManager.setCdnDomain2(domain2);
    }
}
