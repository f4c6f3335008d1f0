package com.melsaria.chrisheria.jmrefactor.data.model.model;

import jg.ApiValue;

/**
 * Each constant carries its API string in its ApiValue annotation.
 */
public enum ProgramTypeApiKey {
    @ApiValue("day")
    DAY,
    @ApiValue("week")
    WEEK;
}
