/*
 * Loads a UI layout resource, from JSON text or from a compact .xd2 binary, into a tree of
 * widgets, a sprite sheet, optional animations and lists of extra fonts, images and sprites. For
 * JSON, p_Load3 parses the file right away and p_AddWidget recurses down the widget tree through
 * p_AddCommon, a type-specific p_AddXxx and p_AddChild4. For binary, p_LoadBin only fetches the
 * buffer, and p_Mount later runs p_MountBin, which reads the same tree from the buffer in a fixed
 * field order. p_Mount then turns the collected path lists into loaded resources. p_IsLoaded and
 * p_IsBinded check those resources, and p_InitUIObject attaches the parsed tree to scene objects.
 */
package com.jalmeno.mjdld;

/**
 * sUI(ui主要包含  1、精灵资源，可以直接用于绑定物体、达到显示的效果  2、精灵位置属性  3、文本描述) 资源
 */
class c_sUI extends c_ResourceNode
{
    /**
     * Holds the texture sheets the widgets draw from. In the JSON path p_Load3 creates it from the
     * "textures" array, and in the binary path p_MountBin creates it. While it is null, p_IsLoaded
     * and p_IsBinded report 0 and p_Mount does nothing beyond binary parsing.
     */
    c_sSpriteSheet m_spriteSheet;
 
    /**
     * Holds the buffer read by p_LoadBin. p_Mount hands it to p_MountBin once it reports loaded,
     * then discards it and sets it back to null, so it is non-null only between loading and the
     * first successful mount.
     */
    c_DataBuffer m_rawJson;
    /**
     * Multiplies widget sizes in p_InitUIObject2 when sizes are fixed with height. It starts at
     * 1.0. The JSON "dataScale" key replaces it, and in binary form it is the float that follows
     * the header.
     */
    float m_contentScale;
    /**
     * Set from the JSON "version" key. p_Load3 stops loading when the version is below 1.5, so it
     * stays empty for binary loads and for files that have no version key.
     */
    String m_version;
    /**
     * @member sUI根节点
     */
    c_sUIWidget m_rootPanel;
    /**
     * @member 额外图片路径列表
     */
    c_List12 m__extraImageList;
    /**
     * Holds the font file paths found on LabelBMFont widgets during parsing. p_Mount turns each
     * path into a loaded font in m_bmFontList.
     */
    c_List12 m__bmFontList;
    /**
     * Maps a widget's actiontag to the widget. It is filled as widgets are parsed, and a later
     * widget with the same tag replaces the earlier entry.
     */
    c_IntMap5 m__actionTagMap;
    /**
     * Holds the file paths pulled out of CustomImageView customProperty text. p_Mount adds them
     * all to the single m_extraSpriteList object.
     */
    c_List12 m__extraSpriteList;
    /**
     * Holds the parsed animations in file order. It is created on the first animation, so it stays
     * null when the file has none, and p_GetDefaultAnimation and p_GetAnimation both allow for
     * that.
     */
    c_List23 m_animationList;
    /**
     * Holds the flag from the last p_InitUIObject or p_InitUIObject2 call. In p_InitUIObject2 it
     * chooses whether the layer size is multiplied by m_contentScale.
     */
    boolean m__fixWithHigh;
    /**
     * Holds the loaded fonts that p_Mount builds from m__bmFontList. It is null until the first
     * font is added, and p_UnMount discards each font and sets the list back to null.
     */
    c_List26 m_bmFontList;
    /**
     * Holds the loaded images that p_Mount gets from the resource manager for each path in
     * m__extraImageList. It is null until needed, and p_UnMount discards it.
     */
    c_List27 m_extraImageList;
    /**
     * Holds one animation object that collects every CustomImageView sprite path. It is created
     * lazily in p_Mount, and p_IsLoaded, p_IsBinded and p_UnMount treat it as a single resource.
     */
    c_sCocoStudioAnimation m_extraSpriteList;
    /**
     * The path lists and the action-tag map are created here, so the parse methods can append to
     * them at once. The loaded-resource lists stay null until p_Mount, which is why the readiness
     * checks test them for null.
     */
    public c_sUI()
    {
        super();
        m_spriteSheet = null;
        m_rawJson = null;
        m_contentScale = 1.0f;
        m_version = "";
        m_rootPanel = null;
        m__actionTagMap = (new c_IntMap5()).m_IntMap_new();
        m__extraImageList = (new c_List12()).m_List_new();
        m__bmFontList = (new c_List12()).m_List_new();
        m__extraSpriteList = (new c_List12()).m_List_new();
        m_animationList = null;
        m__fixWithHigh = false;
        m_bmFontList = null;
        m_extraImageList = null;
        m_extraSpriteList = null;
    }
    /**
     * Marks the resource as forever, stores the fixed path and adds it to the manager's loading
     * queue before parsing. p_Load3 gets the unfixed name because it calls p_FixPath itself for
     * the .xd2 check and for the other loads.
     */
    public final c_sUI m_sUI_new(String t_path)
    {
        super.m_ResourceNode_new();
        m__forever = true;
        m__path = bb_resource.g_resmanager.p_FixPath(t_path);
        bb_resource.g_resmanager.m__resLoading.p_AddLast(this);
        p_Load3(t_path);
        return this;
    }
    /**
     * Runs only the base initialisation. It sets no path, queues nothing and loads no file, so the
     * caller must fill the fields before the object can be used.
     */
    public final c_sUI m_sUI_new2()
    {
        super.m_ResourceNode_new();
        return this;
    }
    /**
     * Passes the request on to the sprite sheet. The error call is there to report when this is
     * called before a sheet has been parsed.
     */
    final public void p_ReactiveSheet()
    {
      
    	if (m_spriteSheet == null)
        {
            bb_std_lang.error("[sUI::ReactiveSheet] spriteSheet = false " + m__path);
        }
     
        m_spriteSheet.p_ReactiveSheet();
    
    }
    /**
     * 初始化sObject
     * @param layer
     * @param target 控件的父节点
     * @param t_fixWithHigh
     */
    final public void p_InitUIObject(c_sObject layer, c_sObject target, boolean t_fixWithHigh)
    {
        // The do/while(true) runs its body once and leaves at the break. It has no retry
        // behaviour.
        do
        { 
            m__fixWithHigh = t_fixWithHigh;
            // With no target, the layer serves as the parent as well as the other object
            // arguments. Otherwise the widgets go under target, and layer still fills the first
            // two slots. Nothing is attached when no tree has been parsed.
            if (target == null)
            {
            	
                if (m_rootPanel != null)
                {
                    m_rootPanel.p_AddToObject(this, layer, layer, layer, m_rootPanel);
                }
            }
            else
            {
                if (m_rootPanel != null)
                {
                    m_rootPanel.p_AddToObject(this, layer, layer, target, m_rootPanel);
                }
            }
            break;
        } while (true);
    }
    /**
     * 初始化sObject
     * @param layer
     * @param unitName
     * @param target  父控件节点
     * @param t_fixWithHigh
     * @param exclusive
     */
    final public void p_InitUIObject2(c_sObject layer, String unitName, c_sObject target, boolean t_fixWithHigh, boolean exclusive)
    {
        do
        {
            m__fixWithHigh = t_fixWithHigh;
            if (m_rootPanel != null)
            {
            	
                // Finds the widget by name anywhere under the root, so a sub-panel can be shown by
                // itself. The unitName must match a name read from the file exactly.
                c_sUIWidget t_widget = m_rootPanel.p_FindItemByName(unitName);
                if (t_widget != null)
                {
                	
                    // Only container types (Panel, ScrollView, ListView) may serve as the attached
                    // root. Any other class is reported and nothing is added or resized.
                    if (t_widget.m_classname.compareTo("Panel") == 0 || t_widget.m_classname.compareTo("ScrollView") == 0 || t_widget.m_classname.compareTo("ListView") == 0)
                    {
                    
                        if (target == null)
                        {
                            t_widget.p_AddToObject(this, layer, layer, layer, t_widget);
                        }
                        else
                        {
                        	//target为容器
                            t_widget.p_AddToObject(this, layer, layer, target, t_widget);
                        }
                        // The layer takes the widget's size. When sizes are fixed with height it
                        // is scaled, so a width of 480 with m_contentScale 2.0 gives a layer 960
                        // wide. Otherwise the layer gets the raw 480.
                        if (m__fixWithHigh)
                        {
                            layer.p_Width2((float)t_widget.m_width * m_contentScale);
                            layer.p_Height2((float)t_widget.m_height * m_contentScale);
                        }
                        else
                        {
                            layer.p_Width2(t_widget.m_width);
                            layer.p_Height2(t_widget.m_height);
                            
                        }
                        // Exclusive is only ever switched on here. A false argument leaves any
                        // earlier true value on the layer unchanged.
                        if (exclusive)
                        {
                            layer.m__exclusive_ui = true;
                        }                                                                                      
                    }
                    else
                    {
                        bb_std_lang.error("[sUI::InitUIObject] root must be Panel or ScrollView or ListView --> " + unitName);
                    }
                }
                else
                {
                    bb_std_lang.error("[sUI::InitUIObject] can't found " + unitName);
                }
            }
            break;
        } while (true);
    }
    /**
     * 判定sUI是否已经加载完全
     */
    @Override
    public final int p_IsLoaded()
    {
        do
        {
            // Returns 1 only when the sprite sheet exists and is loaded and every font, extra
            // image and the extra-sprite object reports loaded. Any single 0 returns at once. A
            // null sheet gives 0 even when the other lists are ready.
            int t_ret = 0;
       
            if (m_spriteSheet != null && m_spriteSheet.p_IsLoaded())
            {
            
                // The lists are null before p_Mount has built them. In that case they are skipped
                // rather than treated as unloaded, so readiness rests on the sheet alone.
                if (m_bmFontList != null)
                { 
                    for (c_Node46 t_font = m_bmFontList.p__Begin(); t_font != null; t_font = t_font.p__Next())
                    { 
                        if (t_font.m__data.p_IsLoaded() == 0)
                        {
                            return 0;
                        }
                    }
                }
                if (m_extraImageList != null)
                {
                    for (c_Node47 t_img = m_extraImageList.p__Begin(); t_img != null; t_img = t_img.p__Next())
                    {
                        if (t_img.m__data.p_IsLoaded() == 0)
                        {
                            return 0;
                        }
                    }
                }
                // The extra sprites are held in one object, so a single call covers every
                // CustomImageView path.
                if (m_extraSpriteList != null && m_extraSpriteList.p_IsLoaded() == 0)
                {
                    return 0;
                }
                t_ret = 1;
            }
            return t_ret;
        } while (true);
    }
    /**
     * 判定sUI是否已经mount完全
     */
    @Override
    public final int p_IsBinded()
    {
        do
        {
            // Mirrors p_IsLoaded but asks whether each resource is bound. The sheet must exist and
            // be bound, and any font, extra image or extra-sprite object reporting 0 makes the
            // result 0.
            int t_ret = 0;
            
            if (m_spriteSheet != null && m_spriteSheet.p_IsBinded())
            {
          
                if (m_bmFontList != null)
                {
                    for (c_Node46 t_font = m_bmFontList.p__Begin(); t_font != null; t_font = t_font.p__Next())
                    {
                        if (t_font.m__data.p_IsBinded() == 0)
                        {
                            return 0;
                        }
                    }
                }
                if (m_extraImageList != null)
                {
                	 
                    for (c_Node47 t_img = m_extraImageList.p__Begin(); t_img != null; t_img = t_img.p__Next())
                    { 
                        if (t_img.m__data.p_IsBinded() == 0)
                        {
                            return 0;
                        }
                    }
                }
                if (m_extraSpriteList != null && m_extraSpriteList.p_IsBinded() == 0)
                {
                    return 0;
                }
                t_ret = 1;
            }
            return t_ret;
        } while (true);
    }
    /**
     * 获取默认的动画节点
     * @return 默认的动画节点
     */
    final public c_sUIAnimation p_GetDefaultAnimation()
    {
        do
        {
            c_sUIAnimation t_ret = null;
            // The default is the first animation in file order. It is null when the file had no
            // "animation" section or an empty action list.
            if (m_animationList != null && m_animationList.p_Count() >= 1)
            {
                t_ret = m_animationList.p_Get2(0);
            }
            return t_ret;
        } while (true);
    }
    /**
     * 获取指定的动画节点
     * @param name 动画节点名
     * @return 获取到的节点
     */
    final public c_sUIAnimation p_GetAnimation(String name)
    {
       
        do
        {
     
            c_Enumerator26 t_e = null;
            // Walks the animations in order and returns the first whose name matches exactly. When
            // two share a name, the later one cannot be reached by name. JSON actions without a
            // name are stored as "__NO_NAME_".
            if (m_animationList != null)
            {
                t_e = m_animationList.p_ObjectEnumerator();
                while (t_e.p_HasNext())
                {
                    c_sUIAnimation t_node = t_e.p_NextObject();
                    if (t_node.m_name.compareTo(name) == 0)
                    {
                        return t_node;
                    }
                }
                return null;
            }
            return null;
        } while (true);
    }
    /**
     * 描述：
     *   bind（绑定资源）
     */
    @Override
    public final void p_Bind()
    {
        do
        {
            // Only the sprite sheet is bound here. Fonts, extra images and extra sprites are not
            // bound in this method, though p_IsBinded checks them.
            if (m_spriteSheet != null)
            {
                m_spriteSheet.p_Bind();
            }
            else
            {
                bb_std_lang.error("[sUI::Bind] spriteSheet = null");

            }
            break;
        } while (true);
    }
    /**
     * 加载二进制数据文件（.xd2）
     * @param filename 资源文件名
     */
    public final void p_LoadBin(String filename)
    {
        do
        {
            // Only asks for the buffer and sets m__binary. Parsing waits until p_Mount sees the
            // buffer loaded and calls p_MountBin. The extension is appended to the fixed path, so
            // "ui/main" is read as "ui/main.xd2".
            m_rawJson = c_DataBuffer.m_Load(bb_resource.g_resmanager.p_FixPath(filename) + ".xd2");
       
            m__binary = true;
            break;
        } while (true);
    }
    /**
     * 描述：
     *   加载控件的通用属性
     *   t_ops 为 null 时从二进制数据读取；t_frmBin 不为 null 时把 JSON 属性写入二进制数据；否则从 JSON 读取
     *   对应解析文件走向：
     *   Load3->AddWidget->AddCommon/AddPanel...->AddChild4->AddWidget
     * @param t_ops 控件的 options JSON
     * @param t_widget 控件
     * @param t_father 父控件
     * @param t_frmBin 二进制数据
     */
    final public void p_AddCommon(c_JSONObject t_ops, c_sUIWidget t_widget, c_sUIWidget t_father, c_DataBuffer t_frmBin)
    {
        do
        {
          
            // Links the widget into the tree before reading its fields. A null father makes the
            // widget the root, so the last parentless widget parsed becomes m_rootPanel. Child
            // lists are created on the first child and keep the order in which children are
            // parsed.
            if (t_father != null)
            {
                if (t_father.m__childs == null)
                {
                    t_father.m__childs = (new c_List22()).m_List_new();
                }
               
                t_father.m__childs.p_AddLast22(t_widget);
            }
            else
            {
                m_rootPanel = t_widget;
            }
            // Binary read mode. The buffer has no field names, so each pop must come in exactly
            // the same order and type as the pushes in the write branch. Moving or adding one
            // field on one side shifts every value read after it.
            if (t_ops == null && t_frmBin != null)
            { 
                t_widget.m_classname = t_frmBin.p_PopStringEx("ascii");
                t_widget.m_name = t_frmBin.p_PopStringEx("ascii");
                t_widget.m_ZOrder = t_frmBin.p_PopInt();
                t_widget.m_actiontag = t_frmBin.p_PopInt();
                t_widget.m_anchorPointX = t_frmBin.p_PopFloat();
                t_widget.m_anchorPointY = t_frmBin.p_PopFloat();
                t_widget.m_colorB = t_frmBin.p_PopInt();
                t_widget.m_colorG = t_frmBin.p_PopInt();
                t_widget.m_colorR = t_frmBin.p_PopInt();
                t_widget.m_flipX = t_frmBin.p_PopBool();
                t_widget.m_flipY = t_frmBin.p_PopBool();
                t_widget.m_height = t_frmBin.p_PopFloat();
                t_widget.m_ignoreSize = t_frmBin.p_PopBool();
                t_widget.m_layoutParameter = t_frmBin.p_PopStringEx("ascii");
                t_widget.m_opacity = t_frmBin.p_PopInt();
                t_widget.m_positionPercentX = t_frmBin.p_PopFloat();
                t_widget.m_positionPercentY = t_frmBin.p_PopFloat();
                t_widget.m_positionType = t_frmBin.p_PopInt();
                t_widget.m_rotation = t_frmBin.p_PopFloat();
                t_widget.m_scaleX = t_frmBin.p_PopFloat();
                t_widget.m_scaleY = t_frmBin.p_PopFloat();
                t_widget.m_sizePercentX = t_frmBin.p_PopFloat();
                t_widget.m_sizePercentY = t_frmBin.p_PopFloat();
                t_widget.m_sizeType = t_frmBin.p_PopInt();
                t_widget.m_tag = t_frmBin.p_PopInt();
                t_widget.m_touchAble = t_frmBin.p_PopBool();
                t_widget.m_useMergedTexture = t_frmBin.p_PopBool();
                t_widget.m_visible = t_frmBin.p_PopBool();
                t_widget.m_width = t_frmBin.p_PopFloat();
                // Position is stored as integers here but as floats for size, anchor and scale.
                // The write branch pushes x and y with PushInt, so both sides stay matched.
                t_widget.m_x = t_frmBin.p_PopInt();
                t_widget.m_y = t_frmBin.p_PopInt();
                t_widget.m_capInsetsHeight = t_frmBin.p_PopFloat();
                t_widget.m_capInsetsWidth = t_frmBin.p_PopFloat();
                t_widget.m_capInsetsX = t_frmBin.p_PopFloat();
                t_widget.m_capInsetsY = t_frmBin.p_PopFloat();
            }
            else if (t_frmBin != null)
            {
            
                // Write mode runs when both options and a buffer are given. It copies the JSON
                // values, or their defaults, into the buffer in the order the read branch expects.
                // It fills no widget fields.
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("classname", ""), "ascii");
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("name", ""), "ascii");
                t_frmBin.p_PushInt(t_ops.p_GetItem3("ZOrder", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("actiontag", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("anchorPointX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("anchorPointY", 0.0f));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("colorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("colorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("colorR", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("flipX", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("flipY", false));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("height", 0.0f));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("ignoreSize", false));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("layoutParameter", ""), "ascii");
                t_frmBin.p_PushInt(t_ops.p_GetItem3("opacity", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("positionPercentX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("positionPercentY", 0.0f));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("positionType", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("rotation", 0.0f));
                // Scale and size-percent default to 1.0 where other numbers default to 0. A
                // missing key therefore means unscaled and full size, and the same defaults reach
                // the binary form.
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("scaleX", 1.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("scaleY", 1.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("sizePercentX", 1.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("sizePercentY", 1.0f));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("sizeType", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("tag", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("touchAble", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("useMergedTexture", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("visible", false));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("width", 0.0f));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("x", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("y", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("capInsetsHeight", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("capInsetsWidth", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("capInsetsX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("capInsetsY", 0.0f));
                m__actionTagMap.p_Set13(t_widget.m_actiontag, t_widget);
            }
            else
            {
                // JSON read mode, with no buffer. Each key falls back to the default shown, so
                // "visible" missing from the file leaves the widget hidden, and a missing
                // "opacity" gives 0.
                t_widget.m_classname = t_ops.p_GetItem2("classname", "");
                t_widget.m_name = t_ops.p_GetItem2("name", "");
                t_widget.m_ZOrder = t_ops.p_GetItem3("ZOrder", 0);
                t_widget.m_actiontag = t_ops.p_GetItem3("actiontag", 0);
                t_widget.m_anchorPointX = t_ops.p_GetItem4("anchorPointX", 0.0f);                
                t_widget.m_anchorPointY = t_ops.p_GetItem4("anchorPointY", 0.0f);
                t_widget.m_colorB = t_ops.p_GetItem3("colorB", 0);
                t_widget.m_colorG = t_ops.p_GetItem3("colorG", 0);
                t_widget.m_colorR = t_ops.p_GetItem3("colorR", 0);
                t_widget.m_flipX = t_ops.p_GetItem5("flipX", false);
                t_widget.m_flipY = t_ops.p_GetItem5("flipY", false);
                t_widget.m_height = t_ops.p_GetItem4("height", 0.0f);
                t_widget.m_ignoreSize = t_ops.p_GetItem5("ignoreSize", false);
                t_widget.m_layoutParameter = t_ops.p_GetItem2("layoutParameter", "");
                t_widget.m_opacity = t_ops.p_GetItem3("opacity", 0);
                t_widget.m_positionPercentX = t_ops.p_GetItem4("positionPercentX", 0.0f);
                t_widget.m_positionPercentY = t_ops.p_GetItem4("positionPercentY", 0.0f);
                t_widget.m_positionType = t_ops.p_GetItem3("positionType", 0);
                t_widget.m_rotation = t_ops.p_GetItem4("rotation", 0.0f);
                t_widget.m_scaleX = t_ops.p_GetItem4("scaleX", 1.0f);
                t_widget.m_scaleY = t_ops.p_GetItem4("scaleY", 1.0f);
                t_widget.m_sizePercentX = t_ops.p_GetItem4("sizePercentX", 1.0f);
                t_widget.m_sizePercentY = t_ops.p_GetItem4("sizePercentY", 1.0f);
                t_widget.m_sizeType = t_ops.p_GetItem3("sizeType", 0);
                t_widget.m_tag = t_ops.p_GetItem3("tag", 0);
                t_widget.m_touchAble = t_ops.p_GetItem5("touchAble", false);
                t_widget.m_useMergedTexture = t_ops.p_GetItem5("useMergedTexture", false);
                t_widget.m_visible = t_ops.p_GetItem5("visible", false);
                t_widget.m_width = t_ops.p_GetItem4("width", 0.0f);
                t_widget.m_x = t_ops.p_GetItem3("x", 0);
                t_widget.m_y = t_ops.p_GetItem3("y", 0);
                t_widget.m_capInsetsHeight = t_ops.p_GetItem4("capInsetsHeight", 0.0f);
                t_widget.m_capInsetsWidth = t_ops.p_GetItem4("capInsetsWidth", 0.0f);
                t_widget.m_capInsetsX = t_ops.p_GetItem4("capInsetsX", 0.0f);
                t_widget.m_capInsetsY = t_ops.p_GetItem4("capInsetsY", 0.0f);
                // Registers the widget under its actiontag. Widgets without a tag all share key 0,
                // so the last one parsed holds that entry.
                m__actionTagMap.p_Set13(t_widget.m_actiontag, t_widget);
            }
            break;
        } while (true);
    }
    /**
     * 加载 Panel 属性
     * @param t_ops 控件的 options JSON
     * @param t_widget 控件
     * @param t_frmBin 二进制数据
     */
    final public void p_AddPanel(c_JSONObject t_ops, c_sUIWidget_Panel t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
        
            // Panel fields in binary read mode. One int comes first and says whether a background
            // path and resource type follow. Only 67108863 is taken as present, and any other
            // value skips the two fields.
            if (t_ops == null && t_frmBin != null)
            {
         
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_backGroundImageData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_backGroundImageData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_adaptScreen = t_frmBin.p_PopBool();
                t_widget.m_backGroundScale9Enable = t_frmBin.p_PopBool();
                t_widget.m_bgColorB = t_frmBin.p_PopInt();
                t_widget.m_bgColorG = t_frmBin.p_PopInt();
                t_widget.m_bgColorR = t_frmBin.p_PopInt();
                t_widget.m_bgColorOpacity = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorB = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorG = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorR = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorB = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorG = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorR = t_frmBin.p_PopInt();
                t_widget.m_clipAble = t_frmBin.p_PopBool();
                t_widget.m_colorType = t_frmBin.p_PopInt();
                t_widget.m_layoutType = t_frmBin.p_PopInt();
                t_widget.m_vectorX = t_frmBin.p_PopFloat();
                t_widget.m_vectorY = t_frmBin.p_PopFloat();
            }
            else if (t_frmBin != null)
            {
              
                // A background counts as present when the key exists and its value does not read
                // back as the text "NULL". In that case 67108863 is written, followed by the path
                // and the resource type.
                if (t_ops.p_GetItem("backGroundImageData") != null)
                {
                	//不为空
                    if (t_ops.p_GetItem2("backGroundImageData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_backGroundImageData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundImageData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_backGroundImageData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_backGroundImageData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        // 33554431 is written when the background is missing or reads as "NULL".
                        // The read branch then pops no path fields, which keeps the two sides
                        // aligned.
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushBool(t_ops.p_GetItem5("adaptScreen", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("backGroundScale9Enable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorR", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorOpacity", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorR", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorR", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("clipAble", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("colorType", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("layoutType", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("vectorX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("vectorY", 0.0f));
            }
            else
            {
              
                // In JSON read mode an absent or "NULL" background leaves the widget's path and
                // type at whatever the widget constructor set, since nothing is assigned.
                if (t_ops.p_GetItem("backGroundImageData") != null)
                {
                    if (t_ops.p_GetItem2("backGroundImageData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_backGroundImageData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundImageData"));
                        t_widget.m_backGroundImageData_path = t_backGroundImageData.p_GetItem2("path", "");
                        t_widget.m_backGroundImageData_resourceType = t_backGroundImageData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_adaptScreen = t_ops.p_GetItem5("adaptScreen", false);
                t_widget.m_backGroundScale9Enable = t_ops.p_GetItem5("backGroundScale9Enable", false);
                t_widget.m_bgColorB = t_ops.p_GetItem3("bgColorB", 0);
                t_widget.m_bgColorG = t_ops.p_GetItem3("bgColorG", 0);
                t_widget.m_bgColorR = t_ops.p_GetItem3("bgColorR", 0);
                t_widget.m_bgColorOpacity = t_ops.p_GetItem3("bgColorOpacity", 0);
                t_widget.m_bgEndColorB = t_ops.p_GetItem3("bgEndColorB", 0);
                t_widget.m_bgEndColorG = t_ops.p_GetItem3("bgEndColorG", 0);
                t_widget.m_bgEndColorR = t_ops.p_GetItem3("bgEndColorR", 0);
                t_widget.m_bgStartColorB = t_ops.p_GetItem3("bgStartColorB", 0);
                t_widget.m_bgStartColorG = t_ops.p_GetItem3("bgStartColorG", 0);
                t_widget.m_bgStartColorR = t_ops.p_GetItem3("bgStartColorR", 0);
                t_widget.m_clipAble = t_ops.p_GetItem5("clipAble", false);
                t_widget.m_colorType = t_ops.p_GetItem3("colorType", 0);
                t_widget.m_layoutType = t_ops.p_GetItem3("layoutType", 0);
                t_widget.m_vectorX = t_ops.p_GetItem4("vectorX", 0.0f);
                t_widget.m_vectorY = t_ops.p_GetItem4("vectorY", 0.0f);
            }
            break;
        } while (true);
    }
    /**
     * 递归加载子控件
     * @param t_node 控件节点 JSON
     * @param t_widget 父控件
     * @param t_frmBin 二进制数据
     */
    final public void p_AddChild4(c_JSONObject t_node, c_sUIWidget t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
         
            // Reads the child block that follows each widget in binary. After a 67108863 marker
            // comes a count, and then that many widgets are parsed under this one. Any other
            // marker means no children.
            if (t_node == null && t_frmBin != null)
            {
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    int t_childCount = t_frmBin.p_PopInt();
                    for (int t_i = 0; t_i < t_childCount; t_i+= 1){
                        p_AddWidget(null, t_widget, t_frmBin);
                    }
                }
            }
            else if (t_frmBin != null) //把 JSON 中的子控件写入二进制数据
            {
                
                // Writes 67108863 and the array size, then each object child. When "children" is
                // missing or is not an array, 33554431 is written so that the reader expects no
                // children.
                if (t_node.p_GetItem("children") != null)
                {
                    c_JSONArray t_children = bb_std_lang.as(c_JSONArray.class,t_node.p_GetItem("children"));
                    if (t_children != null)
                    {
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushInt(t_children.m_values.p_Count());
                        c_Enumerator7 t_e = t_children.p_ObjectEnumerator();
                        while (t_e.p_HasNext())
                        {
                            c_JSONObject t_one = bb_std_lang.as(c_JSONObject.class,t_e.p_NextObject());
                            if (t_one != null)
                            {
                                p_AddWidget(t_one, t_widget, t_frmBin);
                            }
                        }
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
            }
            else
            {
        
                // JSON read mode recurses into p_AddWidget for each object child. Entries that are
                // not objects are skipped, and a missing "children" key gives a leaf widget.
                if (t_node.p_GetItem("children") != null)
                { 
                    c_JSONArray t_children = bb_std_lang.as(c_JSONArray.class,t_node.p_GetItem("children"));
                    if (t_children != null)
                    { 
                        c_Enumerator7 t_e = t_children.p_ObjectEnumerator();
                        while (t_e.p_HasNext())
                        {
                            c_JSONObject t_one = bb_std_lang.as(c_JSONObject.class,t_e.p_NextObject());
                            if (t_one != null)
                            {
                                p_AddWidget(t_one, t_widget, t_frmBin);
                            }
                        }
                    }
                }
            }
            break;
        } while (true);
    }
    /**
     * 加载 LabelAtlas 属性
     * @param t_ops 控件的 options JSON
     * @param t_widget 控件
     * @param t_frmBin 二进制数据
     */
    final public void p_AddLabelAtlas(c_JSONObject t_ops, c_sUIWidget_LabelAtlas t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
        
            // LabelAtlas fields in binary read mode. An optional char-map block guarded by the
            // 67108863 marker comes first, then the item sizes and two strings.
            if (t_ops == null && t_frmBin != null)
            {
        
                if (t_frmBin.p_PopInt() == 67108863)
                { 
                    t_widget.m_charMapFileData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_charMapFileData_resourceType = t_frmBin.p_PopInt();
                    // Char-map images with resource type 0 are queued in m__extraImageList, so
                    // p_Mount loads them as separate images. Other resource types are not queued.
                    if (t_widget.m_charMapFileData_resourceType == 0)
                    {
                    	//预加载该数据
                        m__extraImageList.p_AddLast12(t_widget.m_charMapFileData_path);
                    }
                }
                t_widget.m_itemHeight = t_frmBin.p_PopInt();
                t_widget.m_itemWidth = t_frmBin.p_PopInt();
                t_widget.m_startCharMap = t_frmBin.p_PopStringEx("ascii");
                t_widget.m_stringValue = t_frmBin.p_PopStringEx("unicode");
            }
            else if (t_frmBin != null)
            {
            
                if (t_ops.p_GetItem("charMapFileData") != null)
                {
                    if (t_ops.p_GetItem2("charMapFileData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_charMapFileData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("charMapFileData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_charMapFileData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_charMapFileData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
               
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushInt(t_ops.p_GetItem3("itemHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("itemWidth", 0));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("startCharMap", ""), "ascii");
                // The start map is stored as ascii but the shown text as unicode. The reader pops
                // them with the same encodings, and changing one side alone garbles the string.
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("stringValue", ""), "unicode");
            }
            else
            {
            
                if (t_ops.p_GetItem("charMapFileData") != null)
                {

                    if (t_ops.p_GetItem2("charMapFileData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_charMapFileData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("charMapFileData"));
             
                        t_widget.m_charMapFileData_path = t_charMapFileData.p_GetItem2("path", "");
                        t_widget.m_charMapFileData_resourceType = t_charMapFileData.p_GetItem3("resourceType", 0);
                        if (t_widget.m_charMapFileData_resourceType == 0)
                        {
                            m__extraImageList.p_AddLast12(t_widget.m_charMapFileData_path);
                        }
                    }
                }
                t_widget.m_itemHeight = t_ops.p_GetItem3("itemHeight", 0);
                t_widget.m_itemWidth = t_ops.p_GetItem3("itemWidth", 0);
                t_widget.m_startCharMap = t_ops.p_GetItem2("startCharMap", "");
                t_widget.m_stringValue = t_ops.p_GetItem2("stringValue", "");
            }
            break;
        } while (true);
    }
    /**
     * 加载 Button 属性
     * @param t_ops 控件的 options JSON
     * @param t_widget 控件
     * @param t_frmBin 二进制数据
     */ 
    final public void p_AddButton(c_JSONObject t_ops, c_sUIWidget_Button t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
          
            // Button images are three optional blocks, each with its own marker, in the fixed
            // order disabled, normal, pressed. A block the writer skipped is skipped here, and the
            // next pop reads the next marker.
            if (t_ops == null && t_frmBin != null)
            {
         
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_disabledData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_disabledData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_normalData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_normalData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_pressedData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_pressedData_resourceType = t_frmBin.p_PopInt();
                }
                // Font name and text use unicode, unlike the ascii image paths, so text that is
                // not ASCII survives the binary round trip.
                t_widget.m_fontName = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_fontSize = t_frmBin.p_PopInt();
                t_widget.m_fontType = t_frmBin.p_PopInt();
                t_widget.m_scale9Enable = t_frmBin.p_PopBool();
                t_widget.m_scale9Height = t_frmBin.p_PopInt();
                t_widget.m_scale9Width = t_frmBin.p_PopInt();
                t_widget.m_text = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_textColorB = t_frmBin.p_PopInt();
                t_widget.m_textColorG = t_frmBin.p_PopInt();
                t_widget.m_textColorR = t_frmBin.p_PopInt();
            }
            else if (t_frmBin != null)
            {
          
                // Each of the three image entries gets its own present or absent marker, in the
                // same order the reader checks them.
                if (t_ops.p_GetItem("disabledData") != null)
                {
          
                    if (t_ops.p_GetItem2("disabledData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_disabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("disabledData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_disabledData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_disabledData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("normalData") != null)
                {
                    if (t_ops.p_GetItem2("normalData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_normalData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("normalData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_normalData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_normalData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("pressedData") != null)
                {
                    if (t_ops.p_GetItem2("pressedData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_pressedData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("pressedData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_pressedData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_pressedData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("fontName", ""), "unicode");
                t_frmBin.p_PushInt(t_ops.p_GetItem3("fontSize", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("fontType", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("scale9Enable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("scale9Height", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("scale9Width", 0));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("text", ""), "unicode");
                t_frmBin.p_PushInt(t_ops.p_GetItem3("textColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("textColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("textColorR", 0));
            }
            else
            {
                // In JSON read mode a missing or "NULL" image entry leaves that state's path and
                // type at their constructor values.
                if (t_ops.p_GetItem("disabledData") != null)
                {
           
                    if (t_ops.p_GetItem2("disabledData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_disabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("disabledData"));
                        t_widget.m_disabledData_path = t_disabledData.p_GetItem2("path", "");
                        t_widget.m_disabledData_resourceType = t_disabledData.p_GetItem3("resourceType", 0);
                    }
                }
                if (t_ops.p_GetItem("normalData") != null)
                {
                    if (t_ops.p_GetItem2("normalData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_normalData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("normalData"));
                        t_widget.m_normalData_path = t_normalData.p_GetItem2("path", "");
                        t_widget.m_normalData_resourceType = t_normalData.p_GetItem3("resourceType", 0);
                    }
                }
                if (t_ops.p_GetItem("pressedData") != null)
                {
                    if (t_ops.p_GetItem2("pressedData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_pressedData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("pressedData"));
                        t_widget.m_pressedData_path = t_pressedData.p_GetItem2("path", "");
                        t_widget.m_pressedData_resourceType = t_pressedData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_fontName = t_ops.p_GetItem2("fontName", "");
                t_widget.m_fontSize = t_ops.p_GetItem3("fontSize", 0);
                t_widget.m_fontType = t_ops.p_GetItem3("fontType", 0);
                t_widget.m_scale9Enable = t_ops.p_GetItem5("scale9Enable", false);
                t_widget.m_scale9Height = t_ops.p_GetItem3("scale9Height", 0);
                t_widget.m_scale9Width = t_ops.p_GetItem3("scale9Width", 0);
                t_widget.m_text = t_ops.p_GetItem2("text", "");
                t_widget.m_textColorB = t_ops.p_GetItem3("textColorB", 0);
                t_widget.m_textColorG = t_ops.p_GetItem3("textColorG", 0);
                t_widget.m_textColorR = t_ops.p_GetItem3("textColorR", 0);
            }
            break;
        } while (true);
    }
    final public void p_AddLoadingBar(c_JSONObject t_ops, c_sUIWidget_LoadingBar t_widget, c_DataBuffer t_frmBin)
    {
        do
        { 
            // LoadingBar in binary read mode: one optional texture block, then direction, percent
            // and the scale-9 flag, in that order.
            if (t_ops == null && t_frmBin != null)
            { 
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_textureData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_textureData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_direction = t_frmBin.p_PopInt();
                t_widget.m_percent = t_frmBin.p_PopInt();
                t_widget.m_scale9Enable = t_frmBin.p_PopBool();
            }
            else if (t_frmBin != null)
            { 
                if (t_ops.p_GetItem("textureData") != null)
                {
                 
                    if (t_ops.p_GetItem2("textureData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_textureData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("textureData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_textureData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_textureData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushInt(t_ops.p_GetItem3("direction", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("percent", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("scale9Enable", false));
            }
            else
            {    
                if (t_ops.p_GetItem("textureData") != null)
                {
                    if (t_ops.p_GetItem2("textureData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_textureData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("textureData"));
                        t_widget.m_textureData_path = t_textureData.p_GetItem2("path", "");
                        t_widget.m_textureData_resourceType = t_textureData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_direction = t_ops.p_GetItem3("direction", 0);
                t_widget.m_percent = t_ops.p_GetItem3("percent", 0);
                t_widget.m_scale9Enable = t_ops.p_GetItem5("scale9Enable", false);
            }
            break;
        } while (true);
    }
    final public void p_AddCheckBox(c_JSONObject t_ops, c_sUIWidget_CheckBox t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
        
            // CheckBox images are five optional blocks, read in a fixed order: background box, its
            // disabled form, its selected form, front cross, front cross disabled. Each has its
            // own marker.
            if (t_ops == null && t_frmBin != null)
            {
       
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_backGroundBoxData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_backGroundBoxData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_backGroundBoxDisabledData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_backGroundBoxDisabledData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_backGroundBoxSelectedData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_backGroundBoxSelectedData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_frontCrossData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_frontCrossData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_frontCrossDisabledData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_frontCrossDisabledData_resourceType = t_frmBin.p_PopInt();
                }
                // The selected state is the last field of a checkbox record, after all five image
                // blocks.
                t_widget.m_selectedState = t_frmBin.p_PopBool();
            }
            else if (t_frmBin != null)
            {
         
                // Writes the five image blocks in the same order the reader expects. Each block is
                // written as 67108863 with a path and type, or as 33554431 alone.
                if (t_ops.p_GetItem("backGroundBoxData") != null)
                { 
                    if (t_ops.p_GetItem2("backGroundBoxData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_backGroundBoxData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundBoxData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_backGroundBoxData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_backGroundBoxData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("backGroundBoxDisabledData") != null)
                {
                    if (t_ops.p_GetItem2("backGroundBoxDisabledData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_backGroundBoxDisabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundBoxDisabledData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_backGroundBoxDisabledData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_backGroundBoxDisabledData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("backGroundBoxSelectedData") != null)
                {
                    if (t_ops.p_GetItem2("backGroundBoxSelectedData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_backGroundBoxSelectedData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundBoxSelectedData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_backGroundBoxSelectedData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_backGroundBoxSelectedData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("frontCrossData") != null)
                {
                    if (t_ops.p_GetItem2("frontCrossData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_frontCrossData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("frontCrossData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_frontCrossData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_frontCrossData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("frontCrossDisabledData") != null)
                {
              
                    if (t_ops.p_GetItem2("frontCrossDisabledData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_frontCrossDisabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("frontCrossDisabledData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_frontCrossDisabledData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_frontCrossDisabledData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushBool(t_ops.p_GetItem5("selectedState", false));
            }
            else
            { 
                // The JSON read assigns only the images that are present and not "NULL". The
                // selected state is always read and defaults to false.
                if (t_ops.p_GetItem("backGroundBoxData") != null)
                { 
                    if (t_ops.p_GetItem2("backGroundBoxData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_backGroundBoxData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundBoxData"));
                        t_widget.m_backGroundBoxData_path = t_backGroundBoxData.p_GetItem2("path", "");
                        t_widget.m_backGroundBoxData_resourceType = t_backGroundBoxData.p_GetItem3("resourceType", 0);
                    }
                }

                if (t_ops.p_GetItem("backGroundBoxDisabledData") != null)
                {
               
                    if (t_ops.p_GetItem2("backGroundBoxDisabledData", "NULL").compareTo("NULL") != 0)
                    {
             
                        c_JSONObject t_backGroundBoxDisabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundBoxDisabledData"));
                        t_widget.m_backGroundBoxDisabledData_path = t_backGroundBoxDisabledData.p_GetItem2("path", "");
                        t_widget.m_backGroundBoxDisabledData_resourceType = t_backGroundBoxDisabledData.p_GetItem3("resourceType", 0);
                    }
                }

                if (t_ops.p_GetItem("backGroundBoxSelectedData") != null)
                {
                  
                    if (t_ops.p_GetItem2("backGroundBoxSelectedData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_backGroundBoxSelectedData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundBoxSelectedData"));
                        t_widget.m_backGroundBoxSelectedData_path = t_backGroundBoxSelectedData.p_GetItem2("path", "");
                        t_widget.m_backGroundBoxSelectedData_resourceType = t_backGroundBoxSelectedData.p_GetItem3("resourceType", 0);
                    }
                }
           
                if (t_ops.p_GetItem("frontCrossData") != null)
                {
                
                    if (t_ops.p_GetItem2("frontCrossData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_frontCrossData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("frontCrossData"));
                        t_widget.m_frontCrossData_path = t_frontCrossData.p_GetItem2("path", "");
                        t_widget.m_frontCrossData_resourceType = t_frontCrossData.p_GetItem3("resourceType", 0);
                    }
                }
                if (t_ops.p_GetItem("frontCrossDisabledData") != null)
                {
                    if (t_ops.p_GetItem2("frontCrossDisabledData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_frontCrossDisabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("frontCrossDisabledData"));
                        t_widget.m_frontCrossDisabledData_path = t_frontCrossDisabledData.p_GetItem2("path", "");
                        t_widget.m_frontCrossDisabledData_resourceType = t_frontCrossDisabledData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_selectedState = t_ops.p_GetItem5("selectedState", false);
            }
            break;
        } while (true);
    }
    final public void p_AddImageView(c_JSONObject t_ops, c_sUIWidget_ImageView t_widget, c_DataBuffer t_frmBin)
    {
        do
        {    
            // ImageView in binary read mode: one optional file block, then the scale-9 flag and
            // the scale-9 height and width.
            if (t_ops == null && t_frmBin != null)
            {
           
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_fileNameData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_fileNameData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_scale9Enable = t_frmBin.p_PopBool();
                t_widget.m_scale9Height = t_frmBin.p_PopInt();
                t_widget.m_scale9Width = t_frmBin.p_PopInt();
            }
            else if (t_frmBin != null)
            {

                if (t_ops.p_GetItem("fileNameData") != null)
                {
                
                    if (t_ops.p_GetItem2("fileNameData", "NULL").compareTo("NULL") != 0)
                    {
              
                        c_JSONObject t_fileNameData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("fileNameData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_fileNameData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_fileNameData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushBool(t_ops.p_GetItem5("scale9Enable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("scale9Height", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("scale9Width", 0));
            }
            else
            {
          
                if (t_ops.p_GetItem("fileNameData") != null)
                {
                   
                    if (t_ops.p_GetItem2("fileNameData", "NULL").compareTo("NULL") != 0)
                    {
                    	//文件非空,设置文件路径和资源类型
                        c_JSONObject t_fileNameData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("fileNameData"));
                        t_widget.m_fileNameData_path = t_fileNameData.p_GetItem2("path", "");
                        t_widget.m_fileNameData_resourceType = t_fileNameData.p_GetItem3("resourceType", 0);
                    }
                }
                
                t_widget.m_scale9Enable = t_ops.p_GetItem5("scale9Enable", false);
             
                t_widget.m_scale9Height = t_ops.p_GetItem3("scale9Height", 0);
                t_widget.m_scale9Width = t_ops.p_GetItem3("scale9Width", 0);
            }
            break;
        } while (true);
    }
    final public void p_AddLabelBMFont(c_JSONObject t_ops, c_sUIWidget_LabelBMFont t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
         
            // LabelBMFont in binary read mode. When a font file block is present its path is also
            // queued in m__bmFontList, so p_Mount loads the font.
            if (t_ops == null && t_frmBin != null)
            {
              
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_fileNameData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_fileNameData_resourceType = t_frmBin.p_PopInt();
                    m__bmFontList.p_AddLast12(t_widget.m_fileNameData_path);
                }
                t_widget.m_text = t_frmBin.p_PopStringEx("unicode");
            }
            else if (t_frmBin != null)
            {
           
                // Writes the font file block, or the absent marker, before the unicode text,
                // matching the read order above.
                if (t_ops.p_GetItem("fileNameData") != null)
                { 
                    if (t_ops.p_GetItem2("fileNameData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_fileNameData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("fileNameData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_fileNameData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_fileNameData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("text", ""), "unicode");
            }
            else
            {
           
                if (t_ops.p_GetItem("fileNameData") != null)
                {
            
                    if (t_ops.p_GetItem2("fileNameData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_fileNameData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("fileNameData"));
                        t_widget.m_fileNameData_path = t_fileNameData.p_GetItem2("path", "");
                        // The path is queued before the resource type is read. Unlike LabelAtlas,
                        // every present BMFont path is queued whatever its resource type.
                        m__bmFontList.p_AddLast12(t_widget.m_fileNameData_path);
                        t_widget.m_fileNameData_resourceType = t_fileNameData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_text = t_ops.p_GetItem2("text", "");
            }
            break;
        } while (true);
    }
    final public void p_AddSlider(c_JSONObject t_ops, c_sUIWidget_Slider t_widget, c_DataBuffer t_frmBin)
    {
        do 
        {
       
            // Slider in binary read mode. Three ball image blocks come first, then the bar cap
            // insets, then the bar image block, then length, percent and the progress cap insets,
            // then the progress image block. Image blocks and plain fields alternate, so the order
            // must match the writer field by field.
            if (t_ops == null && t_frmBin != null)
            {
               
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_ballDisabledData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_ballDisabledData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_ballNormalData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_ballNormalData_resourceType = t_frmBin.p_PopInt();
                }
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_ballPressedData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_ballPressedData_resourceType = t_frmBin.p_PopInt();
                }
                // The cap insets are ints here, while AddCommon keeps its cap insets as floats.
                // Each side of the format uses the same type for the same field.
                t_widget.m_barCapInsetsHeight = t_frmBin.p_PopInt();
                t_widget.m_barCapInsetsWidth = t_frmBin.p_PopInt();
                t_widget.m_barCapInsetsX = t_frmBin.p_PopInt();
                t_widget.m_barCapInsetsY = t_frmBin.p_PopInt();
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_barFileNameData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_barFileNameData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_length = t_frmBin.p_PopInt();
                t_widget.m_percent = t_frmBin.p_PopInt();
                t_widget.m_progressBarCapInsetsHeight = t_frmBin.p_PopInt();
                t_widget.m_progressBarCapInsetsWidth = t_frmBin.p_PopInt();
                t_widget.m_progressBarCapInsetsX = t_frmBin.p_PopInt();
                t_widget.m_progressBarCapInsetsY = t_frmBin.p_PopInt();
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_progressBarData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_progressBarData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_progressBarVisible = t_frmBin.p_PopBool();
                t_widget.m_scale9Enable = t_frmBin.p_PopBool();
                t_widget.m_scale9Height = t_frmBin.p_PopInt();
                t_widget.m_scale9Width = t_frmBin.p_PopInt();
                t_widget.m_slidBallAnchorPointX = t_frmBin.p_PopFloat();
                t_widget.m_slidBallAnchorPointY = t_frmBin.p_PopFloat();
            }
            else if (t_frmBin != null)
            {
              
                // Write order for the slider matches the reader: ball disabled, normal and pressed
                // blocks, bar insets, bar block, length and percent, progress insets, progress
                // block, then the flags and anchors.
                if (t_ops.p_GetItem("ballDisabledData") != null)
                { 
                    if (t_ops.p_GetItem2("ballDisabledData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_ballDisabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("ballDisabledData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_ballDisabledData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_ballDisabledData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("ballNormalData") != null)
                {
                    if (t_ops.p_GetItem2("ballNormalData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_ballNormalData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("ballNormalData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_ballNormalData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_ballNormalData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                if (t_ops.p_GetItem("ballPressedData") != null)
                {
                    if (t_ops.p_GetItem2("ballPressedData", "NULL").compareTo("NULL") != 0)
                    {
                        c_JSONObject t_ballPressedData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("ballPressedData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_ballPressedData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_ballPressedData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushInt(t_ops.p_GetItem3("barCapInsetsHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("barCapInsetsWidth", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("barCapInsetsX", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("barCapInsetsY", 0));
                if (t_ops.p_GetItem("barFileNameData") != null)
                {
                    if (t_ops.p_GetItem2("barFileNameData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_barFileNameData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("barFileNameData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_barFileNameData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_barFileNameData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushInt(t_ops.p_GetItem3("length", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("percent", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("progressBarCapInsetsHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("progressBarCapInsetsWidth", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("progressBarCapInsetsX", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("progressBarCapInsetsY", 0));
                if (t_ops.p_GetItem("progressBarData") != null)
                {
                    if (t_ops.p_GetItem2("progressBarData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_progressBarData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("progressBarData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_progressBarData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_progressBarData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushBool(t_ops.p_GetItem5("progressBarVisible", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("scale9Enable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("scale9Height", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("scale9Width", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("slidBallAnchorPointX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("slidBallAnchorPointY", 0.0f));
            }
            else
            {
                // In JSON read mode, image entries that are absent or "NULL" are left unassigned,
                // and the numeric fields fall back to 0 or false.
                if (t_ops.p_GetItem("ballDisabledData") != null)
                {
                    if (t_ops.p_GetItem2("ballDisabledData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_ballDisabledData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("ballDisabledData"));
                        t_widget.m_ballDisabledData_path = t_ballDisabledData.p_GetItem2("path", "");
                        t_widget.m_ballDisabledData_resourceType = t_ballDisabledData.p_GetItem3("resourceType", 0);
                    }
                }
              
                if (t_ops.p_GetItem("ballNormalData") != null)
                {
                    if (t_ops.p_GetItem2("ballNormalData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_ballNormalData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("ballNormalData"));
                        t_widget.m_ballNormalData_path = t_ballNormalData.p_GetItem2("path", "");
                        t_widget.m_ballNormalData_resourceType = t_ballNormalData.p_GetItem3("resourceType", 0);
                    }
                }
             
                if (t_ops.p_GetItem("ballPressedData") != null)
                {
                    if (t_ops.p_GetItem2("ballPressedData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_ballPressedData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("ballPressedData"));
                        t_widget.m_ballPressedData_path = t_ballPressedData.p_GetItem2("path", "");
                        t_widget.m_ballPressedData_resourceType = t_ballPressedData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_barCapInsetsHeight = t_ops.p_GetItem3("barCapInsetsHeight", 0);
                t_widget.m_barCapInsetsWidth = t_ops.p_GetItem3("barCapInsetsWidth", 0);
                t_widget.m_barCapInsetsX = t_ops.p_GetItem3("barCapInsetsX", 0);
                t_widget.m_barCapInsetsY = t_ops.p_GetItem3("barCapInsetsY", 0);
              
                if (t_ops.p_GetItem("barFileNameData") != null)
                {
                 
                    if (t_ops.p_GetItem2("barFileNameData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_barFileNameData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("barFileNameData"));
                        t_widget.m_barFileNameData_path = t_barFileNameData.p_GetItem2("path", "");
                        t_widget.m_barFileNameData_resourceType = t_barFileNameData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_length = t_ops.p_GetItem3("length", 0);
                t_widget.m_percent = t_ops.p_GetItem3("percent", 0);
                t_widget.m_progressBarCapInsetsHeight = t_ops.p_GetItem3("progressBarCapInsetsHeight", 0);
                t_widget.m_progressBarCapInsetsWidth = t_ops.p_GetItem3("progressBarCapInsetsWidth", 0);
                t_widget.m_progressBarCapInsetsX = t_ops.p_GetItem3("progressBarCapInsetsX", 0);
                t_widget.m_progressBarCapInsetsY = t_ops.p_GetItem3("progressBarCapInsetsY", 0);
                if (t_ops.p_GetItem("progressBarData") != null)
                {
                    if (t_ops.p_GetItem2("progressBarData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_progressBarData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("progressBarData"));
                        t_widget.m_progressBarData_path = t_progressBarData.p_GetItem2("path", "");
                        t_widget.m_progressBarData_resourceType = t_progressBarData.p_GetItem3("resourceType", 0);
                    }
                }
          
                t_widget.m_progressBarVisible = t_ops.p_GetItem5("progressBarVisible", false);
                t_widget.m_scale9Enable = t_ops.p_GetItem5("scale9Enable", false);
                t_widget.m_scale9Height = t_ops.p_GetItem3("scale9Height", 0);
                t_widget.m_scale9Width = t_ops.p_GetItem3("scale9Width", 0);
                t_widget.m_slidBallAnchorPointX = t_ops.p_GetItem4("slidBallAnchorPointX", 0.0f);
                t_widget.m_slidBallAnchorPointY = t_ops.p_GetItem4("slidBallAnchorPointY", 0.0f);
            }
            break;
        } while (true);
    }
    final public void p_AddLabel(c_JSONObject t_ops, c_sUIWidget_Label t_widget, c_DataBuffer t_frmBin)
    {
        do
        { 
            // Label records carry no optional blocks, just nine fields in a fixed order. The font
            // file is stored as ascii, and the font name and text as unicode.
            if (t_ops == null && t_frmBin != null)
            { 
                t_widget.m_areaHeight = t_frmBin.p_PopInt();
                t_widget.m_areaWidth = t_frmBin.p_PopInt();
                t_widget.m_fontFile = t_frmBin.p_PopStringEx("ascii");
                t_widget.m_fontName = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_fontSize = t_frmBin.p_PopInt();
                t_widget.m_hAlignment = t_frmBin.p_PopInt();
                t_widget.m_text = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_touchScaleEnable = t_frmBin.p_PopBool();
                t_widget.m_vAlignment = t_frmBin.p_PopInt();
            }
            else if (t_frmBin != null)
            { 
                t_frmBin.p_PushInt(t_ops.p_GetItem3("areaHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("areaWidth", 0));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("fontFile", ""), "ascii");
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("fontName", ""), "unicode");
                t_frmBin.p_PushInt(t_ops.p_GetItem3("fontSize", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("hAlignment", 0));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("text", ""), "unicode");
                t_frmBin.p_PushBool(t_ops.p_GetItem5("touchScaleEnable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("vAlignment", 0));
            }
            else
            { 
              
                t_widget.m_areaHeight = t_ops.p_GetItem3("areaHeight", 0);
                t_widget.m_areaWidth = t_ops.p_GetItem3("areaWidth", 0);
                t_widget.m_fontFile = t_ops.p_GetItem2("fontFile", "");
                t_widget.m_fontName = t_ops.p_GetItem2("fontName", "");
                t_widget.m_fontSize = t_ops.p_GetItem3("fontSize", 0);
                t_widget.m_hAlignment = t_ops.p_GetItem3("hAlignment", 0);
                t_widget.m_text = t_ops.p_GetItem2("text", "");
                t_widget.m_touchScaleEnable = t_ops.p_GetItem5("touchScaleEnable", false);
                t_widget.m_vAlignment = t_ops.p_GetItem3("vAlignment", 0);
            }
            break;
        } while (true);
    }
    final public void p_AddTextField(c_JSONObject t_ops, c_sUIWidget_TextField t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
            // TextField records are eleven fixed fields. The password style, placeholder and text
            // are stored as unicode.
            if (t_ops == null && t_frmBin != null)
            {
                t_widget.m_areaHeight = t_frmBin.p_PopInt();
                t_widget.m_areaWidth = t_frmBin.p_PopInt();
                t_widget.m_fontFile = t_frmBin.p_PopStringEx("ascii");
                t_widget.m_fontName = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_fontSize = t_frmBin.p_PopInt();
                t_widget.m_maxLength = t_frmBin.p_PopInt();
                t_widget.m_maxLengthEnable = t_frmBin.p_PopBool();
                t_widget.m_passwordEnable = t_frmBin.p_PopBool();
                t_widget.m_passwordStyleText = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_placeHolder = t_frmBin.p_PopStringEx("unicode");
                t_widget.m_text = t_frmBin.p_PopStringEx("unicode");
            }
            else if (t_frmBin != null)
            { 
                t_frmBin.p_PushInt(t_ops.p_GetItem3("areaHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("areaWidth", 0));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("fontFile", ""), "ascii");
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("fontName", ""), "unicode");
                t_frmBin.p_PushInt(t_ops.p_GetItem3("fontSize", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("maxLength", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("maxLengthEnable", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("passwordEnable", false));
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("passwordStyleText", ""), "unicode");
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("placeHolder", ""), "unicode");
                t_frmBin.p_PushStringEx(t_ops.p_GetItem2("text", ""), "unicode");
            }
            else
            { 
                t_widget.m_areaHeight = t_ops.p_GetItem3("areaHeight", 0);
                t_widget.m_areaWidth = t_ops.p_GetItem3("areaWidth", 0);
                t_widget.m_fontFile = t_ops.p_GetItem2("fontFile", "");
                t_widget.m_fontName = t_ops.p_GetItem2("fontName", "");
                t_widget.m_fontSize = t_ops.p_GetItem3("fontSize", 0);
                t_widget.m_maxLength = t_ops.p_GetItem3("maxLength", 0);
                t_widget.m_maxLengthEnable = t_ops.p_GetItem5("maxLengthEnable", false);
                t_widget.m_passwordEnable = t_ops.p_GetItem5("passwordEnable", false);
                t_widget.m_passwordStyleText = t_ops.p_GetItem2("passwordStyleText", "");
                t_widget.m_placeHolder = t_ops.p_GetItem2("placeHolder", "");
                t_widget.m_text = t_ops.p_GetItem2("text", "");
            }
         
            break;
        } while (true);
    }
    final public void p_AddScrollView(c_JSONObject t_ops, c_sUIWidget_ScrollView t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
          
            // ScrollView in binary read mode. It follows the Panel layout, with bounce, direction,
            // editor clip and inner size added, and it has no adaptScreen flag. Its field order
            // differs from Panel, so the two cannot share a reader.
            if (t_ops == null && t_frmBin != null)
            {
              
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_backGroundImageData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_backGroundImageData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_backGroundScale9Enable = t_frmBin.p_PopBool();
                t_widget.m_bgColorB = t_frmBin.p_PopInt();
                t_widget.m_bgColorG = t_frmBin.p_PopInt();
                t_widget.m_bgColorR = t_frmBin.p_PopInt();
                t_widget.m_bgColorOpacity = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorB = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorG = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorR = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorB = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorG = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorR = t_frmBin.p_PopInt();
                t_widget.m_bounceEnable = t_frmBin.p_PopBool();
                t_widget.m_clipAble = t_frmBin.p_PopBool();
                t_widget.m_colorType = t_frmBin.p_PopInt();
                t_widget.m_direction = t_frmBin.p_PopInt();
                t_widget.m_editorClipAble = t_frmBin.p_PopBool();
                t_widget.m_innerHeight = t_frmBin.p_PopInt();
                t_widget.m_innerWidth = t_frmBin.p_PopInt();
                t_widget.m_layoutType = t_frmBin.p_PopInt();
                t_widget.m_vectorX = t_frmBin.p_PopFloat();
                t_widget.m_vectorY = t_frmBin.p_PopFloat();
            }
            else if (t_frmBin != null)
            {
               
                // Writes the ScrollView fields in the same order the read branch pops them. An
                // optional background block leads, marked by 67108863 or 33554431.
                if (t_ops.p_GetItem("backGroundImageData") != null)
                { 
                    if (t_ops.p_GetItem2("backGroundImageData", "NULL").compareTo("NULL") != 0)
                    {
             
                        c_JSONObject t_backGroundImageData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundImageData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_backGroundImageData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_backGroundImageData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushBool(t_ops.p_GetItem5("backGroundScale9Enable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorR", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorOpacity", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorR", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorR", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("bounceEnable", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("clipAble", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("colorType", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("direction", 0));
           
                t_frmBin.p_PushBool(t_ops.p_GetItem5("editorClipAble", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("innerHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("innerWidth", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("layoutType", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("vectorX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("vectorY", 0.0f));
            }
            else
            {
             
                if (t_ops.p_GetItem("backGroundImageData") != null)
                {
               
                    if (t_ops.p_GetItem2("backGroundImageData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_backGroundImageData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundImageData"));
                        t_widget.m_backGroundImageData_path = t_backGroundImageData.p_GetItem2("path", "");
                        t_widget.m_backGroundImageData_resourceType = t_backGroundImageData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_backGroundScale9Enable = t_ops.p_GetItem5("backGroundScale9Enable", false);
                t_widget.m_bgColorB = t_ops.p_GetItem3("bgColorB", 0);
                t_widget.m_bgColorG = t_ops.p_GetItem3("bgColorG", 0);
                t_widget.m_bgColorR = t_ops.p_GetItem3("bgColorR", 0);
                t_widget.m_bgColorOpacity = t_ops.p_GetItem3("bgColorOpacity", 0);
                t_widget.m_bgEndColorB = t_ops.p_GetItem3("bgEndColorB", 0);
                t_widget.m_bgEndColorG = t_ops.p_GetItem3("bgEndColorG", 0);
                t_widget.m_bgEndColorR = t_ops.p_GetItem3("bgEndColorR", 0);
                t_widget.m_bgStartColorB = t_ops.p_GetItem3("bgStartColorB", 0);
                t_widget.m_bgStartColorG = t_ops.p_GetItem3("bgStartColorG", 0);
                t_widget.m_bgStartColorR = t_ops.p_GetItem3("bgStartColorR", 0);
                t_widget.m_bounceEnable = t_ops.p_GetItem5("bounceEnable", false);
                t_widget.m_clipAble = t_ops.p_GetItem5("clipAble", false);
                t_widget.m_colorType = t_ops.p_GetItem3("colorType", 0);
                t_widget.m_direction = t_ops.p_GetItem3("direction", 0);
                t_widget.m_editorClipAble = t_ops.p_GetItem5("editorClipAble", false);
                t_widget.m_innerHeight = t_ops.p_GetItem3("innerHeight", 0);
                t_widget.m_innerWidth = t_ops.p_GetItem3("innerWidth", 0);
                t_widget.m_layoutType = t_ops.p_GetItem3("layoutType", 0);
                t_widget.m_vectorX = t_ops.p_GetItem4("vectorX", 0.0f);
                t_widget.m_vectorY = t_ops.p_GetItem4("vectorY", 0.0f);
            }
            break;
        } while (true);
    }
    final public void p_AddListView(c_JSONObject t_ops, c_sUIWidget_ListView t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
      
            // ListView in binary read mode. It matches ScrollView up to the editor clip flag, then
            // reads gravity, the inner size and item margin in place of layoutType.
            if (t_ops == null && t_frmBin != null)
            { 
                if (t_frmBin.p_PopInt() == 67108863)
                {
                    t_widget.m_backGroundImageData_path = t_frmBin.p_PopStringEx("ascii");
                    t_widget.m_backGroundImageData_resourceType = t_frmBin.p_PopInt();
                }
                t_widget.m_backGroundScale9Enable = t_frmBin.p_PopBool();
                t_widget.m_bgColorB = t_frmBin.p_PopInt();
                t_widget.m_bgColorG = t_frmBin.p_PopInt();
                t_widget.m_bgColorR = t_frmBin.p_PopInt();
                t_widget.m_bgColorOpacity = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorB = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorG = t_frmBin.p_PopInt();
                t_widget.m_bgEndColorR = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorB = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorG = t_frmBin.p_PopInt();
                t_widget.m_bgStartColorR = t_frmBin.p_PopInt();
                t_widget.m_bounceEnable = t_frmBin.p_PopBool();
                t_widget.m_clipAble = t_frmBin.p_PopBool();
                t_widget.m_colorType = t_frmBin.p_PopInt();
                t_widget.m_direction = t_frmBin.p_PopInt();
                t_widget.m_editorClipAble = t_frmBin.p_PopBool();
                t_widget.m_gravity = t_frmBin.p_PopInt();
                t_widget.m_innerHeight = t_frmBin.p_PopInt();
                t_widget.m_innerWidth = t_frmBin.p_PopInt();
                t_widget.m_itemMargin = t_frmBin.p_PopInt();
                t_widget.m_vectorX = t_frmBin.p_PopFloat();
                t_widget.m_vectorY = t_frmBin.p_PopFloat();
            }
            else if (t_frmBin != null)
            {    
                // Write order for ListView: background block, scale-9 flag, colours, bounce, clip,
                // colour type, direction, editor clip, gravity, inner size, item margin, vector.
                if (t_ops.p_GetItem("backGroundImageData") != null)
                {
                    if (t_ops.p_GetItem2("backGroundImageData", "NULL").compareTo("NULL") != 0)
                    { 
                        c_JSONObject t_backGroundImageData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundImageData"));
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_backGroundImageData.p_GetItem2("path", ""), "ascii");
                        t_frmBin.p_PushInt(t_backGroundImageData.p_GetItem3("resourceType", 0));
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                    t_frmBin.p_PushInt(33554431);
                }
                t_frmBin.p_PushBool(t_ops.p_GetItem5("backGroundScale9Enable", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorR", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgColorOpacity", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgEndColorR", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorB", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorG", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("bgStartColorR", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("bounceEnable", false));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("clipAble", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("colorType", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("direction", 0));
                t_frmBin.p_PushBool(t_ops.p_GetItem5("editorClipAble", false));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("gravity", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("innerHeight", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("innerWidth", 0));
                t_frmBin.p_PushInt(t_ops.p_GetItem3("itemMargin", 0));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("vectorX", 0.0f));
                t_frmBin.p_PushFloat(t_ops.p_GetItem4("vectorY", 0.0f));
            }
            else
            {
                if (t_ops.p_GetItem("backGroundImageData") != null)
                { 
                    if (t_ops.p_GetItem2("backGroundImageData", "NULL").compareTo("NULL") != 0)
                    {
                     
                        c_JSONObject t_backGroundImageData = bb_std_lang.as(c_JSONObject.class,t_ops.p_GetItem("backGroundImageData"));
                        t_widget.m_backGroundImageData_path = t_backGroundImageData.p_GetItem2("path", "");
                        t_widget.m_backGroundImageData_resourceType = t_backGroundImageData.p_GetItem3("resourceType", 0);
                    }
                }
                t_widget.m_backGroundScale9Enable = t_ops.p_GetItem5("backGroundScale9Enable", false);
                t_widget.m_bgColorB = t_ops.p_GetItem3("bgColorB", 0);
                t_widget.m_bgColorG = t_ops.p_GetItem3("bgColorG", 0);
                t_widget.m_bgColorR = t_ops.p_GetItem3("bgColorR", 0);
                t_widget.m_bgColorOpacity = t_ops.p_GetItem3("bgColorOpacity", 0);
                t_widget.m_bgEndColorB = t_ops.p_GetItem3("bgEndColorB", 0);
                t_widget.m_bgEndColorG = t_ops.p_GetItem3("bgEndColorG", 0);
                t_widget.m_bgEndColorR = t_ops.p_GetItem3("bgEndColorR", 0);
                t_widget.m_bgStartColorB = t_ops.p_GetItem3("bgStartColorB", 0);
                t_widget.m_bgStartColorG = t_ops.p_GetItem3("bgStartColorG", 0);
                t_widget.m_bgStartColorR = t_ops.p_GetItem3("bgStartColorR", 0);
                t_widget.m_bounceEnable = t_ops.p_GetItem5("bounceEnable", false);
                t_widget.m_clipAble = t_ops.p_GetItem5("clipAble", false);
                t_widget.m_colorType = t_ops.p_GetItem3("colorType", 0);
                t_widget.m_direction = t_ops.p_GetItem3("direction", 0);
                t_widget.m_editorClipAble = t_ops.p_GetItem5("editorClipAble", false);
                t_widget.m_gravity = t_ops.p_GetItem3("gravity", 0);
                t_widget.m_innerHeight = t_ops.p_GetItem3("innerHeight", 0);
                t_widget.m_innerWidth = t_ops.p_GetItem3("innerWidth", 0);
                t_widget.m_itemMargin = t_ops.p_GetItem3("itemMargin", 0);
                t_widget.m_vectorX = t_ops.p_GetItem4("vectorX", 0.0f);
                t_widget.m_vectorY = t_ops.p_GetItem4("vectorY", 0.0f);
            }
            break;
        } while (true);
    }
    final public void p_AddCustomImageView(c_JSONObject t_ops, c_sUIWidget_CustomImageView t_widget, c_DataBuffer t_frmBin)
    {
        do
        {
        
            if (t_ops == null && t_frmBin != null)
            {
        
                // In binary the customProperty text is stored whole, so the path is pulled out
                // here at read time, just as the JSON branch does below.
                int t_jsonDataFlag = t_frmBin.p_PopInt();
                if (t_jsonDataFlag == 67108863)
                {
                    String t_jsonData = t_frmBin.p_PopStringEx("ascii");
                    String t_subStr = "StringTest";
                    // Takes the text after "StringTest" plus three characters and ends it at the
                    // next double quote. For {"StringTest":"fx/a/glow.json"}, the three skipped
                    // characters are ":" and the path is fx/a/glow.json. When either search fails,
                    // no path is set and nothing is queued.
                    int t_strPos = t_jsonData.indexOf(t_subStr, 0);
                    if (t_strPos != -1)
                    {
                        t_jsonData = bb_std_lang.slice(t_jsonData, t_strPos + t_subStr.length() + 3);
                        t_strPos = t_jsonData.indexOf("\"", 0);
                        if (t_strPos != -1)
                        { 
                            t_widget.m_fileNameData_path = bb_std_lang.slice(t_jsonData, 0, t_strPos);
                            m__extraSpriteList.p_AddLast12(t_widget.m_fileNameData_path);
                            t_widget.m_groupName = t_widget.m_fileNameData_path;
                            
                            // The group name is the part after the last slash with the final five
                            // characters cut, so "fx/a/glow.json" gives "glow". A path with no
                            // slash keeps the full path as its group name.
                            t_strPos = t_widget.m_groupName.lastIndexOf("/");
                            if (t_strPos != -1)
                            {
                                t_widget.m_groupName = bb_std_lang.slice(t_widget.m_groupName, t_strPos + 1, -5);
                            }
                        }
                    }
                }
            }
            else if (t_frmBin != null)
            { 
                // Write mode copies the whole customProperty string without parsing it. The path
                // is pulled out only when the record is read back.
                if (t_ops.p_GetItem("customProperty") != null)
                {
                    if (t_ops.p_GetItem2("customProperty", "NULL").compareTo("NULL") != 0)
                    { 
                        t_frmBin.p_PushInt(67108863);
                        t_frmBin.p_PushStringEx(t_ops.p_GetItem2("customProperty", ""), "ascii");
                    }
                    else
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                }
                else
                {
                 
                    t_frmBin.p_PushInt(33554431);
                }
            }
            else
            {
                if (t_ops.p_GetItem("customProperty") != null)
                {
                    if (t_ops.p_GetItem2("customProperty", "NULL").compareTo("NULL") != 0)
                    { 
                        // JSON read mode pulls out the path the same way as the binary read above,
                        // queues it for p_Mount and derives the group name from it.
                        String t_jsonData = t_ops.p_GetItem2("customProperty", "");
                        
                        String t_subStr = "StringTest";
                        int t_strPos = t_jsonData.indexOf(t_subStr, 0);
                        if (t_strPos != -1)
                        {
                            t_jsonData = bb_std_lang.slice(t_jsonData, t_strPos + t_subStr.length() + 3);
                            t_strPos = t_jsonData.indexOf("\"", 0);
                            if (t_strPos != -1)
                            { 
                                t_widget.m_fileNameData_path = bb_std_lang.slice(t_jsonData, 0, t_strPos);
                                m__extraSpriteList.p_AddLast12(t_widget.m_fileNameData_path);

                                t_widget.m_groupName = t_widget.m_fileNameData_path;
                                t_strPos = t_widget.m_groupName.lastIndexOf("/");
                                if (t_strPos != -1)
                                { 
                                    t_widget.m_groupName = bb_std_lang.slice(t_widget.m_groupName, t_strPos + 1, -5);
                                }
                            }
                        }
                    } 
                }
            }
            break;
        } while (true);
    }
    /**
     * Builds one widget, then its children, from either a JSON node or the next record in a
     * buffer. When a node and a buffer are both given, it also writes the record to that buffer.
     * Within this class, p_Load3 passes a node with no buffer and p_MountBin passes a buffer with
     * no node.
     */
    final public void p_AddWidget(c_JSONObject t_node, c_sUIWidget t_father, c_DataBuffer t_frmBin)
    { 
        //每个控件对应的结构数据
        c_sUIWidget_Panel t_sUIWidget = null;
        c_sUIWidget_LabelAtlas t_sUIWidget_LabelAtlas;
        c_sUIWidget_Button t_sUIWidget_Button;
        c_sUIWidget_LoadingBar t_sUIWidget_LoadingBar;
        c_sUIWidget_CheckBox t_sUIWidget_CheckBox;
        c_sUIWidget_ImageView t_sUIWidget_ImageView;
        c_sUIWidget_LabelBMFont t_sUIWidget_LabelBMFont;
        c_sUIWidget_Slider t_sUIWidget_Slider;
        c_sUIWidget_Label t_sUIWidget_Label;
        c_sUIWidget_TextField t_sUIWidget_TextField;
        c_sUIWidget_ScrollView t_sUIWidget_ScrollView;
        c_sUIWidget_ListView t_sUIWidget_ListView;
        c_sUIWidget_CustomImageView t_sUIWidget_CustomImageView;
        {
       
            String t_classname = "";
            int t_widgetType = -1;
            c_JSONObject t_ops = null;
            // Each binary widget record opens with a marker. 67108863 is followed by the type
            // code. Any other value means no widget here, and the method returns before reading
            // anything more.
            if (t_node == null && t_frmBin != null)
            {
                int t_jsonDataFlag = t_frmBin.p_PopInt();
                if (t_jsonDataFlag == 67108863)
                {
                    t_widgetType = t_frmBin.p_PopInt();
                }
                else
                {
                    return;
                }
                	
            }
            else
            {
                // A node without "options" produces no widget. In write mode the absent marker is
                // still written, so a reader reaching this slot takes the early return above.
                if (t_node.p_GetItem("options") == null)
                {
                    if (t_node != null && t_frmBin != null)
                    {
                        t_frmBin.p_PushInt(33554431);
                    }
                 
                    return;
                }
                
                //t_ops为控件的 options 属性
                t_ops = bb_std_lang.as(c_JSONObject.class,t_node.p_GetItem("options"));
                //对应类的种类
                t_classname = t_node.p_GetItem2("classname", "");
                // These type codes are what gets written to the binary, so the numbering is part
                // of the file format. Renumbering a class would make existing .xd2 files load as
                // the wrong widget type.
                if (t_classname.compareTo("Panel") == 0)
                {
                    t_widgetType = 0;
                }
                else if (t_classname.compareTo("LabelAtlas") == 0)
                {
                    t_widgetType = 1;
                }
                else if (t_classname.compareTo("Button") == 0)
                {
                    t_widgetType = 2;
                }
                else if (t_classname.compareTo("LoadingBar") == 0)
                {
                    t_widgetType = 3;
                }
                else if (t_classname.compareTo("CheckBox") == 0)
                {
                    t_widgetType = 4;
                }
                else if (t_classname.compareTo("ImageView") == 0)
                {
                    t_widgetType = 5;
                }
                else if (t_classname.compareTo("LabelBMFont") == 0)
                {
                    t_widgetType = 6;
                }
                else if (t_classname.compareTo("Slider") == 0)
                {
                    t_widgetType = 7;
                }
                else if (t_classname.compareTo("Label") == 0)
                {
                    t_widgetType = 8;
                }
                else if (t_classname.compareTo("TextField") == 0)
                {
                    t_widgetType = 9;
                }
                else if (t_classname.compareTo("ScrollView") == 0)
                {
                    t_widgetType = 10;
                }
                else if (t_classname.compareTo("ListView") == 0)
                {
                    t_widgetType = 11;
                }
                else if (t_classname.compareTo("CustomImageView") == 0)
                {
                    t_widgetType = 12;
                }
                else
                {
                    bb_std_lang.error("[sUI::Load] unsupport => " + t_node.p_GetItem2("classname", ""));
                    return;
                }
            }
            // In write mode the marker and type code are written before the fields, so they appear
            // first in the record the binary branch above reads.
            if (t_node != null && t_frmBin != null)
            {
                t_frmBin.p_PushInt(67108863);
                t_frmBin.p_PushInt(t_widgetType);
            }
      
            // Every case runs the same three steps: common fields, type fields, then children. The
            // writer and the reader both follow this order, so a record is the common block, then
            // the type block, then the child block.
            switch (t_widgetType)
            {
            case 0:
                // The Panel case reuses the pre-declared t_sUIWidget variable, while each other
                // type has its own local.
                t_sUIWidget = new c_sUIWidget_Panel().m_sUIWidget_Panel_new();
                p_AddCommon(t_ops, t_sUIWidget, t_father, t_frmBin);
                p_AddPanel(t_ops, t_sUIWidget, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget, t_frmBin);
                break;
            case 1:
                t_sUIWidget_LabelAtlas = new c_sUIWidget_LabelAtlas().m_sUIWidget_LabelAtlas_new();
                p_AddCommon(t_ops, t_sUIWidget_LabelAtlas, t_father, t_frmBin);
                p_AddLabelAtlas(t_ops, t_sUIWidget_LabelAtlas, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_LabelAtlas, t_frmBin);
                break;
            case 2:
                t_sUIWidget_Button = new c_sUIWidget_Button().m_sUIWidget_Button_new();
                p_AddCommon(t_ops, t_sUIWidget_Button, t_father, t_frmBin);
                p_AddButton(t_ops, t_sUIWidget_Button, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_Button, t_frmBin);
                break;
            case 3:
                t_sUIWidget_LoadingBar = new c_sUIWidget_LoadingBar().m_sUIWidget_LoadingBar_new();
                p_AddCommon(t_ops, t_sUIWidget_LoadingBar, t_father, t_frmBin);
                p_AddLoadingBar(t_ops, t_sUIWidget_LoadingBar, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_LoadingBar, t_frmBin);
                break;
            case 4:
                t_sUIWidget_CheckBox = new c_sUIWidget_CheckBox().m_sUIWidget_CheckBox_new();
                p_AddCommon(t_ops, t_sUIWidget_CheckBox, t_father, t_frmBin);
                p_AddCheckBox(t_ops, t_sUIWidget_CheckBox, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_CheckBox, t_frmBin);
                break;
            case 5:
                t_sUIWidget_ImageView = new c_sUIWidget_ImageView().m_sUIWidget_ImageView_new();
                p_AddCommon(t_ops, t_sUIWidget_ImageView, t_father, t_frmBin);
                
                p_AddImageView(t_ops, t_sUIWidget_ImageView, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_ImageView, t_frmBin);
                break;
            case 6:
                t_sUIWidget_LabelBMFont = new c_sUIWidget_LabelBMFont().m_sUIWidget_LabelBMFont_new();
                p_AddCommon(t_ops, t_sUIWidget_LabelBMFont, t_father, t_frmBin);
                p_AddLabelBMFont(t_ops, t_sUIWidget_LabelBMFont, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_LabelBMFont, t_frmBin);
                break;
            case 7:
                t_sUIWidget_Slider = new c_sUIWidget_Slider().m_sUIWidget_Slider_new();
                p_AddCommon(t_ops, t_sUIWidget_Slider, t_father, t_frmBin);
                p_AddSlider(t_ops, t_sUIWidget_Slider, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_Slider, t_frmBin);
                break;
            case 8:
                t_sUIWidget_Label = new c_sUIWidget_Label().m_sUIWidget_Label_new();
                p_AddCommon(t_ops, t_sUIWidget_Label, t_father, t_frmBin);
                p_AddLabel(t_ops, t_sUIWidget_Label, t_frmBin);
                
                p_AddChild4(t_node, t_sUIWidget_Label, t_frmBin);
                break;
            case 9:
                t_sUIWidget_TextField = new c_sUIWidget_TextField().m_sUIWidget_TextField_new();
                p_AddCommon(t_ops, t_sUIWidget_TextField, t_father, t_frmBin);
                p_AddTextField(t_ops, t_sUIWidget_TextField, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_TextField, t_frmBin);
                break;
            case 10:
                t_sUIWidget_ScrollView = new c_sUIWidget_ScrollView().m_sUIWidget_ScrollView_new();
                p_AddCommon(t_ops, t_sUIWidget_ScrollView, t_father, t_frmBin);
                p_AddScrollView(t_ops, t_sUIWidget_ScrollView, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_ScrollView, t_frmBin);
                break;
            case 11:
                t_sUIWidget_ListView = new c_sUIWidget_ListView().m_sUIWidget_ListView_new();
                p_AddCommon(t_ops, t_sUIWidget_ListView, t_father, t_frmBin);
                p_AddListView(t_ops, t_sUIWidget_ListView, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_ListView, t_frmBin);
                break;
            case 12:
                t_sUIWidget_CustomImageView = new c_sUIWidget_CustomImageView().m_sUIWidget_CustomImageView_new();
                p_AddCommon(t_ops, t_sUIWidget_CustomImageView, t_father, t_frmBin);
                p_AddCustomImageView(t_ops, t_sUIWidget_CustomImageView, t_frmBin);
                p_AddChild4(t_node, t_sUIWidget_CustomImageView, t_frmBin);
                break;
            // Only reachable through the binary branch, when a type code outside 0 to 12 is read.
            // Names the JSON branch does not know are reported and return earlier.
            default: 
                bb_std_lang.error("[sUI::Load] unsupport => " + String.valueOf(t_widgetType));
                break;
            }
        }
    }
    /**
     * Loads a layout by name. When a .xd2 file sits next to it, only the binary is loaded, and the
     * JSON sections below are not read here. Otherwise the JSON text is parsed in one pass: scale,
     * version, textures, widget tree, then animations.
     */
    final public void p_Load3(String filename)
    {
        do
        {
            String t_str = "";
            // The check uses the fixed path with ".xd2" appended, the same path p_LoadBin will
            // open, so the check and the load agree on the file.
            if (bb_app.g_IsFileExist(bb_resource.g_resmanager.p_FixPath(filename) + ".xd2", true) == 1)
            {
                p_LoadBin(filename);

                break;
            }
            // An empty string is treated as failure. The error is reported and parsing stops,
            // leaving the sprite sheet and root null.
            t_str = bb_resource.g__LoadString(filename);
            if (t_str.length() == 0)
            {
                bb_std_lang.error("[sUI.Load] load " + filename + " failed.");

                break;
            }
            c_JSONDataItem t_jst = c_JSONData.m_ReadJSON(t_str);
            c_JSONObject t_obj = bb_std_lang.as(c_JSONObject.class,t_jst);
            // dataScale is read only when the key is present, so m_contentScale otherwise keeps
            // 1.0.
            if (t_obj.p_GetItem("dataScale") != null)
            {
                m_contentScale = t_obj.p_GetItem4("dataScale", 1.0f);
            }
            if (t_obj.p_GetItem("version") != null)
            {
                m_version = t_obj.p_GetItem2("version", "1.0.0.0");
              
                if (bb_std_lang._StringToFloat(bb_std_lang.slice(m_version, 0, 3).trim()) < 1.5f)
                {
                    bb_std_lang.error("[sUI::Load] CocoStudio version too old (need v1.5+) current:" + m_version);

                    break;
                }
            }
            // Each entry in "textures" is added to a new sprite sheet by name. A file without the
            // key leaves m_spriteSheet null, and then p_Mount skips loading the font, image and
            // sprite lists.
            if (t_obj.p_GetItem("textures") != null)
            {
                c_JSONArray t_jsonTexturesArray = bb_std_lang.as(c_JSONArray.class,t_obj.p_GetItem("textures"));
                m_spriteSheet = new c_sSpriteSheet().m_sSpriteSheet_new();
                c_Enumerator7 t_e = t_jsonTexturesArray.p_ObjectEnumerator();
                while (t_e.p_HasNext())
                {
                    c_JSONString t_one = bb_std_lang.as(c_JSONString.class,t_e.p_NextObject());
                     
                    m_spriteSheet.p_Add3(t_one.p_ToString());
                }
            }
            // The tree is parsed with no father, so its top widget becomes m_rootPanel. This must
            // happen before the animation section, which looks widgets up through the root.
            if (t_obj.p_GetItem("widgetTree") != null)
            {
                //从控件树的根节点开始解析
                c_JSONObject t_options = bb_std_lang.as(c_JSONObject.class,t_obj.p_GetItem("widgetTree"));
                p_AddWidget(t_options, null, null);
            }
            // A present "animation" key must contain "actionlist". If it does not, the error is
            // reported and parsing ends, while the widgets already built are kept.
            if (t_obj.p_GetItem("animation") != null)
            {
                c_JSONObject t_animation = bb_std_lang.as(c_JSONObject.class,t_obj.p_GetItem("animation"));
                c_JSONArray t_actionList = bb_std_lang.as(c_JSONArray.class,t_animation.p_GetItem("actionlist"));
                if (t_actionList == null)
                {
                    bb_std_lang.error("[sUI::Load] load " + filename + " no key:actionlist");

                    break;
                }
                c_Enumerator7 t_e = t_actionList.p_ObjectEnumerator();
                while (t_e.p_HasNext())
                {
                    c_JSONObject t_action = bb_std_lang.as(c_JSONObject.class,t_e.p_NextObject());
                    // The animation list is created on the first action, so it stays null when
                    // actionlist is empty.
                    if (m_animationList == null)
                    {
                        m_animationList = (new c_List23()).m_List_new();
                    }
                    c_sUIAnimation t_animationNode = (new c_sUIAnimation()).m_sUIAnimation_new();
                    // Animation defaults: name "__NO_NAME_", loop off and unit time 0. The parent
                    // link lets each animation reach this resource.
                    t_animationNode.m_name = t_action.p_GetItem2("name", "__NO_NAME_");
                    t_animationNode.m_loop = t_action.p_GetItem5("loop", false);
                    t_animationNode.m_unittime = t_action.p_GetItem4("unittime", 0.0f);
                    t_animationNode.m_parent = this;
                    m_animationList.p_AddLast23(t_animationNode);
                    c_JSONArray t_actionnodelist = bb_std_lang.as(c_JSONArray.class,t_action.p_GetItem("actionnodelist"));
                    c_Enumerator7 t_e2 = t_actionnodelist.p_ObjectEnumerator();
                    while (t_e2.p_HasNext())
                    {
                        c_JSONObject t_actionnode = bb_std_lang.as(c_JSONObject.class,t_e2.p_NextObject());
                        if (t_animationNode.m_actionList == null)
                        {
                            t_animationNode.m_actionList = (new c_List24()).m_List_new();
                        }
                        c_sUIActionNodeFrameList t_actionNodeFrameList = (new c_sUIActionNodeFrameList()).m_sUIActionNodeFrameList_new();
                        // Each action node names its target widget by ActionTag, with -1 when the
                        // key is missing. The widget is found by searching from the root.
                        t_actionNodeFrameList.m_ActionTag = t_actionnode.p_GetItem3("ActionTag", -1);
                        if (m_rootPanel == null)
                        {
                            bb_std_lang.error("[sUI::Load] rootPanel = null");
                        }
                        // The lookup goes through m_rootPanel, so the widget tree must already be
                        // parsed. The checks above only report a null root or a missing tag and do
                        // not skip the node.
                        t_actionNodeFrameList.m_widget = this.m_rootPanel.p_FindItemByActionTag(t_actionNodeFrameList.m_ActionTag);
                        if (t_actionNodeFrameList.m_widget == null)
                        {
                            bb_std_lang.error("[sUI::Load] can't found actionTag" + String.valueOf(t_actionNodeFrameList.m_ActionTag));
                        }
                        t_animationNode.m_actionList.p_AddLast24(t_actionNodeFrameList);
                        c_JSONArray t_actionframelist = bb_std_lang.as(c_JSONArray.class,t_actionnode.p_GetItem("actionframelist"));
                        c_Enumerator7 t_e3 = t_actionframelist.p_ObjectEnumerator();
                        while (t_e3.p_HasNext())
                        {
                            c_JSONObject t_actionframe = bb_std_lang.as(c_JSONObject.class,t_e3.p_NextObject());
                            if (t_actionNodeFrameList.m_frameList == null)
                            {
                                t_actionNodeFrameList.m_frameList = (new c_List25()).m_List_new();
                            }
                            c_sUIAnimationFrame t_frame = (new c_sUIAnimationFrame()).m_sUIAnimationFrame_new();
                            // Frame colours and opacity default to 255 and scale to 1.0, so a
                            // frame that lists only a position keeps full colour, full opacity and
                            // normal size.
                            t_frame.m_colorb = t_actionframe.p_GetItem3("colorb", 255);
                            t_frame.m_colorg = t_actionframe.p_GetItem3("colorg", 255);
                            t_frame.m_colorr = t_actionframe.p_GetItem3("colorr", 255);
                            t_frame.m_frameid = t_actionframe.p_GetItem3("frameid", -1);
                            t_frame.m_opacity = t_actionframe.p_GetItem3("opacity", 255);
                            t_frame.m_positionx = t_actionframe.p_GetItem4("positionx", 0.0f);
                            t_frame.m_positiony = t_actionframe.p_GetItem4("positiony", 0.0f);
                            t_frame.m_rotation = t_actionframe.p_GetItem4("rotation", 0.0f);
                            t_frame.m_scalex = t_actionframe.p_GetItem4("scalex", 1.0f);
                            t_frame.m_scaley = t_actionframe.p_GetItem4("scaley", 1.0f);
                            t_frame.m_starttime = t_actionframe.p_GetItem3("starttime", 0);
                            t_frame.m_tweenType = t_actionframe.p_GetItem3("tweenType", 0);
                            t_frame.m_visible = t_actionframe.p_GetItem5("visible", false);
                            t_actionNodeFrameList.m_frameList.p_AddLast25(t_frame);
                            // maxframe keeps the largest frameid across all nodes of the
                            // animation. For frames 0, 10 and 5 it ends at 10.
                            if (t_frame.m_frameid > t_animationNode.m_maxframe)
                            {
                                t_animationNode.m_maxframe = t_frame.m_frameid;
                            }
                        }
                    }
                }
            }
            break;
        } while (true);
    }
    /**
     * 从二进制数据中解析精灵表、控件树和动画
     */
    final public void p_MountBin()
    {
        // Reads the whole binary: header, content scale, sprite sheets, widget tree, then
        // animations, each section gated by its own marker. It consumes m_rawJson in order and
        // sets m__parser when done, so p_Mount does not parse it again.
        do
        {
            // The first int must equal -16711936. Any other value is reported as a wrong binary
            // version, and nothing else is read.
            int t_flag = m_rawJson.p_PopInt();
            if (t_flag != -16711936)
            {
                bb_std_lang.error("[sUI.MountBin] error binary version");
                break;
            }
            //去掉分辨率目录，取资源所在目录
            String t_dir = m__path;
            t_dir = bb_std_lang.replace(t_dir, "STD_RES/", "");
            t_dir = bb_std_lang.replace(t_dir, "LOW_RES/", "");
            t_dir = bb_std_lang.replace(t_dir, "HIGH_RES/", "");
            int t_slashPos = t_dir.lastIndexOf("/");
            if (t_slashPos != -1)
            {
                t_dir = bb_std_lang.slice(t_dir, 0, t_slashPos + 1);
            }
            else
            {
                t_dir = "";
            }
            // The content scale is the float right after the header, and it replaces the default
            // of 1.0.
            m_contentScale = m_rawJson.p_PopFloat();
            t_flag = m_rawJson.p_PopInt();
            if (t_flag == 67108863)
            {
                // Sheet section: after 67108863 comes a count, and then each sheet has its name,
                // its image path and a run of tagged records ending with 33554431.
                int t_sheetCount = m_rawJson.p_PopInt();
                m_spriteSheet = new c_sSpriteSheet().m_sSpriteSheet_new();
                m_spriteSheet.m__binary = true;
                int t_i = 0;
                while (t_i < t_sheetCount)
                {
                    String t_sheetName = m_rawJson.p_PopStringEx("ascii");
                    // A sheet already known to the resource manager is shared and gets an extra
                    // reference. The error reports the case where the resource found under that
                    // path is not an image sheet.
                    c_ResourceNode t_found = bb_resource.g_resmanager.p_Find(t_dir + t_sheetName);
                    c_sImageSheet t_sheet;
                    if (t_found != null)
                    {
                        t_found.p_AddRef();
                        t_sheet = bb_std_lang.as(c_sImageSheet.class, t_found);
                        if (t_sheet == null)
                        {
                            bb_std_lang.error("[sUI::MountBin] spritesheet failed #2");
                        }
                    }
                    else
                    {
                        // An unknown sheet is created already marked as binary and parsed, since
                        // its frames are filled in from this buffer. It is queued for loading and
                        // referenced once.
                        t_sheet = new c_sImageSheet().m_sImageSheet_new2();
                        t_sheet.m__path = bb_resource.g_resmanager.p_FixPath(t_dir + t_sheetName);
                        t_sheet.m__binary = true;
                        t_sheet.m__parser = true;
                        t_sheet.m__forever = true;
                        bb_resource.g_resmanager.m__resLoading.p_AddLast(t_sheet);
                        t_sheet.p_AddRef();
                    }
                    // The sheet's path is recorded in the sprite sheet, and the sheet itself is
                    // added, in the same order, so the two lists line up by index.
                    m_spriteSheet.m_pathList.p_AddLast12(t_dir + t_sheetName);
                    m_spriteSheet.m_sheetList.p_AddLast8(t_sheet);
                    // The image path is stored relative to the same directory as the sheet name.
                    t_sheet.m__imagePath = t_dir + m_rawJson.p_PopStringEx("ascii");
                    while (true)
                    {
                        // Reads tagged records until the end marker. 50331647 adds a sprite frame,
                        // 67108863 starts a named frame group, and 33554431 closes this sheet and
                        // moves to the next.
                        t_flag = m_rawJson.p_PopInt();
                        if (t_flag == 50331647)
                        {
                            //精灵帧
                            c_sSpriteFrame t_frame = new c_sSpriteFrame().m_sSpriteFrame_new();
                            t_frame.m_parent = t_sheet;
                            // A frame record holds eight floats in this order: clip width, clip
                            // height, source width, source height, clip x, clip y, offset x,
                            // offset y. The clip size is also copied into the source bounds.
                            t_frame.m_boundClipper.p_width2(m_rawJson.p_PopFloat());
                            t_frame.m_boundSource.p_width2(t_frame.m_boundClipper.p_width());
                            t_frame.m_boundClipper.p_height2(m_rawJson.p_PopFloat());
                            t_frame.m_boundSource.p_height2(t_frame.m_boundClipper.p_height());
                            t_frame.m_sourceWidth = (int) m_rawJson.p_PopFloat();
                            t_frame.m_sourceHeight = (int) m_rawJson.p_PopFloat();
                            t_frame.m_boundClipper.p_x2(m_rawJson.p_PopFloat());
                            t_frame.m_boundClipper.p_y2(m_rawJson.p_PopFloat());
                            t_frame.m_boundSource.p_x2(m_rawJson.p_PopFloat());
                            t_frame.m_boundSource.p_y2(m_rawJson.p_PopFloat());
                            // Turns the stored offset into the source position, with y flipped.
                            // With source size 100 by 100, offset (4, 4) and clip size 80 by 60: x
                            // = 50 + 4 - 40 = 14, and y = 50 - 4 - 30 = 16. sourceWidth / 2 is
                            // integer division, so a width of 101 gives 50.
                            t_frame.m_boundSource.p_x2(t_frame.m_sourceWidth / 2 + t_frame.m_boundSource.p_x() - t_frame.m_boundClipper.p_width() / 2.0f);
                            t_frame.m_boundSource.p_y2(t_frame.m_sourceHeight / 2 - t_frame.m_boundSource.p_y() - t_frame.m_boundClipper.p_height() / 2.0f);
                            t_sheet.m_frameList.p_AddLast11(t_frame);
                            continue;
                        }
                        if (t_flag == 67108863)
                        {
                            //帧组，从下一帧开始
                            c_sSpriteFrameGroup t_group = new c_sSpriteFrameGroup().m_sSpriteFrameGroup_new();
                            t_group.m_name = m_rawJson.p_PopStringEx("ascii");
                            // A group starts at the index the next frame will take, because it is
                            // read before its frames. It begins with one frame: end is start plus
                            // one and total is 1.
                            t_group.m_startFrame = t_sheet.m_frameList.p_Count();
                            t_group.m_endFrame = t_group.m_startFrame + 1;
                            t_group.m_total = 1;
                            t_group.m_parent = t_sheet;
                            t_sheet.m_frameGroupMap.p_Set9(t_group.m_name, t_group);
                            continue;
                        }
                        // The end marker counts the sheet as done. The counter advances only here,
                        // so a sheet counts as finished only when its end marker is read.
                        if (t_flag == 33554431)
                        {
                            //当前精灵表结束
                            t_i++;
                            break;
                        }
                    }
                }
            }
            // A widget section marked 67108863 is parsed with no father and no JSON node, so its
            // top widget becomes m_rootPanel, as in the JSON path.
            t_flag = m_rawJson.p_PopInt();
            if (t_flag == 67108863)
            {
                p_AddWidget(null, null, m_rawJson);
            }
            // Animation section: a count of animations, each with its name, loop flag, unit time
            // and a count of action nodes. Each node holds a tag and a count of frames.
            t_flag = m_rawJson.p_PopInt();
            if (t_flag == 67108863)
            {
                int t_animationCount = m_rawJson.p_PopInt();
                for (int t_a = 0; t_a < t_animationCount; t_a++)
                {
                    if (m_animationList == null)
                    {
                        m_animationList = (new c_List23()).m_List_new();
                    }
                    c_sUIAnimation t_animationNode = (new c_sUIAnimation()).m_sUIAnimation_new();
                    t_animationNode.m_name = m_rawJson.p_PopStringEx("ascii");
                    t_animationNode.m_loop = m_rawJson.p_PopBool();
                    t_animationNode.m_unittime = m_rawJson.p_PopFloat();
                    t_animationNode.m_parent = this;
                    m_animationList.p_AddLast23(t_animationNode);
                    // As in JSON loading, each node's widget is looked up by action tag from the
                    // root, so the widget section must come before this one in the buffer.
                    int t_actionNodeCount = m_rawJson.p_PopInt();
                    for (int t_n = 0; t_n < t_actionNodeCount; t_n++)
                    {
                        if (t_animationNode.m_actionList == null)
                        {
                            t_animationNode.m_actionList = (new c_List24()).m_List_new();
                        }
                        c_sUIActionNodeFrameList t_actionNodeFrameList = (new c_sUIActionNodeFrameList()).m_sUIActionNodeFrameList_new();
                        t_actionNodeFrameList.m_ActionTag = m_rawJson.p_PopInt();
                        if (m_rootPanel == null)
                        {
                            bb_std_lang.error("[sUI::Load] rootPanel = null");
                        }
                        t_actionNodeFrameList.m_widget = this.m_rootPanel.p_FindItemByActionTag(t_actionNodeFrameList.m_ActionTag);
                        if (t_actionNodeFrameList.m_widget == null)
                        {
                            bb_std_lang.error("[sUI::Load] can't found actionTag" + String.valueOf(t_actionNodeFrameList.m_ActionTag));
                        }
                        t_animationNode.m_actionList.p_AddLast24(t_actionNodeFrameList);
                        int t_frameCount = m_rawJson.p_PopInt();
                        for (int t_f = 0; t_f < t_frameCount; t_f++)
                        {
                            if (t_actionNodeFrameList.m_frameList == null)
                            {
                                t_actionNodeFrameList.m_frameList = (new c_List25()).m_List_new();
                            }
                            // Each frame holds thirteen fields, popped in the order b, g, r,
                            // frameid, opacity, x, y, rotation, scale x, scale y, start time,
                            // tween type, visible.
                            c_sUIAnimationFrame t_frame = (new c_sUIAnimationFrame()).m_sUIAnimationFrame_new();
                            t_frame.m_colorb = m_rawJson.p_PopInt();
                            t_frame.m_colorg = m_rawJson.p_PopInt();
                            t_frame.m_colorr = m_rawJson.p_PopInt();
                            t_frame.m_frameid = m_rawJson.p_PopInt();
                            t_frame.m_opacity = m_rawJson.p_PopInt();
                            t_frame.m_positionx = m_rawJson.p_PopFloat();
                            t_frame.m_positiony = m_rawJson.p_PopFloat();
                            t_frame.m_rotation = m_rawJson.p_PopFloat();
                            t_frame.m_scalex = m_rawJson.p_PopFloat();
                            t_frame.m_scaley = m_rawJson.p_PopFloat();
                            t_frame.m_starttime = m_rawJson.p_PopInt();
                            t_frame.m_tweenType = m_rawJson.p_PopInt();
                            t_frame.m_visible = m_rawJson.p_PopBool();
                            t_actionNodeFrameList.m_frameList.p_AddLast25(t_frame);
                            if (t_frame.m_frameid > t_animationNode.m_maxframe)
                            {
                                t_animationNode.m_maxframe = t_frame.m_frameid;
                            }
                        }
                    }
                }
            }
            // Set only when the binary is fully read. An early break on a wrong header leaves it
            // false.
            m__parser = true;
            break;
        } while (true);
    }
    /**
     * 描述：
     *   mount（加载，从明文读取到bitmap的过程）
     */
    @Override
    public final void p_Mount()
    {
        // Finishes loading. A binary resource is parsed on the first call that finds its buffer
        // loaded. After that, the sprite sheet is mounted and every queued font, extra image and
        // extra sprite path becomes a loaded resource before the base mount runs.
        do 
        {
            // When the buffer is missing or not yet loaded, the method leaves without changing
            // state. m__parser stays false, so a later call tries again.
            if (m__binary && (m__parser == false))
            {
                if (m_rawJson == null || m_rawJson.Loaded() == 0)
                {
                    break;
                }
                // After parsing, the buffer is discarded and dropped so its memory is freed, and
                // later calls skip this block because m__parser is now true.
                p_MountBin();
                m_rawJson.Discard();
                m_rawJson = null;
            }
            // All of the work below depends on a sprite sheet. A layout without textures never
            // reaches super.p_Mount from here.
            if (m_spriteSheet != null)
            {
                if (m_spriteSheet != null)
                {
                    m_spriteSheet.p_Mount();
                }
                // Each font path becomes a loaded font, kept in the same order as the paths.
                c_Enumerator30 t_e = m__bmFontList.p_ObjectEnumerator();
                while (t_e.p_HasNext())
                { 
                    String t_one = t_e.p_NextObject();
                    if (m_bmFontList == null)
                    {
                        m_bmFontList = (new c_List26()).m_List_new();
                    }
                    m_bmFontList.p_AddLast26(bb_bitmaplabel.g_LoadBMFont(t_one));
                }
                // Each extra image path is passed to the resource manager's AddImage, and the
                // returned resource is kept for the readiness checks and for p_UnMount.
                c_Enumerator30 t_e2 = m__extraImageList.p_ObjectEnumerator();
                while (t_e2.p_HasNext())
                { 
                    String t_one = t_e2.p_NextObject();
                    if (m_extraImageList == null)
                    {
                        m_extraImageList = (new c_List27()).m_List_new();
                    }
                    m_extraImageList.p_AddLast27(bb_resource.g_resmanager.p_AddImage(t_one));
                   
                }
                // All extra sprite paths go into one animation object, created on the first path.
                c_Enumerator30 t_e3 = m__extraSpriteList.p_ObjectEnumerator();
                while (t_e3.p_HasNext())
                { 
                    String t_one = t_e3.p_NextObject();
                    
                    if (m_extraSpriteList == null)
                    {
                        m_extraSpriteList = (new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
                    }
                   
                    m_extraSpriteList.p_Add3(t_one);
                }
                super.p_Mount();
            }
            break;
        } while (true);
    }
    /**
     * 卸载
     */
    @Override
    public final void p_UnMount()
    {
        // Releases what p_Mount built. Each loaded font and image is discarded and its node
        // cleared before the list is emptied and set to null, and the extra-sprite object is
        // discarded. The sprite sheet is unmounted rather than discarded, and the path lists are
        // kept.
        do
        {
            c_Node46 t_node2;
            c_Node47 t_node3;
           
            // Nothing is released when the mount state is -1.
            if (m__mount != -1)
            { 
                if (m_bmFontList != null)
                { 
                    for (t_node2 = m_bmFontList.p__Begin(); t_node2 != null; t_node2 = t_node2.p__Next())
                    {
                        // The node's reference is cleared after the discard, so nothing in the
                        // list still points to the released font.
                        t_node2.m__data.p_Discard();
                        t_node2.m__data = null;
                    }
                    m_bmFontList.p_Clear2();
                    m_bmFontList = null;
                }
                if (m_extraImageList != null)
                {
                    for (t_node3 = m_extraImageList.p__Begin(); t_node3 != null; t_node3 = t_node3.p__Next())
                    {
                        t_node3.m__data.p_Discard();
                        t_node3.m__data = null;
                    }
                    m_extraImageList.p_Clear2();
                    m_extraImageList = null;
                }
                if (m_extraSpriteList != null)
                {
                    m_extraSpriteList.p_Discard();
                    m_extraSpriteList = null;
                }
                if (m_spriteSheet != null)
                {
                    // The sheet is unmounted but stays referenced, so p_Bind and p_ReactiveSheet
                    // still find it after an unmount.
                    m_spriteSheet.p_UnMount();
                }
                super.p_UnMount();
            }
            break;
        } while (true);
    }
}
