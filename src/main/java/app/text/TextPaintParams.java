/*
 * Holds the inputs that decide how text is laid out: a TextPaint, a text direction heuristic, a
 * break strategy and a hyphenation frequency. Equality and hashing look at the paint's measurable
 * settings rather than its identity, so two separately built paints with the same size, scale,
 * skew, spacing, flags, locales and typeface compare equal. One constructor takes the values
 * directly, the other reads them from a platform PrecomputedText.Params.
 */
package app.text;

import app.font.FontVariationApi;
import app.locale.LocaleListApi;
import app.util.EqualityUtils;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import j$.util.Objects;

public final class TextPaintParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    public TextPaintParams(TextPaint textPaint, TextDirectionHeuristic textDir, int i, int i2) {
        // On API 29 and above the values also go through the platform Params.Builder, set in the
        // order break strategy, hyphenation frequency, direction, and then built.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedText.Params.Builder paramsBuilder = PlatformTextApi.createParamsBuilder(textPaint);
            PlatformTextApi.buildParams(PlatformTextApi.setTextDirection(PlatformTextApi.setHyphenationFrequency(PlatformTextApi.setBreakStrategy(paramsBuilder, i), i2), textDir));
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = i;
        this.hyphenationFrequency = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextPaintParams)) {
            return false;
        }
        TextPaintParams textPaintParams = (TextPaintParams) obj;
        // Break strategy and hyphenation are compared only on API 23 and above; below that, params
        // differing only in those two count as equal.
        if (Build.VERSION.SDK_INT >= 23 && (this.breakStrategy != textPaintParams.breakStrategy || this.hyphenationFrequency != textPaintParams.hyphenationFrequency)) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        TextPaint otherPaint = textPaintParams.textPaint;
        if (textPaint.getTextSize() != otherPaint.getTextSize()) {
            return false;
        }
        if (textPaint.getTextScaleX() != otherPaint.getTextScaleX()) {
            return false;
        }
        if (textPaint.getTextSkewX() != otherPaint.getTextSkewX()) {
            return false;
        }
        if (textPaint.getLetterSpacing() != otherPaint.getLetterSpacing()) {
            return false;
        }
        // TextUtils.equals treats two null feature-setting strings as equal.
        if (!TextUtils.equals(textPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())) {
            return false;
        }
        if (textPaint.getFlags() != otherPaint.getFlags()) {
            return false;
        }
        if (textPaint.isElegantTextHeight() != otherPaint.isElegantTextHeight()) {
            return false;
        }
        // API 24 and above compare the whole locale list; older levels compare the single text
        // locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = LocaleListApi.getTextLocales(textPaint);
            if (!EqualityUtils.areEqual(LocaleListApi.getTextLocales(otherPaint), locales)) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(otherPaint.getTextLocale())) {
            return false;
        }
        // Two null typefaces are equal; a null and a non-null one are not.
        if (textPaint.getTypeface() == null ? otherPaint.getTypeface() != null : !textPaint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference, so two distinct instances with identical
        // behaviour make the params unequal.
        return this.textDirection == textPaintParams.textDirection;
    }

    @Override
    public final int hashCode() {
        TextDirectionHeuristic textDir = this.textDirection;
        int breakStrategy = this.breakStrategy;
        int hyphenationFrequency = this.hyphenationFrequency;
        TextPaint textPaint = this.textPaint;
        int hash;
        if (Build.VERSION.SDK_INT >= 24) {
            // Objects.hash boxes the floats, ints and booleans and combines them in this order;
            // font feature settings are left out, so params differing only there share a hash
            // while equals still tells them apart.
            hash = Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), LocaleListApi.getTextLocales(textPaint), textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDir, breakStrategy, hyphenationFrequency);
        } else {
            hash = Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocale(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDir, breakStrategy, hyphenationFrequency);
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        TextPaint textPaint = this.textPaint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        // Locale output follows the same API 24 split as equals.
        if (sdkInt >= 24) {
            sb.append(", textLocale=" + LocaleListApi.getTextLocales(textPaint));
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings are shown only on API 26 and above and take no part in equals or
        // hashCode.
        if (sdkInt >= 26) {
            sb.append(", variationSettings=" + FontVariationApi.getFontVariationSettings(textPaint));
        }
        TextDirectionHeuristic textDir = this.textDirection;
        sb.append(", textDir=" + textDir);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        String string = sb.toString();
        return string;
    }

    /**
     * No version check here: the caller must already hold a Params, which exists only from API
     * level 28.
     */
    public TextPaintParams(PrecomputedText.Params params) {
        this.textPaint = PlatformTextApi.getTextPaint(params);
        this.textDirection = PlatformTextApi.getTextDirection(params);
        this.breakStrategy = PlatformTextApi.getBreakStrategy(params);
        this.hyphenationFrequency = PlatformTextApi.getHyphenationFrequency(params);
    }
}
