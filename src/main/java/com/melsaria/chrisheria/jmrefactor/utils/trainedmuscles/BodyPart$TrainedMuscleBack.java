package com.melsaria.chrisheria.jmrefactor.utils.trainedmuscles;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MuscleFilterModel;

import kj.DrawableResource;

/**
 * Back-view muscle drawables, one entry for each gender and muscle pair. Each entry holds three
 * drawables: hot, warm and cold.
 */
public enum BodyPart$TrainedMuscleBack implements DrawableResource {
    /**
     * Back view covers BACK, LEGS, SHOULDERS and TRICEPS. LEGS and SHOULDERS also have entries in
     * the front enum.
     */
    MALE_BACK(GenderFilterModel.MALE, MuscleFilterModel.BACK, R.drawable.trained_male_back_back_hot, R.drawable.trained_male_back_back_warm, R.drawable.trained_male_back_back_cold),
    MALE_LEGS(GenderFilterModel.MALE, MuscleFilterModel.LEGS, R.drawable.trained_male_back_legs_hot, R.drawable.trained_male_back_legs_warm, R.drawable.trained_male_back_legs_cold),
    MALE_SHOULDERS(GenderFilterModel.MALE, MuscleFilterModel.SHOULDERS, R.drawable.trained_male_back_shoulders_hot, R.drawable.trained_male_back_shoulders_warm, R.drawable.trained_male_back_shoulders_cold),
    MALE_TRICEPS(GenderFilterModel.MALE, MuscleFilterModel.TRICEPS, R.drawable.trained_male_back_triceps_hot, R.drawable.trained_male_back_triceps_warm, R.drawable.trained_male_back_triceps_cold),
    FEMALE_BACK(GenderFilterModel.FEMALE, MuscleFilterModel.BACK, R.drawable.trained_female_back_back_hot, R.drawable.trained_female_back_back_warm, R.drawable.trained_female_back_back_cold),
    FEMALE_LEGS(GenderFilterModel.FEMALE, MuscleFilterModel.LEGS, R.drawable.trained_female_back_legs_hot, R.drawable.trained_female_back_legs_warm, R.drawable.trained_female_back_legs_cold),
    FEMALE_SHOULDERS(GenderFilterModel.FEMALE, MuscleFilterModel.SHOULDERS, R.drawable.trained_female_back_shoulders_hot, R.drawable.trained_female_back_shoulders_warm, R.drawable.trained_female_back_shoulders_cold),
    FEMALE_TRICEPS(GenderFilterModel.FEMALE, MuscleFilterModel.TRICEPS, R.drawable.trained_female_back_triceps_hot, R.drawable.trained_female_back_triceps_warm, R.drawable.trained_female_back_triceps_cold);

    private final int coldDrawableResId;
    private final GenderFilterModel gender;
    private final int hotDrawableResId;
    private final MuscleFilterModel muscle;
    private final int warmDrawableResId;

    /**
     * Drawable ids come in the order hot, warm, cold. They are plain ints, so swapping two
     * compiles and shows the wrong shade.
     */
    BodyPart$TrainedMuscleBack(GenderFilterModel gender, MuscleFilterModel muscle, int hotDrawableResId, int warmDrawableResId, int coldDrawableResId) {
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
