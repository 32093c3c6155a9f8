/*
 * Holds a city's image, name and FM value and finds a city in a list by exact name.
 */
package com.evroren.recradio.content;

import java.util.List;

public class CityData {
    public static class City {
        public final String image;
        public final String name;
        public final String fm;

        public City(String image, String name, String fm) {
            this.image = image;
            this.name = name;
            this.fm = fm;
        }        
    }
    
    /**
     * Linear scan returning the first city whose name equals the argument, or null if none does or
     * the list is empty.
     */
    public static City getCityByName(List<City> cities, String name) {
        for (City city : cities) {
            if (city.name.equals(name)) {
                return city;
            }
        }
        return null;
    }
}
