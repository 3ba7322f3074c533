/*
 * Province entry for a picker. It holds a name and its cities, each city with its own name and a
 * list of area strings, and reports the name as the picker text.
 */
package cc.topop.sellevan.bean.local;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地址弹窗数据bean
 */
public class RegionBean implements IPickerViewData {

    private String name;//省;名称

    /**
     * Exposed through getCityList and setCityList even though the field is named city.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private String name;//市;名称
        private List<String> area;//区;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
