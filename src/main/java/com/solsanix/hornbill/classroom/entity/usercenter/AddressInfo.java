package com.solsanix.hornbill.classroom.entity.usercenter;

import java.util.List;
import java.util.Map;

/**
 * Region tree read from assets/areaData.json: province to its cities, city to its counties.
 */
public class AddressInfo {
    private Map<String, List<String>> provinceData;
    private Map<String, List<String>> cityData;

    public Map<String, List<String>> getProvinceData() {
        return provinceData;
    }

    public Map<String, List<String>> getCityData() {
        return cityData;
    }
}
