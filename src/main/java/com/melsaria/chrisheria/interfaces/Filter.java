/*
 * Generic callback that reports whether an object of type T matches a constraint of type E.
 */
package com.melsaria.chrisheria.interfaces;

public interface Filter<T,E> {
    boolean isMatched(T object, E constraint);
}
