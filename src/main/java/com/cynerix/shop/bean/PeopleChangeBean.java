/*
 * Holds one worker_user_id, kept as a string rather than a number, with a getter and a setter.
 */
package com.cynerix.shop.bean;

public class PeopleChangeBean {
    private String worker_user_id;

    public String getWorker_user_id() {
        return worker_user_id;
    }

    public void setWorker_user_id(String worker_user_id) {
        this.worker_user_id = worker_user_id;
    }
}
