/*
 * Indexes every EquipmentFilterModel constant by its API value in a LinkedHashMap, so lookups by
 * API string work and iteration follows the enum's declaration order.
 */
package app.mapping;

import com.melsaria.chrisheria.jmrefactor.data.model.filters.EquipmentFilterModel;

import java.util.LinkedHashMap;

public final class EquipmentFilterMap {
    public final LinkedHashMap<String, EquipmentFilterModel> modelsByApiValue;

    public EquipmentFilterMap() {
        EquipmentFilterModel[] values = EquipmentFilterModel.values();
        int mapCapacity = Ja.B_2.H(values.length);
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap<String, EquipmentFilterModel> destination = new LinkedHashMap<>(mapCapacity);
        for (EquipmentFilterModel entry : values) {
            // If two constants share an API value, the later one replaces the earlier under that
            // key.
            destination.put(entry.getApiValue(), entry);
        }
        this.modelsByApiValue = destination;
    }
}
