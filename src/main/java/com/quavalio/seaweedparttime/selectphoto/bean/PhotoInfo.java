package com.quavalio.seaweedparttime.selectphoto.bean;

import java.io.Serializable;

/**
 * One picked photo, returned by PhotoSelectActivity under "photo_select_result".
 */
public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
