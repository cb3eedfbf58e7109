/*
 * Shows sales figures for a chosen period as a line chart and a per-row list, and fetches them
 * again whenever the period or a custom date range changes. The first load runs from initListener
 * with period type "1" and empty dates. Tapping rl1 opens an option picker that sets the type and,
 * except for the custom option, fetches at once. rl2 and rl3 open a date picker for the start or
 * end date, which fetches only once both dates are set. Every fetch goes through saleData, whose
 * success handler refills the shared x-axis and value lists and redraws the chart; the type,
 * startDate and endDate fields carry the current selection between these callbacks.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger.AAChartModel;
import com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger.AASeriesElement;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.SaleDataDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.github.mikephil.charting.charts.LineChart;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 销售数据分析
 */
public class SalesDataAnalysisActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.lc_data)
    LineChart lcData;
    @Bind(R.id.rcy_data)
    RecyclerView rcyData;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.txt_start)
    TextView txtStart;
    @Bind(R.id.rl_2)
    RelativeLayout rl2;
    @Bind(R.id.txt_end)
    TextView txtEnd;
    @Bind(R.id.rl_3)
    RelativeLayout rl3;
    @Bind(R.id.ll_zdy)
    LinearLayout llZdy;
    @Bind(R.id.txt_period)
    TextView txtPeriod;
    @Bind(R.id.chart_data)
    AAChartView chartData;
    private BaseQuickAdapter adapter;
    /**
     * An empty string means no date has been chosen yet; both the date picker checks and the fetch
     * guard test for that.
     */
    private String startDate = "";
    private String endDate = "";
    private AAChartModel aaChartModel;
    /**
     * Period code sent with each request: option index plus one, so "1" to "4", where "4" is the
     * custom date range; it starts at "1" for the first load.
     */
    private String type = "1";
    private String[] period;
    private List<SaleDataDto> dataList;
    /**
     * These three lists and xData are cleared and refilled together on each successful fetch, one
     * entry per returned row in row order, and supply the chart's categories and series.
     */
    private List<Float> purchaseList;
    private List<Float> shipmentList;
    private List<Float> grossProfitList;
    private List<String> xData;
    /**
     * Counts successful loads; zero means the chart has not been drawn yet and needs a full draw
     * instead of a refresh.
     */
    private int index = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_sales_data_analysis;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Keeping the list unfocusable, together with nested scrolling turned off below, lets it
        // scroll with its surrounding layout instead of taking focus or scrolling on its own.
        rcyData.setFocusable(false);
        purchaseList = new ArrayList<>();
        shipmentList = new ArrayList<>();
        grossProfitList = new ArrayList<>();
        dataList = new ArrayList<>();
        xData = new ArrayList<>();
        period = new String[]{"昨天", "最近7天", "最近30天", "自定义"};
        dataList = new ArrayList<>();
        // Each row shows the x-axis label and the three values with a yuan sign in front, printed
        // exactly as the server strings arrive.
        adapter = new BaseQuickAdapter<SaleDataDto, BaseViewHolder>(R.layout.item_data_data, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, SaleDataDto item) {
                helper.setText(R.id.txt_date, item.getXAxis());
                helper.setText(R.id.txt_y1, "￥" + item.getY1Axis());
                helper.setText(R.id.txt_y2, "￥" + item.getY2Axis());
                helper.setText(R.id.txt_y3, "￥" + item.getY3Axis());

            }
        };
        rcyData.setLayoutManager(new LinearLayoutManager(context));
        rcyData.setNestedScrollingEnabled(false);
        rcyData.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        // The initial load sends the default type "1" with both dates empty.
        saleData(type, startDate, endDate);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and registers the @OnClick handler through the matching view
        // binder.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        // rl1 chooses the period; rl2 and rl3 pass 1 or 2 to selectDate, which treats 1 as the
        // start date and anything else as the end date.
        switch (view.getId()) {
            case R.id.rl_1:
                optionPicker(period);
                break;
            case R.id.rl_2:
                selectDate(1);
                break;
            case R.id.rl_3:
                selectDate(2);
                break;
        }
    }

    /**
     * 销售数据
     *
     * @param type
     */
    private void saleData(String type, String startDate, String endDate) {
        // showLoading is paired with dismissLoading in success and fail; disable and invalid hand
        // off to the account handlers without calling it.
        showLoading();
        Http.http.createApi(MineApi.class)
                .saleData(type, startDate, endDate)
                .compose(context.<List<SaleDataDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<SaleDataDto>>() {
                    @Override
                    public void success(List<SaleDataDto> result) {
                        dismissLoading();
                        // Clearing happens before the empty check, so an empty result still
                        // rebuilds the chart, but with no categories and empty series.
                        xData.clear();
                        purchaseList.clear();
                        shipmentList.clear();
                        grossProfitList.clear();
                        // For a non-empty result the data block is shown, the rows go to the
                        // adapter, and each row is split into its x label and three floats;
                        // parseFloat throws on a value that is not a number.
                        if (result != null && result.size() > 0) {
                            llData.setVisibility(View.VISIBLE);
                            dataList = result;
                            adapter.setNewData(dataList);
                            for (SaleDataDto e : result) {
                                xData.add(e.getXAxis());
                                purchaseList.add(Float.parseFloat(e.getY1Axis()));
                                shipmentList.add(Float.parseFloat(e.getY2Axis()));
                                grossProfitList.add(Float.parseFloat(e.getY3Axis()));
                            }
                        } else {
                            // A null or empty result hides the data block; the adapter is left as
                            // it was.
                            llData.setVisibility(View.GONE);
                        }

                        // The chart model takes an array, so the labels are copied out; for
                        // example three rows give a three-element categories array that lines up
                        // with the three points in each series.
                        String[] strings = new String[xData.size()];
                        xData.toArray(strings);
                        // Colours apply to the series in order: blue for purchase amount (y1), red
                        // for shipment amount (y2), orange for gross profit (y3).
                        aaChartModel = new AAChartModel().
                                chartType("line")
                                .title("")
                                .subtitle("")
                                .yAxisTitle("")
                                .yAxisVisible(true)
                                .yAxisLineWidth(1f)
                                .zoomType("x")
                                .backgroundColor("#ffffff")
                                .categories(strings)
                                .dataLabelsEnabled(false)
                                .yAxisGridLineWidth(0.5f)
                                .colorsTheme(new String[]{"#2A74FF", "#E6222B", "#FF7D00"})
                                .series(new AASeriesElement[]{
                                        new AASeriesElement()
                                                .name("进货金额")
                                                .data(purchaseList.toArray()),
                                        new AASeriesElement()
                                                .name("出货金额")
                                                .data(shipmentList.toArray()),
                                        new AASeriesElement()
                                                .name("毛利")
                                                .data(grossProfitList.toArray()),
                                });
                        // The first success draws the chart from scratch; every later one
                        // refreshes the existing chart with the new model.
                        if (index == 0) {
                            chartData.aa_drawChartWithChartModel(aaChartModel);
                        } else {
                            chartData.aa_refreshChartWithChartModel(aaChartModel);

                        }
                        index++;

                    }

                    @Override
                    public void fail(int code, String message) {
                        // Any failure shows the server message and closes the screen.
                        dismissLoading();
                        showMessage(message);
                        finish();
                    }

                    @Override
                    public void disable() {
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });

    }


    /**
     * 日期选择
     */
    private void selectDate(int dateType) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the month number from 1 to 12
        // used for the picker range.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(context);
        picker.setLabel(" 年", "月", "日");
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_FAFAFB));
        picker.setTopLineVisible(false);
        picker.setLineSpaceMultiplier(3.0f);
        picker.setTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.color_E6222B));
        picker.setSubmitText("确定");
        picker.setSubmitTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.color_E6222B));
        picker.setCancelText("取消");
        picker.setCancelTextSize(14);
        picker.setCancelTextColor(getResources().getColor(R.color.color_999999));
        picker.setCycleDisable(true);
        picker.setDividerColor(getResources().getColor(R.color.color_E6222B));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(true);
        // Dates can be picked from fifty years before today up to today, with today preselected.
        picker.setRangeEnd(year, month, day);//结束时间
        picker.setRangeStart(year - 50, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Type 1 sets the start date, anything else the end date. Each is checked against
                // the other only when the other is already set, and a date that would put the
                // start after the end is rejected and reset to empty.
                if (dateType == 1) {
                    startDate = year + "-" + month + "-" + day;
                    if (StringUtil.isEmpty(endDate)) {
                        txtStart.setText(startDate);
                    } else {
                        // This compares strings, which orders dates correctly only when year,
                        // month and day have matching widths, e.g. "2023-04-30" sorts before
                        // "2023-05-01".
                        if (startDate.compareTo(endDate) > 0) {
                            showMessage("开始日期不能大于结束日期");
                            startDate = "";
                            txtStart.setText("请选择");
                        } else {
                            txtStart.setText(startDate);
                        }
                    }

                } else {
                    endDate = year + "-" + month + "-" + day;
                    if (StringUtil.isEmpty(startDate)) {
                        txtEnd.setText(endDate);
                    } else {
                        if (startDate.compareTo(endDate) > 0) {
                            showMessage("结束日期必须大于开始日期");
                            endDate = "";
                            txtEnd.setText("请选择");
                        } else {
                            txtEnd.setText(endDate);
                        }
                    }
                }
                // A fetch needs both ends of the range; type is passed unchanged, so it keeps
                // whatever the option picker last set.
                if (StringUtil.isEmpty(startDate) || StringUtil.isEmpty(endDate)) {
                    return;
                }
                saleData(type, startDate, endDate);
            }
        });

        // While the wheels turn, the title shows the date currently under them, built from the
        // part just wheeled plus the other two selected parts.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();

    }


    /**
     * 选择时间段
     *
     * @param period
     */
    public void optionPicker(String[] period) {
        OptionPicker picker = new OptionPicker(context, period);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(getResources().getColor(R.color.color_FAFAFB));
        picker.setLineSpaceMultiplier(3.0f);
        picker.setTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.color_E6222B));
        picker.setSubmitText("确定");
        picker.setSubmitTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.color_E6222B));
        picker.setCancelText("取消");
        picker.setCancelTextSize(14);
        picker.setCancelTextColor(getResources().getColor(R.color.color_999999));
        picker.setDividerColor(getResources().getColor(R.color.color_E6222B));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setCanceledOnTouchOutside(false);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setSelectedIndex(0);
        picker.setTitleTextColor(getResources().getColor(R.color.color_666666));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The index plus one becomes the type; the int sum is formed before the string
                // concatenation, so index 1 (last 7 days) gives "2", not "11".
                type = index + 1 + "";
                txtPeriod.setText(item);
                // Any period change discards a custom range chosen earlier.
                startDate = "";
                txtStart.setText("请选择");
                endDate = "";
                txtEnd.setText("请选择");
                // The custom period ("4") only reveals the date rows and waits for both dates; the
                // other periods fetch straight away with empty dates.
                if (type.equals("4")) {
                    llZdy.setVisibility(View.VISIBLE);
                } else {
                    llZdy.setVisibility(View.GONE);
                    saleData(type, startDate, endDate);
                }
            }
        });
        picker.show();
    }


}
