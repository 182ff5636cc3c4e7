/*
 * Loads a bitmap font description and the page images it names, from either a binary .xd3 file or
 * a text descriptor. The constructor registers the node in the resource manager's loading list and
 * calls Load3, which prefers the .xd3 file. That path only fills the raw buffer, and Mount parses
 * it through MountBin once the buffer reports loaded. The text path is parsed at once. Both paths
 * fill the page count, page image paths, line height, base and a map of character frames keyed by
 * id. Mount then starts async loading of each page image, Bind binds their surfaces, IsLoaded and
 * IsBinded poll both steps, and UnMount discards the images.
 */
package com.jalmeno.mjdld;

class c_ResourceNodeBMFont extends c_ResourceNode{
	/**
	 * Holds the binary .xd3 data from LoadBin until Mount has parsed it; Mount then discards it
	 * and sets it to null.
	 */
	c_DataBuffer m_rawJson=null;
	/**
	 * Number of pages. The loops in IsLoaded, IsBinded and Bind run to this count, while Mount and
	 * UnMount use the array length.
	 */
	int m__imageCount=0;
	c_sLoadImageBM[] m__imageList=new c_sLoadImageBM[0];
	int m__lineHeight=0;
	int m__lineBase=0;
	c_IntMap6 m__frameListMap=(new c_IntMap6()).m_IntMap_new();
	public final void p_LoadBin(String t_filename){
		// The .xd3 name is the fixed path plus the extension, the same name Load3 tests for.
		String t_xd3filename=bb_resource.g_resmanager.p_FixPath(t_filename)+".xd3";
		//binary
		m_rawJson=c_DataBuffer.m_Load(t_xd3filename);
		// Makes Mount parse the buffer, and makes IsLoaded report 0 until m__parser is set.
		this.m__binary=true;
	}
	public final void p_Load3(String t_filename){
		if(bb_app.g_IsFileExist(bb_resource.g_resmanager.p_FixPath(t_filename)+".xd3",true)==1){
			this.p_LoadBin(t_filename);
		}else{
			String t_loadstr=bb_resource.g__LoadString(t_filename);
			if(t_loadstr.length()==0){
				bb_std_lang.error("[ResourceNodeBMFont::Load] " + bb_resource.g_resmanager.p_FixPath(t_filename)+" load failed.");
				return;
			}
			// Removing these key prefixes turns each char line into space-separated values in a
			// fixed order, so "char id=65 x=10 y=20" becomes "char id=65 10 20". Keys on the
			// common line survive, because "pages=" does not contain "page=" and the capital H in
			// "lineHeight=" does not match "height=".
			t_loadstr=bb_std_lang.replace(t_loadstr,"x=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"y=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"width=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"height=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"xoffset=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"yoffset=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"xadvance=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"page=","");
			t_loadstr=bb_std_lang.replace(t_loadstr,"chnl=","");
			String[] t_loadlist=new String[0];
			t_loadlist=bb_std_lang.split(t_loadstr,"\n");
			int t_charsCount=0;
			int t_commonindex=0;
			int i=0;
			// Lines are handled in file order. The common line must come before the page lines,
			// since only it sizes m__imageList.
			for(i=0;i<bb_std_lang.length(t_loadlist);i=i+1){
				if(t_loadlist[i].startsWith("common")){
					int t_offset=0;
					int t_offsetEnd=0;
					t_offset=t_loadlist[i].indexOf("pages=",0);
					if(t_offset==-1){
						bb_std_lang.error("[ResourceNodeBMFont::Load] can't found pages field. pls check it.");
						return;
					}
					t_offsetEnd=t_loadlist[i].indexOf(" ",t_offset);
					if(t_offsetEnd==-1){
						bb_std_lang.error("[ResourceNodeBMFont::Load] can't found pages field. pls check it.(1)");
						return;
					}
					// The value runs from just after "pages=" (6 characters) to the next space, so
					// "pages=2 packed=0" gives "2". The check above therefore requires a space
					// after the value.
					String t_stringPageSiz=bb_std_lang.slice(t_loadlist[i],t_offset+6/*Len("pages=")*/,t_offsetEnd);
					this.m__imageCount=bb_std_lang._StringToInteger(t_stringPageSiz.trim());
					this.m__imageList=new c_sLoadImageBM[this.m__imageCount];
					t_offset=t_loadlist[i].indexOf("lineHeight=",0);
					if(t_offset==-1){
						bb_std_lang.error("[ResourceNodeBMFont::Load] can't found lineHeight= field. pls check it.");
						return;
					}
					t_offsetEnd=t_loadlist[i].indexOf(" ",t_offset);
					if(t_offsetEnd==-1){
						bb_std_lang.error("[ResourceNodeBMFont::Load] can't found lineHeight= field. pls check it.(1)");
						return;
					}
					// 11 is the length of "lineHeight=", as 5 is the length of "base=" below.
					String t_stringLineHeight=bb_std_lang.slice(t_loadlist[i],t_offset+11,t_offsetEnd);
					this.m__lineHeight=bb_std_lang._StringToInteger(t_stringLineHeight.trim());
					t_offset=t_loadlist[i].indexOf("base=",0);
					if(t_offset==-1){
						bb_std_lang.error("[ResourceNodeBMFont::Load] can't found base= field. pls check it.");
						return;
					}
					t_offsetEnd=t_loadlist[i].indexOf(" ",t_offset);
					if(t_offsetEnd==-1){
						bb_std_lang.error("[ResourceNodeBMFont::Load] can't found base= field. pls check it.(1)");
						return;
					}
					String t_stringBase=bb_std_lang.slice(t_loadlist[i],t_offset+5,t_offsetEnd);
					this.m__lineBase=bb_std_lang._StringToInteger(t_stringBase.trim());
				}
				if(t_loadlist[i].startsWith("page id")){
					int t_offset=0;
					int t_offsetEnd=0;
					t_offset=t_loadlist[i].indexOf("file=",0);
					if(t_offset==-1){
						bb_std_lang.error("can't found pages-d field. pls check it.");
						return;
					}
					// The name ends at ".png". The slice starts 6 past "file=" to skip its 5
					// characters and an opening quote, and adds 4 to keep the extension, so
					// file="font_0.png" gives font_0.png.
					t_offsetEnd=t_loadlist[i].indexOf(".png",t_offset);
					if(t_offsetEnd==-1){
						bb_std_lang.error("can't found pages-id field. pls check it.");
						return;
					}
					// Page paths use the font's own folder with the resolution folder names
					// removed. For example, "fonts/HIGH_RES/a.fnt" becomes "fonts/a.fnt", the last
					// slash is at 5, and the page becomes "fonts/font_0.png"; with no slash the
					// bare file name is used.
					String t_filePath=this.m__path;
					t_filePath=bb_std_lang.replace(t_filePath,"STD_RES/","");
					t_filePath=bb_std_lang.replace(t_filePath,"LOW_RES/","");
					t_filePath=bb_std_lang.replace(t_filePath,"HIGH_RES/","");
					int t_endc=t_filePath.lastIndexOf("/");
					String t_stringfilename=bb_std_lang.slice(t_loadlist[i],t_offset+6,t_offsetEnd+4);
					// Pages are stored in the order their lines appear, not by the id value on the
					// line.
					this.m__imageList[t_commonindex]=(new c_sLoadImageBM()).m_sLoadImageBM_new();
					if(t_endc!=-1){
						t_filePath=bb_std_lang.slice(t_filePath,0,t_endc+1);
						this.m__imageList[t_commonindex].m_path=t_filePath+t_stringfilename;
					}else{
						this.m__imageList[t_commonindex].m_path=t_stringfilename;
					}
					t_commonindex=t_commonindex+1;
				}
				if(t_loadlist[i].startsWith("chars count")){
					t_loadlist[i]=bb_std_lang.replace(t_loadlist[i],"chars count=","");
				}
				// After "char id=" is removed, the ten fields are read by position: id, x, y,
				// width, height, xoffset, yoffset, xadvance, page, chnl.
				if(t_loadlist[i].startsWith("char id")){
					t_loadlist[i]=bb_std_lang.replace(t_loadlist[i],"char id=","");
					c_sBitmapCharFrame t_charNode=(new c_sBitmapCharFrame()).m_sBitmapCharFrame_new();
					String t_tempnolist[]=new String[0];
					t_tempnolist=bb_std_lang.split(t_loadlist[i]," ");
					t_charNode.m__id=bb_std_lang._StringToInteger(t_tempnolist[0].trim());
					t_charNode.m__x=bb_std_lang._StringToInteger(t_tempnolist[1].trim());
					t_charNode.m__y=bb_std_lang._StringToInteger(t_tempnolist[2].trim());
					t_charNode.m__width=bb_std_lang._StringToInteger(t_tempnolist[3].trim());
					t_charNode.m__height=bb_std_lang._StringToInteger(t_tempnolist[4].trim());
					t_charNode.m__xoffset=bb_std_lang._StringToInteger(t_tempnolist[5].trim());
					t_charNode.m__yoffset=bb_std_lang._StringToInteger(t_tempnolist[6].trim());
					t_charNode.m__xadvance=bb_std_lang._StringToInteger(t_tempnolist[7].trim());
					t_charNode.m__page=bb_std_lang._StringToInteger(t_tempnolist[8].trim());
					t_charNode.m__chnl=bb_std_lang._StringToInteger(t_tempnolist[9].trim());
					this.m__frameListMap.p_Set14(t_charNode.m__id,t_charNode);
					t_charsCount=t_charsCount+1;
				}
			}
		}
	}
	/**
	 * Registers the node in the loading list before loading and sets m__forever. The stored path
	 * is fixed, while Load3 gets the raw path and fixes it itself.
	 */
	public final c_ResourceNodeBMFont m_ResourceNodeBMFont_new(String t_path){
		super.m_ResourceNode_new();
		this.m__forever=true;
		this.m__path=bb_resource.g_resmanager.p_FixPath(t_path);
		bb_resource.g_resmanager.m__resLoading.p_AddLast(this);
		this.p_Load3(t_path);
		return this;
	}
	/**
	 * Builds a node with no path, no registration and no loading.
	 */
	public final c_ResourceNodeBMFont m_ResourceNodeBMFont_new2(){
		super.m_ResourceNode_new();
		return this;
	}
	/**
	 * Returns 0 while a binary font is still unparsed. Otherwise it returns 1 only when every page
	 * has an image that reports Loaded, and with no pages it returns 1 at once.
	 */
	public final int p_IsLoaded(){
		int t_lstate=0;
		do{
			if(this.m__binary==true && this.m__parser==false){
				break;
			}
			for(int t_i=0;t_i<this.m__imageCount;t_i=t_i+1){
				if(this.m__imageList[t_i]==null || this.m__imageList[t_i].m__image==null || this.m__imageList[t_i].m__image.p_Loaded()==0){
					return t_lstate;
				}
			}
			t_lstate=1;
		}while(false);
		return t_lstate;
	}
	/**
	 * Returns 1 only when each page image has a surface that reports Binded. Unlike IsLoaded it
	 * does not wait for parsing, so with a page count of 0 it returns 1.
	 */
	public final int p_IsBinded(){
		int t_lstate=0;
		for(int t_i=0;t_i<this.m__imageCount;t_i=t_i+1){
			if(this.m__imageList[t_i]==null || this.m__imageList[t_i].m__image==null || this.m__imageList[t_i].m__image.m_surface==null || this.m__imageList[t_i].m__image.m_surface.Binded()==0){
				return t_lstate;
			}
		}
		t_lstate=1;
		return t_lstate;
	}
	/**
	 * Discards every page image and clears the reference, so a later Mount creates it again from
	 * the stored path.
	 */
	public final void p_UnMount(){
		for(int t_i=0;t_i<bb_std_lang.length(this.m__imageList);t_i=t_i+1){
			if(this.m__imageList[t_i]!=null && this.m__imageList[t_i].m__image!=null){
				this.m__imageList[t_i].m__image.p_Discard();
				this.m__imageList[t_i].m__image=null;
			}
		}
		super.p_UnMount();
	}
	/**
	 * Reads the buffer in order: a header int that must equal a fixed value, then chars count,
	 * page count, line height and base, then tagged records. One tag carries an ASCII page file
	 * name and fills the next page slot. The other carries every character frame and ends the
	 * loop, so the records must end with that block.
	 */
	public final void p_MountBin(){
		String t_filePath="";
		if(this.m_rawJson.p_PopInt()==-16711936){
			int t_page=0;
			int t_charsCount=this.m_rawJson.p_PopInt();
			this.m__imageCount=this.m_rawJson.p_PopInt();
			this.m__imageList=new c_sLoadImageBM[this.m__imageCount];
			this.m__lineHeight=this.m_rawJson.p_PopInt();
			this.m__lineBase=this.m_rawJson.p_PopInt();
			do{
				int t_type=this.m_rawJson.p_PopInt();
				if(t_type==67108863){
					String t_stringfilename=this.m_rawJson.p_PopStringEx("ascii");
					t_filePath=this.m__path;
					t_filePath=bb_std_lang.replace(t_filePath,"STD_RES/","");
					t_filePath=bb_std_lang.replace(t_filePath,"LOW_RES/","");
					t_filePath=bb_std_lang.replace(t_filePath,"HIGH_RES/","");
					int t_endc=t_filePath.lastIndexOf("/");
					this.m__imageList[t_page]=(new c_sLoadImageBM()).m_sLoadImageBM_new();
					if(t_endc!=-1){
						t_filePath=bb_std_lang.slice(t_filePath,0,t_endc+1);
						this.m__imageList[t_page].m_path=t_filePath+t_stringfilename;
					}else{
						this.m__imageList[t_page].m_path=t_stringfilename;
					}
				}
				if(t_type==33554431){
					for(int i=0;i<t_charsCount;i=i+1){
						c_sBitmapCharFrame t_charNode=(new c_sBitmapCharFrame()).m_sBitmapCharFrame_new();
						// Nine ints per frame in this order; unlike the text form, no chnl value
						// is read.
						t_charNode.m__id=this.m_rawJson.p_PopInt();
						t_charNode.m__x=this.m_rawJson.p_PopInt();
						t_charNode.m__y=this.m_rawJson.p_PopInt();
						t_charNode.m__width=this.m_rawJson.p_PopInt();
						t_charNode.m__height=this.m_rawJson.p_PopInt();
						t_charNode.m__xoffset=this.m_rawJson.p_PopInt();
						t_charNode.m__yoffset=this.m_rawJson.p_PopInt();
						t_charNode.m__xadvance=this.m_rawJson.p_PopInt();
						t_charNode.m__page=this.m_rawJson.p_PopInt();
						this.m__frameListMap.p_Set14(t_charNode.m__id,t_charNode);
					}
					break;
				}
				// The page index advances after each record that is not the frame block, so page
				// records must come first and in page order.
				t_page=t_page+1;
			}while(!(false));
			// Setting this stops Mount from parsing again and lets IsLoaded go on to check the
			// images.
			this.m__parser=true;
		}else{
			bb_std_lang.error("[ResourceNodeBMFont.MountBin] error binary version");
		}
	}
	/**
	 * For an unparsed binary font, returns before super.p_Mount until the buffer is loaded, then
	 * parses it and frees the buffer. Each page without an image then starts an async load, so
	 * pages already loading are not loaded twice.
	 */
	public final void p_Mount(){
		do{
			if(this.m__binary==false || this.m__parser==true){
				break;
			}
			if(this.m_rawJson==null || this.m_rawJson.Loaded()==0){
				return;
			}
			p_MountBin();
			this.m_rawJson.Discard();
			this.m_rawJson=null;
		}while(false);
		for(int t_i=0;t_i<bb_std_lang.length(this.m__imageList);t_i=t_i+1){
			if(this.m__imageList[t_i]!=null && this.m__imageList[t_i].m__image==null){
				this.m__imageList[t_i].m__image=bb_graphics.g_LoadImageAsync(this.m__imageList[t_i].m_path,1,c_Image.m_DefaultFlags);
			}
		}
		super.p_Mount();
	}
	/**
	 * Binds each page surface not yet bound and skips a page whose image is not yet created. A
	 * missing page slot or surface raises an error and stops the loop.
	 */
	public final void p_Bind(){
		for(int t_i=0;t_i<this.m__imageCount;t_i=t_i+1){
			if(this.m__imageList[t_i]==null){
				bb_std_lang.error("[sBitmapLabel:Bind] _imageList[i] = null");
				return;
			}
			if(this.m__imageList[t_i].m__image!=null){
				if(this.m__imageList[t_i].m__image.m_surface==null){
					bb_std_lang.error("[sBitmapLabel:Bind] _imageList[i].surface = null");
					return;
				}
				if(this.m__imageList[t_i].m__image.m_surface.Binded()==0){
					this.m__imageList[t_i].m__image.m_surface.ToBindImage();
				}
			}
		}
	}
}
