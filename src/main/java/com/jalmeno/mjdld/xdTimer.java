/*
 * Drives fixed-rate updates on dmeGame.view. Each run calls InvokeOnUpdate repeatedly until the
 * schedule is ahead of the clock, with at most seven calls per run. It then requests a render and
 * reposts itself for the next due time. Calling cancel stops both the updates and the reposting.
 */
package com.jalmeno.mjdld;

import android.os.SystemClock;

class xdTimer implements Runnable {
	private double updatePeriod;
	private double nextUpdate;
	private boolean cancelled = false;
	
	public xdTimer(int updates_per_second)
	{
		// At 60 updates per second the period is 16.67 ms, and the first post waits 16 ms.
		updatePeriod = 1000.0 / updates_per_second;
		nextUpdate = SystemClock.uptimeMillis() + updatePeriod;
		dmeGame.view.postDelayed(this, (long)updatePeriod);
	}
	
	public void cancel()
	{
		cancelled = true;
	}
	
	@Override
	public void run()
	{
		if (cancelled)
		{
			return;
		}
		
		final int MAX_UPDATES = 7;	// max updates per frame
		int updates = 0;
		
		for (;;)
		{
			nextUpdate += updatePeriod;
			dmeGame.app.InvokeOnUpdate();
						
			if (cancelled)
			{
				return;
			}
			
			if ((long)nextUpdate > SystemClock.uptimeMillis())
			{
				// done
				break;
			}
			
			// After seven catch-up updates the schedule restarts from now, so the remaining missed
			// time is dropped.
			if (++updates == MAX_UPDATES)
			{
				// time overrun - skip updates
				nextUpdate = SystemClock.uptimeMillis() + updatePeriod;
				break;
			}
		}
		
		dmeGame.view.requestRender();
		
		if (!cancelled)
		{
			long delay = (long)nextUpdate - SystemClock.uptimeMillis();
			dmeGame.view.postDelayed(this, delay <= 0 ? 0 : delay);
		}
	}
}
