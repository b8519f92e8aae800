/*
 * Holds an upload reply: code and a userData record with the stored file's path, name and int id.
 * When unfilled, data is null and file_id reads 0.
 */
package com.cynerix.shop.bean;

public class UploadModel {
    private int code;
    private userData data;

    public int getCode() {
        return code;
    }

    public userData getData() {
        return data;
    }

    public static class userData {
        private String file_path;
        private String file_name;
        private int file_id;

        public String getFile_path() {
            return file_path;
        }

        public String getFile_name() {
            return file_name;
        }

        public int getFile_id() {
            return file_id;
        }
    }
}
