package com.renvetra.core.payment.entity;

/**
 * An operator the number can be recharged with instead of the one the lookup found. Two
 * operators are equal when their slugs are, so the found operator is listed only once.
 */
public class AltOperator {
    String slug;
    String name;
    String logoImage;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    @Override
    public boolean equals(Object o) {
        // With a null slug this is always false, even against the same object.
        return o instanceof AltOperator && slug != null && slug.equals(((AltOperator) o).slug);
    }

    @Override
    public int hashCode() {
        // Equal operators share a slug and so a hash. A null slug hashes to 0.
        return slug == null ? 0 : slug.hashCode();
    }
}
