/*
 * Loads a skeletal animation description, either from JSON text or from a binary .xd0 stream, into
 * a list of bone nodes with their skins and a list of named actions. Each action holds per-bone
 * keyframe arrays. For the binary form the parse is deferred to Mount, which waits until the data
 * buffer reports loaded. A sprite is then prepared by InitAnimationObject, which makes one hidden
 * bone object per bone keyed by id, and by InitAction, which restores the rest pose and adds one
 * indexed node per moving bone. Each tick UpdateBone then finds the surrounding keyframes, tweens
 * between them and fires keyframe events in order. The bone id assigned at load is the key that
 * links all of these steps.
 */
package com.jalmeno.mjdld;

//from coco json
class c_sAnimationGroup extends c_ResourceNode{
	/**
	 * Holds the image sheets that skin frames are looked up in. It stays null until a load path
	 * creates it, and while it is null IsLoaded, IsBinded and IsMounted report 0.
	 */
	c_sSpriteSheet m_spriteSheet;
	/**
	 * Binary .xd0 buffer set by LoadBin. MountBin consumes it sequentially, and Mount then
	 * discards it and sets it back to null.
	 */
	c_DataBuffer m_rawJson;
	/**
	 * Multiplier applied in Load3 to bone, skin and keyframe positions, but not to scales or
	 * angles. It is 1.0 unless the header has content_scale. MountBin reads it from the stream but
	 * applies it to nothing.
	 */
	float m_contentScale;
	/**
	 * Overwritten by every armature entry read, so after loading it holds the last armature's
	 * name.
	 */
	String m_name;
	/**
	 * Bones in load order. Every lookup and sprite setup method walks this list, so its order
	 * decides which bone wins when names are duplicated.
	 */
	c_List13 m_armatureObjectList;
	/**
	 * Actions from every animation entry, merged into one list; FindAction returns the first one
	 * with a matching name.
	 */
	c_List15 m_actionList;
	/**
	 * Leaves the group empty with scale 1; nothing is read until Load3 or LoadBin runs.
	 */
	public c_sAnimationGroup() {
		super();
		this.m_spriteSheet = null;
		this.m_rawJson = null;
		this.m_contentScale = 1.0f;
		this.m_name = "";
		this.m_armatureObjectList = (new c_List13()).m_List_new();
		this.m_actionList = (new c_List15()).m_List_new();
	}
	/**
	 * Forwards the reactivation to the sprite sheet, reporting the group path when no sheet
	 * exists.
	 */
	public final void p_ReactiveSheet() {
		if (m_spriteSheet == null) {
			bb_std_lang.error("[sAnimationGroup::ReactiveSheet] spriteSheet = false " + this.m__path);
		}
		this.m_spriteSheet.p_ReactiveSheet();
	}
	/**
	 * Only starts loading the .xd0 buffer and flags the group as binary. Parsing happens later in
	 * MountBin, driven from Mount once the buffer reports loaded.
	 */
	public final void p_LoadBin(String filename) {
		this.m_rawJson = c_DataBuffer.m_Load(bb_resource.g_resmanager.p_FixPath(filename) + ".xd0");
		this.m__binary = true;
	}
	/**
	 * Linear scan in list order using an exact compareTo match; returns null when no bone matches.
	 * Both loaders use it to link action tracks to bones by name.
	 */
	public final c_sAnimationObjectNode p_GetAnimationObjectNode(String objname) {
		for (c_Node23 t_link = this.m_armatureObjectList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sAnimationObjectNode t_node = t_link.m__data;
			if (t_node.m_name.compareTo(objname) == 0) {
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Resolves each skin's image frame from the sprite sheet by skin name. Bones with no skin are
	 * skipped; a single skin lives in m_skin, and two or more live in m_skinList. The first name
	 * with no frame is reported and ends the whole pass, so every later skin keeps no frame. When
	 * sethandle is true each resolved pivot is reset to the centre (0.5, 0.5). Both loaders pass
	 * false, so the pivots from texture_data or the binary stream are kept.
	 */
	public final void p__InitObjectSkin(boolean sethandle) {
		for (c_Node23 t_link = this.m_armatureObjectList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sAnimationObjectNode t_node = t_link.m__data;
			if (t_node.m_skin_count == 0) {
			} else {
				// Matches the loaders' storage rule: exactly one display is kept in m_skin and
				// never in m_skinList.
				if (t_node.m_skin_count == 1) {
					t_node.m_skin.m__frame = this.m_spriteSheet.p_GetFrame(t_node.m_skin.m_skin_name, 0);
					if (t_node.m_skin.m__frame == null) {
						bb_std_lang.error("[sCocoStudioAnimation::_InitObjectSkin] getframe = null " + t_node.m_skin.m_skin_name);
						return;
					}
					if (sethandle == true) {
						t_node.m_skin.m_skin_percentx = 0.5f;
						t_node.m_skin.m_skin_percenty = 0.5f;
					}
				} else {
					c_Enumerator9 t_3 = t_node.m_skinList.p_ObjectEnumerator();
					while (t_3.p_HasNext() == true) {
						c_sAnimationObjectSkinNode t_skinnode = t_3.p_NextObject();
						t_skinnode.m__frame = this.m_spriteSheet.p_GetFrame(t_skinnode.m_skin_name, 0);
						if (t_skinnode.m__frame == null) {
							bb_std_lang.error("[sCocoStudioAnimation::_InitObjectSkin] getframe = null " + t_skinnode.m_skin_name);
							return;
						}
						if (sethandle == true) {
							t_skinnode.m_skin_percentx = 0.5f;
							t_skinnode.m_skin_percenty = 0.5f;
						}
					}
				}
			}
		}
	}
	/**
	 * Walks every bone's skins in list order and returns the first skin whose name matches
	 * exactly, or null if none does. Load3 passes the texture name plus .png, so a texture_data
	 * entry named arm finds a skin named arm.png.
	 */
	public final c_sAnimationObjectSkinNode p_FindSkin(String t_name) {
		for (c_Node23 t_link = this.m_armatureObjectList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sAnimationObjectNode t_node = t_link.m__data;
			if (t_node.m_skin_count == 0) {
				continue;
			}
			if (t_node.m_skin_count == 1) {
				if (t_node.m_skin.m_skin_name.compareTo(t_name) == 0) {
					return t_node.m_skin;
				}
			} else {
				c_Enumerator9 t_3 = t_node.m_skinList.p_ObjectEnumerator();
				while (t_3.p_HasNext() == true) {
					c_sAnimationObjectSkinNode t_skinnode = t_3.p_NextObject();
					if (t_skinnode.m_skin_name.compareTo(t_name) == 0) {
						return t_skinnode;
					}
				}
			}
		}
		return null;
	}
	/**
	 * Parses the JSON form in fixed stages: header, sheet paths, content scale, bones, actions,
	 * skin frames, then texture pivots. m__path must already be set, because the sheet folder is
	 * derived from it. An existing .xd0 file takes priority and hands all parsing to MountBin.
	 * Each missing required key is reported and stops loading, which leaves the later stages
	 * empty.
	 */
	public final void p_Load3(String t_filename) {
		if (bb_app.g_IsFileExist(bb_resource.g_resmanager.p_FixPath(t_filename) + ".xd0", true) == 1) {
			this.p_LoadBin(t_filename);
			return;
		}
		String t_loadedText = "";
		t_loadedText = bb_resource.g__LoadString(t_filename);
		// Empty text counts as a failed load, so a missing and an empty file are treated the same.
		if (t_loadedText.length() == 0) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " failed.");
			return;
		}
		c_JSONDataItem t_headerItem = c_JSONData.m_ReadJSON(t_loadedText);
		c_JSONObject t_jsonObjectHeader = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_headerItem);
		// config_file_path lists the sprite sheet files; without it no other stage runs.
		if (t_jsonObjectHeader.p_GetItem("config_file_path") == null) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " no key:config_file_path");
			return;
		}
		c_JSONArray t_configArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_jsonObjectHeader.p_GetItem("config_file_path"));
		this.m_spriteSheet = (new c_sSpriteSheet()).m_sSpriteSheet_new();
		// Sheet files resolve relative to the animation's folder with any resolution prefix
		// removed. For example, STD_RES/anim/hero.json becomes anim/hero.json and then anim/. A
		// path with no slash gives an empty prefix.
		String t_fixpath = this.m__path;
		t_fixpath = bb_std_lang.replace(t_fixpath, "STD_RES/", "");
		t_fixpath = bb_std_lang.replace(t_fixpath, "LOW_RES/", "");
		t_fixpath = bb_std_lang.replace(t_fixpath, "HIGH_RES/", "");
		String configfile = "";
		int t_pos2 = t_fixpath.lastIndexOf("/");
		if (t_pos2 != -1) {
			t_fixpath = bb_std_lang.slice(t_fixpath, 0, t_pos2 + 1);
		} else {
			t_fixpath = "";
		}
		c_Enumerator7 t_3 = t_configArray.p_ObjectEnumerator();
		while (t_3.p_HasNext() == true) {
			configfile = ((c_JSONString)bb_std_lang.as(c_JSONString.class, t_3.p_NextObject())).p_ToString();
			this.m_spriteSheet.p_Add3(t_fixpath + configfile);
		}
		// Read before the bones because every position below is multiplied by it.
		if (t_jsonObjectHeader.p_GetItem("content_scale") != null) {
			this.m_contentScale = t_jsonObjectHeader.p_GetItem4("content_scale", 1.0f);
		}
		if (t_jsonObjectHeader.p_GetItem("armature_data") == null) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " no key:armature_data");
			return;
		}
		c_JSONArray t_jsonObjectArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_jsonObjectHeader.p_GetItem("armature_data"));
		if (t_jsonObjectArray == null) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " no key:armature_data");
			return;
		}
		c_JSONDataItem t_armatureItem = null;
		// Ids start at 20480 and rise by one per bone across all armatures, so the first bone gets
		// 20481. The sprite's bone map is keyed by these ids later.
		int t_autoid = 10240 * 2;
		c_Enumerator7 t_6 = t_jsonObjectArray.p_ObjectEnumerator();
		while (t_6.p_HasNext() == true) {
			t_armatureItem = t_6.p_NextObject();
			c_JSONObject t_armatureNode = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_armatureItem);
			t_armatureNode.p_GetItem4("version", 1.0f);
			this.m_name = t_armatureNode.p_GetItem2("name", "");
			if (t_armatureNode.p_GetItem("bone_data") != null) {
				c_JSONDataItem t_bonedataItem = null;
				c_JSONArray t_boneDataArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_armatureNode.p_GetItem("bone_data"));
				c_Enumerator7 t_8 = t_boneDataArray.p_ObjectEnumerator();
				while (t_8.p_HasNext() == true) {
					t_bonedataItem = t_8.p_NextObject();
					t_autoid = t_autoid + 1;
					c_JSONObject t_boneNodeInfo = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_bonedataItem);
					c_sAnimationObjectNode t_bonenode = (new c_sAnimationObjectNode()).m_sAnimationObjectNode_new();
					// Appended before its fields are filled, so list order equals file order.
					this.m_armatureObjectList.p_AddLast13(t_bonenode);
					t_bonenode.m__id = t_autoid;
					t_bonenode.m_name = t_boneNodeInfo.p_GetItem2("name", "");
					t_bonenode.m_parentname = t_boneNodeInfo.p_GetItem2("parent", "");
					// x is scaled; y is negated and then scaled, which flips the vertical axis, so
					// y 10 with scale 2 becomes -20.
					t_bonenode.m_x = t_boneNodeInfo.p_GetItem4("x", 0.0f) * this.m_contentScale;
					t_bonenode.m_y = (-1.0f * t_boneNodeInfo.p_GetItem4("y", 0.0f)) * this.m_contentScale;
					t_bonenode.m_z = t_boneNodeInfo.p_GetItem3("z", 0);
					// cX and cY are scale factors that default to 1 and ignore the content scale.
					t_bonenode.m_cx = t_boneNodeInfo.p_GetItem4("cX", 1.0f);
					t_bonenode.m_cy = t_boneNodeInfo.p_GetItem4("cY", 1.0f);
					t_bonenode.m_effectbyskeleton = t_boneNodeInfo.p_GetItem5("effectbyskeleton", false);
					// kX and kY arrive in radians and are stored in degrees, so 1.5707964 becomes
					// about 90.
					t_bonenode.m_kx = t_boneNodeInfo.p_GetItem4("kX", (float)(0)) * 180.0f / 3.1415927f;
					t_bonenode.m_ky = t_boneNodeInfo.p_GetItem4("kY", (float)(0)) * 180.0f / 3.1415927f;
					t_bonenode.m_skin_count = 0;
					if (t_boneNodeInfo.p_GetItem("display_data") != null) {
						c_JSONArray t_displayArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_boneNodeInfo.p_GetItem("display_data"));
						c_Enumerator7 t_4 = t_displayArray.p_ObjectEnumerator();
						while (t_4.p_HasNext() == true) {
							c_JSONDataItem t_displayDataItem = t_4.p_NextObject();
							c_JSONObject t_displayDataInfo = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_displayDataItem);
							c_sAnimationObjectSkinNode t_skinnode = (new c_sAnimationObjectSkinNode()).m_sAnimationObjectSkinNode_new();
							// A bone with exactly one display stores it in m_skin. With two or
							// more, all of them go into m_skinList, which is created on first use.
							// skin_count ends equal to the number of displays, and the skin
							// lookups branch on that count.
							if (t_displayArray.m_values.p_Count() == 1) {
								t_bonenode.m_skin = t_skinnode;
							} else {
								if (t_bonenode.m_skinList == null) {
									t_bonenode.m_skinList = (new c_List14()).m_List_new();
								}
								t_bonenode.m_skinList.p_AddLast14(t_skinnode);
							}
							t_skinnode.m_skin_name = t_displayDataInfo.p_GetItem2("name", "");
							t_skinnode.m_skin_displaytype = t_displayDataInfo.p_GetItem3("displayType", 0);
							t_bonenode.m_skin_count = t_bonenode.m_skin_count + 1;
							// Any displayType other than 0 is reported, but the skin is still
							// kept.
							if (t_skinnode.m_skin_displaytype != 0) {
								bb_std_lang.error("[sCocoStudioAnimation.Load] unsupport non-standard displayType:" + String.valueOf(t_skinnode.m_skin_displaytype) + " with:" + t_skinnode.m_skin_name);
							}
							if (t_displayDataInfo.p_GetItem("skin_data") != null) {
								c_JSONArray t_skindataArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_displayDataInfo.p_GetItem("skin_data"));
								c_JSONDataItem t_skindataItem = null;
								c_Enumerator7 t_5 = t_skindataArray.p_ObjectEnumerator();
								while (t_5.p_HasNext() == true) {
									t_skindataItem = t_5.p_NextObject();
									c_JSONObject t_skindataInfo = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_skindataItem);
									if (true) {
										// Skin offsets get the same y flip and scaling as bones,
										// and the angle is converted from radians to degrees. When
										// skin_data has several entries, each one overwrites the
										// last, so the final entry's values remain.
										t_skinnode.m_skin_x = t_skindataInfo.p_GetItem4("x", (float)(0)) * this.m_contentScale;
										t_skinnode.m_skin_y = (-1.0f * t_skindataInfo.p_GetItem4("y", (float)(0))) * this.m_contentScale;
										t_skinnode.m_skin_cx = t_skindataInfo.p_GetItem4("cX", 1.0f);
										t_skinnode.m_skin_cy = t_skindataInfo.p_GetItem4("cY", 1.0f);
										t_skinnode.m_skin_angle = t_skindataInfo.p_GetItem4("kX", 0.0f);
										t_skinnode.m_skin_angle = t_skinnode.m_skin_angle * 180.0f / 3.1415927f;
									}
								}
							}
						}
					}
				}
			}
		}
		// animation_data is required; without it no actions, skin frames or pivots are set.
		if (t_jsonObjectHeader.p_GetItem("animation_data") == null) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " no key:animation_data");
			return;
		}
		t_jsonObjectArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_jsonObjectHeader.p_GetItem("animation_data"));
		if (t_jsonObjectArray == null) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " no key:animation_data");
			return;
		}
		String t_groupName = "";
		c_JSONDataItem t_animationItem = null;
		int t_maxframe = 0;
		c_Enumerator7 t_7 = t_jsonObjectArray.p_ObjectEnumerator();
		while (t_7.p_HasNext() == true) {
			t_animationItem = t_7.p_NextObject();
			c_JSONObject t_animationNode = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_animationItem);
			t_groupName = t_animationNode.p_GetItem2("name", "");
			// mov_data holds the actions of one animation entry; all of them go into the single
			// m_actionList.
			c_JSONArray t_keyframeArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_animationNode.p_GetItem("mov_data"));
			c_JSONDataItem t_moveInfoItem = null;
			c_Enumerator7 t_10 = t_keyframeArray.p_ObjectEnumerator();
			while (t_10.p_HasNext() == true) {
				t_moveInfoItem = t_10.p_NextObject();
				c_JSONObject t_moveInfo = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_moveInfoItem);
				c_sActionInfo t_action = (new c_sActionInfo()).m_sActionInfo_new();
				t_action.m_name = t_moveInfo.p_GetItem2("name", "");
				t_action.m_dr = t_moveInfo.p_GetItem3("dr", 0);
				t_action.m_lp = t_moveInfo.p_GetItem5("lp", false);
				t_action.m_to2 = t_moveInfo.p_GetItem3("to", 0);
				t_action.m_drtw = t_moveInfo.p_GetItem3("drTW", 0);
				t_action.m_twe = t_moveInfo.p_GetItem3("twE", 0);
				t_action.m_sc = t_moveInfo.p_GetItem4("sc", 0.0f);
				// sc becomes time per frame, 1000 / (60 * sc): sc 1.0 gives about 16.67 and sc 0.5
				// about 33.33. A missing sc defaults to 0, and float division then gives infinity.
				t_action.m_sc = 1000.0f / (60.0f * t_action.m_sc);
				String t_actionName = t_action.m_name;
				// The action is listed before its tracks are read; its dr and length are replaced
				// after all tracks are parsed.
				this.m_actionList.p_AddLast15(t_action);
				c_JSONArray t_bonedataArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_moveInfo.p_GetItem("mov_bone_data"));
				c_Enumerator7 t_11 = t_bonedataArray.p_ObjectEnumerator();
				// Reset for each action so the maximum covers only this action's tracks.
				t_maxframe = 0;
				String t_objectName = "";
				while (t_11.p_HasNext() == true) {
					c_JSONDataItem t_frameInfoDataItem = t_11.p_NextObject();
					c_JSONObject t_frameInfo = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_frameInfoDataItem);
					t_objectName = t_frameInfo.p_GetItem2("name", "");
					c_sMoveBoneData t_boneNode2 = (new c_sMoveBoneData()).m_sMoveBoneData_new();
					t_boneNode2.m_dl = t_frameInfo.p_GetItem4("dl", (float)(0));
					// Tracks link to bones by name; a missing bone is reported, but the track is
					// still added.
					t_boneNode2.m_animationObject = this.p_GetAnimationObjectNode(t_objectName);
					if (t_boneNode2.m_animationObject == null) {
						bb_std_lang.error("[sCocoStudioAnimation.Load] can't found " + t_groupName + "->" + t_actionName + "->" + t_objectName);
					}
					t_action.m_moveBoneList.p_AddLast16(t_boneNode2);
					c_JSONArray t_frameArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_frameInfo.p_GetItem("frame_data"));
					c_JSONDataItem t_keyframeItem = null;
					int t_indexkeyframe = 0;
					c_JSONObject t_frameNode = null;
					int t_eventindex = 0;
					c_JSONObject t_colorArray = null;
					// The array is sized to frame_data's count and filled in file order.
					// UpdateBone's keyframe search walks it in index order, comparing fi values.
					t_boneNode2.m_keyFrameList = new c_sKeyFrame[t_frameArray.m_values.p_Count()];
					c_Enumerator7 t_12 = t_frameArray.p_ObjectEnumerator();
					while (t_12.p_HasNext() == true) {
						t_keyframeItem = t_12.p_NextObject();
						t_frameNode = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_keyframeItem);
						c_sKeyFrame t_frame = (new c_sKeyFrame()).m_sKeyFrame_new();
						t_frame.m_di = t_frameNode.p_GetItem3("dI", 0);
						t_frame.m_x = t_frameNode.p_GetItem4("x", (float)(0)) * this.m_contentScale;
						t_frame.m_y = (-1.0f * t_frameNode.p_GetItem4("y", (float)(0))) * this.m_contentScale;
						t_frame.m_z = t_frameNode.p_GetItem3("z", 0);
						t_frame.m_cx = t_frameNode.p_GetItem4("cX", 1.0f);
						t_frame.m_cy = t_frameNode.p_GetItem4("cY", 1.0f);
						t_frame.m_kx = t_frameNode.p_GetItem4("kX", (float)(0));
						t_frame.m_ky = t_frameNode.p_GetItem4("kY", (float)(0));
						t_frame.m_kx = t_frame.m_kx * 180.0f / 3.1415927f;
						t_frame.m_ky = t_frame.m_ky * 180.0f / 3.1415927f;
						t_frame.m_fi = t_frameNode.p_GetItem3("fi", 0);
						t_frame.m_twe = t_frameNode.p_GetItem3("twE", 0);
						t_frame.m_tweenframe = t_frameNode.p_GetItem5("tweenFrame", false);
						t_frame.m_evt = t_frameNode.p_GetItem2("evt", "");
						// The event index is the keyframe's position within its track (0, 1, 2 and
						// so on), so event order follows array order.
						t_frame.m_event_index = t_eventindex;
						t_frame.m_withcolor = false;
						// The largest fi across this action's tracks becomes the action's duration
						// in frames.
						if (t_frame.m_fi > t_maxframe) {
							t_maxframe = t_frame.m_fi;
						}
						// Colour channels in the 0-255 range become 0-1 fractions, so r 128 gives
						// about 0.502. A missing colour means opaque white, and withcolor stays
						// false.
						t_colorArray = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_frameNode.p_GetItem("color"));
						if (t_colorArray != null) {
							t_frame.m_color_a = t_colorArray.p_GetItem4("a", 255.0f) / 255.0f;
							t_frame.m_color_r = t_colorArray.p_GetItem4("r", 255.0f) / 255.0f;
							t_frame.m_color_g = t_colorArray.p_GetItem4("g", 255.0f) / 255.0f;
							t_frame.m_color_b = t_colorArray.p_GetItem4("b", 255.0f) / 255.0f;
							t_frame.m_withcolor = true;
						} else {
							t_frame.m_color_a = 1.0f;
							t_frame.m_color_r = 1.0f;
							t_frame.m_color_g = 1.0f;
							t_frame.m_color_b = 1.0f;
						}
						t_boneNode2.m_keyFrameList[t_indexkeyframe] = t_frame;
						t_indexkeyframe = t_indexkeyframe + 1;
						t_eventindex = t_eventindex + 1;
					}
				}
				// Length is the maximum frame times the time per frame; max fi 30 at sc 1.0 gives
				// 30 * 16.67 = 500.
				t_action.m_dr = t_maxframe;
				t_action.m_length = (float)(t_action.m_dr) * t_action.m_sc;
			}
		}
		// Frames are resolved only once all bones and skins exist. Passing false leaves the pivots
		// for texture_data to set below.
		this.p__InitObjectSkin(false);
		if (t_jsonObjectHeader.p_GetItem("texture_data") == null) {
			bb_std_lang.error("[sCocoStudioAnimation.Load] load " + t_filename + " no key:texture_data");
			return;
		}
		c_JSONArray t_offsetArray = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_jsonObjectHeader.p_GetItem("texture_data"));
		// A texture_data value that is not an array ends loading quietly, leaving default pivots.
		if (t_offsetArray == null) {
			return;
		}
		String t_name = "";
		float t_px = 0.0f;
		float t_py = 0.0f;
		c_sAnimationObjectSkinNode t_node = null;
		c_JSONObject t_offsetNode = null;
		c_JSONDataItem t_offsetItem = null;
		c_Enumerator7 t_9 = t_offsetArray.p_ObjectEnumerator();
		while (t_9.p_HasNext() == true) {
			t_offsetItem = t_9.p_NextObject();
			t_offsetNode = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_offsetItem);
			t_name = t_offsetNode.p_GetItem2("name", "");
			// Pivots default to the image centre, 0.5.
			t_px = t_offsetNode.p_GetItem4("pX", 0.5f);
			t_py = t_offsetNode.p_GetItem4("pY", 0.5f);
			// Texture names carry no extension, so .png is appended to match skin names. The first
			// unmatched name is reported and stops the loop, so later pivots keep their defaults.
			t_node = this.p_FindSkin(t_name + ".png");
			if (t_node == null) {
				bb_std_lang.error("[sCocoStudioAnimation.Load] not found image handle ->" + t_name);
				return;
			}
			t_node.m_skin_percentx = t_px;
			t_node.m_skin_percenty = t_py;
		}
	}
	/**
	 * Marks the group as kept forever, stores the fixed path and queues the group with the
	 * resource manager, then loads at once. m__path must be set before Load3 runs. The raw path is
	 * passed on because Load3 applies FixPath itself.
	 */
	public final c_sAnimationGroup m_sAnimationGroup_new(String t_path) {
		super.m_ResourceNode_new();
		this.m__forever = true;
		this.m__path = bb_resource.g_resmanager.p_FixPath(t_path);
		bb_resource.g_resmanager.m__resLoading.p_AddLast(this);
		this.p_Load3(t_path);
		return this;
	}
	/**
	 * Bare constructor: it sets no path, does no queueing and loads nothing.
	 */
	public final c_sAnimationGroup m_sAnimationGroup_new2() {
		super.m_ResourceNode_new();
		return this;
	}
	/**
	 * Reports loaded only when a sheet exists and the sheet reports loaded; otherwise it returns
	 * 0.
	 */
	@Override
	public final int p_IsLoaded() {
		if (this.m_spriteSheet != null) {
			if (this.m_spriteSheet.p_IsLoaded()) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Builds one hidden bone object per bone under the sprite. Each object gets the bone's rest
	 * position, scale, z and skew, a tag holding the parent bone's name, and an entry in the
	 * sprite's bone map under the load id. Bones with two or more skins are flagged multi-frame.
	 */
	public final void p_InitAnimationObject(c_sSprite t_sprite) {
		if (t_sprite == null) {
			bb_std_lang.error("[sAnimationGroup::InitAnimationObject] parent = null");
		}
		//create object
		for (c_Node23 t_link = this.m_armatureObjectList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sAnimationObjectNode t_node = t_link.m__data;
			c_sBoneNode t_obj = (new c_sBoneNode()).m_sBoneNode_new();
			t_obj.p_Parent2(t_sprite);
			t_obj.m_Name = t_node.m_name;
			t_obj.m_Tag = t_node.m_parentname;
			t_obj.m__id = t_node.m__id;
			t_obj.p_Z2(t_node.m_z);
			t_obj.m__xSkew = t_node.m_kx;
			t_obj.m__ySkew = t_node.m_ky;
			t_obj.p_SetPosition(t_node.m_x, t_node.m_y);
			t_obj.p_SetScale(t_node.m_cx, t_node.m_cy);
			t_obj.m__animationNode = t_node;
			if (t_node.m_skin_count > 1) {
				t_obj.m__multiFrame = true;
			}
			t_obj.p_Hide();
			t_sprite.m__boneObjMap.p_Set10(t_obj.m__id, t_obj);
		}
		// Runs as a second pass because a bone's parent may come later in the list. Every bone
		// object now exists, so each tagged child can be moved under the object named by its tag.
		// Children with an empty tag stay under the sprite.
		if (t_sprite.m__childs != null) {
			c_Enumerator3 t_3 = t_sprite.m__childs.p_ObjectEnumerator();
			while (t_3.p_HasNext() == true) {
				c_sObject t_node2 = t_3.p_NextObject();
				if (t_node2.m_Tag.compareTo("") != 0) {
					c_sObject t_obj1 = t_sprite.p_FindByName(t_node2.m_Tag, -2, 0, 0);
					if (t_obj1 != null) {
						t_node2.p_Parent2(t_obj1);
					} else {
						bb_std_lang.error("[sAnimationGroup::InitAnimationObject] can't found parent ->" + t_node2.m_Tag);
					}
				}
			}
		}
	}
	/**
	 * Linear scan by exact name; returns the first match, or null.
	 */
	public final c_sActionInfo p_FindAction(String t_name) {
		for (c_Node25 t_link = this.m_actionList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sActionInfo t_node = t_link.m__data;
			if (t_node.m_name.compareTo(t_name) == 0) {
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Prepares a sprite to play an action. It empties the sprite's animation node list, returns
	 * every bone object to its armature rest pose, then adds one indexed node per track. The bones
	 * must already exist from InitAnimationObject. The first missing id is reported and ends setup
	 * with the list still empty.
	 */
	public final void p_InitAction(c_sActionInfo t_action, c_sSprite t_sprite) {
		if (t_sprite == null) {
			bb_std_lang.error("[sAnimationGroup::InitAction] parent = null");
		}
		if (t_action == null) {
			bb_std_lang.error("[sAnimationGroup::InitAction] action = null");
		}
		//clear exists animation object
		c_Enumerator11 t_2 = t_sprite.m__animationObjList.p_ObjectEnumerator();
		while (t_2.p_HasNext() == true) {
			t_2.p_NextObject();
		}
		t_sprite.m__animationObjList.p_Clear2();
		for (c_Node23 t_link = this.m_armatureObjectList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sAnimationObjectNode t_node2 = t_link.m__data;
			c_sBoneNode t_obj = t_sprite.p_FindBoneByID(t_node2.m__id);
			if (t_obj == null) {
				bb_std_lang.error("[sAnimationGroup::InitAction] find bone = null");
				return;
			}
			t_obj.p_Z2(t_node2.m_z);
			t_obj.m__xSkew = t_node2.m_kx;
			t_obj.m__ySkew = t_node2.m_ky;
			t_obj.p_SetPosition(t_node2.m_x, t_node2.m_y);
			t_obj.p_SetScale(t_node2.m_cx, t_node2.m_cy);
		}
		for (c_Node26 t_link = t_action.m_moveBoneList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sMoveBoneData t_node3 = t_link.m__data;
			c_sBoneNode t_obj = t_sprite.p_FindBoneByID(t_node3.m_animationObject.m__id);
			c_sIndexedAnimationNode t_obj1 = (new c_sIndexedAnimationNode()).m_sIndexedAnimationNode_new();
			t_obj1.m_boneObj = t_obj;
			t_obj1.m_moveObj = t_node3;
			// -1 means no event has been handled yet, so the first keyframe, with event index 0,
			// counts as the next one in sequence.
			t_obj1.m_eventIndex = -1;
			t_sprite.m__animationObjList.p_AddLast18(t_obj1);
		}
	}
	/**
	 * Poses every tracked bone for one moment of the action. When t__frameIndex is -2 the frame
	 * comes from time: (int)(currentTime / (sc * speed)), so time 90 at sc 16.67 and speed 1 gives
	 * frame 5. Only this mode changes visibility or fires events. Any other index is used directly
	 * with the unscaled sc. Keyframe values combine with the bone's rest values: positions and
	 * skews are added, scales multiplied, and colours taken as they are.
	 */
	public final void p_UpdateBone(c_sActionInfo t_action, c_sSprite t_sprite, float t_currentTime, float t_speed, boolean t_callevent, int t__frameIndex) {
		float t_framePiece = 0.0f;
		float t_frameLength = 0.0f;
		float t_frameBegin = 0.0f;
		c_sKeyFrame t_lastframe = null;
		c_sKeyFrame t_nextframe = null;
		int t__timer = 0;
		int t_frameIndex = 0;
		c_TweenEquationCall t_tweenFun = null;
		boolean t_defaultframe = false;
		if (t__frameIndex == -2) {
			t_framePiece = t_action.m_sc * t_speed;
			t_frameIndex = (int)(t_currentTime / t_framePiece);
		} else {
			t_frameIndex = t__frameIndex;
			t_framePiece = t_action.m_sc;
		}
		for (c_Node29 t_link = t_sprite.m__animationObjList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sIndexedAnimationNode t_node = t_link.m__data;
			t_lastframe = null;
			t_nextframe = null;
			t_defaultframe = false;
			// Finds the pair of keyframes around the frame. With fi 0, 10 and 20, frame 15 stops
			// at last 10 and next 20. Frame 25 ends on the final keyframe with next equal to last,
			// which holds that pose. A frame below the first fi sets defaultframe.
			for (int t_ii = 0; t_ii < bb_std_lang.length(t_node.m_moveObj.m_keyFrameList); t_ii = t_ii + 1) {
				t_lastframe = t_node.m_moveObj.m_keyFrameList[t_ii];
				if (t_ii < bb_std_lang.length(t_node.m_moveObj.m_keyFrameList) - 1) {
					t_nextframe = t_node.m_moveObj.m_keyFrameList[t_ii + 1];
				} else {
					t_nextframe = t_lastframe;
				}
				if (t_frameIndex < t_lastframe.m_fi) {
					t_defaultframe = true;
					t_nextframe = t_lastframe;
					break;
				}
				if (t_frameIndex < t_nextframe.m_fi) {
					break;
				} else {
					if (t_nextframe == t_lastframe) {
						break;
					}
				}
			}
			// In time mode di picks which skin to show, and a negative di hides the bone.
			if (t__frameIndex == -2) {
				if (t_lastframe.m_di >= 0) {
					t_node.m_boneObj.p_ShowID(t_lastframe.m_di);
				} else {
					t_node.m_boneObj.p_Hide();
				}
			}
			// Two distinct keyframes mean interpolation. Begin and length are in time units: fi 10
			// to 20 at 16.67 per frame gives begin 166.7 and length 166.7.
			if (t_nextframe != t_lastframe) {
				t_frameLength = (float)(t_nextframe.m_fi - t_lastframe.m_fi) * t_framePiece;
				t_frameBegin = (float)(t_lastframe.m_fi) * t_framePiece;
				{
					// The earlier keyframe's twe selects the easing curve for the segment that
					// follows it, with 0 meaning linear.
					int tweenType = t_lastframe.m_twe;
					if (tweenType == 0) {
						t_tweenFun = c_Tween.m_Linear;
					} else if (tweenType == 1) {
						t_tweenFun = c_Tween.m_Sine.m_EaseIn;
					} else if (tweenType == 2) {
						t_tweenFun = c_Tween.m_Sine.m_EaseOut;
					} else if (tweenType == 3) {
						t_tweenFun = c_Tween.m_Sine.m_EaseInOut;
					} else if (tweenType == 4) {
						t_tweenFun = c_Tween.m_Quad.m_EaseIn;
					} else if (tweenType == 5) {
						t_tweenFun = c_Tween.m_Quad.m_EaseOut;
					} else if (tweenType == 6) {
						t_tweenFun = c_Tween.m_Quad.m_EaseInOut;
					} else if (tweenType == 7) {
						t_tweenFun = c_Tween.m_Cubic.m_EaseIn;
					} else if (tweenType == 8) {
						t_tweenFun = c_Tween.m_Cubic.m_EaseOut;
					} else if (tweenType == 9) {
						t_tweenFun = c_Tween.m_Cubic.m_EaseInOut;
					} else if (tweenType == 10) {
						t_tweenFun = c_Tween.m_Quart.m_EaseIn;
					} else if (tweenType == 11) {
						t_tweenFun = c_Tween.m_Quart.m_EaseOut;
					} else if (tweenType == 12) {
						t_tweenFun = c_Tween.m_Quart.m_EaseInOut;
					} else if (tweenType == 13) {
						t_tweenFun = c_Tween.m_Quint.m_EaseIn;
					} else if (tweenType == 14) {
						t_tweenFun = c_Tween.m_Quint.m_EaseOut;
					} else if (tweenType == 15) {
						t_tweenFun = c_Tween.m_Quint.m_EaseInOut;
					} else if (tweenType == 16) {
						t_tweenFun = c_Tween.m_Expo.m_EaseIn;
					} else if (tweenType == 17) {
						t_tweenFun = c_Tween.m_Expo.m_EaseOut;
					} else if (tweenType == 18) {
						t_tweenFun = c_Tween.m_Expo.m_EaseInOut;
					} else if (tweenType == 19) {
						t_tweenFun = c_Tween.m_Circ.m_EaseIn;
					} else if (tweenType == 20) {
						t_tweenFun = c_Tween.m_Circ.m_EaseOut;
					} else if (tweenType == 21) {
						t_tweenFun = c_Tween.m_Circ.m_EaseInOut;
					} else if (tweenType == 22) {
						t_tweenFun = c_Tween.m_Elastic.m_EaseInOut;
					} else if (tweenType == 23) {
						t_tweenFun = c_Tween.m_Back.m_EaseOut;
					} else if (tweenType == 24) {
						t_tweenFun = c_Tween.m_Back.m_EaseInOut;
					} else if (tweenType == 25) {
						t_tweenFun = c_Tween.m_Bounce.m_EaseIn;
					} else if (tweenType == 26) {
						t_tweenFun = c_Tween.m_Bounce.m_EaseOut;
					} else if (tweenType == 27) {
						t_tweenFun = c_Tween.m_Bounce.m_EaseInOut;
					}
				}
				// When the skin index changes between the two keyframes nothing is tweened; the
				// bone holds the earlier keyframe's values until the next keyframe is reached.
				if (t_nextframe.m_di != t_lastframe.m_di) {
					t_node.m_boneObj.p_X2(t_lastframe.m_x + t_node.m_moveObj.m_animationObject.m_x);
					t_node.m_boneObj.p_Y2(t_lastframe.m_y + t_node.m_moveObj.m_animationObject.m_y);
					t_node.m_boneObj.p_ScaleX2(t_lastframe.m_cx * t_node.m_moveObj.m_animationObject.m_cx);
					t_node.m_boneObj.p_ScaleY2(t_lastframe.m_cy * t_node.m_moveObj.m_animationObject.m_cy);
					t_node.m_boneObj.m__xSkew = t_lastframe.m_kx + t_node.m_moveObj.m_animationObject.m_kx;
					t_node.m_boneObj.m__ySkew = t_lastframe.m_ky + t_node.m_moveObj.m_animationObject.m_ky;
					t_node.m_boneObj.m__color_r = t_lastframe.m_color_r;
					t_node.m_boneObj.m__color_g = t_lastframe.m_color_g;
					t_node.m_boneObj.m__color_b = t_lastframe.m_color_b;
					t_node.m_boneObj.m__color_a = t_lastframe.m_color_a;
					if (t_node.m_boneObj.m__z != t_lastframe.m_z) {
						t_node.m_boneObj.m__z = t_lastframe.m_z;
					}
				} else {
					// Elapsed time inside the segment, truncated to an int. Index mode rebuilds
					// the time from frame * sc: frame 15 at 16.667 gives 250 - 166.67, truncated
					// to 83.
					if (t__frameIndex == -2) {
						t__timer = (int)(t_currentTime - t_frameBegin);
					} else {
						t__timer = (int)((float)(t_frameIndex) * t_framePiece - t_frameBegin);
					}
					// Each channel is tweened only when its two keyframe values differ. The tween
					// gets the elapsed time, the start value, the change and the segment length.
					// Equal values are copied directly.
					if (t_lastframe.m_x != t_nextframe.m_x) {
						t_node.m_boneObj.p_X2(t_tweenFun.p_Call(t__timer, t_lastframe.m_x, t_nextframe.m_x - t_lastframe.m_x, t_frameLength) + t_node.m_moveObj.m_animationObject.m_x);
					} else {
						t_node.m_boneObj.p_X2(t_lastframe.m_x + t_node.m_moveObj.m_animationObject.m_x);
					}
					if (t_lastframe.m_y != t_nextframe.m_y) {
						t_node.m_boneObj.p_Y2(t_tweenFun.p_Call(t__timer, t_lastframe.m_y, t_nextframe.m_y - t_lastframe.m_y, t_frameLength) + t_node.m_moveObj.m_animationObject.m_y);
					} else {
						t_node.m_boneObj.p_Y2(t_lastframe.m_y + t_node.m_moveObj.m_animationObject.m_y);
					}
					if (t_lastframe.m_cx != t_nextframe.m_cx) {
						t_node.m_boneObj.p_ScaleX2(t_tweenFun.p_Call(t__timer, t_lastframe.m_cx, t_nextframe.m_cx - t_lastframe.m_cx, t_frameLength) * t_node.m_moveObj.m_animationObject.m_cx);
					} else {
						t_node.m_boneObj.p_ScaleX2(t_lastframe.m_cx * t_node.m_moveObj.m_animationObject.m_cx);
					}
					if (t_lastframe.m_cy != t_nextframe.m_cy) {
						t_node.m_boneObj.p_ScaleY2(t_tweenFun.p_Call(t__timer, t_lastframe.m_cy, t_nextframe.m_cy - t_lastframe.m_cy, t_frameLength) * t_node.m_moveObj.m_animationObject.m_cy);
					} else {
						t_node.m_boneObj.p_ScaleY2(t_lastframe.m_cy * t_node.m_moveObj.m_animationObject.m_cy);
					}
					if (t_lastframe.m_kx != t_nextframe.m_kx) {
						t_node.m_boneObj.m__xSkew = t_tweenFun.p_Call(t__timer, t_lastframe.m_kx, t_nextframe.m_kx - t_lastframe.m_kx, t_frameLength) + t_node.m_moveObj.m_animationObject.m_kx;
					} else {
						t_node.m_boneObj.m__xSkew = t_lastframe.m_kx + t_node.m_moveObj.m_animationObject.m_kx;
					}
					if (t_lastframe.m_ky != t_nextframe.m_ky) {
						t_node.m_boneObj.m__ySkew = t_tweenFun.p_Call(t__timer, t_lastframe.m_ky, t_nextframe.m_ky - t_lastframe.m_ky, t_frameLength) + t_node.m_moveObj.m_animationObject.m_ky;
					} else {
						t_node.m_boneObj.m__ySkew = t_lastframe.m_ky + t_node.m_moveObj.m_animationObject.m_ky;
					}
					if (t_lastframe.m_color_r != t_nextframe.m_color_r) {
						t_node.m_boneObj.m__color_r = t_tweenFun.p_Call(t__timer, t_lastframe.m_color_r, t_nextframe.m_color_r - t_lastframe.m_color_r, t_frameLength);
					} else {
						t_node.m_boneObj.m__color_r = t_lastframe.m_color_r;
					}
					if (t_lastframe.m_color_g != t_nextframe.m_color_g) {
						t_node.m_boneObj.m__color_g = t_tweenFun.p_Call(t__timer, t_lastframe.m_color_g, t_nextframe.m_color_g - t_lastframe.m_color_g, t_frameLength);
					} else {
						t_node.m_boneObj.m__color_g = t_lastframe.m_color_g;
					}
					if (t_lastframe.m_color_b != t_nextframe.m_color_b) {
						t_node.m_boneObj.m__color_b = t_tweenFun.p_Call(t__timer, t_lastframe.m_color_b, t_nextframe.m_color_b - t_lastframe.m_color_b, t_frameLength);
					} else {
						t_node.m_boneObj.m__color_b = t_lastframe.m_color_b;
					}
					if (t_lastframe.m_color_a != t_nextframe.m_color_a) {
						t_node.m_boneObj.m__color_a = t_tweenFun.p_Call(t__timer, t_lastframe.m_color_a, t_nextframe.m_color_a - t_lastframe.m_color_a, t_frameLength);
					} else {
						t_node.m_boneObj.m__color_a = t_lastframe.m_color_a;
					}
					// z is never interpolated; it switches straight to the earlier keyframe's
					// value.
					if (t_node.m_boneObj.m__z != t_lastframe.m_z) {
						t_node.m_boneObj.m__z = t_lastframe.m_z;
					}
				}
			} else {
				// Before the first keyframe the bone sits at its armature rest values, while
				// colour and z still come from the first keyframe.
				if (t_defaultframe == true) {
					t_node.m_boneObj.p_X2(t_node.m_moveObj.m_animationObject.m_x);
					t_node.m_boneObj.p_Y2(t_node.m_moveObj.m_animationObject.m_y);
					t_node.m_boneObj.p_ScaleX2(t_node.m_moveObj.m_animationObject.m_cx);
					t_node.m_boneObj.p_ScaleY2(t_node.m_moveObj.m_animationObject.m_cy);
					t_node.m_boneObj.m__xSkew = t_node.m_moveObj.m_animationObject.m_kx;
					t_node.m_boneObj.m__ySkew = t_node.m_moveObj.m_animationObject.m_ky;
					t_node.m_boneObj.m__color_r = t_lastframe.m_color_r;
					t_node.m_boneObj.m__color_g = t_lastframe.m_color_g;
					t_node.m_boneObj.m__color_b = t_lastframe.m_color_b;
					t_node.m_boneObj.m__color_a = t_lastframe.m_color_a;
					if (t_node.m_boneObj.m__z != t_lastframe.m_z) {
						t_node.m_boneObj.m__z = t_lastframe.m_z;
					}
				} else {
					// Holding the final keyframe: its values are combined with the rest pose
					// without any tween.
					t_node.m_boneObj.p_X2(t_lastframe.m_x + t_node.m_moveObj.m_animationObject.m_x);
					t_node.m_boneObj.p_Y2(t_lastframe.m_y + t_node.m_moveObj.m_animationObject.m_y);
					t_node.m_boneObj.p_ScaleX2(t_lastframe.m_cx * t_node.m_moveObj.m_animationObject.m_cx);
					t_node.m_boneObj.p_ScaleY2(t_lastframe.m_cy * t_node.m_moveObj.m_animationObject.m_cy);
					t_node.m_boneObj.m__xSkew = t_lastframe.m_kx + t_node.m_moveObj.m_animationObject.m_kx;
					t_node.m_boneObj.m__ySkew = t_lastframe.m_ky + t_node.m_moveObj.m_animationObject.m_ky;
					t_node.m_boneObj.m__color_r = t_lastframe.m_color_r;
					t_node.m_boneObj.m__color_g = t_lastframe.m_color_g;
					t_node.m_boneObj.m__color_b = t_lastframe.m_color_b;
					t_node.m_boneObj.m__color_a = t_lastframe.m_color_a;
					if (t_node.m_boneObj.m__z != t_lastframe.m_z) {
						t_node.m_boneObj.m__z = t_lastframe.m_z;
					}
				}
			}
			// Events fire only in time mode with callevent set, once the first keyframe has been
			// reached, and only when the current keyframe differs from the last one handled for
			// this node.
			if (t_defaultframe == false) {
				if (t_callevent == true) {
					if (t__frameIndex == -2) {
						if (t_node.m_eventIndex != t_lastframe.m_event_index) {
							// Stepping to the very next keyframe fires just that keyframe's event.
							// If a jump skipped keyframes, every keyframe whose event index lies
							// above the last handled index and up to the current one fires, in
							// array order. Before each handler runs, the sprite is posed at that
							// keyframe's frame.
							if (t_node.m_eventIndex + 1 == t_lastframe.m_event_index) {
								if (t_lastframe.m_evt.compareTo("") != 0) {
									// UpdateBoneByFrameIndex passes callevent false, so posing for
									// an event cannot fire further events.
									this.p_UpdateBoneByFrameIndex(t_action, t_sprite, t_lastframe.m_fi);
									t_sprite.p__OnSpriteEvent(t_sprite, t_lastframe.m_evt, t_node.m_boneObj);
								}
							} else {
								for (int t_ii1 = 0; t_ii1 < bb_std_lang.length(t_node.m_moveObj.m_keyFrameList); t_ii1 = t_ii1 + 1) {
									if (t_node.m_moveObj.m_keyFrameList[t_ii1].m_event_index <= t_lastframe.m_event_index) {
										if (t_node.m_moveObj.m_keyFrameList[t_ii1].m_event_index <= t_node.m_eventIndex) {
											continue;
										}
										if (t_node.m_moveObj.m_keyFrameList[t_ii1].m_evt.compareTo("") != 0) {
											this.p_UpdateBoneByFrameIndex(t_action, t_sprite, t_node.m_moveObj.m_keyFrameList[t_ii1].m_fi);
											t_sprite.p__OnSpriteEvent(t_sprite, t_node.m_moveObj.m_keyFrameList[t_ii1].m_evt, t_node.m_boneObj);
										}
									}
									else {
										break;
									}
								}
							}
							// Records progress so a keyframe's event does not fire twice. Reaching
							// a keyframe at dr - 1 or later marks the cycle finished; dr comes
							// from the sprite's current action, not from the argument.
							t_node.m_eventIndex = t_lastframe.m_event_index;
							if (t_lastframe.m_fi >= t_sprite.m__action.m_dr - 1) {
								t_sprite.m__cycleFinish = true;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Poses the sprite at a single frame without events or visibility changes. Time and speed are
	 * passed as 0, and index mode never divides by them.
	 */
	public final void p_UpdateBoneByFrameIndex(c_sActionInfo t_action, c_sSprite t_sprite, int t__frameIndex) {
		if (t__frameIndex < 0) {
			// a negative index is replaced by a very large frame index
			t__frameIndex = 10066329;
		}
		this.p_UpdateBone(t_action, t_sprite, 0.0f, 0.0f, false, t__frameIndex);
	}
	/**
	 * Event-only pass with no posing of its own. It finds the current keyframe the way UpdateBone
	 * does, fires the events between the node's last handled index and the current one, and then
	 * records progress. The cycle is marked finished only when the current fi equals the sprite
	 * action's dr exactly.
	 */
	public final void p__CheckResidueEvent(c_sActionInfo t_action, c_sSprite t_sprite, float t_currentTime, float t_speed) {
		float t_framePiece = 0.0f;
		c_sKeyFrame t_lastframe = null;
		c_sKeyFrame t_nextframe = null;
		int t_frameIndex = 0;
		boolean t_defaultframe = false;
		// Same time-to-frame conversion as UpdateBone, so time 90 at sc 16.67 and speed 1 gives
		// frame 5.
		t_framePiece = t_action.m_sc * t_speed;
		t_frameIndex = (int)(t_currentTime / t_framePiece);
		//keyframe event callback
		for (c_Node29 t_link = t_sprite.m__animationObjList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sIndexedAnimationNode t_node = t_link.m__data;
			t_lastframe = null;
			t_defaultframe = false;
			for (int t_ii = 0; t_ii < bb_std_lang.length(t_node.m_moveObj.m_keyFrameList); t_ii = t_ii + 1) {
				t_lastframe = t_node.m_moveObj.m_keyFrameList[t_ii];
				if (t_ii < bb_std_lang.length(t_node.m_moveObj.m_keyFrameList) - 1) {
					t_nextframe = t_node.m_moveObj.m_keyFrameList[t_ii + 1];
				} else {
					t_nextframe = t_lastframe;
				}
				if (t_frameIndex < t_lastframe.m_fi) {
					t_defaultframe = true;
					break;
				}
				if (t_frameIndex < t_nextframe.m_fi) {
					break;
				} else {
					if (t_nextframe == t_lastframe) {
						break;
					}
				}
			}
			if (t_defaultframe == false) {
				if (t_node.m_eventIndex != t_lastframe.m_event_index) {
					if (t_node.m_eventIndex + 1 == t_lastframe.m_event_index) {
						if (t_lastframe.m_evt.compareTo("") != 0) {
							this.p_UpdateBoneByFrameIndex(t_action, t_sprite, t_lastframe.m_fi);
							t_sprite.p__OnSpriteEvent(t_sprite, t_lastframe.m_evt, t_node.m_boneObj);
						}
					} else {
						// Skips indices already handled and fires those up to the current one;
						// later keyframes fail the second test and fire nothing.
						for (int t_ii1 = 0; t_ii1 < bb_std_lang.length(t_node.m_moveObj.m_keyFrameList); t_ii1 = t_ii1 + 1) {
							if (t_node.m_moveObj.m_keyFrameList[t_ii1].m_event_index <= t_node.m_eventIndex) {
								continue;
							}
							if (t_node.m_moveObj.m_keyFrameList[t_ii1].m_event_index <= t_lastframe.m_event_index) {
								if (t_node.m_moveObj.m_keyFrameList[t_ii1].m_evt.compareTo("") != 0) {
									this.p_UpdateBoneByFrameIndex(t_action, t_sprite, t_node.m_moveObj.m_keyFrameList[t_ii1].m_fi);
									t_sprite.p__OnSpriteEvent(t_sprite, t_node.m_moveObj.m_keyFrameList[t_ii1].m_evt, t_node.m_boneObj);
								}
							}
						}
					}
					t_node.m_eventIndex = t_lastframe.m_event_index;
					if (t_lastframe.m_fi == t_sprite.m__action.m_dr) {
						t_sprite.m__cycleFinish = true;
					}
				}
			}
		}
	}
	/**
	 * Hides the bone object of every armature bone, found on the sprite by its load id; a missing
	 * object is reported.
	 */
	public final void p_HiddenAllObject(c_sSprite t_sprite) {
		c_sObject t_obj = null;
		if (t_sprite == null) {
			bb_std_lang.error("[sAnimationGroup::HiddenAllObject] parent = null");
		}
		for (c_Node23 t_link = this.m_armatureObjectList.p__Begin(); t_link != null; t_link = t_link.p__Next()) {
			c_sAnimationObjectNode t_node = t_link.m__data;
			t_obj = t_sprite.p_FindByID(t_node.m__id, 15, 0, 0);
			if (t_obj == null) {
				bb_std_lang.error("[sAnimationGroup::HiddenAllObject] can't found name ->" + t_node.m_name);
			}
			t_obj.p_Hide();
		}
	}
	/**
	 * Bound only when a sheet exists and the sheet reports bound.
	 */
	@Override
	public final int p_IsBinded() {
		if (this.m_spriteSheet != null) {
			if (this.m_spriteSheet.p_IsBinded()) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Binding is delegated entirely to the sprite sheet; a missing sheet is reported together with
	 * the group path.
	 */
	@Override
	public final void p_Bind() {
		if (this.m_spriteSheet != null) {
			this.m_spriteSheet.p_Bind();
		} else {
			bb_std_lang.error("[sAnimationGroup::Bind] spriteSheet = null " + this.m__path);
		}
	}
	/**
	 * Reports unmounted until a sheet exists, and otherwise defers to the base resource state.
	 */
	@Override
	public final int p_IsMounted() {
		if (this.m_spriteSheet == null) {
			return 0;
		} else {
			return super.p_IsMounted();
		}
	}
	/**
	 * Reads the binary form strictly in sequence, so the read order must match the data exactly.
	 * After a version int come flagged sections for sheets, then content scale, bones and actions,
	 * followed by a closing int of -1. Values are used as stored, with none of Load3's scale, y
	 * flip, degree, sc or /255 conversions. m__parser is set at the end so Mount parses only once.
	 */
	public final void p_MountBin() {
		// A first int other than the expected version is reported, and nothing else is read.
		int t_flag = this.m_rawJson.p_PopInt();
		if (t_flag != -16711933) {
			bb_std_lang.error("[sCocoStudioAnimation.MountBin] error binary version");
			return;
		}
		// The sheet folder is derived from m__path exactly as in Load3.
		String t_fixpath = this.m__path;
		t_fixpath = bb_std_lang.replace(t_fixpath, "STD_RES/", "");
		t_fixpath = bb_std_lang.replace(t_fixpath, "LOW_RES/", "");
		t_fixpath = bb_std_lang.replace(t_fixpath, "HIGH_RES/", "");

		int t_pos2 = t_fixpath.lastIndexOf("/");

		if (t_pos2 != -1) {
			t_fixpath = bb_std_lang.slice(t_fixpath, 0, t_pos2 + 1);
		} else {
			t_fixpath = "";
		}
		// Sheet section: a count, then for each sheet a skipped int, the sheet name and the image
		// name.
		t_flag = this.m_rawJson.p_PopInt();
		if (t_flag == 67108863) {
			int t_count8 = this.m_rawJson.p_PopInt();
			this.m_spriteSheet = (new c_sSpriteSheet()).m_sSpriteSheet_new();
			this.m_spriteSheet.m__binary = true;
			for (int t_i = 0; t_i < t_count8; t_i++) {
				this.m_rawJson.p_PopInt();
				String t_sheetname = this.m_rawJson.p_PopStringEx("ascii");
				// A sheet already known to the resource manager is shared and gets an extra
				// reference. Otherwise a new binary sheet is created, marked as parsed and
				// forever, queued for loading and referenced once. In both cases its frames are
				// appended from this stream.
				c_ResourceNode t_nodetmp = bb_resource.g_resmanager.p_Find(t_fixpath + t_sheetname);
				c_sImageSheet t_sheet = null;
				if (t_nodetmp != null) {
					t_nodetmp.p_AddRef();
					t_sheet = (c_sImageSheet)bb_std_lang.as(c_sImageSheet.class, t_nodetmp);
					if (t_sheet == null) {
						bb_std_lang.error("[sCocoStudioAnimation.MountBin] spritesheet failed #2");
					}
				} else {
					t_sheet = (new c_sImageSheet()).m_sImageSheet_new2();
					t_sheet.m__path = bb_resource.g_resmanager.p_FixPath(t_fixpath + t_sheetname);
					t_sheet.m__binary = true;
					t_sheet.m__parser = true;
					t_sheet.m__forever = true;
					bb_resource.g_resmanager.m__resLoading.p_AddLast(t_sheet);
					t_sheet.p_AddRef();
				}
				this.m_spriteSheet.m_pathList.p_AddLast12(t_fixpath + t_sheetname);
				this.m_spriteSheet.m_sheetList.p_AddLast8(t_sheet);
				t_sheet.m__imagePath = t_fixpath + this.m_rawJson.p_PopStringEx("ascii");
				// Reads entries until the end flag: a frame, a named group, or the end of this
				// sheet; any other value is passed over without effect.
				while (true) {
					t_flag = this.m_rawJson.p_PopInt();
					if (t_flag == 50331647) {
						c_sSpriteFrame t_frame = (new c_sSpriteFrame()).m_sSpriteFrame_new();
						t_frame.m_parent = t_sheet;
						// Frame fields in order: clip width and height (copied to the source
						// bounds), source size, clip x and y, then source offset x and y.
						t_frame.m_boundClipper.p_width2(this.m_rawJson.p_PopFloat());
						t_frame.m_boundSource.p_width2(t_frame.m_boundClipper.p_width());
						t_frame.m_boundClipper.p_height2(this.m_rawJson.p_PopFloat());
						t_frame.m_boundSource.p_height2(t_frame.m_boundClipper.p_height());
						t_frame.m_sourceWidth = (int)(this.m_rawJson.p_PopFloat());
						t_frame.m_sourceHeight = (int)(this.m_rawJson.p_PopFloat());
						t_frame.m_boundClipper.p_x2(this.m_rawJson.p_PopFloat());
						t_frame.m_boundClipper.p_y2(this.m_rawJson.p_PopFloat());
						t_frame.m_boundSource.p_x2(this.m_rawJson.p_PopFloat());
						t_frame.m_boundSource.p_y2(this.m_rawJson.p_PopFloat());
						// Turns the source position into an offset from the centre: x =
						// sourceWidth/2 (integer division) + offset x - clip width/2. Width 100,
						// offset 5 and clip 60 give 50 + 5 - 30 = 25. y subtracts its offset
						// instead, which flips the sign.
						t_frame.m_boundSource.p_x2(((float)((t_frame.m_sourceWidth / 2)) + t_frame.m_boundSource.p_x()) - (t_frame.m_boundClipper.p_width() / 2.0f));
						t_frame.m_boundSource.p_y2(((float)((t_frame.m_sourceHeight / 2)) - t_frame.m_boundSource.p_y()) - (t_frame.m_boundClipper.p_height() / 2.0f));
						t_sheet.m_frameList.p_AddLast11(t_frame);
					} else if (t_flag == 67108863) {
						c_sSpriteFrameGroup t_group = (new c_sSpriteFrameGroup()).m_sSpriteFrameGroup_new();
						t_group.m_name = this.m_rawJson.p_PopStringEx("ascii");
						// A group spans exactly one frame, at the index the next frame appended
						// will take.
						t_group.m_startFrame = t_sheet.m_frameList.p_Count();
						t_group.m_endFrame = t_group.m_startFrame + 1;
						t_group.m_total = 1;
						t_group.m_parent = t_sheet;
						t_sheet.m_frameGroupMap.p_Set9(t_group.m_name, t_group);
					} else if (t_flag == 33554431) {
						break;
					}
				}
			}
		}
		// Read whether or not the sheet section was present, and applied to no value below.
		this.m_contentScale = this.m_rawJson.p_PopFloat();
		t_flag = this.m_rawJson.p_PopInt();
		if (t_flag == 67108863) {
			//bone data 
			int t_count0 = this.m_rawJson.p_PopInt();
			for (int t_i2 = 0; t_i2 < t_count0; t_i2++) {
				// Overwritten for each armature, as in Load3, so the last name remains.
				this.m_name = this.m_rawJson.p_PopStringEx("ascii");
				t_flag = this.m_rawJson.p_PopInt();
				if (t_flag == 67108863) {
					int t_count1 = this.m_rawJson.p_PopInt();
					for (int t_i3 = 0; t_i3 < t_count1; t_i3++) {
						c_sAnimationObjectNode t_bonenode = (new c_sAnimationObjectNode()).m_sAnimationObjectNode_new();
						this.m_armatureObjectList.p_AddLast13(t_bonenode);
						// Bone ids come from the stream instead of being counted up as in Load3.
						t_bonenode.m__id = this.m_rawJson.p_PopInt();
						t_bonenode.m_name = this.m_rawJson.p_PopStringEx("ascii");
						t_bonenode.m_parentname = this.m_rawJson.p_PopStringEx("ascii");
						t_bonenode.m_x = this.m_rawJson.p_PopFloat();
						t_bonenode.m_y = this.m_rawJson.p_PopFloat();
						// z is stored as a float and truncated to an int.
						t_bonenode.m_z = (int)(this.m_rawJson.p_PopFloat());
						t_bonenode.m_cx = this.m_rawJson.p_PopFloat();
						t_bonenode.m_cy = this.m_rawJson.p_PopFloat();
						t_bonenode.m_effectbyskeleton = this.m_rawJson.p_PopBool();
						t_bonenode.m_kx = this.m_rawJson.p_PopFloat();
						t_bonenode.m_ky = this.m_rawJson.p_PopFloat();
						t_bonenode.m_skin_count = 0;
						t_flag = this.m_rawJson.p_PopInt();
						if (t_flag == 67108863) {
							int t_count2 = this.m_rawJson.p_PopInt();
							for (int t_i4 = 0; t_i4 < t_count2; t_i4++) {
								c_sAnimationObjectSkinNode t_skinnode = (new c_sAnimationObjectSkinNode()).m_sAnimationObjectSkinNode_new();
								// Applies the same one-skin versus skin-list rule as Load3.
								if (t_count2 == 1) {
									t_bonenode.m_skin = t_skinnode;
								} else {
									if (t_bonenode.m_skinList == null) {
										t_bonenode.m_skinList = (new c_List14()).m_List_new();
									}
									t_bonenode.m_skinList.p_AddLast14(t_skinnode);
								}
								t_skinnode.m_skin_name = this.m_rawJson.p_PopStringEx("ascii");
								t_skinnode.m_skin_displaytype = this.m_rawJson.p_PopInt();
								// Pivots come straight from the stream; the binary form has no
								// texture_data step.
								t_skinnode.m_skin_percentx = this.m_rawJson.p_PopFloat();
								t_skinnode.m_skin_percenty = this.m_rawJson.p_PopFloat();
								t_bonenode.m_skin_count = t_bonenode.m_skin_count + 1;
								t_flag = this.m_rawJson.p_PopInt();
								if (t_flag == 67108863) {
									int t_count3 = this.m_rawJson.p_PopInt();
									// As in Load3, each later skin_data entry overwrites the
									// earlier one.
									for (int t_i5 = 0; t_i5 < t_count3; t_i5++) {
										t_skinnode.m_skin_x = this.m_rawJson.p_PopFloat();
										t_skinnode.m_skin_y = this.m_rawJson.p_PopFloat();
										t_skinnode.m_skin_cx = this.m_rawJson.p_PopFloat();
										t_skinnode.m_skin_cy = this.m_rawJson.p_PopFloat();
										t_skinnode.m_skin_angle = this.m_rawJson.p_PopFloat();
									}
								}
							}
						}
					}
				}
			}
		}

		// Action section: each animation starts with its own action count. No animation name is
		// stored, so the group name stays empty in error reports.
		t_flag = this.m_rawJson.p_PopInt();
		if (t_flag == 67108863) {
			int t_count4 = this.m_rawJson.p_PopInt();
			c_sActionInfo t_action = null;
			c_sMoveBoneData t_boneNode2 = null;
			int t_maxframe = 0;
			String t_actionName = "";
			String t_groupName = "";
			String t_objectName = "";
			c_sKeyFrame t_frame = null;
			int t_indexkeyframe = 0;
			for (int t_i6 = 0; t_i6 < t_count4; t_i6++) {
				int t_count5 = this.m_rawJson.p_PopInt();
				for (int t_i7 = 0; t_i7 < t_count5; t_i7++) {
					t_action = (new c_sActionInfo()).m_sActionInfo_new();
					t_action.m_name = this.m_rawJson.p_PopStringEx("ascii");
					t_action.m_dr = this.m_rawJson.p_PopInt();
					t_action.m_lp = this.m_rawJson.p_PopBool();
					t_action.m_to2 = this.m_rawJson.p_PopInt();
					t_action.m_drtw = this.m_rawJson.p_PopInt();
					t_action.m_twe = this.m_rawJson.p_PopInt();
					// sc is used as stored, directly as time per frame for the length and for
					// playback.
					t_action.m_sc = this.m_rawJson.p_PopFloat();
					t_actionName = t_action.m_name;
					this.m_actionList.p_AddLast15(t_action);
					t_maxframe = 0;
					int t_count6 = this.m_rawJson.p_PopInt();
					for (int t_i8 = 0; t_i8 < t_count6; t_i8++) {
						t_objectName = this.m_rawJson.p_PopStringEx("ascii");
						t_boneNode2 = (new c_sMoveBoneData()).m_sMoveBoneData_new();
						t_boneNode2.m_dl = this.m_rawJson.p_PopFloat();
						t_boneNode2.m_animationObject = this.p_GetAnimationObjectNode(t_objectName);
						if (t_boneNode2.m_animationObject == null) {
							bb_std_lang.error("[sCocoStudioAnimation.Load] can't found " + t_groupName + "->" + t_actionName + "->" + t_objectName);
						}
						t_action.m_moveBoneList.p_AddLast16(t_boneNode2);
						int t_count7 = this.m_rawJson.p_PopInt();
						t_indexkeyframe = 0;
						t_boneNode2.m_keyFrameList = new c_sKeyFrame[t_count7];
						for (int t_i9 = 0; t_i9 < t_count7; t_i9++) {
							t_frame = (new c_sKeyFrame()).m_sKeyFrame_new();
							t_frame.m_di = this.m_rawJson.p_PopInt();
							t_frame.m_x = this.m_rawJson.p_PopFloat();
							t_frame.m_y = this.m_rawJson.p_PopFloat();
							t_frame.m_z = this.m_rawJson.p_PopInt();
							t_frame.m_cx = this.m_rawJson.p_PopFloat();
							t_frame.m_cy = this.m_rawJson.p_PopFloat();
							t_frame.m_kx = this.m_rawJson.p_PopFloat();
							t_frame.m_ky = this.m_rawJson.p_PopFloat();
							t_frame.m_fi = this.m_rawJson.p_PopInt();
							t_frame.m_twe = this.m_rawJson.p_PopInt();
							t_frame.m_tweenframe = this.m_rawJson.p_PopBool();
							t_frame.m_evt = this.m_rawJson.p_PopStringEx("ascii");
							// Event indexes come from the stream instead of from the array
							// position.
							t_frame.m_event_index = this.m_rawJson.p_PopInt();
							t_frame.m_withcolor = false;
							if (t_frame.m_fi > t_maxframe) {
								t_maxframe = t_frame.m_fi;
							}
							// A flag announces colour, read in a, r, g, b order; without it the
							// frame is opaque white.
							t_flag = this.m_rawJson.p_PopInt();
							if (t_flag == 67108863) {
								t_frame.m_color_a = this.m_rawJson.p_PopFloat();
								t_frame.m_color_r = this.m_rawJson.p_PopFloat();
								t_frame.m_color_g = this.m_rawJson.p_PopFloat();
								t_frame.m_color_b = this.m_rawJson.p_PopFloat();
								t_frame.m_withcolor = true;
							} else {
								t_frame.m_color_a = 1.0f;
								t_frame.m_color_r = 1.0f;
								t_frame.m_color_g = 1.0f;
								t_frame.m_color_b = 1.0f;
							}
							t_boneNode2.m_keyFrameList[t_indexkeyframe] = t_frame;
							t_indexkeyframe++;
						}
					}
					// dr becomes the largest fi across the action's tracks, as in Load3.
					t_action.m_dr = t_maxframe;
					t_action.m_length = (float)(t_action.m_dr) * t_action.m_sc;
				}
			}
		} else {
			// A missing action section is reported, but parsing continues to resolve skins.
			bb_std_lang.error("[sCocoStudioAnimation.MountBin] failed #0");
		}

		//inited after bone and action init
		this.p__InitObjectSkin(false);

		// The stream must end with -1; anything else is reported.
		t_flag = this.m_rawJson.p_PopInt();
		if (t_flag == -1) {
		} else {
			bb_std_lang.error("[sCocoStudioAnimation.MountBin] failed #3");
		}
		// Stops Mount from parsing the buffer again.
		this.m__parser = true;
	}
	/**
	 * Binary groups parse lazily. Until parsed, each Mount returns early while the buffer is
	 * absent or not yet loaded; then it parses once and frees the buffer. Once a sheet exists it
	 * is mounted before the base mount runs.
	 */
	@Override
	public final void p_Mount() {
		if (this.m__binary == true) {
			if (this.m__parser == false) {
				if (this.m_rawJson == null) {
					return;
				}
				if (this.m_rawJson.Loaded() == 0) {
					return;
				}
				this.p_MountBin();
				this.m_rawJson.Discard();
				this.m_rawJson = null;
			}
		}
		// A sheet exists only after Load3 or MountBin has created it, so earlier calls do nothing
		// here.
		if (m_spriteSheet != null) {
			if (this.m_spriteSheet != null) {
				this.m_spriteSheet.p_Mount();
				super.p_Mount();
			} else {
				bb_std_lang.error("[sAnimationGroup::Mount] spriteSheet = null" + m__path);
			}
		}
	}
	/**
	 * Acts only when m__mount is not -1: the sheet is unmounted first, then the base state.
	 */
	@Override
	public final void p_UnMount() {
		if (this.m__mount != -1) {
			if (this.m_spriteSheet != null) {
				this.m_spriteSheet.p_UnMount();
			}
			super.p_UnMount();
		}
	}
}
