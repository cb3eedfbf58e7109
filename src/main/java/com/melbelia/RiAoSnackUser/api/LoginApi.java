/*
 * Login, registration, password reset and social login calls as Retrofit form posts, each resolved
 * against the base URL and run when its Observable is subscribed. login, register, socialLogin and
 * socialBindPhone all yield a LoginDto inside JsonResult, while resetPassword yields a String. The
 * interface holds no state and imposes no call order; any sequencing between these requests is up
 * to the callers.
 */
package com.melbelia.RiAoSnackUser.api;

import com.melbelia.RiAoSnackUser.dto.LoginDto;
import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {
    //密码登录
    @FormUrlEncoded
    @POST("auths/app/login.json")
    Observable<JsonResult<LoginDto>> login(@Field("mobile") String mobile,
                                           @Field("password") String password);

    //注册
    @FormUrlEncoded
    @POST("auths/app/register.json")
    Observable<JsonResult<LoginDto>> register(@Field("name") String name,
                                              @Field("address") String address,
                                              @Field("avatar") String avatar,
                                              @Field("businessLicense") String businessLicense,
                                              @Field("city") String city,
                                              @Field("code") String code,
                                              @Field("idType") String idType,
                                              @Field("mobile") String mobile,
                                              @Field("areaId") String areaId,
                                              @Field("nickName") String nickName,
                                              @Field("password") String password,
                                              @Field("phone") String phone,
                                              @Field("shopSize") String shopSize,
                                              @Field("type") String type,
                                              @Field("unionId") String unionId,
                                              @Field("userInvite") String userInvite);

    //密码重置
    @FormUrlEncoded
    @POST("auths/resetPassword.json")
    Observable<JsonResult<String>> resetPassword(@Field("phone") String phone,
                                                 @Field("password") String password,
                                                 @Field("password2") String password2);

    //第三方登录检查
    @FormUrlEncoded
    @POST("auths/app/socialLogin.json")
    Observable<JsonResult<LoginDto>> socialLogin(
            @Field("code") String code);

    //第三方绑定
    @FormUrlEncoded
    @POST("auths/socialBindPhone.json")
    Observable<JsonResult<LoginDto>> socialBindPhone(@Field("phone") String phone,
                                                     @Field("code") String code);
}
