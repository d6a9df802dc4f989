/*
 * Models the reply of a number lookup: an optional found operator with its currency and packages,
 * a list of other operators, and the country's two-letter code. There are only getters, so the
 * fields are filled when the reply is parsed. Nothing here checks for null, so callers must handle
 * a missing operator, list or country.
 */
package com.renvetra.core.payment.entity;

import java.util.List;

/**
 * Reply of Purchase.LookNumber: the operator found for the number (null when none was found),
 * the other operators to choose from and the number's country.
 */
public class LookNumber {
    Operator operator;
    List<AltOperator> altOperator;
    Country country;

    public Operator getOperator() {
        return operator;
    }

    public List<AltOperator> getAltOperator() {
        return altOperator;
    }

    public Country getCountry() {
        return country;
    }

    public static class Operator {
        String slug;
        String name;
        String number;
        String logoImage;
        String currency;
        List<Package> packages;

        public String getSlug() {
            return slug;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getCurrency() {
            return currency;
        }

        public List<Package> getPackages() {
            return packages;
        }
    }

    /**
     * Only alpha2 is read from the country; any other fields the reply sends for it are dropped
     * when parsed.
     */
    public static class Country {
        String alpha2;

        public String getAlpha2() {
            return alpha2;
        }
    }
}
