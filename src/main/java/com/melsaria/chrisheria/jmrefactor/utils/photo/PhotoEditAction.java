/*
 * Photo edit choices offered as OptionItem entries: camera, gallery or removal.
 */
package com.melsaria.chrisheria.jmrefactor.utils.photo;

import xg.OptionItem;

public enum PhotoEditAction implements OptionItem {
    CAMERA, GALLERY, REMOVE
}
