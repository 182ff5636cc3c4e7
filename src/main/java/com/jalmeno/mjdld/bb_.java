/*
 * Holds program-wide startup code and text helpers. bbInit assigns defaults to static fields
 * spread across many holder classes. It nulls device and scene slots and builds fresh singletons
 * such as the resource manager, display, tween pool, tween equations, touch, HTTP agent manager,
 * font manager and particle pool. bbMain then stores a new c_sGameApp in bb_base_scene.g_game. The
 * remaining static methods are stateless formatters and checks for numbers, durations and resource
 * folders.
 */
package com.jalmeno.mjdld;

class bb_ {
    /**
     * Each call assigns new instances to the singleton fields, so calling it again drops whatever
     * state the previous objects held. The input, audio and app device fields start null. The
     * audio one is set later through bb_audio.g_SetAudioDevice, and the bb_app wrappers
     * dereference their device without a null check.
     */
    public static int bbInit() {
        bb_graphics.g_DisplayMatrix = null;
        bb_graphics.g_context_offsetx = 0.0f;
        bb_graphics.g_context_offsety = 0.0f;
        bb_graphics.g_context = null;
        bb_input.g_device = null;
        bb_audio.g_device = null;
        bb_app.g_device = null;
        bb_base_scene.g_game = null;
        c_Image.m_DefaultFlags = 0;
        bb_resource.g_resmanager = (new c_ResourceManager()).m_ResourceManager_new();
        bb_graphics.g_nativefontname = "";
        bb_graphics.g_nativefontsize = 0;
        bb_graphics.g_nativefontbold = 0;
        bb_graphics.g_nativefontoutline = 0;
        bb_graphics.g_nativefontheight = 0;
        bb_inputfield.g__InputFieldList = (new c_List2()).m_List_new();
        bb_graphics.g_renderDevice = null;
        bb_display.g_Display = (new c_sDisplay()).m_sDisplay_new();
        bb_base_scene.g_liveupdate = null;
        g_print_index = 0;
        bb_base_scene.g_gmarket = null;
        bb_audio.g_audio_last_index = 0;
        bb_tween.g_TweenPool = (new c_sTweenPool()).m_sTweenPool_new();
        c_Tween.m_Linear = (new c_TweenEquationCallLinear()).m_TweenEquationCallLinear_new();
        bb_graphics.g__tmpColor = (new c_Color()).m_Color_new5();
        bb_font.g__fontAliasMap = (new c_StringMap3()).m_StringMap_new();
        bb_font.g__fontAliasImageFontSize = 1.0f;
        bb_font.g__fontColorMap = (new c_IntMap2()).m_IntMap_new();
        c_Deque.m_NIL = null;
        bb_font.g__fontAliasImage = null;
        bb_base_scene.g_gamenet = null;
        bb_base_scene.g_baseCfgInfo = null;
        bb_base_scene.g_baseRes = null;
        c_JSONToken.m_reusableToken = (new c_JSONToken()).m_JSONToken_new(-1, null);
        c_Deque2.m_NIL = null;
        c_Tween.m_Sine = (new c_TweenEquationSine()).m_TweenEquationSine_new();
        c_Tween.m_Quad = (new c_TweenEquationQuad()).m_TweenEquationQuad_new();
        c_Tween.m_Cubic = (new c_TweenEquationCubic()).m_TweenEquationCubic_new();
        c_Tween.m_Quart = (new c_TweenEquationQuart()).m_TweenEquationQuart_new();
        c_Tween.m_Quint = (new c_TweenEquationQuint()).m_TweenEquationQuint_new();
        c_Tween.m_Expo = (new c_TweenEquationExpo()).m_TweenEquationExpo_new();
        c_Tween.m_Circ = (new c_TweenEquationCirc()).m_TweenEquationCirc_new();
        c_Tween.m_Elastic = (new c_TweenEquationElastic()).m_TweenEquationElastic_new();
        c_Tween.m_Back = (new c_TweenEquationBack()).m_TweenEquationBack_new();
        c_Tween.m_Bounce = (new c_TweenEquationBounce()).m_TweenEquationBounce_new();
        bb_base_form.g_base_form_global = (new c_gFormGlobal()).m_gFormGlobal_new();
        // The seed is the fixed value 1234 on each init, not derived from the clock.
        bb_random.g_Seed = 1234;
        bb_touch.g_Touch = (new c_sTouch()).m_sTouch_new();
        bb_httpagent.g_HttpAgentManager = (new c_sHttpAgentManager()).m_sHttpAgentManager_new();
        c_Stack.m_NIL = "";
        bb_base_scene.g_gamerecord = null;
        bb_display.g_global_blend_mode = 0;
        bb_base_scene.g_basePublic = null;
        bb_font.g__fontManager = (new c_FontBaseManager()).m_FontBaseManager_new();
        // Six slots, each starting at -1.
        bb_form_package.g_item_data_arr = new int[]{-1, -1, -1, -1, -1, -1};
        c_sProgressBar.m_NUMBERSTYLE_INT = 0;
        bb_base_alert.g_popup_manager = null;
        bb_color.g_Colors = (new c_Color()).m_Color_new(255.0f, 255.0f, 255.0f, 1.0f);
        bb_form_hero_setposition.g_equip_position_arr = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
        bb_game_loading.g_loading_bg_idx = -1;
        c_sSlider.m_NUMBERSTYLE_INT = 0;
        // The three button style constants 1, 2 and 4 each occupy a distinct bit.
        c_sButton.m_STYLE_DARK = 1;
        c_sButton.m_STYLE_ZOOMOUT = 2;
        c_sButton.m_STYLE_ZOOMIN = 4;
        bb_form_package.g_is_package_first = false;
        bb_particle.g_ParticlePool = (new c_sParticlePool()).m_sParticlePool_new();
        // Three separate vector objects are created, so these emitter fields never alias one
        // another.
        c_sParticleEmitter.m__tmp = (new c_sParticleVector()).m_sParticleVector_new2();
        c_sParticleEmitter.m__radial = (new c_sParticleVector()).m_sParticleVector_new2();
        c_sParticleEmitter.m__tangential = (new c_sParticleVector()).m_sParticleVector_new2();
        return 0;
    }

    /**
     * Creates the game app, stores it in bb_base_scene.g_game and returns 0.
     */
    public static int bbMain() {
        bb_base_scene.g_game = (new c_sGameApp()).m_sGameApp_new();
        return 0;
    }

    /**
     * Returns 0 without using text, so nothing is printed.
     */
    public static int g_DPrint(String text) {
        return 0;
    }

    static int g_print_index;

    /**
     * Formats value with a fixed number of fractional digits, keeping leading zeros: 0.05 with 2
     * decimals gives "0.05". The integer part is truncated toward zero, not rounded, except for a
     * carry when the fraction rounds up to a whole unit.
     */
    public static String g_Float2String(float value, int decimals) {
        int idx;
        String result = "";
        int[] powers = new int[]{1, 10, 100, 1000, 10000, 100000};
        // With zero decimals the int cast truncates toward zero, with no rounding and no decimal
        // point: 2.7 gives "2" and -2.7 gives "-2".
        if (decimals == 0) {
            result = String.valueOf((int) value);
        } else {
            int digits;
            // Precision is capped at five digits because powers ends at 100000. A negative
            // decimals value would index powers out of range and throw.
            if (decimals > 5) {
                digits = 5;
            } else {
                digits = decimals;
            }
            float magnitude = Math.abs(value);
            int intPart = (int) magnitude;
            // Adding 0.5 before the int cast rounds the scaled fraction half up.
            int fraction = (int) ((((float) powers[digits]) * (magnitude - ((float) intPart))) + 0.5f);
            // Carry example: 2.999 with 2 decimals gives intPart 2 and fraction (int)(99.9 + 0.5)
            // = 100. That reaches powers[2], so the values become 3 and 0, printed as "3.00".
            if (fraction >= powers[digits]) {
                intPart++;
                fraction -= powers[digits];
            }
            // The minus sign is written only when something nonzero remains: -0.001 with 2
            // decimals rounds to fraction 0 and prints "0.00", not "-0.00".
            result = ((value < 0.0f && (intPart != 0 || fraction != 0)) ? "-" : "") + String.valueOf(intPart) + ".";
            idx = digits;
            // emit the fractional digits from most to least significant
            while (idx > 0) {
                // Dividing by the next lower power keeps leading zeros: fraction 7 with 3 digits
                // yields 0, then 0, then 7, giving "007".
                int digit = fraction / powers[idx - 1];
                result = result + String.valueOf(digit);
                fraction -= powers[idx - 1] * digit;
                idx--;
            }
        }
        return result;
    }

    /**
     * Values of 100000 and up are shown in whole units of 10000 with a "W" suffix, truncated:
     * 123456 gives "12W", while 99999 stays "99999". Negative values always take the plain branch.
     */
    public static String g_GameInt2String(int value) {
        String text;
        if (value < 100000) {
            text = String.valueOf(value);
        } else {
            text = String.valueOf(value / 10000) + "W";
        }
        return text;
    }

    /**
     * Only sheet is used and it must not be null; father is ignored.
     */
    public static int g_GetImgWidth(c_sObject father, c_sSpriteSheet sheet, String imageGroup, int imageId) {
        return sheet.p_GetWidth(imageGroup, imageId);
    }

    /**
     * 0 maps to the low folder and 1 to the standard one. Any other value, negatives included,
     * maps to the high one.
     */
    public static String g_GetResLevelDir(int resLevel) {
        String dir;
        if (resLevel == 0) {
            dir = "LOW_RES/";
        } else if (resLevel == 1) {
            dir = "STD_RES/";
        } else {
            dir = "HIGH_RES/";
        }
        return dir;
    }

    /**
     * True only for a non-empty string made wholly of ASCII digits 0 to 9. Signs, spaces, decimal
     * points and non-ASCII digits give false, and null throws when length() is called.
     */
    public static boolean g_IsNumString(String text) {
        boolean result = false;
        int index = 0;
        if (text.length() != 0) {
            while (index < text.length()) {
                if (text.charAt(index) < '0' || text.charAt(index) > '9') {
                    return result;
                }
                index++;
            }
            result = true;
        }
        return result;
    }

    /**
     * Builds a relative-age label. Only counts strictly above 86400 take the day branch, so
     * exactly 86400 falls through and reads as 24 hours. From 60 days up, and for any negative
     * input, the same fixed text is returned; 30 to 59 days share a one-month text, and fewer days
     * are shown as a count. Under a day only the largest nonzero unit is shown: 3725 seconds gives
     * hour 1, and the minutes are dropped.
     */
    public static String g_Sec2DayString(int seconds) {
        String str;
        if (seconds > 86400) {
            int days = seconds / 86400;
            if (days >= 60) {
                str = "很久很久以前";
            } else if (days >= 30) {
                str = "1个月以前";
            } else {
                str = "超过" + String.valueOf(days) + "天";
            }
        } else if (seconds < 0) {
            str = "很久很久以前";
        } else {
            int sec = seconds % 60;
            int min = seconds / 60 % 60;
            int hour = seconds / 3600;
            if (hour > 0) {
                str = String.valueOf(hour) + "小时以前";
            } else if (min > 0) {
                str = String.valueOf(min) + "分钟以前";
            } else {
                str = String.valueOf(sec) + "秒以前";
            }
        }
        return str;
    }

    /**
     * Uses the same day cut-off as g_Sec2DayString, but 30 days or more collapse into one text,
     * and negative input gives a dashed placeholder. Below the cut-off each part is zero-padded to
     * two digits: 3725 gives "01:02:05", and exactly 86400 gives "24:00:00".
     */
    public static String g_Sec2TimeString(int seconds) {
        String str;
        if (seconds > 86400) {
            int days = seconds / 86400;
            if (days >= 30) {
                str = "超过1个月";
            } else {
                str = "超过" + String.valueOf(days) + "天";
            }
        } else if (seconds < 0) {
            str = "--:--:--";
        } else {
            int sec = seconds % 60;
            int min = seconds / 60 % 60;
            int hour = seconds / 3600;
            String strSec;
            String strMin;
            String strHour;
            if (sec < 10) {
                strSec = "0" + String.valueOf(sec);
            } else {
                strSec = String.valueOf(sec);
            }
            if (min < 10) {
                strMin = "0" + String.valueOf(min);
            } else {
                strMin = String.valueOf(min);
            }
            if (hour < 10) {
                strHour = "0" + String.valueOf(hour);
            } else {
                strHour = String.valueOf(hour);
            }
            str = strHour + ":" + strMin + ":" + strSec;
        }
        return str;
    }

    /**
     * Returns 0 without using text or flag.
     */
    public static int g_WriteLog(String text, boolean flag) {
        return 0;
    }
}
