/*
 * Positions a bone within a skeleton tree. p__SaveMatrix2 applies the bone's translate, skew and
 * scale on the graphics matrix stack, records its world position and transform, and recurses into
 * its children with the accumulated scale and skew. Updates are also forwarded to any object bound
 * to the bone.
 */
package com.jalmeno.mjdld;

class c_sBoneNode extends c_sGroup{
	c_sAnimationObjectNode m__animationNode=null;
	boolean m__multiFrame=false;
	float m__boneScaleX=.0f;
	float m__boneScaleY=.0f;
	float m__boneSkewX=.0f;
	float m__boneSkewY=.0f;
	int m__indexSkin=0;
	c_sObject m__bindObject=null;

	public final c_sBoneNode m_sBoneNode_new(){
		super.m_sGroup_new();
		m__type=15;
		p_Identity();
		m__loaded=true;
		return this;
	}

	/**
	 * Scales multiply and skews add down the tree: a parent scale of 2 and an own scale of 0.5
	 * give a bone scale of 1. The push here and the pop at the end let siblings start from the
	 * parent's matrix.
	 */
	public final void p__SaveMatrix2(float t_parentScaleX,float t_parentScaleY,float t_parentSkewX,float t_parentSkewY){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m__x,m__y);
		bb_graphics.g_Skew(m__xSkew,-m__ySkew);
		bb_graphics.g_Scale(m__xScale,m__yScale);
		m__realX=bb_graphics.g_context.m_matrix.m__tx;
		m__realY=bb_graphics.g_context.m_matrix.m__ty;
		m__boneScaleX=m__xScale*t_parentScaleX;
		m__boneScaleY=m__yScale*t_parentScaleY;
		m__boneSkewX=m__xSkew+t_parentSkewX;
		m__boneSkewY=m__ySkew+t_parentSkewY;
		m__updated=true;
		// The stored matrix includes the handle offset. Translating back afterwards places the
		// children from the bone origin.
		bb_graphics.g_Translate(-m__xHandle,-m__yHandle);
		m__m_a=bb_graphics.g_context.m_matrix.m__ix;
		m__m_b=bb_graphics.g_context.m_matrix.m__iy;
		m__m_c=bb_graphics.g_context.m_matrix.m__jx;
		m__m_d=bb_graphics.g_context.m_matrix.m__jy;
		m__m_tx=bb_graphics.g_context.m_matrix.m__tx;
		m__m_ty=bb_graphics.g_context.m_matrix.m__ty;
		bb_graphics.g_Translate(m__xHandle,m__yHandle);
		if(m__childs!=null){
			c_Node5 t_i=m__childs.p__Begin();
			while(t_i!=null){
				if(!t_i.m__data.m__discard){
					// Each child that is not discarded is treated as a bone.
					bb_std_lang.as(c_sBoneNode.class,t_i.m__data).p__SaveMatrix2(m__boneScaleX,m__boneScaleY,m__boneSkewX,m__boneSkewY);
				}
				t_i=t_i.p__Next();
			}
		}
		bb_graphics.g_PopMatrix();
	}

	public final void p_ShowID(int t_rid){
		m__indexSkin=t_rid;
		super.p_Show();
	}

	public final void p__OnDiscard(){
		m__bindObject=null;
		m__animationNode=null;
	}

	public final void p__OnUpdate(){
		super.p__OnUpdate();
		if(m__bindObject!=null){
			m__bindObject.p__OnUpdate();
		}
	}
}
