/*
 * Represents one image used as a GL texture. It is either a blank bitmap made in memory when path
 * is null, or a file loaded from path on a background thread. Files ending in xdt are read as a
 * 56-byte header followed by pixel data, which may be deflate-compressed, into a direct
 * ByteBuffer. Other files are decoded to a Bitmap through dmeData. Lost and Discard queue the
 * texture id in the shared discarded vector, and FlushDiscarded deletes every queued id in one
 * glDeleteTextures call, which needs a current GL context.
 */
package com.jalmeno.mjdld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES11;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;
import java.util.zip.InflaterInputStream;

class xdSurface {
	Bitmap bitmap;
	String path;
	boolean dirty;
	int width;
	int height;
	int textureId;
	int texWidth;
	int texHeight;
	Canvas bitmapCanvas;
	float uscale;
	float vscale;
	boolean hasAlpha;
	/**
	 * Volatile because the loader thread sets it and other threads poll it through Loaded.
	 */
	volatile int loaded;
	int locked;
	ByteBuffer rawData;
	boolean createSelf;	
	int rawDataLength;
	int compressFlag=0;//dme compress
	int compressType=-1;
	int decodeSize=0;
	int compressSize=0;
	boolean xdtImage=false;
	boolean texture4444=false;
	boolean assetCopy=false;
	/**
	 * Copy of dmeGame.app.seq taken at construction; Lost queues the texture id only while the two
	 * still match.
	 */
	int seq=-1;
	
	/**
	 * Static and shared, filled from finalize as well, which runs on the finalizer thread; Vector
	 * synchronizes each call.
	 */
	static Vector discarded = new Vector();
	
	xdSurface(Bitmap _bitmap,String _path,int w,int h,boolean is4444)
	{
		textureId = 0;
		compressType=-1;
        compressFlag=0;//dme compress
		decodeSize=0;
		compressSize=0;
		xdtImage=false;
		texture4444=false;
		assetCopy=false;
		seq=-1;
		path = _path;
		bitmap=null;
		bitmapCanvas=null;
		rawData=null;
		locked=0;
		seq=dmeGame.app.seq;
		if (path == null)
		{
			width = w;
			height = h;
			createSelf=true;
			texture4444=is4444;
			if(texture4444)
			{
				bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_4444);
			}else if("1".equals("1"))
			{
				bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
			}else{
				bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_4444);
			}			
			hasAlpha=true;
			SetBitmap(bitmap);
			loaded = 1;
		}
		else
		{
			createSelf=false;
			loaded = 0;
			// load the image in the background
			Thread t = new Thread()
			{
				@Override
				public void run()
				{
					ReloadBitmap();
					loaded = 1;
				}
			};	
			t.start();
		}
	}
	
	/**
	 * Ignored once an xdt file has loaded, because the header already set the sizes.
	 */
	void SetBitmap(Bitmap _bitmap)
	{
		if(!xdtImage)
		{	
			bitmap = _bitmap;
			width = _bitmap.getWidth();
			height = _bitmap.getHeight();
			hasAlpha=_bitmap.hasAlpha();
			
			// Without non-power-of-two support the texture size is rounded up. A 300x100 image
			// gets a 512x128 texture, and uscale becomes 1/512.
			if (dmeGame.app.hw_npot)
			{
				texWidth = width;
				texHeight = height;
			}
			else
			{
				texWidth = Pow2Size(width);
				texHeight = Pow2Size(height);
			}
	
			uscale = 1.0f / texWidth;
			vscale = 1.0f / texHeight;
		}
	}
	
	/**
	 * Returns the smallest power of two that is at least n, so 300 gives 512 and any n of 1 or
	 * less gives 1.
	 */
	int Pow2Size(int n)
	{
		int p = 1;
		while (p < n)
			p *= 2;
		return p;
	}
	
	/**
	 * Does nothing for blank surfaces. Otherwise it frees the previous bitmap and raw data before
	 * loading again.
	 */
	void ReloadBitmap()
	{
		if(path==null || createSelf)return;
		
		if(bitmap!=null)
		{
			if(!bitmap.isRecycled())
			{
				bitmap.recycle();
			}
			bitmap=null;
		}
		
		if(bitmapCanvas!=null)
		{
			bitmapCanvas=null;
		}
		
		if(rawData!=null)
		{
			rawData=null;
		}
		
		// Only all-lowercase or all-uppercase extensions match; any other case goes down the
		// bitmap path.
		if(path.endsWith("xdt") || path.endsWith("XDT"))
		{
			InputStream inputStream = null;
			InflaterInputStream unCompressStream = null;
			try {
				inputStream = dmeData.openStream(path);
				if(inputStream==null)
				{
					Log.w("[dme]", "Error loading " + path);
					throw new Error("Error loading " + path);
				}
				
				// 56-byte header followed by the texture data
				int dataLen=inputStream.available()-56;
				byte []buffer=new byte[56];
				inputStream.read(buffer);
				
				ByteBuffer headInfo = ByteBuffer.allocate(56);
				// Header ints are in native byte order. Width is at offset 8, height at 12,
				// compression type at 16, texture size at 20 and 24, flag at 28, decoded length at
				// 32 and compressed size at 36.
				headInfo.order(ByteOrder.nativeOrder());
				System.arraycopy( buffer, 0, headInfo.array(), 0,56); 
				
				compressType=headInfo.getInt(16);
				texWidth=headInfo.getInt(20);
				texHeight=headInfo.getInt(24);
				width=headInfo.getInt(8);
				height=headInfo.getInt(12);
				rawDataLength=headInfo.getInt(32);
				compressFlag=headInfo.getInt(28);
				compressSize=headInfo.getInt(36);
				decodeSize=headInfo.getInt(32);
				
				// A buffer sized from dataLen or decodeSize throws BufferOverflowException if the
				// stream yields more bytes than that.
				if(compressFlag==0)//uncompressed
				{
					rawData=ByteBuffer.allocateDirect(dataLen);
	                byte[] buffer_temp=new byte[4096];
	                int readIn=0;
	                while((readIn=inputStream.read(buffer_temp)) != -1 ){
	                	rawData.put(buffer_temp,0,readIn);
	                }
	                rawData.position(0);
				}else{//compressed					
					unCompressStream = new InflaterInputStream(inputStream);
					rawData=ByteBuffer.allocateDirect(decodeSize);
					
		            byte[] data=new byte[4096];
		            while(true)
		            {
		            	int read_once=unCompressStream.read(data,0, 4096);
		            	if(read_once<=0)
		            	{
		            		break;
		            	}
	                    rawData.put(data,0,read_once);
		            }
		            unCompressStream.close();
					// Both branches rewind to 0 so later reads start at the first pixel.
					rawData.position(0);
				}
	         	            		
				inputStream.close();
			} catch (IOException e) {
				Log.w("[dme]", "Error loading(xdt) " + path);
				throw new Error("Error loading(xdt) " + path);
			} finally {
				try {
					if(unCompressStream!=null)
					{
						unCompressStream.close();
					}else if(inputStream!=null)
					{
						inputStream.close();
					}
				} catch (IOException e2) {
				}
			}
			
			// From here on SetBitmap does nothing.
			xdtImage=true;
		}else{
			if(texture4444)
			{
				bitmap=dmeData.loadBitmap4444(path);
			}else{
				bitmap=dmeData.loadBitmap(path);
			}
			
			// A failed decode throws Error rather than an exception, which ends the loader thread.
			if (bitmap == null)
			{
				Log.w("[dme]", "Error loading " + path);
				throw new Error("Error loading " + path);
			}
			
			SetBitmap(bitmap);
		}
	}
	
	/**
	 * Clears the GL id so Binded reports 0. An id from an older seq is dropped without being
	 * queued for deletion.
	 */
	void Lost()
	{
		if (textureId != 0)
		{
			if(rawData!=null)
			{
				rawData=null;
			}
			
			int int_seq=dmeGame.app.seq;

			// only textures from the current GL context are deleted
			if(seq==int_seq)
			{
				discarded.add(Integer.valueOf(textureId));
			}
			textureId = 0;
		}
	}
	
	/**
	 * Empties the whole queue into one array before deleting, so ids queued during the call wait
	 * for the next flush.
	 */
	static void FlushDiscarded()
	{
		int n = discarded.size();
		if (n != 0)
		{
			int[] textures = new int[n];
			for (int i = 0; i < n; ++i)
			{
				textures[i] = ((Integer)discarded.remove(0)).intValue();
			}
			GLES11.glDeleteTextures(n, textures, 0);
		}
	}
	
	@Override
	protected void finalize()
	{
		Discard();
	}
	
	/**
	 * Drops only the texture and keeps the bitmap.
	 */
	int Dirty()
	{
		Lost();
		return 0;
	}
	
	/**
	 * Resets loaded and locked, recycles the bitmap, drops raw data, and then releases the texture
	 * through Lost.
	 */
	int Discard()
	{
		loaded = 0;
		locked=0;
		
		if(bitmap!=null)
		{
			if(!bitmap.isRecycled())
			{
				bitmap.recycle();
			}
			bitmap=null;
		}
		
		if(bitmapCanvas!=null)
		{
			bitmapCanvas=null;
		}
		
		if(rawData!=null)
		{
			rawData=null;
		}
		
		Lost();
		return 0;
	}
	
	int Width()
	{
		return width;
	}
	
	int Height()
	{
		return height;
	}
	
	int Loaded()
	{
		return loaded;
	}
	
	int Locked()
	{
		return locked;
	}
	
	int Binded()
	{
		return textureId==0?0:1;
	}
	
	/**
	 * Hands itself to the graphics object for binding and always returns 1.
	 */
	int ToBindImage()
	{
		dmeGame.app.graphics.BindImage(this);
		return 1;
	}
}
