package com.melsaria.chrisheria.jmrefactor.utils.trainedmuscles;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MuscleFilterModel;

import kj.DrawableResource;

/**
 * Front-view muscle drawables, one entry for each gender and muscle pair. Each entry holds three
 * drawables: hot, warm and cold.
 */
public enum BodyPart$TrainedMuscleFront implements DrawableResource {
    /**
     * Front view covers ABS, BICEPS, CHEST, LEGS and SHOULDERS for both genders. BACK and TRICEPS
     * appear only in the back enum.
     */
    MALE_ABS(GenderFilterModel.MALE, MuscleFilterModel.ABS, R.drawable.trained_male_front_abs_hot, R.drawable.trained_male_front_abs_warm, R.drawable.trained_male_front_abs_cold),
    MALE_BICEPS(GenderFilterModel.MALE, MuscleFilterModel.BICEPS, R.drawable.trained_male_front_biceps_hot, R.drawable.trained_male_front_biceps_warm, R.drawable.trained_male_front_biceps_cold),
    MALE_CHEST(GenderFilterModel.MALE, MuscleFilterModel.CHEST, R.drawable.trained_male_front_chest_hot, R.drawable.trained_male_front_chest_warm, R.drawable.trained_male_front_chest_cold),
    MALE_LEGS(GenderFilterModel.MALE, MuscleFilterModel.LEGS, R.drawable.trained_male_front_legs_hot, R.drawable.trained_male_front_legs_warm, R.drawable.trained_male_front_legs_cold),
    MALE_SHOULDERS(GenderFilterModel.MALE, MuscleFilterModel.SHOULDERS, R.drawable.trained_male_front_shoulders_hot, R.drawable.trained_male_front_shoulders_warm, R.drawable.trained_male_front_shoulders_cold),
    FEMALE_ABS(GenderFilterModel.FEMALE, MuscleFilterModel.ABS, R.drawable.trained_female_front_abs_hot, R.drawable.trained_female_front_abs_warm, R.drawable.trained_female_front_abs_cold),
    FEMALE_BICEPS(GenderFilterModel.FEMALE, MuscleFilterModel.BICEPS, R.drawable.trained_female_front_biceps_hot, R.drawable.trained_female_front_biceps_warm, R.drawable.trained_female_front_biceps_cold),
    FEMALE_CHEST(GenderFilterModel.FEMALE, MuscleFilterModel.CHEST, R.drawable.trained_female_front_chest_hot, R.drawable.trained_female_front_chest_warm, R.drawable.trained_female_front_chest_cold),
    FEMALE_LEGS(GenderFilterModel.FEMALE, MuscleFilterModel.LEGS, R.drawable.trained_female_front_legs_hot, R.drawable.trained_female_front_legs_warm, R.drawable.trained_female_front_legs_cold),
    FEMALE_SHOULDERS(GenderFilterModel.FEMALE, MuscleFilterModel.SHOULDERS, R.drawable.trained_female_front_shoulders_hot, R.drawable.trained_female_front_shoulders_warm, R.drawable.trained_female_front_shoulders_cold);

    private final int coldDrawableResId;
    private final GenderFilterModel gender;
    private final int hotDrawableResId;
    private final MuscleFilterModel muscle;
    private final int warmDrawableResId;

    /**
     * Drawable ids come in the order hot, warm, cold. They are plain ints, so swapping two
     * compiles and shows the wrong shade.
     */
    BodyPart$TrainedMuscleFront(GenderFilterModel gender, MuscleFilterModel muscle, int hotDrawableResId, int warmDrawableResId, int coldDrawableResId) {
        this.gender = gender;
        this.muscle = muscle;
        this.hotDrawableResId = hotDrawableResId;
        this.warmDrawableResId = warmDrawableResId;
        this.coldDrawableResId = coldDrawableResId;
    }

    public final int getColdDrawableResId() {
        return this.coldDrawableResId;
    }

    public final GenderFilterModel getGender() {
        return this.gender;
    }

    public final int getHotDrawableResId() {
        return this.hotDrawableResId;
    }

    public final MuscleFilterModel getMuscle() {
        return this.muscle;
    }

    public final int getWarmDrawableResId() {
        return this.warmDrawableResId;
    }
}
