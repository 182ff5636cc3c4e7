/*
 * Keeps a shared HTTP agent manager in a static field.
 */
package com.jalmeno.mjdld;

class bb_httpagent {
    static c_sHttpAgentManager g_HttpAgentManager;
}
