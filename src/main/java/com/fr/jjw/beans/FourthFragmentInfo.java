/*
 * Plain holder for a category's id, name, image and text, with no checks or conversions.
 */
package com.fr.jjw.beans;

/**
 * A mall category: key is its id, value its name, img its icon and info its description.
 */
public class FourthFragmentInfo {
    /**
     * A boxed Long, so it may be null; unboxing a null key into a long throws.
     */
    private Long key;
    private String value;
    /**
     * Stored as a string, just as it was given.
     */
    private String img;
    private String info;

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
