package com.melbelia.RiAoSnackUser.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Small helpers for money, phone numbers, sizes, dates and text input.
 */
public class ToolUtils {

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern CN_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};

    private static final Random RANDOM = new Random();

    /**
     * The amount with two decimals, rounded half up. Null or blank gives "0.00"; text that is
     * not a number comes back unchanged.
     */
    public static String formatDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return "0.00";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The amount with two decimals, rounded half up, e.g. 45.5 gives "45.50".
     */
    public static String formatDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Checks the number's format for its area code: for "+86" (or "86") a mobile number
     * 1[3-9]xxxxxxxxx, elsewhere 5 to 15 digits.
     */
    public static boolean checkPhone(String areaCode, String phone) {
        if (phone == null) {
            return false;
        }
        String number = phone.trim();
        if (areaCode == null || "+86".equals(areaCode) || "86".equals(areaCode)) {
            return CN_MOBILE.matcher(number).matches();
        }
        return number.matches("^\\d{5,15}$");
    }

    /**
     * Density-independent pixels to px, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Screen height in px.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Time left until the deadline, e.g. "29分59秒" or "1小时5分0秒"; "0分0秒" once it has passed.
     * The deadline is "yyyy-MM-dd HH:mm:ss" (or without seconds) or epoch milliseconds; anything
     * else gives "".
     */
    public static String getTimeDifferenceTwo(String deadline) {
        Date end = parseTime(deadline);
        if (end == null) {
            return "";
        }
        long seconds = Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + secs + "秒";
        }
        return minutes + "分" + secs + "秒";
    }

    /**
     * The date as "yyyy-MM-dd". Takes a "yyyy-MM-dd..." string or epoch milliseconds; other text
     * comes back unchanged, null gives "".
     */
    public static String dataToDateYMD(String date) {
        if (date == null) {
            return "";
        }
        Date d = parseTime(date);
        if (d == null) {
            return date;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /**
     * Copies the text to the clipboard; true when done.
     */
    public static boolean copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || text == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * A random colour as six hex digits without "#".
     */
    public static String getRandColorCode() {
        return String.format(Locale.US, "%06X", RANDOM.nextInt(0x1000000));
    }

    /**
     * A number from 0 to 9999 in Chinese numerals, e.g. 1 gives "一", 10 "十", 21 "二十一",
     * 105 "一百零五". Other numbers come back as Arabic digits.
     */
    public static String translationArabicNum(int num) {
        if (num < 0 || num > 9999) {
            return String.valueOf(num);
        }
        if (num == 0) {
            return CN_DIGITS[0];
        }
        String digits = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                pendingZero = sb.length() > 0;
                continue;
            }
            if (pendingZero) {
                sb.append(CN_DIGITS[0]);
                pendingZero = false;
            }
            // 10 to 19 read "十", "十一", ... rather than "一十".
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(CN_DIGITS[d]);
            }
            sb.append(CN_UNITS[unit]);
        }
        return sb.toString();
    }

    /**
     * Keeps spaces out of the EditText: typed or pasted spaces are dropped.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if (text.indexOf(' ') < 0) {
                    return null;
                }
                return text.replace(" ", "");
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }

    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim();
        if (t.matches("^\\d{12,}$")) {
            return new Date(Long.parseLong(t));
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return null;
    }
}
