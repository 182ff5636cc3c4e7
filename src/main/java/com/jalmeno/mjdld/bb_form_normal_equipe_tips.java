/*
 * An empty class: it declares no members and holds no state.
 */
package com.jalmeno.mjdld;

class bb_form_normal_equipe_tips {
}
