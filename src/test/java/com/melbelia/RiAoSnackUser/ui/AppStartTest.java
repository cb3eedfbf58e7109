package com.melbelia.RiAoSnackUser.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.home.HomeFragment;
import com.melbelia.RiAoSnackUser.ui.mine.MineFragment;
import com.melbelia.RiAoSnackUser.ui.shoppingCart.ShoppingCartFragment;
import com.melbelia.RiAoSnackUser.ui.sort.SortFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private Fragment visible(MainActivity main, Class<?> tab) {
        idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
        assertTrue(tab.getSimpleName() + " shown", fragment != null && fragment.isVisible());
        return fragment;
    }
}
