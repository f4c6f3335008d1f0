/*
 * Holds fixed tables of drawable ids for a body picture in four enums: bone layers and
 * trained-muscle layers, each for the front and back views. Every constant carries a
 * GenderFilterModel, so a male or female set can be picked by filtering values() on getGender. The
 * muscle constants also carry a MuscleFilterModel and three drawable ids, for hot, warm and cold.
 * All fields are final and set only in the constructors, and the getters return them unchanged; no
 * method here chooses a layer or a shade.
 */
package com.melsaria.chrisheria.jmrefactor.utils.trainedmuscles;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MuscleFilterModel;

import kj.DrawableResource;

/**
 * Drawables of the trained-muscles body picture: bones and muscles, front and back, by gender.
 */
public final class BodyPart {

    /**
     * Back-view bone layers, one drawable each with no muscle or shade; filtering values() by
     * gender gives four constants for either gender, male ones first in declaration order.
     */
    public enum BoneGroupBack implements DrawableResource {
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
         * Gender comes first here and in each constant above; the id is a plain int, so the
         * compiler only checks that an int is passed, not that it names a back bone picture.
         */
        BoneGroupBack(GenderFilterModel gender, int drawableResId) {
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

    /**
     * Front-view bone layers, built like BoneGroupBack, one drawable per constant.
     */
    public enum BoneGroupFront implements DrawableResource {
        MALE_BONES_1(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_1),
        MALE_BONES_2(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_2),
        MALE_BONES_3(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_3),
        MALE_BONES_4(GenderFilterModel.MALE, R.drawable.trained_male_front_bones_4),
        FEMALE_BONES_1(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_1),
        FEMALE_BONES_2(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_2),
        FEMALE_BONES_3(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_3),
        FEMALE_BONES_4(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_4),
        /**
         * FEMALE_BONES_5 has no male counterpart, so filtering by gender gives five female and
         * four male constants; code that walks both sets must not assume equal counts.
         */
        FEMALE_BONES_5(GenderFilterModel.FEMALE, R.drawable.trained_female_front_bones_5);

        private final int drawableResId;
        private final GenderFilterModel gender;

        BoneGroupFront(GenderFilterModel gender, int drawableResId) {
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

    /**
     * One constant per gender and back-view muscle, four for each gender; each (gender, muscle)
     * pair appears once, so a lookup by both matches at most one constant.
     */
    public enum TrainedMuscleBack implements DrawableResource {
        MALE_BACK(GenderFilterModel.MALE, MuscleFilterModel.BACK, R.drawable.trained_male_back_back_hot, R.drawable.trained_male_back_back_warm, R.drawable.trained_male_back_back_cold),
        MALE_LEGS(GenderFilterModel.MALE, MuscleFilterModel.LEGS, R.drawable.trained_male_back_legs_hot, R.drawable.trained_male_back_legs_warm, R.drawable.trained_male_back_legs_cold),
        MALE_SHOULDERS(GenderFilterModel.MALE, MuscleFilterModel.SHOULDERS, R.drawable.trained_male_back_shoulders_hot, R.drawable.trained_male_back_shoulders_warm, R.drawable.trained_male_back_shoulders_cold),
        MALE_TRICEPS(GenderFilterModel.MALE, MuscleFilterModel.TRICEPS, R.drawable.trained_male_back_triceps_hot, R.drawable.trained_male_back_triceps_warm, R.drawable.trained_male_back_triceps_cold),
        FEMALE_BACK(GenderFilterModel.FEMALE, MuscleFilterModel.BACK, R.drawable.trained_female_back_back_hot, R.drawable.trained_female_back_back_warm, R.drawable.trained_female_back_back_cold),
        FEMALE_LEGS(GenderFilterModel.FEMALE, MuscleFilterModel.LEGS, R.drawable.trained_female_back_legs_hot, R.drawable.trained_female_back_legs_warm, R.drawable.trained_female_back_legs_cold),
        FEMALE_SHOULDERS(GenderFilterModel.FEMALE, MuscleFilterModel.SHOULDERS, R.drawable.trained_female_back_shoulders_hot, R.drawable.trained_female_back_shoulders_warm, R.drawable.trained_female_back_shoulders_cold),
        FEMALE_TRICEPS(GenderFilterModel.FEMALE, MuscleFilterModel.TRICEPS, R.drawable.trained_female_back_triceps_hot, R.drawable.trained_female_back_triceps_warm, R.drawable.trained_female_back_triceps_cold);

        /**
         * The three int fields are alternative pictures of the same area, one per shade; the
         * constant decides which area, the caller decides which shade.
         */
        private final int coldDrawableResId;
        private final GenderFilterModel gender;
        private final int hotDrawableResId;
        private final MuscleFilterModel muscle;
        private final int warmDrawableResId;

        /**
         * The three ints are positional, in the order hot, warm, cold; swapping two in a constant
         * still compiles but shows the wrong shade, so new constants must keep this order.
         */
        TrainedMuscleBack(GenderFilterModel gender, MuscleFilterModel muscle, int hotDrawableResId, int warmDrawableResId, int coldDrawableResId) {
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

    /**
     * Five front-view muscles per gender. LEGS and SHOULDERS also appear in TrainedMuscleBack, so
     * one MuscleFilterModel value can match a constant in both enums, while ABS, BICEPS and CHEST
     * match only here and BACK and TRICEPS only in the back enum.
     */
    public enum TrainedMuscleFront implements DrawableResource {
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
         * Same argument order as TrainedMuscleBack, gender, muscle, then hot, warm and cold ids; a
         * mismatch between the two enums would show different shades for the same muscle in the
         * two views.
         */
        TrainedMuscleFront(GenderFilterModel gender, MuscleFilterModel muscle, int hotDrawableResId, int warmDrawableResId, int coldDrawableResId) {
            this.gender = gender;
            this.muscle = muscle;
            this.hotDrawableResId = hotDrawableResId;
            this.warmDrawableResId = warmDrawableResId;
            this.coldDrawableResId = coldDrawableResId;
        }

        /**
         * Each shade getter returns its stored id as is, with no check of gender or muscle;
         * picking between cold, warm and hot is left to the caller.
         */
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
}
