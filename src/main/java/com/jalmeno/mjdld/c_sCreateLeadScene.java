/*
 * Drives the character creation screen. Adding the scene queues its layout, background and
 * animation files. Only when that queue reports loaded does the UI get built, the name lists read
 * and a default sex and name chosen. Clicks are routed by the string tag on the sender: the sex
 * checkboxes and the mask toggle sex, the dice image rerolls the name, and the enter button sends
 * a create request. Creation then chains server replies, so a successful create asks for all
 * properties and success there changes scene, while any failure clears the waiting state so the
 * player can try again.
 */
package com.jalmeno.mjdld;

class c_sCreateLeadScene extends c_sGameScene{
    c_sRectangle m_change_mask=null;
    c_sSprite m_aniliuxing=null;
    c_sSprite m_anilizi=null;
    c_sCocoStudioAnimation m_aniresfile=null;
    c_sImage m_imgBg=null;
    c_sLayer m_layerBg=null;
    String[] m_firstname=bb_std_lang.emptyStringArray;
    String[] m_lastname_male=bb_std_lang.emptyStringArray;
    String[] m_lastname_female=bb_std_lang.emptyStringArray;
    float m_bgScale=1.0f;
    c_sLayer m_layerUI=null;
    c_sTextfield m_leadname=null;
    c_sImage m_imgsaizi=null;
    /**
     * Index 0 is the male control and index 1 the female one in both arrays, and ChangeSex and the
     * load code rely on that order.
     */
    c_sCheckBox[] m_chkSex=new c_sCheckBox[2];
    c_sSprite[] m_imgSex=new c_sSprite[2];
    c_sButton m_btnEnterGame=null;
    c_sLayer m_layerMask=null;
    public final c_sCreateLeadScene m_sCreateLeadScene_new(){
        super.m_sGameScene_new();
        return this;
    }
    public final int p_OnSceneAddChild(){
        // Loading is asynchronous, so the scene is built later in OnSceneResourceQueueLoaded. The
        // JSON animation files queued here are the same ones the animation set adds during
        // loading.
        bb_resourcequeue.g_CreateResourceQueue(this,"createlead","CreateLead.json,fight_map/createleadbg.jpg,scene_ani/liuxing.json,scene_ani/lizi.json,scene_ani/nan_zhayan.json,scene_ani/nv.json",true);
        return 0;
    }
    public final int p_OnSceneDiscard(){
        // Each reference is discarded and nulled under a null check, so a discard before loading
        // finished, or a second discard, skips the pieces that do not exist.
        if(m_change_mask!=null){
            m_change_mask.p_Discard();
            m_change_mask=null;
        }
        if(m_aniliuxing!=null){
            m_aniliuxing.p_Discard();
            m_aniliuxing=null;
        }
        if(m_anilizi!=null){
            m_anilizi.p_Discard();
            m_anilizi=null;
        }
        if(m_aniresfile!=null){
            m_aniresfile.p_Discard();
            m_aniresfile=null;
        }
        if(m_imgBg!=null){
            m_imgBg.p_Discard();
            m_imgBg=null;
        }
        if(m_layerBg!=null){
            m_layerBg.p_Discard();
            m_layerBg=null;
        }
        return 0;
    }
    public final int p_OnSceneRender(){
        return 0;
    }
    public final int p_OnSceneUpdate(){
        return 0;
    }
    public final int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
        return 0;
    }
    /**
     * Starts false so that the first ChangeSex call, made during loading, flips it to male.
     */
    boolean m_ismale=false;
    int m_selectmale_X=0;
    int m_selectmale_Y=0;
    int m_selectfemale_X=0;
    int m_selectfemale_Y=0;
    int m_male_X=0;
    int m_male_Y=0;
    int m_female_X=0;
    int m_female_Y=0;
    public final int p_ChangeSex(boolean t__isstep){
        // The flag is flipped before anything else, so every branch below describes the newly
        // selected sex.
        m_ismale=!m_ismale;
        m_chkSex[0].p_Checked(m_ismale);
        m_chkSex[1].p_Checked(!m_ismale);
        int t_img_speed=0;
        // A zero duration makes the change instant, which the initial setup uses, while clicks
        // pass true for a 300 tick animation.
        if(t__isstep){
            t_img_speed=300;
        }
        if(m_ismale){
            // The selected side's layer gets z 2 so it draws above the other at z 1. Its sprite
            // returns to full size and colour while the other shrinks to 0.8 and is darkened to a
            // quarter brightness.
            m_layerUI.p_FindByName("layer_select_male",-2,0,0).p_Z2(2.0f);
            m_layerUI.p_FindByName("layer_select_female",-2,0,0).p_Z2(1.0f);
            m_imgSex[0].p_TransScale(1.0f,1.0f,t_img_speed,true);
            m_imgSex[0].p_TransColor(1.0f,1.0f,1.0f,t_img_speed);
            m_imgSex[1].p_TransScale(0.8f,0.8f,t_img_speed,true);
            m_imgSex[1].p_TransColor(0.25f,0.25f,0.25f,t_img_speed);
            // Particles are placed at the selected layer's position minus half the sprite width in
            // x and plus half its height in y. For example, a layer at (300,200) with a 120x160
            // sprite gives (240,280).
            m_anilizi.p_X2((float)m_selectmale_X-m_imgSex[0].m__width/2.0f);
            m_anilizi.p_Y2((float)m_selectmale_Y+m_imgSex[0].m__height/2.0f);
        }else{
            m_layerUI.p_FindByName("layer_select_male",-2,0,0).p_Z2(1.0f);
            m_layerUI.p_FindByName("layer_select_female",-2,0,0).p_Z2(2.0f);
            m_imgSex[1].p_TransScale(1.0f,1.0f,t_img_speed,true);
            m_imgSex[1].p_TransColor(1.0f,1.0f,1.0f,t_img_speed);
            m_imgSex[0].p_TransScale(0.8f,0.8f,t_img_speed,true);
            m_imgSex[0].p_TransColor(0.25f,0.25f,0.25f,t_img_speed);
            m_anilizi.p_X2((float)m_selectfemale_X-m_imgSex[1].m__width/2.0f);
            c_sSprite t_anilizi=m_anilizi;
            float t_female_y=(float)m_selectfemale_Y;
            t_anilizi.p_Y2(t_female_y+m_imgSex[1].m__height/2.0f);
        }
        return 0;
    }
    public final int p_RndName(c_sTextfield t__str){
        // Seed from the current time of day in milliseconds
        bb_random.g_Seed=NativeTime.GetHour()*60*60*1000+NativeTime.GetMinute()*60*1000+NativeTime.GetSecond()*1000+NativeTime.GetMillisecond();
        // Indexes come from truncating a random float between zero and the list length. The first
        // part is shared, and the second comes from the list for the current sex, so m_ismale must
        // already be set for the name to match.
        int t_idx1=(int)(bb_random.g_Rnd2(0.0f,(float)(bb_std_lang.length(m_firstname))));
        int t_idx2=0;
        if(m_ismale){
            t_idx2=(int)(bb_random.g_Rnd2(0.0f,(float)(bb_std_lang.length(m_lastname_male))));
            t__str.p_Text2(m_firstname[t_idx1]+m_lastname_male[t_idx2]);
        }else{
            t_idx2=(int)(bb_random.g_Rnd2(0.0f,(float)(bb_std_lang.length(m_lastname_female))));
            t__str.p_Text2(m_firstname[t_idx1]+m_lastname_female[t_idx2]);
        }
        return 0;
    }
    public final int p_OnSceneResourceQueueLoaded(String t_name){
        p_OnEnterFinish();
        // Each name file is split on commas into the list of name parts that RndName indexes.
        m_firstname=bb_std_lang.split(bb_app.g_LoadString("name0.txt"),",");
        m_lastname_male=bb_std_lang.split(bb_app.g_LoadString("name1.txt"),",");
        m_lastname_female=bb_std_lang.split(bb_app.g_LoadString("name2.txt"),",");
        m_aniresfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
        m_aniresfile.p_Add3("scene_ani/nan_zhayan.json");
        m_aniresfile.p_Add3("scene_ani/nv.json");
        m_aniresfile.p_Add3("scene_ani/liuxing.json");
        m_aniresfile.p_Add3("scene_ani/lizi.json");
        // Background scale follows the screen height against a 640 pixel baseline and never drops
        // below 1. For example, a height of 960 gives 1.5, while 480 gives 0.75, which is raised
        // to 1.
        m_bgScale=bb_display.g_Display.p_Height()*1.0f/640.0f;
        if(m_bgScale<1.0f){
            m_bgScale=1.0f;
        }
        m_layerBg=bb_display.g_Display.p_NewLayer2(this,0);
        m_imgBg=new c_sImage().m_sImage_new();
        m_imgBg.p_Create2(m_layerBg,0,0,"fight_map/createleadbg.jpg");
        m_imgBg.p_SetHandle3(2);
        m_imgBg.p_SetScale(m_bgScale,m_bgScale);
        m_imgBg.p_SetTouchable(true,false);
        m_imgBg.p_SetEventDelegate(this,0);
        // The UI layer is centred on the screen and filled from CreateLead.json, and every control
        // below is found by name in it, so those names must match the layout file.
        m_layerUI=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerUI.p_X2(bb_display.g_Display.p_Width()/2.0f);
        m_layerUI.p_Y2(bb_display.g_Display.p_Height()/2.0f);
        m_layerUI.p_SetHandle3(2);
        m_layerUI.p_CreateUI2(this,"CreateLead.json","createlead",this,true);
        m_leadname=bb_std_lang.as(c_sTextfield.class,m_layerUI.p_FindByName("leadname",-2,0,0));
        m_imgsaizi=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("imgsaizi",-2,0,0));
        m_chkSex[0]=bb_std_lang.as(c_sCheckBox.class,m_layerUI.p_FindByName("checkbox_male",-2,0,0));
        m_chkSex[1]=bb_std_lang.as(c_sCheckBox.class,m_layerUI.p_FindByName("checkbox_female",-2,0,0));
        // The two sex sprites play the looping "action" clip from the shared animation set inside
        // their own selection layers.
        m_imgSex[0]=new c_sSprite().m_sSprite_new();
        m_imgSex[0].p_Create11(m_layerUI.p_FindByName("layer_select_male",-2,0,0),0,0,m_aniresfile,"nan_zhayan","");
        m_imgSex[0].p_SetAction("action",true);
        m_imgSex[1]=new c_sSprite().m_sSprite_new();
        m_imgSex[1].p_Create11(m_layerUI.p_FindByName("layer_select_female",-2,0,0),0,0,m_aniresfile,"nv","");
        m_imgSex[1].p_SetAction("action",true);
        m_btnEnterGame=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("entergame",-2,0,0));
        m_layerMask=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("changemask",-2,0,0));
        // A full-screen black rectangle at zero alpha sits in the mask layer. It is touchable and
        // tagged like the checkboxes, so clicking it also toggles sex.
        m_change_mask=new c_sRectangle().m_sRectangle_new();
        m_change_mask.p_Create8(m_layerMask,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
        m_change_mask.p_SetColor4(0.0f,0.0f,0.0f);
        m_change_mask.p_Alpha2(0.0f);
        m_change_mask.p_SetHandle3(1);
        m_change_mask.m_Tag="10000";
        m_change_mask.p_SetTouchable(true,false);
        m_change_mask.p_SetEventDelegate(this,0);
        m_aniliuxing=new c_sSprite().m_sSprite_new();
        m_aniliuxing.p_Create11(m_layerBg,(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),m_aniresfile,"liuxing","");
        m_aniliuxing.p_SetHandle3(1);
        m_aniliuxing.p_Z2(1.0f);
        m_aniliuxing.p_SetAction("action",true);
        m_aniliuxing.p_SetBlend(1);
        m_anilizi=new c_sSprite().m_sSprite_new();
        // The particle sprite starts near the male sprite, and ChangeSex later repositions it
        // against the selection layer position.
        m_anilizi.p_Create11(m_layerUI,(int)(m_imgSex[0].p_X()-m_imgSex[0].m__width/2.0f),(int)(m_imgSex[0].p_Y()+m_imgSex[0].m__height/2.0f),m_aniresfile,"lizi","");
        m_anilizi.p_Z2(4.0f);
        m_anilizi.p_SetAction("action",true);
        m_anilizi.p_SetBlend(1);
        // Positions are captured after the sprites are created, and ChangeSex reads the layer
        // positions to place the particles.
        c_sObject t_layer=m_layerUI.p_FindByName("layer_select_male",-2,0,0);
        m_selectmale_X=(int)(t_layer.p_X());
        m_selectmale_Y=(int)(t_layer.p_Y());
        t_layer=m_layerUI.p_FindByName("layer_select_female",-2,0,0);
        m_selectfemale_X=(int)(t_layer.p_X());
        m_selectfemale_Y=(int)(t_layer.p_Y());
        m_male_X=(int)(m_imgSex[0].p_X());
        m_male_Y=(int)(m_imgSex[0].p_Y());
        m_female_X=(int)(m_imgSex[1].p_X());
        m_female_Y=(int)(m_imgSex[1].p_Y());
        // These tags drive OnSceneClick: 10000 toggles sex, 10001 rerolls the name and 10002
        // submits.
        m_chkSex[0].m_Tag="10000";
        m_chkSex[1].m_Tag="10000";
        m_btnEnterGame.m_Tag="10002";
        m_imgsaizi.m_Tag="10001";
        m_imgsaizi.p_SetTouchable(true,false);
        m_imgsaizi.p_SetEventDelegate(this,0);
        // Names are limited to five characters in the text field.
        m_leadname.m__maxchars=5;
        // Order matters here. Sex is set before the random name so the name uses the male list,
        // and the waiting state is cleared last, once the scene is ready.
        p_ChangeSex(false);
        p_RndName(m_leadname);
        p_SetWaitingState(false,true,0.5f);
        return 0;
    }
    public final int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
        String t_tag=t_sender.m_Tag;
        if(t_tag.compareTo("10000")==0){
            p_ChangeSex(true);
        }else{
            if(t_tag.compareTo("10001")==0){
                p_RndName(m_leadname);
            }else{
                if(t_tag.compareTo("10002")==0){
                    String t_name=m_leadname.p_Text();
                    // The hero id is the first entry of the configured starting hero list.
                    int t_hid=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Create_ChooseHeros.p_Get2(0);
                    int t_sex=0;
                    // Sex is sent as 1 for male and 2 for female.
                    if(m_ismale){
                        t_sex=1;
                    }else{
                        t_sex=2;
                    }
                    // The waiting state is raised before sending. Only a failure reply clears it,
                    // while success leads on to the scene change.
                    p_SetWaitingState(true,true,0.5f);
                    bb_base_scene.g_gamenet.p_SendPlayerCreate(t_name,t_sex,t_hid);
                }
            }
        }
        return 0;
    }
    public final int p_OnRecvGetAllProperty(boolean t__issucess){
        if(t__issucess){
            // This is the last step of creation: properties arrived, so the game switches to scene
            // 6.
            bb_base_scene.g_game.p_ChangeScene2(6,false);
        }else{
            p_SetWaitingState(false,true,0.5f);
        }
        return 0;
    }
    public final int p_OnRecvPlayerCreate(boolean t__issucess){
        if(t__issucess){
            // A successful create is followed by a properties request, whose reply arrives in
            // OnRecvGetAllProperty.
            bb_base_scene.g_gamenet.p_SendGetAllProperty();
        }else{
            p_SetWaitingState(false,true,0.5f);
        }
        return 0;
    }
    public final int p_OnRecvGetHeroList(boolean t__issuccess){
        if(t__issuccess){
            // Success posts the game data, and failure, as in the other replies, lifts the waiting
            // state.
            bb_base_scene.g_gamenet.p_PostGameData();
        }else{
            p_SetWaitingState(false,true,0.5f);
        }
        return 0;
    }
}
