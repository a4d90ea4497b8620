/*
 * Validates a unified social credit code and returns either "true" or one message for the first
 * rule broken, in this order: empty, wrong length, bad character, wrong check character. Callers
 * compare the result against "true" rather than testing a boolean.
 */
package com.valvolio.yingchuang.util;

import java.util.Locale;

/**
 * Unified social credit code check (GB 32100-2015): 18 characters from the 31-character code set
 * (digits and capitals without I, O, Z, S, V); the last one is the check character computed from
 * the first 17 with the standard's weights.
 */
public class Regex_CreditCode {

    private static final String CODES = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    private static final int[] WEIGHTS = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};

    /**
     * Returns "true" for a valid code, otherwise the message to show.
     */
    public static String isCreditCode(String code) {
        if (code == null || code.trim().length() == 0) {
            return "请输入统一社会信用代码";
        }
        // Input is trimmed and uppercased first, so lowercase letters and surrounding spaces are
        // accepted. Locale.US avoids locale-specific case mapping.
        code = code.trim().toUpperCase(Locale.US);
        if (code.length() != 18) {
            return "统一社会信用代码应为18位";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // A character's position in CODES is its value, 0 to 30; any character outside the set
            // gives -1.
            int value = CODES.indexOf(code.charAt(i));
            if (value < 0) {
                return "统一社会信用代码含有无效字符";
            }
            sum += value * WEIGHTS[i];
        }
        // Example: a sum of 40 gives 40 % 31 = 9, so check is 22, which is 'N' in CODES. A sum of
        // 62 gives 0 and a check of 31, which the next line turns into 0, the character '0'.
        int check = 31 - sum % 31;
        if (check == 31) check = 0;
        if (code.charAt(17) != CODES.charAt(check)) {
            return "统一社会信用代码校验不正确";
        }
        return "true";
    }
}
