// Stand-in back end for the app (stubs/server): the non-JSON pages: article pages
// (common/article/view/{aId}.jhtml), goods description pages and the generated goods pictures (/img/<name>.png).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public final class Pages {
    private static final Map<String, byte[]> PNG_CACHE = new HashMap<>();

    private Pages() {
    }

    static void article(StubServer s, HttpExchange ex, String aId) throws IOException {
        Model.Article a;
        synchronized (s.state()) {
            a = s.state().article(aId);
        }
        if (a == null) {
            html(ex, 404, "文章不存在", "<p>该文章不存在或已删除。</p>");
            return;
        }
        html(ex, 200, a.title, a.content);
    }

    static void goodsDescription(StubServer s, HttpExchange ex, String goodsId) throws IOException {
        Model.Goods g;
        synchronized (s.state()) {
            g = s.state().goods(goodsId);
        }
        if (g == null) {
            html(ex, 404, "商品不存在", "<p>该商品不存在或已下架。</p>");
            return;
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>").append(esc(g.description)).append("</p>");
        b.append("<p>品牌：").append(esc(g.brandName)).append("</p>");
        for (String p : g.pics) b.append("<img style=\"width:100%\" src=\"").append(esc(p)).append("\"/>");
        html(ex, 200, g.name, b.toString());
    }

    private static void html(HttpExchange ex, int status, String title, String bodyHtml) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                + "<h3>" + esc(title) + "</h3><div class=\"content\">" + bodyHtml + "</div></body></html>";
        StubServer.log("GET page " + ex.getRequestURI().getPath() + " -> " + status);
        StubServer.send(ex, status, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small generated PNG whose colour depends on the name (the same name gives the same picture). */
    static void image(HttpExchange ex, String name) throws IOException {
        byte[] png;
        synchronized (PNG_CACHE) {
            png = PNG_CACHE.get(name);
            if (png == null) {
                int h = name.hashCode();
                Color c = Color.getHSBColor((h & 0xffff) / 65535f, 0.45f, 0.9f);
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 64; y++) {
                    for (int x = 0; x < 64; x++) {
                        boolean stripe = ((x + y + (h >>> 16)) / 8) % 2 == 0;
                        img.setRGB(x, y, stripe ? c.getRGB() : c.darker().getRGB());
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                PNG_CACHE.put(name, png);
            }
        }
        StubServer.send(ex, 200, "image/png", png);
    }
}
