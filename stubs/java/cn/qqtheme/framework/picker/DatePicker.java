// Stand-in for WheelPicker / AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year-month-day picker: the dialog holds the platform's android.widget.DatePicker (tag "date";
 * a run sets it with updateDate(year, month - 1, day)), kept within the range given. Each change
 * is reported to the OnWheelListener; submit calls onDatePicked(year, month, day) with month and
 * day zero-padded ("2024", "01", "05").
 */
public class DatePicker extends WheelPicker {

    private int year;
    private int month;
    private int day;
    private int startYear;
    private long rangeStart = Long.MIN_VALUE;
    private long rangeEnd = Long.MAX_VALUE;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    /** Month is 1 to 12. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        rangeStart = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = millis(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    /** The unit labels shown after the wheels' numbers; the platform date view has its own. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
    }

    public void setResetWhileWheel(boolean reset) {
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        // The platform date view stands in for the library's three number wheels, so unit labels
        // from setLabel and the setResetWhileWheel setting have nothing to act on here.
        android.widget.DatePicker view = new android.widget.DatePicker(activity);
        view.setTag("date");
        if (rangeStart != Long.MIN_VALUE) {
            view.setMinDate(rangeStart);
        }
        if (rangeEnd != Long.MAX_VALUE) {
            view.setMaxDate(rangeEnd);
        }
        view.init(year, month - 1, day, new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker v, int y, int monthOfYear, int d) {
                int m = monthOfYear + 1;
                boolean yearChanged = y != year;
                boolean monthChanged = m != month;
                boolean dayChanged = d != day;
                year = y;
                month = m;
                day = d;
                if (wheelListener == null) {
                    return;
                }
                if (yearChanged) {
                    wheelListener.onYearWheeled(y - startYear, getSelectedYear());
                }
                if (monthChanged) {
                    wheelListener.onMonthWheeled(m - 1, getSelectedMonth());
                }
                if (dayChanged) {
                    wheelListener.onDayWheeled(d - 1, getSelectedDay());
                }
            }
        });
        builder.setView(view);
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
