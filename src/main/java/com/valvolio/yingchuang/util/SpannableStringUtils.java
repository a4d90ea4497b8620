/*
 * Builds styled text one piece at a time. getBuilder starts the first piece and the setters record
 * styles for the piece in progress. append or create then flushes that piece into a single
 * SpannableStringBuilder with its spans and resets every style, so the next piece starts plain.
 * create returns the same builder object each time. A second call adds no text, because the last
 * flush emptied the piece.
 */
package com.valvolio.yingchuang.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import org.xutils.x;

/**
 * Builds styled text piece by piece: each setter styles the piece most recently started by
 * getBuilder or append, and create returns the joined result.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 means no size change. Any other value, 0 included, becomes a RelativeSizeSpan.
         */
        private float proportion = -1;
        private boolean bold;
        private boolean strikethrough;
        /**
         * -1 means no leading margin. restMargin only counts when firstMargin has been set.
         */
        private int firstMargin = -1;
        private int restMargin;
        /**
         * 0 means no image span for this piece.
         */
        private int resourceId;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        /**
         * Text size relative to the view's size, e.g. 1.5f is half as large again.
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setStrikethrough() {
            strikethrough = true;
            return this;
        }

        /**
         * Indents the first line by first pixels and the other lines by rest pixels.
         */
        public Builder setLeadingMargin(int first, int rest) {
            firstMargin = first;
            restMargin = rest;
            return this;
        }

        /**
         * Shows the drawable in place of the current piece's text.
         */
        public Builder setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder append(CharSequence text) {
            applyCurrent();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyCurrent();
            return builder;
        }

        /**
         * Appends the current piece and covers exactly that range with each requested span. With
         * SPAN_EXCLUSIVE_EXCLUSIVE, text appended later does not extend the spans. For example,
         * getBuilder("ab").setBold().append("c").create() bolds positions 0 to 2 and leaves "c" at
         * 2 to 3 plain.
         */
        private void applyCurrent() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            if (proportion != -1) builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            if (strikethrough) builder.setSpan(new StrikethroughSpan(), start, end, flag);
            if (firstMargin != -1) builder.setSpan(new LeadingMarginSpan.Standard(firstMargin, restMargin), start, end, flag);
            // x.app() supplies the context for loading the drawable, so the builder needs no
            // Context of its own.
            if (resourceId != 0) builder.setSpan(new ImageSpan(x.app(), resourceId), start, end, flag);
            // These resets are what keep a style from leaking into the piece started by the next
            // append.
            text = "";
            hasForegroundColor = false;
            proportion = -1;
            bold = false;
            strikethrough = false;
            firstMargin = -1;
            restMargin = 0;
            resourceId = 0;
        }
    }
}
