package com.obvovan.ygs_lys.models;

/**
 * Plain model of one announcement; renk is a colour string that duyuruadapter passes to
 * Color.parseColor.
 */
public class duyuru {

    private String id;
    private String duyuru;
    private String renk;
    private String tarih;

    public duyuru() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDuyuru() {
        return duyuru;
    }

    public void setDuyuru(String duyuru) {
        this.duyuru = duyuru;
    }

    public String getRenk() {
        return renk;
    }

    public void setRenk(String renk) {
        this.renk = renk;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }
}
