/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.melsaria.chrisheria.model;

public class PubicCollectionsFooter {
}
