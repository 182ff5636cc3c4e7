/*
 * Loads a comma-separated list of asset files step by step and reports progress to its owning
 * scene. Files are queued by PushFile or PushFileBatch, and Start4 splits the list and arms the
 * queue. Each Update then starts loading one file. Once every file has been started, Update counts
 * how many nodes report ready and calls the parent's change and loaded hooks. The loading list
 * holds the created nodes, and Discard releases them.
 */
package com.jalmeno.mjdld;

class c_sResourceQueue extends c_sBaseObject{
	boolean m__finish;
	boolean m__start;
	int m__total;
	boolean m__processFinish;
	String[] m__filelistEach;
	int m__processIndex;
	c_List m__LoadingList;
	int m__current;
	int m__lastRecord;
	c_sScene m__parent;
	String m__name;
	String m__fileList;
	public c_sResourceQueue(){
		m__finish=false;
		m__start=false;
		m__total=0;
		m__processFinish=false;
		m__filelistEach=bb_std_lang.emptyStringArray;
		m__processIndex=0;
		m__LoadingList=(new c_List()).m_List_new();
		m__current=0;
		m__lastRecord=-1;
		m__parent=null;
		m__name="";
		m__fileList="";
	}
	/**
	 * Chooses a loader for a .json name. A prebuilt .xd0 file means an animation and .xd2 means
	 * UI. Otherwise the text is searched for a "frames", "content_scale" or "widgetTree" key, in
	 * that order, and text with none of them adds nothing to the list.
	 */
	public final void p__PushJson(String t_filename){
		if(bb_app.g_IsFileExist(bb_resource.g_resmanager.p_FixPath(t_filename)+".xd0",true)==1){
			c_sAnimationGroup t_node=bb_cocostudioanimation.g_LoadCocoStudioAnimation(t_filename);
			m__LoadingList.p_AddLast(t_node);
		}else{
			if(bb_app.g_IsFileExist(bb_resource.g_resmanager.p_FixPath(t_filename)+".xd2",true)==1){
				c_sUI t_node2=bb_ui.g_LoadCocoStudioUI(t_filename);
				m__LoadingList.p_AddLast(t_node2);
			}else{
				String t_text=bb_resource.g__LoadString(t_filename);
				if(t_text.length()==0){
					bb_std_lang.error("[sResourceQueue::PushJson not found "+t_filename);
				}
				int t_pos=t_text.indexOf("\"frames\":",0);
				if(t_pos!=-1){
					c_sImageSheet t_node3=bb_spritesheet.g_LoadImageSheet(t_filename);
					m__LoadingList.p_AddLast(t_node3);
				}else{
					if(t_text.indexOf("\"content_scale\":",0)!=-1){
						c_sAnimationGroup t_node4=bb_cocostudioanimation.g_LoadCocoStudioAnimation(t_filename);
						m__LoadingList.p_AddLast(t_node4);
					}else{
						if(t_text.indexOf("\"widgetTree\":",0)!=-1){
							c_sUI t_node5=bb_ui.g_LoadCocoStudioUI(t_filename);
							m__LoadingList.p_AddLast(t_node5);
						}
					}
				}
			}
		}
	}
	public final void p__PushXml(String t_filename){
		String t_text=bb_resource.g__LoadString(t_filename);
		if(t_text.length()==0){
			bb_std_lang.error("[sResourceQueue::PushXml not found "+t_filename);
		}
		if(t_text.indexOf("<key>frames</key>",0)!=-1){
			c_sImageSheet t_node=bb_spritesheet.g_LoadImageSheet(t_filename);
			m__LoadingList.p_AddLast(t_node);
		}
	}
	public final void p__PushPlist(String t_filename){
		String t_text=bb_resource.g__LoadString(t_filename);
		if(t_text.indexOf("<key>frames</key>",0)!=-1){
			c_sImageSheet t_node=bb_spritesheet.g_LoadImageSheet(t_filename);
			m__LoadingList.p_AddLast(t_node);
		}
	}
	/**
	 * A prebuilt .xd3 file is loaded as a bitmap font directly; otherwise the text must contain
	 * "info face".
	 */
	public final void p__PushFnt(String t_filename){
		if(bb_app.g_IsFileExist(bb_resource.g_resmanager.p_FixPath(t_filename)+".xd3",true)==1){
			c_ResourceNodeBMFont t_node=bb_bitmaplabel.g_LoadBMFont(t_filename);
			m__LoadingList.p_AddLast(t_node);
		}else{
			String t_text=bb_resource.g__LoadString(t_filename);
			if(t_text.length()==0){
				bb_std_lang.error("[sResourceQueue::PushFnt not found "+t_filename);
			}
			if(t_text.indexOf("info face",0)!=-1){
				c_ResourceNodeBMFont t_node2=bb_bitmaplabel.g_LoadBMFont(t_filename);
				m__LoadingList.p_AddLast(t_node2);
			}
		}
	}
	/**
	 * Dispatches by substring, not suffix, tested in the order .json, .xml, .plist, .fnt, then
	 * .png or .jpg. A name such as "x.json.png" is therefore handled as JSON, and any other name
	 * raises an error.
	 */
	public final void p__ProcessFileFile(String t_filename){
		if(t_filename.indexOf(".json")!=-1){
			p__PushJson(t_filename);
		}else{
			if(t_filename.indexOf(".xml")!=-1){
				p__PushXml(t_filename);
			}else{
				if(t_filename.indexOf(".plist")!=-1){
					p__PushPlist(t_filename);
				}else{
					if(t_filename.indexOf(".fnt")!=-1){
						p__PushFnt(t_filename);
					}else{
						if(t_filename.indexOf(".png")!=-1 || t_filename.indexOf(".jpg")!=-1){
							c_ResourceNode_Image t_node=bb_resource.g_resmanager.p_AddImage(t_filename);
							m__LoadingList.p_AddLast(t_node);
						}else{
							bb_std_lang.error("[sResourceQueue::PushFile] unknow file type "+t_filename);
						}
					}
				}
			}
		}
	}
	/**
	 * Does nothing before Start4 or when the list has no files. Each call starts only one file, so
	 * N files take N calls before readiness is counted.
	 */
	public final void p_Update(){
		if(m__start && !m__finish && m__total!=0){
			if(!m__processFinish){
				p__ProcessFileFile(m__filelistEach[m__processIndex]);
				m__processIndex+=1;
				if(m__processIndex>=m__total){
					m__processFinish=true;
				}
			}else{
				// Readiness is recounted from zero on every call rather than accumulated.
				m__current=0;
				c_Node2 t_node2=m__LoadingList.p__Begin();
				while(t_node2!=null){
					if(t_node2.m__data.p_IsReady()!=0){
						m__current+=1;
					}
					t_node2=t_node2.p__Next();
				}
				// m__lastRecord starts at -1, so the first count, even 0, is always reported;
				// later counts are reported only when they change.
				if(m__lastRecord!=m__current && m__parent!=null){
					m__parent.p_OnResourceQueueChange(m__name,m__current,m__total);
					m__lastRecord=m__current;
				}
				// The queue is finished once the ready count equals the number of listed files,
				// and m__finish then stops further work.
				if(m__current==m__total){
					m__finish=true;
					if(m__parent!=null){
						m__parent.p_OnResourceQueueLoaded(m__name);
					}
				}
			}
		}
	}
	public final void p_Discard(){
		if(m__LoadingList!=null){
			c_Enumerator2 t_=m__LoadingList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_ResourceNode t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m__LoadingList.p_Clear2();
			m__LoadingList=null;
		}
	}
	public final c_sResourceQueue m_sResourceQueue_new(){
		super.m_sBaseObject_new();
		return this;
	}
	public final void p_PushFileBatch(String t_filename){
		m__fileList=t_filename;
	}
	public final void p__ProcessFileList(){
		m__filelistEach=bb_std_lang.split(m__fileList,",");
		m__processIndex=0;
		m__processFinish=false;
	}
	/**
	 * Must follow the pushes, because the total comes from the list as it is split here.
	 */
	public final void p_Start4(){
		p__ProcessFileList();
		m__total=bb_std_lang.length(m__filelistEach);
		m__current=0;
		m__finish=false;
		m__start=true;
	}
	/**
	 * Appends with a comma separator; pushing "a.png" then "b.json" yields "a.png,b.json".
	 */
	public final void p_PushFile(String t_filename){
		if(m__fileList.compareTo("")==0){
			m__fileList=t_filename;
		}else{
			m__fileList=m__fileList+String.valueOf(',')+t_filename;
		}
	}
}
