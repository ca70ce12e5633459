/*
 * Sends the app's server requests and turns each reply into a local broadcast that screens can
 * listen for. Each request method builds a map of string parameters, leaving out zero ids and null
 * or empty strings. It then posts that map through the shared RequestManager to a path resolved by
 * UrlHelper.buildUrl, and gives the reply to a callback object built with this presenter. The
 * static package-private methods mostly come in success/error pairs. Each one builds a new
 * broadcast object, sets status 0 with a payload or -1 with a message, and sends it through
 * LocalBroadcasts. Requests share no state, so they can be made in any order.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.broadcast.BroadcastFavoritList;
import com.ralnetor.hw.module.broadcast.BroadcastForgetPass;
import com.ralnetor.hw.module.broadcast.BroadcastLineFootmark;
import com.ralnetor.hw.module.broadcast.BroadcastLoginInfo;
import com.ralnetor.hw.module.broadcast.BroadcastMyReport;
import com.ralnetor.hw.module.broadcast.BroadcastNewsArticles;
import com.ralnetor.hw.module.broadcast.BroadcastNewsDetails;
import com.ralnetor.hw.module.broadcast.BroadcastNewsFavorite;
import com.ralnetor.hw.module.broadcast.BroadcastNewsList;
import com.ralnetor.hw.module.broadcast.BroadcastNewsUnFavorite;
import com.ralnetor.hw.module.broadcast.BroadcastRegisterInfo;
import com.ralnetor.hw.module.broadcast.BroadcastReportCancel;
import com.ralnetor.hw.module.broadcast.BroadcastReportFinish;
import com.ralnetor.hw.module.broadcast.BroadcastReportInfo;
import com.ralnetor.hw.module.broadcast.BroadcastReportLocation;
import com.ralnetor.hw.module.broadcast.BroadcastResetPassWord;
import com.ralnetor.hw.module.broadcast.BroadcastSearchList;
import com.ralnetor.hw.module.broadcast.BroadcastSendSMS;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.broadcast.BroadcastTopspecialList;
import com.ralnetor.hw.module.broadcast.BroadcastUpdateUserInfo;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.net.RequestManager;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.PasswordEncryptor;
import com.ralnetor.hw.presenter.model.BackUpDto;
import com.ralnetor.hw.presenter.model.DetailsDto;
import com.ralnetor.hw.presenter.model.LocationDto;
import com.ralnetor.hw.presenter.model.LocationListDto;
import com.ralnetor.hw.presenter.model.LoginInfoDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance fields, so its request methods depend only on their arguments and one object can
 * serve every caller.
 */
public final class AppPresenter {

    /**
     * Created eagerly when the class is initialized; getInstance hands back this same object on
     * every call.
     */
    private static AppPresenter instance = new AppPresenter();

    public static AppPresenter getInstance() {
        return instance;
    }

    /**
     * Posts an empty parameter map. TopspecialCallback parses the reply and calls one of the two
     * notify methods below.
     */
    public final void loadTopspecials() {
        Map<String, String> params = new HashMap<String, String>();
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/topspecial.do"), params, new TopspecialCallback(this));
    }

    /**
     * TopspecialCallback calls this when the reply's status is 0, passing the list bound from its
     * "result" array. Status 0 tells receivers that topspecialList is filled and message is not.
     */
    static void notifyTopspecialsSuccess(List list) {
        BroadcastTopspecialList broadcast = new BroadcastTopspecialList();
        broadcast.status = 0;
        broadcast.topspecialList = list;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * Called with the server's "info" text on a non-zero reply status, or with an empty string
     * when parsing throws or the request itself errors. Status -1 means only message is set.
     */
    static void notifyTopspecialsFailure(String message) {
        BroadcastTopspecialList broadcast = new BroadcastTopspecialList();
        broadcast.status = -1;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * Same shape as loadTopspecials: no parameters, and TopArticlesCallback handles the reply.
     */
    public final void loadTopArticles() {
        Map<String, String> params = new HashMap<String, String>();
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/toparticles.do"), params, new TopArticlesCallback(this));
    }

    /**
     * Status 0 puts the list in articles, while the error form sets status -1 and message instead.
     * Receivers must check status before reading either field.
     */
    static void onTopArticlesSuccess(ArrayList list) {
        BroadcastNewsArticles articles = new BroadcastNewsArticles();
        articles.status = 0;
        articles.articles = list;
        LocalBroadcasts.send(articles);
    }

    static void onTopArticlesError(String message) {
        BroadcastNewsArticles articles = new BroadcastNewsArticles();
        articles.status = -1;
        articles.message = message;
        LocalBroadcasts.send(articles);
    }

    /**
     * A zero articleId or uid is left out of the request rather than sent as "0". For example,
     * addFavorite(12, 0) posts only articleId=12. Int values become strings by concatenation with
     * "".
     */
    public final void addFavorite(int articleId, int uid) {
        Map<String, String> params = new HashMap<String, String>();

        if (articleId != 0) {
            params.put("articleId", articleId + "");
        }
        if (uid != 0) {
            params.put("uid", uid + "");
        }

        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/favorite.do"), params, new AddFavoriteCallback(this));
    }

    /**
     * Here the payload on success is the server's message, not a list. Both the success and error
     * broadcasts fill message, and only status tells them apart.
     */
    static void onAddFavoriteSuccess(String message) {
        BroadcastNewsFavorite favorite = new BroadcastNewsFavorite();
        favorite.status = 0;
        favorite.message = message;
        LocalBroadcasts.send(favorite);
    }

    static void onAddFavoriteError(String message) {
        BroadcastNewsFavorite favorite = new BroadcastNewsFavorite();
        favorite.status = -1;
        favorite.message = message;
        LocalBroadcasts.send(favorite);
    }

    /**
     * Mirrors addFavorite with the same rule for zero ids, but posts to the unfavorite path and
     * reports through BroadcastNewsUnFavorite.
     */
    public final void removeFavorite(int articleId, int uid) {
        Map<String, String> params = new HashMap<String, String>();
        if (articleId != 0) {
            params.put("articleId", articleId + "");
        }
        if (uid != 0) {
            params.put("uid", uid + "");
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/unfavorite.do"), params, new RemoveFavoriteCallback(this));
    }

    static void onRemoveFavoriteSuccess(String message) {
        BroadcastNewsUnFavorite favorite = new BroadcastNewsUnFavorite();
        favorite.status = 0;
        favorite.message = message;
        LocalBroadcasts.send(favorite);
    }

    static void onRemoveFavoriteError(String message) {
        BroadcastNewsUnFavorite favorite = new BroadcastNewsUnFavorite();
        favorite.status = -1;
        favorite.message = message;
        LocalBroadcasts.send(favorite);
    }

    /**
     * Page size is fixed at 10 rows, and page is sent exactly as given, even when it is 0 or
     * negative. For example, loadFavorites(5, 2) posts uid=5, page=2, rows=10.
     */
    public final void loadFavorites(int uid, int page) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", uid + "");
        }
        params.put("page", page + "");
        params.put("rows", "10");
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/favorites.do"), params, new FavoriteListCallback(this));
    }

    static void onFavoriteListSuccess(List list) {
        BroadcastFavoritList broadcast = new BroadcastFavoritList();
        broadcast.status = 0;
        broadcast.newsList = list;
        LocalBroadcasts.send(broadcast);
    }

    static void onFavoriteListError(String message) {
        BroadcastFavoritList broadcast = new BroadcastFavoritList();
        broadcast.status = -1;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * Despite the method's name, the success handler below takes only a message string, which is
     * broadcast as BroadcastLineFootmark.
     */
    public final void loadFootmarks(int articleId, int uid) {
        Map<String, String> params = new HashMap<String, String>();
        if (articleId != 0) {
            params.put("articleId", articleId + "");
        }
        if (uid != 0) {
            params.put("uid", uid + "");
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/footmark.do"), params, new FootmarkCallback(this));
    }

    static void onFootmarkSuccess(String message) {
        BroadcastLineFootmark footmark = new BroadcastLineFootmark();
        footmark.status = 0;
        footmark.message = message;
        LocalBroadcasts.send(footmark);
    }

    static void onFootmarkError(String message) {
        BroadcastLineFootmark footmark = new BroadcastLineFootmark();
        footmark.status = -1;
        footmark.message = message;
        LocalBroadcasts.send(footmark);
    }

    /**
     * Picks the endpoint from module. "17" goes to mudidi.do with no module parameter. "25", "26",
     * "27", "28" and "29" go to mudidi.do with module sent. Any other non-empty value goes to
     * articlelist.do with module sent. For example, "26" posts module=26 to mudidi.do, while "3"
     * posts module=3 to articlelist.do.
     */
    public final void loadNewsList(String module, String lng, String lat, String interest, int page) {
        Map<String, String> params = new HashMap<String, String>();
        // Stays null when module is null or empty, and that null is what gets passed to post
        // below.
        String url = null;

        if (module != null && !"".equals(module)) {
            if (module.equals("17")) {
                url = UrlHelper.buildUrl("/app/mudidi.do");
            } else {
                params.put("module", module);
                if (module.equals("17") || module.equals("25") || module.equals("26") || module.equals("27") ||
                        module.equals("28") || module.equals("29")) {
                    url = UrlHelper.buildUrl("/app/mudidi.do");
                } else {
                    url = UrlHelper.buildUrl("/app/articlelist.do");
                }
            }
        }

        // The location and interest filters are each optional and sent only when non-empty; page
        // and rows are added in every case.
        if (lng != null && !"".equals(lng)) {
            params.put("lng", lng);
        }
        if (lat != null && !"".equals(lat)) {
            params.put("lat", lat);
        }
        if (interest != null && !"".equals(interest)) {
            params.put("interest", interest);
        }

        params.put("page", page + "");
        params.put("rows", "10");

        // ArticleListCallback handles replies from both endpoints, so either path reports through
        // BroadcastNewsList.
        RequestManager.getInstance().post(url, params, new ArticleListCallback(this));
    }

    static void onArticleListSuccess(List list) {
        BroadcastNewsList broadcast = new BroadcastNewsList();
        broadcast.status = 0;
        broadcast.newsList = list;
        LocalBroadcasts.send(broadcast);
    }

    static void onArticleListError(String message) {
        BroadcastNewsList broadcast = new BroadcastNewsList();
        broadcast.status = -1;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * The keyword is sent under the key "keywd". An empty keyword is dropped, but the request
     * still goes out. For example, searchArticles("", null, null, 1) posts only page=1 and
     * rows=10.
     */
    public final void searchArticles(String keyword, String lng, String lat, int page) {
        Map<String, String> params = new HashMap<String, String>();
        if (keyword != null && !"".equals(keyword)) {
            params.put("keywd", keyword);
        }
        if (lng != null && !"".equals(lng)) {
            params.put("lng", lng);
        }
        if (lat != null && !"".equals(lat)) {
            params.put("lat", lat);
        }
        params.put("page", page + "");
        params.put("rows", "10");

        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/search.do"), params, new SearchCallback(this));
    }

    static void onSearchSuccess(List list) {
        BroadcastSearchList broadcast = new BroadcastSearchList();
        broadcast.status = 0;
        broadcast.searchList = list;
        LocalBroadcasts.send(broadcast);
    }

    static void onSearchError(String message) {
        BroadcastSearchList broadcast = new BroadcastSearchList();
        broadcast.status = -1;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * Unlike the other id parameters, uid is a long here. A zero for either id leaves that key out
     * of the map.
     */
    public final void loadArticle(int articleId, long uid) {
        Map<String, String> params = new HashMap<String, String>();
        if (articleId != 0) {
            params.put("articleId", articleId + "");
        }
        if (uid != 0) {
            params.put("uid", uid + "");
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/article.do"), params, new DetailsCallback(this));
    }

    /**
     * Passes the whole DetailsDto through as details; status 0 marks it as filled.
     */
    static void onDetailsSuccess(DetailsDto detailsDto) {
        BroadcastNewsDetails details = new BroadcastNewsDetails();
        details.status = 0;
        details.details = detailsDto;
        LocalBroadcasts.send(details);
    }

    static void onDetailsError(String message) {
        BroadcastNewsDetails details = new BroadcastNewsDetails();
        details.status = -1;
        details.message = message;
        LocalBroadcasts.send(details);
    }

    /**
     * Only failures are broadcast; a reply with status 0 sends nothing.
     */
    public final void sendSms(String mobile) {
        // A null or empty mobile leaves the map empty, yet the request is still posted.
        Map<String, String> params = new HashMap<String, String>();

        if (mobile != null && !"".equals(mobile)) {
            params.put("mobile", mobile);
        }

        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/sendsms.do"), params, new SendSmsCallback(this));
    }

    /**
     * The only broadcast form for sendSms, so its status is -1 every time it is sent.
     */
    static void onSendSmsError(String message) {
        BroadcastSendSMS sms = new BroadcastSendSMS();
        sms.status = -1;
        sms.message = message;
        LocalBroadcasts.send(sms);
    }

    /**
     * userName, mobile and verifyCode are sent only when non-empty. The password is sent only in
     * the form returned by PasswordEncryptor.encrypt, never as given.
     */
    public final void register(String userName, String mobile, String verifyCode, String password) {
        Map<String, String> params = new HashMap<String, String>();

        if (userName != null && !"".equals(userName)) {
            params.put("userName", userName);
        }
        if (mobile != null && !"".equals(mobile)) {
            params.put("mobile", mobile);
        }
        if (verifyCode != null && !"".equals(verifyCode)) {
            params.put("verifyCode", verifyCode);
        }
        // If encrypt throws, the exception text is logged, encPassword stays null and the password
        // key is left out. The server then receives a request without a password instead of the
        // call failing locally.
        String encPassword = null;
        try {
            encPassword = PasswordEncryptor.encrypt(password);
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        if (encPassword != null && !"".equals(encPassword)) {
            params.put("password", encPassword);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/register.do"), params, new RegisterCallback(this));
    }

    /**
     * Carries the returned LoginInfoDto as registerInfo; this is the same DTO type that the login
     * success handler carries.
     */
    static void onRegisterSuccess(LoginInfoDto loginInfo) {
        BroadcastRegisterInfo info = new BroadcastRegisterInfo();
        info.status = 0;
        info.registerInfo = loginInfo;
        LocalBroadcasts.send(info);
    }

    static void onRegisterError(String message) {
        BroadcastRegisterInfo info = new BroadcastRegisterInfo();
        info.status = -1;
        info.message = message;
        LocalBroadcasts.send(info);
    }

    /**
     * Follows the same steps as register: encrypt, then leave the key out if encryption fails. The
     * plain password never enters the map.
     */
    public final void login(String userName, String password) {
        Map<String, String> params = new HashMap<String, String>();

        if (userName != null && !"".equals(userName)) {
            params.put("userName", userName);
        }
        String encPassword = null;
        try {
            encPassword = PasswordEncryptor.encrypt(password);
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        if (encPassword != null && !"".equals(encPassword)) {
            params.put("password", encPassword);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/login.do"), params, new LoginDetailCallback(this));
    }

    static void onLoginDetailSuccess(LoginInfoDto loginInfo) {
        BroadcastLoginInfo info = new BroadcastLoginInfo();
        info.status = 0;
        info.loginInfo = loginInfo;
        LocalBroadcasts.send(info);
    }

    static void onLoginDetailError(String message) {
        BroadcastLoginInfo info = new BroadcastLoginInfo();
        info.status = -1;
        info.message = message;
        LocalBroadcasts.send(info);
    }

    /**
     * Besides mobile and verifyCode, only the encrypted password is sent. If encryption fails or
     * returns an empty string, the password key is left out.
     */
    public final void forgetPassword(String mobile, String verifyCode, String password) {
        Map<String, String> params = new HashMap<String, String>();

        if (mobile != null && !"".equals(mobile)) {
            params.put("mobile", mobile);
        }
        if (0L != 0L) {
            params.put("uid", 0L + "");
        }
        if (verifyCode != null && !"".equals(verifyCode)) {
            params.put("verifyCode", verifyCode);
        }
        String encPassword = null;
        try {
            encPassword = PasswordEncryptor.encrypt(password);
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        if (encPassword != null && !"".equals(encPassword)) {
            params.put("password", encPassword);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/forgetpass.do"), params, new ForgetPasswordCallback(this));
    }

    static void onForgetPasswordSuccess(String message) {
        BroadcastForgetPass broadcast = new BroadcastForgetPass();
        broadcast.status = 0;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    static void onForgetPasswordError(String message) {
        BroadcastForgetPass broadcast = new BroadcastForgetPass();
        broadcast.status = -1;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * Each password is encrypted separately: the current one goes under "password" and the new one
     * under "newpass". Either key is dropped if its own encryption throws or yields an empty
     * string, so one can be sent without the other.
     */
    public final void resetPassword(long uid, String password, String newPassword) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", uid + "");
        }

        String encPassword = null;
        try {
            encPassword = PasswordEncryptor.encrypt(password);
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        if (encPassword != null && !"".equals(encPassword)) {
            params.put("password", encPassword);
        }

        String encNewPassword = null;
        try {
            encNewPassword = PasswordEncryptor.encrypt(newPassword);
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        if (encNewPassword != null && !"".equals(encNewPassword)) {
            params.put("newpass", encNewPassword);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/resetpass.do"), params, new ResetPasswordCallback(this));
    }

    static void onResetPasswordSuccess(String message) {
        BroadcastResetPassWord broadcast = new BroadcastResetPassWord();
        broadcast.status = 0;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    static void onResetPasswordError(String message) {
        BroadcastResetPassWord broadcast = new BroadcastResetPassWord();
        broadcast.status = -1;
        broadcast.message = message;
        LocalBroadcasts.send(broadcast);
    }

    /**
     * Each field is sent only when non-empty, so a caller can pass a single field. For example,
     * updateProfile(7, "Nick", null, null, null, null) posts only uid=7 and nickName=Nick, and no
     * blank values are sent for the others.
     */
    public final void updateProfile(int uid, String nickName, String avatar, String contactPhone, String interest, String userName) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        }
        if (nickName != null && !"".equals(nickName)) {
            params.put("nickName", nickName);
        }
        if (userName != null && !"".equals(userName)) {
            params.put("userName", userName);
        }
        if (avatar != null && !"".equals(avatar)) {
            params.put("avatar", avatar);
        }
        if (contactPhone != null && !"".equals(contactPhone)) {
            params.put("contactPhone", contactPhone);
        }
        if (interest != null && !"".equals(interest)) {
            params.put("interest", interest);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/updateprofile.do"), params, new UpdateProfileCallback(this));
    }

    /**
     * Passes the returned LoginInfoDto to receivers as userInfo.
     */
    static void onUpdateProfileSuccess(LoginInfoDto loginInfo) {
        BroadcastUpdateUserInfo info = new BroadcastUpdateUserInfo();
        info.status = 0;
        info.userInfo = loginInfo;
        LocalBroadcasts.send(info);
    }

    static void onUpdateProfileError(String message) {
        BroadcastUpdateUserInfo info = new BroadcastUpdateUserInfo();
        info.status = -1;
        info.message = message;
        LocalBroadcasts.send(info);
    }

    /**
     * Times, destination, phone and activity type are forwarded as the caller formatted them, with
     * no parsing or checking here. BackUpCallback handles the reply, which comes back as
     * BroadcastReportInfo.
     */
    public final void submitReport(int uid, String startTime, String endTime, String destination, String contactPhone, String activityType) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        }
        if (startTime != null && !"".equals(startTime)) {
            params.put("startTime", startTime);
        }
        if (endTime != null && !"".equals(endTime)) {
            params.put("endTime", endTime);
        }
        if (destination != null && !"".equals(destination)) {
            params.put("destination", destination);
        }
        if (contactPhone != null && !"".equals(contactPhone)) {
            params.put("contactPhone", contactPhone);
        }
        if (activityType != null && !"".equals(activityType)) {
            params.put("activityType", activityType);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/report.do"), params, new BackUpCallback(this));
    }

    /**
     * The BackUpDto from the reply becomes reportInfo.
     */
    static void onBackUpSuccess(BackUpDto backUp) {
        BroadcastReportInfo info = new BroadcastReportInfo();
        info.status = 0;
        info.reportInfo = backUp;
        LocalBroadcasts.send(info);
    }

    static void onBackUpError(String message) {
        BroadcastReportInfo info = new BroadcastReportInfo();
        info.status = -1;
        info.message = message;
        LocalBroadcasts.send(info);
    }

    /**
     * No broadcast is defined for this call; the reply status is read and then ignored.
     */
    public final void uploadDeviceToken(int uid, String token) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        }
        if (token != null && !"".equals(token)) {
            params.put("token", token);
        }
        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/devicetoken.do"), params, new IgnoreStatusCallback(this));
    }

    /**
     * Every text field is optional and dropped when null or empty, while coordType is added to
     * every request with the value "1".
     */
    public final void reportLocation(int uid, String reportId, String lng, String lat, String created, String msgType, String address) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        }
        if (reportId != null && !"".equals(reportId)) {
            params.put("reportId", reportId);
        }
        if (lng != null && !"".equals(lng)) {
            params.put("lng", lng);
        }
        if (lat != null && !"".equals(lat)) {
            params.put("lat", lat);
        }
        if (created != null && !"".equals(created)) {
            params.put("created", created);
        }
        if (msgType != null && !"".equals(msgType)) {
            params.put("msgType", msgType);
        }
        if (address != null && !"".equals(address)) {
            params.put("address", address);
        }
        params.put("coordType", String.valueOf(1));
        // msgType is also given to LocationCallback, including a null or empty value that was left
        // out of the map.
        RequestManager.getInstance().post(
                UrlHelper.buildUrl("/app/reportlocation.do"),
                params,
                new LocationCallback(this, msgType)
        );
    }

    static void onLocationSuccess(LocationDto locationDto) {
        BroadcastReportLocation location = new BroadcastReportLocation();
        location.status = 0;
        location.location = locationDto;
        LocalBroadcasts.send(location);
    }

    static void onLocationError(String message) {
        BroadcastReportLocation location = new BroadcastReportLocation();
        location.status = -1;
        location.message = message;
        LocalBroadcasts.send(location);
    }

    /**
     * Sends only uid, and only when it is non-zero. The reply arrives as a LocationListDto inside
     * BroadcastMyReport.
     */
    public final void loadMyReports(int uid) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        }
        RequestManager.getInstance().post(
                UrlHelper.buildUrl("/app/myreport.do"),
                params,
                new LocationListCallback(this)
        );
    }

    static void onLocationListSuccess(LocationListDto locationList) {
        BroadcastMyReport report = new BroadcastMyReport();
        report.status = 0;
        report.locationList = locationList;
        LocalBroadcasts.send(report);
    }

    static void onLocationListError(String message) {
        BroadcastMyReport report = new BroadcastMyReport();
        report.status = -1;
        report.message = message;
        LocalBroadcasts.send(report);
    }

    /**
     * Takes the same optional uid and reportId as cancelReport; the two differ only in path,
     * callback and broadcast type.
     */
    public final void finishReport(int uid, String reportId) {
        Map<String, String> params = new HashMap<String, String>();

        if (uid != 0) {
            params.put("uid", uid + "");
        }
        if (reportId != null && !"".equals(reportId)) {
            params.put("reportId", reportId);
        }

        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/reportfinish.do"), params, new FinishReportCallback(this));
    }

    static void onFinishReportSuccess(String message) {
        BroadcastReportFinish finish = new BroadcastReportFinish();
        finish.status = 0;
        finish.message = message;
        LocalBroadcasts.send(finish);
    }

    static void onFinishReportError(String message) {
        BroadcastReportFinish finish = new BroadcastReportFinish();
        finish.status = -1;
        finish.message = message;
        LocalBroadcasts.send(finish);
    }

    public final void cancelReport(int uid, String reportId) {
        Map<String, String> params = new HashMap<String, String>();
        if (uid != 0) {
            params.put("uid", uid + "");
        }
        if (reportId != null && !"".equals(reportId)) {
            params.put("reportId", reportId);
        }

        RequestManager.getInstance().post(UrlHelper.buildUrl("/app/reportcancel.do"), params, new CancelReportCallback(this));
    }

    static void onCancelReportSuccess(String message) {
        BroadcastReportCancel cancel = new BroadcastReportCancel();
        cancel.status = 0;
        cancel.message = message;
        LocalBroadcasts.send(cancel);
    }

    static void onCancelReportError(String message) {
        BroadcastReportCancel cancel = new BroadcastReportCancel();
        cancel.status = -1;
        cancel.message = message;
        LocalBroadcasts.send(cancel);
    }
}
