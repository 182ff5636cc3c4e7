/*
 * Loads a sprite-sheet description into an ordered frame list and a name-keyed map of frame
 * groups, where each group covers a contiguous index range [startFrame, endFrame) of that list.
 * Paths ending in ".plist" or ".xml" are parsed as a property-list XML; anything else is parsed as
 * JSON. The texture path is the description file's directory plus the image name found inside it.
 * The path constructor registers the node on the resource manager's loading list and parses at
 * once. The texture is requested only in p_Mount and released in p_UnMount; p_IsLoaded and
 * p_IsBinded report 0 while no image is held.
 */
package com.jalmeno.mjdld;

class c_sImageSheet extends c_ResourceNode{
	String m_sourceText;
	String m__imagePath;
	c_List11 m_frameList;
	c_StringMap7 m_frameGroupMap;
	c_JSONDataItem m_jsonDataHeader;
	c_JSONObject m_jsonObjectHeader;
	c_Image m__image;
	public c_sImageSheet(){
		m_sourceText="";
		m__imagePath="";
		m_frameList=new c_List11().m_List_new();
		m_frameGroupMap=new c_StringMap7().m_StringMap_new();
		m_jsonDataHeader=null;
		m_jsonObjectHeader=null;
		m__image=null;
	}
	/**
	 * The root's first dict holds the frames as alternating key and dict nodes. Its next sibling
	 * dict holds metadata, where the node right after "realTextureFileName" names the texture.
	 */
	public final void p_LoadXML(String t_path){
		m_sourceText=bb_resource.g__LoadString(t_path);
		if(m_sourceText.length()==0){
			bb_std_lang.error("[sSpriteSheet.AddSheetXML] load "+t_path+" failed.");
		}else{
			// remove the plist DOCTYPE line before parsing
			m_sourceText=bb_std_lang.replace(m_sourceText,"<!DOCTYPE plist PUBLIC \"-//Apple Computer//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">","");
			c_XMLError t_err=new c_XMLError().m_XMLError_new();
			c_XMLDoc t_xml=bb_xml.g_ParseXML(m_sourceText,t_err,1);
			if(t_xml==null){
				bb_std_lang.error("[sSpriteSheet.AddSheetXML] Err#1");
			}
			c_XMLNode t_node5=t_xml.p_GetChild2("dict");
			c_XMLNode t_node=t_node5.p_GetChild2("dict");
			c_sSpriteFrameGroup t_group=null;
			c_XMLNode t_node2=t_node.p_GetNextSibling("dict");
			if(t_node2.m_valid){
				boolean t_lastIsImageName=false;
				c_Enumerator8 t_=t_node2.p_GetChildren((c_List10)null).p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_XMLNode t_node3=t_.p_NextObject();
					// The image name is joined to the description's directory. For example,
					// "gfx/ui.plist" with "ui.png" gives "gfx/ui.png"; a path with no "/" keeps
					// the bare name.
					if(t_lastIsImageName){
						String t_path2=t_path;
						int t_last=t_path2.lastIndexOf("/");
						if(t_last!=-1){
							t_path2=bb_std_lang.slice(t_path2,0,t_last+1);
						}else{
							t_path2="";
						}
						m__imagePath=t_path2+t_node3.m_value;
						break;
					}
					if(t_node3.m_value.compareTo("realTextureFileName")==0){
						t_lastIsImageName=true;
					}
				}
			}else{
				bb_std_lang.error("[sSpriteSheet.AddSheetXML] Err#4");
			}
			c_Enumerator8 t_2=t_node.p_GetChildren((c_List10)null).p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_XMLNode t_item=t_2.p_NextObject();
				// Each key opens a one-frame group starting at the current frame count, so the
				// dict that follows becomes its frame. With 3 frames already stored, the group
				// gets the range [3,4).
				if(t_item.m_name.compareTo("key")==0){
					t_group=new c_sSpriteFrameGroup().m_sSpriteFrameGroup_new();
					t_group.m_name=t_item.m_value;
					t_group.m_startFrame=m_frameList.p_Count();
					t_group.m_endFrame=t_group.m_startFrame+1;
					t_group.m_total=1;
					t_group.m_parent=this;
					m_frameGroupMap.p_Set9(t_group.m_name,t_group);
				}
				if(t_item.m_name.compareTo("dict")==0){
					if(t_group==null){
						bb_std_lang.error("[sSpriteSheet.AddSheetXML] Err#2");
					}
					c_List10 t_list=t_item.p_GetChildren((c_List10)null);
					// -1 means no field key has been seen yet; a value node arriving in that state
					// falls through to the Err#3 branch.
					int t_lastKey=-1;
					c_sSpriteFrame t_frame=new c_sSpriteFrame().m_sSpriteFrame_new();
					t_frame.m_parent=this;
					c_Enumerator8 t_3=t_list.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						c_XMLNode t_t=t_3.p_NextObject();
						// a key node selects which frame field the following value node fills
						if(t_t.m_name.compareTo("key")==0){
							String t_keyname=t_t.m_value;
							if(t_keyname.compareTo("width")==0){
								t_lastKey=0;
							}else if(t_keyname.compareTo("height")==0){
								t_lastKey=1;
							}else if(t_keyname.compareTo("originalWidth")==0){
								t_lastKey=2;
							}else if(t_keyname.compareTo("originalHeight")==0){
								t_lastKey=3;
							}else if(t_keyname.compareTo("x")==0){
								t_lastKey=4;
							}else if(t_keyname.compareTo("y")==0){
								t_lastKey=5;
							}else if(t_keyname.compareTo("offsetX")==0){
								t_lastKey=6;
							}else if(t_keyname.compareTo("offsetY")==0){
								t_lastKey=7;
							}
						}else{
							// Width and height fill both rectangles. offsetX and offsetY are
							// parked in the source position until the conversion after the loop.
							if(t_lastKey==0){
								t_frame.m_boundClipper.p_width2(bb_std_lang._StringToFloat(t_t.m_value.trim()));
								t_frame.m_boundSource.p_width2(t_frame.m_boundClipper.p_width());
							}else if(t_lastKey==1){
								t_frame.m_boundClipper.p_height2(bb_std_lang._StringToFloat(t_t.m_value.trim()));
								t_frame.m_boundSource.p_height2(t_frame.m_boundClipper.p_height());
							}else if(t_lastKey==2){
								t_frame.m_sourceWidth=(int)bb_std_lang._StringToFloat(t_t.m_value.trim());
							}else if(t_lastKey==3){
								t_frame.m_sourceHeight=(int)bb_std_lang._StringToFloat(t_t.m_value.trim());
							}else if(t_lastKey==4){
								t_frame.m_boundClipper.p_x2(bb_std_lang._StringToFloat(t_t.m_value.trim()));
							}else if(t_lastKey==5){
								t_frame.m_boundClipper.p_y2(bb_std_lang._StringToFloat(t_t.m_value.trim()));
							}else if(t_lastKey==6){
								t_frame.m_boundSource.p_x2(bb_std_lang._StringToFloat(t_t.m_value.trim()));
							}else if(t_lastKey==7){
								t_frame.m_boundSource.p_y2(bb_std_lang._StringToFloat(t_t.m_value.trim()));
							}else{
								bb_std_lang.error("[sSpriteSheet.AddSheetXML] Err#3");
							}
						}
					}
					// This turns the centre-relative offset into the trimmed rectangle's top-left
					// inside the original image, with y flipped; sourceWidth/2 is integer
					// division. For a 100x80 original, a 60x40 trim and offset (5,-4): x = 50+5-30
					// = 25 and y = 40+4-20 = 24.
					t_frame.m_boundSource.p_x2((float)(t_frame.m_sourceWidth/2+t_frame.m_boundSource.p_x())-t_frame.m_boundClipper.p_width()/2.0f);
					t_frame.m_boundSource.p_y2((float)(t_frame.m_sourceHeight/2-t_frame.m_boundSource.p_y())-t_frame.m_boundClipper.p_height()/2.0f);
					m_frameList.p_AddLast11(t_frame);
				}
			}
		}
	}
	/**
	 * p_Load3 treats a null result from this lookup as "group not yet created".
	 */
	public final c_sSpriteFrameGroup p_GetFrameGroup(String t_groupName){
		return m_frameGroupMap.p_Get(t_groupName);
	}
	/**
	 * Takes the atlas rectangle from "frame", the untrimmed size from "sourceSize" and the trimmed
	 * placement from "spriteSourceSize". The frame is appended last, so it lands inside a group
	 * whose startFrame was just taken from the count.
	 */
	public final void p__AddFrame(c_JSONObject t_frameObj,c_sSpriteFrameGroup t_frameGroup){
		c_sSpriteFrame t_frame=new c_sSpriteFrame().m_sSpriteFrame_new();
		t_frame.m_parent=this;
		c_JSONObject t_frameRect=bb_std_lang.as(c_JSONObject.class,t_frameObj.p_GetItem("frame"));
		t_frame.m_boundClipper.p_x2(t_frameRect.p_GetItem("x").p_ToFloat());
		t_frame.m_boundClipper.p_y2(t_frameRect.p_GetItem("y").p_ToFloat());
		t_frame.m_boundClipper.p_width2(t_frameRect.p_GetItem("w").p_ToFloat());
		t_frame.m_boundClipper.p_height2(t_frameRect.p_GetItem("h").p_ToFloat());
		c_JSONObject t_srcSize=bb_std_lang.as(c_JSONObject.class,t_frameObj.p_GetItem("sourceSize"));
		t_frame.m_sourceWidth=t_srcSize.p_GetItem("w").p_ToInt();
		t_frame.m_sourceHeight=t_srcSize.p_GetItem("h").p_ToInt();
		c_JSONObject t_srcRect=bb_std_lang.as(c_JSONObject.class,t_frameObj.p_GetItem("spriteSourceSize"));
		t_frame.m_boundSource.p_x2(t_srcRect.p_GetItem("x").p_ToFloat());
		t_frame.m_boundSource.p_y2(t_srcRect.p_GetItem("y").p_ToFloat());
		t_frame.m_boundSource.p_width2(t_srcRect.p_GetItem("w").p_ToFloat());
		t_frame.m_boundSource.p_height2(t_srcRect.p_GetItem("h").p_ToFloat());
		m_frameList.p_AddLast11(t_frame);
	}
	/**
	 * Needs m_jsonObjectHeader, which is set only while p_Load3 parses JSON. In multi-frame mode
	 * it probes numbered entries from 1 upward, below 999, and stops at the first missing one; if
	 * 1 to 4 exist, total is 4 and endFrame is startFrame+4. If "frames" is absent, the group is
	 * stored with total 0 and an empty range.
	 */
	public final int p__AddFrameGroup(String t_groupName,boolean t_multiFrame){
		int t_ret=0;
		c_sSpriteFrameGroup t_newGroup=new c_sSpriteFrameGroup().m_sSpriteFrameGroup_new();
		t_newGroup.m_name=t_groupName;
		t_newGroup.m_startFrame=m_frameList.p_Count();
		if(m_jsonObjectHeader.p_GetItem("frames")!=null){
			c_JSONObject t_obj=bb_std_lang.as(c_JSONObject.class,m_jsonObjectHeader.p_GetItem("frames"));
			if(t_multiFrame){
				for(int t_frame=1;t_frame<999;t_frame=t_frame+1){
					String t_item=t_groupName+"_"+bb_spritesheet.g_PackNumString(t_frame)+".png";
					if(t_obj.p_GetItem(t_item)==null){
						break;
					}
					c_JSONObject t_frameObj=bb_std_lang.as(c_JSONObject.class,t_obj.p_GetItem(t_item));
					p__AddFrame(t_frameObj,t_newGroup);
					t_ret+=1;
				}
			}else{
				c_JSONObject t_frameObj2=bb_std_lang.as(c_JSONObject.class,t_obj.p_GetItem(t_groupName));
				p__AddFrame(t_frameObj2,t_newGroup);
				t_ret+=1;
			}
		}
		t_newGroup.m_total=t_ret;
		t_newGroup.m_endFrame=t_newGroup.m_startFrame+t_ret;
		t_newGroup.m_parent=this;
		m_frameGroupMap.p_Set9(t_groupName,t_newGroup);
		return t_ret;
	}
	public final void p_Load3(String t_path){
		// lastIndexOf matches ".plist" or ".xml" anywhere in the path, not only at its end.
		if(t_path.lastIndexOf(".plist")!=-1){
			p_LoadXML(t_path);
		}else if(t_path.lastIndexOf(".xml")!=-1){
			p_LoadXML(t_path);
		}else{
			m_sourceText=bb_resource.g__LoadString(t_path);
			if(m_sourceText.length()==0){
				bb_std_lang.error("[sSpriteSheet.AddSheet] load "+t_path+" failed.");
			}else{
				m_jsonDataHeader=c_JSONData.m_ReadJSON(m_sourceText);
				m_jsonObjectHeader=bb_std_lang.as(c_JSONObject.class,m_jsonDataHeader);
				if(m_jsonObjectHeader.p_GetItem("meta")!=null){
					c_JSONObject t_metaNode=bb_std_lang.as(c_JSONObject.class,m_jsonObjectHeader.p_GetItem("meta"));
					String t_path2=t_path;
					int t_last=t_path2.lastIndexOf("/");
					if(t_last!=-1){
						t_path2=bb_std_lang.slice(t_path2,0,t_last+1);
					}else{
						t_path2="";
					}
					m__imagePath=t_path2+t_metaNode.p_GetItem("image").p_ToString();
					c_KeyEnumerator t_=bb_std_lang.as(c_JSONObject.class,m_jsonObjectHeader.p_GetItem("frames")).p_Names().p_ObjectEnumerator();
					while(t_.p_HasNext()){
						String t_key=t_.p_NextObject();
						int t_last_=t_key.lastIndexOf("_0");
						int t_last2=t_key.lastIndexOf(".");
						// names of the form "<group>_0NNN.<ext>" belong to a multi-frame group
						if(t_last_!=-1 && t_last_+5==t_last2){
							String t_tmpName=bb_std_lang.slice(t_key,0,t_last_);
							// The first numbered key of a group builds the whole group, so later
							// keys of the same group are skipped.
							if(p_GetFrameGroup(t_tmpName)==null){
								p__AddFrameGroup(t_tmpName,true);
							}
						}else{
							if(p_GetFrameGroup(t_key)==null){
								p__AddFrameGroup(t_key,false);
							}
						}
					}
					// The header is dropped after parsing, so p__AddFrameGroup must not run after
					// this point.
					m_jsonDataHeader=null;
					m_jsonObjectHeader=null;
				}else{
					bb_std_lang.error("[sSpriteSheet.AddSheet] no meta key");
				}
			}
		}
	}
	/**
	 * Marks the sheet as kept forever, queues it for loading and parses the description right
	 * away; the texture waits for p_Mount.
	 */
	public final c_sImageSheet m_sImageSheet_new(String t_path){
		super.m_ResourceNode_new();
		this.m__forever=true;
		this.m__path=bb_resource.g_resmanager.p_FixPath(t_path);
		bb_resource.g_resmanager.m__resLoading.p_AddLast(this);
		p_Load3(t_path);
		return this;
	}
	/**
	 * Runs only the base initializer: nothing is parsed and the image path stays empty.
	 */
	public final c_sImageSheet m_sImageSheet_new2(){
		super.m_ResourceNode_new();
		return this;
	}
	public final int p_IsLoaded(){
		int t_=0;
		if(m__image!=null){
			t_=m__image.p_Loaded();
		}
		return t_;
	}
	public final int p_IsBinded(){
		int t_=0;
		if(m__image!=null){
			if(m__image.m_surface!=null){
				t_=m__image.m_surface.Binded();
			}
		}
		return t_;
	}
	public final void p_Bind(){
		if(m__image!=null){
			if(m__image.m_surface!=null){
				m__image.m_surface.ToBindImage();
			}else{
				bb_std_lang.error("[sSpriteSheet::Bind] _image.surface = null");
			}
		}
	}
	/**
	 * The load is asynchronous. If no image object comes back, an error is raised and the base
	 * mount is skipped.
	 */
	public final void p_Mount(){
		m__image=bb_graphics.g_LoadImageAsync(m__imagePath,1,c_Image.m_DefaultFlags);
		if(m__image==null){
			bb_std_lang.error("[sSpriteSheet.AddSheet] "+m__imagePath+" Not load");
		}else{
			super.p_Mount();
		}
	}
	public final void p_UnMount(){
		// Runs only when the mount state is not -1. It clears m__image so that the status queries
		// return 0 again.
		if(m__mount!=-1){
			if(m__image!=null){
				m__image.p_Discard();
				m__image=null;
			}
			super.p_UnMount();
		}
	}
}
