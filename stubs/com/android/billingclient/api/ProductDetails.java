// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing Library, not served by Maven Central).
// The stand-in store (BillingClient) builds one for each subscription of its catalogue that the app
// asks for; the members are what the app reads from an offered subscription.
package com.android.billingclient.api;

import java.util.List;

/** A product the store offers: its id, type, texts and, for a subscription, its offers. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    private ProductDetails(String productId, String productType, String title, String description,
                           List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    /** A subscription with one offer, whose token names the product, at one price. */
    static ProductDetails subscription(String productId, String title, String description, String price) {
        PricingPhases phases = new PricingPhases(java.util.Collections.singletonList(new PricingPhase(price)));
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, title, description,
                java.util.Collections.singletonList(new SubscriptionOfferDetails(productId + ":base", phases)));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The subscription's offers; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** One way to buy a subscription: the token that names it and its pricing phases. */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        private PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** A price as the store shows it, e.g. "299,00 ₽". */
    public static final class PricingPhase {
        private final String formattedPrice;

        private PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
