/*
 * Holds the app's default configuration as public static fields: the back-end base address, the
 * endpoint URLs built from it, layout and background IDs, theme colours, feature settings, a few
 * Indonesian labels and drawable resource IDs. The base address comes from the system property
 * wim.server, falling back to localhost. Every /apis/ URL is concatenated from that address when
 * the class initializes. None of the fields is final, so other code can reassign them, but URLs
 * derived earlier do not follow such a change.
 */
package com.melsatec.wim;

public class Strings {

	/** Server address; the "wim.server" setting points it at another machine **/
	public static String domain_apis = System.getProperty("wim.server",
			"http://localhost:8080");

	public static String AccessKey = "wim2015";
	public static String UserId = "1";
	public static String ProfileId = "1";
	/**
	 * Start.launcher asks the package manager for the launch intent of the package with this name.
	 */
	public static String PackageName = "com.melsatec.wim";

	/**
	 * These URLs are built once, at class initialization. So wim.server must be set before Strings
	 * is first used, as Start.main does, and later changes to domain_apis do not reach them.
	 */
	public static String ApisChanges = domain_apis + "/apis/api_changes.php";
	public static String ApiURL = domain_apis + "/apis/api_url.php";
	public static String ThemeAPI = domain_apis + "/apis/theme.php";
	public static String TextAPI = domain_apis + "/apis/text.php";
	public static String StringAPI = domain_apis + "/apis/string_app.php";
	public static String MenuHomeAPI = domain_apis + "/apis/menu_home.php";
	public static String CategoryAPI = domain_apis + "/apis/category.php";
	public static String SubcategoryAPI = domain_apis + "/apis/subcategory.php";
	public static String ItemAPI = domain_apis + "/apis/item.php";
	public static String ItemDetailAPI = domain_apis + "/apis/item_detail.php";
	public static String ItemRelListAPI = domain_apis + "/apis/item_rel_list.php";
	/**
	 * This is a relative path, not prefixed with domain_apis like the /apis/ entries.
	 */
	public static String ItemSharingAPI = "/share/item.php";
	public static String NotifyDetailAPI = domain_apis + "/apis/notify_detail.php";
	public static String SendDataAPI = domain_apis + "/apis/send_data.php";
	public static String ArticleSharingAPI = "/share/article.php";
	public static String CoverAPI = domain_apis + "/apis/cover.php";
	public static String AdsAPI = domain_apis + "/apis/ads.php";
	public static String CategoryArticleListAPI = domain_apis + "/apis/category_article.php";
	public static String ArticleListAPI = domain_apis + "/apis/article_list.php";
	public static String ArticleDetailAPI = domain_apis + "/apis/article_detail.php";
	public static String InfoAPI = domain_apis + "/apis/info.php";
	public static String UserSesAPI = domain_apis + "/apis/user_session.php";
	public static String LinkUpdate = domain_apis + "/apis/link_update.php";
	public static String APP_REGISTER_URL = domain_apis + "/apis/register.php";
	public static String APP_LOGIN_URL = domain_apis + "/apis/login.php";

	/**
	 * Layout and background choices are stored as numeric strings rather than ints, and each one
	 * defaults to "1".
	 */
	public static String StyleId = "1";
	public static String LayoutId = "1";
	public static String BackgroundId1 = "1";
	public static String BackgroundId2 = "1";
	public static String BackgroundId3 = "1";
	public static String BackgroundId4 = "1";
	public static String BackgroundId5 = "1";
	public static String BackgroundId6 = "1";

	/**
	 * Default colours are given as "#RRGGBB" hex strings. The text, button and menu entries are
	 * numbered slots.
	 */
	public static String background1 = "#FFFFFF";
	public static String background2 = "#EEEEEE";
	public static String titlebar1 = "#2E7D32";
	public static String block1 = "#FFFFFF";
	public static String line1 = "#CCCCCC";
	public static String text1 = "#FFFFFF";
	public static String text2 = "#212121";
	public static String text3 = "#757575";
	public static String text4 = "#2E7D32";
	public static String text5 = "#212121";
	public static String text6 = "#757575";
	public static String text7 = "#2E7D32";
	public static String text8 = "#212121";
	public static String text9 = "#757575";
	public static String text10 = "#D32F2F";
	public static String text11 = "#212121";
	public static String text12 = "#757575";
	public static String text13 = "#FFFFFF";
	public static String text14 = "#212121";
	public static String text15 = "#FFFFFF";
	public static String text16 = "#212121";
	public static String text17 = "#FFFFFF";
	public static String shadow1 = "#000000";
	public static String editext1 = "#FFFFFF";
	public static String button1 = "#388E3C";
	public static String button2 = "#1B5E20";
	public static String button3 = "#388E3C";
	public static String button4 = "#1B5E20";
	public static String button5 = "#F57C00";
	public static String button6 = "#E65100";
	public static String menu1 = "#FFFFFF";
	public static String menu2 = "#E8F5E9";
	public static String menu3 = "#212121";
	public static String menu4 = "#757575";
	public static String menu5 = "#2E7D32";
	public static String menu6 = "#CCCCCC";

	/**
	 * Feature settings are kept as raw strings, and nothing in this class parses them.
	 */
	public static String PriceShowing = "1";
	public static String ResiShowing = "0";
	public static String CircleButton1 = "1";
	public static String SplashConf = "1----200--200";
	public static String LoginConf = "1----200--200";
	public static String NavLeft = "0";
	public static String NotifSound = "1--1";

	/**
	 * These are Indonesian labels for the view and like counts and for the like and unlike
	 * messages.
	 */
	public static String titleview = "Dilihat";
	public static String titlelike = "Disukai";
	public static String liked = "Anda menyukai ini";
	public static String unliked = "Anda batal menyukai ini";

	/**
	 * Drawable resource IDs are read at class initialization. Setting.Style uses buttonstyle1 and
	 * buttontopstyle3.
	 */
	public static int buttonstyle1 = R.drawable.button_style_1;
	public static int buttonstyle2 = R.drawable.button_style_2;
	public static int buttontopstyle2 = R.drawable.button_top_style_2;
	public static int buttontopstyle3 = R.drawable.button_top_style_3;
}
