/*
 * Lists per-goods sales figures for a chosen period and opens chart and detail screens from that
 * list. The period picker sets type ("1" to "4") and clears both dates. Types 1 to 3 reload the
 * list at once, while type 4 shows a custom range whose two date pickers reload only when both
 * dates are set and in order. goodsData fills the RecyclerView adapter, the toolbar's right button
 * fetches chart data for the same type and dates and hands it to ChartAnalysisActivity, and
 * tapping a row opens GoodsDataDetailActivity with that row's item id.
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
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.GoodsDataChartDto;
import com.melbelia.RiAoSnackUser.dto.SaleDataDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 商品数据
 */
public class GoodsDataAnalysisActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.rcy_data)
    RecyclerView rcyData;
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

    /**
     * Labels shown by the period picker. A label's index plus one becomes the type sent with each
     * request.
     */
    private String[] period;
    /**
     * Stays empty until a date is picked. Both requests send these values as they are, so a preset
     * period is requested with both dates empty.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Period code shared by the list request and the chart request. It starts as "1", the first
     * label, and only optionPicker changes it.
     */
    private String type = "1";
    private List<SaleDataDto> dataList;
    private BaseQuickAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        period = new String[]{"昨天", "最近7天", "最近30天", "自定义"};
        dataList = new ArrayList<>();
        // Each row shows the item's x-axis value as its name and its three y-axis values, each
        // prefixed with the ￥ sign.
        adapter = new BaseQuickAdapter<SaleDataDto, BaseViewHolder>(R.layout.item_data_goods, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, SaleDataDto item) {
                holder.setText(R.id.txt_goodsName, item.getXAxis());
                holder.setText(R.id.txt_y1, "￥" +item.getY1Axis());
                holder.setText(R.id.txt_y2, "￥" +item.getY2Axis());
                holder.setText(R.id.txt_y3, "￥" +item.getY3Axis());
            }
        };
        rcyData.setLayoutManager(new LinearLayoutManager(context));
        rcyData.setNestedScrollingEnabled(false);
        rcyData.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Loads the initial list with the default type and empty dates. This needs adapter from
        // init to exist already, because the success callback calls adapter.setNewData.
        goodsData(type, startDate, endDate);
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads type and the dates at click time, so the chart follows the period
                // currently chosen, including a custom range with one date still empty.
                goodsDataChart(type, startDate, endDate);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the row's SaleDataDto, and only its item id is passed to the
                // detail screen.
                SaleDataDto item = (SaleDataDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", item.getItemId());
                startActivity(bundle, GoodsDataDetailActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_data_analysis;
    }

    /**
     * rl_1 opens the period list, rl_2 the start date (dateType 1) and rl_3 the end date (dateType
     * 2). Any other id matches no case and does nothing.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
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
     * 商品数据
     */
    private void goodsData(String type, String startTime, String endTime) {
        // A loading indicator is shown before the request and dismissed in success and fail, while
        // disable and invalid go to the account handlers.
        showLoading();
        Http.http.createApi(MineApi.class)
                .goodsData(type, startTime, endTime)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<SaleDataDto>>() {
                    @Override
                    public void success(List<SaleDataDto> result) {
                        dismissLoading();
                        // The response replaces dataList and the adapter's data, so rows from the
                        // previous period are dropped.
                        dataList = result;
                        adapter.setNewData(dataList);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                        // Any failure shows the server message and then closes this screen.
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
     * 商品数据图表
     */
    private void goodsDataChart(String type, String startTime, String endTime) {
        showLoading();
        Http.http.createApi(MineApi.class)
                .goodsDataChart(type, startTime, endTime)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<GoodsDataChartDto>() {
                    @Override
                    public void success(GoodsDataChartDto result) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        // The whole DTO travels as a Serializable under the key that
                        // ChartAnalysisActivity.onGetBundle reads back.
                        bundle.putSerializable("goodsDataChartDto", result);
                        startActivity(bundle, ChartAnalysisActivity.class);

                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                        // A failed chart request also closes this screen, not only the chart
                        // attempt.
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
     * 选择日期
     */
    private void selectDate(int dateType) {
        // 获取当前日期
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to give a month from 1 to 12 for the
        // picker.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(context);
        picker.setLabel(" 年", "月", "日");
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_FAFAFB));//顶部文字背景
        picker.setTopLineVisible(false);//把顶部线去掉
        picker.setLineSpaceMultiplier(3);//行间距
        picker.setTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.color_E6222B));
        picker.setSubmitText("确定");
        picker.setSubmitTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.color_E6222B));
        picker.setCancelText("取消");
        picker.setCancelTextSize(14);
        picker.setCancelTextColor(getResources().getColor(R.color.color_999999));
        picker.setCycleDisable(true);//禁用循环
        picker.setDividerColor(getResources().getColor(R.color.color_E6222B));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(true);
        // The selectable range runs from fifty years before today up to today, with today
        // preselected, so a future date cannot be chosen.
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(year - 50, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // dateType 1 sets the start date and any other value sets the end date. A start
                // later than an end already chosen is rejected, reset to empty, and the
                // placeholder is shown again.
                if (dateType == 1) {//起始时间
                    startDate = year + "-" + month + "-" + day;
                    if (!StringUtil.isEmpty(endDate)) {
                        // String.compareTo orders the two year-month-day strings character by
                        // character.
                        if (startDate.compareTo(endDate) > 0) {
                            showMessage("开始日期不能大于结束日期");
                            startDate = "";
                            txtStart.setText("请选择");
                        } else {
                            txtStart.setText(startDate);
                        }
                    } else {
                        txtStart.setText(startDate);
                    }
                } else {//结束时间
                    // The end date follows the same rule in reverse: an end earlier than a chosen
                    // start is cleared. Equal dates pass, because only a positive comparison is
                    // rejected.
                    endDate = year + "-" + month + "-" + day;
                    if (!StringUtil.isEmpty(startDate)) {
                        if (startDate.compareTo(endDate) > 0) {
                            showMessage("结束日期必须大于开始日期");
                            endDate = "";
                            txtEnd.setText("请选择");
                        } else {
                            txtEnd.setText(endDate);
                        }
                    } else {
                        txtEnd.setText(endDate);
                    }
                }

                // The list reloads only once both ends of the range are set. A rejected pick
                // leaves one end empty, so no request is made.
                if (!StringUtil.isEmpty(startDate) && !StringUtil.isEmpty(endDate)) {
                    goodsData(type, startDate, endDate);
                }

            }
        });

        // While the wheels move, the title shows the year-month-day currently under them. Each
        // callback takes the part that moved from its argument and the other two parts from the
        // picker.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 选择时间段
     */
    public void optionPicker(String[] period) {
        OptionPicker picker = new OptionPicker(context, period);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(getResources().getColor(R.color.color_FAFAFB));
        picker.setLineSpaceMultiplier(3);//行间距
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
        picker.setCycleDisable(true);//禁用循环
        picker.setUseWeight(true);
        // The first label is highlighted every time the picker opens, whatever period was chosen
        // before.
        picker.setSelectedIndex(0);
        picker.setTitleTextColor(getResources().getColor(R.color.color_666666));

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Index 0 to 3 becomes type "1" to "4". For example, picking 最近30天 at index 2 sets
                // type "3".
                type = (index + 1) + "";
                txtPeriod.setText(item);
                // Both dates are cleared on every period change, so a preset period is requested
                // with empty dates and a custom range must be picked again.
                startDate = "";
                txtStart.setText("请选择");
                endDate = "";
                txtEnd.setText("请选择");
                // Type "4" is the custom choice: it only shows the date rows and waits for both
                // dates. The preset types hide those rows and reload straight away.
                if (type.equals("4")) {
                    llZdy.setVisibility(View.VISIBLE);
                } else {
                    llZdy.setVisibility(View.GONE);
                    goodsData(type, startDate, endDate);
                }
            }
        });
        picker.show();
    }


}
