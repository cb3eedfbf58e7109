// Stand-in for WheelPicker / AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Three single-choice lists side by side, tagged "province", "city" and "county" (find them with
 * findViewWithTag in the dialog's window). Choosing a province shows its cities and chooses the
 * first; choosing a city shows its counties. Submit calls onAddressPicked with the three chosen
 * (null where a level has no entries).
 */
public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private boolean hideProvince;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener listener;
    private ListView cityList;
    private ListView countyList;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /** Starts on these names where they are found, otherwise on the first entries. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, indexOf(provinces, province));
        cityIndex = Math.max(0, indexOf(cities(), city));
        countyIndex = Math.max(0, indexOf(counties(), county));
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * This and setTextSizeAutoFit below do nothing in this stub, which draws plain lists and has
     * no wheels to shade or size; in the library both settings change how the picker's wheels are
     * drawn.
     */
    public void setShadowVisible(boolean visible) {
    }

    public void setTextSizeAutoFit(boolean autoFit) {
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ListView provinceList = column(row, "province");
        provinceList.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        cityList = column(row, "city");
        countyList = column(row, "county");
        fill(provinceList, provinces, provinceIndex);
        fill(cityList, cities(), cityIndex);
        fill(countyList, counties(), countyIndex);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                fill(cityList, cities(), cityIndex);
                fill(countyList, counties(), countyIndex);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyIndex = 0;
                fill(countyList, counties(), countyIndex);
            }
        });
        countyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countyIndex = position;
            }
        });
        builder.setView(row);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onAddressPicked(at(provinces, provinceIndex), at(cities(), cityIndex),
                    at(counties(), countyIndex));
        }
    }

    /**
     * Each level is a ListView standing where the library draws a wheel: 240 dp tall (480 px at
     * density 2) with width 0 and weight 1, so the shown columns share the row equally. A province
     * column hidden with setHideProvince is GONE, so city and county then split the row in halves.
     */
    private ListView column(LinearLayout row, String tag) {
        ListView list = new ListView(activity);
        list.setTag(tag);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        int height = (int) (240 * activity.getResources().getDisplayMetrics().density);
        row.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        return list;
    }

    private void fill(ListView list, List<? extends Area> areas, int checked) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (checked < names.size()) {
            list.setItemChecked(checked, true);
        }
    }

    private List<City> cities() {
        Province province = at(provinces, provinceIndex);
        return province == null || province.getCities() == null
                ? Collections.<City>emptyList() : province.getCities();
    }

    private List<County> counties() {
        City city = at(cities(), cityIndex);
        return city == null || city.getCounties() == null
                ? Collections.<County>emptyList() : city.getCounties();
    }

    private static <T> T at(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
