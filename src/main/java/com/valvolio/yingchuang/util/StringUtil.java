package com.valvolio.yingchuang.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String checks and the logged-in user's stored settings (read from ShareUserInfoUtil).
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Credit-report modules: server type code, short key (routing and icon), display name, and
     * whether opening it needs the credit-data authorisation (1) or not (0). The arrays
     * credit_basInfo, credit_infomation, credit_property and credit_product list these type codes.
     */
    private static final String[][] CREDIT_MODELS = {
            {"basicInfo", "gsxx", "工商信息", "0"},
            {"shareholder", "gdxx", "股东信息", "0"},
            {"keyPerson", "zyry", "主要人员", "0"},
            {"investment", "dwtz", "对外投资", "0"},
            {"changeRecord", "bgjl", "变更记录", "0"},
            {"branch", "fzjg", "分支机构", "0"},
            {"job", "zpxx", "招聘信息", "0"},
            {"publicOpinion", "qyyq", "企业舆情", "0"},
            {"license", "xzxk", "行政许可", "1"},
            {"punishment", "xzcf", "行政处罚", "1"},
            {"lawsuit", "flss", "法律诉讼", "1"},
            {"dishonest", "sxxx", "失信信息", "1"},
            {"trademark", "sbxx", "商标信息", "0"},
            {"patent", "zlxx", "专利信息", "0"},
            {"copyright", "rjzzq", "软件著作权", "0"},
            {"website", "wzba", "网站备案", "0"},
            {"product", "cpxx", "产品信息", "0"},
            {"bidding", "ztbxx", "招投标信息", "1"},
    };

    /**
     * True for null, blank text and the text "null" (what a missing value becomes once it has
     * passed through string concatenation or a database column).
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * Prefixes a relative path with the server home; absolute http(s) addresses are returned as
     * they are.
     */
    public static String loadUrl(String url) {
        if (url == null) url = "";
        if (url.startsWith("http")) return url;
        String home = UrlConfig.PBLIC_HOME2;
        if (home.endsWith("/") && url.startsWith("/")) return home + url.substring(1);
        return home + url;
    }

    /**
     * True when target is an http(s) address on the same host as base, the page a web screen was
     * opened with: such a link stays in the screen's web view, with the app's JavaScript bridges.
     */
    public static boolean isSameHost(String base, String target) {
        if (base == null || target == null) {
            return false;
        }
        Uri next = Uri.parse(target);
        String scheme = next.getScheme();
        if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        String host = Uri.parse(base).getHost();
        return host != null && host.equalsIgnoreCase(next.getHost());
    }

    /**
     * Hands a link that leaves the app's pages to the browser (or, for tel: and the like, to the
     * app that takes it).
     */
    public static void openExternally(Context context, String target) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_BROWSABLE));
        } catch (ActivityNotFoundException e) {
            LogUtil.e("no activity for url--->" + target);
        }
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPhoneNumberValid(String phone) {
        return isMobileNO(phone);
    }

    public static boolean checkPhoneNum(String phone) {
        return isMobileNO(phone);
    }

    public static boolean checkEmailAddress(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    private static ShareUserInfoUtil user(Context context) {
        return ShareUserInfoUtil.getInstance(context != null ? context : x.app());
    }

    public static String getToken(Context context) {
        return user(context).getString(ShareUserInfoUtil.TOKEN, "");
    }

    public static String getAppToken(Context context) {
        return user(context).getString(ShareUserInfoUtil.APPTOKEN, "");
    }

    public static String getPrivateKey(Context context) {
        return user(context).getString(ShareUserInfoUtil.PRIVATEKEY, "");
    }

    public static String getMobile(Context context) {
        return user(context).getString(ShareUserInfoUtil.MOBILE, "");
    }

    public static String getUserType(Context context) {
        return user(context).getString(ShareUserInfoUtil.USERTYPE, "");
    }

    public static String getUserId(Context context) {
        return user(context).getString(ShareUserInfoUtil.USERID, "");
    }

    public static String getAccount(Context context) {
        return user(context).getString(ShareUserInfoUtil.ACCOUNT, "");
    }

    public static String getPortrait(Context context) {
        return user(context).getString(ShareUserInfoUtil.PORTRAIT, "");
    }

    public static String getAddress(Context context) {
        return user(context).getString(ShareUserInfoUtil.ADDRESS, "");
    }

    public static String getSelectAddress(Context context) {
        return user(context).getString(ShareUserInfoUtil.SELECTCITY, "");
    }

    public static String getCity(Context context) {
        return user(context).getString(ShareUserInfoUtil.CITY, "");
    }

    public static String getArea(Context context) {
        return user(context).getString(ShareUserInfoUtil.AREA, "");
    }

    public static String getAboutStatus(Context context) {
        return user(context).getString(ShareUserInfoUtil.ABOUTSTATUS, "");
    }

    public static String getAboutStatusId(Context context) {
        return user(context).getString(ShareUserInfoUtil.ABOUTSTATUSID, "");
    }

    public static String getJiguangImAccount(Context context) {
        return user(context).getString(ShareUserInfoUtil.JIGUANG_IM_ACCOUNT, "");
    }

    public static String getJiguangImPwd(Context context) {
        return user(context).getString(ShareUserInfoUtil.JIGUANG_IM_PWD, "");
    }

    /**
     * The guide pages show until the user has passed them once (StartUpActivity then stores
     * false).
     */
    public static boolean getShowGuide(Context context) {
        return user(context).getBooble(ShareUserInfoUtil.SHOW_GUIDE, true);
    }

    /**
     * Full-width characters to half-width, so mixed text wraps evenly in a TextView.
     */
    public static String ToDBC(String input) {
        if (input == null) return "";
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Replaces full-width brackets and exclamation marks with their half-width forms and drops
     * 『』, which break line wrapping in titles.
     */
    public static String stringFilter(String str) {
        if (str == null) return "";
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
        return str.replaceAll("[『』]", "").trim();
    }

    /**
     * True when every instance field that can hold null (static and primitive fields aside) is
     * null.
     */
    public static boolean isAllFieldNull(Object obj) {
        if (obj == null) return true;
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.getType().isPrimitive())
                continue;
            field.setAccessible(true);
            try {
                if (field.get(obj) != null) return false;
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * A byte count as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String getPrintSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Two digits, zero padded: 3 gives "03".
     */
    public static String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Reads a file from the app's assets as UTF-8 text; "" when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Credit module type code to display name.
     */
    public static Map<String, String> getModelName() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] m : CREDIT_MODELS) map.put(m[0], m[2]);
        return map;
    }

    /**
     * Credit module type code to short key.
     */
    public static Map<String, String> getShortModelName() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] m : CREDIT_MODELS) map.put(m[0], m[1]);
        return map;
    }

    /**
     * Credit module type code to 1 when it needs the credit-data authorisation, else 0.
     */
    public static Map<String, Integer> getAuthStaus() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (String[] m : CREDIT_MODELS) map.put(m[0], Integer.valueOf(m[3]));
        return map;
    }

    /**
     * Credit module type code to its detail page, relative to the server home.
     */
    public static Map<String, String> getModelGotoUrl(String companyId, String idno, String ptSn) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] m : CREDIT_MODELS) {
            map.put(m[0], "app/spider/creditmodel.jsp?type=" + m[1]
                    + "&company_id=" + Uri.encode(companyId == null ? "" : companyId)
                    + "&idno=" + Uri.encode(idno == null ? "" : idno)
                    + "&pt_sn=" + Uri.encode(ptSn == null ? "" : ptSn));
        }
        return map;
    }
}
