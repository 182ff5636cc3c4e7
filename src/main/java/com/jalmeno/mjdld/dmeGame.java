/*
 * Hosts the game as an Android activity: it wires QuickSDK account and payment callbacks into
 * bb_quick_android, sends System.out to the log, and builds a GL view with a layer of eight hidden
 * EditText boxes. It then runs bb_.bbInit and bb_.bbMain and, if dmeGame.app was set by then,
 * makes that app the view's renderer. Static fields (view, app, activity, editlist, inputfield)
 * let engine code and UI callbacks reach the same objects. Lifecycle callbacks go to the SDK, the
 * analytics agent and, when it exists, the app. dmeView turns keys and touches into engine key
 * codes, characters and touch positions, and mHandler messages drive the input boxes.
 */
package com.jalmeno.mjdld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import com.dataeye.DCAgent;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.openudid.android.OpenUDID;

/***** Main activity *****/

public class dmeGame extends Activity{
	/**
	 * Line-buffered OutputStream that sends each finished line of System.out to Android's log at
	 * info level under the tag "[dme]".
	 */
	public static class LogTool extends OutputStream {
	    private ByteArrayOutputStream bos;

	    public LogTool() {
	        super();
	        bos = new ByteArrayOutputStream();
	    }
	    @Override
	    public void write(int b) throws IOException {
	        // A newline flushes the buffer as one log entry, without the newline itself. Bytes are
	        // decoded with the platform default charset, and text with no trailing newline stays
	        // buffered.
	        if (b == '\n') {
	            Log.i("[dme]", new String(bos.toByteArray()));
	            bos = new ByteArrayOutputStream();
	        } else {
	            bos.write(b);
	        }
	    }
	}

	/**
	 * Number of input boxes, which is also the width of each message-code band that mHandler
	 * decodes.
	 */
	static int MAXEDITLIST = 8;

	static int loadCount = 0;
	/**
	 * Device identifier, read from OpenUDID in onCreate.
	 */
	static String udid;

	static dmeView view;
	static xdApp app;
	static dmeGame activity;

	//edit组建，用于获取文字输入

	//dme 输入框列表
	static EditText editlist[];
	static int edistlistflags[];
	static xdInputfield inputfield[];

	//ID标记
	static int EDITTEXT_ID = 0;

	//输入框消息：what 按 MAXEDITLIST 分段，依次为 隐藏 / 更新 / 更新位置 / 更新文字
	static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Decodes msg.what by band: 0..7 hides box what, 8..15 updates it, 16..23 updates its
			// position and 24..31 updates its text. For example, what 19 falls in the third band,
			// becomes index 3 and calls inputfield[3]._UpdatePos(). The xdInputfield at the
			// decoded index must already exist.
			int index = msg.what;
			if (index >= MAXEDITLIST*3) {
				index -= MAXEDITLIST*3;
				inputfield[index]._UpdateText();
			} else if (index >= MAXEDITLIST*2) {
				index -= MAXEDITLIST*2;
				inputfield[index]._UpdatePos();
			} else if (index >= MAXEDITLIST) {
				index -= MAXEDITLIST;
				inputfield[index]._Update();
			} else {
				inputfield[index]._Hidden();
			}
		}
	};

	@Override
	protected void onStart(){
		super.onStart();
		
		// Each lifecycle callback below passes the event to the SDK after the superclass call.
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart(){
		super.onRestart();
		
		Sdk.getInstance().onRestart(this);
	}
	@Override
	protected void onStop(){
		super.onStop();
		
		Sdk.getInstance().onStop(this);

	}
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		
		Sdk.getInstance().onNewIntent(intent);

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		Sdk.getInstance().onActivityResult(dmeGame.this, requestCode, resultCode, data);
	}
	
	//初始化咯
	private void initQkNotifiers(){
		
		// Sets one notifier per SDK event. Account results go to g_Quick_UserCallBack and payment
		// results to g_Quick_PayCallBack, each with a numeric status code as its first argument.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				Log.d( "quicksdk","初始化成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d("quicksdk", "初始化失败:"+ message);
			}
		})
		.setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				if (null != userInfo) {					
					Log.d("quicksdk", "登陆成功\n\r" +
							"UserID:  " + userInfo.getUID() + "\n\r" +
							"UserName:  " + userInfo.getUserName());

					// Code 3 reports a login success, with the user ID and token joined by one
					// space. A null userInfo sends nothing.
					bb_quick_android.g_Quick_UserCallBack(3,userInfo.getUID()+" "+userInfo.getToken(),0);
				}
			}
			
			@Override
			public void onCancel() {
				Log.d( "quicksdk", "取消登陆");
				
				// Cancel and failure both report code 4 and differ only in the message.
				bb_quick_android.g_Quick_UserCallBack(4,"取消登陆",0);
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.d( "quicksdk","登陆失败:"+ message);
				
				bb_quick_android.g_Quick_UserCallBack(4,"登录失败:"+ message,0);
			}
		})
		.setLogoutNotifier(new LogoutNotifier() {
			
			@Override
			public void onSuccess() {
				Log.d( "quicksdk", "注销成功");
				// Logout reports 7 on success and 8 on failure.
				bb_quick_android.g_Quick_UserCallBack(7,"注销成功",0);
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.d( "quicksdk", "注销失败:"+ message);
				bb_quick_android.g_Quick_UserCallBack(8,"注销失败",0);
			}
		})
		.setSwitchAccountNotifier(new SwitchAccountNotifier() {
			
			@Override
			public void onSuccess(UserInfo userInfo) {
				if (null != userInfo) {					
					Log.d( "quicksdk", "切换账号成功\n\r" +
							"UserID:  " + userInfo.getUID() + "\n\r" +
							"UserName:  " + userInfo.getUserName());
					
					// A successful account switch reports 5 with the same "UID token" payload as
					// login. Failure and cancel both report 6.
					bb_quick_android.g_Quick_UserCallBack(5,userInfo.getUID()+" "+userInfo.getToken(),0);
				}
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.d("quicksdk", "切换账号失败:"+ message);
				bb_quick_android.g_Quick_UserCallBack(6,"切换账号失败:"+ message,0);
			}
			
			@Override
			public void onCancel() {
				Log.d( "quicksdk","取消切换账号");
				bb_quick_android.g_Quick_UserCallBack(6,"取消切换账号",0);
			}
		})
		.setPayNotifier(new PayNotifier() {
			
			@Override
			public void onSuccess(String sdkOrderID,
					String cpOrderID, String extrasParams) {
				Log.d("quicksdk", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
				// Payment success reports 1, and both cancel and failure report 2. The order IDs
				// are only logged and are not passed on.
				bb_quick_android.g_Quick_PayCallBack(1,"支付成功, 请稍候....",0);
			}
			
			@Override
			public void onCancel(String cpOrderID) {
				Log.d( "quicksdk","支付取消，cpOrderID:" + cpOrderID);
				bb_quick_android.g_Quick_PayCallBack(2,"支付取消....",0);
			}
			
			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.d( "quicksdk", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
				bb_quick_android.g_Quick_PayCallBack(2,"支付失败....",0);
			}
		})
		.setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// The activity closes only once the SDK confirms the exit.
				dmeGame.this.finish();
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d("quicksdk", "退出失败：" + message);
			}
		});
	}

	//退出
	public void onBackPressed() {
		// Back does not call super, so it never finishes the activity. Instead the engine gets a
		// press and release of key 27, then of key 416. Before the app exists, Back does nothing.
		if( app==null ) return;
		app.input.OnKeyDown(27);
		app.input.OnKeyUp(27);
		app.input.OnKeyDown(416);
		app.input.OnKeyUp(416);
	}

	//创建
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// Orientation and notifiers are set before init, so the init notifier is in place when
		// init reports back.
		QuickSDK.getInstance().setIsLandScape(true);// 横版
		initQkNotifiers();// 初始化SDK Notifier
		String Product_Code = "YOUR_PRODUCT_CODE";
		String Product_Key = "YOUR_PRODUCT_KEY";
		Sdk.getInstance().init(this, Product_Code, Product_Key);// 初始化QuickSDK
		Sdk.getInstance().onCreate(this);
		
		DCAgent.setReportMode(2);
				
		// From here on, anything printed to System.out lands in the log one line at a time.
		System.setOut(new PrintStream( new LogTool() ));

		// activity is assigned before the engine starts because the xdApp constructor reads
		// dmeGame.activity.
		activity=this;
		setContentView(R.layout.main);
		
		// The GL view comes from the layout and takes focus so that its key handlers receive
		// hardware keys.
		view=(dmeView)findViewById(R.id.dmeview);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		
		// While this activity is in front, the hardware volume keys adjust the music stream.
		setVolumeControlStream( AudioManager.STREAM_MUSIC );
		
		//init openudid id
		OpenUDID.syncContext(this);
		udid = OpenUDID.getOpenUDIDInContext();
		
		//初始化inputfield
		AbsoluteLayout uilayout = new AbsoluteLayout(activity);
		// A full-screen AbsoluteLayout over the content view holds the input boxes.
		activity.addContentView(uilayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		//如果点击屏幕则子edittext全部失去焦点
		uilayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Touching the layer outside every box moves focus to the layer, which makes a
				// focused box fire its focus-lost listener. It also hides the soft keyboard.
				// Returning false leaves the touch unconsumed.
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				view.requestFocus();
				
				InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(dmeGame.view.getWindowToken(), 0);
				
				return false;
			}
		});
		
		//初始化edit list 编辑列表
		editlist = new EditText[MAXEDITLIST];
		edistlistflags = new int[MAXEDITLIST];
		
		//初始化edit xdinputfield管理
		inputfield = new xdInputfield[MAXEDITLIST];
		
		//初始化edit列表
		for (int i=0;i<MAXEDITLIST;++i) {
			editlist[i] = new EditText(this);
			// Each box gets the ID EDITTEXT_ID + i so that the listeners can recover its index as
			// getId() - EDITTEXT_ID. Boxes start as GONE.
			editlist[i].setId(EDITTEXT_ID+i);
			editlist[i].setVisibility(View.GONE);
			edistlistflags[i] = 0;
			
			uilayout.addView(editlist[i]);
			
			editlist[i].setOnFocusChangeListener( new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean focus) {
					//inputField id
					
					int ip = view.getId() - EDITTEXT_ID;
					if (focus) {
						
						// Copies Android focus into inputfield[ip].focus as 1 or 0. The matching
						// xdInputfield must exist before the box can gain focus.
						inputfield[ip].focus = 1;
						
					} else {
						
						inputfield[ip].focus = 0;
					}
				}
			});
			
			editlist[i].setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean handled = false;
					
					// On key-down, D-pad up or down drops the box's focus and is consumed. Every
					// other key, and every key-up, reaches the box as normal.
					if (event.getAction()==KeyEvent.ACTION_DOWN) {
						switch (keyCode) {
						case KeyEvent.KEYCODE_DPAD_UP:
						case KeyEvent.KEYCODE_DPAD_DOWN:
							
							int ip = v.getId() - EDITTEXT_ID;
							
							//让输入框失去焦点
							editlist[ip].clearFocus();
							
							handled = true;
							break;
						default:
							break;
						}
					} 
					return handled;
				}
			});
			
		}
		
		try{
			// After bbMain, dmeGame.app must be set (the xdApp constructor does this), or the
			// process exits.
			bb_.bbInit();
			bb_.bbMain();
			
			if( app==null ) {
				System.exit( 0 );
			}
			
			// 设置GLES 2.0
			boolean UseGLES2 = "0".equals("1");
			if( UseGLES2 ){
				try {
					// Try to set it to OpenGles2.0 if supported
					Class viewClass = view.getClass();
								
					Class[] args = new Class[1];
					args[0] = int.class;
					Method setEGLContextClientVersion = viewClass.getMethod( "setEGLContextClientVersion",args);
								
					Object[] values = new Object[1];
					int egl_version = 2;
					values[0] = Integer.valueOf(egl_version);
					setEGLContextClientVersion.invoke(view,values);
				
				} catch (NoSuchMethodException e) {
				
				}
			}
			// The view renders only on request, so one first frame is requested here. Later frames
			// need further requestRender calls.
			view.setRenderer( app );
			view.setRenderMode( GLSurfaceView.RENDERMODE_WHEN_DIRTY );
			view.requestRender();

		}catch( Throwable err ){
			// Any startup failure clears app, so the null checks elsewhere turn off input and
			// lifecycle forwarding. The view falls back to its own empty renderer, and xdAlert
			// shows the error.
			app=null;
			view.setRenderer( view );
			view.setRenderMode( GLSurfaceView.RENDERMODE_WHEN_DIRTY );
			view.requestRender();
			new xdAlert( err );
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// On resume the view restarts before the app resumes. onPause reverses this, suspending
		// the app before pausing the view.
		view.onResume();
		if( app!=null ) app.InvokeOnResume();
		Sdk.getInstance().onResume(this);
		DCAgent.onResume(this);	///游戏激活
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if( app!=null ) app.InvokeOnSuspend();
		view.onPause();
		Sdk.getInstance().onPause(this);
		DCAgent.onPause(this);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}
	
	/***** dmeGame.dmeView *****/
	public static class dmeView extends GLSurfaceView implements GLSurfaceView.Renderer
	{
		/**
		 * MotionEvent multi-touch methods are found by reflection on the first touch. checkedMulti
		 * records that the lookup ran, and useMulti records whether all four methods were found.
		 */
		Method getPointerCount,getPointerId,getX,getY;
		boolean useMulti,checkedMulti;
		
		/**
		 * One-element argument array reused for every reflective call in onTouchEvent.
		 */
		Object[] args1=new Object[1];
		
		public dmeView( Context context ){
			super( context );
		}
		
		public dmeView( Context context,AttributeSet attribs ){
			super( context,attribs );
		}
		
		public boolean dispatchKeyEventPreIme( KeyEvent event ){
			
			// While the engine keyboard is on, Back is caught before the input method sees it.
			// Key-down sends character 27, and both down and up are consumed.
			if( app!=null && app.input.keyboardEnabled ){
				int key=event.getKeyCode();
				if( key==KeyEvent.KEYCODE_BACK ){
					if( event.getAction()==KeyEvent.ACTION_DOWN ) app.input.PutChar( 27 );
					return true;
				}
			}
			return false;
		}
		
		public boolean onKeyDown( int keyCode,KeyEvent event ){ 
			
			if( app==null ) return false;
			
			// Each mapped key produces an immediate down-and-up pair, so holding it down is not
			// seen as a held key. DPAD_CENTER and ENTER share code 13.
			int vkey=-1;
			switch( event.getKeyCode() ){
			case KeyEvent.KEYCODE_DPAD_UP:vkey=38;break;
			case KeyEvent.KEYCODE_DPAD_DOWN:vkey=40;break;
			case KeyEvent.KEYCODE_DPAD_LEFT:vkey=37;break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:vkey=39;break;
			case KeyEvent.KEYCODE_DPAD_CENTER:vkey=13;break;
			case KeyEvent.KEYCODE_A:vkey=259;break;
			case KeyEvent.KEYCODE_B:vkey=257;break;
			case KeyEvent.KEYCODE_X:vkey=256;break;
			case KeyEvent.KEYCODE_Y:vkey=258;break;
			case KeyEvent.KEYCODE_ENTER:vkey=13;break;
			case KeyEvent.KEYCODE_MENU:vkey=417;break;
			case KeyEvent.KEYCODE_SEARCH:vkey=419;break;
			}

			if( vkey!=-1 ){
				app.input.OnKeyDown( vkey );
				app.input.OnKeyUp( vkey );
				return true;
			}
			
			// Unmapped keys become typed characters only while the engine keyboard is on. DEL
			// sends 8, a newline is sent as '\r', and keys with no character are dropped but still
			// consumed.
			if( app.input.keyboardEnabled ){
				if( event.getKeyCode()==KeyEvent.KEYCODE_DEL ){
					app.input.PutChar( 8 );
				}else{
					int chr=event.getUnicodeChar();
					if( chr!=0 ){
						if( chr=='\n' ) chr='\r';
						app.input.PutChar( chr );
					}
				}
				return true;
			}
			
			return false; 
		}
		
		/**
		 * Handles ACTION_MULTIPLE events, whose text comes as one string. Each character is sent
		 * as in onKeyDown, and zero characters are skipped.
		 */
		public boolean onKeyMultiple( int kcode,int rpt,KeyEvent event ){

			if( app!=null && app.input.keyboardEnabled ){
				xdInput input=app.input;
				String str=event.getCharacters();
				if( str==null ) return false;
				for( int i=0;i<str.length();++i ){
					int chr=str.charAt(i);
					if( chr==0 ) continue;
					if( chr=='\n' ) chr='\r';
					input.PutChar( chr );
				}
				return true;
			}

			return false;
		}
		
		/**
		 * Empty renderer callbacks, used when onCreate makes this view its own renderer after a
		 * startup failure.
		 */
		public void onDrawFrame( GL10 gl ){ }
		
		public void onSurfaceChanged( GL10 gl,int width,int height ){ }
		
		public void onSurfaceCreated( GL10 gl,EGLConfig config ){ }
		
		@SuppressWarnings("all")
		public boolean onTouchEvent( MotionEvent event ){
			
			if( app==null ) return false;
			
			//多点触控方法通过反射查找
			if( !checkedMulti ){
				try{
					Class cls=event.getClass();
					
					Class[] argsClass=new Class[1];
					argsClass[0]=int.class;
					
					getPointerCount=cls.getMethod( "getPointerCount" );
					getPointerId=cls.getMethod( "getPointerId",argsClass );
					getX=cls.getMethod( "getX",argsClass );
					getY=cls.getMethod( "getY",argsClass );
					
					useMulti=true;
				}catch( NoSuchMethodException e ){
					useMulti=false;
				}
				checkedMulti=true;
			}
			
			// Single-touch path: only down and up change touch 0's key state, but its position
			// updates on every event, moves included.
			if( !useMulti ){
			
				xdInput input=app.input;
				switch( event.getAction() ){
				case MotionEvent.ACTION_DOWN:
					input.OnKeyDown( xdInput.KEY_TOUCH0 );
					break;
				case MotionEvent.ACTION_UP:
					input.OnKeyUp( xdInput.KEY_TOUCH0 );
					break;
				}
				input.touchX[0]=event.getX();
				input.touchY[0]=event.getY();
				
			}else{
			
				try{
				
					xdInput input=app.input;
	
					int action=event.getAction();
					
					// The low bits give the action kind. For pointer down or up, shifting by
					// ACTION_POINTER_ID_SHIFT gives the pointer index: action 0x0105 gives act 5
					// (POINTER_DOWN) and index 1, and getPointerId turns that index into the
					// pointer ID.
					int act=action & MotionEvent.ACTION_MASK;
					int pid;
					
					if( act==MotionEvent.ACTION_POINTER_DOWN || act==MotionEvent.ACTION_POINTER_UP ){
						args1[0]=action>>MotionEvent.ACTION_POINTER_ID_SHIFT;
						pid=(Integer)getPointerId.invoke( event,args1 );
					}else{
						args1[0]=0;
						pid=(Integer)getPointerId.invoke( event,args1 );
					}
					
					switch( act ){
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						// The key code is KEY_TOUCH0 plus the pointer ID, so each finger acts as
						// its own key.
						input.OnKeyDown( xdInput.KEY_TOUCH0+pid );
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						input.OnKeyUp( xdInput.KEY_TOUCH0+pid );
						break;
					}

					int npointers=(Integer)getPointerCount.invoke( event );
	
					// Every event refreshes the position of each active pointer, stored by pointer
					// ID. touchX and touchY must be long enough for the highest ID in use.
					for( int i=0;i<npointers;++i ){
						args1[0]=i;
						pid=(Integer)getPointerId.invoke( event,args1 );
						
						input.touchX[pid]=(Float)getX.invoke( event,args1 );
						input.touchY[pid]=(Float)getY.invoke( event,args1 );
					}
				}catch( Exception exception ){
				}
			}
			// Reflective failures are swallowed, and every touch counts as consumed once app
			// exists.
			return true;
		}
	}
	
}
