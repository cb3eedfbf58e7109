// Stand-in back end for the app (stubs/server): one incoming request (form fields, headers, session look-up).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Req {
    public final StubServer server;
    public final State state;
    public final String method;
    /** Host the request was meant for (proxied requests keep the original host), lower case, no port. */
    public final String host;
    /** Route path: for the API without "/api/" (e.g. "goods/app/goods_list.json"), for the back office without "/backoffice/". */
    public final String path;
    /** Form fields (url-encoded body and query string, UTF-8). */
    public final Map<String, String> form;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    Req(StubServer server, String method, String host, String path, Map<String, String> form,
        Map<String, List<String>> headers, byte[] body) {
        this.server = server;
        this.state = server.state();
        this.method = method;
        this.host = host;
        this.path = path;
        this.form = form;
        this.headers = headers;
        this.body = body;
    }

    /** The field's value trimmed, or null when it is missing or empty (both mean the same). */
    public String str(String name) {
        String v = form.get(name);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    /** The field's value as sent (not trimmed), or null when missing. */
    public String raw(String name) {
        return form.get(name);
    }

    /** A required field: throws ApiError(10001, msg) when missing or empty. */
    public String need(String name, String msg) {
        String v = str(name);
        if (v == null) throw ApiError.fail(msg);
        return v;
    }

    /** An integer field, or def when missing/empty/malformed. */
    public int intOr(String name, int def) {
        String v = str(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Field "pageNumber" (1-based), default 1. */
    public int page() {
        return Math.max(1, intOr("pageNumber", 1));
    }

    /** Field "pageSize", or def when not sent. */
    public int pageSize(int def) {
        int n = intOr("pageSize", def);
        return n < 1 ? def : n;
    }

    /** A paged slice of the list using pageNumber/pageSize (def when no pageSize was sent). */
    public <T> List<T> paged(List<T> all, int defPageSize) {
        return J.page(all, page(), pageSize(defPageSize));
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** The session token from header "authentication", or null when absent/empty. */
    public String token() {
        String t = header("authentication");
        return t == null || t.trim().isEmpty() ? null : t.trim();
    }

    /** The session for the token, or null (no token or unknown token). */
    public Model.Session session() {
        String t = token();
        return t == null ? null : state.session(t);
    }

    /**
     * The logged-in shop user. Throws 401 (no/unknown/expired session, or a box/social session) or 403 (disabled).
     */
    public Model.User user() {
        Model.Session s = session();
        if (s == null || !Model.Session.USER.equals(s.kind)) {
            throw new ApiError(ApiError.INVALID, token() == null ? "请先登录" : "登录失效，请重新登录！");
        }
        Model.User u = state.userById(s.userId);
        if (u == null) throw new ApiError(ApiError.INVALID, "登录失效，请重新登录！");
        if (u.disabled) throw new ApiError(ApiError.DISABLED, "当前账号已被禁用！请联系管理员处理");
        return u;
    }

    /** The logged-in shop user, or null when there is no valid user session (never throws for that). */
    public Model.User userOrNull() {
        Model.Session s = session();
        if (s == null || !Model.Session.USER.equals(s.kind)) return null;
        return state.userById(s.userId);
    }

    /** The logged-in box (packing) staff member: 401 without a box session, 403 when disabled. */
    public Model.BoxStaff boxStaff() {
        Model.Session s = session();
        if (s == null || !Model.Session.BOX.equals(s.kind)) throw new ApiError(ApiError.INVALID, "登录失效，请重新登录！");
        Model.BoxStaff b = state.boxStaffById(s.userId);
        if (b == null) throw new ApiError(ApiError.INVALID, "登录失效，请重新登录！");
        if (b.disabled) throw new ApiError(ApiError.DISABLED, "当前账号已被禁用！请联系管理员处理");
        return b;
    }

    public String bodyText() {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    static Map<String, String> noForm() {
        return Collections.emptyMap();
    }
}
