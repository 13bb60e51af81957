package com.obvovan.ygs_lys.models;

/**
 * Plain model without setters, so name and bool are fixed at construction or stay null.
 */
public class answer {

    private String name;
    /**
     * Kept as a String, not a boolean, so comparisons must be string comparisons.
     */
    private String bool;

    public String getName() {
        return name;
    }

    public String getbool() {
        return bool;
    }


    public answer(String name, String bool) {
        this.name = name;
        this.bool = bool;
    }

    public answer() {
    }
}
