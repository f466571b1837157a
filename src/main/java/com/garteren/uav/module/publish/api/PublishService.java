/*
 * Retrofit declarations for the publish endpoints; every method is a multipart POST whose parts
 * all come from one map, with paths resolved against the base URL that PublishApiFactory supplies.
 */
package com.garteren.uav.module.publish.api;

import com.garteren.uav.bean.SimpleResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface PublishService {
    @Multipart
    @POST("Release/AddQuestion")
    Observable<SimpleResponse> publishQuestion(@PartMap() Map<String, RequestBody> map);

    /**
     * Unlike its neighbours, this reply is parsed as SimpleResponse<String>.
     */
    @Multipart
    @POST("Release/AddArticles")
    Observable<SimpleResponse<String>> publishVideo(@PartMap() Map<String, RequestBody> map);

    @Multipart
    @POST("Fortythree/AddTeamService")
    Observable<SimpleResponse> addTeamService(@PartMap() Map<String, RequestBody> map);

    @Multipart
    @POST("Release/AddDemand")
    Observable<SimpleResponse> addneed(@PartMap() Map<String, RequestBody> map);

    @Multipart
    @POST("Fortythree/AddTeamMaterial")
    Observable<SimpleResponse> addTeamMaterial(@PartMap() Map<String, RequestBody> map);

    @Multipart
    @POST("Fortythree/AddTeamMaterialArticles")  //组队发表文章
    Observable<SimpleResponse> addArticle(@PartMap() Map<String, RequestBody> map);

    @Multipart
    @POST("Web/CollegeMemberApply")
    Observable<SimpleResponse> CollegeMemberApply(@PartMap() Map<String, RequestBody> map);
}
