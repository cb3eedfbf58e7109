// Stand-in back end for the app (stubs/server): a group of routes. Every non-abstract class of package
// stubserver that implements Routes (public, no-arg constructor) is found at start and registered.
package stubserver;

public interface Routes {

    /** What a route does: returns the envelope's data (JSONObject, JSONArray, String or null) or throws ApiError. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Adds this group's routes, e.g. {@code s.api("goods/app/goods_list.json", this::goodsList)}. */
    void register(StubServer s);
}
