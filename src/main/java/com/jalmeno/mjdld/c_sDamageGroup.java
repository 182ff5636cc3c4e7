/*
 * Builds a floating number from digit frames of a sprite sheet. Colour code 0 to 3 picks the
 * green, red, gold or yellow digit set. Each character becomes its own image, spaced evenly and
 * centred on the group's origin, with an optional marker image at the left edge. Every image made
 * is kept in a list so ImgTransAlpha can fade them all together.
 */
package com.jalmeno.mjdld;

class c_sDamageGroup extends c_sGroup{
    int m_num_width=0;
    c_List38 m_RankNumImgList=new c_List38().m_List_new();
    public final c_sDamageGroup m_sDamageGroup_new(){
        super.m_sGroup_new();
        return this;
    }
    public final int p_CreateImgByInt(c_sObject t__father,c_sSpriteSheet t__res,int t__x,int t__y,int t__damage,int t__color,boolean t__iscrit,boolean t__isanger){
        String t_color_name="";
        if(t__color==0){
            t_color_name="numbergreen";
        }else{
            if(t__color==1){
                t_color_name="numberred";
            }else{
                if(t__color==2){
                    t_color_name="numbergold";
                }else{
                    if(t__color==3){
                        t_color_name="numberyellow";
                    }
                }
            }
        }
        p_Create12(t__father,t__x,t__y);
        // The digit width from the sheet sets the spacing between characters.
        m_num_width=bb_.g_GetImgWidth((c_sObject)(this),t__res,t_color_name,8);
        float t_imgx=0.0f;
        String t_text=String.valueOf(t__damage);
        // Positive values get a leading plus. Negatives already start with a minus from valueOf,
        // and zero has no sign.
        if(t__damage>0){
            t_text="+"+t_text;
        }
        float t_len=(float)t_text.length();
        for(int t_i=0;t_i<t_len;t_i=t_i+1){
            int t_imgId=0;
            // A leading sign uses frame 10, and a digit uses its own value as the frame, since '0'
            // is character 48.
            if(t_i==0 && (t_text.charAt(t_i)=='-' || t_text.charAt(t_i)=='+')){
                t_imgId=10;
            }else{
                t_imgId=(int)t_text.charAt(t_i)-48;
            }
            c_sImage t_img=new c_sImage().m_sImage_new();
            t_img.p_Create5((c_sObject)(this),0,0,t__res,t_color_name,t_imgId,false);
            if(t_len>0.0f){
                // Positions centre the string: for "+25" with width 20, the length of 3 gives x
                // values of -30, -10 and 10.
                t_imgx=(float)m_num_width*(((float)t_i-t_len/2.0f));
            }
            t_img.p_X2(t_imgx);
            t_img.p_SetHandle3(9);
            m_RankNumImgList.p_AddLast38(t_img);
        }
        if(t__iscrit){
            c_sImage t_img2=new c_sImage().m_sImage_new();
            // The marker sits at -length/2 times the width, which is -30 in the example above.
            // Crit takes precedence, and anger adds a marker only when crit is false.
            t_img2.p_Create5((c_sObject)(this),(int)((float)(-t_len/2.0f*(float)m_num_width)),0,t__res,"crit",0,false);
            t_img2.p_SetHandle3(5);
            m_RankNumImgList.p_AddLast38(t_img2);
        }else{
            if(t__isanger){
                c_sImage t_img3=new c_sImage().m_sImage_new();
                t_img3.p_Create5((c_sObject)(this),(int)((float)(-t_len/2.0f*(float)m_num_width)),0,t__res,"crit",0,false);
                t_img3.p_SetHandle3(5);
                m_RankNumImgList.p_AddLast38(t_img3);
            }
        }
        return 0;
    }
    public final int p_ImgTransAlpha(float t__alpha,int t__tick){
        // Fades every stored image toward the same alpha over the same tick count.
        c_Enumerator29 t_=m_RankNumImgList.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sImage t_n=t_.p_NextObject();
            t_n.p_TransAlpha(t__alpha,t__tick,true);
        }
        return 0;
    }
}
