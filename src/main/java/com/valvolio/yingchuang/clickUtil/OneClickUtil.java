/*
 * Per-key debounce state: each instance remembers when its key last had an accepted click and
 * rejects any click that comes within one second of it.
 */
package com.valvolio.yingchuang.clickUtil;

/**
 * Click state of one key (a method name or a view id) for AntiShake.
 */
public class OneClickUtil {
    /**
     * Clicks closer together than this are treated as repeats.
     */
    private static final long CLICK_DELAY = 1000;

    private final String methodName;
    /**
     * Starts at 0, so the first click always passes, because the current time minus 0 is far above
     * the delay.
     */
    private long lastClickTime = 0;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Returns true for a repeat click within CLICK_DELAY of the last accepted one; otherwise the
     * click is accepted, its time kept, and false returned.
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        // Example: a click accepted at 5000 ms makes one at 5600 a repeat (600 < 1000), and one at
        // 6000 is accepted (1000). Rejected clicks do not move lastClickTime.
        if (now - lastClickTime < CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
