/*
 * An empty package-private class with no fields or methods.
 */
package com.jalmeno.mjdld;

class bb_alert_buy_count {
}
