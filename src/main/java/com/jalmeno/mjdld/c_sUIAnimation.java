/*
 * Drives a keyframe animation over the tagged nodes of a layer. p_Update3 measures elapsed time
 * from a start timer stored on the layer, turns it into a frame index, and does three things for
 * each action. It looks up the node whose tag matches. It finds the pair of keyframes around the
 * index. It then tweens position, rotation, color, opacity and scale between them. Y values pass
 * through p_AdjustY, and in fixWithHigh mode positions are multiplied by the parent UI's
 * contentScale after being set. m_parent is read on every action, so it must be set before
 * updating.
 */
package com.jalmeno.mjdld;

class c_sUIAnimation {
    String m_name = "";
    boolean m_loop = false;
    /**
     * Length of one frame; p_Update3 multiplies it by 1000 to get a frame length in the units of
     * the display's update timer.
     */
    float m_unittime = 0.0f;
    c_sUI m_parent = null;
    c_List24 m_actionList = null;
    /**
     * Number of frames in one loop cycle; read only when m_loop is true.
     */
    int m_maxframe = 0;

    public final c_sUIAnimation m_sUIAnimation_new() {
        return this;
    }

    // Flips a y position into the parent's coordinate system.
    public final float p_AdjustY(c_sObject t_target, float t_y) {
        // With no parent, or a parent whose type is not 0, y is simply negated. A type-0 parent
        // measures y down from its content height. In fixWithHigh mode that height is first
        // divided by contentScale, because the caller later multiplies y by contentScale. Example:
        // height 200, scale 2, y 30 gives 100 - 30 = 70, which becomes 140 = 200 - 2*30.
        if (t_target.p_Parent() == null) {
            t_y = -t_y;
        } else if (t_target.p_Parent().m__type == 0) {
            if (this.m_parent.m__fixWithHigh) {
                t_y = (t_target.p_Parent().p_ContentHeight() * (1.0f / this.m_parent.m_contentScale)) - t_y;
            } else {
                t_y = t_target.p_Parent().p_ContentHeight() - t_y;
            }
        } else {
            t_y = -t_y;
        }
        return t_y;
    }

    public final void p_Update3(c_sLayer t_target, int t_start_timer) {
        // Does nothing unless the animation has actions and the layer has at least one tagged
        // object.
        if (this.m_actionList != null && t_target.m__uia_tag_object_list != null && t_target.m__uia_tag_object_list.p_Count() != 0) {
            int t_currentTime;
            c_sUIAnimationFrame t_lastframe = null;
            c_sUIAnimationFrame t_nextframe = null;
            // Passing -1 restarts playback from frame 0 by stamping the current timer on the
            // layer. Any other value keeps the start timer already stored there; the argument
            // itself is never stored.
            if (t_start_timer == -1) {
                t_target.m__uia_startTimer = bb_display.g_Display.m__updateTimer;
            }
            float t_framePiece = this.m_unittime * 1000.0f;
            // Looping wraps elapsed time to one cycle. Example: unittime 0.1 gives a 100-unit
            // frame; with 10 frames the cycle is 1000, so 2350 elapsed becomes 350, which is frame
            // 3. Without looping, time keeps growing and later frames hold the last keyframe.
            if (this.m_loop) {
                t_currentTime = (int) ((bb_display.g_Display.m__updateTimer - t_target.m__uia_startTimer) % (((float) this.m_maxframe) * t_framePiece));
            } else {
                t_currentTime = bb_display.g_Display.m__updateTimer - t_target.m__uia_startTimer;
            }
            // Truncating division picks the frame the current time falls in.
            int t_frameIndex = (int) (((float) t_currentTime) / t_framePiece);
            c_TweenEquationCall t_tweenFun = null;
            c_sObject t_targetnode;
            for (c_Node38 t_node = this.m_actionList.p__Begin(); t_node != null; t_node = t_node.p__Next()) {
                t_targetnode = t_target.m__uia_tag_object_list.p_Get2(t_node.m__data.m_ActionTag);
                this.m_parent.m__actionTagMap.p_Get2(t_node.m__data.m_ActionTag);
                if (t_targetnode != null) {
                    c_Node39 t_framenode = t_node.m__data.m_frameList.p__Begin();
                    // Walks the keyframes in list order to find the pair around the frame index.
                    // With keyframes 0, 5 and 10, index 7 stops at 5→10. Index 12 reaches the last
                    // keyframe, where next equals last, so that frame is held. An index before the
                    // first keyframe also holds the first.
                    while (true) {
                        if (t_framenode == null) {
                            break;
                        }
                        t_lastframe = t_framenode.m__data;
                        if (t_framenode.p__Next() != null) {
                            t_nextframe = t_framenode.p__Next().m__data;
                        } else {
                            t_nextframe = t_lastframe;
                        }
                        // This can only trigger on the first keyframe, since the walk moves on
                        // only when the index has reached the next keyframe.
                        if (t_frameIndex < t_lastframe.m_frameid) {
                            t_nextframe = t_lastframe;
                            break;
                        } else if (t_frameIndex < t_nextframe.m_frameid || t_nextframe == t_lastframe) {
                            break;
                        } else {
                            t_framenode = t_framenode.p__Next();
                        }
                    }
                    // Interpolation runs only between two different keyframes. Each property is
                    // called as (time into segment, start value, change, segment length). Example:
                    // keyframes 5→10, frame length 100, time 700 gives t=200 and d=500, so a
                    // linear x from 10 to 60 yields 30.
                    if (t_nextframe != t_lastframe) {
                        float t_frameLength = ((float) (t_nextframe.m_frameid - t_lastframe.m_frameid)) * t_framePiece;
                        float t_frameBegin = ((float) t_lastframe.m_frameid) * t_framePiece;
                        // Tween codes 0–27 select an easing curve, going through the families in
                        // order. Each family has in, out and in-out variants, except Elastic and
                        // Back, which have fewer.
                        int t_tweenType = t_lastframe.m_tweenType;
                        if (t_tweenType == 0) {
                            t_tweenFun = c_Tween.m_Linear;
                        } else if (t_tweenType == 1) {
                            t_tweenFun = c_Tween.m_Sine.m_EaseIn;
                        } else if (t_tweenType == 2) {
                            t_tweenFun = c_Tween.m_Sine.m_EaseOut;
                        } else if (t_tweenType == 3) {
                            t_tweenFun = c_Tween.m_Sine.m_EaseInOut;
                        } else if (t_tweenType == 4) {
                            t_tweenFun = c_Tween.m_Quad.m_EaseIn;
                        } else if (t_tweenType == 5) {
                            t_tweenFun = c_Tween.m_Quad.m_EaseOut;
                        } else if (t_tweenType == 6) {
                            t_tweenFun = c_Tween.m_Quad.m_EaseInOut;
                        } else if (t_tweenType == 7) {
                            t_tweenFun = c_Tween.m_Cubic.m_EaseIn;
                        } else if (t_tweenType == 8) {
                            t_tweenFun = c_Tween.m_Cubic.m_EaseOut;
                        } else if (t_tweenType == 9) {
                            t_tweenFun = c_Tween.m_Cubic.m_EaseInOut;
                        } else if (t_tweenType == 10) {
                            t_tweenFun = c_Tween.m_Quart.m_EaseIn;
                        } else if (t_tweenType == 11) {
                            t_tweenFun = c_Tween.m_Quart.m_EaseOut;
                        } else if (t_tweenType == 12) {
                            t_tweenFun = c_Tween.m_Quart.m_EaseInOut;
                        } else if (t_tweenType == 13) {
                            t_tweenFun = c_Tween.m_Quint.m_EaseIn;
                        } else if (t_tweenType == 14) {
                            t_tweenFun = c_Tween.m_Quint.m_EaseOut;
                        } else if (t_tweenType == 15) {
                            t_tweenFun = c_Tween.m_Quint.m_EaseInOut;
                        } else if (t_tweenType == 16) {
                            t_tweenFun = c_Tween.m_Expo.m_EaseIn;
                        } else if (t_tweenType == 17) {
                            t_tweenFun = c_Tween.m_Expo.m_EaseOut;
                        } else if (t_tweenType == 18) {
                            t_tweenFun = c_Tween.m_Expo.m_EaseInOut;
                        } else if (t_tweenType == 19) {
                            t_tweenFun = c_Tween.m_Circ.m_EaseIn;
                        } else if (t_tweenType == 20) {
                            t_tweenFun = c_Tween.m_Circ.m_EaseOut;
                        } else if (t_tweenType == 21) {
                            t_tweenFun = c_Tween.m_Circ.m_EaseInOut;
                        } else if (t_tweenType == 22) {
                            t_tweenFun = c_Tween.m_Elastic.m_EaseInOut;
                        } else if (t_tweenType == 23) {
                            t_tweenFun = c_Tween.m_Back.m_EaseOut;
                        } else if (t_tweenType == 24) {
                            t_tweenFun = c_Tween.m_Back.m_EaseInOut;
                        } else if (t_tweenType == 25) {
                            t_tweenFun = c_Tween.m_Bounce.m_EaseIn;
                        } else if (t_tweenType == 26) {
                            t_tweenFun = c_Tween.m_Bounce.m_EaseOut;
                        } else if (t_tweenType == 27) {
                            t_tweenFun = c_Tween.m_Bounce.m_EaseInOut;
                        }
                        t_targetnode.p_X2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, (float) t_lastframe.m_positionx, (float) (t_nextframe.m_positionx - t_lastframe.m_positionx), t_frameLength));
                        t_targetnode.p_Y2(p_AdjustY(t_targetnode, t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, (float) t_lastframe.m_positiony, (float) (t_nextframe.m_positiony - t_lastframe.m_positiony), t_frameLength)));
                        t_targetnode.p_Angle(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, t_lastframe.m_rotation, t_nextframe.m_rotation - t_lastframe.m_rotation, t_frameLength));
                        // Keyframe color and opacity are stored as 0–255 and scaled to the 0–1
                        // range the node setters take.
                        t_targetnode.p_Red2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, (float) t_lastframe.m_colorr, (float) (t_nextframe.m_colorr - t_lastframe.m_colorr), t_frameLength) / 255.0f);
                        t_targetnode.p_Green2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, (float) t_lastframe.m_colorg, (float) (t_nextframe.m_colorg - t_lastframe.m_colorg), t_frameLength) / 255.0f);
                        t_targetnode.p_Blue2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, (float) t_lastframe.m_colorb, (float) (t_nextframe.m_colorb - t_lastframe.m_colorb), t_frameLength) / 255.0f);
                        t_targetnode.p_Alpha2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, (float) t_lastframe.m_opacity, (float) (t_nextframe.m_opacity - t_lastframe.m_opacity), t_frameLength) / 255.0f);
                        t_targetnode.p_ScaleX2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, t_lastframe.m_scalex, t_nextframe.m_scalex - t_lastframe.m_scalex, t_frameLength));
                        t_targetnode.p_ScaleY2(t_tweenFun.p_Call(((float) t_currentTime) - t_frameBegin, t_lastframe.m_scaley, t_nextframe.m_scaley - t_lastframe.m_scaley, t_frameLength));
                        // Scaling reads back the position just set. p_AdjustY's division by
                        // contentScale is what keeps y correct after this multiplication.
                        if (this.m_parent.m__fixWithHigh) {
                            t_targetnode.p_X2(t_targetnode.p_X() * this.m_parent.m_contentScale);
                            t_targetnode.p_Y2(t_targetnode.p_Y() * this.m_parent.m_contentScale);
                        }
                    } else {
                        // The hold branch copies the keyframe's values exactly: before the first
                        // keyframe, at or past the last one, or when only one keyframe exists.
                        t_targetnode.p_X2(t_lastframe.m_positionx);
                        t_targetnode.p_Y2(p_AdjustY(t_targetnode, t_lastframe.m_positiony));
                        t_targetnode.p_Angle(t_lastframe.m_rotation);
                        t_targetnode.p_Red2(((float) t_lastframe.m_colorr) / 255.0f);
                        t_targetnode.p_Green2(((float) t_lastframe.m_colorg) / 255.0f);
                        t_targetnode.p_Blue2(((float) t_lastframe.m_colorb) / 255.0f);
                        t_targetnode.p_Alpha2(((float) t_lastframe.m_opacity) / 255.0f);
                        t_targetnode.p_ScaleX2(t_lastframe.m_scalex);
                        t_targetnode.p_ScaleY2(t_lastframe.m_scaley);
                        if (this.m_parent.m__fixWithHigh) {
                            t_targetnode.p_X2(t_targetnode.p_X() * this.m_parent.m_contentScale);
                            t_targetnode.p_Y2(t_targetnode.p_Y() * this.m_parent.m_contentScale);
                        }
                    }
                }
            }
        }
    }
}
