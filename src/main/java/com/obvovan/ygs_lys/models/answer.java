package com.obvovan.ygs_lys.models;

/**
 * Plain model without setters, so name and renk are fixed at construction or stay null.
 */
public class answer {

    private String name;
    /**
     * The colour key that renklendir gives, kept as a String, so comparisons must be string
     * comparisons.
     */
    private String renk;

    public String getName() {
        return name;
    }

    public String getrenk() {
        return renk;
    }


    public answer(String name, String renk) {
        this.name = name;
        this.renk = renk;
    }

    public answer() {
    }
}
