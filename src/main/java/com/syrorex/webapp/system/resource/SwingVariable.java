/*
 * Holds app-wide settings as static constants and mutable static flags, plus helpers that build
 * server URLs and switch push notifications on or off. resetDataByUserData reads the default
 * SharedPreferences to set the notification flag. It derives PT_TYPE and toolbar hiding from
 * IS_WEBVIEW_ONLY, and stores a freshly built UserInfoModel on the SwingSingleton instance.
 * enablePush and disablePush write the same "Notification_switch_data" key that
 * resetDataByUserData reads, so the user's choice survives restarts. The non-final fields are
 * process-wide shared state with no synchronization.
 */
package com.syrorex.webapp.system.resource;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.onesignal.OneSignal;
import com.syrorex.webapp.model.UserInfoModel;

public class SwingVariable {

    //기본 설정 변수
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String GUEST_ID = "GUEST";
    public static final String GUEST_NICK = "손님";
    public static final String GUEST_PW = "password";
    public static final String TMP_PW = "@wd";
    public static final String DEFAULT_IDTYPE = "I";
    public static final String ID_DB_ID_PROPERTY = "user_db_id";
    public static final String ID_PROPERTY = "user_id";
    public static final String APP_INSTALL_DATE_PROPERTY = "app_install_date";
    public static final String APP_URL_PROPERTY = "app_url";
    public static final String APP_NAME_PROPERTY = "app_name";
    public static final String ADMIN_IMAGE_URL_PROPERTY = "admin_image_url";
    public static final String PUSH_PROPERTY = "push";
    public static final String SERVER_URL_PROPERTY = "server_url";
    //서버 api url
    public static final String MAIN_CONTEXT_SERVER_URL = "www.swing2app.co.kr/";
    public static final String MOBILE_CONTEXT_SERVER_URL = "www.swing2app.co.kr/v2_2015_11_21/";
    public static final String DEVICE_TOKEN = "";
    public static final String BODY_COLOR = "";
    public static final String USER_AGENT = "/Hustay.Swing.AND";
    public static final String PREMIUM_SKU="premium_subscription";
    public static final String BASIC_SKU="basic_subscription";
    public static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";
    public static final String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
    public static String CERTIFICATE_SHA1 = "7587036CAD041A03824EE53F444A4B27790A7255";
    public static String ANDROID_ID = "";				        // 단말ID
    public static String ANDROID_PACKAGE_NAME = ""; // 안드로이드전용앱패키지
    public static String INIT_LOAD_URL = null;
    public static String WEBVIEW_FIRST_RUN_SRC = "https://app.customer.example/login.html";
    public static String WEBVIEW_LOAD_SRC = "https://app.customer.example/login.html";
    public static boolean IS_PERMERNENT = false;
    public static boolean IS_WEBVIEW_ONLY = true;      // 웹뷰만 사용 하는 앱인가
    public static boolean IS_CKWEBVIEW = false;      // (CKEditor) 웹뷰를 사용하는가
    public static boolean IS_GLOBAL_APP = true;     // 국내/국외 앱구분
    public static boolean IS_FIRST_RUN = false;
    public static boolean IS_CHECK_ROOTING = true;    // Rooting 단말 사용금지 체크
    public static boolean IS_AD_CONFIG = false;
    public static boolean IS_PERMISSION_DIALOG = true;
    public static boolean IS_GPS_LOCATION_ACCESS = true;
    /**
     * These comparisons of literals are evaluated once at class load: "true".equals("false") is
     * false, so the three initial permission flags start out false.
     */
    public static boolean IS_INIT_PER_LOCATION = "true".equals("false");
    public static boolean IS_INIT_PER_EXT_STORAGE = "true".equals("false");
    public static boolean IS_INIT_PER_CAM = "true".equals("false");
    public static boolean IS_SHOW_FOREGROUND = false;
    public static boolean IS_AUTOHIDE_TOOLBAR = true;    //상단 툴바 자동숨기기 사용여부
    public static boolean IS_HIDE_TOOLBAR = false;    //상단 툴바 숨기기 여부
    /**
     * "Y".equals("N") makes IS_SHOW_TOPBUTTON false, while the "Y".equals("Y") fields just below
     * start out true.
     */
    public static boolean IS_SHOW_TOPBUTTON = "Y".equals("N");
    public static boolean IS_USE_PULL_TO_REFRESH = "Y".equals("Y");                // 콘텐츠 당기기 새로고침 사용
    public static boolean IS_SHOW_PROGRESS_BAR = "Y".equals("Y");
    public static boolean IS_SHOW_BANNER_AD = false;      // 배너 사용
    public static boolean IS_SHOW_INIT_AD = false;        // 첫시작 전면 광고
    public static boolean IS_USE_ADMOB = false;        // ADMOB 사용
    public static boolean IS_ASK_EXIT = "Y".equals("N");              //App 종료 선택창 사용여부
    public static boolean IS_NOTIFICATION_SETTING = true;         //Push 설정 사용여부
    public static boolean IS_USE_SYSTEM_FONT_SIZE = "Y".equals("Y");            //시스템 글자크기 추종 사용여부
    public static boolean IS_INAPP_USE = false;        // inapp 사용여부
    public static int SPLASH_TIMEOUT = 1000;
    public static boolean IS_NOTIFICATION_SHOW_DIALOG_FOR_MSG = true;
    public static boolean IS_EXIST_CUSTOM_LOADING_ICON = false;
    public static boolean Test = "Y".equals("");
    public static final Boolean IS_USE_LOCATION_PERMISSION = false;
    public static int IS_SIGNED = 1;
    public static boolean IS_BADGE = true;
    public static boolean IS_PREMIUM_EXTENSION = false;
    public static boolean IS_PREMIUM_EXT_TTS = false;
    public static boolean IS_PREMIUM_EXT_IAP = false;
    public static boolean IS_PREMIUM_EXT_ADMOB = false;
    public static String PT_TYPE = "M_pt_v3_pushOnly";

    /**
     * Rebuilds the notification flag, page type, toolbar flag and current user from stored
     * preferences and the static flags, overwriting whatever those fields held before the call.
     */
    public static void resetDataByUserData(Context context) {
        //Push Setting Value Set
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key defaults to "enabled", so a fresh install starts with push on; any stored
        // value other than exactly "enabled" turns the flag off.
        String pushSetting = sharedPreferences.getString("Notification_switch_data", "enabled");
        SwingVariable.IS_NOTIFICATION_SETTING = pushSetting.equals("enabled");

        // With IS_WEBVIEW_ONLY true as initialized, PT_TYPE becomes "M_pt_v3_webview" and the
        // toolbar is forced hidden. This method only ever sets IS_HIDE_TOOLBAR to true, never back
        // to false.
        PT_TYPE = SwingVariable.IS_WEBVIEW_ONLY ? "M_pt_v3_webview" : "M_pt_v3_pushOnly";
        if (SwingVariable.IS_WEBVIEW_ONLY) {
            SwingVariable.IS_HIDE_TOOLBAR = true;
        }

        UserInfoModel userData = new UserInfoModel();
        userData.setUserId(sharedPreferences.getString(SwingVariable.ID_PROPERTY, null));     // ID
        userData.setUserDbId(sharedPreferences.getString(SwingVariable.ID_DB_ID_PROPERTY, null));     // ID DB ID
        String id = userData.getUserId();
        // A missing or empty stored id falls back to the guest id and clears the DB id, so the
        // guest is never paired with a leftover DB id. For example, a stored user_id of "" with
        // user_db_id "17" yields id "GUEST" and a null DB id.
        if (id == null || "".equals(id)) {
            id = SwingVariable.GUEST_ID; // GUEST
            userData.setUserDbId(null);
        }
        userData.setUserId(id);

        // A new UserInfoModel is handed over on every call, replacing the singleton's previous
        // one.
        SwingSingleton.getInstance().setUserInfoModel(userData);
    }

    //swing2app 컨텍스트 서버 url 을 얻는다.
    public static String getSwingContextServerHttpUrl(String strProgUrl){
        // The host constant already ends with '/', so strProgUrl is appended as-is; a leading '/'
        // in it produces a double slash.
        return "https://" + SwingVariable.MAIN_CONTEXT_SERVER_URL + strProgUrl;
    }



    //swing2app API 서버 url 을 얻는다.
    public static String getSwingAPIServerHttpUrl(String strProgUrl){
        // Same joining rule as above, but on the versioned mobile path, which also ends with '/'.
        return "https://" + SwingVariable.MOBILE_CONTEXT_SERVER_URL + strProgUrl;
    }

    //어플리케이션 서버 context url 을 얻는다.
    public static String getServerHttpUrl() {
        return SwingSingleton.getInstance().getWebServerUrl();
    }

    //web 서버 context url + path 에 해당한 url 을 얻는다.
    public static String getServerHttpUrl(String strProgUrl) {
        if(strProgUrl.charAt(0) == '/' ) {// 앞에 '/' 이면 그대로...
            return getServerHttpUrl() + strProgUrl;
        }else {// '/' 없다면 붙여서...
            return getServerHttpUrl() + "/" + strProgUrl;
        }
    }

    public static void enablePush(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes the preference asynchronously while the static flag changes at once.
        // Passing false to OneSignal.disablePush leaves push enabled at the SDK.
        sharedPreferences.edit().putString("Notification_switch_data", "enabled").apply();
        SwingVariable.IS_NOTIFICATION_SETTING = true;
        OneSignal.disablePush(false);
    }

    public static void disablePush(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Mirror of enablePush: stores "disabled", which resetDataByUserData later reads as off,
        // and passes true so the SDK stops push.
        sharedPreferences.edit().putString("Notification_switch_data", "disabled").apply();
        SwingVariable.IS_NOTIFICATION_SETTING = false;
        OneSignal.disablePush(true);
    }

    public static String getUserAgent() {
        // Joins the two with a dot; with the current values this returns
        // "/Hustay.Swing.AND.YOUR_APP_ID".
        return SwingVariable.USER_AGENT + "." + APP_ID;
    }
}
