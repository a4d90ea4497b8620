/*
 * Holds the file field of an uploaded chat image, read only through its getter.
 */
package com.valvolio.yingchuang.newMsg;

/**
 * An uploaded chat image.
 */
public class ImageBean {

    private String file;

    public String getFile() {
        return file;
    }
}
