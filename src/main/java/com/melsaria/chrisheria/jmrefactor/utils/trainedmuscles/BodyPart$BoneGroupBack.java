package com.melsaria.chrisheria.jmrefactor.utils.trainedmuscles;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel;

import kj.DrawableResource;

/**
 * Back-view bone drawables tagged by gender: four male entries and four female entries.
 */
public enum BodyPart$BoneGroupBack implements DrawableResource {
    MALE_BONES_1(GenderFilterModel.MALE, R.drawable.trained_male_back_bones_1),
    MALE_BONES_2(GenderFilterModel.MALE, R.drawable.trained_male_back_bones_2),
    MALE_BONES_3(GenderFilterModel.MALE, R.drawable.trained_male_back_bones_3),
    MALE_BONES_4(GenderFilterModel.MALE, R.drawable.trained_male_back_bones_4),
    FEMALE_BONES_1(GenderFilterModel.FEMALE, R.drawable.trained_female_back_bones_1),
    FEMALE_BONES_2(GenderFilterModel.FEMALE, R.drawable.trained_female_back_bones_2),
    FEMALE_BONES_3(GenderFilterModel.FEMALE, R.drawable.trained_female_back_bones_3),
    FEMALE_BONES_4(GenderFilterModel.FEMALE, R.drawable.trained_female_back_bones_4);

    private final int drawableResId;
    private final GenderFilterModel gender;

    /**
     * The constructor takes gender first, then the drawable id, while the fields are declared in
     * the other order.
     */
    BodyPart$BoneGroupBack(GenderFilterModel gender, int drawableResId) {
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
