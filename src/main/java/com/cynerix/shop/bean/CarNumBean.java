/*
 * Holds a quantity, a list position, a type, a goods id and a spec sku id, all set once by the
 * constructor, with no getters or setters.
 */
package com.cynerix.shop.bean;

public class CarNumBean {
    private int num;
    private int position;
    private int type;
    private int goods_id;
    private String spec_sku_id;

    public CarNumBean(int num, int position, int type, int goods_id, String spec_sku_id) {
        this.num = num;
        this.position = position;
        this.type = type;
        this.goods_id = goods_id;
        this.spec_sku_id = spec_sku_id;
    }
}
