/*
 * Carries the list of image addresses a chat opens full screen; being Serializable, it is passed
 * whole as an Intent extra.
 */
package com.valvolio.yingchuang.newMsg;

import java.io.Serializable;
import java.util.List;

/**
 * The images a chat shows full screen.
 */
public class BigImageBean implements Serializable {

    /**
     * A public field, read directly without a getter. It may be null, which BigImgActivity checks.
     */
    public List<String> Imagelist;
}
