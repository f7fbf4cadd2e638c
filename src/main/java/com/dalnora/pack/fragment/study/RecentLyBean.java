/*
 * Holds one recently viewed item from the JSON list that RecentLyActivity reads; its tabs use the
 * type, name, key, image and study type.
 */
package com.dalnora.pack.fragment.study;

import java.io.Serializable;

public class RecentLyBean implements Serializable {

    /**
     * Passed as the key to the page that opens for this entry.
     */
    private String key;
    /**
     * A value of 1 puts the entry in the book tab and 2 in the course tab; any other value shows
     * in neither.
     */
    private int type;
    private String name;
    private String preStudy;
    private int preIndex;
    private String img;
    private long timestamp;

    /**
     * When this is null or empty, opening the entry reports a default-item click event.
     */
    private String study_type;

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPreStudy() {
        return preStudy;
    }

    public int getPreIndex() {
        return preIndex;
    }

    public String getImg() {
        return img;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreStudy(String preStudy) {
        this.preStudy = preStudy;
    }

    public void setPreIndex(int preIndex) {
        this.preIndex = preIndex;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getStudy_type() {
        return study_type;
    }

    public void setStudy_type(String study_type) {
        this.study_type = study_type;
    }
}
