/*
 * Returns the bitmap font node cached in the resource manager for path, or constructs a new one.
 * Either way its reference count is raised once per call.
 */
package com.jalmeno.mjdld;

class bb_bitmaplabel {
    public static c_ResourceNodeBMFont g_LoadBMFont(String path) {
        c_ResourceNode node = bb_resource.g_resmanager.p_Find(path);
        if (node != null) {
            node.p_AddRef();
            return bb_std_lang.as(c_ResourceNodeBMFont.class, node);
        }
        c_ResourceNodeBMFont newNode = new c_ResourceNodeBMFont().m_ResourceNodeBMFont_new(path);
        newNode.p_AddRef();
        return newNode;
    }
}
