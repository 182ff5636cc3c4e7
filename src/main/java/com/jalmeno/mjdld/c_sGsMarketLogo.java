/*
 * Shows a series of logo images centred on screen, each for over 1500 ticks, then changes scene.
 * The comma-separated logo setting is split into the list and also loaded as a resource queue.
 * Once loading ends, a layer is made and the first logo is shown. Each update then advances to the
 * next logo or, after the last one, changes to scene 0.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGsMarketLogo extends c_sGameScene
{

	String[] m_logolist=new String[0];
	c_sLayer m_layerLogo=null;
	c_sImage m_imgLogo=null;
	/**
	 * Set to -1 after the last logo, which stops further updates.
	 */
	int m_logoIdx=0;
	/**
	 * Stays -1 until the first logo is shown, which keeps the update step idle.
	 */
	int m_lasttick=-1;

	public final c_sGsMarketLogo m_sGsMarketLogo_new()
	{
		super.m_sGameScene_new();
		return this;
	}
	@Override
	public final int p_OnSceneAddChild()
	{
		m_logolist=bb_std_lang.split(bb_base_scene.g_gmarket.m_LOGO_FILE,",");
		bb_resourcequeue.g_CreateResourceQueue(this,"marketlogo",bb_base_scene.g_gmarket.m_LOGO_FILE,true);
		return 0;
	}
	public final int p_ChangeLogo(int t_idx)
	{
		if(m_imgLogo!=null){
			m_imgLogo.p_Discard();
			m_imgLogo=null;
		}
		m_logoIdx=t_idx;
		m_imgLogo=new c_sImage().m_sImage_new();
		m_imgLogo.p_Create2(m_layerLogo,(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),m_logolist[t_idx]);
		if(bb_base_scene.g_gmarket.m_LOGO_FITSCALE){
			// The fit scale matches the logo height to the display height, with the same factor on
			// both axes.
			float t_fitScale=bb_display.g_Display.p_Height()/m_imgLogo.m__height;
			m_imgLogo.p_SetScale(t_fitScale,t_fitScale);
		}
		m_lasttick=NativeTime.GetTickCount();
		return 0;
	}
	@Override
	public final int p_OnSceneResourceQueueLoaded(String t_name){
		m_layerLogo=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerLogo.p_Z2(2);
		m_isLoaded=true;
		p_ChangeLogo(0);
		return 0;
	}
	@Override
	public final int p_OnSceneDiscard()
	{
		if(m_imgLogo!=null){
			m_imgLogo.p_Discard();
			m_imgLogo=null;
		}
		if(m_layerLogo!=null){
			m_layerLogo.p_Discard();
			m_layerLogo=null;
		}
	
		return 0;
	}
	@Override
	public final int p_OnSceneRender(){return 0;}
	@Override
	public final int p_OnSceneUpdate(){
		if(m_logoIdx>=0&&m_lasttick>=0){
			if(NativeTime.GetTickCount()>m_lasttick+1500){
				// Example: three logos show indexes 0, 1 and 2, then the scene changes and the
				// index becomes -1, so the change happens once.
				if(m_logoIdx+1>=bb_std_lang.length(m_logolist)){
					bb_base_scene.g_game.p_ChangeScene2(0,false);
					m_logoIdx=-1;
				}else{
					p_ChangeLogo(m_logoIdx+1);
				}
			}
		}
		return 0;
	}	
}
