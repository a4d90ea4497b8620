/*
 * Reads a dimension resource as pixels through the xUtils application context and truncates the
 * float to int.
 */
package com.valvolio.yingchuang.util;

import org.xutils.x;

public class DimensUtil {

    public static int getDimensValue(int id){
        return (int)x.app().getResources().getDimension(id);
    }

}
