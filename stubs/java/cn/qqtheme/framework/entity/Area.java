// Stand-in for WheelPicker / AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.entity;

/** A place of the address data (JSON keys areaId, areaName), read with fastjson. */
public abstract class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
