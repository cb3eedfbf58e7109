// Stand-in back end for the app (stubs/server): small shared helpers for JSON, money, time and paging.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

public final class J {
    private J() {
    }

    /** An ordered JSON object from key/value pairs: o("id", "1", "name", "x"). Null values are kept as null. */
    public static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put(String.valueOf(kv[i]), kv[i + 1]);
        return o;
    }

    /** A JSON array of the items mapped by f (never null). */
    public static <T> JSONArray arr(Collection<T> items, Function<T, Object> f) {
        JSONArray a = new JSONArray();
        if (items != null) for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** Money as a 2-decimal string, "12.50"; null gives "0.00". */
    public static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Parses money text; throws ApiError(10001, msg) when it is not a number. */
    public static BigDecimal dec(String text, String msg) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw ApiError.fail(msg);
        }
    }

    /** Parses an integer; throws ApiError(10001, msg) when it is not one. */
    public static int integer(String text, String msg) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw ApiError.fail(msg);
        }
    }

    /** null becomes "", anything else its text. */
    public static String s(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in millis (0 or less gives ""). */
    public static String time(long millis) {
        if (millis <= 0) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** One 1-based page of a list: at most size rows, [] after the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}
