/*
 * An empty class: it declares no members and holds no state.
 */
package com.jalmeno.mjdld;

class bb_alert_sale_sure {
}
