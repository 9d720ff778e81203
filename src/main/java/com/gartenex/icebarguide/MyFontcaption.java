/*
 * TextView that draws its text in the font file lobstertwo_bolditalic.otf from the app's assets.
 * Each of its three constructors, whether called from XML inflation or from code, calls setType.
 * setType creates the typeface from assets and applies it with the NORMAL style.
 */
package com.gartenex.icebarguide;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyFontcaption extends TextView {
    public MyFontcaption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(context);
    }

    public MyFontcaption(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public MyFontcaption(Context context) {
        super(context);
        setType(context);
    }

    private void setType(Context context) {
        Typeface customfont = Typeface.createFromAsset(context.getAssets(), "lobstertwo_bolditalic.otf");
        setTypeface(customfont, Typeface.NORMAL);
    }
}
