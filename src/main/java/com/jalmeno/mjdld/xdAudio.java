/*
 * Loads samples into the shared pool and tracks each one in samplelist until the pool's load
 * callback marks it loaded. Each channel holds at most one stream, so a new play on a channel
 * stops the old one first. Music goes through a single player that each new track replaces.
 * Suspend and resume pause and restart both the pool and the music.
 */
package com.jalmeno.mjdld;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.Vector;

/**
 * Sound effects on a SoundPool of 32 channels, music on one MediaPlayer. Flag bit 1 loops.
 */
class xdAudio
{
	SoundPool pool;
	MediaPlayer music;
	boolean musicPaused;
	/**
	 * Stream id last started on each channel, or 0 if none; channel must be 0 to 31.
	 */
	int[] streams=new int[32];
	
	/**
	 * Samples loaded and not yet discarded; a finished load marks the sample with that id.
	 */
	Vector samplelist=new Vector();
	
	xdAudio(){
		pool=new SoundPool( 32,AudioManager.STREAM_MUSIC,0 );
		pool.setOnLoadCompleteListener( new SoundPool.OnLoadCompleteListener(){
			public void onLoadComplete( SoundPool soundPool,int sampleId,int status ){
				synchronized( samplelist ){
					for( Object o : samplelist ){
						xdSample s=(xdSample)o;
						// Status 0 means success, so a failed load leaves the sample unmarked.
						if( s.sampleId==sampleId && status==0 ) s.loaded=1;
					}
				}
			}
		} );
	}
	
	void OnSuspend(){
		if( pool!=null ) pool.autoPause();
		if( music!=null && music.isPlaying() ){
			music.pause();
			musicPaused=true;
		}
	}
	
	void OnResume(){
		if( pool!=null ) pool.autoResume();
		// musicPaused is set only when music was playing at suspend, so music the game had stopped
		// stays stopped.
		if( music!=null && musicPaused ) music.start();
		musicPaused=false;
	}
	
	void OnDestroy(){
		StopMusic();
		if( pool!=null ){
			pool.release();
			pool=null;
		}
	}
	
	xdSample LoadSample( String path ){
		xdSample.FlushDiscarded( pool );
		int id=0;
		try{
			if( path.startsWith( "@internal:" ) || path.startsWith( "@external:" ) ){
				id=pool.load( dmeData.PathToFilePath( path ),1 );
			}else{
				AssetFileDescriptor fd=dmeGame.activity.getAssets().openFd( path );
				id=pool.load( fd,1 );
				fd.close();
			}
		}catch( Exception e ){
			Log.w( "[dme]","Error loading sound "+path );
		}
		// id stays 0 when the load threw, so the caller gets null.
		if( id==0 ) return null;
		xdSample sample=new xdSample( id );
		synchronized( samplelist ){
			samplelist.add( sample );
		}
		return sample;
	}
	
	int PlaySample( xdSample sample,int channel,int flags ){
		if( streams[channel]!=0 ) pool.stop( streams[channel] );
		// Loop -1 repeats until stopped and 0 plays once; for example, flags 3 has bit 1 set and
		// loops.
		streams[channel]=pool.play( sample.sampleId,1,1,0,(flags&1)!=0 ? -1 : 0,1 );
		return 0;
	}
	
	int PlayMusic( String path,int flags ){
		StopMusic();
		MediaPlayer mp=new MediaPlayer();
		try{
			if( path.startsWith( "@internal:" ) || path.startsWith( "@external:" ) ){
				mp.setDataSource( dmeData.PathToFilePath( path ) );
			}else{
				AssetFileDescriptor fd=dmeGame.activity.getAssets().openFd( path );
				mp.setDataSource( fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength() );
				fd.close();
			}
			mp.setAudioStreamType( AudioManager.STREAM_MUSIC );
			mp.setLooping( (flags&1)!=0 );
			mp.prepare();
			mp.start();
		}catch( Exception e ){
			Log.w( "[dme]","Error playing music "+path );
			// The old music was already stopped, so music stays null after this failure.
			mp.release();
			return -1;
		}
		// music is set only after start succeeds.
		music=mp;
		Log.i( "[dme]","Music "+path );
		return 0;
	}
	
	int StopMusic(){
		if( music!=null ){
			Log.i( "[dme]","Music stopped" );
			music.stop();
			music.release();
			music=null;
		}
		musicPaused=false;
		return 0;
	}
}
