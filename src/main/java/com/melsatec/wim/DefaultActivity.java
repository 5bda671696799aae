/*
 * Runs the start-up splash screen: it asks the server for a change number and, by comparing it
 * with the stored one, either downloads fresh endpoint URLs, theme values, UI texts and app
 * settings or reloads them from SharedPreferences, then opens the next screen. Control moves
 * through chained AsyncTasks, and each one starts the next from its onPostExecute on the UI
 * thread. getChangesTask makes the decision. getDataTask2 followed by getTheme2 is the download
 * path, and getDataTask followed by getTheme is the stored-data path. All of these values live in
 * static fields of this class, backed by the preference files ApiChanges, ApisUrl, UserTheme,
 * AppText, AppValue and NotifData. Notification data from the launching intent is saved in
 * onCreate and used at the end of either path to choose the target screen.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.utilities.ImageLoader;
import com.app.utilities.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.text.NumberFormat;
import java.text.ParseException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the new Integer(...) calls that size the splash logo; they parse
 * decimal text the same way Integer.valueOf would. Almost every field below is static, so values
 * set by one task are still there for the next task, for the next onCreate and for any later
 * screen, until the process ends.
 */
@SuppressLint("UseValueOf")
public class DefaultActivity extends Activity {

	/**
	 * Holds the server's change number as text. "-1" is both its start value and the value an
	 * IOException in parseJSONAPIChanges resets it to, and getChangesTask treats -1 as the
	 * no-connection case. A JSONException leaves whatever it held before, so on a first launch
	 * with unreadable JSON it stays "-1".
	 */
	public static String IsChanges = "-1";
	public static String AppNameChanges = "";
	/**
	 * Filled from api_changes.aktif. getChangesTask treats only the exact text "1" as active; any
	 * other value, including this empty start value, takes the inactive branch and stops the
	 * start-up chain.
	 */
	public static String AppStatusChanges = "";
	/**
	 * Starts at the built-in domain. parseJSONAPIChanges replaces it only when the server's
	 * appdomain is non-empty, so an empty value from the server keeps the previous domain.
	 */
	public static String AppDomain = Strings.domain_apis;
	/**
	 * Overwritten from api_changes.vercode on every change check whose JSON gets that far.
	 */
	public static String VerCode = "1";

	/**
	 * Key under which the last accepted change number is saved in the "ApiChanges" file. onCreate
	 * reads it into changeold, and getChangesTask writes the new number back.
	 */
	public static final String APICHANGE = "APICHANGE";
	public static final String APPNAMECHANGE = "APPNAMECHANGE";
	/**
	 * Stored change number, read in onCreate before getChangesTask starts. It is "" when nothing
	 * has been stored, and NumberFormat cannot parse that, so the comparison then sees 0.
	 */
	static String changeold;
	/**
	 * These views are looked up in onCreate and used by the onPostExecute of every task, so they
	 * must be set before the first task finishes.
	 */
	static RelativeLayout lytSplash;
	static ImageView imgBg, imgLogo;
	/**
	 * Full request URL for the string_app download: the StringAPI base plus the access query
	 * string, built in onCreate.
	 */
	static String StringsAPI;

	/**
	 * Endpoint base URLs. They start at the built-in defaults. getDataTask2 replaces them from the
	 * server's api_url object and saves them in "ApisUrl", and getDataTask reloads them from that
	 * file. ThemeAPI, TextAPI and StringAPI also serve as bases for the request URLs built in
	 * onCreate.
	 */
	public static String ThemeAPI = Strings.ThemeAPI;
	public static String TextAPI = Strings.TextAPI;
	public static String MenuHomeAPI = Strings.MenuHomeAPI;
	public static String CategoryAPI = Strings.CategoryAPI;
	public static String SubcategoryAPI = Strings.SubcategoryAPI;
	public static String ItemAPI = Strings.ItemAPI;
	public static String ItemDetailAPI = Strings.ItemDetailAPI;
	public static String ItemRelListAPI = Strings.ItemRelListAPI;
	public static String ItemSharingAPI = Strings.ItemSharingAPI;
	public static String NotifyDetailAPI = Strings.NotifyDetailAPI;
	public static String SendDataAPI = Strings.SendDataAPI;
	public static String ArticleSharingAPI = Strings.ArticleSharingAPI;
	public static String CoverAPI = Strings.CoverAPI;
	public static String AdsAPI = Strings.AdsAPI;
	public static String CategoryArticleListAPI = Strings.CategoryArticleListAPI;
	public static String ArticleListAPI = Strings.ArticleListAPI;
	public static String ArticleDetailAPI = Strings.ArticleDetailAPI;
	public static String InfoAPI = Strings.InfoAPI;
	public static String UserSesAPI = Strings.UserSesAPI;
	public static String StringAPI = Strings.StringAPI;
	public static String LinkUpdate = Strings.LinkUpdate;
	public static String APP_REGISTER_URL = Strings.APP_REGISTER_URL;
	public static String APP_LOGIN_URL = Strings.APP_LOGIN_URL;
	/**
	 * Full request URLs for the theme and text downloads, built once per onCreate from the
	 * ThemeAPI and TextAPI values held at that moment.
	 */
	static String ThemesAPI, TextsAPI;
	/**
	 * Full request URLs for the api_url download and the change check. Like ThemesAPI, they are
	 * built in onCreate from the Strings constants plus the access query string.
	 */
	static String ApisURL, ApisChanges;

	/**
	 * Shop profile, contact and display values downloaded from string_app by parseJSONDataString.
	 * getTheme2 mirrors each one into the "AppValue" file, and getTheme reads them back from
	 * there.
	 */
	static String address, app_name, bbm_admin, fb, instagram, line_app,
			copyright, phone, phone_admin, shop_name, twitter, website,
			latitude, longitude, cover_app1,
			cover_app2, cover_app3, brandshowing;
	public static String email, isi_bank, isi_tos, isi_ourteam, isi_aboutus;
	static String id_user, nama_user, password_user, username_user;
	/**
	 * Notification data type, used for routing at the end of both paths. It is "" when the app is
	 * launched without a notification or with one that could not be read, and "" falls through to
	 * the LoginUser screen.
	 */
	static String TargetAct;
	
	/**
	 * Item or article id from the notification, parsed with Long.valueOf. Because it is static, it
	 * keeps its earlier value (0 at process start) when that parse fails.
	 */
	static long Notif_ID;
	/**
	 * Set from the stored dataMsg value. It is used both as the Item_name extra and as the toast
	 * text.
	 */
	static String Notif_Title;

	/**
	 * Keys for the "ApisUrl" file, one per endpoint URL. getDataTask2 and getDataTask read the
	 * values back using string literals spelled the same as these values, so changing a value here
	 * means changing the matching literal there too.
	 */
	public static final String ADSAPI = "ADSAPI";
	public static final String APPLOGINURL = "APPLOGINURL";
	public static final String APPREGISTERURL = "APPREGISTERURL";
	public static final String ARTICLEDETAILAPI = "ARTICLEDETAILAPI";
	public static final String ARTICLELISTAPI = "ARTICLELISTAPI";
	public static final String ARTICLESHARINGAPI = "ARTICLESHARINGAPI";
	public static final String CATAPI = "CATAPI";
	public static final String CATEGORYARTICLELISTAPI = "CATEGORYARTICLELISTAPI";
	public static final String COVERAPI = "COVERAPI";
	public static final String INFOAPI = "INFOAPI";
	public static final String ITEMAPI = "ITEMAPI";
	public static final String ITEMDETAPI = "ITEMDETAPI";
	public static final String ITEMRELLISTAPI = "ITEMRELLISTAPI";
	public static final String ITEMSHARINGAPI = "ITEMSHARINGAPI";
	public static final String LINKUPDATE = "LINKUPDATE";
	public static final String MENUHOMEAPI = "MENUHOMEAPI";
	public static final String NOTIFYDETAPI = "NOTIFYDETAPI";
	public static final String SENDDATAAPI = "SENDDATAAPI";
	public static final String STRINGAPI = "STRINGAPI";
	public static final String SUBCATAPI = "SUBCATAPI";
	public static final String TEXTAPI = "TEXTAPI";
	public static final String THEMEAPI = "THEMEAPI";
	public static final String USERSESAPI = "USERSESAPI";
	/**
	 * Keys for the "UserTheme" file. The theme keys use an underscore before the number (text_1),
	 * while the "AppText" keys below do not (text1). The two families also live in different
	 * files.
	 */
	public static final String STYLE_ID = "styleId";
	public static final String LAY_ID = "layId";
	public static final String BACKID_1 = "backId_1";
	public static final String BACKID_2 = "backId_2";
	public static final String BACKID_3 = "backId_3";
	public static final String BACKID_4 = "backId_4";
	public static final String BACKID_5 = "backId_5";
	public static final String BACKID_6 = "backId_6";
	public static final String BACK_1 = "back_1";
	public static final String TITLEBAR_1 = "titlebar_1";
	public static final String BLOCK_1 = "block_1";
	public static final String LINE_1 = "line_1";
	public static final String TEXT_1 = "text_1";
	public static final String TEXT_2 = "text_2";
	public static final String TEXT_3 = "text_3";
	public static final String TEXT_4 = "text_4";
	public static final String TEXT_5 = "text_5";
	public static final String TEXT_6 = "text_6";
	public static final String TEXT_7 = "text_7";
	public static final String TEXT_8 = "text_8";
	public static final String TEXT_9 = "text_9";
	public static final String TEXT_10 = "text_10";
	public static final String TEXT_11 = "text_11";
	public static final String TEXT_12 = "text_12";
	public static final String TEXT_13 = "text_13";
	public static final String TEXT_14 = "text_14";
	public static final String TEXT_15 = "text_15";
	public static final String TEXT_16 = "text_16";
	public static final String TEXT_17 = "text_17";
	public static final String SHADOW_1 = "shadow_1";
	public static final String EDITEXT_1 = "editext_1";
	public static final String BUTTON_1 = "button_1";
	public static final String BUTTON_2 = "button_2";
	public static final String BUTTON_3 = "button_3";
	public static final String BUTTON_4 = "button_4";
	public static final String BUTTON_5 = "button_5";
	public static final String BUTTON_6 = "button_6";
	public static final String MENU_1 = "menu_1";
	public static final String MENU_2 = "menu_2";
	public static final String MENU_3 = "menu_3";
	public static final String MENU_4 = "menu_4";
	public static final String MENU_5 = "menu_5";
	public static final String MENU_6 = "menu_6";
	/**
	 * Keys for the "AppText" file, TEXT1 to TEXT100. Each one is spelled exactly like the key read
	 * from the server's Text object, so text1 through text100 line up with the downloaded UI texts
	 * in order.
	 */
	public static final String TEXT1 = "text1";
	public static final String TEXT2 = "text2";
	public static final String TEXT3 = "text3";
	public static final String TEXT4 = "text4";
	public static final String TEXT5 = "text5";
	public static final String TEXT6 = "text6";
	public static final String TEXT7 = "text7";
	public static final String TEXT8 = "text8";
	public static final String TEXT9 = "text9";
	public static final String TEXT10 = "text10";
	public static final String TEXT11 = "text11";
	public static final String TEXT12 = "text12";
	public static final String TEXT13 = "text13";
	public static final String TEXT14 = "text14";
	public static final String TEXT15 = "text15";
	public static final String TEXT16 = "text16";
	public static final String TEXT17 = "text17";
	public static final String TEXT18 = "text18";
	public static final String TEXT19 = "text19";
	public static final String TEXT20 = "text20";
	public static final String TEXT21 = "text21";
	public static final String TEXT22 = "text22";
	public static final String TEXT23 = "text23";
	public static final String TEXT24 = "text24";
	public static final String TEXT25 = "text25";
	public static final String TEXT26 = "text26";
	public static final String TEXT27 = "text27";
	public static final String TEXT28 = "text28";
	public static final String TEXT29 = "text29";
	public static final String TEXT30 = "text30";
	public static final String TEXT31 = "text31";
	public static final String TEXT32 = "text32";
	public static final String TEXT33 = "text33";
	public static final String TEXT34 = "text34";
	public static final String TEXT35 = "text35";
	public static final String TEXT36 = "text36";
	public static final String TEXT37 = "text37";
	public static final String TEXT38 = "text38";
	public static final String TEXT39 = "text39";
	public static final String TEXT40 = "text40";
	public static final String TEXT41 = "text41";
	public static final String TEXT42 = "text42";
	public static final String TEXT43 = "text43";
	public static final String TEXT44 = "text44";
	public static final String TEXT45 = "text45";
	public static final String TEXT46 = "text46";
	public static final String TEXT47 = "text47";
	public static final String TEXT48 = "text48";
	public static final String TEXT49 = "text49";
	public static final String TEXT50 = "text50";
	public static final String TEXT51 = "text51";
	public static final String TEXT52 = "text52";
	public static final String TEXT53 = "text53";
	public static final String TEXT54 = "text54";
	public static final String TEXT55 = "text55";
	public static final String TEXT56 = "text56";
	public static final String TEXT57 = "text57";
	public static final String TEXT58 = "text58";
	public static final String TEXT59 = "text59";
	public static final String TEXT60 = "text60";
	public static final String TEXT61 = "text61";
	public static final String TEXT62 = "text62";
	public static final String TEXT63 = "text63";
	public static final String TEXT64 = "text64";
	public static final String TEXT65 = "text65";
	public static final String TEXT66 = "text66";
	public static final String TEXT67 = "text67";
	public static final String TEXT68 = "text68";
	public static final String TEXT69 = "text69";
	public static final String TEXT70 = "text70";
	public static final String TEXT71 = "text71";
	public static final String TEXT72 = "text72";
	public static final String TEXT73 = "text73";
	public static final String TEXT74 = "text74";
	public static final String TEXT75 = "text75";
	public static final String TEXT76 = "text76";
	public static final String TEXT77 = "text77";
	public static final String TEXT78 = "text78";
	public static final String TEXT79 = "text79";
	public static final String TEXT80 = "text80";
	public static final String TEXT81 = "text81";
	public static final String TEXT82 = "text82";
	public static final String TEXT83 = "text83";
	public static final String TEXT84 = "text84";
	public static final String TEXT85 = "text85";
	public static final String TEXT86 = "text86";
	public static final String TEXT87 = "text87";
	public static final String TEXT88 = "text88";
	public static final String TEXT89 = "text89";
	public static final String TEXT90 = "text90";
	public static final String TEXT91 = "text91";
	public static final String TEXT92 = "text92";
	public static final String TEXT93 = "text93";
	public static final String TEXT94 = "text94";
	public static final String TEXT95 = "text95";
	public static final String TEXT96 = "text96";
	public static final String TEXT97 = "text97";
	public static final String TEXT98 = "text98";
	public static final String TEXT99 = "text99";
	public static final String TEXT100 = "text100";
	/**
	 * Keys for the "AppValue" file, app_val2 to app_val34: 33 keys, one for each of the 33
	 * string_app values. They are assigned in a different order from the download; for example,
	 * app_val2 holds mata_uang and app_val12 holds app_name.
	 */
	public static final String APPVAL2 = "app_val2";
	public static final String APPVAL3 = "app_val3";
	public static final String APPVAL4 = "app_val4";
	public static final String APPVAL5 = "app_val5";
	public static final String APPVAL6 = "app_val6";
	public static final String APPVAL7 = "app_val7";
	public static final String APPVAL8 = "app_val8";
	public static final String APPVAL9 = "app_val9";
	public static final String APPVAL10 = "app_val10";
	public static final String APPVAL11 = "app_val11";
	public static final String APPVAL12 = "app_val12";
	public static final String APPVAL13 = "app_val13";
	public static final String APPVAL14 = "app_val14";
	public static final String APPVAL15 = "app_val15";
	public static final String APPVAL16 = "app_val16";
	public static final String APPVAL17 = "app_val17";
	public static final String APPVAL18 = "app_val18";
	public static final String APPVAL19 = "app_val19";
	public static final String APPVAL20 = "app_val20";
	public static final String APPVAL21 = "app_val21";
	public static final String APPVAL22 = "app_val22";
	public static final String APPVAL23 = "app_val23";
	public static final String APPVAL24 = "app_val24";
	public static final String APPVAL25 = "app_val25";
	public static final String APPVAL26 = "app_val26";
	public static final String APPVAL27 = "app_val27";
	public static final String APPVAL28 = "app_val28";
	public static final String APPVAL29 = "app_val29";
	public static final String APPVAL30 = "app_val30";
	public static final String APPVAL31 = "app_val31";
	public static final String APPVAL32 = "app_val32";
	public static final String APPVAL33 = "app_val33";
	public static final String APPVAL34 = "app_val34";

	/**
	 * Theme identifiers. They start at the built-in defaults, are replaced by parseJSONTheme, and
	 * are then synced with "UserTheme" in getTheme2, or read from it in getTheme.
	 */
	public static String StyleId = Strings.StyleId;
	public static String LayoutId = Strings.LayoutId;
	public static String BackgroundId1 = Strings.BackgroundId1;
	public static String BackgroundId2 = Strings.BackgroundId2;
	public static String BackgroundId3 = Strings.BackgroundId3;
	public static String BackgroundId4 = Strings.BackgroundId4;
	public static String BackgroundId5 = Strings.BackgroundId5;
	public static String BackgroundId6 = Strings.BackgroundId6;
	
	/**
	 * Theme style values. Apart from background2, each one is downloaded by parseJSONTheme under a
	 * key spelled like the field and stored in "UserTheme" under the matching underscore key.
	 */
	static String background1 = Strings.background1;
	static String background2 = Strings.background2;
	static String titlebar1 = Strings.titlebar1;
	static String block1 = Strings.block1;
	static String line1 = Strings.line1;
	static String text1 = Strings.text1;
	static String text2 = Strings.text2;
	static String text3 = Strings.text3;
	static String text4 = Strings.text4;
	static String text5 = Strings.text5;
	static String text6 = Strings.text6;
	static String text7 = Strings.text7;
	static String text8 = Strings.text8;
	static String text9 = Strings.text9;
	static String text10 = Strings.text10;
	static String text11 = Strings.text11;
	static String text12 = Strings.text12;
	static String text13 = Strings.text13;
	static String text14 = Strings.text14;
	static String text15 = Strings.text15;
	static String text16 = Strings.text16;
	static String text17 = Strings.text17;
	static String shadow1 = Strings.shadow1;
	static String editext1 = Strings.editext1;
	static String button1 = Strings.button1;
	static String button2 = Strings.button2;
	static String button3 = Strings.button3;
	static String button4 = Strings.button4;
	static String button5 = Strings.button5;
	static String button6 = Strings.button6;
	static String menu1 = Strings.menu1;
	static String menu2 = Strings.menu2;
	static String menu3 = Strings.menu3;
	static String menu4 = Strings.menu4;
	static String menu5 = Strings.menu5;
	static String menu6 = Strings.menu6;
	
	/**
	 * Display switches from string_app, starting at the built-in defaults. splashconf drives the
	 * splash. It is split on "--" into a mode at index 0, an image reference or colour at index 1,
	 * and the logo width and height in pixels at indexes 2 and 3.
	 */
	static String priceshowing = Strings.PriceShowing;
	static String resishowing = Strings.ResiShowing;
	static String circlebutton = Strings.CircleButton1;
	static String splashconf = Strings.SplashConf;
	public static String notifsound = Strings.NotifSound;
	static String loginconf = Strings.LoginConf;
	static String navleft = Strings.NavLeft; 
	
	/**
	 * These have no initial value, so they are null until parseJSONDataString or getTheme assigns
	 * them.
	 */
	public static String text_berjalan, status_aktif, mata_uang;
	
	/**
	 * Built-in default UI texts, used until parseJSONText or getTheme replaces them. Their
	 * position in the download fixes their mapping: login is Text key text1 and AppText key TEXT1,
	 * and so on down to register_title at text100.
	 */
	static String login = "Lanjutkan";
	static String mailholder = "Masukkan Email Anda";
	static String namaholder = "Nama Anda / Nama OL Shop";
	static String teleponholder = "Nomer Telepon / HP / WA";
	static String pinbbholder = "Pin BB Anda";
	static String alamatholder = "Alamat";
	static String alertexit = "Apakah anda yakin ingin keluar";
	/**
	 * These few texts are typed as CharSequence. For that reason getTheme2 passes them through
	 * String.valueOf before storing them with putString, which only accepts a String.
	 */
	public static CharSequence alertregnofill = "Mohon isi data yang tersedia dengan benar";
	public static CharSequence alertsuccesslogin = "Anda berhasil masuk.";
	public static CharSequence alertsuccesslogin2 = "Anda berhasil masuk.. Device anda tidak mendukung Play Service, silahkan install agar Aplikasi akan berjalan normal.. ";
	public static CharSequence alertfailedlogin = "Anda gagal masuk.\nSilahkan coba lagi...";
	public static CharSequence server404 = "Mohon maaf sedang terjadi masalah pada server kami";
	public static CharSequence server500 = "Mohon terjadi kesalahan karena ada masalah pada server kami";
	public static CharSequence servererrorother = "Maaf anda tertahan masuk karena tidak terdapat koneksi internet..";
	public static CharSequence supportgplay = "Selamat! Perangkat anda mendukung Play services, Aplikasi akan berjalan normal";
	public static CharSequence notsupportgplay = "Maaf, Perangkat anda tidak mendukung Play services, akan terdapat masalah pada Aplikasi";
	static String gambartitle = "Detail Gambar";
	static String versisekarang = "Versi saat ini: ";
	static String ok_clean = "Cache Berhasil Terhapus";
	static String des_clean = "Bersihkan Sampah Aplikasi";
	static String mes_clean = "Apakah anda yakin, data-data termuat (Sesi Login, Pesanan, Foto, Detail, dll) pada aplikasi akan terhapus dan disarankan melakukan ini hanya apabila terjadi error yang biasanya terjadi setelah update aplikasi.";
	static String wellcome1 = "Selamat Datang";
	static String wellcome2 = "..!! ";
	static String akun_inactive = "This Account is not Active";
	static String akun_session = "Informasi Akun Anda";
	static String des_order = " pcs";
	public static String des_subcat = "Ready : ";
	public static String des_subcat2 = " produk";
	public static String semua_pro = "Semua Produk";
	public static String button_all = "Semua Produk";
	public static String item_val_ft = "Pre-Order";
	static String button_ft = "Produk Pre Order";
	static String item_ft = "Produk PO (Pre Order)";
	static String semua_dak = "Semua Dakwah";
	static String judul_share = "Bagikan produk ini!";
	static String judul_share_dak = "Sebarkan Dakwah!";
	static String kata_share = "Cekidot New Produk, Grab it fast..\n\n";
	static String kata_share2 = "\n\nLink Produk : ";
	static String kata_share_dak = "Bismillahirrahmanirrahim.. \n\n";
	static String kata_share_dak2 = "\n\nLink Dakwah : ";
	public static String after_down = "Gambar Berhasil Tersimpan di folder ";
	static String title_det_harga = "Detail Harga";
	static String ket_harga1 = "(Ecer)";
	static String ket_harga2 = "(Reseller)";
	static String ket_harga3 = "(Grosir)";
	static String title_ok_alert = "  Alhamdulillah! Pesanan terkirim";
	static String ok_alert = "Silahkan Hubungi Admin untuk Konfirmasi Ongkos Kirim dan Pembayaran";
	static String failed_alert = "Pesanan gagal terkirim, Silahkan cek internet anda.";
	static String add_comment = "Silahkan isi detail pengiriman, dengan format :\n(Nama / OL Shop Pengirim - No Telepon/HP Pengirim - Nama Penerima - No Telepon/HP Penerima - Alamat Lengkap Penerima),\n\nContoh :\nPengirim A - 0800000001 - Penerima B - 0800000002 - Jl Contoh 1 No.1, RT/RW: 01/01, Kelurahan Contoh, Kecamatan Contoh. Kota Contoh. 00000";
	static String textregister = "Silahkan kirimkan detail informasi Anda / OL Shop pada form dibawah ini, terima kasih atas kerja samanya. \nInformasi lebih lengkap silahkan hubungi kami di";
	static String yes = "Ya";
	static String no = "Tidak";
	static String no_phone = "Perangkat anda tidak support untuk panggilan telepon";
	static String no_internet = "Silahkan aktifkan internet anda terlebih dahulu";
	static String category_list = "Pilih Kategori";
	static String subcategory_list = "Pilih Sub Kategori";
	static String search_pro = "Cari Produk";
	static String search_dak = "Cari Dakwah";
	static String detail = "Detail Produk,Cek Ongkir,Item Terkait";
	static String add = "Tambahkan produk";
	static String Cekadd = "Cek Pesanan";
	static String savePic_btn = "Simpan Gambar";
	static String chat_btn = "Chat via LINE";
	static String contact = "Kontak";
	static String callus = "Call Us";
	static String chatus = "Chat via LINE";
	static String setting = "Pengaturan";
	static String emailus = "Kirim Email";
	static String alert = "Belum ada data, atau Cek Koneksi Internet.";
	static String number_order = "Jumlah Pesanan : ";
	static String order = "Pesanan";
	static String my_order = "Pesanan Saya";
	static String total_order = "Total pesanan :";
	static String clear_order = "Hapus Riwayat Pesanan";
	static String clear_all_order = "Apakah anda yakin untuk menghapus riwayat pesanan?";
	static String clear_one_order = "Apakah anda yakin untuk menghapus pesanan ini?";
	static String confirm = "Konfirmasi";
	static String continue_order = "Lanjutkan Pemesanan";
	static String reservation = "Formulir Pemesanan";
	static String history_dakwah = "Detail";
	static String des_dakwah = "Isi Dakwah";
	static String your_name = "Nama Anda";
	static String phone_number = "No HP / Whatsapp";
	static String pin_bb = "Pin BB";
	static String order_list = "Daftar Pesanan";
	static String send_reservation = "Kirim Pemesanan";
	static String form_alert = "Mohon, isi formulir dengan lengkap.";
	static String sending_alert = "Sedang mengirim data. Tunggu sebentar...";
	static String order_alert = "Anda belum melakukan pemesanan";
	static String check_order_later = "Checklist agar pesanan segera di proses";
	static String order_later = "Ingin Langsung di Proses";
	/**
	 * Default tab layout: eighteen entries separated by "---", each entry made of two parts
	 * separated by a comma. The first part is a label or "hidden", and the second is either
	 * "default" or a path.
	 */
	static String tab_title = "Tab1,default---hidden,/utilities/tab-content/tab2.php---Tab3,default---Tab4,default---hidden,/utilities/tab-content/tab5.php---hidden,/utilities/tab-content/tab6.php---Tab7,default---hidden,/utilities/tab-content/tab8.php---hidden,/utilities/tab-content/tab9.php---Tab10,default---hidden,/utilities/tab-content/tab11.php---hidden,/utilities/tab-content/tab12.php---Tab13,default---hidden,/utilities/form/tab14.php---hidden,/utilities/form/tab15.php---Tab16,default---hidden,/utilities/form/tab17.php---Tab18,default";
	static String adding_request_item = "Item berhasil ditambahkan";
	static String updating_request_item = "Item berhasil diupdate";
	/**
	 * The letters are separated by non-breaking spaces, so the title is never wrapped between
	 * them.
	 */
	static String login_title = "L\u00a0O\u00a0G\u00a0I\u00a0N";
	static String login_email_hint = "Email / Username";
	static String login_password_hint = "Password";
	static String forget_password = "* Lupa Password";
	static String login_btn = "LOGIN NOW";
	static String register_request = "Belum punya Akun member...?";
	static String register_title = "DAFTAR MEMBER";
	/**
	 * Not among the 100 downloaded texts, so this default is the only value it gets in this class.
	 */
	static String logout_btn = "Keluar dari akun saat ini";
	
	Context applicationContext;

	/**
	 * Order matters here. The views are found first because every task's onPostExecute uses them.
	 * The notification is stored before any routing reads TargetAct. The request URLs and
	 * changeold must be ready before getChangesTask runs in the background.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		// If these lookups returned null, the first onPostExecute would fail; they rely on the
		// home layout containing these ids.
		lytSplash = (RelativeLayout) findViewById(R.id.Splash);
		imgBg = (ImageView) findViewById(R.id.imgBg);
		imgLogo = (ImageView) findViewById(R.id.imgLogo);
		
		// Store the data of an incoming notification, if any
		String json = getIntent().getStringExtra("notifjson");
		// NotifData holds only the fields of the latest notification; both routing blocks clear it
		// after use.
		SharedPreferences prefs = getSharedPreferences("NotifData",
				MODE_PRIVATE);
		// Reset on every create because the field is static; otherwise a target left from an
		// earlier notification in the same process would route this launch too.
		TargetAct = "";

		// The extra is null on a normal launch, which skips straight to building the request URLs.
		if (json != null) {
			try {
				// All four keys are required. getString throws JSONException for a missing key
				// before commit is reached, so nothing is saved and TargetAct stays "".
				JSONObject jsonObj = new JSONObject(json);
				SharedPreferences.Editor editor = prefs.edit();

				editor.putString("datatype", jsonObj.getString("dataType"));
				editor.putString("dataid", jsonObj.getString("dataId"));
				editor.putString("datatitle", jsonObj.getString("dataTitle"));
				editor.putString("datamsg", jsonObj.getString("dataMsg"));
				// commit writes synchronously, and the next lines read the values back from the
				// file rather than from jsonObj.
				editor.commit();

				// A non-numeric dataId such as "12a" makes Long.valueOf throw
				// NumberFormatException after the commit. NotifData then holds the data, but
				// Notif_Title and TargetAct are not set, so routing takes the default LoginUser
				// branch.
				Notif_ID = Long.valueOf(prefs.getString("dataid", ""));
				Notif_Title = prefs.getString("datamsg", "");
				TargetAct = prefs.getString("datatype", "");

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		// Each request URL is a base followed by the same three query parameters. With base B,
		// access key K, user 1 and profile 2, the result is B?accesskey=K&user_id=1&profile_id=2.
		ApisChanges = Strings.ApisChanges + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;

		ApisURL = Strings.ApiURL + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;

		// Built from ThemeAPI's value at this moment: the built-in default in a fresh process, or
		// the last value set in this process.
		ThemesAPI = ThemeAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;
		
		TextsAPI = TextAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;
		
		StringsAPI = StringAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;

		// This is read here, on the UI thread, so getChangesTask can compare the stored number
		// with the new one once the request is done.
		SharedPreferences changes = getSharedPreferences("ApiChanges",
				MODE_PRIVATE);
		changeold = changes.getString(APICHANGE, "");

		// An AsyncTask instance can be executed only once, so a fresh instance is created here and
		// again on every logo tap.
		new getChangesTask().execute();

		/** If logo is clicked, check for changes again **/
		imgLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The tap is how a user retries after the no-connection or inactive message, since
				// both branches leave the logo visible.
				new getChangesTask().execute();
			}
		});
	}

	/** Connection JSON API Changes **/
	public void parseJSONAPIChanges() {
		// Runs on a worker thread from getChangesTask. It expects JSON of the form
		// {"data":[{"api_changes":{...}}]} with the keys IsChanges, appname, aktif, appdomain and
		// vercode, and it reports results only through the static fields it sets.
		String line = "";

		try {

			// A new client is created on each call; it is shut down after the body has been read.
			HttpClient client = new DefaultHttpClient();

			// Connection and socket timeout in milliseconds
			int milliseconds = 15000;
			HttpParams httpParameters = client.getParams();

			// Both the connect timeout and the socket read timeout are 15 seconds. A timeout
			// arrives as an IOException subclass, so it ends in the catch that sets IsChanges to
			// "-1".
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					milliseconds);
			HttpConnectionParams.setSoTimeout(httpParameters, milliseconds);

			HttpUriRequest request = new HttpGet(ApisChanges);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));
			String str = "";
			// readLine drops line endings and the lines are joined with nothing between them. That
			// is harmless for JSON, where line breaks can only fall between tokens.
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();
			JSONObject json = new JSONObject(str);
			// "data" must be an array, and only its first element is read; an empty array raises
			// JSONException.
			JSONArray datas = json.getJSONArray("data");

			JSONObject changes = datas.getJSONObject(0).getJSONObject(
					"api_changes");
			// The assignments run in order, so a missing key throws at that point; fields assigned
			// before it keep their new values and the rest keep their old ones.
			IsChanges = changes.getString("IsChanges").toString();
			AppNameChanges = changes.getString("appname").toString();
			AppStatusChanges = changes.getString("aktif").toString();
			// The key is read twice, and the domain is replaced only when the value is non-empty.
			if (!changes.getString("appdomain").toString().equals(""))
				AppDomain = changes.getString("appdomain").toString();
			VerCode = changes.getString("vercode").toString();
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Marking the change number "-1" makes getChangesTask show the no-connection message
			// instead of continuing.
			IsChanges = "-1";
			e.printStackTrace();
		} catch (JSONException e) {
			// Bad or partial JSON leaves IsChanges as it was, which on a first launch is still
			// "-1".
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs in getDataTask2's background step. It downloads the api_url object and sets all 23
	 * endpoint bases. A missing key stops the assignments at that key, leaving the rest at their
	 * previous values, and getDataTask2 then saves whatever the fields hold.
	 */
	public void parseJSONAPIUrl() {
		String line = "";

		try {

			HttpClient client = new DefaultHttpClient();

			// Connection and socket timeout in milliseconds
			int milliseconds = 15000;
			HttpParams httpParameters = client.getParams();

			HttpConnectionParams.setConnectionTimeout(httpParameters,
					milliseconds);
			HttpConnectionParams.setSoTimeout(httpParameters, milliseconds);

			// ApisURL was built in onCreate from the constant API URL, so this request always goes
			// to the same endpoint.
			HttpUriRequest request = new HttpGet(ApisURL);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));
			String str = "";
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();
			JSONObject json = new JSONObject(str);
			JSONArray datas = json.getJSONArray("data");

			JSONObject api = datas.getJSONObject(0).getJSONObject("api_url");
			
			/**String from api_url**/
			ThemeAPI = api.getString("ThemeAPI").toString();
			// ThemesAPI, TextsAPI and StringsAPI were already built in onCreate. The new ThemeAPI,
			// TextAPI and StringAPI values set here only reach those requests when onCreate runs
			// again while the process still holds them.
			TextAPI = api.getString("TextAPI").toString();
			MenuHomeAPI = api.getString("MenuHomeAPI").toString();
			CategoryAPI = api.getString("CategoryAPI").toString();
			SubcategoryAPI = api.getString("SubcategoryAPI").toString();
			ItemAPI = api.getString("ItemAPI").toString();
			ItemDetailAPI = api.getString("ItemDetailAPI").toString();
			ItemRelListAPI = api.getString("ItemRelListAPI").toString();
			ItemSharingAPI = api.getString("ItemSharingAPI").toString();
			NotifyDetailAPI = api.getString("NotifyDetailAPI").toString();
			SendDataAPI = api.getString("SendDataAPI").toString();
			ArticleSharingAPI = api.getString("ArticleSharingAPI").toString();
			CoverAPI = api.getString("CoverAPI").toString();
			AdsAPI = api.getString("AdsAPI").toString();
			CategoryArticleListAPI = api.getString("CategoryArticleListAPI").toString();
			ArticleListAPI = api.getString("ArticleListAPI").toString();
			ArticleDetailAPI = api.getString("ArticleDetailAPI").toString();
			InfoAPI = api.getString("InfoAPI").toString();
			UserSesAPI = api.getString("UserSesAPI").toString();
			StringAPI = api.getString("StringAPI").toString();
			LinkUpdate = api.getString("LinkUpdate").toString();
			APP_REGISTER_URL = api.getString("APP_REGISTER_URL").toString();
			APP_LOGIN_URL = api.getString("APP_LOGIN_URL").toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * First of the three downloads in getTheme2's background step. It reads data[0].Theme from
	 * ThemesAPI and sets 43 theme fields. As in the other parsers, a missing key stops at that key
	 * and earlier fields keep their new values.
	 */
	public void parseJSONTheme() {
		String line = "";

		try {

			HttpClient client = new DefaultHttpClient();

			// Connection and socket timeout in milliseconds
			int milliseconds = 15000;
			HttpParams httpParameters = client.getParams();

			HttpConnectionParams.setConnectionTimeout(httpParameters,
					milliseconds);
			HttpConnectionParams.setSoTimeout(httpParameters, milliseconds);

			// This uses the URL built in onCreate, not the one derived from a ThemeAPI value
			// downloaded in this run.
			HttpUriRequest request = new HttpGet(ThemesAPI);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));
			String str = "";
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();
			JSONObject json = new JSONObject(str);
			JSONArray datas = json.getJSONArray("data");

			JSONObject theme = datas.getJSONObject(0).getJSONObject("Theme");

			// Each server key is spelled like the field it fills; the same value is later stored
			// under the underscore key, for example text1 under text_1.
			StyleId = theme.getString("StyleId").toString();
			LayoutId = theme.getString("LayoutId").toString();
			BackgroundId1 = theme.getString("BackgroundId1").toString();
			BackgroundId2 = theme.getString("BackgroundId2").toString();
			BackgroundId3 = theme.getString("BackgroundId3").toString();
			BackgroundId4 = theme.getString("BackgroundId4").toString();
			BackgroundId5 = theme.getString("BackgroundId5").toString();
			BackgroundId6 = theme.getString("BackgroundId6").toString();
			// background1 is the only background style value downloaded here; background2 keeps
			// its built-in default.
			background1 = theme.getString("background1").toString();
			titlebar1 = theme.getString("titlebar1").toString();
			block1 = theme.getString("block1").toString();
			line1 = theme.getString("line1").toString();
			text1 = theme.getString("text1").toString();
			text2 = theme.getString("text2").toString();
			text3 = theme.getString("text3").toString();
			text4 = theme.getString("text4").toString();
			text5 = theme.getString("text5").toString();
			text6 = theme.getString("text6").toString();
			text7 = theme.getString("text7").toString();
			text8 = theme.getString("text8").toString();
			text9 = theme.getString("text9").toString();
			text10 = theme.getString("text10").toString();
			text11 = theme.getString("text11").toString();
			text12 = theme.getString("text12").toString();
			text13 = theme.getString("text13").toString();
			text14 = theme.getString("text14").toString();
			text15 = theme.getString("text15").toString();
			text16 = theme.getString("text16").toString();
			text17 = theme.getString("text17").toString();
			shadow1 = theme.getString("shadow1").toString();
			editext1 = theme.getString("editext1").toString();
			button1 = theme.getString("button1").toString();
			button2 = theme.getString("button2").toString();
			button3 = theme.getString("button3").toString();
			button4 = theme.getString("button4").toString();
			button5 = theme.getString("button5").toString();
			button6 = theme.getString("button6").toString();
			menu1 = theme.getString("menu1").toString();
			menu2 = theme.getString("menu2").toString();
			menu3 = theme.getString("menu3").toString();
			menu4 = theme.getString("menu4").toString();
			menu5 = theme.getString("menu5").toString();
			menu6 = theme.getString("menu6").toString();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Third download in getTheme2's background step. It reads data[0].string_app from StringsAPI
	 * and sets the 33 profile, content and display values that getTheme2 then mirrors into
	 * "AppValue".
	 */
	public void parseJSONDataString() {
		String line = "";

		try {

			HttpClient client = new DefaultHttpClient();

			// Connection and socket timeout in milliseconds
			int milliseconds = 15000;
			HttpParams httpParameters = client.getParams();

			HttpConnectionParams.setConnectionTimeout(httpParameters,
					milliseconds);
			HttpConnectionParams.setSoTimeout(httpParameters, milliseconds);

			HttpUriRequest request = new HttpGet(StringsAPI);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));
			String str = "";
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();
			JSONObject json = new JSONObject(str);
			JSONArray datas = json.getJSONArray("data");

			JSONObject string = datas.getJSONObject(0).getJSONObject("string_app");

			// The server keys match the field names one to one, while the AppValue keys use a
			// separate numbering, so the two orders need not agree.
			app_name = string.getString("app_name").toString();
			shop_name = string.getString("shop_name").toString();
			address = string.getString("address").toString();
			phone = string.getString("phone").toString();
			phone_admin = string.getString("phone_admin").toString();
			bbm_admin = string.getString("bbm_admin").toString();
			email = string.getString("email").toString();
			website = string.getString("website").toString();
			latitude = string.getString("latitude").toString();
			longitude = string.getString("longitude").toString();
			fb = string.getString("fb").toString();
			twitter = string.getString("twitter").toString();
			instagram = string.getString("instagram").toString();
			line_app = string.getString("line_app").toString();
			copyright = string.getString("copyright").toString();
			status_aktif = string.getString("status_aktif").toString();
			mata_uang = string.getString("mata_uang").toString();
			cover_app1 = string.getString("cover_app1").toString();
			cover_app2 = string.getString("cover_app2").toString();
			cover_app3 = string.getString("cover_app3").toString();
			isi_bank = string.getString("isi_bank").toString();
			isi_tos = string.getString("isi_tos").toString();
			isi_ourteam = string.getString("isi_ourteam").toString();
			isi_aboutus = string.getString("isi_aboutus").toString();
			text_berjalan = string.getString("text_berjalan").toString();
			priceshowing = string.getString("priceshowing").toString();
			resishowing = string.getString("resishowing").toString();
			circlebutton = string.getString("circlebutton").toString();
			// A new splash layout takes effect the next time a splash is drawn. In a fresh process
			// that draw happens in getChangesTask before getTheme has reloaded the stored copy, so
			// it uses the built-in default.
			splashconf = string.getString("splashconf").toString();
			notifsound = string.getString("notifsound").toString();
			brandshowing = string.getString("brandshowing").toString();
			loginconf = string.getString("loginconf").toString();
			navleft = string.getString("navleft").toString();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Second download in getTheme2's background step. It reads data[0].Text from TextsAPI, whose
	 * keys text1 to text100 fill the UI text fields in a fixed order.
	 */
	public void parseJSONText() {
		String line = "";

		try {

			HttpClient client = new DefaultHttpClient();

			// Connection and socket timeout in milliseconds
			int milliseconds = 15000;
			HttpParams httpParameters = client.getParams();

			HttpConnectionParams.setConnectionTimeout(httpParameters,
					milliseconds);
			HttpConnectionParams.setSoTimeout(httpParameters, milliseconds);

			HttpUriRequest request = new HttpGet(TextsAPI);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));
			String str = "";
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();
			JSONObject json = new JSONObject(str);
			JSONArray datas = json.getJSONArray("data");

			JSONObject text = datas.getJSONObject(0).getJSONObject("Text");

			// The mapping is positional: text1 fills login, text2 fills mailholder, and so on.
			// Changing the order here changes which stored AppText key each text lands in.
			login = text.getString("text1").toString();
			mailholder = text.getString("text2").toString();
			namaholder = text.getString("text3").toString();
			teleponholder = text.getString("text4").toString();
			pinbbholder = text.getString("text5").toString();
			alamatholder = text.getString("text6").toString();
			alertexit = text.getString("text7").toString();
			// The CharSequence fields receive plain Strings here, which the String.equals
			// comparisons in getTheme2 depend on.
			alertregnofill = text.getString("text8").toString();
			alertsuccesslogin = text.getString("text9").toString();
			alertfailedlogin = text.getString("text10").toString();
			server404 = text.getString("text11").toString();
			server500 = text.getString("text12").toString();
			servererrorother = text.getString("text13").toString();
			supportgplay = text.getString("text14").toString();
			notsupportgplay = text.getString("text15").toString();
			gambartitle = text.getString("text16").toString();
			versisekarang = text.getString("text17").toString();
			ok_clean = text.getString("text18").toString();
			des_clean = text.getString("text19").toString();
			mes_clean = text.getString("text20").toString();
			wellcome1 = text.getString("text21").toString();
			wellcome2 = text.getString("text22").toString();
			akun_inactive = text.getString("text23").toString();
			akun_session = text.getString("text24").toString();
			des_order = text.getString("text25").toString();
			des_subcat = text.getString("text26").toString();
			des_subcat2 = text.getString("text27").toString();
			semua_pro = text.getString("text28").toString();
			button_all = text.getString("text29").toString();
			item_val_ft = text.getString("text30").toString();
			button_ft = text.getString("text31").toString();
			item_ft = text.getString("text32").toString();
			semua_dak = text.getString("text33").toString();
			judul_share = text.getString("text34").toString();
			judul_share_dak = text.getString("text35").toString();
			kata_share = text.getString("text36").toString();
			kata_share2 = text.getString("text37").toString();
			kata_share_dak = text.getString("text38").toString();
			kata_share_dak2 = text.getString("text39").toString();
			after_down = text.getString("text40").toString();
			title_det_harga = text.getString("text41").toString();
			ket_harga1 = text.getString("text42").toString();
			ket_harga2 = text.getString("text43").toString();
			ket_harga3 = text.getString("text44").toString();
			title_ok_alert = text.getString("text45").toString();
			ok_alert = text.getString("text46").toString();
			failed_alert = text.getString("text47").toString();
			add_comment = text.getString("text48").toString();
			textregister = text.getString("text49").toString();
			yes = text.getString("text50").toString();
			no = text.getString("text51").toString();
			no_phone = text.getString("text52").toString();
			no_internet = text.getString("text53").toString();
			category_list = text.getString("text54").toString();
			subcategory_list = text.getString("text55").toString();
			search_pro = text.getString("text56").toString();
			search_dak = text.getString("text57").toString();
			detail = text.getString("text58").toString();
			add = text.getString("text59").toString();
			Cekadd = text.getString("text60").toString();
			savePic_btn = text.getString("text61").toString();
			chat_btn = text.getString("text62").toString();
			contact = text.getString("text63").toString();
			callus = text.getString("text64").toString();
			chatus = text.getString("text65").toString();
			setting = text.getString("text66").toString();
			emailus = text.getString("text67").toString();
			alert = text.getString("text68").toString();
			number_order = text.getString("text69").toString();
			order = text.getString("text70").toString();
			my_order = text.getString("text71").toString();
			total_order = text.getString("text72").toString();
			clear_order = text.getString("text73").toString();
			clear_all_order = text.getString("text74").toString();
			clear_one_order = text.getString("text75").toString();
			confirm = text.getString("text76").toString();
			continue_order = text.getString("text77").toString();
			reservation = text.getString("text78").toString();
			history_dakwah = text.getString("text79").toString();
			des_dakwah = text.getString("text80").toString();
			your_name = text.getString("text81").toString();
			phone_number = text.getString("text82").toString();
			pin_bb = text.getString("text83").toString();
			order_list = text.getString("text84").toString();
			send_reservation = text.getString("text85").toString();
			form_alert = text.getString("text86").toString();
			sending_alert = text.getString("text87").toString();
			order_alert = text.getString("text88").toString();
			check_order_later = text.getString("text89").toString();
			order_later = text.getString("text90").toString();
			// The replacement must keep the same "---" and comma layout as the built-in default.
			tab_title = text.getString("text91").toString();
			adding_request_item = text.getString("text92").toString();
			updating_request_item = text.getString("text93").toString();
			login_title = text.getString("text94").toString();
			login_email_hint = text.getString("text95").toString();
			login_password_hint = text.getString("text96").toString();
			forget_password = text.getString("text97").toString();
			login_btn = text.getString("text98").toString();
			register_request = text.getString("text99").toString();
			// The last key read. logout_btn has no server key and keeps its default.
			register_title = text.getString("text100").toString();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back on this screen ends the app outright: the task moves to the background, the activity
	 * finishes, and the process is killed. Every static field therefore starts again from its
	 * default on the next launch, while the preference files survive.
	 */
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
		finish();

		// Killing this process also discards any task still running in the chain.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	/**
	 * First task of the chain. Its background step only performs the change check; all decisions
	 * are made on the UI thread in onPostExecute.
	 */
	@SuppressLint("UseValueOf")
	public class getChangesTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Network work must stay off the UI thread, so the request runs here.
		 */
		protected Void doInBackground(Void... arg0) {
			parseJSONAPIChanges();
			return null;
		}

		/**
		 * Chooses the path from two numbers. With stored 5 and server 5, the stored-data path runs
		 * (getDataTask). With stored 5 and server 6, or on a first launch where the stored value
		 * is "" and reads as 0, the new number is saved and the download path runs (getDataTask2).
		 * With server -1, only a message is shown. In the first and last cases, an app status
		 * other than "1" stops the chain.
		 */
		@SuppressLint("UseValueOf")
		protected void onPostExecute(Void result) {
			// NumberFormat.parse reads a leading number with the default locale: "5" gives 5,
			// "7abc" gives 7, and "1,234" gives 1234 under an English locale. "" or "abc" throws
			// ParseException, leaving 0.
			int IsChange = 0;
			try {
				IsChange = NumberFormat.getInstance()
						.parse(IsChanges).intValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Parsed the same way; on a first launch changeold is "", so this stays 0.
			int IsChangeOld = 0;
			try {
				IsChangeOld = NumberFormat
						.getInstance().parse(changeold)
						.intValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Mode "1" uses a bundled image, mode "2" loads the reference at index 1, and mode "3"
			// paints the colour at index 1. Any other mode leaves the background as it is.
			// Branches that read index 1, 2 or 3 need the string to have that many parts, for
			// example "3--#FFFFFF--300--150".
			String[] SplashConf = splashconf.split("--");

			// -- Create splash conf -- //
			if (SplashConf[0].equals("1")) {
				imgBg.setImageResource(R.drawable.back_splash);
				imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else if (SplashConf[0].equals("2")) {
				ImageLoader imgLoader = new ImageLoader(DefaultActivity.this);
				imgLoader.DisplayImage(SplashConf[1], DefaultActivity.this,
						imgBg);

			} else if (SplashConf[0].equals("3")) {
				// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
				// IllegalArgumentException for anything it cannot read.
				imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));

			}

			// -- If the change number is unchanged, use the stored data -- //
			if (IsChange != 0 && IsChangeOld == IsChange) {
				// Unchanged-number branch. IsChange must be non-zero and equal to the stored
				// number, so two zeros (both unparsable) do not count as a match and fall to the
				// download branch. The number is saved again even though it is the same.
				SharedPreferences changes = getSharedPreferences("ApiChanges",
						MODE_PRIVATE);
				SharedPreferences.Editor change = changes.edit();
				change.putString(APICHANGE, IsChanges);
				change.commit();

				// -- If Application Status not Active -- //
				if (!AppStatusChanges.equals("1")) {
					// The inactive case reuses the splash: the logo is shown at the configured
					// pixel size and no further task runs, so tapping the logo is the only way to
					// check again.
					imgLogo.setVisibility(View.VISIBLE);
					// With splash "3--#FFFFFF--300--150", this gives a 300 by 150 pixel logo.
					// Non-numeric parts make new Integer throw NumberFormatException.
					int widthlogo = new Integer(SplashConf[2]);
					int heightlogo = new Integer(SplashConf[3]);

					ViewGroup.LayoutParams params2 = imgLogo.getLayoutParams();
					params2.width = widthlogo;
					params2.height = heightlogo;
					imgLogo.setLayoutParams(params2);
					imgLogo.setImageResource(R.drawable.ic_launcher);
					// FIT_XY stretches the image to exactly the size set above, ignoring its
					// aspect ratio.
					imgLogo.setScaleType(ImageView.ScaleType.FIT_XY);

					lytSplash.setVisibility(View.VISIBLE);

					Toast.makeText(DefaultActivity.this,
							akun_inactive,
							Toast.LENGTH_LONG).show();
				} else {
					// -- If Application Status are Active -- //
					new getDataTask().execute();
				}
			} else if (IsChange == -1) {

				// Reached when the change check failed with an IOException, because the
				// unchanged-number test above comes first. Nothing is stored or loaded in this
				// branch; the message asks the user to enable the connection and tap the logo.
				imgLogo.setVisibility(View.VISIBLE);
				int widthlogo = new Integer(SplashConf[2]);
				int heightlogo = new Integer(SplashConf[3]);

				ViewGroup.LayoutParams params2 = imgLogo.getLayoutParams();
				params2.width = widthlogo;
				params2.height = heightlogo;
				imgLogo.setLayoutParams(params2);
				imgLogo.setImageResource(R.drawable.ic_launcher);
				imgLogo.setScaleType(ImageView.ScaleType.FIT_XY);

				lytSplash.setVisibility(View.VISIBLE);

				Toast.makeText(
						DefaultActivity.this,
						"Aktifkan internet anda.. kemudian klik pada logo untuk dapat masuk aplikasi..",
						Toast.LENGTH_LONG).show();
			} else {

				// -- Otherwise fetch the data again -- //
				SharedPreferences changes = getSharedPreferences("ApiChanges",
						MODE_PRIVATE);
				// Covers every number that differs from the stored one, including 0. The new
				// number is saved before getDataTask2 runs, so a later launch that receives the
				// same number takes the stored-data branch, whatever that download did.
				SharedPreferences.Editor change = changes.edit();
				change.putString(APICHANGE, IsChanges);
				change.commit();

				// The same status rule as the unchanged branch: anything but "1" shows the logo
				// and a toast and ends the chain.
				if (!AppStatusChanges.equals("1")) {
					imgLogo.setVisibility(View.VISIBLE);
					int widthlogo = new Integer(SplashConf[2]);
					int heightlogo = new Integer(SplashConf[3]);

					ViewGroup.LayoutParams params2 = imgLogo.getLayoutParams();
					params2.width = widthlogo;
					params2.height = heightlogo;
					imgLogo.setLayoutParams(params2);
					imgLogo.setImageResource(R.drawable.ic_launcher);
					imgLogo.setScaleType(ImageView.ScaleType.FIT_XY);

					lytSplash.setVisibility(View.VISIBLE);

					Toast.makeText(DefaultActivity.this,
							akun_inactive,
							Toast.LENGTH_LONG).show();
				} else {
					// Starts the download path: first the endpoint URLs, then theme, texts and
					// values.
					new getDataTask2().execute();

				}
			}
		}
	}

	/**
	 * Second step of the download path. The background step fetches the endpoint URLs;
	 * onPostExecute saves them and starts getTheme2.
	 */
	public class getDataTask2 extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... arg0) {
			// Runs off the UI thread; its failures only leave the URL fields at their previous
			// values.
			parseJSONAPIUrl();
			return null;
		}

		protected void onPostExecute(Void result) {

			// The splash is redrawn with the same three modes as in getChangesTask, and then shown
			// as background only, with the logo hidden while loading continues.
			lytSplash.setVisibility(View.VISIBLE);

			String[] SplashConf = splashconf.split("--");

			if (SplashConf[0].equals("1")) {
				imgBg.setImageResource(R.drawable.back_splash);
				imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else if (SplashConf[0].equals("2")) {
				ImageLoader imgLoader = new ImageLoader(DefaultActivity.this);
				imgLoader.DisplayImage(SplashConf[1], DefaultActivity.this,
						imgBg);
			} else if (SplashConf[0].equals("3")) {
				imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
			}

			imgBg.setVisibility(View.VISIBLE);
			imgLogo.setVisibility(View.GONE);

			// The URLs are saved only when a connection is reported at this moment. Otherwise
			// nothing is written and no further task starts, so the splash stays on screen.
			if (Utils.isNetworkAvailable(DefaultActivity.this)) {
				SharedPreferences apis = getSharedPreferences("ApisUrl",
						MODE_PRIVATE);
				// All 23 URLs go into a single editor and are written by one commit, so the file
				// is updated as a whole.
				SharedPreferences.Editor api = apis.edit();
				api.putString(THEMEAPI, ThemeAPI);
				api.putString(TEXTAPI, TextAPI);
				api.putString(MENUHOMEAPI, MenuHomeAPI);
				api.putString(CATAPI, CategoryAPI);
				api.putString(SUBCATAPI, SubcategoryAPI);
				api.putString(ITEMAPI, ItemAPI);
				api.putString(ITEMDETAPI, ItemDetailAPI);
				api.putString(ITEMRELLISTAPI, ItemRelListAPI);
				api.putString(ITEMSHARINGAPI, ItemSharingAPI);
				api.putString(NOTIFYDETAPI, NotifyDetailAPI);
				api.putString(SENDDATAAPI, SendDataAPI);
				api.putString(ARTICLESHARINGAPI, ArticleSharingAPI);
				api.putString(COVERAPI, CoverAPI);
				api.putString(ADSAPI, AdsAPI);
				api.putString(CATEGORYARTICLELISTAPI, CategoryArticleListAPI);
				api.putString(ARTICLELISTAPI, ArticleListAPI);
				api.putString(ARTICLEDETAILAPI, ArticleDetailAPI);
				api.putString(INFOAPI, InfoAPI);
				api.putString(USERSESAPI, UserSesAPI);
				api.putString(STRINGAPI, StringAPI);
				api.putString(LINKUPDATE, LinkUpdate);
				api.putString(APPREGISTERURL, APP_REGISTER_URL);
				api.putString(APPLOGINURL, APP_LOGIN_URL);
				api.commit();
				
				// Each field is refreshed from the file just written, using a literal key equal to
				// the matching constant's value, for example "THEMEAPI" for THEMEAPI.
				ThemeAPI = Utils
						.ThemePara(DefaultActivity.this, "THEMEAPI",
								"ApisUrl");
				TextAPI = Utils
						.ThemePara(DefaultActivity.this, "TEXTAPI",
								"ApisUrl");
				MenuHomeAPI = Utils
						.ThemePara(DefaultActivity.this, "MENUHOMEAPI",
								"ApisUrl");
				CategoryAPI = Utils
						.ThemePara(DefaultActivity.this, "CATAPI",
								"ApisUrl");
				SubcategoryAPI = Utils
						.ThemePara(DefaultActivity.this, "SUBCATAPI",
								"ApisUrl");
				ItemAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMAPI",
								"ApisUrl");
				ItemDetailAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMDETAPI",
								"ApisUrl");
				ItemRelListAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMRELLISTAPI",
								"ApisUrl");
				ItemSharingAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMSHARINGAPI",
								"ApisUrl");
				NotifyDetailAPI = Utils
						.ThemePara(DefaultActivity.this, "NOTIFYDETAPI",
								"ApisUrl");
				SendDataAPI = Utils
						.ThemePara(DefaultActivity.this, "SENDDATAAPI",
								"ApisUrl");
				ArticleSharingAPI = Utils
						.ThemePara(DefaultActivity.this, "ARTICLESHARINGAPI",
								"ApisUrl");
				CoverAPI = Utils
						.ThemePara(DefaultActivity.this, "COVERAPI",
								"ApisUrl");
				AdsAPI = Utils
						.ThemePara(DefaultActivity.this, "ADSAPI",
								"ApisUrl");
				CategoryArticleListAPI = Utils
						.ThemePara(DefaultActivity.this, "CATEGORYARTICLELISTAPI",
								"ApisUrl");
				ArticleListAPI = Utils
						.ThemePara(DefaultActivity.this, "ARTICLELISTAPI",
								"ApisUrl");
				ArticleDetailAPI = Utils
						.ThemePara(DefaultActivity.this, "ARTICLEDETAILAPI",
								"ApisUrl");
				InfoAPI = Utils
						.ThemePara(DefaultActivity.this, "INFOAPI",
								"ApisUrl");
				UserSesAPI = Utils
						.ThemePara(DefaultActivity.this, "USERSESAPI",
								"ApisUrl");
				StringAPI = Utils
						.ThemePara(DefaultActivity.this, "STRINGAPI",
								"ApisUrl");
				LinkUpdate = Utils
						.ThemePara(DefaultActivity.this, "LINKUPDATE",
								"ApisUrl");
				APP_REGISTER_URL = Utils
						.ThemePara(DefaultActivity.this, "APPREGISTERURL",
								"ApisUrl");
				APP_LOGIN_URL = Utils
						.ThemePara(DefaultActivity.this, "APPLOGINURL",
								"ApisUrl");
				
				// Theme, texts and values are downloaded next, on a fresh worker thread.
				new getTheme2().execute();
			}
		}
	}

	/**
	 * Second step of the stored-data path. It has no background work and serves only to run
	 * onPostExecute, which reloads the endpoint URLs saved by the last download and starts
	 * getTheme.
	 */
	public class getDataTask extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... arg0) {
			// Returning at once means onPostExecute runs almost right after execute.
			return null;
		}

		protected void onPostExecute(Void result) {
			
			// The splash is drawn exactly as in getDataTask2, so both paths look the same while
			// loading.
			lytSplash.setVisibility(View.VISIBLE);

			String[] SplashConf = splashconf.split("--");

			if (SplashConf[0].equals("1")) {
				imgBg.setImageResource(R.drawable.back_splash);
				imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else if (SplashConf[0].equals("2")) {
				ImageLoader imgLoader = new ImageLoader(DefaultActivity.this);
				imgLoader.DisplayImage(SplashConf[1], DefaultActivity.this,
						imgBg);
			} else if (SplashConf[0].equals("3")) {
				imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
			}

			imgBg.setVisibility(View.VISIBLE);
			imgLogo.setVisibility(View.GONE);

			// A connection is required here even though only local preferences are read; without
			// one the chain stops on the splash.
			if (Utils.isNetworkAvailable(DefaultActivity.this)) {	
				// The values come from the last successful getDataTask2 run, which saved them
				// under these keys in "ApisUrl".
				ThemeAPI = Utils
						.ThemePara(DefaultActivity.this, "THEMEAPI",
								"ApisUrl");
				TextAPI = Utils
						.ThemePara(DefaultActivity.this, "TEXTAPI",
								"ApisUrl");
				MenuHomeAPI = Utils
						.ThemePara(DefaultActivity.this, "MENUHOMEAPI",
								"ApisUrl");
				CategoryAPI = Utils
						.ThemePara(DefaultActivity.this, "CATAPI",
								"ApisUrl");
				SubcategoryAPI = Utils
						.ThemePara(DefaultActivity.this, "SUBCATAPI",
								"ApisUrl");
				ItemAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMAPI",
								"ApisUrl");
				ItemDetailAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMDETAPI",
								"ApisUrl");
				ItemRelListAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMRELLISTAPI",
								"ApisUrl");
				ItemSharingAPI = Utils
						.ThemePara(DefaultActivity.this, "ITEMSHARINGAPI",
								"ApisUrl");
				NotifyDetailAPI = Utils
						.ThemePara(DefaultActivity.this, "NOTIFYDETAPI",
								"ApisUrl");
				SendDataAPI = Utils
						.ThemePara(DefaultActivity.this, "SENDDATAAPI",
								"ApisUrl");
				ArticleSharingAPI = Utils
						.ThemePara(DefaultActivity.this, "ARTICLESHARINGAPI",
								"ApisUrl");
				CoverAPI = Utils
						.ThemePara(DefaultActivity.this, "COVERAPI",
								"ApisUrl");
				AdsAPI = Utils
						.ThemePara(DefaultActivity.this, "ADSAPI",
								"ApisUrl");
				CategoryArticleListAPI = Utils
						.ThemePara(DefaultActivity.this, "CATEGORYARTICLELISTAPI",
								"ApisUrl");
				ArticleListAPI = Utils
						.ThemePara(DefaultActivity.this, "ARTICLELISTAPI",
								"ApisUrl");
				ArticleDetailAPI = Utils
						.ThemePara(DefaultActivity.this, "ARTICLEDETAILAPI",
								"ApisUrl");
				InfoAPI = Utils
						.ThemePara(DefaultActivity.this, "INFOAPI",
								"ApisUrl");
				UserSesAPI = Utils
						.ThemePara(DefaultActivity.this, "USERSESAPI",
								"ApisUrl");
				StringAPI = Utils
						.ThemePara(DefaultActivity.this, "STRINGAPI",
								"ApisUrl");
				LinkUpdate = Utils
						.ThemePara(DefaultActivity.this, "LINKUPDATE",
								"ApisUrl");
				APP_REGISTER_URL = Utils
						.ThemePara(DefaultActivity.this, "APPREGISTERURL",
								"ApisUrl");
				APP_LOGIN_URL = Utils
						.ThemePara(DefaultActivity.this, "APPLOGINURL",
								"ApisUrl");
				// The stored-data path continues by reloading theme, texts and values from their
				// files instead of downloading them.
				new getTheme().execute();
			}
		}
	}

	/**
	 * Final step of the download path. Its background step runs three downloads, and onPostExecute
	 * writes the changed values to their files, refreshes the fields, clears the notification data
	 * and opens the target screen.
	 */
	public class getTheme2 extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... arg0) {
			// The three downloads run one after another on the same worker thread. Each catches
			// its own errors, so a failed theme download still lets the text and value downloads
			// run.
			parseJSONTheme();
			parseJSONText();
			parseJSONDataString();
			return null;
		}

		protected void onPostExecute(Void result) {
			// Nothing is saved or opened without a connection at this moment; the splash then
			// stays up and the chain ends.
			if (Utils.isNetworkAvailable(DefaultActivity.this)) {
				// -- Theme -- //
				SharedPreferences theme = getSharedPreferences("UserTheme",
						MODE_PRIVATE);
				// One editor serves the whole theme block. Each commit writes every change put
				// since the last commit.
				SharedPreferences.Editor editor = theme.edit();

				// The stored values are read before any write. A missing key reads as "", so on a
				// first launch every non-empty downloaded value counts as changed and gets
				// written.
				String styleidold = theme.getString(STYLE_ID, "");
				String layoutidold = theme.getString(LAY_ID, "");
				String backid1old = theme.getString(BACKID_1, "");
				String backid2old = theme.getString(BACKID_2, "");
				String backid3old = theme.getString(BACKID_3, "");
				String backid4old = theme.getString(BACKID_4, "");
				String backid5old = theme.getString(BACKID_5, "");
				String backid6old = theme.getString(BACKID_6, "");
				
				String background1old = theme.getString(BACK_1, "");
				String titlebar1old = theme.getString(TITLEBAR_1, "");
				String block1old = theme.getString(BLOCK_1, "");
				String line1old = theme.getString(LINE_1, "");
				String text1old = theme.getString(TEXT_1, "");
				String text2old = theme.getString(TEXT_2, "");
				String text3old = theme.getString(TEXT_3, "");
				String text4old = theme.getString(TEXT_4, "");
				String text5old = theme.getString(TEXT_5, "");
				String text6old = theme.getString(TEXT_6, "");
				String text7old = theme.getString(TEXT_7, "");
				String text8old = theme.getString(TEXT_8, "");
				String text9old = theme.getString(TEXT_9, "");
				String text10old = theme.getString(TEXT_10, "");
				String text11old = theme.getString(TEXT_11, "");
				String text12old = theme.getString(TEXT_12, "");
				String text13old = theme.getString(TEXT_13, "");
				String text14old = theme.getString(TEXT_14, "");
				String text15old = theme.getString(TEXT_15, "");
				String text16old = theme.getString(TEXT_16, "");
				String text17old = theme.getString(TEXT_17, "");
				String shadow1old = theme.getString(SHADOW_1, "");
				String editext1old = theme.getString(EDITEXT_1, "");
				String button1old = theme.getString(BUTTON_1, "");
				String button2old = theme.getString(BUTTON_2, "");
				String button3old = theme.getString(BUTTON_3, "");
				String button4old = theme.getString(BUTTON_4, "");
				String button5old = theme.getString(BUTTON_5, "");
				String button6old = theme.getString(BUTTON_6, "");
				String menu1old = theme.getString(MENU_1, "");
				String menu2old = theme.getString(MENU_2, "");
				String menu3old = theme.getString(MENU_3, "");
				String menu4old = theme.getString(MENU_4, "");
				String menu5old = theme.getString(MENU_5, "");
				String menu6old = theme.getString(MENU_6, "");

				// The pattern repeated for every value: write only when the downloaded value
				// differs from the stored one, commit, then refresh the field through
				// Utils.ThemePara with the same key and file name. When nothing differs, the field
				// keeps its downloaded value.
				if (!styleidold.equals(StyleId)) {
					editor.putString(STYLE_ID, StyleId);
					editor.commit();
					StyleId = Utils.ThemePara(
							DefaultActivity.this, STYLE_ID, "UserTheme");
				}
				if (!layoutidold.equals(LayoutId)) {
					// LayoutId is stored here, before the AppValue block, whose mata_uang rule
					// reads LayoutId.
					editor.putString(LAY_ID, LayoutId);
					editor.commit();
					LayoutId = Utils.ThemePara(
							DefaultActivity.this, LAY_ID, "UserTheme");
				}

				if (!backid1old.equals(BackgroundId1)) {
					editor.putString(BACKID_1, BackgroundId1);
					editor.commit();
					BackgroundId1 = Utils.ThemePara(
							DefaultActivity.this, BACKID_1, "UserTheme");
				}
				if (!backid2old.equals(BackgroundId2)) {
					editor.putString(BACKID_2, BackgroundId2);
					editor.commit();
					BackgroundId2 = Utils.ThemePara(
							DefaultActivity.this, BACKID_2, "UserTheme");
				}
				if (!backid3old.equals(BackgroundId3)) {
					editor.putString(BACKID_3, BackgroundId3);
					editor.commit();
					BackgroundId3 = Utils.ThemePara(
							DefaultActivity.this, BACKID_3, "UserTheme");
				}
				if (!backid4old.equals(BackgroundId4)) {
					editor.putString(BACKID_4, BackgroundId4);
					editor.commit();
					BackgroundId4 = Utils.ThemePara(
							DefaultActivity.this, BACKID_4, "UserTheme");
				}
				if (!backid5old.equals(BackgroundId5)) {
					editor.putString(BACKID_5, BackgroundId5);
					editor.commit();
					BackgroundId5 = Utils.ThemePara(
							DefaultActivity.this, BACKID_5, "UserTheme");
				}
				if (!backid6old.equals(BackgroundId6)) {
					editor.putString(BACKID_6, BackgroundId6);
					editor.commit();
					BackgroundId6 = Utils.ThemePara(
							DefaultActivity.this, BACKID_6, "UserTheme");
				}
				
				// background1 is stored under back_1; no key in this block stores background2.
				if (!background1old.equals(background1)) {
					editor.putString(BACK_1, background1);
					editor.commit();
					background1 = Utils.ThemePara(
							DefaultActivity.this, BACK_1, "UserTheme");
				}
				if (!titlebar1old.equals(titlebar1)) {
					editor.putString(TITLEBAR_1, titlebar1);
					editor.commit();
					titlebar1 = Utils.ThemePara(
							DefaultActivity.this, TITLEBAR_1, "UserTheme");
				}
				if (!block1old.equals(block1)) {
					editor.putString(BLOCK_1, block1);
					editor.commit();
					block1 = Utils.ThemePara(
							DefaultActivity.this, BLOCK_1, "UserTheme");
				}
				if (!line1old.equals(line1)) {
					editor.putString(LINE_1, line1);
					editor.commit();
					line1 = Utils.ThemePara(
							DefaultActivity.this, LINE_1, "UserTheme");
				}
				if (!text1old.equals(text1)) {
					editor.putString(TEXT_1, text1);
					editor.commit();
					text1 = Utils.ThemePara(
							DefaultActivity.this, TEXT_1, "UserTheme");
				}
				if (!text2old.equals(text2)) {
					editor.putString(TEXT_2, text2);
					editor.commit();
					text2 = Utils.ThemePara(
							DefaultActivity.this, TEXT_2, "UserTheme");
				}
				if (!text3old.equals(text3)) {
					editor.putString(TEXT_3, text3);
					editor.commit();
					text3 = Utils.ThemePara(
							DefaultActivity.this, TEXT_3, "UserTheme");
				}
				if (!text4old.equals(text4)) {
					editor.putString(TEXT_4, text4);
					editor.commit();
					text4 = Utils.ThemePara(
							DefaultActivity.this, TEXT_4, "UserTheme");
				}
				if (!text5old.equals(text5)) {
					editor.putString(TEXT_5, text5);
					editor.commit();
					text5 = Utils.ThemePara(
							DefaultActivity.this, TEXT_5, "UserTheme");
				}
				if (!text6old.equals(text6)) {
					editor.putString(TEXT_6, text6);
					editor.commit();
					text6 = Utils.ThemePara(
							DefaultActivity.this, TEXT_6, "UserTheme");
				}
				if (!text7old.equals(text7)) {
					editor.putString(TEXT_7, text7);
					editor.commit();
					text7 = Utils.ThemePara(
							DefaultActivity.this, TEXT_7, "UserTheme");
				}
				if (!text8old.equals(text8)) {
					editor.putString(TEXT_8, text8);
					editor.commit();
					text8 = Utils.ThemePara(
							DefaultActivity.this, TEXT_8, "UserTheme");
				}
				if (!text9old.equals(text9)) {
					editor.putString(TEXT_9, text9);
					editor.commit();
					text9 = Utils.ThemePara(
							DefaultActivity.this, TEXT_9, "UserTheme");
				}
				if (!text10old.equals(text10)) {
					editor.putString(TEXT_10, text10);
					editor.commit();
					text10 = Utils.ThemePara(
							DefaultActivity.this,TEXT_10, "UserTheme");
				}
				if (!text11old.equals(text11)) {
					editor.putString(TEXT_11, text11);
					editor.commit();
					text11 = Utils.ThemePara(
							DefaultActivity.this, TEXT_11, "UserTheme");
				}
				if (!text12old.equals(text12)) {
					editor.putString(TEXT_12, text12);
					editor.commit();
					text12 = Utils.ThemePara(
							DefaultActivity.this, TEXT_12, "UserTheme");
				}
				if (!text13old.equals(text13)) {
					editor.putString(TEXT_13, text13);
					editor.commit();
					text13 = Utils.ThemePara(
							DefaultActivity.this, TEXT_13, "UserTheme");
				}
				if (!text14old.equals(text14)) {
					editor.putString(TEXT_14, text14);
					editor.commit();
					text14 = Utils.ThemePara(
							DefaultActivity.this, TEXT_14, "UserTheme");
				}
				if (!text15old.equals(text15)) {
					editor.putString(TEXT_15, text15);
					editor.commit();
					text15 = Utils.ThemePara(
							DefaultActivity.this, TEXT_15, "UserTheme");
				}
				if (!text16old.equals(text16)) {
					editor.putString(TEXT_16, text16);
					editor.commit();
					text16 = Utils.ThemePara(
							DefaultActivity.this, TEXT_16, "UserTheme");
				}
				if (!text17old.equals(text17)) {
					editor.putString(TEXT_17, text17);
					editor.commit();
					text17 = Utils.ThemePara(
							DefaultActivity.this, TEXT_17, "UserTheme");
				}
				if (!shadow1old.equals(shadow1)) {
					editor.putString(SHADOW_1, shadow1);
					editor.commit();
					shadow1 = Utils.ThemePara(
							DefaultActivity.this, SHADOW_1, "UserTheme");
				}
				if (!editext1old.equals(editext1)) {
					editor.putString(EDITEXT_1, editext1);
					editor.commit();
					editext1 = Utils.ThemePara(
							DefaultActivity.this, EDITEXT_1, "UserTheme");
				}
				if (!button1old.equals(button1)) {
					editor.putString(BUTTON_1, button1);
					editor.commit();
					button1 = Utils.ThemePara(
							DefaultActivity.this, BUTTON_1, "UserTheme");
				}
				if (!button2old.equals(button2)) {
					editor.putString(BUTTON_2, button2);
					editor.commit();
					button2 = Utils.ThemePara(
							DefaultActivity.this, BUTTON_2, "UserTheme");
				}
				if (!button3old.equals(button3)) {
					editor.putString(BUTTON_3, button3);
					editor.commit();
					button3 = Utils.ThemePara(
							DefaultActivity.this, BUTTON_3, "UserTheme");
				}
				if (!button4old.equals(button4)) {
					editor.putString(BUTTON_4, button4);
					editor.commit();
					button4 = Utils.ThemePara(
							DefaultActivity.this, BUTTON_4, "UserTheme");
				}
				if (!button5old.equals(button5)) {
					editor.putString(BUTTON_5, button5);
					editor.commit();
					button5 = Utils.ThemePara(
							DefaultActivity.this, BUTTON_5, "UserTheme");
				}
				if (!button6old.equals(button6)) {
					editor.putString(BUTTON_6, button6);
					editor.commit();
					button6 = Utils.ThemePara(
							DefaultActivity.this, BUTTON_6, "UserTheme");
				}
				if (!menu1old.equals(menu1)) {
					editor.putString(MENU_1, menu1);
					editor.commit();
					menu1 = Utils.ThemePara(
							DefaultActivity.this, MENU_1, "UserTheme");
				}
				if (!menu2old.equals(menu2)) {
					editor.putString(MENU_2, menu2);
					editor.commit();
					menu2 = Utils.ThemePara(
							DefaultActivity.this, MENU_2, "UserTheme");
				}
				if (!menu3old.equals(menu3)) {
					editor.putString(MENU_3, menu3);
					editor.commit();
					menu3 = Utils.ThemePara(
							DefaultActivity.this, MENU_3, "UserTheme");
				}
				if (!menu4old.equals(menu4)) {
					editor.putString(MENU_4, menu4);
					editor.commit();
					menu4 = Utils.ThemePara(
							DefaultActivity.this, MENU_4, "UserTheme");
				}
				if (!menu5old.equals(menu5)) {
					editor.putString(MENU_5, menu5);
					editor.commit();
					menu5 = Utils.ThemePara(
							DefaultActivity.this, MENU_5, "UserTheme");
				}
				if (!menu6old.equals(menu6)) {
					editor.putString(MENU_6, menu6);
					editor.commit();
					menu6 = Utils.ThemePara(
							DefaultActivity.this, MENU_6, "UserTheme");
				}
				
				// The UI texts follow the same compare, write and refresh pattern, using the TEXT
				// keys in the "AppText" file.
				SharedPreferences text = getSharedPreferences("AppText",
						MODE_PRIVATE);
				SharedPreferences.Editor ed = text.edit();

				// As with the theme, a missing key reads as "", so a first launch writes every
				// non-empty text.
				String loginold = text.getString(TEXT1, "");
				String mailholderold = text.getString(TEXT2, "");
				String namaholderold = text.getString(TEXT3, "");
				String teleponholderold = text.getString(TEXT4, "");
				String pinbbholderold = text.getString(TEXT5, "");
				String alamatholderold = text.getString(TEXT6, "");
				String alertexitold = text.getString(TEXT7, "");
				String alertregnofillold = text.getString(TEXT8, "");
				String alertsuccessloginold = text.getString(TEXT9, "");
				String alertfailedloginold = text.getString(TEXT10, "");
				String server404old = text.getString(TEXT11, "");
				String server500old = text.getString(TEXT12, "");
				String servererrorotherold = text.getString(TEXT13, "");
				String supportgplayold = text.getString(TEXT14, "");
				String notsupportgplayold = text.getString(TEXT15, "");
				String gambartitleold = text.getString(TEXT16, "");
				String versisekarangold = text.getString(TEXT17, "");
				String ok_cleanold = text.getString(TEXT18, "");
				String des_cleanold = text.getString(TEXT19, "");
				String mes_cleanold = text.getString(TEXT20, "");
				String wellcome1old = text.getString(TEXT21, "");
				String wellcome2old = text.getString(TEXT22, "");
				String akun_inactiveold = text.getString(TEXT23, "");
				String akun_sessionold = text.getString(TEXT24, "");
				String des_orderold = text.getString(TEXT25, "");
				String des_subcatold = text.getString(TEXT26, "");
				String des_subcat2old = text.getString(TEXT27, "");
				String semua_proold = text.getString(TEXT28, "");
				String button_allold = text.getString(TEXT29, "");
				String item_val_ftold = text.getString(TEXT30, "");
				String button_ftold = text.getString(TEXT31, "");
				String item_ftold = text.getString(TEXT32, "");
				String semua_dakold = text.getString(TEXT33, "");
				String judul_shareold = text.getString(TEXT34, "");
				String judul_share_dakold = text.getString(TEXT35, "");
				String kata_shareold = text.getString(TEXT36, "");
				String kata_share2old = text.getString(TEXT37, "");
				String kata_share_dakold = text.getString(TEXT38, "");
				String kata_share_dak2old = text.getString(TEXT39, "");
				String after_downold = text.getString(TEXT40, "");
				String title_det_hargaold = text.getString(TEXT41, "");
				String ket_harga1old = text.getString(TEXT42, "");
				String ket_harga2old = text.getString(TEXT43, "");
				String ket_harga3old = text.getString(TEXT44, "");
				String title_ok_alertold = text.getString(TEXT45, "");
				String ok_alertold = text.getString(TEXT46, "");
				String failed_alertold = text.getString(TEXT47, "");
				String add_commentold = text.getString(TEXT48, "");
				String textregisterold = text.getString(TEXT49, "");
				String yesold = text.getString(TEXT50, "");
				String noold = text.getString(TEXT51, "");
				String no_phoneold = text.getString(TEXT52, "");
				String no_internetold = text.getString(TEXT53, "");
				String category_listold = text.getString(TEXT54, "");
				String subcategory_listold = text.getString(TEXT55, "");
				String search_proold = text.getString(TEXT56, "");
				String search_dakold = text.getString(TEXT57, "");
				String detailold = text.getString(TEXT58, "");
				String addold = text.getString(TEXT59, "");
				String Cekaddold = text.getString(TEXT60, "");
				String savePic_btnold = text.getString(TEXT61, "");
				String chat_btnold = text.getString(TEXT62, "");
				String contactold = text.getString(TEXT63, "");
				String callusold = text.getString(TEXT64, "");
				String chatusold = text.getString(TEXT65, "");
				String settingold = text.getString(TEXT66, "");
				String emailusold = text.getString(TEXT67, "");
				String alertold = text.getString(TEXT68, "");
				String number_orderold = text.getString(TEXT69, "");
				String orderold = text.getString(TEXT70, "");
				String my_orderold = text.getString(TEXT71, "");
				String total_orderold = text.getString(TEXT72, "");
				String clear_orderold = text.getString(TEXT73, "");
				String clear_all_orderold = text.getString(TEXT74, "");
				String clear_one_orderold = text.getString(TEXT75, "");
				String confirmold = text.getString(TEXT76, "");
				String continue_orderold = text.getString(TEXT77, "");
				String reservationold = text.getString(TEXT78, "");
				String history_dakwahold = text.getString(TEXT79, "");
				String des_dakwahold = text.getString(TEXT80, "");
				String your_nameold = text.getString(TEXT81, "");
				String phone_numberold = text.getString(TEXT82, "");
				String pin_bbold = text.getString(TEXT83, "");
				String order_listold = text.getString(TEXT84, "");
				String send_reservationold = text.getString(TEXT85, "");
				String form_alertold = text.getString(TEXT86, "");
				String sending_alertold = text.getString(TEXT87, "");
				String order_alertold = text.getString(TEXT88, "");
				String check_order_laterold = text.getString(TEXT89, "");
				String order_laterold = text.getString(TEXT90, "");
				String tab_titleold = text.getString(TEXT91, "");
				String adding_request_itemold = text.getString(TEXT92, "");
				String updating_request_itemold = text.getString(TEXT93, "");
				String login_titleold = text.getString(TEXT94, "");
				String login_email_hintold = text.getString(TEXT95, "");
				String login_password_hintold = text.getString(TEXT96, "");
				String forget_passwordold = text.getString(TEXT97, "");
				String login_btnold = text.getString(TEXT98, "");
				String register_requestold = text.getString(TEXT99, "");
				String register_titleold = text.getString(TEXT100, "");

				// login is stored under text1, matching its position in parseJSONText; every pair
				// below follows the same numbering.
				if (!loginold.equals(login)) {
					ed.putString(TEXT1, login);
					ed.commit();
					login = Utils.ThemePara(
							DefaultActivity.this, TEXT1, "AppText");
				}
				if (!mailholderold.equals(mailholder)) {
					ed.putString(TEXT2, mailholder);
					ed.commit();
					mailholder = Utils.ThemePara(
							DefaultActivity.this, TEXT2, "AppText");
				}
				if (!namaholderold.equals(namaholder)) {
					ed.putString(TEXT3, namaholder);
					ed.commit();
					namaholder = Utils.ThemePara(
							DefaultActivity.this, TEXT3, "AppText");
				}
				if (!teleponholderold.equals(teleponholder)) {
					ed.putString(TEXT4, teleponholder);
					ed.commit();
					teleponholder = Utils.ThemePara(
							DefaultActivity.this, TEXT4, "AppText");
				}
				if (!pinbbholderold.equals(pinbbholder)) {
					ed.putString(TEXT5, pinbbholder);
					ed.commit();
					pinbbholder = Utils.ThemePara(
							DefaultActivity.this, TEXT5, "AppText");
				}
				if (!alamatholderold.equals(alamatholder)) {
					ed.putString(TEXT6, alamatholder);
					ed.commit();
					alamatholder = Utils.ThemePara(
							DefaultActivity.this, TEXT6, "AppText");
				}
				if (!alertexitold.equals(alertexit)) {
					ed.putString(TEXT7, alertexit);
					ed.commit();
					alertexit = Utils.ThemePara(
							DefaultActivity.this, TEXT7, "AppText");
				}
				// String.equals returns true only for another String with the same characters.
				// These fields always hold Strings here, since they come from literals, getString
				// results or ThemePara results that other lines assign to String fields.
				if (!alertregnofillold.equals(alertregnofill)) {
					// putString accepts only a String, so the CharSequence field is converted with
					// String.valueOf, which returns its toString text.
					ed.putString(TEXT8, String.valueOf(alertregnofill));
					ed.commit();
					alertregnofill = Utils.ThemePara(
							DefaultActivity.this, TEXT8, "AppText");
				}
				if (!alertsuccessloginold.equals(alertsuccesslogin)) {
					ed.putString(TEXT9, String.valueOf(alertsuccesslogin));
					ed.commit();
					alertsuccesslogin = Utils.ThemePara(
							DefaultActivity.this, TEXT9, "AppText");
				}
				if (!alertfailedloginold.equals(alertfailedlogin)) {
					ed.putString(TEXT10, String.valueOf(alertfailedlogin));
					ed.commit();
					alertfailedlogin = Utils.ThemePara(
							DefaultActivity.this, TEXT10, "AppText");
				}
				if (!server404old.equals(server404)) {
					ed.putString(TEXT11, String.valueOf(server404));
					ed.commit();
					server404 = Utils.ThemePara(
							DefaultActivity.this, TEXT11, "AppText");
				}
				if (!server500old.equals(server500)) {
					ed.putString(TEXT12, String.valueOf(server500));
					ed.commit();
					server500 = Utils.ThemePara(
							DefaultActivity.this, TEXT12, "AppText");
				}
				if (!servererrorotherold.equals(servererrorother)) {
					ed.putString(TEXT13, String.valueOf(servererrorother));
					ed.commit();
					servererrorother = Utils.ThemePara(
							DefaultActivity.this, TEXT13, "AppText");
				}
				if (!supportgplayold.equals(supportgplay)) {
					ed.putString(TEXT14, String.valueOf(supportgplay));
					ed.commit();
					supportgplay = Utils.ThemePara(
							DefaultActivity.this, TEXT14, "AppText");
				}
				if (!notsupportgplayold.equals(notsupportgplay)) {
					ed.putString(TEXT15, String.valueOf(notsupportgplay));
					ed.commit();
					notsupportgplay = Utils.ThemePara(
							DefaultActivity.this, TEXT15, "AppText");
				}
				if (!gambartitleold.equals(gambartitle)) {
					ed.putString(TEXT16, gambartitle);
					ed.commit();
					gambartitle = Utils.ThemePara(
							DefaultActivity.this, TEXT16, "AppText");
				}
				if (!versisekarangold.equals(versisekarang)) {
					ed.putString(TEXT17, versisekarang);
					ed.commit();
					versisekarang = Utils.ThemePara(
							DefaultActivity.this, TEXT17, "AppText");
				}
				if (!ok_cleanold.equals(ok_clean)) {
					ed.putString(TEXT18, ok_clean);
					ed.commit();
					ok_clean = Utils.ThemePara(
							DefaultActivity.this, TEXT18, "AppText");
				}
				if (!des_cleanold.equals(des_clean)) {
					ed.putString(TEXT19, des_clean);
					ed.commit();
					des_clean = Utils.ThemePara(
							DefaultActivity.this, TEXT19, "AppText");
				}
				if (!mes_cleanold.equals(mes_clean)) {
					ed.putString(TEXT20, mes_clean);
					ed.commit();
					mes_clean = Utils.ThemePara(
							DefaultActivity.this, TEXT20, "AppText");
				}
				if (!wellcome1old.equals(wellcome1)) {
					ed.putString(TEXT21, wellcome1);
					ed.commit();
					wellcome1 = Utils.ThemePara(
							DefaultActivity.this, TEXT21, "AppText");
				}
				if (!wellcome2old.equals(wellcome2)) {
					ed.putString(TEXT22, wellcome2);
					ed.commit();
					wellcome2 = Utils.ThemePara(
							DefaultActivity.this, TEXT22, "AppText");
				}
				if (!akun_inactiveold.equals(akun_inactive)) {
					ed.putString(TEXT23, akun_inactive);
					ed.commit();
					akun_inactive = Utils.ThemePara(
							DefaultActivity.this, TEXT23, "AppText");
				}
				if (!akun_sessionold.equals(akun_session)) {
					ed.putString(TEXT24, akun_session);
					ed.commit();
					akun_session = Utils.ThemePara(
							DefaultActivity.this, TEXT24, "AppText");
				}
				if (!des_orderold.equals(des_order)) {
					ed.putString(TEXT25, des_order);
					ed.commit();
					des_order = Utils.ThemePara(
							DefaultActivity.this, TEXT25, "AppText");
				}
				if (!des_subcatold.equals(des_subcat)) {
					ed.putString(TEXT26, des_subcat);
					ed.commit();
					des_subcat = Utils.ThemePara(
							DefaultActivity.this, TEXT26, "AppText");
				}
				if (!des_subcat2old.equals(des_subcat2)) {
					ed.putString(TEXT27, des_subcat2);
					ed.commit();
					des_subcat2 = Utils.ThemePara(
							DefaultActivity.this, TEXT27, "AppText");
				}
				if (!semua_proold.equals(semua_pro)) {
					ed.putString(TEXT28, semua_pro);
					ed.commit();
					semua_pro = Utils.ThemePara(
							DefaultActivity.this, TEXT28, "AppText");
				}
				if (!button_allold.equals(button_all)) {
					ed.putString(TEXT29, button_all);
					ed.commit();
					button_all = Utils.ThemePara(
							DefaultActivity.this, TEXT29, "AppText");
				}
				if (!item_val_ftold.equals(item_val_ft)) {
					ed.putString(TEXT30, item_val_ft);
					ed.commit();
					item_val_ft = Utils.ThemePara(
							DefaultActivity.this, TEXT30, "AppText");
				}
				if (!button_ftold.equals(button_ft)) {
					ed.putString(TEXT31, button_ft);
					ed.commit();
					button_ft = Utils.ThemePara(
							DefaultActivity.this, TEXT31, "AppText");
				}
				if (!item_ftold.equals(item_ft)) {
					ed.putString(TEXT32, item_ft);
					ed.commit();
					item_ft = Utils.ThemePara(
							DefaultActivity.this, TEXT32, "AppText");
				}
				if (!semua_dakold.equals(semua_dak)) {
					ed.putString(TEXT33, semua_dak);
					ed.commit();
					semua_dak = Utils.ThemePara(
							DefaultActivity.this, TEXT33, "AppText");
				}
				if (!judul_shareold.equals(judul_share)) {
					ed.putString(TEXT34, judul_share);
					ed.commit();
					judul_share = Utils.ThemePara(
							DefaultActivity.this, TEXT34, "AppText");
				}
				if (!judul_share_dakold.equals(judul_share_dak)) {
					ed.putString(TEXT35, judul_share_dak);
					ed.commit();
					judul_share_dak = Utils.ThemePara(
							DefaultActivity.this, TEXT35, "AppText");
				}
				if (!kata_shareold.equals(kata_share)) {
					ed.putString(TEXT36, kata_share);
					ed.commit();
					kata_share = Utils.ThemePara(
							DefaultActivity.this, TEXT36, "AppText");
				}
				if (!kata_share2old.equals(kata_share2)) {
					ed.putString(TEXT37, kata_share2);
					ed.commit();
					kata_share2 = Utils.ThemePara(
							DefaultActivity.this, TEXT37, "AppText");
				}
				if (!kata_share_dakold.equals(kata_share_dak)) {
					ed.putString(TEXT38, kata_share_dak);
					ed.commit();
					kata_share_dak = Utils.ThemePara(
							DefaultActivity.this, TEXT38, "AppText");
				}
				if (!kata_share_dak2old.equals(kata_share_dak2)) {
					ed.putString(TEXT39, kata_share_dak2);
					ed.commit();
					kata_share_dak2 = Utils.ThemePara(
							DefaultActivity.this, TEXT39, "AppText");
				}
				if (!after_downold.equals(after_down)) {
					ed.putString(TEXT40, after_down);
					ed.commit();
					after_down = Utils.ThemePara(
							DefaultActivity.this, TEXT40, "AppText");
				}
				if (!title_det_hargaold.equals(title_det_harga)) {
					ed.putString(TEXT41, title_det_harga);
					ed.commit();
					title_det_harga = Utils.ThemePara(
							DefaultActivity.this, TEXT41, "AppText");
				}
				if (!ket_harga1old.equals(ket_harga1)) {
					ed.putString(TEXT42, ket_harga1);
					ed.commit();
					ket_harga1 = Utils.ThemePara(
							DefaultActivity.this, TEXT42, "AppText");
				}
				if (!ket_harga2old.equals(ket_harga2)) {
					ed.putString(TEXT43, ket_harga2);
					ed.commit();
					ket_harga2 = Utils.ThemePara(
							DefaultActivity.this, TEXT43, "AppText");
				}
				if (!ket_harga3old.equals(ket_harga3)) {
					ed.putString(TEXT44, ket_harga3);
					ed.commit();
					ket_harga3 = Utils.ThemePara(
							DefaultActivity.this, TEXT44, "AppText");
				}
				if (!title_ok_alertold.equals(title_ok_alert)) {
					ed.putString(TEXT45, title_ok_alert);
					ed.commit();
					title_ok_alert = Utils.ThemePara(
							DefaultActivity.this, TEXT45, "AppText");
				}
				if (!ok_alertold.equals(ok_alert)) {
					ed.putString(TEXT46, ok_alert);
					ed.commit();
					ok_alert = Utils.ThemePara(
							DefaultActivity.this, TEXT46, "AppText");
				}
				if (!failed_alertold.equals(failed_alert)) {
					ed.putString(TEXT47, failed_alert);
					ed.commit();
					failed_alert = Utils.ThemePara(
							DefaultActivity.this, TEXT47, "AppText");
				}
				if (!add_commentold.equals(add_comment)) {
					ed.putString(TEXT48, add_comment);
					ed.commit();
					add_comment = Utils.ThemePara(
							DefaultActivity.this, TEXT48, "AppText");
				}
				if (!textregisterold.equals(textregister)) {
					ed.putString(TEXT49, textregister);
					ed.commit();
					textregister = Utils.ThemePara(
							DefaultActivity.this, TEXT49, "AppText");
				}
				if (!yesold.equals(yes)) {
					ed.putString(TEXT50, yes);
					ed.commit();
					yes = Utils.ThemePara(
							DefaultActivity.this, TEXT50, "AppText");
				}
				if (!noold.equals(no)) {
					ed.putString(TEXT51, no);
					ed.commit();
					no = Utils.ThemePara(
							DefaultActivity.this, TEXT51, "AppText");
				}
				if (!no_phoneold.equals(no_phone)) {
					ed.putString(TEXT52, no_phone);
					ed.commit();
					no_phone = Utils.ThemePara(
							DefaultActivity.this, TEXT52, "AppText");
				}
				if (!no_internetold.equals(no_internet)) {
					ed.putString(TEXT53, no_internet);
					ed.commit();
					no_internet = Utils.ThemePara(
							DefaultActivity.this, TEXT53, "AppText");
				}
				if (!category_listold.equals(category_list)) {
					ed.putString(TEXT54, category_list);
					ed.commit();
					category_list = Utils.ThemePara(
							DefaultActivity.this, TEXT54, "AppText");
				}
				if (!subcategory_listold.equals(subcategory_list)) {
					ed.putString(TEXT55, subcategory_list);
					ed.commit();
					subcategory_list = Utils.ThemePara(
							DefaultActivity.this, TEXT55, "AppText");
				}
				if (!search_proold.equals(search_pro)) {
					ed.putString(TEXT56, search_pro);
					ed.commit();
					search_pro = Utils.ThemePara(
							DefaultActivity.this, TEXT56, "AppText");
				}
				if (!search_dakold.equals(search_dak)) {
					ed.putString(TEXT57, search_dak);
					ed.commit();
					search_dak = Utils.ThemePara(
							DefaultActivity.this, TEXT57, "AppText");
				}
				if (!detailold.equals(detail)) {
					ed.putString(TEXT58, detail);
					ed.commit();
					detail = Utils.ThemePara(
							DefaultActivity.this, TEXT58, "AppText");
				}
				if (!addold.equals(add)) {
					ed.putString(TEXT59, add);
					ed.commit();
					add = Utils.ThemePara(
							DefaultActivity.this, TEXT59, "AppText");
				}
				if (!Cekaddold.equals(Cekadd)) {
					ed.putString(TEXT60, Cekadd);
					ed.commit();
					Cekadd = Utils.ThemePara(
							DefaultActivity.this, TEXT60, "AppText");
				}
				if (!savePic_btnold.equals(savePic_btn)) {
					ed.putString(TEXT61, savePic_btn);
					ed.commit();
					savePic_btn = Utils.ThemePara(
							DefaultActivity.this, TEXT61, "AppText");
				}
				if (!chat_btnold.equals(chat_btn)) {
					ed.putString(TEXT62, chat_btn);
					ed.commit();
					chat_btn = Utils.ThemePara(
							DefaultActivity.this, TEXT62, "AppText");
				}
				if (!contactold.equals(contact)) {
					ed.putString(TEXT63, contact);
					ed.commit();
					contact = Utils.ThemePara(
							DefaultActivity.this, TEXT63, "AppText");
				}
				if (!callusold.equals(callus)) {
					ed.putString(TEXT64, callus);
					ed.commit();
					callus = Utils.ThemePara(
							DefaultActivity.this, TEXT64, "AppText");
				}
				if (!chatusold.equals(chatus)) {
					ed.putString(TEXT65, chatus);
					ed.commit();
					chatus = Utils.ThemePara(
							DefaultActivity.this, TEXT65, "AppText");
				}
				if (!settingold.equals(setting)) {
					ed.putString(TEXT66, setting);
					ed.commit();
					setting = Utils.ThemePara(
							DefaultActivity.this, TEXT66, "AppText");
				}
				if (!emailusold.equals(emailus)) {
					ed.putString(TEXT67, emailus);
					ed.commit();
					emailus = Utils.ThemePara(
							DefaultActivity.this, TEXT67, "AppText");
				}
				if (!alertold.equals(alert)) {
					ed.putString(TEXT68, alert);
					ed.commit();
					alert = Utils.ThemePara(
							DefaultActivity.this, TEXT68, "AppText");
				}
				if (!number_orderold.equals(number_order)) {
					ed.putString(TEXT69, number_order);
					ed.commit();
					number_order = Utils.ThemePara(
							DefaultActivity.this, TEXT69, "AppText");
				}
				if (!orderold.equals(order)) {
					ed.putString(TEXT70, order);
					ed.commit();
					order = Utils.ThemePara(
							DefaultActivity.this, TEXT70, "AppText");
				}
				if (!my_orderold.equals(my_order)) {
					ed.putString(TEXT71, my_order);
					ed.commit();
					my_order = Utils.ThemePara(
							DefaultActivity.this, TEXT71, "AppText");
				}
				if (!total_orderold.equals(total_order)) {
					ed.putString(TEXT72, total_order);
					ed.commit();
					total_order = Utils.ThemePara(
							DefaultActivity.this, TEXT72, "AppText");
				}
				if (!clear_orderold.equals(clear_order)) {
					ed.putString(TEXT73, clear_order);
					ed.commit();
					clear_order = Utils.ThemePara(
							DefaultActivity.this, TEXT73, "AppText");
				}
				if (!clear_all_orderold.equals(clear_all_order)) {
					ed.putString(TEXT74, clear_all_order);
					ed.commit();
					clear_all_order = Utils.ThemePara(
							DefaultActivity.this, TEXT74, "AppText");
				}
				if (!clear_one_orderold.equals(clear_one_order)) {
					ed.putString(TEXT75, clear_one_order);
					ed.commit();
					clear_one_order = Utils.ThemePara(
							DefaultActivity.this, TEXT75, "AppText");
				}
				if (!confirmold.equals(confirm)) {
					ed.putString(TEXT76, confirm);
					ed.commit();
					confirm = Utils.ThemePara(
							DefaultActivity.this, TEXT76, "AppText");
				}
				if (!continue_orderold.equals(continue_order)) {
					ed.putString(TEXT77, continue_order);
					ed.commit();
					continue_order = Utils.ThemePara(
							DefaultActivity.this, TEXT77, "AppText");
				}
				if (!reservationold.equals(reservation)) {
					ed.putString(TEXT78, reservation);
					ed.commit();
					reservation = Utils.ThemePara(
							DefaultActivity.this, TEXT78, "AppText");
				}
				if (!history_dakwahold.equals(history_dakwah)) {
					ed.putString(TEXT79, history_dakwah);
					ed.commit();
					history_dakwah = Utils.ThemePara(
							DefaultActivity.this, TEXT79, "AppText");
				}
				if (!des_dakwahold.equals(des_dakwah)) {
					ed.putString(TEXT80, des_dakwah);
					ed.commit();
					des_dakwah = Utils.ThemePara(
							DefaultActivity.this, TEXT80, "AppText");
				}
				if (!your_nameold.equals(your_name)) {
					ed.putString(TEXT81, your_name);
					ed.commit();
					your_name = Utils.ThemePara(
							DefaultActivity.this, TEXT81, "AppText");
				}
				if (!phone_numberold.equals(phone_number)) {
					ed.putString(TEXT82, phone_number);
					ed.commit();
					phone_number = Utils.ThemePara(
							DefaultActivity.this, TEXT82, "AppText");
				}
				if (!pin_bbold.equals(pin_bb)) {
					ed.putString(TEXT83, pin_bb);
					ed.commit();
					pin_bb = Utils.ThemePara(
							DefaultActivity.this, TEXT83, "AppText");
				}
				if (!order_listold.equals(order_list)) {
					ed.putString(TEXT84, order_list);
					ed.commit();
					order_list = Utils.ThemePara(
							DefaultActivity.this, TEXT84, "AppText");
				}
				if (!send_reservationold.equals(send_reservation)) {
					ed.putString(TEXT85, send_reservation);
					ed.commit();
					send_reservation = Utils.ThemePara(
							DefaultActivity.this, TEXT85, "AppText");
				}
				if (!form_alertold.equals(form_alert)) {
					ed.putString(TEXT86, form_alert);
					ed.commit();
					form_alert = Utils.ThemePara(
							DefaultActivity.this, TEXT86, "AppText");
				}
				if (!sending_alertold.equals(sending_alert)) {
					ed.putString(TEXT87, sending_alert);
					ed.commit();
					sending_alert = Utils.ThemePara(
							DefaultActivity.this, TEXT87, "AppText");
				}
				if (!order_alertold.equals(order_alert)) {
					ed.putString(TEXT88, order_alert);
					ed.commit();
					order_alert = Utils.ThemePara(
							DefaultActivity.this, TEXT88, "AppText");
				}
				if (!check_order_laterold.equals(check_order_later)) {
					ed.putString(TEXT89, check_order_later);
					ed.commit();
					check_order_later = Utils.ThemePara(
							DefaultActivity.this, TEXT89, "AppText");
				}
				if (!order_laterold.equals(order_later)) {
					ed.putString(TEXT90, order_later);
					ed.commit();
					order_later = Utils.ThemePara(
							DefaultActivity.this, TEXT90, "AppText");
				}
				// The tab layout text is stored like any other text; its "---" and comma structure
				// is passed through unchanged.
				if (!tab_titleold.equals(tab_title)) {
					ed.putString(TEXT91, tab_title);
					ed.commit();
					tab_title = Utils.ThemePara(
							DefaultActivity.this, TEXT91, "AppText");
				}
				if (!adding_request_itemold.equals(adding_request_item)) {
					ed.putString(TEXT92, adding_request_item);
					ed.commit();
					adding_request_item = Utils.ThemePara(
							DefaultActivity.this, TEXT92, "AppText");
				}
				if (!updating_request_itemold.equals(updating_request_item)) {
					ed.putString(TEXT93, updating_request_item);
					ed.commit();
					updating_request_item = Utils.ThemePara(
							DefaultActivity.this, TEXT93, "AppText");
				}
				if (!login_titleold.equals(login_title)) {
					ed.putString(TEXT94, login_title);
					ed.commit();
					login_title = Utils.ThemePara(
							DefaultActivity.this, TEXT94, "AppText");
				}
				if (!login_email_hintold.equals(login_email_hint)) {
					ed.putString(TEXT95, login_email_hint);
					ed.commit();
					login_email_hint = Utils.ThemePara(
							DefaultActivity.this, TEXT95, "AppText");
				}
				if (!login_password_hintold.equals(login_password_hint)) {
					ed.putString(TEXT96, login_password_hint);
					ed.commit();
					login_password_hint = Utils.ThemePara(
							DefaultActivity.this, TEXT96, "AppText");
				}
				if (!forget_passwordold.equals(forget_password)) {
					ed.putString(TEXT97, forget_password);
					ed.commit();
					forget_password = Utils.ThemePara(
							DefaultActivity.this, TEXT97, "AppText");
				}
				if (!login_btnold.equals(login_btn)) {
					ed.putString(TEXT98, login_btn);
					ed.commit();
					login_btn = Utils.ThemePara(
							DefaultActivity.this, TEXT98, "AppText");
				}
				if (!register_requestold.equals(register_request)) {
					ed.putString(TEXT99, register_request);
					ed.commit();
					register_request = Utils.ThemePara(
							DefaultActivity.this, TEXT99, "AppText");
				}
				// Last AppText entry. After this block every one of the 100 text fields matches
				// either its stored value or the refreshed one.
				if (!register_titleold.equals(register_title)) {
					ed.putString(TEXT100, register_title);
					ed.commit();
					register_title = Utils.ThemePara(
							DefaultActivity.this, TEXT100, "AppText");
				}
				
				// -- AppValue -- //
				SharedPreferences appval = getSharedPreferences("AppValue",
						MODE_PRIVATE);
				// Same pattern for the 33 string_app values, stored in the "AppValue" file.
				SharedPreferences.Editor app = appval.edit();

				// A missing key reads as "", so on a first launch every non-empty value is
				// written.
				String mata_uangold = appval.getString(APPVAL2, "");
				String cover_app1old = appval.getString(APPVAL3, "");
				String cover_app2old = appval.getString(APPVAL4, "");
				String cover_app3old = appval.getString(APPVAL5, "");
				String isi_bankold = appval.getString(APPVAL6, "");
				String isi_tosold = appval.getString(APPVAL7, "");
				String isi_ourteamold = appval.getString(APPVAL8, "");
				String isi_aboutusold = appval.getString(APPVAL9, "");
				String text_berjalanold = appval.getString(APPVAL10, "");
				String status_aktifold = appval.getString(APPVAL11, "");
				String app_nameold = appval.getString(APPVAL12, "");
				String shop_nameold = appval.getString(APPVAL13, "");
				String addressold = appval.getString(APPVAL14, "");
				String phoneold = appval.getString(APPVAL15, "");
				String phone_adminold = appval.getString(APPVAL16, "");
				String bbm_adminold = appval.getString(APPVAL17, "");
				String emailold = appval.getString(APPVAL18, "");
				String websiteold = appval.getString(APPVAL19, "");
				String latitudeold = appval.getString(APPVAL20, "");
				String longitudeold = appval.getString(APPVAL21, "");
				String fbold = appval.getString(APPVAL22, "");
				String twitterold = appval.getString(APPVAL23, "");
				String instagramold = appval.getString(APPVAL24, "");
				String line_appold = appval.getString(APPVAL25, "");
				String copyrightold = appval.getString(APPVAL26, "");
				String priceshowingold = appval.getString(APPVAL27, "");
				String resishowingold = appval.getString(APPVAL28, "");
				String circlebuttonold = appval.getString(APPVAL29, "");
				String splashconfold = appval.getString(APPVAL30, "");
				String notifsoundold = appval.getString(APPVAL31, "");
				String brandshowingold = appval.getString(APPVAL32, "");
				String loginconfold = appval.getString(APPVAL33, "");
				String navleftold = appval.getString(APPVAL34, "");

				// mata_uang is the one value with a special case. When LayoutId is "3", "" is
				// stored instead of the downloaded value. With layout "3" and a download of "X",
				// the stored "" differs from "X" on every run, so "" is written again each time.
				if (!mata_uangold.equals(mata_uang)) {
					if (LayoutId.equals("3")) {
						app.putString(APPVAL2, "");
						app.commit();
					} else {
						app.putString(APPVAL2, mata_uang);
						app.commit();
					}

					// The field is then refreshed from the file, so under layout "3" it becomes
					// whatever ThemePara returns for the stored "".
					mata_uang = Utils.ThemePara(
							DefaultActivity.this, APPVAL2, "AppValue");
				}
				if (!cover_app1old.equals(cover_app1)) {
					app.putString(APPVAL3, cover_app1);
					app.commit();
					cover_app1 = Utils.ThemePara(
							DefaultActivity.this, APPVAL3, "AppValue");
				}
				if (!cover_app2old.equals(cover_app2)) {
					app.putString(APPVAL4, cover_app2);
					app.commit();
					cover_app2 = Utils.ThemePara(
							DefaultActivity.this, APPVAL4, "AppValue");
				}
				if (!cover_app3old.equals(cover_app3)) {
					app.putString(APPVAL5, cover_app3);
					app.commit();
					cover_app3 = Utils.ThemePara(
							DefaultActivity.this, APPVAL5, "AppValue");
				}
				if (!isi_bankold.equals(isi_bank)) {
					app.putString(APPVAL6, isi_bank);
					app.commit();
					isi_bank = Utils.ThemePara(
							DefaultActivity.this, APPVAL6, "AppValue");
				}
				if (!isi_tosold.equals(isi_tos)) {
					app.putString(APPVAL7, isi_tos);
					app.commit();
					isi_tos = Utils.ThemePara(
							DefaultActivity.this, APPVAL7, "AppValue");
				}
				if (!isi_ourteamold.equals(isi_ourteam)) {
					app.putString(APPVAL8, isi_ourteam);
					app.commit();
					isi_ourteam = Utils.ThemePara(
							DefaultActivity.this, APPVAL8, "AppValue");
				}
				if (!isi_aboutusold.equals(isi_aboutus)) {
					app.putString(APPVAL9, isi_aboutus);
					app.commit();
					isi_aboutus = Utils.ThemePara(
							DefaultActivity.this, APPVAL9, "AppValue");
				}
				if (!text_berjalanold.equals(text_berjalan)) {
					app.putString(APPVAL10, text_berjalan);
					app.commit();
					text_berjalan = Utils.ThemePara(
							DefaultActivity.this, APPVAL10, "AppValue");
				}
				if (!status_aktifold.equals(status_aktif)) {
					app.putString(APPVAL11, status_aktif);
					app.commit();
					status_aktif = Utils.ThemePara(
							DefaultActivity.this, APPVAL11, "AppValue");
				}
				if (!app_nameold.equals(app_name)) {
					app.putString(APPVAL12, app_name);
					app.commit();
					app_name = Utils.ThemePara(DefaultActivity.this,
							APPVAL12, "AppValue");
				}
				if (!shop_nameold.equals(shop_name)) {
					app.putString(APPVAL13, shop_name);
					app.commit();
					shop_name = Utils.ThemePara(DefaultActivity.this,
							APPVAL13, "AppValue");
				}
				if (!addressold.equals(address)) {
					app.putString(APPVAL14, address);
					app.commit();
					address = Utils.ThemePara(DefaultActivity.this,
							APPVAL14, "AppValue");
				}
				if (!phoneold.equals(phone)) {
					app.putString(APPVAL15, phone);
					app.commit();
					phone = Utils.ThemePara(DefaultActivity.this,
							APPVAL15, "AppValue");
				}
				if (!phone_adminold.equals(phone_admin)) {
					app.putString(APPVAL16, phone_admin);
					app.commit();
					phone_admin = Utils.ThemePara(
							DefaultActivity.this, APPVAL16, "AppValue");
				}
				if (!bbm_adminold.equals(bbm_admin)) {
					app.putString(APPVAL17, bbm_admin);
					app.commit();
					bbm_admin = Utils.ThemePara(DefaultActivity.this,
							APPVAL17, "AppValue");
				}
				if (!emailold.equals(email)) {
					app.putString(APPVAL18, email);
					app.commit();
					email = Utils.ThemePara(DefaultActivity.this,
							APPVAL18, "AppValue");
				}
				if (!websiteold.equals(website)) {
					app.putString(APPVAL19, website);
					app.commit();
					website = Utils.ThemePara(DefaultActivity.this,
							APPVAL19, "AppValue");
				}
				if (!latitudeold.equals(latitude)) {
					app.putString(APPVAL20, latitude);
					app.commit();
					latitude = Utils.ThemePara(DefaultActivity.this,
							APPVAL20, "AppValue");
				}
				if (!longitudeold.equals(longitude)) {
					app.putString(APPVAL21, longitude);
					app.commit();
					longitude = Utils.ThemePara(DefaultActivity.this,
							APPVAL21, "AppValue");
				}
				if (!fbold.equals(fb)) {
					app.putString(APPVAL22, fb);
					app.commit();
					fb = Utils.ThemePara(DefaultActivity.this,
							APPVAL22, "AppValue");
				}
				if (!twitterold.equals(twitter)) {
					app.putString(APPVAL23, twitter);
					app.commit();
					twitter = Utils.ThemePara(DefaultActivity.this,
							APPVAL23, "AppValue");
				}
				if (!instagramold.equals(instagram)) {
					app.putString(APPVAL24, instagram);
					app.commit();
					instagram = Utils.ThemePara(
							DefaultActivity.this, APPVAL24, "AppValue");
				}
				if (!line_appold.equals(line_app)) {
					app.putString(APPVAL25, line_app);
					app.commit();
					line_app = Utils.ThemePara(DefaultActivity.this,
							APPVAL25, "AppValue");
				}
				if (!copyrightold.equals(copyright)) {
					app.putString(APPVAL26, copyright);
					app.commit();
					copyright = Utils.ThemePara(DefaultActivity.this,
							APPVAL26, "AppValue");
				}
				if (!priceshowingold.equals(priceshowing)) {
					app.putString(APPVAL27, priceshowing);
					app.commit();
					priceshowing = Utils.ThemePara(
							DefaultActivity.this, APPVAL27, "AppValue");
				}
				if (!resishowingold.equals(resishowing)) {
					app.putString(APPVAL28, resishowing);
					app.commit();
					resishowing = Utils.ThemePara(
							DefaultActivity.this, APPVAL28, "AppValue");
				}
				if (!circlebuttonold.equals(circlebutton)) {
					app.putString(APPVAL29, circlebutton);
					app.commit();
					circlebutton = Utils.ThemePara(
							DefaultActivity.this, APPVAL29, "AppValue");
				}
				// The stored copy is what getTheme reloads. The splash drawn by getChangesTask,
				// getDataTask and getDataTask2 uses whatever splashconf holds at that moment.
				if (!splashconfold.equals(splashconf)) {
					app.putString(APPVAL30, splashconf);
					app.commit();
					splashconf = Utils.ThemePara(
							DefaultActivity.this, APPVAL30, "AppValue");
				}
				if (!notifsoundold.equals(notifsound)) {
					app.putString(APPVAL31, notifsound);
					app.commit();
					notifsound = Utils.ThemePara(
							DefaultActivity.this, APPVAL31, "AppValue");
				}
				if (!brandshowingold.equals(brandshowing)) {
					app.putString(APPVAL32, brandshowing);
					app.commit();
					brandshowing = Utils.ThemePara(
							DefaultActivity.this, APPVAL32, "AppValue");
				}
				if (!loginconfold.equals(loginconf)) {
					app.putString(APPVAL33, loginconf);
					app.commit();
					loginconf = Utils.ThemePara(
							DefaultActivity.this, APPVAL33, "AppValue");
				}
				if (!navleftold.equals(navleft)) {
					app.putString(APPVAL34, navleft);
					app.commit();
					navleft = Utils.ThemePara(
							DefaultActivity.this, APPVAL34, "AppValue");
				}

				// Clear the consumed notification data and open the target screen
				SharedPreferences prefs = getSharedPreferences("NotifData",
						MODE_PRIVATE);
				// The notification fields were already copied into static fields in onCreate, so
				// the file can be emptied before routing.
				SharedPreferences.Editor ed1 = prefs.edit();
				ed1.clear().commit();

				// Routing by notification type: "item" and "article" open the detail screen and
				// close this one; "toast" shows the message and then opens LoginUser; every other
				// value, including "", opens LoginUser.
				if (TargetAct.equals("item")) {

					Intent i = new Intent(DefaultActivity.this,
							ItemDetail.class);
					// Notif_ID is a long, so the detail screen receives a long extra, which is 0
					// in a fresh process if the id could not be parsed.
					i.putExtra("Item_ID", Notif_ID);
					i.putExtra("Item_name", Notif_Title);
					// The item screen receives an empty category because a notification carries
					// none.
					i.putExtra("Category_ID", "");
					i.putExtra("From_Act", "notif");
					startActivity(i);

					// Only the detail branches hide the splash and finish, so back from a detail
					// screen does not return here.
					lytSplash.setVisibility(View.GONE);
					finish();
				} else if (TargetAct.equals("article")) {
					Intent i = new Intent(DefaultActivity.this,
							ArticleDetail.class);
					i.putExtra("Item_ID", Notif_ID);
					i.putExtra("Item_name", Notif_Title);
					i.putExtra("From_Act", "notif");
					startActivity(i);

					lytSplash.setVisibility(View.GONE);
					finish();
				} else if (TargetAct.equals("toast")) {
					// The toast uses Notif_Title, which came from the notification's message
					// field.
					Toast.makeText(DefaultActivity.this, Notif_Title,
							Toast.LENGTH_LONG).show();

					Intent i = new Intent(DefaultActivity.this, LoginUser.class);
					// This activity is not finished in the LoginUser branches, so it stays on the
					// back stack behind the login screen.
					startActivity(i);
				} else {
					// The "unnotif" branch and the fallback start the same screen; the fallback
					// also covers an ordinary launch where TargetAct is "".
					if (TargetAct.equals("unnotif")) {

						Intent i = new Intent(DefaultActivity.this,
								LoginUser.class);
						startActivity(i);
					} else {
						Intent i = new Intent(DefaultActivity.this,
								LoginUser.class);
						startActivity(i);
					}
				}
			}
		}
	}

	/**
	 * Final step of the stored-data path. It has no background work; onPostExecute reloads every
	 * theme value, text and app value from its file, then routes exactly as getTheme2 does.
	 */
	public class getTheme extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... arg0) {

			// Returning at once makes this task a hop to the UI thread, where the preference reads
			// happen.
			return null;
		}

		protected void onPostExecute(Void result) {

			// Like the other steps, it continues only while a connection is reported; otherwise
			// the splash stays up.
			if (Utils.isNetworkAvailable(DefaultActivity.this)) {

				// Reads all 43 theme values saved by getTheme2, using the underscore keys in
				// "UserTheme".
				StyleId = Utils.ThemePara(
						DefaultActivity.this, STYLE_ID, "UserTheme");
				LayoutId = Utils.ThemePara(
						DefaultActivity.this, LAY_ID, "UserTheme");
				
				BackgroundId1 = Utils.ThemePara(
						DefaultActivity.this, BACKID_1, "UserTheme");
				BackgroundId2 = Utils.ThemePara(
						DefaultActivity.this, BACKID_2, "UserTheme");
				BackgroundId3 = Utils.ThemePara(
						DefaultActivity.this, BACKID_3, "UserTheme");
				BackgroundId4 = Utils.ThemePara(
						DefaultActivity.this, BACKID_4, "UserTheme");
				BackgroundId5 = Utils.ThemePara(
						DefaultActivity.this, BACKID_5, "UserTheme");
				BackgroundId6 = Utils.ThemePara(
						DefaultActivity.this, BACKID_6, "UserTheme");
				
				background1 = Utils.ThemePara(
						DefaultActivity.this, BACK_1, "UserTheme");
				titlebar1 = Utils.ThemePara(
						DefaultActivity.this, TITLEBAR_1, "UserTheme");
				block1 = Utils.ThemePara(
						DefaultActivity.this, BLOCK_1, "UserTheme");
				line1 = Utils.ThemePara(
						DefaultActivity.this, LINE_1, "UserTheme");
				text1 = Utils.ThemePara(
						DefaultActivity.this, TEXT_1, "UserTheme");
				text2 = Utils.ThemePara(
						DefaultActivity.this, TEXT_2, "UserTheme");
				text3 = Utils.ThemePara(
						DefaultActivity.this, TEXT_3, "UserTheme");
				text4 = Utils.ThemePara(
						DefaultActivity.this, TEXT_4, "UserTheme");
				text5 = Utils.ThemePara(
						DefaultActivity.this, TEXT_5, "UserTheme");
				text6 = Utils.ThemePara(
						DefaultActivity.this, TEXT_6, "UserTheme");
				text7 = Utils.ThemePara(
						DefaultActivity.this, TEXT_7, "UserTheme");
				text8 = Utils.ThemePara(
						DefaultActivity.this, TEXT_8, "UserTheme");
				text9 = Utils.ThemePara(
						DefaultActivity.this, TEXT_9, "UserTheme");
				text10 = Utils.ThemePara(
						DefaultActivity.this, TEXT_10, "UserTheme");
				text11 = Utils.ThemePara(
						DefaultActivity.this, TEXT_11, "UserTheme");
				text12 = Utils.ThemePara(
						DefaultActivity.this, TEXT_12, "UserTheme");
				text13 = Utils.ThemePara(
						DefaultActivity.this, TEXT_13, "UserTheme");
				text14 = Utils.ThemePara(
						DefaultActivity.this, TEXT_14, "UserTheme");
				text15 = Utils.ThemePara(
						DefaultActivity.this, TEXT_15, "UserTheme");
				text16 = Utils.ThemePara(
						DefaultActivity.this, TEXT_16, "UserTheme");
				text17 = Utils.ThemePara(
						DefaultActivity.this, TEXT_17, "UserTheme");
				shadow1 = Utils.ThemePara(
						DefaultActivity.this, SHADOW_1, "UserTheme");
				editext1 = Utils.ThemePara(
						DefaultActivity.this, EDITEXT_1, "UserTheme");
				button1 = Utils.ThemePara(
						DefaultActivity.this, BUTTON_1, "UserTheme");
				button2 = Utils.ThemePara(
						DefaultActivity.this, BUTTON_2, "UserTheme");
				button3 = Utils.ThemePara(
						DefaultActivity.this, BUTTON_3, "UserTheme");
				button4 = Utils.ThemePara(
						DefaultActivity.this, BUTTON_4, "UserTheme");
				button5 = Utils.ThemePara(
						DefaultActivity.this, BUTTON_5, "UserTheme");
				button6 = Utils.ThemePara(
						DefaultActivity.this, BUTTON_6, "UserTheme");
				menu1 = Utils.ThemePara(
						DefaultActivity.this, MENU_1, "UserTheme");
				menu2 = Utils.ThemePara(
						DefaultActivity.this, MENU_2, "UserTheme");
				menu3 = Utils.ThemePara(
						DefaultActivity.this, MENU_3, "UserTheme");
				menu4 = Utils.ThemePara(
						DefaultActivity.this, MENU_4, "UserTheme");
				menu5 = Utils.ThemePara(
						DefaultActivity.this, MENU_5, "UserTheme");
				menu6 = Utils.ThemePara(
						DefaultActivity.this, MENU_6, "UserTheme");
				
				// Reads all 100 texts from "AppText". Values never stored fall back to whatever
				// Utils.ThemePara returns for a missing key.
				login = Utils.ThemePara(
						DefaultActivity.this, TEXT1, "AppText");
				mailholder = Utils.ThemePara(
						DefaultActivity.this, TEXT2, "AppText");
				namaholder = Utils.ThemePara(
						DefaultActivity.this, TEXT3, "AppText");
				teleponholder = Utils.ThemePara(
						DefaultActivity.this, TEXT4, "AppText");
				pinbbholder = Utils.ThemePara(
						DefaultActivity.this, TEXT5, "AppText");
				alamatholder = Utils.ThemePara(
						DefaultActivity.this, TEXT6, "AppText");
				alertexit = Utils.ThemePara(
						DefaultActivity.this, TEXT7, "AppText");
				// The CharSequence fields receive the String returned by ThemePara.
				alertregnofill = Utils.ThemePara(
						DefaultActivity.this, TEXT8, "AppText");
				alertsuccesslogin = Utils.ThemePara(
						DefaultActivity.this, TEXT9, "AppText");
				alertfailedlogin = Utils.ThemePara(
						DefaultActivity.this, TEXT10, "AppText");
				server404 = Utils.ThemePara(
						DefaultActivity.this, TEXT11, "AppText");
				server500 = Utils.ThemePara(
						DefaultActivity.this, TEXT12, "AppText");
				servererrorother = Utils.ThemePara(
						DefaultActivity.this, TEXT13, "AppText");
				supportgplay = Utils.ThemePara(
						DefaultActivity.this, TEXT14, "AppText");
				notsupportgplay = Utils.ThemePara(
						DefaultActivity.this, TEXT15, "AppText");
				gambartitle = Utils.ThemePara(
						DefaultActivity.this, TEXT16, "AppText");
				versisekarang = Utils.ThemePara(
						DefaultActivity.this, TEXT17, "AppText");
				ok_clean = Utils.ThemePara(
						DefaultActivity.this, TEXT18, "AppText");
				des_clean = Utils.ThemePara(
						DefaultActivity.this, TEXT19, "AppText");
				mes_clean = Utils.ThemePara(
						DefaultActivity.this, TEXT20, "AppText");
				wellcome1 = Utils.ThemePara(
						DefaultActivity.this, TEXT21, "AppText");
				wellcome2 = Utils.ThemePara(
						DefaultActivity.this, TEXT22, "AppText");
				akun_inactive = Utils.ThemePara(
						DefaultActivity.this, TEXT23, "AppText");
				akun_session = Utils.ThemePara(
						DefaultActivity.this, TEXT24, "AppText");
				des_order = Utils.ThemePara(
						DefaultActivity.this, TEXT25, "AppText");
				des_subcat = Utils.ThemePara(
						DefaultActivity.this, TEXT26, "AppText");
				des_subcat2 = Utils.ThemePara(
						DefaultActivity.this, TEXT27, "AppText");
				semua_pro = Utils.ThemePara(
						DefaultActivity.this, TEXT28, "AppText");
				button_all = Utils.ThemePara(
						DefaultActivity.this, TEXT29, "AppText");
				item_val_ft = Utils.ThemePara(
						DefaultActivity.this, TEXT30, "AppText");
				button_ft = Utils.ThemePara(
						DefaultActivity.this, TEXT31, "AppText");
				item_ft = Utils.ThemePara(
						DefaultActivity.this, TEXT32, "AppText");
				semua_dak = Utils.ThemePara(
						DefaultActivity.this, TEXT33, "AppText");
				judul_share = Utils.ThemePara(
						DefaultActivity.this, TEXT34, "AppText");
				judul_share_dak = Utils.ThemePara(
						DefaultActivity.this, TEXT35, "AppText");
				kata_share = Utils.ThemePara(
						DefaultActivity.this, TEXT36, "AppText");
				kata_share2 = Utils.ThemePara(
						DefaultActivity.this, TEXT37, "AppText");
				kata_share_dak = Utils.ThemePara(
						DefaultActivity.this, TEXT38, "AppText");
				kata_share_dak2 = Utils.ThemePara(
						DefaultActivity.this, TEXT39, "AppText");
				after_down = Utils.ThemePara(
						DefaultActivity.this, TEXT40, "AppText");
				title_det_harga = Utils.ThemePara(
						DefaultActivity.this, TEXT41, "AppText");
				ket_harga1 = Utils.ThemePara(
						DefaultActivity.this, TEXT42, "AppText");
				ket_harga2 = Utils.ThemePara(
						DefaultActivity.this, TEXT43, "AppText");
				ket_harga3 = Utils.ThemePara(
						DefaultActivity.this, TEXT44, "AppText");
				title_ok_alert = Utils.ThemePara(
						DefaultActivity.this, TEXT45, "AppText");
				ok_alert = Utils.ThemePara(
						DefaultActivity.this, TEXT46, "AppText");
				failed_alert = Utils.ThemePara(
						DefaultActivity.this, TEXT47, "AppText");
				add_comment = Utils.ThemePara(
						DefaultActivity.this, TEXT48, "AppText");
				textregister = Utils.ThemePara(
						DefaultActivity.this, TEXT49, "AppText");
				yes = Utils.ThemePara(
						DefaultActivity.this, TEXT50, "AppText");
				no = Utils.ThemePara(
						DefaultActivity.this, TEXT51, "AppText");
				no_phone = Utils.ThemePara(
						DefaultActivity.this, TEXT52, "AppText");
				no_internet = Utils.ThemePara(
						DefaultActivity.this, TEXT53, "AppText");
				category_list = Utils.ThemePara(
						DefaultActivity.this, TEXT54, "AppText");
				subcategory_list = Utils.ThemePara(
						DefaultActivity.this, TEXT55, "AppText");
				search_pro = Utils.ThemePara(
						DefaultActivity.this, TEXT56, "AppText");
				search_dak = Utils.ThemePara(
						DefaultActivity.this, TEXT57, "AppText");
				detail = Utils.ThemePara(
						DefaultActivity.this, TEXT58, "AppText");
				add = Utils.ThemePara(
						DefaultActivity.this, TEXT59, "AppText");
				Cekadd = Utils.ThemePara(
						DefaultActivity.this, TEXT60, "AppText");
				savePic_btn = Utils.ThemePara(
						DefaultActivity.this, TEXT61, "AppText");
				chat_btn = Utils.ThemePara(
						DefaultActivity.this, TEXT62, "AppText");
				contact = Utils.ThemePara(
						DefaultActivity.this, TEXT63, "AppText");
				callus = Utils.ThemePara(
						DefaultActivity.this, TEXT64, "AppText");
				chatus = Utils.ThemePara(
						DefaultActivity.this, TEXT65, "AppText");
				setting = Utils.ThemePara(
						DefaultActivity.this, TEXT66, "AppText");
				emailus = Utils.ThemePara(
						DefaultActivity.this, TEXT67, "AppText");
				alert = Utils.ThemePara(
						DefaultActivity.this, TEXT68, "AppText");
				number_order = Utils.ThemePara(
						DefaultActivity.this, TEXT69, "AppText");
				order = Utils.ThemePara(
						DefaultActivity.this, TEXT70, "AppText");
				my_order = Utils.ThemePara(
						DefaultActivity.this, TEXT71, "AppText");
				total_order = Utils.ThemePara(
						DefaultActivity.this, TEXT72, "AppText");
				clear_order = Utils.ThemePara(
						DefaultActivity.this, TEXT73, "AppText");
				clear_all_order = Utils.ThemePara(
						DefaultActivity.this, TEXT74, "AppText");
				clear_one_order = Utils.ThemePara(
						DefaultActivity.this, TEXT75, "AppText");
				confirm = Utils.ThemePara(
						DefaultActivity.this, TEXT76, "AppText");
				continue_order = Utils.ThemePara(
						DefaultActivity.this, TEXT77, "AppText");
				reservation = Utils.ThemePara(
						DefaultActivity.this, TEXT78, "AppText");
				history_dakwah = Utils.ThemePara(
						DefaultActivity.this, TEXT79, "AppText");
				des_dakwah = Utils.ThemePara(
						DefaultActivity.this, TEXT80, "AppText");
				your_name = Utils.ThemePara(
						DefaultActivity.this, TEXT81, "AppText");
				phone_number = Utils.ThemePara(
						DefaultActivity.this, TEXT82, "AppText");
				pin_bb = Utils.ThemePara(
						DefaultActivity.this, TEXT83, "AppText");
				order_list = Utils.ThemePara(
						DefaultActivity.this, TEXT84, "AppText");
				send_reservation = Utils.ThemePara(
						DefaultActivity.this, TEXT85, "AppText");
				form_alert = Utils.ThemePara(
						DefaultActivity.this, TEXT86, "AppText");
				sending_alert = Utils.ThemePara(
						DefaultActivity.this, TEXT87, "AppText");
				order_alert = Utils.ThemePara(
						DefaultActivity.this, TEXT88, "AppText");
				check_order_later = Utils.ThemePara(
						DefaultActivity.this, TEXT89, "AppText");
				order_later = Utils.ThemePara(
						DefaultActivity.this, TEXT90, "AppText");
				tab_title = Utils.ThemePara(
						DefaultActivity.this, TEXT91, "AppText");
				adding_request_item = Utils.ThemePara(
						DefaultActivity.this, TEXT92, "AppText");
				updating_request_item = Utils.ThemePara(
						DefaultActivity.this, TEXT93, "AppText");
				login_title = Utils.ThemePara(
						DefaultActivity.this, TEXT94, "AppText");
				login_email_hint = Utils.ThemePara(
						DefaultActivity.this, TEXT95, "AppText");
				login_password_hint = Utils.ThemePara(
						DefaultActivity.this, TEXT96, "AppText");
				forget_password = Utils.ThemePara(
						DefaultActivity.this, TEXT97, "AppText");
				login_btn = Utils.ThemePara(
						DefaultActivity.this, TEXT98, "AppText");
				register_request = Utils.ThemePara(
						DefaultActivity.this, TEXT99, "AppText");
				register_title = Utils.ThemePara(
						DefaultActivity.this, TEXT100, "AppText");
				
				// Reads the 33 app values from "AppValue". mata_uang comes back as stored, which
				// is "" under layout "3".
				mata_uang = Utils.ThemePara(
						DefaultActivity.this, APPVAL2, "AppValue");
				cover_app1 = Utils.ThemePara(
						DefaultActivity.this, APPVAL3, "AppValue");
				cover_app2 = Utils.ThemePara(
						DefaultActivity.this, APPVAL4, "AppValue");
				cover_app3 = Utils.ThemePara(
						DefaultActivity.this, APPVAL5, "AppValue");
				isi_bank = Utils.ThemePara(
						DefaultActivity.this, APPVAL6, "AppValue");
				isi_tos = Utils.ThemePara(
						DefaultActivity.this, APPVAL7, "AppValue");
				isi_ourteam = Utils.ThemePara(
						DefaultActivity.this, APPVAL8, "AppValue");
				isi_aboutus = Utils.ThemePara(
						DefaultActivity.this, APPVAL9, "AppValue");
				text_berjalan = Utils.ThemePara(
						DefaultActivity.this, APPVAL10, "AppValue");
				status_aktif = Utils.ThemePara(
						DefaultActivity.this, APPVAL11, "AppValue");
				app_name = Utils.ThemePara(
						DefaultActivity.this, APPVAL12, "AppValue");
				shop_name = Utils.ThemePara(
						DefaultActivity.this, APPVAL13, "AppValue");
				address = Utils.ThemePara(
						DefaultActivity.this, APPVAL14, "AppValue");
				phone = Utils.ThemePara(
						DefaultActivity.this, APPVAL15, "AppValue");
				phone_admin = Utils.ThemePara(
						DefaultActivity.this, APPVAL16, "AppValue");
				bbm_admin = Utils.ThemePara(
						DefaultActivity.this, APPVAL17, "AppValue");
				email = Utils.ThemePara(
						DefaultActivity.this, APPVAL18, "AppValue");
				website = Utils.ThemePara(
						DefaultActivity.this, APPVAL19, "AppValue");
				latitude = Utils.ThemePara(
						DefaultActivity.this, APPVAL20, "AppValue");
				longitude = Utils.ThemePara(
						DefaultActivity.this, APPVAL21, "AppValue");
				fb = Utils.ThemePara(
						DefaultActivity.this, APPVAL22, "AppValue");
				twitter = Utils.ThemePara(
						DefaultActivity.this, APPVAL23, "AppValue");
				instagram = Utils.ThemePara(
						DefaultActivity.this, APPVAL24, "AppValue");
				line_app = Utils.ThemePara(
						DefaultActivity.this, APPVAL25, "AppValue");
				copyright = Utils.ThemePara(
						DefaultActivity.this, APPVAL26, "AppValue");
				priceshowing = Utils.ThemePara(
						DefaultActivity.this, APPVAL27, "AppValue");
				resishowing = Utils.ThemePara(
						DefaultActivity.this, APPVAL28, "AppValue");
				circlebutton = Utils.ThemePara(
						DefaultActivity.this, APPVAL29, "AppValue");
				// splashconf is restored here, after this path's splash has already been drawn
				// with the earlier value.
				splashconf = Utils.ThemePara(
						DefaultActivity.this, APPVAL30, "AppValue");
				notifsound = Utils.ThemePara(
						DefaultActivity.this, APPVAL31, "AppValue");
				brandshowing = Utils.ThemePara(
						DefaultActivity.this, APPVAL32, "AppValue");
				loginconf = Utils.ThemePara(
						DefaultActivity.this, APPVAL33, "AppValue");
				navleft = Utils.ThemePara(
						DefaultActivity.this, APPVAL34, "AppValue");
				
				// Clear the consumed notification data and open the target screen
				SharedPreferences prefs = getSharedPreferences("NotifData",
						MODE_PRIVATE);
				// Same cleanup as in getTheme2: the notification file is cleared before routing.
				SharedPreferences.Editor ed1 = prefs.edit();
				ed1.clear().commit();

				// Same routing as at the end of getTheme2, using the TargetAct, Notif_ID and
				// Notif_Title set in onCreate.
				if (TargetAct.equals("item")) {

					Intent i = new Intent(DefaultActivity.this,
							ItemDetail.class);
					i.putExtra("Item_ID", Notif_ID);
					i.putExtra("Item_name", Notif_Title);
					i.putExtra("Category_ID", "");
					i.putExtra("From_Act", "notif");
					startActivity(i);

					// Only here and in the article branch does the splash close, because this
					// activity finishes.
					lytSplash.setVisibility(View.GONE);
					finish();
				} else if (TargetAct.equals("article")) {
					Intent i = new Intent(DefaultActivity.this,
							ArticleDetail.class);
					i.putExtra("Item_ID", Notif_ID);
					i.putExtra("Item_name", Notif_Title);
					i.putExtra("From_Act", "notif");
					startActivity(i);

					lytSplash.setVisibility(View.GONE);
					finish();
				} else if (TargetAct.equals("toast")) {
					Toast.makeText(DefaultActivity.this, Notif_Title,
							Toast.LENGTH_LONG).show();

					// LoginUser opens after the toast, and this activity stays behind it.
					Intent i = new Intent(DefaultActivity.this, LoginUser.class);
					startActivity(i);
				} else {
					if (TargetAct.equals("unnotif")) {

						Intent i = new Intent(DefaultActivity.this,
								LoginUser.class);
						startActivity(i);
					} else {
						// Default target for a normal launch, reached when TargetAct is "" or any
						// unlisted type.
						Intent i = new Intent(DefaultActivity.this,
								LoginUser.class);
						startActivity(i);
					}
				}
			}
		}
	}
}
