package com.priverex.quotebiocaption;

/**
 * One quote category read from QuotesCat; cat is both the shown name and the Qcat extra.
 */
public class quote_cat {
    public String cat;

    public quote_cat() {
    }

    public String getCat() {
        return cat;
    }
}
