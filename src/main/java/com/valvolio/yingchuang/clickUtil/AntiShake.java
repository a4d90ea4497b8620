/*
 * Keeps one lazily created AntiShake, built through a holder class, that maps each click key to
 * its own OneClickUtil and hands every check call to the matching one.
 */
package com.valvolio.yingchuang.clickUtil;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {
    public static AntiShake instance;
    private List<OneClickUtil> utils = new ArrayList<>();

    public static synchronized AntiShake getInstance() {
        return AntiShakeHolder.antiShake;
    }

    private static class AntiShakeHolder {
        private static AntiShake antiShake = new AntiShake();
    }

    //arg 用于区别独立的按钮，一般以View的Id来作为参数
    public boolean check(Object arg) {
        // With a null argument the key falls back to the calling method's name, so two buttons
        // handled in the same method share one entry.
        String key = null;
        if (arg == null) {
            StackTraceElement stack[] = Thread.currentThread().getStackTrace();
            StackTraceElement caller = stack[2];    //stack[1]代表当前方法名，stack[2]才是调用方法
             key = caller.getMethodName();           //调用方法名
        } else {
             key = arg.toString();                   //使用传进来的唯一命名作为key
        }
        // Lookup is by equal text, and a first-seen key gets a new entry that stays in the list.
        for(OneClickUtil util : utils) {
            if (util.getMethodName().equals(key)) {
                return util.check();
            }
        }
        OneClickUtil one = new OneClickUtil(key);
        utils.add(one);
        return one.check();
    }
}
