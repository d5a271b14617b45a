package app.tordara.list2;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import tordara.detail.TordaraDetail;
import tordara.detail.TordaraListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Shimeji数据接口
 * 定义了获取首页&详情的请求方法
 */
public interface TordaraApi {

    /**
     * 获取首页数据
     * @param lang 语言代码
     * @param forceRefresh 是否强制刷新
     * @return TordaraListResponse Call对象
     */
    @GET("/v5/pet/home")
    Call<HttpResponse<TordaraListResponse>> fetchHome(
            @Query("token") String lang,
            @Query("force") boolean forceRefresh
    );

    /**
     * 获取Shimeji详情
     * @param groupId Shimeji组ID
     * @param lang 语言代码
     * @param forceRefresh 是否强制刷新
     * @return TordaraDetail Call对象
     */
    @GET("/v5/pet/detail/{groupId}")
    Call<HttpResponse<TordaraDetail>> fetchDetail(
            @Path("groupId") String groupId,
            @Query("token") String lang,
            @Query("force") boolean forceRefresh
    );

    /**
     * 获取Shimeji列表
     * @param tags 分类
     * @param page 页码
     * @param pageSize 每页大小
     * @param token 语言代码
     * @param forceRefresh 是否强制刷新
     * @return List<TordaraData> Call对象
     */
    @GET("/v5/pet/list")
    Call<HttpResponse<List<TordaraData>>> fetchList(
            @Query("category") String tags,
            @Query("page") int page,
            @Query("size") int pageSize,
            @Query("token") String token,
            @Query("force") boolean forceRefresh
    );

}
