/*
 * Holds the HTTP status codes and the endpoint addresses used by the app's networking code. Most
 * endpoint strings are built by appending a relative path to the one base address, so each full
 * URL is fixed when the class loads. A few point at other hosts, or spell the base out in full.
 * Every member is public static final, so callers read the values directly; the class keeps no
 * state and needs no instance or call order.
 */
package com.mitano.retrofit;

/**
 * Every String here is a constant expression, so javac copies its value into each class that reads
 * it. After changing a path, recompile the callers too, or they keep the old address.
 */
public class ApiConstant {
    /**
     * Values follow the HTTP status code standard, so comparing a response code with these tells
     * the cases apart: 401 UNAUTHORIZED means missing or rejected authentication, while 404
     * NOT_FOUND means a missing resource.
     */
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    /**
     * TIMEOUT is 504, the gateway timeout status, not 408 request timeout. A client-side socket
     * timeout produces no HTTP response at all, so it can never equal this value.
     */
    public static final int TIMEOUT = 504;
    /**
     * The 5xx codes are listed out of numeric order (504, 500, 502, 503, 501). Order has no effect
     * here, since each one is a separate constant.
     */
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int NOT_IMPLEMENTED = 501;
    /**
     * STATUS_OK is the only 2xx code here, so a 201 or 204 success response will not equal it.
     */
    public static final int STATUS_OK = 200;

     /**
      * Root for most endpoints below. It ends in a slash, so each appended path starts without
      * one. For example, API_AUTH is this base followed directly by auth. Dropping the trailing
      * slash would merge segments, turning the last part into apiauth for every derived constant.
      */
     public static final String MAIN_BASE_URL_RUNNER         =       "https://api.service.example/ServiceFitIndia/api/";
    public static final String API_AUTH                  =       MAIN_BASE_URL_RUNNER+"auth";
    /**
     * Each suffix is sent exactly as written. Paths are case-sensitive under the URI standard, so
     * the casing and spelling of segments such as users1 or RedishleaderboradWinnerList must match
     * the server's route character for character.
     */
    public static final String LEAGUE_DATE               =       MAIN_BASE_URL_RUNNER+"users1/nextandpreviousleague";
    public static final String LEADERBOARD_WINNERS       =       MAIN_BASE_URL_RUNNER+"RedishleaderboradWinnerList";
    public static final String LEADERBOARD_CURRENT_LEAGUE=       MAIN_BASE_URL_RUNNER+"RedishLeaderBoardNEW";
    /**
     * Guest-user routes live under the guestUser segment, separate from the users1 routes used for
     * registered accounts.
     */
    public static final String GETGUESTUSERSCORE         =       MAIN_BASE_URL_RUNNER+"guestUser/getGuestScore";
    public static final String CHECK_INCENTIVE_USER      =       MAIN_BASE_URL_RUNNER+"users1/InsentiveUser";
    public  static final String INITIATE_PAYMENT_TOKEN   =       MAIN_BASE_URL_RUNNER+"subscription/InitiateSubscriptionPaytm";
    public  static final String OFFERS_API_NEW           =       MAIN_BASE_URL_RUNNER+"subscription/getAllOffres";
    public  static final String BONUS_POINTS_VIDEO       =       MAIN_BASE_URL_RUNNER+"users1/UserVideoVisiting";
    /**
     * OFFERS_API and OFFERS_API_NEW hold the same path, so both reach one endpoint. Editing one of
     * them does not change the other.
     */
    public  static final String OFFERS_API               =       MAIN_BASE_URL_RUNNER+"subscription/getAllOffres";
    public  static final String CANCEL_SUBSCRIPTION      =       MAIN_BASE_URL_RUNNER+"subscription/cancelSubcription";
    public  static final String OFFERS_HISTORY           =       MAIN_BASE_URL_RUNNER+"subscription/getOffersHistory";
    public  static final String PERSONAL_TRAINER_INTEREST=       MAIN_BASE_URL_RUNNER+"subscription/PersonalTrainer";
    public  static final String USER_PLAN_PURCHASE       =       MAIN_BASE_URL_RUNNER+"subscription/usersSubcription";
    public  static final String GET_PREMIUM_USER_DETAILS =       MAIN_BASE_URL_RUNNER+"subscription/userSubcriptionPlanGet";
    public  static final String SUBSCRIPTION_INTEREST    =       MAIN_BASE_URL_RUNNER+"subscription/planinfoUpdate";
    public  static final String SUBSCRIPTION_LIST        =       MAIN_BASE_URL_RUNNER+"subscription/Allplansinfo";
    /**
     * Lower-camel names such as userPlanLimit, isUserBen and hygieneList are constants just like
     * the upper-case ones. Their values are built from the base in the same way.
     */
    public  static final String userPlanLimit            =       MAIN_BASE_URL_RUNNER+"subscription/userPlanLimit";
    /**
     * The loyality routes share one segment spelled this way. Moving that module on the server
     * means editing every line of the group.
     */
    public  static final String LIST_OF_RESTAURANT= MAIN_BASE_URL_RUNNER+"loyality/listofresturantvsTwo";
    public  static final String POI_DETAILS       = MAIN_BASE_URL_RUNNER+"loyality/loyaltydetailsvsTwo";
    public  static final String isUserBen  = MAIN_BASE_URL_RUNNER+"users1/isUserBen";
    public static final String SCAN_LOYALTY    = MAIN_BASE_URL_RUNNER+"loyality/scanloyalty";
    public  static final String hygieneList            = MAIN_BASE_URL_RUNNER+"loyality/hygieneList";
    public static final String viewImage  = MAIN_BASE_URL_RUNNER+"loyality/viewImage";
    public static final String menuViewImage = MAIN_BASE_URL_RUNNER+"loyality/menuViewImage";
    public static final String restaurantRating = MAIN_BASE_URL_RUNNER+"loyality/restaurantRating";
    public static final String offerRating = MAIN_BASE_URL_RUNNER+"subscription/offerRatings";
    public static final String GET_HISTORY_INFO                  =   MAIN_BASE_URL_RUNNER+"users1/getWalking";
    public static final String GET_ORGANISATION_INFO             =   MAIN_BASE_URL_RUNNER+"users1/getOrganisations";
    public static final String JOIN_ORGANISATION                 =   MAIN_BASE_URL_RUNNER+"users1/joinOrganisation";
    /**
     * JOIN_ORGANISATION and JOIN_ORG_UPCOMING_CHALLENGES sit under different segments (users1 and
     * organisation), so they are separate routes despite similar names.
     */
    public static final String JOIN_ORG_UPCOMING_CHALLENGES      =   MAIN_BASE_URL_RUNNER+"organisation/organisationJoin";
    public static final String CHECK_QR_CODE                     =   MAIN_BASE_URL_RUNNER+"users1/checkValidQRCode";
    public static final String ADD_GUEST_WALK                    =   MAIN_BASE_URL_RUNNER+"guestUser/addGuestWalking";
    public static final String ADD_GUETS_POINT                   =   MAIN_BASE_URL_RUNNER+"guestUser/addGuestPoints";
    public static final String GUEST_HISTORY_INFO                =   MAIN_BASE_URL_RUNNER+"guestUser/getGuestWalking";
    public static final String ORG_UPCOMING_CHALLENGES      =   MAIN_BASE_URL_RUNNER+"organisation/organisationInfo";
    public static final String ACTIVE_ORG_LEADERBOARD_CHALLENGES  =    MAIN_BASE_URL_RUNNER+"organisation/orgLeaderboardnew";
    public static final String COMPLETED_ORG_LEADERBOARD_CHALLENGES     =   MAIN_BASE_URL_RUNNER+"organisation/CompleteOrgBoard";

    //Challenges list group
    public static final String JOINED_UPCOMING_CHALLENGE_USERS   =   MAIN_BASE_URL_RUNNER+"challenges/getjoinedusers";
    /**
     * These challenge routes all share the challenges segment, except CHALLENGE_FEEDBACK further
     * down, which sits under users1.
     */
    public static final String ACTIVE_CHALLENGES                    =   MAIN_BASE_URL_RUNNER+"challenges/getactivechallengenew";
    public static final String JOIN_CHECK_CHALLENGES             =   MAIN_BASE_URL_RUNNER+"challenges/checkChallensSeats";
    public static final String JOIN_FINAL_CHALLENGES             =   MAIN_BASE_URL_RUNNER+"challenges/checkuserjoinedchallenge";


    /**
     * Each login and registration route here is a separate users1 path, apart from
     * VERIFY_SIGNUP_NEW, which is under organisation.
     */
    public static final String FBLOGIN                           =   MAIN_BASE_URL_RUNNER+"users1/fbAuth" ;
    public static final String GOOGLELOGIN                       =   MAIN_BASE_URL_RUNNER+"users1/googleAuth" ;
    public static final String VERIFY_NUMBER_NEW                 =   MAIN_BASE_URL_RUNNER+"users1/userRegister" ;
    public static final String VERIFY_SIGNUP_NEW                 =   MAIN_BASE_URL_RUNNER+"organisation/UserRegisterApi" ;
    public static final String ISLOGINED                         =   MAIN_BASE_URL_RUNNER+"users1/userLogged";
    public static final String REGISTER                          =   MAIN_BASE_URL_RUNNER+"users1/addUser";
    /**
     * Unlike its neighbours, this address has its own host and an explicit port 3000, so it does
     * not follow MAIN_BASE_URL_RUNNER. UPDATE_DEVICE_TOKEN_LIVE on the next line is the
     * base-derived device token route.
     */
    public static final String UPDATE_DEVICE_TOKEN                  =   "https://push.service.example:3000/api/RecordPushNotification";
    public static final String UPDATE_DEVICE_TOKEN_LIVE                  =   MAIN_BASE_URL_RUNNER+"users1/deviceTokenUpdate";
    public static final String ADD_ORG_EMAIL                     =   MAIN_BASE_URL_RUNNER+"subscription/organisationEmail";
    public static final String LOGIN                             =   MAIN_BASE_URL_RUNNER+"users1/authUser";
    public static final String PROFILE_INFO                      =   MAIN_BASE_URL_RUNNER+"users1/getProfileInfo";
    public static final String FORGOT_PASSWORD                   =   MAIN_BASE_URL_RUNNER+"users1/forgotPassword";
    public static final String UPLOAD_IMG                        =   MAIN_BASE_URL_RUNNER+"users1/updateProfile";
    public static final String UPDATE_USER                       =   MAIN_BASE_URL_RUNNER+"users1/updateInfoLed";
          public static final String UPDATE_PROFILE               =   MAIN_BASE_URL_RUNNER+"users1/ProfileUpdateFivethree";
    /**
     * UPLOAD_IMG and UPDATE_PROFLE both resolve to users1/updateProfile, while UPDATE_PROFILE
     * points at a different route. The near-identical names need care when choosing one.
     */
    public static final String UPDATE_PROFLE                     =   MAIN_BASE_URL_RUNNER+"users1/updateProfile";
    public static final String UPDATE_ADDRESS                    =   MAIN_BASE_URL_RUNNER+"users1/updateLocationAfterLogin";
    public static final String REFER_CODE                        =   MAIN_BASE_URL_RUNNER+"users1/referCode";
    public static final String UPDATE_VERSION                    =   MAIN_BASE_URL_RUNNER+"users1/updateversionwalkify";
    public static final String USER_APP_INFO_LIST                =   MAIN_BASE_URL_RUNNER+"users1/UserAppInfo";
    public static final String BMIDATA                           =   MAIN_BASE_URL_RUNNER+"users1/updateBMIData";
    public static final String MITANO_WINNER_CLAIM              =   MAIN_BASE_URL_RUNNER+"users1/WalkifyWinnerPrice";
    public static final String TUTORIALS                         =   MAIN_BASE_URL_RUNNER+"users1/WalkifyTutoriyalGetData";
    /**
     * Coin and diamond checks use the global_rewards segment, but GET_COINS_VALUE and
     * CONVERT_GOLD_DIAMONDS use subscription, so related values come from different modules.
     */
    public static final String CHECK_MITANO_COINS               =   MAIN_BASE_URL_RUNNER+"global_rewards/checkglobalpoints";
    public static final String CHECK_USER_PREMIUM               =   MAIN_BASE_URL_RUNNER+"subscription/planCheckUsers";
    public static final String GET_COINS_VALUE               =   MAIN_BASE_URL_RUNNER+"subscription/userGetCoinHistory";
    public static final String SERVER_TIME               =   MAIN_BASE_URL_RUNNER+"users1/VideoValidationTime";
    public static final String CONVERT_GOLD_DIAMONDS               =   MAIN_BASE_URL_RUNNER+"subscription/pointsConvesrion";
    public static final String CHECK_MITANO_DIAMONDS               =   MAIN_BASE_URL_RUNNER+"global_rewards/checkusersPremium";
    public static final String NON_PEDOMETER                  =   MAIN_BASE_URL_RUNNER+"users1/addStepsCountNonPedometer";
    public static final String ECOMMERCE_LIST                    =   MAIN_BASE_URL_RUNNER+"users1/GetProductList";
    public static final String ECOMMERCE_LIST_NEW                    =   MAIN_BASE_URL_RUNNER+"global_rewards/newGetProductList";
    public static final String ECOMMERCE_HISTORY                  =   MAIN_BASE_URL_RUNNER+"global_rewards/rewardshistory";
    public static final String CLAIM_GLOBAL_REWARDS                  =   MAIN_BASE_URL_RUNNER+"global_rewards/claimedRewardVsone";
    public static final String MitanoSurveyHideShow                  =   MAIN_BASE_URL_RUNNER+"users1/WalkifySurveyHideShow";
    public static final String MitanoNewSurvey                  =   MAIN_BASE_URL_RUNNER+"users1/WalkifyNewSurvey";
           /**
            * Step counts for registered and guest users go to different modules, users1 and
            * guestUser, so the caller picks the constant that matches the kind of user it holds.
            */
           public static final String STEP_COUNT_USER             =   MAIN_BASE_URL_RUNNER+"users1/newaddStepsCount";
    public static final String STEP_COUNT_GUESTUSER              =   MAIN_BASE_URL_RUNNER+"guestUser/addGuestStepsCount";
    /**
     * These are full page addresses on a different host from the base. Changing
     * MAIN_BASE_URL_RUNNER leaves them untouched; they are pages rather than API calls, and they
     * use both .php and .html endings.
     */
    public static final String FAQ_WEB_URL                       =   "https://www.service.example/faq.php";
    public static final String TERMS_AND_CONDITION_WEB_URL       =   "https://www.service.example/tnc.php";
    public static final String HOWTO_WEB_URL                     =   "https://www.service.example/challenges.html";
    public static final String LEAGUE_RULES_WEB_URL              =   "https://www.service.example/league_rules.html";
    public static final String ORG_POLICY              =   "https://www.service.example/rulesOrganisation.html";
    public static final String ECOMMERCE_RULES_WEB_URL              =   "https://www.service.example/rewards_policy.html";
    public static final String PRIVACY_POLICY_URL                =   "https://www.service.example/Privacy_policy.php";
    /**
     * DAILY_GOOGLE_FIT_LEAGUE_DATA and DAILY_GOOGLE_FIT_LEAGUEDATA differ by one underscore, yet
     * map to unrelated routes (organisation/MitanoSteps versus subscription/StreetPoint), so they
     * must be chosen by exact name.
     */
    public static final String DAILY_GOOGLE_FIT_LEAGUE_DATA       =   MAIN_BASE_URL_RUNNER+"organisation/MitanoSteps";
    public static final String DAILY_GOOGLE_FIT_LEAGUEDATA       =   MAIN_BASE_URL_RUNNER+"subscription/StreetPoint";
    public static final String GOOGLE_FIT_LEAGUE_DATA            =   MAIN_BASE_URL_RUNNER+"users1/AddStepsHistoryUser";
    public static final String GOOGLE_FIT_WEEK_DATA              =   MAIN_BASE_URL_RUNNER+"users1/usermapvfone";
    public static final String INCENTIVE_GOOGLE_FIT_DATA         =   MAIN_BASE_URL_RUNNER+"users1/MctUserStepsPoint";
    public static final String EMAILVARIFY                       =   MAIN_BASE_URL_RUNNER+"users1/verifyEmail";
    public static final String PHONEVARIFY                       =   MAIN_BASE_URL_RUNNER+"users1/phoneVerification";
    public static final String GETPOINT                          =   MAIN_BASE_URL_RUNNER+"users1/addPoints";
    /**
     * BONUS_POINTS and DAILY_BONUS are under subscription, while GETPOINT and USER_POINT are under
     * users1, so point-related calls span two modules.
     */
    public static final String BONUS_POINTS                =   MAIN_BASE_URL_RUNNER+"subscription/userSurveyPoints";
    public static final String USER_POINT                    =   MAIN_BASE_URL_RUNNER+"users1/getUserScore";
    public static final String DAILY_BONUS                   =   MAIN_BASE_URL_RUNNER+"subscription/dailyBonus";

    public static final String CHALLENGE_FEEDBACK               =   MAIN_BASE_URL_RUNNER+"users1/challangesintersted";
    public static final String UPCOMING_CHALLENGES           =   MAIN_BASE_URL_RUNNER+"challenges/getUpcomingChallengesListnew";
    public static final String JOIN_CHALLENGES               =   MAIN_BASE_URL_RUNNER+"challenges/joinChallengeSgtnew2";
    public static final String LEADERBOARD_ACTIVE_CHALLENGE  =   MAIN_BASE_URL_RUNNER+"challenges/challengeLeaderboardnew";
    /**
     * LEADERBOARD_GLOBAL and LEADERBOARD_ORGANISATION hang directly off the base with no module
     * segment, as do WALLET_HISTORY and REWARD below.
     */
    public static final String LEADERBOARD_GLOBAL            =   MAIN_BASE_URL_RUNNER+"leaderboradGLB";
    public static final String LEADERBOARD_ORGANISATION      =   MAIN_BASE_URL_RUNNER+"leaderboradOrg";
    public static final String COMPLETED_CHALLENGES             =   MAIN_BASE_URL_RUNNER+"challenges/getcompletechallengenew";
    public static final String LEADERBOARD_COMPLETED_CHALLENGE           =   MAIN_BASE_URL_RUNNER+"challenges/getcompletechallengeboard";
    public static final String HOME                             =   MAIN_BASE_URL_RUNNER+"users1/HomeApi";
    public static final String HISTORY_STEPS                 =   MAIN_BASE_URL_RUNNER+"users1/HistoryPointAndOutdoor";
    public static final String HISTORY_INFO                     =   MAIN_BASE_URL_RUNNER+"subscription/outoorPoint";
    public static final String WALLET_HISTORY                =   MAIN_BASE_URL_RUNNER+"walletWinnerList";
    public static final String WALLET_LIST                   =   MAIN_BASE_URL_RUNNER+"subscription/usersWalletAmount";
    public static final String WITHDRAW_BALANCE              =   MAIN_BASE_URL_RUNNER+"subscription/userswithDrawAmount";
    public static final String REWARD             =   MAIN_BASE_URL_RUNNER+"getRewards";
    public static final String DONATION              =   MAIN_BASE_URL_RUNNER+"users1/donation";
    public static final String TOTAL_BALANCE              =   MAIN_BASE_URL_RUNNER+"users1/getWalletAmount";
    /**
     * CLAIMED_MONEY and DESEASE_LIST write out the same address as MAIN_BASE_URL_RUNNER instead of
     * concatenating it. They keep this host even if the base constant is changed.
     */
    public static final String CLAIMED_MONEY              =   "https://api.service.example/ServiceFitIndia/api/leaderboradPriceList";
    public static final String DESEASE_LIST              =   "https://api.service.example/ServiceFitIndia/api/getdiseases";
    /**
     * The incentive history, spend and balance routes are four separate users1 paths, so each view
     * of incentives is a distinct request.
     */
    public static final String INCENTIVE_EARNED              =   MAIN_BASE_URL_RUNNER+"users1/IncentiveEarnHistory";
    public static final String INCENTIVE_SPEND              =   MAIN_BASE_URL_RUNNER+"users1/IncentiveSpendHistory";
    public static final String INCENTIVE_SPEND_AMOUNT              =   MAIN_BASE_URL_RUNNER+"users1/IncentiveSpendAmount";
    public static final String INCENTIVE_BALANCE              =   MAIN_BASE_URL_RUNNER+"users1/IncentiveAvailableBalance";
    public static final String HISTORY_BONUS              =   MAIN_BASE_URL_RUNNER+"users1/bonusDetails";
    /**
     * Points at a googleapis.com attestation verify route, with its key query parameter already
     * inside the string. It is sent whole and is not built from the base, so nothing should be
     * appended after the query.
     */
    public static final String VERIFY_ROOT              =   "https://www.googleapis.com/androidcheck/v1/attestations/verify?key=YOUR_API_KEY";
    public static final String LOGOUT              =   MAIN_BASE_URL_RUNNER+"users1/logoutUser";
    public static final String CLAIMED_REWARDS_WINNERS              =   MAIN_BASE_URL_RUNNER+"subscription/AllUsersProductShip";
    /**
     * CLAIM_OFFERS uses subscription/offerHistory, which differs from OFFERS_HISTORY
     * (subscription/getOffersHistory) despite the similar purpose suggested by the names.
     */
    public static final String CLAIM_OFFERS              =   MAIN_BASE_URL_RUNNER+"subscription/offerHistory";
    public static final String WALK_WARNING              =   MAIN_BASE_URL_RUNNER+"users1/saveWalkWarning";
    public static final String ALL_MITANO_USER_LIST              =   MAIN_BASE_URL_RUNNER+"organisation/usersAll";
    /**
     * DONATION_CHARITY and DONATION (users1/donation) are distinct users1 routes, so changing one
     * has no effect on the other.
     */
    public static final String DONATION_CHARITY              =   MAIN_BASE_URL_RUNNER+"users1/CharityDonation";
}
