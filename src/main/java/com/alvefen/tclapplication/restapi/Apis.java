/*
 * Declares, through Retrofit annotations, the HTTP requests the app makes for accounts, catalogue
 * and search, cart and checkout, seller proposals, wish lists, purchases and a few outside
 * lookups. Retrofit builds the implementation at runtime, and each method only returns an unsent
 * Call that the caller must execute or enqueue. Most methods take a Content-Language header, a
 * Content-Country header and an access-token query parameter. Many write methods also take an
 * authorization header and either a Gson JsonObject or a typed request body. Arguments bind by
 * annotation, not by name, so callers must follow each method's own parameter order, which varies
 * from method to method.
 */
package com.alvefen.tclapplication.restapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.LocalNotification;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalRequestUpdate;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.PpEmailValidation;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.SwiftValidation;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.iban.IbanValidation;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistration;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATUnRegister;
import com.alvefen.tclapplication.activity.Login.GoogleLogin;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.LocationRequest;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationResponse.UserLocation;
import com.alvefen.tclapplication.activity.address.VerifyPostalCodeResponse;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.RefundableObject;
import com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn.TrackReturnActivity;
import com.alvefen.tclapplication.fragment.SellItem.EventCapture;
import com.alvefen.tclapplication.fragment.my_account.AboutUs.ContactUs.RequestContactUs;
import com.alvefen.tclapplication.fragment.my_account.MyAlert.FollowPriceReduction.PriceReductionResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.VerifyChangeOTP;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo.PrimaryAddressVo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo.Profile;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfoPost;
import com.alvefen.tclapplication.fragment.notify_me.NotifyMeRequest;
import com.alvefen.tclapplication.object.AppUpdate.AppUpdateRequest;
import com.alvefen.tclapplication.object.GSUser;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionResponse;
import com.alvefen.tclapplication.object.checkout.payfort.RequestPaymentAPI;
import com.alvefen.tclapplication.object.checkout.payfort.RequestSignature;
import com.alvefen.tclapplication.object.tamara.TamaraInitDataResponse;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Apis {

    /**
     * Sends the caller's JsonObject as the whole POST body. It carries neither a Content-Country
     * header nor an access-token, unlike the account calls that follow.
     */
    @POST("users/forgot-password")
    @Headers("Platform: android_app")
    Call<JsonObject> forgotPasswordV3(@Header("Content-Language") String language,
                                      @Header("authorization") String authorization, @Body JsonObject body);

    /**
     * The String userId fills {id}, so "42" gives users/42/profile?access-token=T. Retrofit
     * percent-encodes path values, so a slash inside userId cannot add an extra segment.
     */
    @GET("users/{id}/profile")
    @Headers("Platform: android_app")
    Call<JsonObject> getProfileV3(@Header("Content-Language") String language,
                                  @Header("Content-Country") String countryId, @Path("id") String userId,
                                  @Query("access-token") String accessToken);

    /**
     * Whatever JsonObject the caller builds is the entire PUT body. userId is a String here, while
     * the my-accounts calls below take an int, so callers convert the id to suit each method.
     */
    @PUT("users/{id}/password")
    @Headers("Platform: android_app")
    Call<JsonObject> changePasswordV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String countryId, @Path("id") String userId,
                                      @Query("access-token") String accessToken,
                                      @Header("authorization") String authorization, @Body JsonObject body);

    /**
     * With userId 42 and count true, the URL becomes
     * my-accounts/42/my-items?access-token=T&count=true. Retrofit writes the boolean as the text
     * true or false.
     */
    @GET("my-accounts/{id}/my-items")
    @Headers("Platform: android_app")
    Call<JsonObject> getMyItemCountV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String countryId, @Path("id") int userId,
                                      @Query("access-token") String accessToken, @Query("count") boolean count);

    /**
     * Builds the same request as getMyItemCountV3 plus tab=<tabCount>. A null tabCount drops the
     * tab pair, which makes the two requests identical.
     */
    @GET("my-accounts/{id}/my-items")
    @Headers("Platform: android_app")
    Call<JsonObject> getMyItemTabCountV3(@Header("Content-Language") String language,
                                         @Header("Content-Country") String countryId, @Path("id") int userId,
                                         @Query("access-token") String accessToken, @Query("count") boolean count,
                                         @Query("tab") String tabCount);

    /**
     * Each map entry becomes one query pair after access-token, in the map's iteration order. A
     * null key or a null value in params makes Retrofit reject the request, so optional filters
     * must be left out of the map rather than set to null. The new-my-items path is shared with
     * getSuperSaleListV3 and getMultiSSaleMyItemsV3.
     */
    @GET("my-accounts/{id}/new-my-items")
    @Headers("Platform: android_app")
    Call<JsonObject> getMyItemsV3(@Header("Content-Language") String language,
                                  @Header("Content-Country") String countryId, @Path("id") int userId,
                                  @Query("access-token") String accessToken, @QueryMap Map<String, String> params);

    /**
     * page is a primitive int and is therefore always sent. For example, page 2 gives
     * saved-searches?access-token=T&page=2.
     */
    @GET("my-accounts/{id}/saved-searches")
    @Headers("Platform: android_app")
    Call<JsonObject> getMyAlert(@Header("Content-Language") String language,
                                @Header("Content-Country") String countryId, @Path("id") int userId,
                                @Query("access-token") String accessToken, @Query("page") int page);

    /**
     * Issues DELETE on the collection path with no id segment. deleteMyAlert targets a single
     * entry by appending /{savedSearchIds}.
     */
    @DELETE("my-accounts/{id}/saved-searches")
    @Headers("Platform: android_app")
    Call<JsonObject> deleteAllMyAlert(@Header("Content-Language") String language,
                                      @Header("Content-Country") String countryId, @Path("id") int userId,
                                      @Query("access-token") String accessToken);

    /**
     * savedSearchIds is a single int despite the plural name, so one call addresses one id. For
     * example, 7 gives my-accounts/42/saved-searches/7.
     */
    @DELETE("my-accounts/{id}/saved-searches/{savedSearchIds}")
    @Headers("Platform: android_app")
    Call<JsonObject> deleteMyAlert(@Header("Content-Language") String language,
                                   @Header("Content-Country") String countryId, @Path("id") int userId,
                                   @Path("savedSearchIds") int savedSearchIds,
                                   @Query("access-token") String accessToken);

    /**
     * Reads the same saved-search-settings resource that updateUserNotification writes back with
     * PUT.
     */
    @GET("my-accounts/{id}/saved-search-settings")
    @Headers("Platform: android_app")
    Call<JsonObject> getUserNotification(@Header("Content-Language") String language,
                                         @Header("Content-Country") String countryId, @Path("id") int userId,
                                         @Query("access-token") String accessToken);

    /**
     * Mirrors getUserNotification on the same path but uses PUT. It sends the query token, the
     * authorization header and the JsonObject body together.
     */
    @PUT("my-accounts/{id}/saved-search-settings")
    @Headers("Platform: android_app")
    Call<JsonObject> updateUserNotification(@Header("Content-Language") String language,
                                            @Header("Content-Country") String countryId, @Path("id") int userId,
                                            @Query("access-token") String accessToken,
                                            @Header("authorization") String authorization,
                                            @Body JsonObject body);

    /**
     * Takes only the two locale headers, with no token, path or query values. As far as the
     * request shows, only language and country vary between calls.
     */
    @GET("configuration")
    @Headers("Platform: android_app")
    Call<JsonObject> getPaymentConfigV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country);

    /**
     * The configured converter serialises the AppUpdateRequest into the POST body. Only the
     * authorization header goes with it; no access-token is sent.
     */
    @POST("update-status")
    @Headers("Platform: android_app")
    Call<JsonObject> checkAppVersionV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Header("authorization") String authorization,
                                       @Body AppUpdateRequest appUpdateRequest);

    /**
     * If accessToken is null, the URL is just page/search-home with no query string.
     * getPageCategoryV3 can produce this same URL.
     */
    @GET("page/search-home")
    @Headers("Platform: android_app")
    Call<JsonObject> getSearchHome(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country, @Query("access-token") String accessToken);

    /**
     * The reply is typed as JsonArray, so the body must be a top-level JSON array rather than an
     * object for the conversion to produce it.
     */
    @GET("couriers")
    @Headers("Platform: android_app")
    Call<JsonArray> getCourierCompanyV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("access-token") String accessToken);

    /**
     * Shares the brands path and the type parameter with getDesignerBrandV3. This variant leaves
     * the designers pair off.
     */
    @GET("brands")
    @Headers("Platform: android_app")
    Call<JsonArray> getBrandV3(@Header("Content-Language") String language,
                               @Header("Content-Country") String country, @Query("access-token") String accessToken,
                               @Query("type") String type);

    /**
     * The reply is a JsonObject, unlike the brand, courier, condition, gender and colour lists,
     * which are read as JsonArray.
     */
    @GET("categories")
    @Headers("Platform: android_app")
    Call<JsonObject> getCategoryV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country,
                                   @Query("access-token") String accessToken);

    /**
     * Issues GET sell with the locale headers and the query token. The caller receives the raw
     * JsonObject.
     */
    @GET("sell")
    @Headers("Platform: android_app")
    Call<JsonObject> getSellPageVoucherData(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("access-token") String accessToken);

    /**
     * Uses the same header and token shape as getSearchBannersV3 but requests a different path,
     * search-category-banners.
     */
    @GET("search-category-banners")
    @Headers("Platform: android_app")
    Call<JsonObject>  getSearchCategoriesV3(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("access-token") String accessToken);

    /**
     * Sends category_id and brand_id as plain query strings with no token. For example, category 3
     * and brand 10 give ?category_id=3&brand_id=10, and a null in either one drops that pair.
     */
    @GET("categories/subcategories-by-brand-category")
    @Headers("Platform: android_app")
    Call<JsonObject> getSubCategoriesV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("category_id") String categoryId, @Query("brand_id") String brandId);

    /**
     * Filters products by one brands value with a fixed page size; perPage 20 adds per-page=20.
     * The products path is shared with searchMultipleProductV3, getMultipleProductV3 and the
     * recently-viewed lookup for signed-out users.
     */
    @GET("products")
    @Headers("Platform: android_app")
    Call<JsonObject> searchProductList(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("brands") String brandId, @Query("access-token") String token,
                                       @Query("per-page") int perPage);

    /**
     * The leading slash makes this path resolve to the root of the base URL's host, discarding any
     * path part of the base URL. The request therefore becomes host/?access-token=T&q=<text>, with
     * the text percent-encoded by Retrofit.
     */
    @GET("/")
    @Headers("Platform: android_app")
    Call<JsonObject> serachSuggestionsList(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country,
                                           @Query("access-token") String token,
                                           @Query("q") String query);

    @GET("products")
    @Headers("Platform: android_app")
    Call<JsonObject> searchMultipleProductV3(@Header("Content-Language") String language,
                                             @Header("Content-Country") String country,
                                             @QueryMap Map<String, String> params);

    /**
     * Adds designers=<designerParam> to the brands request. A null designerParam reduces it to
     * exactly the request getBrandV3 sends.
     */
    @GET("brands")
    @Headers("Platform: android_app")
    Call<JsonArray> getDesignerBrandV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String accessToken, @Query("type") String type,
                                       @Query("designers") String designerParam);

    /**
     * The query is built only from params; no token and no fixed parameter names are declared.
     */
    @GET("styles/styles-by-brand-category")
    @Headers("Platform: android_app")
    Call<JsonObject> getBrandStylesV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country,
                                      @QueryMap Map<String, String> params);

    /**
     * Sends the same platform and page_menu_id pair as the editor-pick, promo-bar and
     * bottom-banner calls, so one menu id can drive all four requests. None of the four sends a
     * token.
     */
    @GET("main-banners")
    @Headers("Platform: android_app")
    Call<JsonObject> getMainBannerV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country, @Query("platform") String platform,
                                     @Query("page_menu_id") String pageMenuId);

    /**
     * Has the same query shape as getMainBannerV3; only the editor-choices path differs.
     */
    @GET("editor-choices")
    @Headers("Platform: android_app")
    Call<JsonObject> getEditorPickListV3(@Header("Content-Language") String language,
                                         @Header("Content-Country") String country, @Query("platform") String platform,
                                         @Query("page_menu_id") String pageMenuId);

    /**
     * Sends platform and page_menu_id only. For example, platform android and menu 5 give
     * promo-bars?platform=android&page_menu_id=5.
     */
    @GET("promo-bars")
    @Headers("Platform: android_app")
    Call<JsonObject> getTopPromoBarV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country, @Query("platform") String platform,
                                      @Query("page_menu_id") String pageMenuId);

    /**
     * custom is passed through as an opaque string. With productId 99, the URL is
     * products/similaritems?access-token=T&product_id=99&custom=C.
     */
    @GET("products/similaritems")
    @Headers("Platform: android_app")
    Call<JsonObject> getSimilarProducts(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("access-token") String token, @Query("product_id") String productId,
                                        @Query("custom") String custom);

    /**
     * A null pageMenuId drops page_menu_id and leaves only platform in the query.
     */
    @GET("bottom-banners")
    @Headers("Platform: android_app")
    Call<JsonObject> getBottomBannerV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country, @Query("platform") String platform,
                                       @Query("page_menu_id") String pageMenuId);

    /**
     * Sends the locale twice: once in the Content-Language and Content-Country headers, and again
     * as the language, country and countryCode query values. Callers keep both copies consistent.
     * productId fills {productId}.
     */
    @GET("products/{productId}")
    @Headers("Platform: android_app")
    Call<JsonObject> getSPProductV3(@Header("Content-Language") String language,
                                    @Header("Content-Country") String country, @Path("productId") String productId,
                                    @Query("access-token") String token, @Query("countryCode") String countryCode,
                                    @Query("country") String country1, @Query("language") String language1);

    /**
     * All amounts travel as strings, so their exact text (for example 150 versus 150.00) is
     * whatever the caller formats. product_ids is one string holding every id the caller joins.
     */
    @GET("users/relevant-voucher")
    @Headers("Platform: android_app")
    Call<JsonObject> relevantVoucher(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country,
                                     @Query("access-token") String accessToken,
                                     @Query("country_id") String countryId,
                                     @Query("product_ids") String productIds,
                                     @Query("sub_total") String sub_total,
                                     @Query("total_amount") String total_amount);

    /**
     * delivery_method is the only filter. A null value drops it, leaving
     * carts/items?access-token=T.
     */
    @GET("carts/items")
    @Headers("Platform: android_app")
    Call<JsonObject> getAllItemInCartV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("access-token") String accessToken,
                                        @Query("delivery_method") String delivery_method);

    /**
     * Posts the JsonObject body with both the query token and the authorization header.
     * removeItemFromCartV3 targets a single product on the carts/items/{productId} path.
     */
    @POST("carts")
    @Headers("Platform: android_app")
    Call<JsonObject> addItemToCartV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country, @Query("access-token") String token,
                                     @Header("authorization") String authorization, @Body JsonObject body);

    /**
     * Sends no body and no authorization header, only the path id and the query token.
     */
    @DELETE("carts/items/{productId}")
    @Headers("Platform: android_app")
    Call<JsonObject> removeItemFromCartV3(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @Path("productId") String productId, @Query("access-token") String token);

    /**
     * Sends a JsonObject body and no token. fbLoginV3, googleLoginV3 and loginV3 share this header
     * set and differ only in path and body type.
     */
    @POST("users/fb-login")
    @Headers("Platform: android_app")
    Call<JsonObject> fbLoginV3(@Header("Content-Language") String language,
                               @Header("Content-Country") String country, @Header("authorization") String authorization,
                               @Body JsonObject body);

    /**
     * The converter serialises GoogleLogin to JSON from its fields. Renaming a field therefore
     * changes its name on the wire unless the field carries an explicit serialised-name
     * annotation.
     */
    @POST("users/gg-login")
    @Headers("Platform: android_app")
    Call<JsonObject> googleLoginV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country,
                                   @Header("authorization") String authorization, @Body GoogleLogin body);

    /**
     * GSUser is the POST body for users/login. The authorization header goes with it, but no
     * access-token does.
     */
    @POST("users/login")
    @Headers("Platform: android_app")
    Call<JsonObject> loginV3(@Header("Content-Language") String language,
                             @Header("Content-Country") String country, @Header("authorization") String authorization,
                             @Body GSUser user);

    /**
     * Puts mobile_user_id in the query after the token. A null mobile_user_id leaves only
     * access-token.
     */
    @DELETE("users/logout")
    @Headers("Platform: android_app")
    Call<JsonObject> logoutV3(@Header("Content-Language") String language,
                              @Header("Content-Country") String country, @Query("access-token") String accessToken,
                              @Query("mobile_user_id") String mobile_user_id);

    /*PayFort Service Api*/
    @POST(" ")
    @Headers("Platform: android_app")
    Call<JsonObject> getPayFortInformation(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country,
                                           @Body RequestPaymentAPI request);

    /**
     * The RequestSignature body comes before the token in the argument list. getSignatureV3 posts
     * to the same path but also sends an authorization header.
     */
    @POST("payport-signature")
    @Headers("Platform: android_app")
    Call<JsonObject> getSignature(@Header("Content-Language") String language,
                                  @Header("Content-Country") String country, @Body RequestSignature requestSignature,
                                  @Query("access-token") String accessToken);

    /**
     * Takes the same CheckoutObject body type as startPayment and doCheckoutV3. Unlike those, it
     * lists language before country.
     */
    @POST("checkouts/check-payfort-created")
    @Headers("Platform: android_app")
    Call<JsonObject> check_payfort_created_v3(@Header("Content-Language") String language,
                                              @Header("Content-Country") String country,
                                              @Query("access-token") String accessToken,
                                              @Header("authorization") String authorization,
                                              @Body CheckoutObject request);
    /*PayFort Service Api*/

    @POST("proposals/capture-event")
    @Headers("Platform: android_app")
    Call<JsonObject> eventCaptureV3(@Header("Content-Language") String language,
                                    @Header("Content-Country") String country,
                                    @Query("access-token") String accessToken,
                                    @Header("authorization") String authorization,
                                    @Body EventCapture eventCapture);

    /**
     * Filters menus by platform and type, with no token.
     */
    @GET("menus")
    @Headers("Platform: android_app")
    Call<JsonObject> getMenuV3(@Header("Content-Language") String language,
                               @Header("Content-Country") String country, @Query("platform") String platform,
                               @Query("type") String type);

    @Headers("Platform: android_app")
    @POST("users/register")
    Call<JsonObject> registerV3(@Header("Content-Language") String language,
                                @Header("Content-Country") String country,
                                @Header("authorization") String authorization, @Body JsonObject body);

    /**
     * Uses POST, not PUT, to send the Profile body to users/{id}/update-personal-info.
     */
    @POST("users/{id}/update-personal-info")
    @Headers("Platform: android_app")
    Call<JsonObject> updateUserInformationV3(@Header("Content-Language") String language,
                                             @Header("Content-Country") String country, @Path("id") String userId,
                                             @Query("access-token") String accessToken,
                                             @Header("authorization") String authorization, @Body Profile body);

    /**
     * Pairs with verifyChangeOTPV3. Both are POSTs carrying the token and authorization header,
     * but this one takes a raw JsonObject.
     */
    @POST("users/change-phone-otp")
    @Headers("Platform: android_app")
    Call<JsonObject> changePhoneOTP(@Header("Content-Language") String language,
                                    @Header("Content-Country") String country,
                                    @Query("access-token") String accessToken,
                                    @Header("authorization") String authorization,
                                    @Body JsonObject body);

    /**
     * The body is the typed VerifyChangeOTP object rather than a JsonObject, so its fields set the
     * JSON names.
     */
    @POST("users/verify-change-phone")
    @Headers("Platform: android_app")
    Call<JsonObject> verifyChangeOTPV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String accessToken,
                                       @Header("authorization") String authorization,
                                       @Body VerifyChangeOTP body);

    /**
     * Has the same URL and method as requestGetVerifyCodeV3 but carries a JsonObject body. The
     * value named userId fills the id segment under user-phones.
     */
    @POST("user-phones/{id}/verify-code")
    @Headers("Platform: android_app")
    Call<JsonObject> verifyCodeV3(@Header("Content-Language") String language,
                                  @Header("Content-Country") String country, @Path("id") String userId,
                                  @Query("access-token") String accessToken,
                                  @Header("authorization") String authorization, @Body JsonObject body);

    @POST("user-phones/{id}/verify-code")
    @Headers("Platform: android_app")
    Call<JsonObject> requestGetVerifyCodeV3(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country, @Path("id") String userId,
                                            @Header("authorization") String authorization,
                                            @Query("access-token") String accessToken);

    /**
     * Sends only the Content-Language header, not Content-Country, plus the type query value.
     */
    @GET("countries")
    @Headers("Platform: android_app")
    Call<JsonObject> getCountryV3(@Header("Content-Language") String language,
                                  @Query("type") String type);

    @GET("countries?type=all&currency_list=1")
    @Headers("Platform: android_app")
    Call<JsonObject> getCountryWithStateV3(@Header("Content-Language") String language);

    /**
     * Sends only the two locale headers to currencies-list, with no token.
     */
    @GET("currencies-list")
    @Headers("Platform: android_app")
    Call<JsonObject> getCurrencyListV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country);

    /**
     * getPhoneNumberForCartV3 fills the last segment with a country code instead of the literal
     * all.
     */
    @GET("phone-numbers/all")
    @Headers("Platform: android_app")
    Call<JsonObject> getPhoneNumberV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country);

    /**
     * countryCode fills {country_code}. Passing the text all would produce the same URL as
     * getPhoneNumberV3.
     */
    @GET("phone-numbers/{country_code}")
    @Headers("Platform: android_app")
    Call<JsonObject> getPhoneNumberForCartV3(@Header("Content-Language") String language,
                                             @Header("Content-Country") String country,
                                             @Path("country_code") String countryCode);

    /**
     * Sends only the Content-Language header, not Content-Country, along with the path id, the
     * token, the authorization header and the body.
     */
    @POST("users/{id}/save-shipping-country")
    @Headers("Platform: android_app")
    Call<JsonObject> saveCountryV3(@Header("Content-Language") String language,
                                   @Path("id") String userId, @Query("access-token") String accessToken,
                                   @Header("authorization") String authorization, @Body JsonObject body);

    /**
     * The path is the singular user/save-currency, unlike the users/... paths around it. The
     * JsonObject body carries the data, and the token and authorization header go with it.
     */
    @POST("user/save-currency")
    @Headers("Platform: android_app")
    Call<JsonObject> saveCurrencyForUserV3(@Header("Content-Language") String language,
                                           @Query("access-token") String accessToken,
                                           @Header("authorization") String authorization, @Body JsonObject body);

    /**
     * Path values come first in the argument list here, then the token, authorization and locale
     * headers. For example, (42, "P1", token, auth, lang, country, body) gives PUT
     * my-accounts/42/payouts/P1.
     */
    @PUT("my-accounts/{userId}/payouts/{proposalId}")
    @Headers("Platform: android_app")
    Call<JsonObject> requestPayoutV3(@Path("userId") int userId,
                                     @Path("proposalId") String proposalId,
                                     @Query("access-token") String accessToken,
                                     @Header("authorization") String authorization,
                                     @Header("Content-Language") String language,
                                     @Header("Content-Country") String country,
                                     @Body JsonObject body);

    /**
     * Posts to the account-level request-payments path with userId as an int. Unlike
     * requestPayoutV3, it has no proposal segment.
     */
    @POST("my-accounts/{userId}/request-payments")
    @Headers("Platform: android_app")
    Call<JsonObject> requestPaymentV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country,
                                      @Path("userId") int userId,
                                      @Query("access-token") String accessToken,
                                      @Header("authorization") String authorization,
                                      @Body JsonObject body);

    /**
     * userId is an int here, while updatePhoneV3 and createPhoneV3 take it as a String, though all
     * three fill the same users/{id}/phone prefix.
     */
    @DELETE("users/{id}/phone/{phoneId}")
    @Headers("Platform: android_app")
    Call<JsonObject> deletePhoneV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country, @Path("id") int userId,
                                   @Path("phoneId") String phoneId, @Query("access-token") String accessToken);

    /**
     * Sends the Telephone body with PUT, and phoneId fills the segment after phone.
     */
    @PUT("users/{id}/phone/{phoneId}")
    @Headers("Platform: android_app")
    Call<JsonObject> updatePhoneV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country, @Path("id") String userId,
                                   @Path("phoneId") String phoneId, @Query("access-token") String accessToken,
                                   @Header("authorization") String authorization,
                                   @Body Telephone body);

    /**
     * Has no phoneId segment and posts the Telephone body to the phone collection.
     */
    @POST("users/{id}/phone")
    @Headers("Platform: android_app")
    Call<JsonObject> createPhoneV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country, @Path("id") String userId,
                                   @Query("access-token") String accessToken,
                                   @Header("authorization") String authorization,
                                   @Body Telephone body);

    /**
     * Sends a raw JsonObject body rather than a Telephone.
     */
    @POST("vip-phones")
    @Headers("Platform: android_app")
    Call<JsonObject> addVIPSellerPhoneV3(@Header("Content-Language") String language,
                                         @Header("Content-Country") String country,
                                         @Query("access-token") String accessToken,
                                         @Header("authorization") String authorization,
                                         @Body JsonObject body);

    /**
     * The Address class serves as the body here, in updateAddressV3 and in verifyAddress. A field
     * change in Address therefore alters all three requests.
     */
    @POST("users/{id}/address")
    @Headers("Platform: android_app")
    Call<JsonObject> createAddressV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country, @Path("id") String userId,
                                     @Query("access-token") String accessToken,
                                     @Header("authorization") String authorization,
                                     @Body Address body);

    /**
     * id is a String here but an int in deleteAddressV3, although both fill the same
     * users/{id}/address prefix.
     */
    @PUT("users/{id}/address/{addressId}")
    @Headers("Platform: android_app")
    Call<JsonObject> updateAddressV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country, @Path("id") String userId,
                                     @Path("addressId") String addressId, @Query("access-token") String accessToken,
                                     @Header("authorization") String authorization,
                                     @Body Address body);

    /**
     * Sends DELETE with only the path values and the query token, with no body and no
     * authorization header.
     */
    @DELETE("users/{id}/address/{addressId}")
    @Headers("Platform: android_app")
    Call<JsonObject> deleteAddressV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country, @Path("id") int userId,
                                     @Path("addressId") String addressId, @Query("access-token") String accessToken);

    /**
     * Sends no locale headers at all. The fixed segment primary sits where the other address calls
     * put addressId, so updateAddressV3 with addressId "primary" would produce the same URL.
     */
    @PUT("users/{id}/address/primary")
    @Headers("Platform: android_app")
    Call<JsonObject> updatePrimaryAddress(@Path("id") String userId,
                                          @Query("access-token") String accessToken,
                                          @Header("authorization") String authorization,
                                          @Body PrimaryAddressVo body);

    /**
     * Creation posts a PaymentInfoPost, while updatePaymentDetailV3 sends a PaymentInfo. Create
     * and update therefore serialise different classes.
     */
    @POST("users/{id}/payment-detail")
    @Headers("Platform: android_app")
    Call<JsonObject> addPaymentDetailV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country, @Path("id") String userId,
                                        @Query("access-token") String accessToken,
                                        @Header("authorization") String authorization,
                                        @Body PaymentInfoPost paymentInfo);

    /**
     * Both userId and paymentId are Strings, and PUT puts the paymentId in the final segment.
     */
    @PUT("users/{id}/payment-detail/{paymentId}")
    @Headers("Platform: android_app")
    Call<JsonObject> updatePaymentDetailV3(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country, @Path("id") String userId,
                                           @Path("paymentId") String paymentId,
                                           @Query("access-token") String accessToken,
                                           @Header("authorization") String authorization,
                                           @Body PaymentInfo paymentInfo);

    /**
     * Sends no authorization header, only the path values and the query token.
     */
    @DELETE("users/{id}/payment-detail/{payment_id}")
    @Headers("Platform: android_app")
    Call<JsonObject> deletePaymentDetailV3(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country, @Path("id") String userId,
                                           @Path("payment_id") String payment_id,
                                           @Query("access-token") String accessToken);

    /**
     * The query uses access_key with an underscore rather than access-token. smtp and format are
     * ints and always appear, so 1 and 1 give smtp=1&format=1. The reply maps directly into
     * PpEmailValidation.
     */
    @GET("check")
    @Headers("Platform: android_app")
    Call<PpEmailValidation> emailValidation(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("access_key") String accessKey,
                                            @Query("email") String email,
                                            @Query("smtp") int smtp,
                                            @Query("format") int format);

    /**
     * Sends iban, api_key and format as plain query strings, and the reply maps into
     * IbanValidation instead of a JsonObject.
     */
    @GET("ibanv2.php")
    @Headers("Platform: android_app")
    Call<IbanValidation> ibanValidation(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("api_key") String apiKey,
                                        @Query("iban") String iban,
                                        @Query("format") String format);

    /**
     * The trailing slash is kept, so the URL is swift/?api_key=K&swift=S&format=F. The reply maps
     * into SwiftValidation.
     */
    @GET("swift/")
    @Headers("Platform: android_app")
    Call<SwiftValidation> swiftValidation(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @Query("api_key") String apiKey,
                                          @Query("swift") String swift,
                                          @Query("format") String format);

    /**
     * Posts to the saved-searches path that getMyAlert reads and deleteAllMyAlert targets. The
     * body is a NotifyMeRequest.
     */
    @Headers("Platform: android_app")
    @POST("my-accounts/{id}/saved-searches")
    Call<JsonObject> notifyMe(@Header("Content-Language") String language,
                              @Header("Content-Country") String country, @Header("authorization") String authorization,
                              @Path("id") int userId, @Query("access-token") String accessToken,
                              @Body NotifyMeRequest notifyMeRequest);


    /*Seller Service*/
    @Headers("Platform: android_app")
    @Multipart
    @POST("proposals/upload")
    Call<JsonObject> uploadPhotoV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country,
                                   @Query("access-token") String accessToken,
                                   @Header("authorization") String authorization,
                                   @PartMap Map<String, RequestBody> map);

    /**
     * Both the body and the reply are JsonArray, so the request sends a JSON array and the
     * response is read as one.
     */
    @Headers("Platform: android_app")
    @POST("proposals")
    Call<JsonArray> submitProposalV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country,
                                     @Query("access-token") String accessToken,
                                     @Header("authorization") String authorization,
                                     @Body JsonArray body);

    /**
     * getSellCategoryNew uses a different path and passes the locale as query values instead of a
     * token.
     */
    @GET("sell-categories")
    @Headers("Platform: android_app")
    Call<JsonObject> getSellCategoryV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String accessToken);

    /**
     * Sends the locale both as headers and as the query values language and country, with no
     * token.
     */
    @GET("sell-categories-new")
    @Headers("Platform: android_app")
    Call<JsonObject> getSellCategoryNew(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("language") String lang,
                                        @Query("country") String country1);

    /**
     * The reply is read as a top-level JSON array, like the genders and colours lists.
     */
    @GET("conditions")
    @Headers("Platform: android_app")
    Call<JsonArray> getConditionV3(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country,
                                   @Query("access-token") String accessToken);

    /**
     * Has the same shape as getConditionV3 and differs only in its genders path.
     */
    @GET("genders")
    @Headers("Platform: android_app")
    Call<JsonArray> getGenderV3(@Header("Content-Language") String language,
                                @Header("Content-Country") String country,
                                @Query("access-token") String accessToken);

    /**
     * category_ids is one string holding all the ids the caller joins, and it follows the token in
     * the query.
     */
    @GET("product-sizes")
    @Headers("Platform: android_app")
    Call<JsonObject> getProductSizesV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String accessToken,
                                       @Query("category_ids") String categoryIds);

    /**
     * The reply is read as a top-level JSON array.
     */
    @GET("colours")
    @Headers("Platform: android_app")
    Call<JsonArray> getColorsV3(@Header("Content-Language") String language,
                                @Header("Content-Country") String country,
                                @Query("access-token") String accessToken);

    /**
     * No token or fixed parameter is declared, so params carries every query value.
     */
    @GET("materials/materials-by-brand-category")
    @Headers("Platform: android_app")
    Call<JsonObject> getItemMaterialByBrandV3(@Header("Content-Language") String language,
                                              @Header("Content-Country") String country,
                                              @QueryMap Map<String, String> params);


    /**
     * The path is the singular proposal/{id}, and proposalId is the first argument, ahead of the
     * locale headers.
     */
    @GET("proposal/{id}")
    @Headers("Platform: android_app")
    Call<JsonObject> getProposalDataV3(@Path("id") String proposalId,
                                       @Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String accessToken);

    /**
     * The token and the joined product_ids string are the only query values.
     */
    @GET("products-validation")
    @Headers("Platform: android_app")
    Call<JsonObject> productsValidationV3(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @Query("access-token") String accessToken,
                                          @Query("product_ids") String productIds);

    /**
     * Uses the same path as getProposalDataV3 but PUT, and sends a ProposalRequestUpdate body.
     */
    @PUT("proposal/{id}")
    @Headers("Platform: android_app")
    Call<JsonObject> updateProposalV3(@Path("id") String proposalId,
                                      @Header("Content-Language") String language,
                                      @Header("Content-Country") String country,
                                      @Query("access-token") String accessToken,
                                      @Header("authorization") String authorization,
                                      @Body ProposalRequestUpdate update);

    /**
     * Posts a raw JsonObject body with both the query token and the authorization header.
     */
    @POST("make-an-offer")
    @Headers("Platform: android_app")
    Call<JsonObject> postMakeAnOffer(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country,
                                     @Query("access-token") String accessToken,
                                     @Header("authorization") String authorization,
                                     @Body JsonObject body);

    /**
     * authorization comes before access-token in the parameter list here, the reverse of most
     * neighbouring calls.
     */
    @POST("my-accounts/update-product-next-pr-status")
    @Headers("Platform: android_app")
    Call<JsonObject> updateProductNextPRStatus(@Header("Content-Language") String language,
                                               @Header("Content-Country") String country,
                                               @Header("authorization") String authorization,
                                               @Query("access-token") String accessToken,
                                               @Body JsonObject body);


    /**
     * Posts to my-accounts/super-sales with no proposal segment. pendingActionV3 adds
     * /{proposalId}.
     */
    @Headers("Platform: android_app")
    @POST("my-accounts/super-sales")
    Call<JsonObject> pendingActionApproveV3(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("access-token") String accessToken,
                                            @Header("authorization") String authorization,
                                            @Body JsonObject body);

    /**
     * country comes before language in the argument list. Passing them in the usual
     * language-then-country order would swap the two header values without a compile error, since
     * both are Strings.
     */
    @Headers("Platform: android_app")
    @POST("my-accounts/super-sales/{proposalId}")
    Call<JsonObject> pendingActionV3(@Header("Content-Country") String country,
                                     @Header("Content-Language") String language,
                                     @Path("proposalId") String proposalId,
                                     @Query("access-token") String accessToken,
                                     @Header("authorization") String authorization,
                                     @Body JsonObject body);

    /**
     * super_sale_list is a boolean; true gives new-my-items?access-token=T&super_sale_list=true.
     */
    @GET("my-accounts/{id}/new-my-items")
    @Headers("Platform: android_app")
    Call<JsonObject> getSuperSaleListV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country, @Path("id") int userId,
                                        @Query("access-token") String accessToken,
                                        @Query("super_sale_list") boolean superSaleList);


    /**
     * Retrofit writes query values in parameter order, so the map entries come after access-token
     * and before super_sale. A super_sale key inside params would therefore appear twice.
     */
    @GET("my-accounts/{id}/new-my-items")
    @Headers("Platform: android_app")
    Call<JsonObject> getMultiSSaleMyItemsV3(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Path("id") int userId,
                                            @Query("access-token") String accessToken,
                                            @QueryMap Map<String, String> params,
                                            @Query("super_sale") String super_sale);


    /*Seller Service*/


    @GET("is-in-promo-quote")
    @Headers("Platform: android_app")
    Call<ArrayList<LocalNotification>> locationNotificationSeller(@Header("Content-Language") String language,
                                                                  @Header("Content-Country") String country,
                                                                  @Query("access-token") String accessToken);


    /**
     * userId and token lead the argument list, followed by authorization, the locale headers and
     * the body.
     */
    @POST("users/{id}/wish-list")
    @Headers("Platform: android_app")
    Call<JsonObject> addItemToWishListV3(@Path("id") String userId, @Query("access-token") String token,
                                         @Header("authorization") String authorization,
                                         @Header("Content-Language") String language,
                                         @Header("Content-Country") String country,
                                         @Body JsonObject body);

    /**
     * Sends no authorization header, unlike addItemToWishListV3, and both ids fill the path.
     */
    @DELETE("users/{id}/wish-list/{productId}")
    @Headers("Platform: android_app")
    Call<JsonObject> removeItemToWishListV3(@Path("id") String userId,
                                            @Path("productId") String productId,
                                            @Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("access-token") String token);

    /**
     * Posts the JsonObject body with both the query token and the authorization header.
     */
    @POST("carts/update-cart-time")
    @Headers("Platform: android_app")
    Call<JsonObject> updateCartV3(@Header("Content-Language") String language,
                                  @Header("Content-Country") String country,
                                  @Query("access-token") String token,
                                  @Header("authorization") String authorization,
                                  @Body JsonObject body);

    /**
     * Uses the same path as validateVoucherCodeV3 but sends neither locale header, nor the
     * payment_method, delivery_method, card_bin or installment_payment values.
     */
    @GET("checkouts/{user_id}/voucher")
    @Headers("Platform: android_app")
    Call<JsonObject> validateCartVoucher(@Path("user_id") String userId,
                                         @Query("access-token") String token,
                                         @Query("code") String code,
                                         @Query("country_id") String countryId,
                                         @Query("product_ids") String productIds,
                                         @Query("sub_total") String subTotal,
                                         @Query("total_amount") String totalAmount);

    /**
     * Builds the fullest voucher query. Each null String argument drops its pair, so one method
     * serves callers that know only some of the payment, delivery, card_bin and installment
     * values.
     */
    @GET("checkouts/{user_id}/voucher")
    @Headers("Platform: android_app")
    Call<JsonObject> validateVoucherCodeV3(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country,
                                           @Path("user_id") String userId,
                                           @Query("access-token") String token,
                                           @Query("code") String code,
                                           @Query("country_id") String countryId,
                                           @Query("product_ids") String productIds,
                                           @Query("sub_total") String subTotal,
                                           @Query("total_amount") String totalAmount,
                                           @Query("payment_method") String paymentMethod,
                                           @Query("delivery_method") String deliveryMethod,
                                           @Query("card_bin") String cardBin,
                                           @Query("installment_payment") String installmentPayment);

    /**
     * Uses the same path as getCartPreAppliedVouchers. The two differ only in where access-token
     * sits among the arguments, which changes the order of pairs in the URL, not the set.
     */
    @GET("users/cart-vouchers")
    @Headers("Platform: android_app")
    Call<JsonObject> getCartVouchers(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country,
                                     @Query("product_ids") String productIds,
                                     @Query("sub_total") String subTotal,
                                     @Query("total_amount") String totalAmount,
                                     @Query("access-token") String token);

    /**
     * The token is the second query argument here. Using getCartVouchers' argument order by
     * mistake would send the token as sub_total, since all the values are Strings.
     */
    @GET("users/cart-vouchers")
    @Headers("Platform: android_app")
    Call<JsonObject> getCartPreAppliedVouchers(@Header("Content-Language") String language,
                                               @Header("Content-Country") String country,
                                               @Query("product_ids") String productIds,
                                               @Query("access-token") String token,
                                               @Query("sub_total") String subTotal,
                                               @Query("total_amount") String totalAmount);

    /**
     * Has a declaration identical to searchMultipleProductV3 under a different name.
     */
    @GET("products")
    @Headers("Platform: android_app")
    Call<JsonObject> getMultipleProductV3(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @QueryMap Map<String, String> params);

    /**
     * Still accepts an access-token despite its name, and that pair is dropped when the token is
     * null. product_ids carries the joined ids.
     */
    @GET("products")
    @Headers("Platform: android_app")
    Call<JsonObject> get_recently_view_for_non_logged_in_users(@Header("Content-Language") String language,
                                                               @Header("Content-Country") String country,
                                                               @Query("access-token") String token,
                                                               @Query("product_ids") String productIds);

    /**
     * The POST variant below writes to this same users/recently-views-product path.
     */
    @GET("users/recently-views-product")
    @Headers("Platform: android_app")
    Call<JsonObject> get_recently_view_for_logged_in_users(@Header("Content-Language") String language,
                                                           @Header("Content-Country") String country,
                                                           @Query("access-token") String token);

    /**
     * The parameter named list is a JsonObject, not an array. It sits between the locale headers
     * and the credentials in the argument list.
     */
    @POST("users/recently-views-product")
    @Headers("Platform: android_app")
    Call<JsonObject> update_recently_view_for_logged_in_usersV3(@Header("Content-Language") String language,
                                                                @Header("Content-Country") String country,
                                                                @Body JsonObject list,
                                                                @Header("authorization") String authorization,
                                                                @Query("access-token") String token);

    /**
     * Posts a JsonObject body with both credentials, and the reply maps into the typed
     * TamaraInitDataResponse.
     */
    @POST("products/tamara")
    @Headers("Platform: android_app")
    Call<TamaraInitDataResponse> getTamaraInitData(@Header("Content-Language") String language,
                                                   @Header("Content-Country") String country,
                                                   @Query("access-token") String token,
                                                   @Header("authorization") String authorization,
                                                   @Body JsonObject temp);

    /**
     * ab is a primitive int and always appears, so ab 1 adds &ab=1 after the token. product_ids
     * carries the ids as one string.
     */
    @GET("products/get-expected-time-range")
    @Headers("Platform: android_app")
    Call<JsonObject> getExpectedTimeRangeV3(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("product_ids") String productId,
                                            @Query("country_id") String countryId,
                                            @Query("access-token") String token,
                                            @Query("ab") int ab);

    /**
     * isPdd is a primitive boolean and ab a primitive int, so both always appear. No token is
     * sent.
     */
    @GET("products/get-shipping-payment-info")
    @Headers("Platform: android_app")
    Call<JsonObject> getShippingPaymentInfoV3(@Header("Content-Language") String language,
                                              @Header("Content-Country") String country,
                                              @Query("product_id") String productId,
                                              @Query("country_id") String countryId,
                                              @Query("isPdd") boolean isPdd,
                                              @Query("ab") int ab);

    /**
     * parentOrderId fills {id}, so 1001 gives order-product/refundable-amount/1001. The reply maps
     * into RefundableObject.
     */
    @GET("order-product/refundable-amount/{id}")
    @Headers("Platform: android_app")
    Call<RefundableObject> getRefundableAmountV3(@Header("Content-Language") String language,
                                                 @Header("Content-Country") String country,
                                                 @Path("id") int parentOrderId,
                                                 @Query("access-token") String token);

    /**
     * Requests game/spinwheel with only the token. getSpinWheelResult posts to a separate
     * game-reward path.
     */
    @GET("game/spinwheel")
    @Headers("Platform: android_app")
    Call<JsonObject> getSpinWheelData(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country,
                                      @Query("access-token") String token);

    /**
     * Posts the JsonObject body with both the query token and the authorization header.
     */
    @POST("game-reward")
    @Headers("Platform: android_app")
    Call<JsonObject> getSpinWheelResult(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("access-token") String token,
                                        @Header("authorization") String authorization,
                                        @Body JsonObject body);

    //POST the data to contact us form
    @Headers("Platform: android_app")
    @POST("contact-us")
    Call<JsonObject> contactUs(@Body RequestContactUs contactUs);

    /**
     * Posts the JsonObject body with both credentials to
     * users/update-user-popup-notification-status.
     */
    @Headers("Platform: android_app")
    @POST("users/update-user-popup-notification-status")
    Call<JsonObject> updateUserPRPopup(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String token,
                                       @Header("authorization") String authorization,
                                       @Body JsonObject body);

    /**
     * Sends no authorization header; only the query token and the body go with the POST.
     */
    @POST("follow-price-reduction")
    @Headers("Platform: android_app")
    Call<JsonObject> followPriceReduction(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @Query("access-token") String accessToken,
                                          @Body JsonObject body);

    /**
     * getPriceReduction reads this same path with GET plus a page value.
     */
    @DELETE("my-accounts/{id}/all-price-reduction-follow")
    @Headers("Platform: android_app")
    Call<JsonObject> unFollowAllPriceReduction(@Header("Content-Language") String language,
                                               @Header("Content-Country") String country,
                                               @Path("id") int userId,
                                               @Query("access-token") String accessToken);

    /**
     * productId is an int here, unlike the String product ids used by the cart and wish-list
     * calls.
     */
    @DELETE("follow-price-reduction/{productId}")
    @Headers("Platform: android_app")
    Call<JsonObject> unFollowPriceReduction(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Path("productId") int productId,
                                            @Query("access-token") String accessToken);

    /**
     * page is a primitive int and always sent, and the reply maps into PriceReductionResponse.
     */
    @GET("my-accounts/{id}/all-price-reduction-follow")
    @Headers("Platform: android_app")
    Call<PriceReductionResponse> getPriceReduction(@Header("Content-Language") String language,
                                                   @Header("Content-Country") String country,
                                                   @Path("id") int userId,
                                                   @Query("access-token") String accessToken,
                                                   @Query("page") int page);

    /**
     * targetValue fills page/{targetValue}, so the value search-home reaches the same URL as
     * getSearchHome.
     */
    @GET("page/{targetValue}")
    @Headers("Platform: android_app")
    Call<JsonObject> getPageCategoryV3(@Path("targetValue") String targetValue,
                                       @Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String accessToken);

    /**
     * force_db is a String. A null value leaves it out, sending only platform and page_menu_id.
     */
    @GET("collections")
    @Headers("Platform: android_app")
    Call<JsonObject> getHomeCollectionV3(@Header("Content-Language") String language,
                                         @Header("Content-Country") String country, @Query("platform") String platform,
                                         @Query("page_menu_id") String pageMenuId,
                                         @Query("force_db") String forceDB);

    /**
     * The whole query comes from params, after the two locale headers.
     */
    @GET("search/criterias")
    @Headers("Platform: android_app")
    Call<JsonObject> searchCriteriasV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @QueryMap Map<String, String> params);

    /**
     * Sends only platform in the query, with no token.
     */
    @GET("value-proposition")
    @Headers("Platform: android_app")
    Call<JsonObject> getPropositionV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country,
                                      @Query("platform") String platform);

    /**
     * Returns Call<Void>, so the response body is discarded and only the status and headers reach
     * the caller.
     */
    @Headers("Platform: android_app")
    @GET("my-accounts/seller-proceed")
    Call<Void> proceed(@Header("Content-Language") String language,
                              @Header("Content-Country") String country,
                              @Query("access-token") String accessToken);

    /**
     * country is the first argument and language the second, as in placeOrderV3, doCheckoutV3,
     * updateTransactionV3 and createAvalaraTransaction. The CheckoutObject body follows, then
     * authorization and the token.
     */
    @Headers("Platform: android_app")
    @POST("checkouts/start-payment")
    Call<JsonObject> startPayment(@Header("Content-Country") String country,
                                  @Header("Content-Language") String language,
                                  @Body CheckoutObject checkoutObject,
                                  @Header("authorization") String authorization,
                                  @Query("access-token") String accessToken);

    /**
     * Posts to checkouts/place-order with the same signature shape as startPayment.
     */
    @Headers("Platform: android_app")
    @POST("checkouts/place-order")
    Call<JsonObject> placeOrderV3(@Header("Content-Country") String country,
                                  @Header("Content-Language") String language,
                                  @Body CheckoutObject checkoutObject,
                                  @Header("authorization") String authorization,
                                  @Query("access-token") String accessToken);

    /**
     * voucher_amount is a primitive double, so it is always sent in Java's text form: 12.5 gives
     * voucher_amount=12.5 and zero gives 0.0. order_id is the only difference from
     * getShippingFeeWithoutOrderIDV3.
     */
    @GET("checkouts/shipping")
    @Headers("Platform: android_app")
    Call<JsonObject> getShippingFeeV3(@Header("Content-Language") String language,
                                      @Header("Content-Country") String country,
                                      @Query("access-token") String accessToken,
                                      @Query("order_id") String orderId,
                                      @Query("product_ids") String product_ids,
                                      @Query("country_id") String country_id,
                                      @Query("payment_method") String payment_method,
                                      @Query("delivery_method") String deliveryMode,
                                      @Query("voucher_code") String voucher_code,
                                      @Query("voucher_amount") double voucher_amount);

    /**
     * Matches getShippingFeeV3 without order_id. Calling that method with a null orderId would
     * produce the same URL.
     */
    @GET("checkouts/shipping")
    @Headers("Platform: android_app")
    Call<JsonObject> getShippingFeeWithoutOrderIDV3(@Header("Content-Language") String language,
                                                    @Header("Content-Country") String country,
                                                    @Query("access-token") String accessToken,
                                                    @Query("product_ids") String product_ids,
                                                    @Query("country_id") String country_id,
                                                    @Query("payment_method") String payment_method,
                                                    @Query("delivery_method") String deliveryMode,
                                                    @Query("voucher_code") String voucher_code,
                                                    @Query("voucher_amount") double voucher_amount);


    /**
     * Posts a CheckoutObject to checkouts/create, with country first and the token last.
     */
    @Headers("Platform: android_app")
    @POST("checkouts/create")
    Call<JsonObject> doCheckoutV3(@Header("Content-Country") String country,
                                  @Header("Content-Language") String language,
                                  @Body CheckoutObject checkoutObject,
                                  @Header("authorization") String authorization,
                                  @Query("access-token") String token);

    /**
     * Takes a JsonObject body instead of a CheckoutObject, still with country as the first
     * argument.
     */
    @Headers("Platform: android_app")
    @POST("checkouts/update-transaction")
    Call<JsonObject> updateTransactionV3(@Header("Content-Country") String country,
                                         @Header("Content-Language") String language,
                                         @Body JsonObject body,
                                         @Header("authorization") String authorization,
                                         @Query("access-token") String token);

    /**
     * Lists language first, unlike the other checkout POSTs, and places the token before
     * authorization and the body.
     */
    @Headers("Platform: android_app")
    @POST("checkouts/valid-payment-methods")
    Call<JsonObject> validPaymentMethodV3(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @Query("access-token") String accessToken,
                                          @Header("authorization") String authorization,
                                          @Body JsonObject body);

    /**
     * Product ids go in the singular product_id parameter. Language and country appear both as
     * headers and as query values.
     */
    @GET("storecredit/usertlccash")
    @Headers("Platform: android_app")
    Call<JsonObject> getUserTlcCashInfo(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("language") String user_language,
                                        @Query("country") String user_country,
                                        @Query("access-token") String token,
                                        @Query("product_id") String product_ids,
                                        @Query("product_price") String product_price,
                                        @Query("voucher_code") String voucher_code);

    /**
     * Uses the same path as getUserTlcCashInfo but drops the country query value and voucher_code.
     * It adds pick_up as a primitive boolean that is always sent.
     */
    @GET("storecredit/usertlccash")
    @Headers("Platform: android_app")
    Call<JsonObject> getPaymentTlcCashInfo(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country,
                                           @Query("language") String user_language,
                                           @Query("access-token") String token,
                                           @Query("product_id") String product_ids,
                                           @Query("product_price") String product_price,
                                           @Query("pick_up") boolean is_pick_up);

    /**
     * product_id fills the path and is the first argument, and the language is also sent as a
     * query value.
     */
    @GET("products/nyp-range/{product_id}")
    @Headers("Platform: android_app")
    Call<JsonObject> getNypRange(@Path("product_id") String product_id,
                                 @Header("Content-Language") String language,
                                 @Header("Content-Country") String country,
                                 @Query("access-token") String token,
                                 @Query("language") String user_language);

    /**
     * Sends no token; nyp_revamp, language and country are all query strings.
     */
    @GET("buyer-offer-guide")
    @Headers("Platform: android_app")
    Call<JsonObject> getNypGuide(@Header("Content-Language") String language,
                                 @Header("Content-Country") String country,
                                 @Query("nyp_revamp") String nyp_revamp,
                                 @Query("language") String user_language,
                                 @Query("country") String user_country);

    /**
     * Sends no locale headers. userId 42 gives
     * proposals/42/voucher?access-token=T&code=C&brand_id=B&category_id=K.
     */
    @GET("proposals/{userId}/voucher")
    @Headers("Platform: android_app")
    Call<JsonObject> applySellerVoucherV3(@Path("userId") int user_id,
                                          @Query("access-token") String token,
                                          @Query("code") String code,
                                          @Query("brand_id") String brand_id,
                                          @Query("category_id") String category_id);

    /**
     * category_id comes before brand_id in this query, the reverse of applySellerVoucherV3.
     */
    @GET("proposals/check-quotation-rule")
    @Headers("Platform: android_app")
    Call<JsonObject> checkQuotationRuleV3(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @Query("access-token") String token,
                                          @Query("category_id") String category_id,
                                          @Query("brand_id") String brand_id);

    /**
     * Posts an Address body, the same class that createAddressV3 and updateAddressV3 send.
     */
    @Headers("Platform: android_app")
    @POST("avalara/resolve-address")
    Call<JsonObject> verifyAddress(@Header("Content-Language") String language,
                                   @Header("Content-Country") String country,
                                   @Query("access-token") String token,
                                   @Header("authorization") String authorization,
                                   @Body Address address);

    /**
     * The reply maps into a typed CreateAvalaraTransactionResponse rather than a JsonObject.
     * Country leads the argument list.
     */
    @Headers("Platform: android_app")
    @POST("avalara/create-transaction")
    Call<CreateAvalaraTransactionResponse> createAvalaraTransaction(@Header("Content-Country") String country,
                                                                    @Header("Content-Language") String language,
                                                                    @Body CheckoutObject checkoutObject,
                                                                    @Header("authorization") String authorization,
                                                                    @Query("access-token") String token);

    /**
     * Uses POST despite the get prefix, sending a JsonObject body with both credentials.
     */
    @Headers("Platform: android_app")
    @POST("users/verify-code-payment-detail")
    Call<JsonObject> getVerifyCodeUserPaymentV3(@Header("Content-Language") String language,
                                                @Header("Content-Country") String country,
                                                @Query("access-token") String token,
                                                @Header("authorization") String authorization,
                                                @Body JsonObject body);

    /**
     * Posts the JsonObject body with both the query token and the authorization header.
     */
    @Headers("Platform: android_app")
    @POST("checkouts/track-tlc-analytics")
    Call<JsonObject> tlcTrackAnalytics(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Query("access-token") String token,
                                       @Header("authorization") String authorization,
                                       @Body JsonObject body);

    /**
     * Uses GET with no body, sending only the token. OptOutV3 mirrors it on users/optout.
     */
    @GET("users/optin")
    @Headers("Platform: android_app")
    Call<JsonObject> OptInV3(@Header("Content-Language") String language,
                             @Header("Content-Country") String country,
                             @Query("access-token") String token);

    /**
     * Sends only the locale headers and the token.
     */
    @GET("users/optout")
    @Headers("Platform: android_app")
    Call<JsonObject> OptOutV3(@Header("Content-Language") String language,
                              @Header("Content-Country") String country,
                              @Query("access-token") String token);
    /**
     * Uses the same path as getSignature but adds the authorization header before the token.
     */
    @Headers("Platform: android_app")
    @POST("payport-signature")
    Call<JsonObject> getSignatureV3(@Header("Content-Language") String language,
                         @Header("Content-Country")String country,
                         @Body RequestSignature requestSignature,
                         @Header("authorization") String authorization,
                         @Query("access-token") String accessToken);

    /**
     * Sub-category types are filtered only through params, with no token declared.
     */
    @GET("categories/subcategory-types-by-brand-category-sub-category")
    @Headers("Platform: android_app")
    Call<JsonObject>  getSubCategoryTypesV3(@Header("Content-Language") String language,
                                          @Header("Content-Country") String country,
                                          @QueryMap Map<String, String> params);


    /**
     * page is a primitive int, and the language is sent both as a header and as the lang query
     * value.
     */
    @GET("storecredit/cashhistory")
    @Headers("Platform: android_app")
    Call<JsonObject>  getTlcCashHistory(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country,
                                           @Query("language") String lang,
                                           @Query("access-token") String token,
                                           @Query("page") int page);

    /**
     * Requests search-banners with the locale headers and the token.
     */
    @GET("search-banners")
    @Headers("Platform: android_app")
    Call<JsonObject>  getSearchBannersV3(@Header("Content-Language") String language,
                                           @Header("Content-Country") String country,
                                           @Query("access-token") String token);

    /**
     * Uses the same path as getWishListV3 plus per-page. Page 1 and perPage 20 give
     * my-wishlist?access-token=T&page=1&per-page=20.
     */
    @GET("my-accounts/{account_id}/my-wishlist")
    @Headers("Platform: android_app")
    Call<JsonObject> getSearchWishList(@Header("Content-Language") String language,
                                             @Header("Content-Country") String country,
                                             @Path("account_id") String id,
                                             @Query("access-token") String token,
                                             @Query("page") int page,
                                             @Query("per-page") int perPage);

    /**
     * Matches getSearchWishList without the per-page value.
     */
    @GET("my-accounts/{account_id}/my-wishlist")
    @Headers("Platform: android_app")
    Call<JsonObject> getWishListV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Path("account_id") String id,
                                       @Query("access-token") String token,
                                       @Query("page") int page);

    /**
     * communication_id fills the path, and only the token goes in the query.
     */
    @GET("got-communication-link/{communication_id}")
    @Headers("Platform: android_app")
    Call<JsonObject> gotCommunicationLinkV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Path("communication_id") String communication_id,
                                       @Query("access-token") String token);

    /**
     * The query map holds Integer values that Retrofit converts with toString, so {page=2} adds
     * page=2. A null value makes the request fail to build.
     */
    @GET("my-accounts/{id}/new-my-purchases")
    @Headers("Platform: android_app")
    Call<JsonObject> getNewMyPurchaseV3(@Header("Content-Language") String language,
                                 @Header("Content-Country") String country,
                                 @Path("id") int id,
                                 @Query("access-token") String token, @QueryMap Map<String, Integer> params);

    /**
     * Uses the same path as getNewMyPurchaseV3 but with fixed names instead of a map. my_offers
     * and page_my_offers are primitive ints and always sent, followed by the language and country
     * strings.
     */
    @GET("my-accounts/{id}/new-my-purchases")
    @Headers("Platform: android_app")
    Call<JsonObject> getMyOffers(@Header("Content-Language") String language,
                                 @Header("Content-Country") String country,
                                 @Path("id") int id,
                                 @Query("access-token") String token,
                                 @Query("my_offers") int myoffer,
                                 @Query("page_my_offers") int mopage,
                                 @Query("language") String lang,
                                 @Query("country") String con);

    /**
     * Posts to my-accounts/return-item. The order-product/return-item call below takes the same
     * argument shape on a different path.
     */
    @POST("my-accounts/return-item")
    @Headers("Platform: android_app")
    Call<JsonObject> returnItemV3(@Header("Content-Language") String language,
                                  @Header("Content-Country") String country,
                                  @Query("access-token") String token,
                                  @Header("authorization") String authorization,
                                  @Body JsonObject body);

    //Here we do the cancel of item
    @POST("order-product/cancel-item")
    @Headers("Platform: android_app")
    Call<JsonObject> doCancelItemV3(@Header("Content-Language") String language,
                                    @Header("Content-Country") String country,
                                    @Query("access-token") String token,
                                    @Header("authorization") String authorization,
                                    @Body JsonObject body);

    //Here we do the return of item
    @POST("order-product/return-item")
    @Headers("Platform: android_app")
    Call<JsonObject> doReturnItemV3(@Header("Content-Language") String language,
                                    @Header("Content-Country") String country,
                                    @Query("access-token") String token,
                                    @Header("authorization") String authorization,
                                    @Body JsonObject body);

    //Here we send the request to get required return/cancel reasons
    @GET("reasons")
    @Headers("Platform: android_app")
    Call<JsonObject> getReturnCancelReasons(@Header("Content-Language") String language,
                                            @Header("Content-Country") String country,
                                            @Query("type") String requestType,
                                            @Query("access-token") String token);

    //POST the tracking id for return/cancel order
    @Headers("Platform: android_app")
    @POST("order-product/submit-tracking-id")
    Call<JsonObject> submitTrackingIDV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Query("access-token") String token,
                                        @Header("authorization") String authorization,
                                        @Body TrackReturnActivity.SubmitTrackObject submitTrackObject);

    //Here we send the request to get tracking details
    @GET("my-account/tracking-info/{id}")
    @Headers("Platform: android_app")
    Call<JsonObject> getTrackingDetailsV3(@Header("Content-Language") String language,
                                        @Header("Content-Country") String country,
                                        @Path("id") String id,
                                        @Query("access-token") String token);

    //POST the VAT registration to request API
    @Headers("Platform: android_app")
    @POST("users/{id}/register-vat")
    Call<JsonObject> vatRegistrationV3(@Header("Content-Language") String language,
                                       @Header("Content-Country") String country,
                                       @Path("id") int id,
                                       @Query("access-token") String token,
                                       @Header("authorization") String authorization,
                                       @Body VATRegistration vatRegistration);

    //POST the VAT un-registration to request API
    @Headers("Platform: android_app")
    @POST("users/{id}/register-vat")
    Call<JsonObject> unRegisterVATV3(@Header("Content-Language") String language,
                                     @Header("Content-Country") String country,
                                     @Path("id") int id,
                                     @Query("access-token") String token,
                                     @Header("authorization") String authorization,
                                     @Body VATUnRegister vatUnRegister);

    //POST the submit request for pro Iqama
    @Headers("Platform: android_app")
    @POST("users/iqma")
    Call<JsonObject> submitIqamaDetails(@Header("Content-Country") String country,
                                        @Header("Content-Language") String language,
                                        @Body IqamaSubmitReqVo iqamaSubmitReqVo,
                                        @Header("authorization") String authorization,
                                        @Query("access-token") String token);

    //Here this is the function which help us to get the postal code
    @GET("json")
    @Headers("Platform: android_app")
    Call<VerifyPostalCodeResponse> verifyPostalCodeGoogleMap(@Query("key") String google_api_key, @Query("components") String postal_code);

    /**
     * The path has no leading slash, so it resolves under the base URL's own path. key goes in the
     * query, the LocationRequest becomes the JSON body, and the reply maps into UserLocation.
     */
    @Headers("Platform: android_app")
    @POST("geolocation/v1/geolocate")
    Call<UserLocation> getUserLocation(@Body LocationRequest locationRequest, @Query("key") String key);

}
