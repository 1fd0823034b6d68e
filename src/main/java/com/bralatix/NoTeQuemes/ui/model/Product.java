package com.bralatix.NoTeQuemes.ui.model;

public final class Product {

    public String name;
    public String brand;
    public String description;
    public String price;
    public String volume;
    public String ingredients;
    public String barcode;
    public float spf;

    /**
     * Parameters take volume before price, which is not the field order. priceoffer is used only
     * when price is "-1" or "--".
     */
    public Product(String name, String brand, String description, String volume,
                   String price, String priceoffer, String ingredients, String barcode) {
        this.name = name;
        this.brand = brand;
        this.description = description;
        this.price = price;
        this.volume = volume;
        this.ingredients = ingredients;
        this.barcode = barcode;

        if (this.price != null)
        {
            // "-1" or "--" mean no value: fall back to the alternative one
            if (this.price.equals("-1") || this.price.equals("--")) {
                this.price = priceoffer;
            }

            // spf is parsed from the resolved price string. A non-numeric value throws
            // NumberFormatException.
            spf = Float.parseFloat(this.price);
        }
    }
}
