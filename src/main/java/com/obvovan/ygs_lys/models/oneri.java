/*
 * A mutable bean filled through its setters after the no-argument constructor; id can be set but
 * has no getter, so only the title, image URL and link are ever read back.
 */
package com.obvovan.ygs_lys.models;

/**
 * Plain model of one suggested app: title, image URL and store link.
 */
public class oneri {

    private String id;
    private String baslik;
    private String gorsel;
    private String link;

    public oneri() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getGorsel() {
        return gorsel;
    }

    public void setGorsel(String gorsel) {
        this.gorsel = gorsel;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
