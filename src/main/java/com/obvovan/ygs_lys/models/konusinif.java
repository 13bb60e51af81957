/*
 * Plain mutable holder of four strings, id, adi, tip and ss, with no persistence or checks. The
 * empty constructor leaves all four null.
 */
package com.obvovan.ygs_lys.models;

public class konusinif {


    private String id;
    private String adi;
    private String tip;
    private String ss;

    public konusinif() {
    }

    /**
     * All four parameters are Strings, so a call that swaps two of them still compiles and stores
     * the values in the wrong fields.
     */
    public konusinif(String id, String adi, String tip, String ss) {
        this.id = id;
        this.adi = adi;
        this.tip = tip;
        this.ss = ss;


    }

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String gettip() {
        return tip;
    }

    public void settip(String tip) {
        this.tip = tip;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }
}
