/*
 * Holds one SoundPool sample id and defers its release. Discard drops the object from the audio
 * sample list and queues the id in the shared discarded vector. FlushDiscarded later unloads the
 * queued ids, and any id that unload refuses stays queued for the next flush.
 */
package com.jalmeno.mjdld;

import android.media.SoundPool;

import java.util.Vector;

class xdSample
{
	int loaded;
	int sampleId;
	
	static Vector discarded = new Vector();
	
	xdSample()
	{
		loaded = 0;
	}
	
	xdSample(int _sampleId)
	{
		loaded = 0;
		sampleId = _sampleId;
	}
	
	int Loaded()
	{
		return loaded;
	}
	
	void SetSound(int _sampleId)
	{
		sampleId = _sampleId;
	}
	
	@Override
	protected void finalize()
	{
		Discard();
	}
	
	static void FlushDiscarded(SoundPool pool)
	{
		int n = discarded.size();
		
		if (n != 0)
		{
			Vector next = new Vector();
			for (int i = 0; i < n; i++)
			{
				Integer samp_id = (Integer)discarded.remove(0);
				if (!pool.unload(samp_id))
				 {
					next.add(samp_id);
				}
			}
			
			discarded.addAll(next); 
		}
	}
	
	int Discard()
	{
		dmeGame.app.audio.samplelist.remove(this);
		
		// An id of 0 is treated as already released, so a repeat Discard does nothing.
		if (sampleId != 0)
		{
			discarded.add(Integer.valueOf(sampleId));
			sampleId = 0;
		}
		
		return 0;
	}
}
