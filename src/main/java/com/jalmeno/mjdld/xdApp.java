/*
 * Runs the engine on the GL render thread and carries its lifecycle. The constructor registers the
 * instance as dmeGame.app, makes a per-package folder on external storage if it is mounted
 * (otherwise under the data directory), and creates the graphics, input and audio devices. The
 * renderer callbacks and the Invoke* methods that the activity calls are synchronized on the
 * instance and gated by the dead, suspended and canrender flags. The On* hooks do nothing here and
 * return 0, and a subclass can override them. A Throwable from a hook goes to Die, which sets dead
 * so that every later Invoke* call returns at once.
 */
package com.jalmeno.mjdld;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class xdApp implements GLSurfaceView.Renderer
{
	/**
	 * Static counter, increased on each surface creation.
	 */
	static int seq=1;
	
	/**
	 * dead means a hook failed. suspended holds between InvokeOnSuspend and InvokeOnResume.
	 * canrender means a surface exists and the app is not suspended. created means OnCreate has
	 * run.
	 */
	boolean dead,canrender,created,suspended;
	int updateRate;
	xdTimer timer;
	long startMillis;
	String packageName;
	String dataDir;
	String dataExtStorageDir;
	boolean hadExtStorage;
	
	boolean hw_getinfo = false;
	boolean hw_npot = false;
	boolean hw_etc = false;
	boolean hw_dxt = false;
	boolean hw_pvrtc = false;
	boolean getSize = false; //获取分辨率尺寸
	
	xdGraphics graphics;
	xdInput input;
	xdAudio audio;
	
	xdApp(){
		dmeGame.app=this;
		
		hadExtStorage = false;
		
		dmeGame.activity.getPackageManager();
		
		packageName = dmeGame.activity.getPackageName();
		
		dataDir = Environment.getDataDirectory()+"/";
		
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
        	dataExtStorageDir = Environment.getExternalStorageDirectory()+"/";
        	hadExtStorage = true;
        }
		
        File dir;
        // mkdir creates only the last level of this path.
        if (hadExtStorage) {
        	dir = new File(dataExtStorageDir + packageName + "/");
        } else {
        	dir = new File(dataDir + packageName + "/");
        }
        if (!dir.exists()) {
        	dir.mkdir();
        }
		
		graphics=new xdGraphics();
		input=new xdInput();
		audio=new xdAudio();
		
		startMillis=System.currentTimeMillis();
	}
	
	void Die(Throwable err){
		dead=true;
		audio.OnDestroy();
		new xdAlert( err );
	}
	
	//***** From GraphicsView *****
	//
	public synchronized void onDrawFrame( GL10 gl ) {
		InvokeOnRender( gl );
	}
	
	public synchronized void onSurfaceChanged( GL10 gl,int width,int height ){
		//设置分辨率
		if( !this.getSize ) {
			graphics.SetSize(width,height);
			this.getSize = true;
		}
	}
	
	public synchronized void onSurfaceCreated( GL10 gl,EGLConfig config ) {
		
		// Each new surface clears xdSurface.discarded, increases seq and allows rendering again.
		xdSurface.discarded.clear();
		
		seq++;
		
		canrender=true;
		
		// The hw_* flags are set once per instance, by substring matches on the GL extension
		// string.
		if (!hw_getinfo) {
			String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
			
			if (extensions.indexOf("GL_OES_texture_npot")!=-1)
				hw_npot = true;
			
			if (extensions.indexOf("GL_OES_compressed_ETC1_RGB8_texture")!=-1)
				hw_etc = true;
			
			if (extensions.indexOf("GL_EXT_texture_compression_s3tc")!=-1)
				hw_dxt = true;
			
			if (extensions.indexOf("GL_IMG_texture_compression_pvrtc")!=-1)
				hw_pvrtc = true;
			
			hw_getinfo = true;
			Log.w( "[dme]","GL_EXTENSIONS = "+gl.glGetString(GL10.GL_EXTENSIONS) );
		}
	}
	
	synchronized int InvokeOnUpdate() {
		
		// Updates stop after a failure, while suspended, or at rate 0. BeginUpdate and EndUpdate
		// bracket each OnUpdate.
		if( dead || suspended || updateRate==0 ) return 0;

		try{
			input.BeginUpdate();
			OnUpdate();
			input.EndUpdate();
		}catch( Throwable err ){
			Die( err );
		}
		return 0;
	}
	
	synchronized int InvokeOnSuspend() {
		
		if( dead || suspended ) return 0;

		try{
			suspended=true;
			canrender=false;
			OnSuspend();
			audio.OnSuspend();
			// SetUpdateRate(0) cancels the timer, then the old rate is put back for
			// InvokeOnResume. At 60 Hz the timer is cancelled and updateRate stays 60.
			if( updateRate!=0 ){
				int upr=updateRate;
				SetUpdateRate(0);
				updateRate=upr;
			}
		}catch( Throwable err ){
			Die( err );
		}
		return 0;
	}

	synchronized int InvokeOnResume() {
		
		if( dead || !suspended ) return 0;

		try{
			suspended=false;
			audio.OnResume();
			// The field is zeroed first, then SetUpdateRate(upr) builds a new xdTimer at the saved
			// rate.
			if( updateRate!=0 ){
				int upr=updateRate;
				updateRate=0;
				SetUpdateRate(upr);
			}
			OnResume();
		}catch( Throwable err ){
			Die( err );
		}
		return 0;
	}

	
	synchronized int InvokeOnRender( GL10 gl ) {
	
		if( dead || suspended || !canrender ) return 0;

		try{
			graphics.BeginRender( gl );
			// The first rendered frame runs OnCreate and one OnUpdate inside
			// BeginRender/EndRender, so both can use graphics.
			if( !created ){
				created=true;
				OnCreate();
				OnUpdate();
			}
			OnRender();
			graphics.EndRender();
		}catch( Throwable err ){
			Die( err );
		}
		return 0;
	}
	//***** End GraphicsView *****

	xdGraphics GraphicsDevice(){
		return graphics;
	}
	
	xdInput InputDevice(){
		return input;
	}
	
	xdAudio AudioDevice(){
		return audio;
	}
	
	String LoadState(){
		return dmeData.LoadState();
	}

	int SaveState( String state ){
		return dmeData.SaveState(state);
	}
	
	String LoadString( String path ){
		return dmeData.loadString(path);
	}
	
	int SaveString( String path,String str ){
		return dmeData.saveString(path, str);
	}
	
	int IsFileExist(String path){
		return dmeData.isFileExist(path);
	}
	
	/**
	 * Cancels any running timer before starting a new one, so at most one timer made here is live.
	 * A rate of 0 leaves none.
	 */
	int SetUpdateRate( int hertz ){
		if( timer!=null ){
			timer.cancel();
			timer=null;
		}
		updateRate=hertz;
		if( updateRate!=0 ) timer=new xdTimer( updateRate );
		return 0;
	}

	int MilliSecs(){
		// Milliseconds since construction. The int cast wraps after about 24.8 days.
		return (int)(System.currentTimeMillis()-startMillis);
	}
	
	int OnCreate()					{ return 0; }
	
	int OnUpdate()					{ return 0; }

	int OnSuspend()					{ return 0; }

	int OnResume()					{ return 0; }

	int OnRender()					{ return 0; }
	
	int OnKeyboardShow( int w,int h ){ return 0; }
	
	int OnKeyboardHide(){ return 0; }

	
	// 打开外部链接
	public void OpenURL(String url) {
		// startActivity throws ActivityNotFoundException when nothing can handle the URL.
		Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

		dmeGame.activity.startActivity(browserIntent);
	} 
	
	// 判断是否存在存储
	public boolean CheckStorage(String zone) {
		// Checks only the zone name, not whether that storage is present.
		return "internal".equals(zone) || "external".equals(zone);
	}
	
	// 创建路径
	public void CreateDir(String path) {
		try
        {
			// The path is resolved under the internal zone, and any failure is ignored.
			File file = new File( dmeData.PathToFilePath("@internal:" + path) );
			
            if (!file.exists())
            {
                file.mkdir();
            }
        }
        catch (Exception e)
        {
        }
	}
	
	// 删除文件
	public void DeleteFile(String path) {
		try
        {
			File file = new File(dmeData.PathToFilePath("@internal:" + path));
            // Only regular files are deleted. Directories and missing paths are left alone.
            if (file.isFile())
            {
                file.delete();
            }
        }
        catch (Exception ex)
        {
        }
	}

}
