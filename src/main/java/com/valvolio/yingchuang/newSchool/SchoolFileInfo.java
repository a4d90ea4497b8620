/*
 * Describes one school file with its source, where it plays from and its download state, through
 * plain getters and setters. It is Serializable so it can be passed or stored whole. It is
 * Comparable so lists can be sorted by download state alone. Nothing here links the fields:
 * callers keep loadStatus, currentSize, fileSize and progress in step themselves.
 */
package com.valvolio.yingchuang.newSchool;

import java.io.Serializable;

/**
 * A downloaded or downloading school file. Unfinished downloads sort before finished ones.
 */
public class SchoolFileInfo implements Comparable<SchoolFileInfo>, Serializable {

    private String pikId;
    private String fileName;
    private String url;
    private String playPath;
    private String imgUrl;
    private String time;
    private String sourceType;
    private String clarityType;
    /**
     * Only the value 5 matters to compareTo; every other status sorts in one group.
     */
    private int loadStatus;
    private long currentSize;
    private long fileSize;
    /**
     * Stored exactly as given; nothing here derives it from currentSize and fileSize.
     */
    private int progress;

    public String getPikId() {
        return pikId;
    }

    public void setPikId(String pikId) {
        this.pikId = pikId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getClarityType() {
        return clarityType;
    }

    public void setClarityType(String clarityType) {
        this.clarityType = clarityType;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int compareTo(SchoolFileInfo other) {
        // Status 5 maps to 1 and any other status to 0, so status 5 sorts after all others.
        // Example: statuses [5, 2, 5, 0] sort to [2, 0, 5, 5]. Items in the same group compare
        // equal whatever their other fields, so Collections.sort, which is stable, keeps their
        // existing order.
        return Integer.compare(loadStatus == 5 ? 1 : 0, other.loadStatus == 5 ? 1 : 0);
    }
}
