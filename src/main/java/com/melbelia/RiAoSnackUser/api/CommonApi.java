/*
 * Shared Retrofit endpoints for phone and code checks, SMS codes, ad lists, an upload token,
 * courier companies and an award amount, each returning an RxJava Observable of a JsonResult.
 */
package com.melbelia.RiAoSnackUser.api;

import com.melbelia.RiAoSnackUser.dto.AdListDto;
import com.melbelia.RiAoSnackUser.dto.AwardDto;
import com.melbelia.RiAoSnackUser.dto.CompanyStrDto;
import com.melbelia.RiAoSnackUser.dto.QiniuDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonApi {
    //检查
    @FormUrlEncoded
    @POST("common/check_phone.json")
    Observable<JsonResult<String>> checkPhone(@Field("phone") String phone,
                                              @Field("code") String code);


    /**
     * Sends mobile and type as form fields; Retrofit leaves a null argument out of the body rather
     * than sending it empty.
     */
    @FormUrlEncoded
    @POST("common/msg.json")
    Observable<JsonResult<String>> msgCode(
            @Field("mobile") String mobile,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("ad/ad_list.json")
    Observable<JsonResult<List<AdListDto>>> adList(@Field("type") String type);

    @POST("common/qiniu/getToken.json")
    Observable<JsonResult<QiniuDto>> getToken();

    @POST("common/courier_company.json")
    Observable<JsonResult<List<CompanyStrDto>>> courierCompany();

    @POST("common/get_award_money.json")
    Observable<JsonResult<AwardDto>> awardMoney();

}
