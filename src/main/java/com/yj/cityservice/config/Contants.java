/*
 * Holds the server endpoint URLs as static strings, plus two pieces of shared screen state,
 * grouped into nested classes by path prefix: PortU for paths under portu/, ServicePort for paths
 * under api/, and one api/ path kept at the top level. Callers hand these strings straight to the
 * HTTP helper, as BugGoodsDialog does with PortU.GOODSDETAIL and ServicePort.API_DOLISTCART.
 * ServiceBaseUrl is read from a system property at run time, so it is not a compile-time constant.
 * Every URL here is therefore computed when its class is first initialised, and none is inlined
 * into callers.
 */
package com.yj.cityservice.config;

/**
 * Server addresses. Every URL is built from ServiceBaseUrl, taken from the system property
 * cityservice.base_url; an API_XXX constant points at ServiceBaseUrl + "api/xxx".
 */
public class Contants {

    /**
     * Read once, when Contants is initialised; setting the property later changes no URL. The
     * value must end in a slash, because every path below is appended with no separator, and
     * without one the host and the path run together. If the property is unset, the local fallback
     * given here is used.
     */
    public static final String ServiceBaseUrl = System.getProperty("cityservice.base_url", "http://127.0.0.1:18080/");
    /**
     * Same shape as the ServicePort constants, but it sits outside that class, so it is built
     * together with Contants rather than on first use of ServicePort.
     */
    public static final String appd = ServiceBaseUrl + "api/appd";
    /** When true the tab screens lay their title bars under a transparent status bar (notched screens). */
    public static boolean isNotch;
    /** Order status labels, indexed by the status number. */
    public static final String[] OrderStatusString = {"", "新订单", "配送中", "已完成", "待付款", "已取消"};

    /**
     * Paths under portu/ rather than api/, so these fall outside the API_XXX naming rule;
     * BugGoodsDialog, for one, posts uid, token and itemid to GOODSDETAIL. As a nested static
     * class, its fields are built the first time PortU is touched, after ServiceBaseUrl already
     * holds its value.
     */
    public static class PortU {
        public static final String INDEX = ServiceBaseUrl + "portu/index";
        public static final String DEL = ServiceBaseUrl + "portu/del";
        public static final String GOODSDETAIL = ServiceBaseUrl + "portu/goodsdetail";
        public static final String ADDNOTICE = ServiceBaseUrl + "portu/addnotice";
        public static final String SAVEADDRESS = ServiceBaseUrl + "portu/saveaddress";
        public static final String NEWGOODS = ServiceBaseUrl + "portu/newgoods";
    }

    /**
     * Initialised on first access, like PortU. Its constants are ordered by constant name in ASCII
     * order, so an underscore sorts after letters: API_ADDMYLIKE comes before API_ADD_ADDRESS, and
     * API_GETTYPE before API_GET_ADDRESS. Keep that order when adding one.
     */
    public static class ServicePort {
        /**
         * Declared first because every constant below reads it by simple name. Java rejects such
         * forward references in static initialisers, so a constant moved above this line would not
         * compile.
         */
        private static final String API = ServiceBaseUrl + "api/";
        public static final String API_ADDCOMMNET = API + "addcommnet";
        public static final String API_ADDFAVORITE = API + "addfavorite";
        public static final String API_ADDFOLLOW = API + "addfollow";
        public static final String API_ADDGOODSFAVORITE = API + "addgoodsfavorite";
        public static final String API_ADDINFO = API + "addinfo";
        public static final String API_ADDMYLIKE = API + "addmylike";
        public static final String API_ADD_ADDRESS = API + "add_address";
        public static final String API_CANCELORDER = API + "cancelorder";
        public static final String API_CHANGEPSW = API + "changepsw";
        public static final String API_CHECKSTORE = API + "checkstore";
        public static final String API_CODEDOLOGIN = API + "codedologin";
        public static final String API_CONFIRMORDER = API + "confirmorder";
        public static final String API_COUPON = API + "coupon";
        public static final String API_DELFAVORITE = API + "delfavorite";
        public static final String API_DELFOLLOW = API + "delfollow";
        public static final String API_DELGOODSFAVORITE = API + "delgoodsfavorite";
        public static final String API_DELLISTCART = API + "dellistcart";
        public static final String API_DELMYLIKE = API + "delmylike";
        public static final String API_DELMYVIEWHISTORY = API + "delmyviewhistory";
        public static final String API_DEL_ADDRESS = API + "del_address";
        /**
         * The cart endpoint BugGoodsDialog posts goods_id, goods_spec_id and num to when the buy
         * button is pressed.
         */
        public static final String API_DOLISTCART = API + "dolistcart";
        public static final String API_DOORDER = API + "doorder";
        public static final String API_DOSALESORDER = API + "dosalesorder";
        public static final String API_DOTOP = API + "dotop";
        public static final String API_FORGOTPASSWORD = API + "forgotpassword";
        public static final String API_FORGOTPASSWORDCODE = API + "forgotpasswordcode";
        public static final String API_GETBRANDLISTS = API + "getbrandlists";
        public static final String API_GETCATEGORY = API + "getcategory";
        public static final String API_GETCLASSIFYLISTS = API + "getclassifylists";
        public static final String API_GETFAVORITE = API + "getfavorite";
        public static final String API_GETGOODS = API + "getgoods";
        public static final String API_GETGOODSDETAILS = API + "getgoodsdetails";
        public static final String API_GETGOODSFAVORITE = API + "getgoodsfavorite";
        public static final String API_GETHOTGOODS = API + "gethotgoods";
        public static final String API_GETHOTSTORE = API + "gethotstore";
        public static final String API_GETINDEXGOODS = API + "getindexgoods";
        public static final String API_GETINFOLISTS = API + "getinfolists";
        public static final String API_GETINFORMATIONCOMMENTLISTS = API + "getinformationcommentlists";
        public static final String API_GETINFORMATIONDETAILS = API + "getinformationdetails";
        public static final String API_GETLOGINCODE = API + "getlogincode";
        public static final String API_GETMESSAGE = API + "getmessage";
        public static final String API_GETMESSAGENUM = API + "getmessagenum";
        public static final String API_GETMINDISTANCEDOT = API + "getmindistancedot";
        public static final String API_GETMYCOMMENTLISTS = API + "getmycommentlists";
        public static final String API_GETMYFANSLISTS = API + "getmyfanslists";
        public static final String API_GETMYFOLLOWLISTS = API + "getmyfollowlists";
        public static final String API_GETMYINFORMATIONLIST = API + "getmyinformationlist";
        public static final String API_GETMYINFORMATIONTOPLISTS = API + "getmyinformationtoplists";
        public static final String API_GETMYVIEWHISTORY = API + "getmyviewhistory";
        public static final String API_GETNAVS = API + "getnavs";
        public static final String API_GETNEWGOODS = API + "getnewgoods";
        public static final String API_GETPORTAL = API + "getportal";
        public static final String API_GETQINIUTOKEN = API + "getqiniutoken";
        public static final String API_GETQUALITYSTORE = API + "getqualitystore";
        public static final String API_GETRECOMMENDSHOP = API + "getrecommendshop";
        public static final String API_GETREGION = API + "getregion";
        public static final String API_GETREPLYDETAILS = API + "getreplydetails";
        public static final String API_GETSALESGOODS = API + "getsalesgoods";
        public static final String API_GETSEARCHKEYWORD = API + "getsearchkeyword";
        public static final String API_GETSLIDE = API + "getslide";
        public static final String API_GETSTOREDETAILS = API + "getstoredetails";
        public static final String API_GETSTOREHOTGOODS = API + "getstorehotgoods";
        public static final String API_GETSTORELIST = API + "getstorelist";
        public static final String API_GETSTOREMONTHSALES = API + "getstoremonthsales";
        public static final String API_GETTOPRULE = API + "gettoprule";
        public static final String API_GETTYPE = API + "gettype";
        public static final String API_GET_ADDRESS = API + "get_address";
        public static final String API_GET_COUPON = API + "get_coupon";
        public static final String API_GUESSYOULIKE = API + "guessyoulike";
        public static final String API_HOTSALESLIST = API + "hotsaleslist";
        public static final String API_LISTCART = API + "listcart";
        public static final String API_LOGIN = API + "login";
        public static final String API_MYCOUPON = API + "mycoupon";
        public static final String API_ORDERDETAILS = API + "orderdetails";
        public static final String API_ORDERLIST = API + "orderlist";
        public static final String API_PAY = API + "pay";
        public static final String API_QINIU_UPLOAD = API + "qiniu_upload";
        public static final String API_REGISTER = API + "register";
        public static final String API_REGISTERCODE = API + "registercode";
        public static final String API_SAVEQINIUFILEINFO = API + "saveqiniufileinfo";
        public static final String API_SAVE_ADDRESS = API + "save_address";
        public static final String API_SEARCHGOODS = API + "searchgoods";
        public static final String API_SEARCHSTORE = API + "searchstore";
        public static final String API_SETMESSAGEREAD = API + "setmessageread";
        public static final String API_SET_DEFAULT = API + "set_default";
        public static final String API_STARTSALESLIST = API + "startsaleslist";
        public static final String API_STORE_COUPON = API + "store_coupon";
        public static final String API_UPDATEAVATAR = API + "updateavatar";
        public static final String API_UPDATEUSERINFO = API + "updateuserinfo";
        public static final String API_USERINFO = API + "userinfo";
        public static final String API_WAITSALESLIST = API + "waitsaleslist";
    }
}
