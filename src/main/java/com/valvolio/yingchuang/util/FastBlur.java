/*
 * Blurs a bitmap with a triangular-weighted moving average over radius pixels, first along each
 * row and then along each column. The horizontal pass reads packed ARGB pixels and stores blurred
 * red, green and blue in three separate arrays. The vertical pass reads those arrays and writes
 * back into the pixel array, keeping each pixel's original alpha. Both passes slide a ring buffer
 * of 2 * radius + 1 samples, so each output step costs the same work whatever the radius. With
 * reuseBitmap the source is changed in place and must be mutable; otherwise a mutable copy is
 * blurred.
 */
package com.valvolio.yingchuang.util;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class FastBlur {
    public static Bitmap doBlur(Bitmap sourceBitmap, int radius, boolean reuseBitmap) {
        Bitmap bitmap;

        if (reuseBitmap) {
            bitmap = sourceBitmap;
        } else {
            bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = w * h;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int maxX = w - 1;
        int maxY = h - 1;
        int div = radius + radius + 1;
        int[] reds = new int[size];
        int[] greens = new int[size];
        int[] blues = new int[size];
        int[] edgeOffsets = new int[Math.max(w, h)];
        int half = div + 1 >> 1;
        // Weights run radius + 1, radius, ..., 1 outward from the center and sum to (radius +
        // 1)^2; for radius 1 the weights 1, 2, 1 sum to 4.
        int weightSum = half * half;
        int tableSize = weightSum * 256;
        // lookup table: weighted sum -> averaged channel value
        int[] divTable = new int[tableSize];
        // A weighted sum is at most 255 * weightSum, so tableSize entries cover every index; for
        // radius 1, red samples 10, 20, 30 give a sum of 80, which maps to 20.
        for (int n = 0; n < tableSize; n++) {
            divTable[n] = n / weightSum;
        }
        // Ring buffer of div samples, each holding red, green and blue; both passes reuse it for
        // every row and column.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int centerWeight = radius + 1;
        int index = 0;
        int rowStart = 0;

        // horizontal pass
        for (int y = 0; y < h; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            // Offsets left of the row clamp to column 0 and right ones to maxX, so the border
            // pixel repeats. Samples right of center feed the In sums; the center and left samples
            // feed the Out sums.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[index + Math.min(maxX, Math.max(offset, 0))];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = centerWeight - Math.abs(offset);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (offset > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < w; x++) {
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                // Subtracting Out lowers every left-side weight by one; after the oldest slot
                // takes the incoming sample, adding In raises every right-side weight. The sum
                // then equals the weighted window centered at x + 1.
                redSum -= redOut;
                greenSum -= greenOut;
                blueSum -= blueOut;
                // The slot radius behind the center holds the sample leaving the window; it is
                // overwritten with the sample entering at x + radius + 1.
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOut -= entry[0];
                greenOut -= entry[1];
                blueOut -= entry[2];
                if (y == 0) {
                    // Clamped incoming column indexes are computed on the first row and reused for
                    // every row.
                    edgeOffsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowStart + edgeOffsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redIn += entry[0];
                greenIn += entry[1];
                blueIn += entry[2];
                redSum += redIn;
                greenSum += greenIn;
                blueSum += blueIn;
                stackPointer = (stackPointer + 1) % div;
                int[] next = stack[stackPointer % div];
                redOut += next[0];
                greenOut += next[1];
                blueOut += next[2];
                redIn -= next[0];
                greenIn -= next[1];
                blueIn -= next[2];
                index++;
            }
            rowStart += w;
        }

        // vertical pass
        for (int x = 0; x < w; x++) {
            int offset = -radius;
            int rowOffset = offset * w;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            for (; offset <= radius; offset++) {
                // Rows above the image read row 0, and rowOffset stops growing at maxY, so short
                // images repeat their last row.
                int position = Math.max(0, rowOffset) + x;
                int[] entry = stack[offset + radius];
                entry[0] = reds[position];
                entry[1] = greens[position];
                entry[2] = blues[position];
                int weight = centerWeight - Math.abs(offset);
                redSum += reds[position] * weight;
                greenSum += greens[position] * weight;
                blueSum += blues[position] * weight;
                if (offset > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
                if (offset < maxY) {
                    rowOffset += w;
                }
            }
            int position = x;
            int stackPointer = radius;
            for (int y = 0; y < h; y++) {
                // Alpha comes from pixels, which the horizontal pass left unchanged; the colours
                // come from the blurred channel sums.
                pixels[position] = (0xff000000 & pixels[position]) | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                redSum -= redOut;
                greenSum -= greenOut;
                blueSum -= blueOut;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOut -= entry[0];
                greenOut -= entry[1];
                blueOut -= entry[2];
                if (x == 0) {
                    // Here edgeOffsets holds clamped row start offsets, computed on the first
                    // column and reused for the rest.
                    edgeOffsets[y] = Math.min(y + centerWeight, maxY) * w;
                }
                int source = edgeOffsets[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                redIn += entry[0];
                greenIn += entry[1];
                blueIn += entry[2];
                redSum += redIn;
                greenSum += greenIn;
                blueSum += blueIn;
                stackPointer = (stackPointer + 1) % div;
                int[] next = stack[stackPointer];
                redOut += next[0];
                greenOut += next[1];
                blueOut += next[2];
                redIn -= next[0];
                greenIn -= next[1];
                blueIn -= next[2];
                position += w;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
