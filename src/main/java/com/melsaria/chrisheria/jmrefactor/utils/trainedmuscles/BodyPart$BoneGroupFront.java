package com.melsaria.chrisheria.jmrefactor.utils.trainedmuscles;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel;

import kj.DrawableResource;

/**
 * Front-view bone drawables tagged by gender. Female has five entries and male four, so counts per
 * gender differ.
 */
public enum BodyPart$BoneGroupFront implements DrawableResource {
    MALE_BONES_1(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_1),
    MALE_BONES_2(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_2),
    MALE_BONES_3(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_3),
    MALE_BONES_4(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_4),
    FEMALE_BONES_1(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_1),
    FEMALE_BONES_2(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_2),
    FEMALE_BONES_3(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_3),
    FEMALE_BONES_4(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_4),
    FEMALE_BONES_5(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_5);

    private final int drawableResId;
    private final GenderFilterModel gender;

    /**
     * The constructor takes gender first, then the drawable id. Both are fixed per constant.
     */
    BodyPart$BoneGroupFront(GenderFilterModel gender, int drawableResId) {
        this.gender = gender;
        this.drawableResId = drawableResId;
    }

    public final int getDrawableResId() {
        return this.drawableResId;
    }

    public final GenderFilterModel getGender() {
        return this.gender;
    }
}
