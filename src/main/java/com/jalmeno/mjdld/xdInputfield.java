/*
 * Wraps one slot of the pooled edit views in dmeGame.editlist, with the matching entries in
 * dmeGame.inputfield and dmeGame.edistlistflags. Setters such as SetPosition, SetFont,
 * SetTextColor or SetMaxChars only store values, and _Update later writes them all onto the view
 * at once. Create, UpdatePosition, SetValue and Remove never touch the view directly. Instead they
 * post a message to dmeGame.mHandler whose what field is a band number times MAXEDITLIST plus the
 * slot index. GetValue and SetFocus do work on the view directly.
 */
package com.jalmeno.mjdld;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;

class xdInputfield {
	/**
	 * Slot in the dmeGame arrays, set by Create and reset to -1 by _Hidden.
	 */
	int index;
	
	int x;
	int y;
	int width;
	int height;
	/**
	 * Text color channels from SetTextColor; _Update passes only r, g and b to the view.
	 */
	int r;
	int g;
	int b;
	int a;
	/**
	 * Background color from SetBackColor; an a1 of 0 makes _Update use a transparent background.
	 */
	int a1;
	int r1;
	int g1;
	int b1;
	
	int fontsize;
	int fontbold;
	/**
	 * When 1, number input overrides type in _Update.
	 */
	int numonly=0;
	/**
	 * A value of 1 selects password input and leaves the line settings untouched.
	 */
	int type;
	int multiline=0;
	/**
	 * A value of 0 means the 1024-character limit applied in _Update.
	 */
	int maxchars=0;
	int focus=0;
	String defaulttext="";
	String fontname="";

	AbsoluteLayout.LayoutParams mParams;
	
	void HideKeyboard()
	{
	}
	
	/**
	 * All four edges count as inside. A field at x=10 with width 100 accepts x from 10 to 110
	 * inclusive.
	 */
	int HitTest(int x, int y)
	{
		if (x<=this.x+width && y<=this.y+height && x>=this.x && y>=this.y)
		{
			return 1;
		}else{
			return 0;
		}
	}
		
	int GetX()
	{
		return x;
	}
	
	int GetY()
	{
		return y;
	}
	
	int GetWidth()
	{
		return width;
	}
	
	int GetHeight()
	{
		return height;
	}
	
	/**
	 * Claims the first slot whose view is GONE and whose flag is 0. Setting the flag before
	 * posting stops a second Create from taking the same slot while the view is still hidden. If
	 * no slot is free, nothing is posted and index keeps its prior value. It returns 0 either way.
	 */
	int Create()
	{
		int i=0;
		for (i=0;i<dmeGame.MAXEDITLIST;i++)
		{
			if (dmeGame.editlist[i].getVisibility()==View.GONE && dmeGame.edistlistflags[i]==0)
			{
				Message msgbox=new Message();
				// Code band 1: if MAXEDITLIST were 8, slot 3 would post 11.
				msgbox.what=dmeGame.MAXEDITLIST+i;
				
				dmeGame.edistlistflags[i]=1;
				dmeGame.inputfield[i]=this;
				index=i;
				
				dmeGame.mHandler.sendMessage(msgbox);
				break;
			}
		}
		
		return 0;
	}
	
	/**
	 * Stores the values only; nothing moves on screen until _Update or _UpdatePos runs.
	 */
	int SetPosition(int x,int y,int w,int h)
	{
		this.x=x;
		this.y=y;
		this.width=w;
		this.height=h;
		return 0;
	}
	
	/**
	 * Reuses the view's own layout params, so the view must sit in an AbsoluteLayout or the cast
	 * throws ClassCastException.
	 */
	void _UpdatePos()
	{
		mParams=(AbsoluteLayout.LayoutParams)dmeGame.editlist[index].getLayoutParams();
		mParams.x=x;
		mParams.y=y;
		mParams.width=width;
		mParams.height=height;
		dmeGame.editlist[index].setLayoutParams(mParams);
	}
	
	/**
	 * Only x and y change; width and height keep their stored values. It posts code band 2.
	 */
	int UpdatePosition(int x,int y)
	{
		this.x=x;
		this.y=y;
		
		Message msgbox=new Message();
		msgbox.what=dmeGame.MAXEDITLIST*2+index;
		dmeGame.mHandler.sendMessage(msgbox);
		
		return 0;
	}
	
	int SetBackColor(int r,int g,int b,int a)
	{
		r1=r;
		g1=g;
		b1=b;
		a1=a;
		
		return 0;
	}
	
	int SetTextColor(int r,int g,int b,int a)
	{
		this.r=r;
		this.g=g;
		this.b=b;
		this.a=a;
		
		return 0;
	}
	
	int SetFont(String font,int size,int bold)
	{
		this.fontname=font;
		this.fontsize=size;
		this.fontbold=bold;
		
		return 0;
	}
	
	int SetType(int type)
	{
		this.type=type;
		
		return 0;
	}
	
	int SetDefaultText(String text)
	{
		defaulttext=text;
		return 0;
	}
	
	/**
	 * Like SetDefaultText, it stores into defaulttext, but it also posts code band 3 so the view
	 * text gets replaced.
	 */
	int SetValue(String val)
	{
		defaulttext=val;
		
		Message msgbox=new Message();
		msgbox.what=dmeGame.MAXEDITLIST*3+index;
		dmeGame.mHandler.sendMessage(msgbox);
		
		return 0;
	}
	
	int SetMultilineStyle(int ds)
	{
		this.multiline=ds;
		return 0;
	}
	
	int SetMaxChars(int ds)
	{
		maxchars=ds;
		return 0;
	}
	
	int SetNumOnly()
	{
		numonly=1;
		return 0;
	}
	
	/**
	 * Reads the live view text, so it reflects what the user typed rather than defaulttext.
	 */
	String GetValue()
	{
		return dmeGame.editlist[index].getText().toString();
	}
		
	int IsFocus()
	{
		return focus;
	}
	
	/**
	 * On true it focuses the view and puts the cursor after the last character.
	 */
	void SetFocus(boolean ret)
	{
		if(ret)
		{		
			dmeGame.editlist[index].requestFocus();
			dmeGame.editlist[index].setSelection(GetValue().length());
		}else{
			dmeGame.editlist[index].clearFocus();
		}
	}
	
	/**
	 * Replaces the view text with defaulttext by clearing it and then appending.
	 */
	void _UpdateText()
	{
		dmeGame.editlist[index].setText("");
		dmeGame.editlist[index].append(defaulttext);
	}
	
	/**
	 * Pushes every stored setting onto the view and then makes it visible. Like any Android view
	 * call, it must run on the thread that owns the view.
	 */
	void _Update()
	{
    	int hex_color=(((a)<<24)|((r)<<16)|((g)<<8)|(b));
    	float alpha=((float)a1/255.0f);
    	
    	dmeGame.editlist[index].setText("");
		dmeGame.editlist[index].append(defaulttext);
		Typeface fontface=Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
		dmeGame.editlist[index].setTypeface(fontface);
		dmeGame.editlist[index].setTextColor(Color.rgb(r, g, b));
		// Size is in raw pixels, not scaled units.
		dmeGame.editlist[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
		dmeGame.editlist[index].setPadding(5, 0, 5, 0);
		
		mParams=(AbsoluteLayout.LayoutParams)dmeGame.editlist[index].getLayoutParams();
		mParams.x=x;
		mParams.y=y;
		mParams.width=width;
		mParams.height=height;
		
		// Only a1 of 0 is treated specially; any other alpha, such as 128, gives an opaque rgb
		// background.
		if(a1==0){
			dmeGame.editlist[index].setBackgroundColor(Color.TRANSPARENT);
		}else{
			dmeGame.editlist[index].setBackgroundColor(Color.rgb(r1,g1,b1));
		}
		
		// Each call replaces all filters on the view with a single length filter.
		if(maxchars!=0)
		{
		    InputFilter maxFilter = new InputFilter.LengthFilter(maxchars);
			dmeGame.editlist[index].setFilters(new InputFilter[]{maxFilter});
		}else{
			InputFilter maxFilter=new InputFilter.LengthFilter(1024);
			dmeGame.editlist[index].setFilters(new InputFilter[]{maxFilter});
		}

		// Password input applies only when numonly is 0 and type is 1.
		if(numonly==1)
		{
			dmeGame.editlist[index].setInputType(InputType.TYPE_CLASS_NUMBER);
			dmeGame.editlist[index].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}else if(type==1)
		{
			dmeGame.editlist[index].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			dmeGame.editlist[index].setTransformationMethod(PasswordTransformationMethod.getInstance());
		}else{
			dmeGame.editlist[index].setInputType(InputType.TYPE_CLASS_TEXT);
			dmeGame.editlist[index].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}

		// Password fields keep whatever line settings the view already had.
		if(type!=1){
			if(multiline==0)
			{
				dmeGame.editlist[index].setMaxLines(1);
				dmeGame.editlist[index].setSingleLine(true);
				dmeGame.editlist[index].setGravity(Gravity.CENTER_VERTICAL);
			}else{
				dmeGame.editlist[index].setMaxLines(0);
				dmeGame.editlist[index].setSingleLine(false);
				dmeGame.editlist[index].setGravity(Gravity.TOP);
			}
		}

		// Layout is applied before the view is shown, so it first appears at the stored position.
		dmeGame.editlist[index].setLayoutParams(mParams);
		dmeGame.editlist[index].setVisibility(View.VISIBLE);
	}
	
	/**
	 * Frees the slot so Create can reuse it. Setting index to -1 means this object no longer
	 * refers to a slot.
	 */
	void _Hidden()
	{
		dmeGame.inputfield[index]=null;
		dmeGame.edistlistflags[index]=0;
		dmeGame.editlist[index].setVisibility(View.GONE);
		index=-1;
	}
	
	/**
	 * Code band 0: the what value is just the slot index.
	 */
	int Remove()
	{		
		Message msgbox=new Message();
		msgbox.what=index;
		dmeGame.mHandler.sendMessage(msgbox);
		
		return 0;
	}

}
