package com.melbelia.RiAoSnackUser.ui;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.home.HomeFragment;
import com.melbelia.RiAoSnackUser.ui.mine.MineFragment;
import com.melbelia.RiAoSnackUser.ui.shoppingCart.ShoppingCartFragment;
import com.melbelia.RiAoSnackUser.ui.sort.SortFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher opens on the home tab with the server's goods, and each bottom button
 * opens its tab.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsGoodsAndOpensEachTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        final RecyclerView homeGoods = visible(main, HomeFragment.class).getView().findViewById(R.id.rcy_goods);
        waitFor(() -> homeGoods.getAdapter().getItemCount() > 0);
        Set<String> onShelf = new HashSet<>();
        for (Model.Goods goods : server.state().goods) {
            if (goods.onShelf) onShelf.add(goods.name);
        }
        homeGoods.measure(0, 0);
        homeGoods.layout(0, 0, 1000, 4000);
        TextView firstName = homeGoods.getChildAt(0).findViewById(R.id.txt_goods_name);
        assertTrue(onShelf.contains(firstName.getText().toString()));

        click(main, R.id.ll_sort);
        final RecyclerView sortGoods = visible(main, SortFragment.class).getView().findViewById(R.id.rcy_right);
        waitFor(() -> sortGoods.getAdapter() != null && sortGoods.getAdapter().getItemCount() > 0);

        click(main, R.id.ll_shoppingCart);
        visible(main, ShoppingCartFragment.class);

        click(main, R.id.ll_mine);
        Fragment mine = visible(main, MineFragment.class);
        assertEquals("亲~\n您还没登录。", ((TextView) mine.getView().findViewById(R.id.txt_nickName)).getText().toString());
    }

    /**
     * A load-more still out when the app comes back to the front is dropped, not shown in
     * place of the fresh first page; a failed load-more keeps the grid and asks that page again.
     */
    @Test
    public void homeLoadMoreOutOfDateOrFailed() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View home = visible(app.get(), HomeFragment.class).getView();
        RecyclerView grid = home.findViewById(R.id.rcy_goods);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);

        holdRequests();
        scrollToEnd(home); // page 2
        app.pause().resume(); // page 1 again
        sendNewestFirst();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, grid.getAdapter().getItemCount());

        server.down = true;
        scrollToEnd(home);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_rcy).getVisibility());
        server.down = false;
        scrollToEnd(home);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, grid.getAdapter().getItemCount());
    }

    /**
     * A page still out when another category is picked is dropped; a failed pull ends, and
     * a failed load-more's page is asked again.
     */
    @Test
    public void categoryGoodsOutOfDateOrFailed() {
        for (int i = 0; i < 20; i++) { // 饼干糕点 and its group 休闲零食 get a second page
            Model.Goods biscuit = new Model.Goods();
            biscuit.id = server.state().nextId();
            biscuit.categoryId = "11";
            biscuit.name = "饼干" + i;
            server.state().goods.add(biscuit);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_sort);
        View sort = visible(main, SortFragment.class).getView();
        RecyclerView grid = sort.findViewById(R.id.rcy_right);
        SmartRefreshLayout pull = sort.findViewById(R.id.refresh_layout);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 20);

        holdRequests();
        pull.autoLoadMore(); // 饼干糕点 page 2
        ((ExpandableListView) sort.findViewById(R.id.rcy_left)).performItemClick(null, 0, 0); // 休闲零食
        sendNewestFirst();
        assertEquals(20, grid.getAdapter().getItemCount());

        server.down = true;
        pull.autoRefresh();
        waitFor(() -> !pull.isRefreshing());
        pull.autoLoadMore();
        waitFor(() -> !pull.isLoading());
        server.down = false;
        pull.autoLoadMore();
        waitFor(() -> grid.getAdapter().getItemCount() == 23);
    }

    /** Requests made from now on wait here, unsent, until sendNewestFirst. */
    private final List<Runnable> held = new ArrayList<>();

    private void holdRequests() {
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
    }

    /** Sends the held requests one by one, the newest first, so the older ones are answered last. */
    private void sendNewestFirst() {
        RxJavaHooks.reset();
        for (int i = held.size() - 1; i >= 0; i--) {
            held.remove(i).run();
            idle();
        }
    }

    @After
    public void stopHolding() {
        RxJavaHooks.reset();
    }

    /** Scrolls the home page, as laid out on the screen, from its top to its end: the next page. */
    private void scrollToEnd(View home) {
        NestedScrollView page = home.findViewById(R.id.nestedScoll);
        page.scrollTo(0, 0);
        page.scrollTo(0, page.getChildAt(0).getHeight() - page.getHeight());
        idle();
    }

    private Fragment visible(MainActivity main, Class<?> tab) {
        idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
        assertTrue(tab.getSimpleName() + " shown", fragment != null && fragment.isVisible());
        return fragment;
    }
}
