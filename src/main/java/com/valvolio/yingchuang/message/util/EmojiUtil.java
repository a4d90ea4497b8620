/*
 * Holds a fixed lookup from three-digit string codes to mipmap resource ids, filled once by the
 * static initializer when the class loads, and turns a code into its id through a private lookup
 * method.
 */
package com.valvolio.yingchuang.message.util;

import android.content.Context;

import com.valvolio.yingchuang.R;

import java.util.HashMap;
import java.util.Map;

public final class EmojiUtil {

    /**
     * Shared by every caller; being private, it is written only by the static block below, so
     * lookups see exactly the twenty entries put there.
     */
    private static Map<String, Integer> emojiMap = new HashMap<String, Integer>();

    static {
        // Keys are zero-padded to three digits, so a lookup must pass "007", not "7".
        emojiMap.put("000", R.mipmap.icon_service_01);
        emojiMap.put("001", R.mipmap.icon_service_02);
        emojiMap.put("002", R.mipmap.icon_service_03);
        emojiMap.put("003", R.mipmap.icon_service_04);
        emojiMap.put("004", R.mipmap.icon_service_105);
        emojiMap.put("005", R.mipmap.icon_service_06);
        emojiMap.put("006", R.mipmap.icon_service_07);
        emojiMap.put("007", R.mipmap.icon_service_08);
        emojiMap.put("008", R.mipmap.icon_service_09);
        emojiMap.put("009", R.mipmap.icon_service_10);
        emojiMap.put("010", R.mipmap.icon_service_11);
        emojiMap.put("011", R.mipmap.icon_service_12);
        emojiMap.put("012", R.mipmap.icon_service_14);
        emojiMap.put("013", R.mipmap.icon_service_15);
        emojiMap.put("014", R.mipmap.icon_service_18);
        emojiMap.put("015", R.mipmap.icon_service_104);
        emojiMap.put("016", R.mipmap.icon_service_107);
        emojiMap.put("017", R.mipmap.icon_service_39);
        emojiMap.put("018", R.mipmap.icon_service_40);
        emojiMap.put("019", R.mipmap.icon_service_41);

    }

    private static int getEmojiResource(Context context, String text) {
        // A code that is not in the map makes get return null, and unboxing that null into int
        // throws NullPointerException.
        int id = emojiMap.get(text);
        return id;
    }

}
