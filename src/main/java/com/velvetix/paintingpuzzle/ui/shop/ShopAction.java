/*
 * Lists the actions of a shop screen. BuyShop, HandlerPurchase, SetShopLoadingState and
 * RetryPurchase are value objects whose fields decide equals, hashCode and toString. Three marker
 * actions carry no data and are reached through a shared INSTANCE each. Constructors check every
 * object argument for null except BuyShop.num, which is the one field that may be null.
 */
package com.velvetix.paintingpuzzle.ui.shop;

import android.content.Context;

import androidx.core.RetryData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions for the shop screen. ClearResult, ClearPurchaseResult and LoadShopList have no equals
 * override, so only their INSTANCE objects should be used.
 */
public interface ShopAction {
    final class ClearResult implements ShopAction {
        public static final ClearResult INSTANCE = new ClearResult();
    }

    final class ClearPurchaseResult implements ShopAction {
        public static final ClearPurchaseResult INSTANCE = new ClearPurchaseResult();
    }

    final class BuyShop implements ShopAction {
        /**
         * The constructor rejects a null goodsId, so hashCode can call goodsId.hashCode() without
         * a guard.
         */
        public final String goodsId;

        public final int type;

        /**
         * Boxed and not checked for null, so a purchase may be built with no quantity; equals and
         * hashCode both cope with null here.
         */
        public final Integer num;

        public BuyShop(String goodsId, int type, Integer num) {
            Intrinsics.checkNotNullParameter(goodsId, "goodsId");
            this.goodsId = goodsId;
            this.type = type;
            this.num = num;
        }

        public final String getGoodsId() {
            return goodsId;
        }

        public final Integer getNum() {
            return num;
        }

        public final int getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BuyShop)) return false;
            BuyShop other = (BuyShop)o;

            if (!Intrinsics.areEqual(goodsId, other.goodsId)) return false;
            if (type != other.type) return false;
            // areEqual treats two null quantities as equal and null against any number as
            // different.
            if (!Intrinsics.areEqual(num, other.num)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = goodsId.hashCode();
            result = 31 * result + type;
            // A null num adds 0; for example goodsId "a" (97), type 2 and num null give (97*31 +
            // 2)*31 + 0 = 93279.
            result = 31 * result + (num == null ? 0 : num.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "BuyShop(goodsId=" + goodsId + ", type=" + type + ", num=" + num + ")";
        }
    }

    final class HandlerPurchase implements ShopAction {
        /**
         * Declared as Object, so any non-null value is accepted; equality and hash use that
         * object's own equals and hashCode.
         */
        public final Object sku;

        /**
         * Holds the caller's Context, so the action keeps that Context reachable while the action
         * exists.
         */
        public final Context context;

        public final int type;

        public HandlerPurchase(Object sku, Context context, int type) {
            // Both references go through Intrinsics.checkNotNullParameter before assignment; type is a plain int.
            Intrinsics.checkNotNullParameter(sku, "sku");
            Intrinsics.checkNotNullParameter(context, "context");
            this.sku = sku;
            this.context = context;
            this.type = type;
        }

        public final Context getContext() {
            return context;
        }

        public final Object getSku() {
            return sku;
        }

        public final int getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HandlerPurchase)) return false;
            HandlerPurchase other = (HandlerPurchase)o;

            if (!Intrinsics.areEqual(sku, other.sku)) return false;
            if (!Intrinsics.areEqual(context, other.context)) return false;
            // All three fields must match; two actions for the same sku from different Context
            // objects are not equal.
            if (type != other.type) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines sku, context and type in that order with the factor 31; sku and context are
            // non-null because the constructor checked them.
            int result = sku.hashCode();
            result = 31 * result + context.hashCode();
            result = 31 * result + type;
            return result;
        }

        @Override
        public String toString() {
            // Prints the sku and Context objects through their own toString methods.
            return "HandlerPurchase(sku=" + sku + ", context=" + context + ", type=" + type + ")";
        }
    }

    final class SetShopLoadingState implements ShopAction {
        public final boolean state;

        public SetShopLoadingState(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SetShopLoadingState)) return false;
            SetShopLoadingState other = (SetShopLoadingState)o;

            if (state != other.state) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // true gives 1 and false gives 0, in line with equals, which compares only state.
            return state ? 1 : 0;
        }

        @Override
        public String toString() {
            // The label is SetLoadingState rather than the class name, the same text
            // LuckyAction.SetLuckyLoadingState prints.
            return "SetLoadingState(state=" + state + ")";
        }
    }

    final class LoadShopList implements ShopAction {
        public static final LoadShopList INSTANCE = new LoadShopList();
    }

    /**
     * Wraps a RetryData value. Equality and hash come from retryData, which must be non-null for
     * hashCode.
     */
    final class RetryPurchase implements ShopAction {
        /**
         * The constructor requires this value to be non-null.
         */
        public final RetryData retryData;

        public RetryPurchase(RetryData retryData) {
            Intrinsics.checkNotNullParameter(retryData, "retryData");
            this.retryData = retryData;
        }

        public final RetryData getRetryData() {
            return retryData;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RetryPurchase)) return false;
            RetryPurchase other = (RetryPurchase)o;

            if (!Intrinsics.areEqual(retryData, other.retryData)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return retryData.hashCode();
        }

        @Override
        public String toString() {
            // The printed form depends on RetryData's own toString.
            return "RetryPurchase(retryData=" + retryData + ")";
        }
    }
}
