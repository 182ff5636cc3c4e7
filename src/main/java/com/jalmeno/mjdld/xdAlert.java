package com.jalmeno.mjdld;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Logs a fatal error and shows it in a dialog on the UI thread; OK closes the activity.
 */
class xdAlert
{
	xdAlert( Throwable err ){
		Log.e( "[dme]","Error: "+err,err );
		final String msg=String.valueOf( err );
		dmeGame.activity.runOnUiThread( new Runnable(){
			public void run(){
				new AlertDialog.Builder( dmeGame.activity )
					.setTitle( "Error" )
					.setMessage( msg )
					.setCancelable( false )
					.setPositiveButton( "OK",new DialogInterface.OnClickListener(){
						public void onClick( DialogInterface dialog,int which ){
							dmeGame.activity.finish();
						}
					} )
					.show();
			}
		} );
	}
}
