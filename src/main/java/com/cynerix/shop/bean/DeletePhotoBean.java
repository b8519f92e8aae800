/*
 * Carries one image path string, which the constructor sets and getImagepath reads.
 */
package com.cynerix.shop.bean;

public class DeletePhotoBean {
    private String imagepath;

    public DeletePhotoBean(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getImagepath() {
        return imagepath;
    }
}
