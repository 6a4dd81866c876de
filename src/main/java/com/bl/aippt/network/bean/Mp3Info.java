/*
 * Holds one picked file's name, path and display size and carries it between Android components as
 * a Parcelable. The parcel constructor and writeToParcel must keep the same field order: fileName,
 * url, fileSize.
 */
package com.bl.aippt.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the picker found: its name, its path (url) and its size as shown.
 */
public class Mp3Info implements Parcelable {

    private String fileName;
    private String url;
    private String fileSize;

    public Mp3Info() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; if the two orders differed,
     * values would land in the wrong fields, for example the path in fileName.
     */
    protected Mp3Info(Parcel in) {
        fileName = in.readString();
        url = in.readString();
        fileSize = in.readString();
    }

    public static final Creator<Mp3Info> CREATOR = new Creator<Mp3Info>() {
        @Override
        public Mp3Info createFromParcel(Parcel in) {
            return new Mp3Info(in);
        }

        @Override
        public Mp3Info[] newArray(int size) {
            return new Mp3Info[size];
        }
    };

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

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 0 because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(url);
        dest.writeString(fileSize);
    }
}
