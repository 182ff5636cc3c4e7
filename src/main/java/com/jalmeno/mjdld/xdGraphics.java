package com.jalmeno.mjdld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES11;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL ES 1.1 render device. Vertices are transformed on the CPU by the matrix from SetMatrix and
 * collected in one RenderOp batch (same primitive type and surface) until the type, surface or
 * GL state changes. Colours are premultiplied by alpha, as Android bitmaps are.
 */
class xdGraphics {
	static final int MAX_VERTS=4096;
	
	GL10 gl;
	int width,height;
	float r=255,g=255,b=255,alpha=1;
	int color=-1;
	int blend;
	float ix=1,iy,jx,jy=1,tx,ty;
	
	RenderOp op=new RenderOp();
	float[] verts=new float[MAX_VERTS*4];	// x,y,u,v
	int[] colors=new int[MAX_VERTS];
	FloatBuffer vertexBuffer;
	IntBuffer colorBuffer;
	ShortBuffer quadIndexBuffer;
	
	xdFont font;
	HashMap<String,xdFont> fonts=new HashMap<String,xdFont>();
	Paint pixelPaint=new Paint();
	
	xdGraphics(){
		vertexBuffer=ByteBuffer.allocateDirect(MAX_VERTS*16).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Little-endian ints a<<24|b<<16|g<<8|r lay out as the bytes r,g,b,a that GL reads.
		colorBuffer=ByteBuffer.allocateDirect(MAX_VERTS*4).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
		quadIndexBuffer=ByteBuffer.allocateDirect(MAX_VERTS/4*12).order(ByteOrder.nativeOrder()).asShortBuffer();
		for(int i=0;i<MAX_VERTS;i+=4){
			quadIndexBuffer.put(new short[]{(short)i,(short)(i+1),(short)(i+2),(short)i,(short)(i+2),(short)(i+3)});
		}
		quadIndexBuffer.position(0);
	}
	
	void SetSize(int w,int h){
		width=w;
		height=h;
	}
	
	int Width(){
		return width;
	}
	
	int Height(){
		return height;
	}
	
	void BeginRender(GL10 gl){
		this.gl=gl;
		op.count=0;
		xdSurface.FlushDiscarded();
		GLES11.glViewport(0,0,width,height);
		GLES11.glMatrixMode(GLES11.GL_PROJECTION);
		GLES11.glLoadIdentity();
		GLES11.glOrthof(0,width,height,0,-1,1);
		GLES11.glMatrixMode(GLES11.GL_MODELVIEW);
		GLES11.glLoadIdentity();
		GLES11.glDisable(GLES11.GL_DEPTH_TEST);
		GLES11.glEnable(GLES11.GL_BLEND);
		GLES11.glEnableClientState(GLES11.GL_VERTEX_ARRAY);
		GLES11.glEnableClientState(GLES11.GL_COLOR_ARRAY);
		SetBlend(blend);
	}
	
	void EndRender(){
		Flush();
	}
	
	void Flush(){
		if(op.count==0) return;
		int n=op.count*op.type;
		vertexBuffer.position(0);
		vertexBuffer.put(verts,0,n*4);
		colorBuffer.position(0);
		colorBuffer.put(colors,0,n);
		colorBuffer.position(0);
		if(op.surf!=null){
			BindImage(op.surf);
			GLES11.glEnable(GLES11.GL_TEXTURE_2D);
			GLES11.glEnableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			vertexBuffer.position(2);
			GLES11.glTexCoordPointer(2,GLES11.GL_FLOAT,16,vertexBuffer);
		}else{
			GLES11.glDisable(GLES11.GL_TEXTURE_2D);
			GLES11.glDisableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
		}
		vertexBuffer.position(0);
		GLES11.glVertexPointer(2,GLES11.GL_FLOAT,16,vertexBuffer);
		GLES11.glColorPointer(4,GLES11.GL_UNSIGNED_BYTE,0,colorBuffer);
		if(op.type==2){
			GLES11.glDrawArrays(GLES11.GL_LINES,0,n);
		}else if(op.type==4){
			quadIndexBuffer.position(0);
			GLES11.glDrawElements(GLES11.GL_TRIANGLES,op.count*6,GLES11.GL_UNSIGNED_SHORT,quadIndexBuffer);
		}else{
			for(int i=0;i<n;i+=op.type){
				GLES11.glDrawArrays(GLES11.GL_TRIANGLE_FAN,i,op.type);
			}
		}
		op.count=0;
	}
	
	/**
	 * Starts one primitive of type vertices on surf and returns the index of its first vertex.
	 */
	int Begin(int type,xdSurface surf){
		if(op.count!=0 && (op.type!=type || op.surf!=surf || (op.count+1)*type>MAX_VERTS)) Flush();
		op.type=type;
		op.surf=surf;
		return op.count++*type;
	}
	
	void Vertex(int i,float x,float y,float u,float v){
		int p=i*4;
		verts[p]=ix*x+jx*y+tx;
		verts[p+1]=iy*x+jy*y+ty;
		verts[p+2]=u;
		verts[p+3]=v;
		colors[i]=color;
	}
	
	void Quad(xdSurface surf,float x0,float y0,float x1,float y1,float u0,float v0,float u1,float v1){
		int i=Begin(4,surf);
		Vertex(i,x0,y0,u0,v0);
		Vertex(i+1,x1,y0,u1,v0);
		Vertex(i+2,x1,y1,u1,v1);
		Vertex(i+3,x0,y1,u0,v1);
	}
	
	void UpdateColor(){
		color=((int)(alpha*255)<<24)|((int)(b*alpha)<<16)|((int)(g*alpha)<<8)|(int)(r*alpha);
	}
	
	void SetColor(float r,float g,float b){
		this.r=r;
		this.g=g;
		this.b=b;
		UpdateColor();
	}
	
	void SetAlpha(float alpha){
		this.alpha=alpha;
		UpdateColor();
	}
	
	/**
	 * 1 is additive; every other mode is normal alpha blending.
	 */
	void SetBlend(int blend){
		Flush();
		this.blend=blend;
		if(blend==1){
			GLES11.glBlendFunc(GLES11.GL_ONE,GLES11.GL_ONE);
		}else{
			GLES11.glBlendFunc(GLES11.GL_ONE,GLES11.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	/**
	 * Top-left device coordinates; the whole device turns the scissor test off.
	 */
	void SetScissor(int x,int y,int w,int h){
		Flush();
		if(x!=0 || y!=0 || w!=width || h!=height){
			GLES11.glEnable(GLES11.GL_SCISSOR_TEST);
			GLES11.glScissor(x,height-y-h,Math.max(w,0),Math.max(h,0));
		}else{
			GLES11.glDisable(GLES11.GL_SCISSOR_TEST);
		}
	}
	
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		this.ix=ix;
		this.iy=iy;
		this.jx=jx;
		this.jy=jy;
		this.tx=tx;
		this.ty=ty;
	}
	
	/**
	 * Pending primitives are dropped, as the clear covers them.
	 */
	void Cls(float r,float g,float b){
		op.count=0;
		GLES11.glClearColor(r/255.0f,g/255.0f,b/255.0f,1);
		GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);
	}
	
	void DrawRect(float x,float y,float w,float h){
		Quad(null,x,y,x+w,y+h,0,0,0,0);
	}
	
	void DrawLine(float x1,float y1,float x2,float y2){
		int i=Begin(2,null);
		Vertex(i,x1,y1,0,0);
		Vertex(i+1,x2,y2,0,0);
	}
	
	/**
	 * Convex polygon from x,y pairs, drawn as a triangle fan.
	 */
	void DrawPoly(float[] v){
		int n=v.length/2;
		int i=Begin(n,null);
		for(int k=0;k<n;k++){
			Vertex(i+k,v[k*2],v[k*2+1],0,0);
		}
	}
	
	/**
	 * One segment per pixel of the two radii, between 12 and 256 segments.
	 */
	void DrawOval(float x,float y,float w,float h){
		float xr=w/2.0f,yr=h/2.0f;
		int n=Math.min(Math.max((int)(Math.abs(xr)+Math.abs(yr)),12),256);
		float[] v=new float[n*2];
		for(int k=0;k<n;k++){
			double th=k*2*Math.PI/n;
			v[k*2]=x+xr+(float)Math.cos(th)*xr;
			v[k*2+1]=y+yr-(float)Math.sin(th)*yr;
		}
		DrawPoly(v);
	}
	
	void DrawSurface(xdSurface surf,float x,float y){
		Quad(surf,x,y,x+surf.width,y+surf.height,0,0,surf.width*surf.uscale,surf.height*surf.vscale);
	}
	
	void DrawSurface2(xdSurface surf,float x,float y,float srcx,float srcy,float srcw,float srch){
		Quad(surf,x,y,x+srcw,y+srch,srcx*surf.uscale,srcy*surf.vscale,(srcx+srcw)*surf.uscale,(srcy+srch)*surf.vscale);
	}
	
	xdSurface LoadSurface(String path){
		return new xdSurface(null,path,0,0,false);
	}
	
	xdSurface CreateSurface4444(int w,int h){
		return new xdSurface(null,null,w,h,true);
	}
	
	/**
	 * Makes the surface's texture current, creating it on first use (or after a new GL context)
	 * and uploading the bitmap again when it is dirty. xdt surfaces upload their raw data:
	 * compressType holds the GL pixel type of uncompressed data (GL_UNSIGNED_BYTE for RGBA8888,
	 * GL_UNSIGNED_SHORT_4_4_4_4, GL_UNSIGNED_SHORT_5_6_5 for RGB) or else the GL internal format
	 * of compressed data (ETC1, S3TC, PVRTC).
	 */
	void BindImage(xdSurface surf){
		if(surf.textureId!=0 && surf.seq!=xdApp.seq) surf.textureId=0;
		if(surf.textureId!=0){
			GLES11.glBindTexture(GLES11.GL_TEXTURE_2D,surf.textureId);
		}else{
			int[] ids=new int[1];
			gl.glGenTextures(1,ids,0);
			surf.textureId=ids[0];
			surf.seq=xdApp.seq;
			GLES11.glBindTexture(GLES11.GL_TEXTURE_2D,surf.textureId);
			GLES11.glTexParameterf(GLES11.GL_TEXTURE_2D,GLES11.GL_TEXTURE_MIN_FILTER,GLES11.GL_LINEAR);
			GLES11.glTexParameterf(GLES11.GL_TEXTURE_2D,GLES11.GL_TEXTURE_MAG_FILTER,GLES11.GL_LINEAR);
			GLES11.glTexParameterf(GLES11.GL_TEXTURE_2D,GLES11.GL_TEXTURE_WRAP_S,GLES11.GL_CLAMP_TO_EDGE);
			GLES11.glTexParameterf(GLES11.GL_TEXTURE_2D,GLES11.GL_TEXTURE_WRAP_T,GLES11.GL_CLAMP_TO_EDGE);
			if(surf.xdtImage){
				surf.uscale=1.0f/surf.texWidth;
				surf.vscale=1.0f/surf.texHeight;
				int type=surf.compressType;
				if(type==GLES11.GL_UNSIGNED_BYTE || type==GLES11.GL_UNSIGNED_SHORT_4_4_4_4 || type==GLES11.GL_UNSIGNED_SHORT_5_6_5){
					int format=type==GLES11.GL_UNSIGNED_SHORT_5_6_5?GLES11.GL_RGB:GLES11.GL_RGBA;
					GLES11.glTexImage2D(GLES11.GL_TEXTURE_2D,0,format,surf.texWidth,surf.texHeight,0,format,type,surf.rawData);
				}else{
					GLES11.glCompressedTexImage2D(GLES11.GL_TEXTURE_2D,0,type,surf.texWidth,surf.texHeight,0,surf.rawData.capacity(),surf.rawData);
				}
			}else if(surf.bitmap!=null){
				int format=GLUtils.getInternalFormat(surf.bitmap);
				GLES11.glTexImage2D(GLES11.GL_TEXTURE_2D,0,format,surf.texWidth,surf.texHeight,0,format,GLUtils.getType(surf.bitmap),null);
				surf.dirty=true;
			}
		}
		if(surf.dirty && surf.bitmap!=null){
			GLUtils.texSubImage2D(GLES11.GL_TEXTURE_2D,0,0,0,surf.bitmap);
			surf.dirty=false;
		}
	}
	
	void Native_ImageLock(xdSurface surf){
		if(surf.bitmapCanvas==null) surf.bitmapCanvas=new Canvas(surf.bitmap);
		surf.locked=1;
	}
	
	void Native_ImageUnlock(xdSurface surf){
		surf.locked=0;
		surf.dirty=true;
	}
	
	/**
	 * color is ARGB. With blend it is drawn over the pixel, otherwise it replaces it.
	 */
	void Native_ImagePutPixel(xdSurface surf,int x,int y,int color,boolean blend){
		if(blend){
			pixelPaint.setColor(color);
			surf.bitmapCanvas.drawRect(x,y,x+1,y+1,pixelPaint);
		}else{
			surf.bitmap.setPixel(x,y,color);
		}
	}
	
	/**
	 * Fills the whole surface with the current colour and alpha.
	 */
	void Native_ImageClear(xdSurface surf){
		surf.bitmap.eraseColor(Color.argb((int)(alpha*255),(int)r,(int)g,(int)b));
		surf.dirty=true;
	}
	
	/**
	 * Makes the font current, loading the typeface from the assets once per name, size, bold and
	 * outline; a name that is not there uses the system typeface. Returns the text height.
	 */
	int SetFont(String name,int size,int bold,int outline){
		String key=name+"/"+size+"/"+bold+"/"+outline;
		font=fonts.get(key);
		if(font==null){
			font=new xdFont();
			font.fontname=name;
			font.bold=bold;
			font.outline=outline;
			Typeface face;
			try{
				face=Typeface.createFromAsset(dmeGame.activity.getAssets(),name);
			}catch(RuntimeException e){
				face=Typeface.DEFAULT;
			}
			font.fontface=Typeface.create(face,bold!=0?Typeface.BOLD:Typeface.NORMAL);
			font.fontpaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			font.fontpaint.setTypeface(font.fontface);
			font.fontpaint.setTextSize(size);
			font.fontpaint_outline=new Paint(font.fontpaint);
			font.fontpaint_outline.setStyle(Paint.Style.STROKE);
			font.fontpaint_outline.setStrokeWidth(2);
			font.fm=font.fontpaint.getFontMetrics();
			font.textHeight=(int)Math.ceil(font.fm.descent-font.fm.ascent);
			fonts.put(key,font);
		}
		return font.textHeight;
	}
	
	int GetCharWidth(int code){
		return (int)Math.ceil(font.fontpaint.measureText(String.valueOf((char)code)));
	}
	
	int GetCharHeight(int code){
		return font.textHeight;
	}
	
	/**
	 * Draws one glyph of the current font with its top-left at x,y into a locked surface.
	 */
	void WriteCharToImage(xdSurface surf,int x,int y,int code,float r,float g,float b,float a){
		font.fontpaint.setColor(Color.argb((int)(a*255),(int)r,(int)g,(int)b));
		surf.bitmapCanvas.drawText(String.valueOf((char)code),x,y-font.fm.ascent,font.fontpaint);
		surf.dirty=true;
	}
	
	/**
	 * Like WriteCharToImage with a black 1-pixel outline: x,y is the outline's top-left, so the
	 * glyph itself lands one pixel right and down.
	 */
	void WriteCharOutlineToImage(xdSurface surf,int x,int y,int code,float r,float g,float b,float a){
		String s=String.valueOf((char)code);
		font.fontpaint_outline.setColor(Color.argb((int)(a*255),0,0,0));
		surf.bitmapCanvas.drawText(s,x+1,y+1-font.fm.ascent,font.fontpaint_outline);
		font.fontpaint.setColor(Color.argb((int)(a*255),(int)r,(int)g,(int)b));
		surf.bitmapCanvas.drawText(s,x+1,y+1-font.fm.ascent,font.fontpaint);
		surf.dirty=true;
	}
}
