/*
 * Holds a float value, an animation node and a key-frame array for moving a bone; the constructor
 * starts the array empty rather than null.
 */
package com.jalmeno.mjdld;

class c_sMoveBoneData{
    float m_dl=.000000f;
    c_sAnimationObjectNode m_animationObject=null;
    c_sKeyFrame[] m_keyFrameList=null;
    c_sMoveBoneData(){
        m_keyFrameList=new c_sKeyFrame[0];
    }
    public final c_sMoveBoneData m_sMoveBoneData_new(){
        return this;
    }
}
