// Stand-in back end for the app (stubs/server): Qiniu cloud storage. Issues upload tokens (for
// common/qiniu/getToken.json), takes the SDK's multipart form upload (fields token, key, file, crc32, x:…)
// posted to "/" of an upload host, keeps the file in memory and serves it at State.qiniuDomain + key.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubserver.Model.Upload;

public final class Qiniu {
    public static final String BUCKET = "snack-shop";

    private Qiniu() {
    }

    /** A new upload token in Qiniu's form "accessKey:sign:base64url(policy)"; remembered as issued. */
    public static String newToken(State state) {
        // The policy carries only scope and deadline, and upload checks neither of them. Qiniu
        // itself refuses a token whose deadline has passed.
        String policy = J.o("scope", BUCKET, "deadline", state.now() / 1000 + 3600).toJSONString();
        String enc = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // The sign is a plain SHA-1 of the encoded policy plus a random UUID, not Qiniu's
        // HMAC-SHA1 of the policy under a secret key. A token therefore only has Qiniu's shape,
        // and it passes here only because upload finds it in qiniuTokens.
        String sign = Base64.getUrlEncoder().withoutPadding().encodeToString(sha1(enc + UUID.randomUUID()));
        String token = "stubAccessKey:" + sign + ":" + enc;
        state.qiniuTokens.add(token);
        return token;
    }

    static void upload(StubServer s, HttpExchange ex, byte[] body) throws IOException {
        State state = s.state();
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            qiniuAnswer(ex, 405, J.o("error", "only POST is accepted"));
            return;
        }
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Part file = null;
        String boundary = boundaryOf(ctype);
        if (boundary == null) {
            qiniuAnswer(ex, 400, J.o("error", "multipart form expected"));
            return;
        }
        for (Part p : parseMultipart(body, boundary)) {
            if (p.fileName != null || "file".equals(p.name)) file = p;
            else fields.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        }
        // Only token and key are read from the fields. The crc32 field is never compared with the
        // file, whereas Qiniu rejects an upload whose crc32 does not match.
        String token = fields.get("token");
        Upload u;
        synchronized (state) {
            if (token == null || !state.qiniuTokens.contains(token)) {
                StubServer.log("POST qiniu upload -> 401 bad token");
                qiniuAnswer(ex, 401, J.o("error", "bad token"));
                return;
            }
            if (file == null) {
                qiniuAnswer(ex, 400, J.o("error", "file is empty"));
                return;
            }
            String key = fields.get("key");
            if (key == null || key.isEmpty()) key = "auto/" + hex(sha1(UUID.randomUUID().toString())).substring(0, 20);
            if (state.uploads.containsKey(key)) {
                qiniuAnswer(ex, 614, J.o("error", "file exists"));
                return;
            }
            u = new Upload();
            u.key = key;
            u.bytes = file.data;
            // The returned hash is the hex SHA-1 of the bytes. Qiniu's etag differs: for a small
            // file it is the URL-safe Base64 of a 0x16 byte followed by the SHA-1.
            u.hash = hex(sha1(file.data));
            u.fileName = file.fileName == null ? "" : file.fileName;
            u.contentType = file.contentType == null ? guessType(u.fileName, file.data) : file.contentType;
            if (u.contentType.equals("application/octet-stream")) u.contentType = guessType(u.fileName, file.data);
            u.time = state.now();
            state.uploads.put(key, u);
        }
        StubServer.log("POST qiniu upload key " + u.key + " (" + u.bytes.length + " bytes) -> 200");
        qiniuAnswer(ex, 200, J.o("hash", u.hash, "key", u.key));
    }

    /** GET of an uploaded file at the img host: path "/" + key. */
    static void serve(StubServer s, HttpExchange ex, String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        Upload u;
        synchronized (s.state()) {
            u = s.state().uploads.get(key);
        }
        if (u == null) {
            StubServer.send(ex, 404, "text/plain", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        StubServer.send(ex, 200, u.contentType, u.bytes);
    }

    private static void qiniuAnswer(HttpExchange ex, int status, Object json) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        ex.getResponseHeaders().set("X-Log", "stub");
        StubServer.send(ex, status, "application/json", JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8));
    }

    // ---- multipart -------------------------------------------------------------------------------------

    /** One part of a multipart body. */
    public static final class Part {
        public String name, fileName, contentType;
        public byte[] data;
    }

    static String boundaryOf(String ctype) {
        if (ctype == null || !ctype.toLowerCase().startsWith("multipart/")) return null;
        for (String p : ctype.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                if (b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return null;
    }

    /** Splits a multipart/form-data body into its parts. */
    public static java.util.List<Part> parseMultipart(byte[] body, String boundary) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(line, "name");
                    p.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (p.name != null) parts.add(p);
            pos = next + 2;
        }
        return parts;
    }

    private static String param(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
        if (m.find()) return m.group(1);
        m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=([^;\\s]*)").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String guessType(String fileName, byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N') return "image/png";
        if (data.length > 2 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8) return "image/jpeg";
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return "image/gif";
        String f = fileName == null ? "" : fileName.toLowerCase();
        if (f.endsWith(".png")) return "image/png";
        if (f.endsWith(".jpg") || f.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    static byte[] sha1(String s) {
        return sha1(s.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] sha1(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
