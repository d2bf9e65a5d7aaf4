/*
 * A Room entity holding one product's details, keyed by its sku string; with no tableName given,
 * Room names the table after the class. All other columns are plain strings and may be null
 * through the no-arg constructor or the setters. Equality and hashing span all five fields rather
 * than just the key.
 */
package com.evroren.recradio.data.model.sku;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class SkuData {
    
    @PrimaryKey
    @NonNull String sku = "";
    /**
     * The five-argument constructor marks these as non-null, but the setters accept null and Room
     * reads them as nullable columns.
     */
    String description;
    String price;
    String title;
    String type;

    public SkuData() { }

    public SkuData(@NonNull String sku,
                   @NonNull String description,
                   @NonNull String price,
                   @NonNull String title,
                   @NonNull String type) {
        this.sku = sku;
        this.description = description;
        this.price = price;
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SkuData skuData = (SkuData) o;
        // Two objects with the same sku but a different price or title compare unequal, even
        // though they would map to the same primary-key row.
        return Objects.equals(sku, skuData.sku)
                && Objects.equals(description, skuData.description)
                && Objects.equals(price, skuData.price)
                && Objects.equals(title, skuData.title)
                && Objects.equals(type, skuData.type);
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku, description, price, title, type);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSku(@NonNull String sku) {
        this.sku = sku;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
