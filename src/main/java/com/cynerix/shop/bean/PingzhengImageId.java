/*
 * Pairs a file name with a numeric file id; both are fixed by the constructor, since there are no
 * setters.
 */
package com.cynerix.shop.bean;

public class PingzhengImageId {
    private String file_name;
    private int file_id;

    public PingzhengImageId(String file_name, int file_id) {
        this.file_name = file_name;
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getFile_id() {
        return file_id;
    }
}
