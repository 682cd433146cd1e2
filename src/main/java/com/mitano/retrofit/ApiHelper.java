/*
 * Declares the app's remote HTTP endpoints as a Retrofit service interface, and Retrofit generates
 * its implementation at runtime through Retrofit.create. Each method only builds a
 * Call<JsonElement>, which sends nothing until the caller runs execute() or enqueue(). A Call may
 * run once only, so a retry needs clone(). Every annotation carries an absolute URL, which
 * Retrofit uses instead of the base URL given to its builder, so that base URL has no effect on
 * these requests. Request objects are serialized by the converter registered on the Retrofit
 * instance, and replies come back as a raw Gson JsonElement tree that callers read field by field.
 */
package com.mitano.retrofit;

import com.google.gson.JsonElement;
import com.mitano.challengejoin.model.CheckChallengeAVailableRequest;
import com.mitano.coinsdiamondsconversion.model.ConvertGoldToDiamondRequest;
import com.mitano.ecommerce.model.OfferAddressRequest;
import com.mitano.ecommerce.model.RateOfferRequest;
import com.mitano.loyalty.model.AddRatingRequest;
import com.mitano.loyalty.model.GetHygenieListRequest;
import com.mitano.model.ActiveOrgLeaderboardRequest;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardRequest;
import com.mitano.model.address.AddressRequest;
import com.mitano.model.auth.AuthRequest;
import com.mitano.model.balance.TotalBalanceRequest;
import com.mitano.model.bmi.BmiMainRequest;
import com.mitano.model.challengefeedback.ChallengeFeedbackRequest;
import com.mitano.model.claimrewards.ClaimRewardsRequest;
import com.mitano.model.dailybonus.DailyBonusRequest;
import com.mitano.model.dailygooglefit.DailyGoogleFitRequest;
import com.mitano.model.donate.DonateRequest;
import com.mitano.model.ecommerce.CheckMitanoCoinsRequest;
import com.mitano.model.ecommerce.EcommerceListRequest;
import com.mitano.model.ecommercehistory.EcomHistoryRequest;
import com.mitano.model.fblogin.FbloginMainRequest;
import com.mitano.model.forgotpassword.ForgotPassMainRequest;
import com.mitano.model.getuserpoint.GuestUserScoreRequest;
import com.mitano.model.googlefit.LeagueMainRequest;
import com.mitano.model.googlefit.WeekGoogleFitRequest;
import com.mitano.model.guestuserhistory.GuestUserHistoryMainReq;
import com.mitano.model.guestuserwalk.AddGuestUserWalkMainReq;
import com.mitano.model.history.HistoryInfoMainRequest;
import com.mitano.model.history.HistoryRequestMain;
import com.mitano.model.historystepsoutdoor.HistoryStepsOutdoorRequest;
import com.mitano.model.home.HomeRequest;
import com.mitano.model.home.NewStepsPointsRequest;
import com.mitano.model.incentive.CheckIncentiveUserRequest;
import com.mitano.model.incentive.CheckQRCodeRequest;
import com.mitano.model.incentive.IncentiveAvailBalRequest;
import com.mitano.model.incentive.IncentiveEarnedRequest;
import com.mitano.model.incentive.IncentiveSpendRequest;
import com.mitano.model.incentive.IncentiveStepsRequest;
import com.mitano.model.incentive.SpendAmountRequest;
import com.mitano.model.installedapps.InstalledAppsRequest;
import com.mitano.model.joinchallenge.JoinChallengeRequest;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.login.LoginRequest;
import com.mitano.model.logout.IsLogginMainRequest;
import com.mitano.model.logout.LogoutMainRequest;
import com.mitano.model.loyaltydetails.LoyaltyDetailsRequest;
import com.mitano.model.loyaltylist.LoyaltyListRequest;
import com.mitano.model.loyaltyscan.LoyaltyScanRequest;
import com.mitano.model.organisation.JoinOrganisationRequest;
import com.mitano.model.profile.GetProfileInfoRequest;
import com.mitano.model.profile.UpdateMainRequest;
import com.mitano.model.reward.RewardMainRequest;
import com.mitano.model.servertime.ServerTimeRequest;
import com.mitano.model.signup.SignMainRequest;
import com.mitano.model.stepcount.guestuser.StepCountGuestUserRequest;
import com.mitano.model.stepcount.mainuser.StepCountUserRequest;
import com.mitano.model.survey.BonusPointsRequest;
import com.mitano.model.upcomingchallengemembers.UpcomingChallengeMembersRequest;
import com.mitano.model.upcomingchallenges.UpcomingChallengeRequest;
import com.mitano.model.updatedevicetoken.UpdateDeviceTokenRequest;
import com.mitano.model.updateuser.UpdateUserMainRequest;
import com.mitano.model.updateversion.UpdateVersionRequest;
import com.mitano.model.userpoint.GetUserPointRequestMain;
import com.mitano.model.verifyemail.VerifyEmailRequest;
import com.mitano.model.verifyphone.VerifyPhoneMainRequest;
import com.mitano.model.verifyroot.VerifyRootRequest;
import com.mitano.model.walkwarning.WalkWarningRequest;
import com.mitano.model.winnerclaim.WinnerClaimRequest;
import com.mitano.model.withdraw.WithdrawRequest;
import com.mitano.organisation.model.AddOrgEmailRequest;
import com.mitano.orgchallenges.model.GetOrgChallengesListMainRequest;
import com.mitano.orgchallenges.model.JoinOrgChallengeMainRequest;
import com.mitano.personaltrainer.model.PersonalTrainerInterestRequest;
import com.mitano.refercode.model.ReferCodeRequest;
import com.mitano.subscription.model.InitiatePaytmRequest;
import com.mitano.subscription.model.PlanActiveRequest;
import com.mitano.subscription.model.ShowSubscriptionRequest;
import com.mitano.verifynumber.model.VerifyNumberRequest;
import com.mitano.verifynumber.model.VerifySignupRequest;
import com.mitano.videotutorial.model.TutorialRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiHelper {
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/updateversionwalkify")
    Call<JsonElement> doUpdateVersionUser(@Body UpdateVersionRequest request);

    @GET("https://api.example/ServiceFitIndia/api/users1/getOrganisations")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerOrganisationApiCall();

    /**
     * The InstalledAppsRequest is serialized whole by the converter. Any field it holds, including
     * an empty or null list, goes out in whatever form the converter writes for that value.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/UserAppInfo")
    Call<JsonElement> doServerUserAppInfo(@Body InstalledAppsRequest request);

    /**
     * Takes the same StepCountUserRequest type as doServerStepCountUser. The two requests differ
     * only in their path, so a caller chooses the endpoint by the method it calls, not by the body
     * it builds.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/addStepsCountNonPedometer")
    Call<JsonElement> doServerNonPedometerUser(@Body StepCountUserRequest request);

    /**
     * Shares UpdateDeviceTokenRequest with doUpdateDeviceTokenUser. Neither method triggers the
     * other, so sending one token to both hosts takes two separate Calls, and each can fail on its
     * own.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/deviceTokenUpdate")
    Call<JsonElement> doUpdateDeviceTokenLIVEUser(@Body UpdateDeviceTokenRequest request);

    /**
     * Unlike almost every other endpoint here, this one targets a separate host and port. A
     * network failure here says nothing about whether the main service host can be reached.
     */
    @Headers("Content-Type: application/json")
    @POST("https://push.example:3000/api/RecordPushNotification")
    Call<JsonElement> doUpdateDeviceTokenUser(@Body UpdateDeviceTokenRequest request);

    /**
     * The AddressRequest body is sent as a POST. Any preconditions on its contents are left to the
     * caller and the server, because the interface does no checking.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/updateLocationAfterLogin")
    Call<JsonElement> doUpdateAddressUser(@Body AddressRequest request);

    /**
     * PlanActiveRequest is the only body type this endpoint takes. Its serialized fields form the
     * entire payload, with nothing added from the method itself.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/usersSubcription")
    Call<JsonElement> doServerPlanPurchase(@Body PlanActiveRequest request);

    /**
     * HomeRequest is the body for seven methods here: this one, doServerGetCoinsValue,
     * doServerHomeUser, doServerMitanoNewSurvey, doServerStepsLimit, doServerCancelPlan and
     * doServerCheckOffersApiCall. Adding or renaming a field changes what all seven send.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/userSubcriptionPlanGet")
    Call<JsonElement> doServerCheckPremiumUser(@Body HomeRequest request);

    /**
     * Reuses HomeRequest. Only the path tells the server which data is wanted, so a caller must
     * keep this method and the reply parsing that goes with it matched.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/userGetCoinHistory")
    Call<JsonElement> doServerGetCoinsValue(@Body HomeRequest request);

    /**
     * ClaimRewardsRequest is posted unchanged. Whatever the server replies, including an error
     * document, reaches the caller only as a JsonElement or through errorBody().
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/global_rewards/claimedRewardVsone")
    Call<JsonElement> doServerClaimGlobalRewards(@Body ClaimRewardsRequest request);

    /**
     * EcomHistoryRequest is shared with doServerOfferHistory, so one request object can be built
     * and passed to either endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/global_rewards/rewardshistory")
    Call<JsonElement> doServerEcommerceHistory(@Body EcomHistoryRequest request);

    /**
     * ShowSubscriptionRequest has only this endpoint among the methods declared here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/planinfoUpdate")
    Call<JsonElement> doServerShowSubInterest(@Body ShowSubscriptionRequest request);

    /**
     * Sends a PersonalTrainerInterestRequest. The reply type is the same untyped JsonElement as
     * for every other method.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/PersonalTrainer")
    Call<JsonElement> doServerShowPersonalTrainerInterest(@Body PersonalTrainerInterestRequest request);

    /**
     * CheckMitanoCoinsRequest is shared by this call, doServerCheckMitanoDiamonds and
     * doServerCheckPremium. The three paths receive identical bodies.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/global_rewards/checkglobalpoints")
    Call<JsonElement> doServerCheckMitanoCoins(@Body CheckMitanoCoinsRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/global_rewards/checkusersPremium")
    Call<JsonElement> doServerCheckMitanoDiamonds(@Body CheckMitanoCoinsRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/planCheckUsers")
    Call<JsonElement> doServerCheckPremium(@Body CheckMitanoCoinsRequest request);

    /**
     * ConvertGoldToDiamondRequest is posted as is. Any amounts or limits it carries are checked
     * neither by this interface nor by Retrofit.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/pointsConvesrion")
    Call<JsonElement> doServerConvertGoldDiamondValue(@Body ConvertGoldToDiamondRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/outoorPoint")
    Call<JsonElement> doServerHistoryApiCall(@Body HistoryRequestMain historyRequestMain);

    /**
     * Shares HistoryStepsOutdoorRequest with doHistoryBonus. The same object can be sent to both
     * paths, one after the other, when a screen needs both replies.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/HistoryPointAndOutdoor")
    Call<JsonElement> doHistorySteps(@Body HistoryStepsOutdoorRequest request);

    /**
     * Same body type as doHistorySteps, sent to a different path. The two replies can differ in
     * shape, so each needs its own JsonElement parsing.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/bonusDetails")
    Call<JsonElement> doHistoryBonus(@Body HistoryStepsOutdoorRequest request);

    /**
     * The parameter is a NewStepsPointsRequest, whatever the parameter is named. Retrofit
     * serializes the declared value, so a subclass instance would be serialized by the converter's
     * own rules for it.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/StreetPoint")
    Call<JsonElement> doServerDailyGoogleFitLeague(@Body NewStepsPointsRequest historyRequestMain);

    /**
     * If the server answers with a non-2xx status, Retrofit still delivers a Response, but body()
     * is null and the payload sits in errorBody(). Failures at the transport level go to onFailure
     * instead.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/HomeApi")
    Call<JsonElement> doServerHomeUser(@Body HomeRequest request);

    /**
     * Shares BonusPointsRequest with doServerAdvBonusPointsUser. Only the chosen method decides
     * which path receives it.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/userSurveyPoints")
    Call<JsonElement> doServerBonusPointsUser(@Body BonusPointsRequest request);

    /**
     * Same body type as doServerBonusPointsUser, posted to another path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/UserVideoVisiting")
    Call<JsonElement> doServerAdvBonusPointsUser(@Body BonusPointsRequest request);

    /**
     * InitiatePaytmRequest is posted, and the reply comes back as raw JSON. Any value the caller
     * needs from it must be pulled out of the JsonElement by hand.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/InitiateSubscriptionPaytm")
    Call<JsonElement> doServerInitiatePaymentToken(@Body InitiatePaytmRequest request);

    /**
     * A parameterless GET: the request carries no user data at all, only the fixed URL and the
     * Content-Type header.
     */
    @GET("https://api.example/ServiceFitIndia/api/users1/MitanoSurveyHideShow")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerMitanoSurveyHideShow();

    /**
     * Reuses HomeRequest, so it sends the same shape of body as the other six HomeRequest methods.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/MitanoNewSurvey")
    Call<JsonElement> doServerMitanoNewSurvey(@Body HomeRequest request);

    /**
     * Another GET with no parameters. Retrofit adds no query string, because none is declared.
     */
    @GET("https://api.example/ServiceFitIndia/api/subscription/Allplansinfo")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerGetSubscriptionList();

    /**
     * WeekGoogleFitRequest is posted unchanged, and the interface does nothing to the value before
     * sending it.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/usermapvfone")
    Call<JsonElement> doServerGoogleFitWeekUser(@Body WeekGoogleFitRequest historyRequestMain);

    /**
     * LeagueMainRequest is used only by this method among those declared here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/AddStepsHistoryUser")
    Call<JsonElement> doServerGoogleFitLeagueUser(@Body LeagueMainRequest historyRequestMain);

    /**
     * Uses the guest request type StepCountGuestUserRequest instead of StepCountUserRequest, on a
     * separate guest path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/guestUser/addGuestStepsCount")
    Call<JsonElement> doServerStepCountGuestUser(@Body StepCountGuestUserRequest stepCountGuestUserRequest);

    /**
     * AddGuestUserWalkMainReq goes to the guest path; its response is parsed by the caller like
     * every other reply.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/guestUser/addGuestWalking")
    Call<JsonElement> doServerAddGuestWalkApiCall(@Body AddGuestUserWalkMainReq addGuestUserWalkMainReq);

    /**
     * DailyGoogleFitRequest is posted to an organisation path, not to the user path used by most
     * step methods.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/organisation/MitanoSteps")
    Call<JsonElement> doServerDailyGoogleFitLeagueUser(@Body DailyGoogleFitRequest dailyGoogleFitRequest);

    /**
     * Another HomeRequest method: the same payload shape, with the endpoint alone choosing the
     * result.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/userPlanLimit")
    Call<JsonElement> doServerStepsLimit(@Body HomeRequest request);

    /**
     * Sends HomeRequest as well. Because a Call is single-use, a retry after a timeout must call
     * clone() or this method again.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/cancelSubcription")
    Call<JsonElement> doServerCancelPlan(@Body HomeRequest request);

    /**
     * Shares EcomHistoryRequest with doServerEcommerceHistory.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/getOffersHistory")
    Call<JsonElement> doServerOfferHistory(@Body EcomHistoryRequest request);

    /**
     * CheckIncentiveUserRequest is the body for three methods: this one, doServerWalletHistoryUser
     * and doServerCheckInsentiveUser. A field change affects all three endpoints.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/usersWalletAmount")
    Call<JsonElement> doServerWalletUser(@Body CheckIncentiveUserRequest request);

    /**
     * Same CheckIncentiveUserRequest body as doServerWalletUser. This path sits directly under the
     * api segment, not under users1 or subscription.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/walletWinnerList")
    Call<JsonElement> doServerWalletHistoryUser(@Body CheckIncentiveUserRequest request);

    /**
     * TotalBalanceRequest is used only here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/getWalletAmount")
    Call<JsonElement> doServerTotalBalanceUser(@Body TotalBalanceRequest request);

    /**
     * WithdrawRequest is posted as is. Retrofit leaves the amount or any other field unchecked
     * before sending.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/userswithDrawAmount")
    Call<JsonElement> doServerWithDrawBalanceUser(@Body WithdrawRequest request);

    /**
     * Shares StepCountUserRequest with doServerNonPedometerUser and differs from it only by path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/newaddStepsCount")
    Call<JsonElement> doServerStepCountUser(@Body StepCountUserRequest stepCountUserRequest);

    /**
     * IncentiveStepsRequest is posted. The parameter name does not affect the request.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/MctUserStepsPoint")
    Call<JsonElement> doServerIncentiveGoogleFitUser(@Body IncentiveStepsRequest historyRequestMain);

    /**
     * IncentiveEarnedRequest and IncentiveSpendRequest are separate types, so the earned and spend
     * history calls can send different fields.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/IncentiveEarnHistory")
    Call<JsonElement> doServerCheckInsentiveEarned(@Body IncentiveEarnedRequest historyRequestMain);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/IncentiveSpendHistory")
    Call<JsonElement> doServerCheckInsentiveSpend(@Body IncentiveSpendRequest historyRequestMain);

    /**
     * SpendAmountRequest is posted unchanged, and the interface applies no range or sign rules to
     * it.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/IncentiveSpendAmount")
    Call<JsonElement> doServerSpendAmount(@Body SpendAmountRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/IncentiveAvailableBalance")
    Call<JsonElement> doServerIncentiveBalance(@Body IncentiveAvailBalRequest request);

    /**
     * The third method that takes CheckIncentiveUserRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/InsentiveUser")
    Call<JsonElement> doServerCheckInsentiveUser(@Body CheckIncentiveUserRequest request);

    /**
     * CheckQRCodeRequest carries the code contents. Any check of its format happens on the server
     * or in the caller, never here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/checkValidQRCode")
    Call<JsonElement> doServerCheckQRCOde(@Body CheckQRCodeRequest request);

    /**
     * ServerTimeRequest is posted, and any time value in the reply must be read from the
     * JsonElement.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/VideoValidationTime")
    Call<JsonElement> doServerTime(@Body ServerTimeRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/ProfileUpdateFivethree")
    Call<JsonElement> doServerUpdateProfileApiCall(@Body UpdateMainRequest updateMainRequest);

    /**
     * Shares IsLogginMainRequest with doServerIsUserBannedApiCall, so the same object can feed
     * both checks.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/userLogged")
    Call<JsonElement> doServerIsUserLoggedInApiCall(@Body IsLogginMainRequest isLogginMainRequest);

    /**
     * Same body type as doServerIsUserLoggedInApiCall, sent to another path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/isUserBen")
    Call<JsonElement> doServerIsUserBannedApiCall(@Body IsLogginMainRequest isLogginMainRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/logoutUser")
    Call<JsonElement> doServerLogoutApiCall(@Body LogoutMainRequest loginMainRequest);

    /**
     * GuestUserHistoryMainReq is posted to a guest path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/guestUser/getGuestWalking")
    Call<JsonElement> doServerGuestUserHistoryInfoApiCall(@Body GuestUserHistoryMainReq historyMainReq);

    /**
     * A parameterless GET, so its URL and reply cannot vary by user on the client side.
     */
    @GET("https://api.example/ServiceFitIndia/api/users1/nextandpreviousleague")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerGetLeagueDateCall();

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/saveWalkWarning")
    Call<JsonElement> doServerWalkWarning(@Body WalkWarningRequest walkWarningRequest);

    /**
     * GetUserPointRequestMain is posted. The parameter name getProfileInfoRequest, repeated on
     * several methods, is ignored by Retrofit.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/getUserScore")
    Call<JsonElement> doServerUserPointApiCall(@Body GetUserPointRequestMain getProfileInfoRequest);

    /**
     * The guest score uses GuestUserScoreRequest, separate from the body type of
     * doServerUserPointApiCall.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/guestUser/getGuestScore")
    Call<JsonElement> doServerGuestUserScorePointInApiCall(@Body GuestUserScoreRequest getProfileInfoRequest);

    /**
     * TutorialRequest is posted; the parameter name has no effect.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/MitanoTutoriyalGetData")
    Call<JsonElement> doServerTutorials(@Body TutorialRequest getProfileInfoRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/getProfileInfo")
    Call<JsonElement> doServerProfileInfoApiCall(@Body GetProfileInfoRequest getProfileInfoRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/getWalking")
    Call<JsonElement> doServerHistoryInfoApiCall(@Body HistoryInfoMainRequest historyInfoMainRequest);

    /**
     * A GET with no parameters and no body.
     */
    @GET("https://api.example/ServiceFitIndia/api/getdiseases")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerGetDiseaseApiCall();

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api//auth")
    Call<JsonElement> doServerAPIAuthInfoApiCall(@Body AuthRequest authRequest);

    /**
     * LoginRequest is serialized into the JSON body, so its fields appear as plain JSON in the
     * request payload.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/authUser")
    Call<JsonElement> doServerLoginApiCall(@Body LoginRequest loginRequest);

    /**
     * Shares FbloginMainRequest with doServerGoogleLoginApiCall. Both sign-in paths use one body
     * type, and only the path differs.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/fbAuth")
    Call<JsonElement> doServerFbLoginApiCall(@Body FbloginMainRequest fbloginMainRequest);

    /**
     * Same body type as doServerFbLoginApiCall.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/googleAuth")
    Call<JsonElement> doServerGoogleLoginApiCall(@Body FbloginMainRequest googleloginMainRequest);

    /**
     * SignMainRequest is used only by this endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/addUser")
    Call<JsonElement> doServerRegisterApiCall(@Body SignMainRequest signMainRequest);

    /**
     * VerifyNumberRequest and VerifySignupRequest are separate types, sent to a users1 path and an
     * organisation path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/userRegister")
    Call<JsonElement> doVerifyNumber(@Body VerifyNumberRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/organisation/UserRegisterApi")
    Call<JsonElement> doVerifySignup(@Body VerifySignupRequest request);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/forgotPassword")
    Call<JsonElement> doServerForgotApiCall(@Body ForgotPassMainRequest forgotPassMainRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/phoneVerification")
    Call<JsonElement> doServerPhoneVerifyApiCall(@Body VerifyPhoneMainRequest verifyPhoneMainRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/verifyEmail")
    Call<JsonElement> doServerEmailVerifyApiCall(@Body VerifyEmailRequest verifyEmailRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/updateInfoLed")
    Call<JsonElement> doUpdateUser(@Body UpdateUserMainRequest updateUserLiveRequest);

    /**
     * JoinOrganisationRequest is posted unchanged.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/joinOrganisation")
    Call<JsonElement> doServerJoinOrganisationApiCall(@Body JoinOrganisationRequest joinOrganisationRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/organisationEmail")
    Call<JsonElement> doServerAddOrgEmail(@Body AddOrgEmailRequest addOrgEmailRequest);

    /**
     * Shares DonateRequest with doServerDonation, so the same object can go to either path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/CharityDonation")
    Call<JsonElement> doServerDonationCharity(@Body DonateRequest request);

    /**
     * EcommerceListRequest is used only here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/global_rewards/newGetProductList")
    Call<JsonElement> doEcommerceList(@Body EcommerceListRequest request);

    /**
     * Same DonateRequest body as doServerDonationCharity, on another path.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/donation")
    Call<JsonElement> doServerDonation(@Body DonateRequest request);

    /**
     * BmiMainRequest is posted unchanged; no range checks on its values take place in this
     * interface.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/updateBMIData")
    Call<JsonElement> doServerBmiDataApiCall(@Body BmiMainRequest bmiMainRequest);

    /**
     * LeaderBoardMainRequest is the body for four methods: this one,
     * doServerLeaderboardLeagueApiCall, doServerLeaderboardGlobalApiCall and
     * doServerLeaderboardWinnersApiCall.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/leaderboradOrg")
    Call<JsonElement> doServerLeaderboardApiCall(@Body LeaderBoardMainRequest leaderBoardMainRequest);

    /**
     * Same LeaderBoardMainRequest body, with only the path changing which board comes back.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/RedishLeaderBoardNEW")
    Call<JsonElement> doServerLeaderboardLeagueApiCall(@Body LeaderBoardMainRequest leaderBoardMainRequest);

    /**
     * Third user of LeaderBoardMainRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/leaderboradGLB")
    Call<JsonElement> doServerLeaderboardGlobalApiCall(@Body LeaderBoardMainRequest leaderBoardMainRequest);

    /**
     * Fourth user of LeaderBoardMainRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/RedishleaderboradWinnerList")
    Call<JsonElement> doServerLeaderboardWinnersApiCall(@Body LeaderBoardMainRequest leaderBoardMainRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/leaderboradPriceList")
    Call<JsonElement> doServerLeaderboardClaimedMoneyApiCall();

    /**
     * A GET with no parameters, so every caller gets the same request.
     */
    @GET("https://api.example/ServiceFitIndia/api/subscription/AllUsersProductShip")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerLeaderboardClaimedRewardsWinnersApiCall();

    /**
     * WinnerClaimRequest is used only by this endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/MitanoWinnerPrice")
    Call<JsonElement> doServerMitanoClaim(@Body WinnerClaimRequest winnerClaimRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/getRewards")
    Call<JsonElement> doServerRewardApiCall(@Body RewardMainRequest rewardMainRequest);

    /**
     * UpcomingChallengeRequest is the body for three methods: this one, doActiveChallenges and
     * doCompletedChallenges.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/getUpcomingChallengesListnew")
    Call<JsonElement> doUpcomingChallenges(@Body UpcomingChallengeRequest upcomingChallengeRequest);

    /**
     * The parameter is a ChallengeFeedbackRequest, despite its name; Retrofit serializes the
     * declared type.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/challangesintersted")
    Call<JsonElement> doUpdateChallengeFeedback(@Body ChallengeFeedbackRequest upcomingChallengeRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/offerRatings")
    Call<JsonElement> doOfferRating(@Body RateOfferRequest rateOfferRequest);

    /**
     * Same UpcomingChallengeRequest body as doUpcomingChallenges.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/getactivechallengenew")
    Call<JsonElement> doActiveChallenges(@Body UpcomingChallengeRequest upcomingChallengeRequest);

    /**
     * Third user of UpcomingChallengeRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/getcompletechallengenew")
    Call<JsonElement> doCompletedChallenges(@Body UpcomingChallengeRequest upcomingChallengeRequest);

    /**
     * Shares its path with doServerCheckOffersApiCall. This variant is a GET with no body, and
     * Retrofit treats the two as separate requests told apart by verb and body.
     */
    @GET("https://api.example/ServiceFitIndia/api/subscription/getAllOffres")
    @Headers("Content-Type: application/json")
    Call<JsonElement> doServerOffersApiCall();

    /**
     * A POST to the same path as doServerOffersApiCall, carrying a HomeRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/getAllOffres")
    Call<JsonElement> doServerCheckOffersApiCall(@Body HomeRequest request);

    /**
     * OfferAddressRequest is posted unchanged.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/offerHistory")
    Call<JsonElement> doServerClaimOffers(@Body OfferAddressRequest offerAddressRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/organisation/organisationInfo")
    Call<JsonElement> doUpcomingOrgChallenges(@Body GetOrgChallengesListMainRequest getOrgChallengesListMainRequest);

    /**
     * JoinOrgChallengeMainRequest is used only here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/organisation/organisationJoin")
    Call<JsonElement> doJoinUpcomingOrgChallenges(@Body JoinOrgChallengeMainRequest joinOrgChallengeMainRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/getjoinedusers")
    Call<JsonElement> doUpcomingMembers(@Body UpcomingChallengeMembersRequest upcomingChallengeMembersRequest);

    /**
     * Shares JoinChallengeRequest with doJoinChallenges. The interface does not enforce calling
     * one before the other; any order comes from the callers.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/checkuserjoinedchallenge")
    Call<JsonElement> doJoinFinalChallenges(@Body JoinChallengeRequest joinChallengeRequest);

    /**
     * Same JoinChallengeRequest type as doJoinFinalChallenges.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/joinChallengeSgtnew2")
    Call<JsonElement> doJoinChallenges(@Body JoinChallengeRequest upcomingChallengeMembersRequest);

    /**
     * CheckChallengeAVailableRequest is the only body type for this endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/checkChallensSeats")
    Call<JsonElement> doJoinCheckChallenges(@Body CheckChallengeAVailableRequest upcomingChallengeMembersRequest);

    /**
     * Shares ActiveChallengeLeaderboardRequest with doServerLeaderboardCompletedChallengeApiCall.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/challengeLeaderboardnew")
    Call<JsonElement> doServerLeaderboardChallengeApiCall(@Body ActiveChallengeLeaderboardRequest leaderBoardMainRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/challenges/getcompletechallengeboard")
    Call<JsonElement> doServerLeaderboardCompletedChallengeApiCall(@Body ActiveChallengeLeaderboardRequest leaderBoardMainRequest);

    /**
     * Shares ActiveOrgLeaderboardRequest with doServerLeaderboardOrgChallengeApiCall.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/organisation/CompleteOrgBoard")
    Call<JsonElement> doServerLeaderboardCompletedOrgChallengeApiCall(@Body ActiveOrgLeaderboardRequest actviecompletedOrgChallengeLeaderboardRequest);

    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/organisation/orgLeaderboardnew")
    Call<JsonElement> doServerLeaderboardOrgChallengeApiCall(@Body ActiveOrgLeaderboardRequest actviecompletedOrgChallengeLeaderboardRequest);

    @Headers("Content-Type: application/json")
    @POST("https://www.googleapis.com/androidcheck/v1/attestations/verify?key=YOUR_API_KEY")
    Call<JsonElement> doServerVerifyRoot(@Body VerifyRootRequest verifyRootRequest);

    /**
     * DailyBonusRequest is posted. The parameter name verifyRootRequest has no effect on the
     * request.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/subscription/dailyBonus")
    Call<JsonElement> doDailyBonus(@Body DailyBonusRequest verifyRootRequest);

    /**
     * ReferCodeRequest is posted; the parameter name is ignored.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/users1/referCode")
    Call<JsonElement> doReferCode(@Body ReferCodeRequest dailyBonusRequest);

    /**
     * GetHygenieListRequest is the body for three methods: this one, dohygieneImagesList and
     * doMenuImagesList.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/hygieneList")
    Call<JsonElement> dohygieneList(@Body GetHygenieListRequest getHygenieListRequest);

    /**
     * Same GetHygenieListRequest body as dohygieneList.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/viewImage")
    Call<JsonElement> dohygieneImagesList(@Body GetHygenieListRequest getHygenieListRequest);

    /**
     * Third user of GetHygenieListRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/menuViewImage")
    Call<JsonElement> doMenuImagesList(@Body GetHygenieListRequest getHygenieListRequest);

    /**
     * LoyaltyListRequest is used only here.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/listofresturantvsTwo")
    Call<JsonElement> doListOfRestaurant(@Body LoyaltyListRequest loyaltyListRequest);

    /**
     * LoyaltyDetailsRequest is posted; the parameter name does not matter.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/loyaltydetailsvsTwo")
    Call<JsonElement> doLoyaltyDetails(@Body LoyaltyDetailsRequest loyaltyListRequest);

    /**
     * LoyaltyScanRequest is posted as is.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/scanloyalty")
    Call<JsonElement> doLoyaltyScan(@Body LoyaltyScanRequest loyaltyListRequest);

    /**
     * AddRatingRequest is posted. Any rating range is not checked by this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/ServiceFitIndia/api/loyality/restaurantRating")
    Call<JsonElement> doLoyaltyRating(@Body AddRatingRequest loyaltyListRequest);
}
