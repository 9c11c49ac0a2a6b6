/*
 * Gson fills one listing page from JSON: items become MultipleProduct entries, _meta becomes Meta,
 * and banner and redirection map to their own types. Any part the server leaves out is null, so
 * callers check the banner and redirection before use and the items list before iterating.
 */
package com.alvefen.tclapplication.object.MultipleProduct;

import com.alvefen.tclapplication.object.HomeLandingBannerVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a product listing: the products, the paging counts, the sort options, an optional
 * top banner, and a redirection when the listing should open a deep link instead.
 */
public class MultipleProductResponse {
    @SerializedName("items")
    private List<MultipleProduct> multipleProducts;
    @SerializedName("_meta")
    private Meta meta;
    @SerializedName("sort_options")
    private List<SortOptions> sortOptions;
    @SerializedName("banner")
    private HomeLandingBannerVo banner;
    @SerializedName("redirection")
    private Redirection redirection;

    public List<MultipleProduct> getMultipleProducts() {
        return multipleProducts;
    }

    public Meta getMeta() {
        return meta;
    }

    public List<SortOptions> getSortOptions() {
        return sortOptions;
    }

    public HomeLandingBannerVo getBanner() {
        return banner;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    /**
     * Paging counts: pageCount is an int that defaults to 0, while totalCount stays a string, so a
     * total of "120" must be parsed before any arithmetic.
     */
    public static class Meta {
        @SerializedName("pageCount")
        private int pageCount;
        @SerializedName("totalCount")
        private String totalCount;

        public int getPageCount() {
            return pageCount;
        }

        public String getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Holds only the deeplink string read from the redirection object.
     */
    public static class Redirection {
        @SerializedName("deeplink")
        private String deeplink;

        public String getDeeplink() {
            return deeplink;
        }
    }
}
