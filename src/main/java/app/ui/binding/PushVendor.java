/*
 * Six fixed constants; ordinal values follow declaration order.
 */
package app.ui.binding;

public enum PushVendor {
    HUAWEI,
    MEIZU,
    FCM,
    OPPO,
    VIVO,
    OTHER
}
