package com.obvovan.ygs_lys.models;

/**
 * Plain model of one news item: id, title, image URL and view count, all as Strings.
 */
public class haber {

    private String id;
    private String baslik;
    private String gorsel;
    private String goruntulenme;

    public haber() {
    }

    public String getId() {
        return id;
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

    /**
     * Kept as a String, so haberadapter's setText shows it as text and never takes it for a
     * resource id.
     */
    public String getGoruntulenme() {
        return goruntulenme;
    }

    public void setGoruntulenme(String goruntulenme) {
        this.goruntulenme = goruntulenme;
    }
}
