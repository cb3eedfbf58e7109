/*
 * Checks the operating-data screens against two paid orders placed a day apart: four packs of SKU
 * 4001 paid and received on the first day, and two of SKU 4008 paid on the second. The test walks
 * from the Mine tab into the summary, the sales analysis, the goods analysis, one goods' detail
 * and the pie charts. pickOption switches the period through a dialog and pickDate sets a custom
 * range. row and slices lay out or read the views so that every assertion compares plain joined
 * text.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger.AAChartModel;
import com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Operating data from the Mine tab, over two goods paid on two days. */
public class OperationalDataTest extends AppTestBase {

    @Test
    public void viewOperatingData() {
        Model.User user = signIn("13800000001");
        State st = server.state();
        // Order a costs 4 × 5.50 = 22.00; it is paid, then set to status 4 with a receive time
        // taken from the stub clock.
        Model.Order a = st.placeOrder(user, st.defaultAddress(user.id), "", Arrays.asList(new State.Line(st.sku("4001"), 4)));
        st.markPaid(a, "3");
        a.status = "4";
        a.receiveTime = st.now();                           // yesterday: 4 × 5.50 bought and received
        // Moves the stub clock forward one day (24 × 3600 × 1000 = 86,400,000 ms), so the second
        // order falls on the current day and the first on the day before.
        st.advanceClock(24 * 3600_000L);
        // The second order, two packs of SKU 4008, is paid but never received; it later shows as
        // 258.00 with no received amount.
        st.markPaid(st.placeOrder(user, st.defaultAddress(user.id), "", Arrays.asList(new State.Line(st.sku("4008"), 2))), "3");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        waitFor(() -> main.findViewById(R.id.ll_operational_data).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_operational_data);
        OperationalDataActivity data = next(main, OperationalDataActivity.class);
        // The balance text is waited on as the sign that the summary has loaded.
        waitFor(() -> text(data, R.id.txt_allBalance).equals("1000.00"));

        click(data, R.id.rl_4);
        SalesDataAnalysisActivity sales = next(data, SalesDataAnalysisActivity.class);
        RecyclerView days = sales.findViewById(R.id.rcy_data);
        // The default period gives a single day row. Its cells are 22.00 (4 × 5.50), 27.50 and
        // 5.50, where the third equals the second minus the first: 27.50 − 22.00 = 5.50.
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        assertEquals("￥22.00 ￥27.50 ￥5.50", row(days, 0, R.id.txt_y1, R.id.txt_y2, R.id.txt_y3));
        pickOption(sales, 1);                               // 最近7天
        waitFor(() -> days.getAdapter().getItemCount() == 7);
        // Row 6, the last of seven, carries the second day's 258.00 with zeros beside it. Chart
        // series 0 holds the same sums: index 6 is that day and index 5 the 22.00 of the day
        // before.
        assertEquals("￥258.00 ￥0.00 ￥0.00", row(days, 6, R.id.txt_y1, R.id.txt_y2, R.id.txt_y3));
        AAChartModel chart = ((AAChartView) sales.findViewById(R.id.chart_data)).getChartModel();
        assertEquals(258f, chart.series[0].data[6]);
        assertEquals(22f, chart.series[0].data[5]);

        click(data, R.id.rl_5);
        GoodsDataAnalysisActivity goods = next(data, GoodsDataAnalysisActivity.class);
        RecyclerView list = goods.findViewById(R.id.rcy_data);
        // The goods list shows one goods for the default period and two once the period is
        // switched to option 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        pickOption(goods, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        int[] cells = {R.id.txt_goodsName, R.id.txt_y1, R.id.txt_y2, R.id.txt_y3};
        // Row 0 is the 258.00 goods that was paid but not received; row 1 is the received goods
        // with its 22.00, 27.50 and 5.50.
        assertEquals("三只松鼠每日坚果 ￥258.00 ￥0.00 ￥0.00", row(list, 0, cells));
        assertEquals("奥利奥夹心饼干 ￥22.00 ￥27.50 ￥5.50", row(list, 1, cells));

        // Opens the detail of row 1, the goods bought four times; its store count of 4 marks the
        // detail as loaded.
        list.getChildAt(1).performClick();
        GoodsDataDetailActivity detail = next(goods, GoodsDataDetailActivity.class);
        waitFor(() -> text(detail, R.id.txt_storeNum).equals("4"));
        // Joins the detail's six fields with spaces, so one comparison covers name, store amount,
        // sold count, sale amount, gain and the stock of 0.
        assertEquals("奥利奥夹心饼干 ￥22.00 4 ￥27.50 ￥5.50 0", String.join(" ", text(detail, R.id.txt_goodsName),
                text(detail, R.id.txt_storeMoney), text(detail, R.id.txt_saleNum), text(detail, R.id.txt_saleMoney),
                text(detail, R.id.txt_gainMoney), text(detail, R.id.txt_stock)));

        click(goods, R.id.toolbar_right);
        // The chart screen is started asynchronously, so the test waits for the started intent
        // before next takes it.
        waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null);
        ChartAnalysisActivity pies = next(goods, ChartAnalysisActivity.class);
        // The first pie holds only the received goods, valued 4.0. The second holds both goods,
        // 4.0 and 2.0, matching the four and two packs ordered.
        assertEquals("[奥利奥夹心饼干 4.0]", slices(pies, R.id.pie_chat1));
        assertEquals("[奥利奥夹心饼干 4.0, 三只松鼠每日坚果 2.0]", slices(pies, R.id.pie_chat2));

        pickOption(goods, 3);                               // 自定义: an end date, then a later start
        // Choosing option 3 reveals the row of date fields.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_zdy).getVisibility());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(goods, R.id.rl_3, day);
        day.add(Calendar.DAY_OF_MONTH, 1);
        // A start one day after the chosen end is refused: the toast shows, the start field keeps
        // its placeholder and the list keeps its two rows.
        pickDate(goods, R.id.rl_2, day);
        assertEquals("开始日期不能大于结束日期", lastToast());
        assertEquals("请选择", text(goods, R.id.txt_start));
        assertEquals(2, list.getAdapter().getItemCount());
        pickDate(goods, R.id.rl_3, day);                    // today to today: the first day's goods only
        pickDate(goods, R.id.rl_2, day);
        // With both dates on the same day the list reloads down to a single goods.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("奥利奥夹心饼干 ￥22.00 ￥27.50 ￥5.50", row(list, 0, cells));
    }

    /**
     * Lays the list out in a 1000×8000 box so that every row has a child view, then joins the
     * given cells of row i with single spaces. No separator is written while the builder is still
     * empty, so a first cell with empty text also drops the space before the second.
     */
    private String row(RecyclerView list, int i, int... ids) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        return s.toString();
    }

    /**
     * Renders the pie's data set as "[label value, …]". A length of 1 means only the opening
     * bracket is in, so the first entry gets no comma.
     */
    private String slices(ChartAnalysisActivity a, int id) {
        List<PieEntry> entries = ((PieChart) a.findViewById(id)).getData().getDataSet().getValues();
        StringBuilder s = new StringBuilder("[");
        for (PieEntry e : entries) s.append(s.length() == 1 ? "" : ", ").append(e.getLabel()).append(' ').append(e.getValue());
        return s.append(']').toString();
    }

    /**
     * Opens the period dialog through rl_1, then clicks the option at index on its list view,
     * passing index as both position and id. It confirms and idles so that the reload triggered by
     * the choice has run before returning.
     */
    private void pickOption(android.app.Activity a, int index) {
        click(a, R.id.rl_1);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = d.getListView();
        options.performItemClick(options.getAdapter().getView(index, null, options), index, index);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens the date dialog of the given row and sets the picker found by its "date" tag.
     * Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the calendar's fields
     * pass through unchanged; it then confirms and idles.
     */
    private void pickDate(android.app.Activity a, int id, Calendar day) {
        click(a, id);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) d.getWindow().getDecorView().findViewWithTag("date"))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
