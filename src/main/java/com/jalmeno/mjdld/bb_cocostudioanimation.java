/*
 * Loads an animation group by path and reuses the resource manager's cached node when one exists.
 * A cached group whose reference count is zero gets its sheet reactivated before reuse. Cached and
 * new groups both gain one reference per call.
 */
package com.jalmeno.mjdld;

class bb_cocostudioanimation {
    public static c_sAnimationGroup g_LoadCocoStudioAnimation(String path) {
        c_ResourceNode node = bb_resource.g_resmanager.p_Find(path);
        if (node != null) {
            // a cached group nobody references any more needs its sheet reactivated
            if (node.m__refCount == 0) {
                bb_std_lang.as(c_sAnimationGroup.class, node).p_ReactiveSheet();
            }
            node.p_AddRef();
            return bb_std_lang.as(c_sAnimationGroup.class, node);
        }
        c_sAnimationGroup newNode = new c_sAnimationGroup().m_sAnimationGroup_new(path);
        newNode.p_AddRef();
        return newNode;
    }
}
