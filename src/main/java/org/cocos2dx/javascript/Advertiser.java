/*
 * The two reward ad providers, in declaration order.
 */
package org.cocos2dx.javascript;

/** The reward video ad provider that JS picks with InstantAppActivity.SetAdvertiser. */
public enum Advertiser {
    TapAD,
    GroMore
}
