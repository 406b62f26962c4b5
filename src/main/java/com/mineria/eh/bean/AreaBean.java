/*
 * Data item for a picker: getPickerViewText gives the picker the province-level name, and each
 * nested CityBean holds a name with its area strings.
 */
package com.mineria.eh.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreaBean implements IPickerViewData {

    public String name;

    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        public String name;
        public List<String> area;
    }
}
