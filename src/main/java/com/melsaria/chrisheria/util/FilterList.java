package com.melsaria.chrisheria.util;

import com.melsaria.chrisheria.interfaces.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterList<T, E> {

    /**
     * Returns a new list of the elements for which the filter matches filterObj, in source order.
     * The source list is left unchanged, and an empty source gives an empty list.
     */
    public List<T> filterList(List<T> source, Filter<T, E> filter, E filterObj) {
        List<T> filteredList = new ArrayList<T>();
        for (T element : source) {
            //Use the filter method and add value if returns true.
            if (filter.isMatched(element, filterObj))
                filteredList.add(element);
        }
        return filteredList;
    }
}
