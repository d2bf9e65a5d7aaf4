package com.evroren.recradio.recycler.item.select;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.cities.City;

/**
 * A city to pick in the city choice list.
 */
public class CitySelectItem extends BaseSelectItem<City> {

    public CitySelectItem(@NonNull City city, boolean selected, @NonNull Listener listener) {
        super(city, selected, listener);
    }
}
