/*
 * Robolectric tests cover the home screen's search and its banner. A submitted keyword opens the
 * goods list for that keyword and is saved to a search history kept in Hawk, and the next visit to
 * search shows that history. Tapping a banner picture opens its page in CommonWebViewActivity. The
 * banner helper finds a picture through the banner view's nested children, and loaded reads the
 * URL last loaded into that screen's WebView.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.sort.SortGoodsListActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchGoodsTest extends AppTestBase {

    /** Two searches open their goods lists; the next visit shows both in the history. */
    @Test
    public void searchGoodsByKeywordWithHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_search);
        SearchGoodsActivity search = next(main, SearchGoodsActivity.class);
        SearchView box = search.findViewById(R.id.et_search);

        // With submit set to true, setQuery fires the search as if the keyboard action had been
        // pressed, and that starts the goods list.
        box.setQuery("奥利奥", true);
        SortGoodsListActivity list = next(search, SortGoodsListActivity.class);
        RecyclerView goods = list.findViewById(R.id.aty_goods_recycler);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("奥利奥夹心饼干", ((TextView) row(goods, 0).findViewById(R.id.txt_goods_name)).getText().toString());
        row(goods, 0).performClick();
        // The tap is checked only through the intent it starts, which carries goodsId 101.
        assertEquals("101", shadowOf(list).getNextStartedActivity().getStringExtra("goodsId"));
        pullsEndWhileDown(list);

        box.setQuery("可乐", true);
        next(search, SortGoodsListActivity.class);
        // The history keeps the order of the searches, oldest first, so 可乐 is at index 1. The
        // history row checked below depends on this order.
        assertEquals(Arrays.asList("奥利奥", "可乐"), Hawk.get("goods_history_key"));

        click(search, R.id.txt_cancelOrOk);
        click(main, R.id.ll_search);
        SearchGoodsActivity again = next(main, SearchGoodsActivity.class);
        RecyclerView history = again.findViewById(R.id.rcy_history);
        assertEquals("可乐", ((TextView) row(history, 1).findViewById(R.id.txt_name)).getText().toString());
        row(history, 1).performClick();
        // The tapped history entry is passed on as the list's query extra.
        assertEquals("可乐", next(again, SortGoodsListActivity.class).getIntent().getStringExtra("query"));
    }

    /** Banner pages: an outside address gets its scheme, an own page is read off the API host. */
    @Test
    public void bannerOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.banner_view);
        // The banner builds its pages after its data arrives, so the helper returns null until
        // then.
        waitFor(() -> banner(banner, 2) != null);
        banner(banner, 2).performClick();
        CommonWebViewActivity outside = next(main, CommonWebViewActivity.class);
        assertEquals("http://www.snack-shop.example/api/common/article/view/27.jhtml", loaded(outside));
        banner(banner, 1).performClick();
        CommonWebViewActivity own = next(main, CommonWebViewActivity.class);
        assertEquals("http://www.snack-shop.example/api/common/article/view/28.jhtml", loaded(own));
        // The own page's toolbar shows the banner's title.
        assertEquals("新人福利", text(own, R.id.toolbar_title_text));
    }

    /** The picture of the banner's page i (scroller, pages, page, picture), or null before it is there. */
    private static View banner(ViewGroup banner, int i) {
        // The banner's first child holds a container of pages, and page i sits inside it. Only the
        // missing page i gives null, so the two outer levels must already exist.
        ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getChildAt(i);
        return page == null ? null : page.getChildAt(0);
    }

    private static String loaded(CommonWebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.aty_web)).getLastLoadedUrl();
    }
}
